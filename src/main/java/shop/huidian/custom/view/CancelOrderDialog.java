/*
 * Dialog that asks why an order is being cancelled. It shows five fixed reasons as a checkbox
 * list, lets one row be marked at a time, and reports the chosen reason on confirm. A row tap goes
 * through onItemClick to the adapter, which moves the selection flag and refreshes the two
 * affected rows, while the dialog remembers the tapped bean. Confirm passes that bean to the
 * positive listener without dismissing; cancel calls the negative listener and then dismisses.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.CancelOrderBean;
import shop.huidian.utils.ScreenUtils;

public class CancelOrderDialog extends Dialog implements OnItemClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cancel_order_rec)
    RecyclerView cancelOrderRec;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Set only by the one-argument constructor; onCreate uses it for the list's layout manager.
     */
    private Context context;

    private DialogInterface.OnClickListener negativeButtonClickListener;
    private OnClickSelectListener positiveButtonClickListener;

    /**
     * Bean of the last tapped row. It is null until a row is tapped, so a confirm with no tap
     * reports null.
     */
    private CancelOrderBean cancelOrderBean;

    public CancelOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancelOrderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    CancelOrderAdapter cancelOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_dialog);
        // Binding must follow setContentView because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        List<String> contents = new ArrayList<>();
        contents.add("拍错了");
        contents.add("我不想买了");
        contents.add("信息填写错误，重新拍");
        contents.add("重复购买");
        contents.add("其他原因");

        List<CancelOrderBean> cancelOrderBeans = new ArrayList<>();

        // One bean per reason, in list order, so each row position equals the index of its reason
        // in contents.
        for (int i = 0; i < contents.size(); i++) {
            CancelOrderBean cancelOrderBean = new CancelOrderBean();
            cancelOrderBean.setContent(contents.get(i));
            cancelOrderBeans.add(cancelOrderBean);
        }

        cancelOrderAdapter = new CancelOrderAdapter(R.layout.item_cancel_order, cancelOrderBeans);
        cancelOrderRec.setLayoutManager(new LinearLayoutManager(context));
        cancelOrderRec.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                // The listener runs first and the dismiss comes after, so the listener still sees
                // the dialog showing.
                dismiss();
                break;
            case R.id.bt_confirm:
                if (positiveButtonClickListener != null) {
                    // Confirm does not dismiss; the dialog stays open after the listener returns.
                    positiveButtonClickListener.getSelectCancelBean(cancelOrderBean);
                }
                break;
        }
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    public void setPositiveButtonClickListener(OnClickSelectListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter updates the checkboxes; the bean is then read from the adapter's data at the
        // same position.
        cancelOrderAdapter.setSelectedPosition(position);
        cancelOrderBean = cancelOrderAdapter.getData().get(position);
    }

    /**
     * Sets the given dialog's window width to 90% of the screen width, truncated to int; for
     * example, a 1080 px wide screen gives 972 px.
     */
    public static void setDialogWidth(Dialog dialog, Context mContext) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.9);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Receives the selected reason bean on confirm, or null when no row was tapped.
     */
    public interface OnClickSelectListener {
        void getSelectCancelBean(CancelOrderBean cancelOrderBean);
    }

    /**
     * List adapter that moves a single selection flag between its items through
     * setSelectedPosition.
     */
    public static class CancelOrderAdapter extends BaseQuickAdapter<CancelOrderBean, BaseViewHolder> {

        public CancelOrderAdapter(int layoutResId, List<CancelOrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CancelOrderBean item) {
            CheckBox checkBox = helper.getView(R.id.cb_box);
            helper.setText(R.id.tv_cancel_content, item.getContent());

            // Both states are set explicitly because row views are recycled and would otherwise
            // keep the checked state of an earlier row.
            if (item.isSelect()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        /**
         * Index of the flagged item. It starts at 0, so the first call clears item 0 even if
         * nothing was selected yet.
         */
        private int mSelectedPosition;

        /**
         * Example: with row 1 flagged, tapping row 3 clears and refreshes row 1, then flags and
         * refreshes row 3 and stores 3. Tapping the already flagged row clears it and sets it
         * again, leaving it selected. A position outside the data makes get throw
         * IndexOutOfBoundsException.
         */
        public void setSelectedPosition(int position) {
            getData().get(mSelectedPosition).setSelect(false);
            notifyItemChanged(mSelectedPosition);
            getData().get(position).setSelect(true);
            notifyItemChanged(position);
            mSelectedPosition = position;
        }

    }
}
