/*
 * Shows the browsing history as a three-column grid of items grouped under header rows, and lets
 * each item be opened, collected or deleted. initView asks the presenter for the history, and
 * setHistory flattens the response into one list where each group header is followed by its items,
 * then builds a new adapter over it. A select button on an item opens a HistoryDialog whose
 * collect and delete actions call the presenter with that item's id. The presenter's answers
 * dismiss the dialog, and a delete then reloads the whole history. historySectionBeans is shared
 * by all click callbacks, which index it by adapter position.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.HistoryAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.HistoryBean;
import shop.huidian.bean.HistorySectionBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.HistoryContract;
import shop.huidian.custom.view.HistoryDialog;
import shop.huidian.model.HistoryModel;
import shop.huidian.presenter.HistoryPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.ToastUtils;

/**
 * @ClassName 历史记录页
 */
public class HistoryActivity extends BaseActivity<HistoryPresenter, HistoryModel> implements HistoryContract.HistoryView, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.product_history_rec)
    RecyclerView productHistoryRec;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Holds the most recently opened dialog so the presenter callbacks can dismiss it; it stays
     * null until the first select click.
     */
    private HistoryDialog historyDialog;
    /**
     * Flat list backing the adapter, with headers and items in display order, so an adapter
     * position indexes it directly. It is replaced on every setHistory.
     */
    private ArrayList<HistorySectionBean> historySectionBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        // Sets the page title, then starts the load; the result arrives in setHistory and failures
        // in onError.
        tvTitle.setText("\u6d4f\u89c8\u5386\u53f2");
        mPresenter.requestHistory();
    }

    @Override
    public void onError(BaseBean bean) {
        // The dialog is only created on a select click, so it may still be null here.
        if (historyDialog != null) {
            historyDialog.dismiss();
        }
    }

    @Override
    public void setHistory(HistoryBean bean) {
        // A fresh list on each call, so a reload after delete replaces the earlier entries rather
        // than appending to them.
        historySectionBeans = new ArrayList<>();

        for (HistoryBean.DataBean dataBean : bean.getData()) {

            // Example: two groups with 2 and 1 items give position 0 header, 1 and 2 items, 3
            // header, 4 item.
            HistorySectionBean historySectionBean = new HistorySectionBean(true, dataBean);
            historySectionBeans.add(historySectionBean);
            for (HistoryBean.DataBean.HistoryVosBean historyVosBean : dataBean.getHistoryVos()) {
                HistorySectionBean.HistoryVosBean historyVosBean1 = new HistorySectionBean.HistoryVosBean();
                historyVosBean1.setCategoryId(historyVosBean.getCategoryId());
                historyVosBean1.setId(historyVosBean.getId());
                historyVosBean1.setPic(historyVosBean.getPic());
                historyVosBean1.setPrice(historyVosBean.getPrice());
                historyVosBean1.setStatus(historyVosBean.getStatus());
                // Each item gets its group's timestamp because the delete request needs both the
                // item id and that timestamp.
                historyVosBean1.setUnixTimestamp(dataBean.getUnixTimestamp());
                historySectionBeans.add(new HistorySectionBean(historyVosBean1));
            }
        }

        // Each call sets a new layout manager and adapter instead of updating the previous
        // adapter.
        productHistoryRec.setLayoutManager(new GridLayoutManager(this, 3));
        HistoryAdapter historyAdapter = new HistoryAdapter(historySectionBeans);
        productHistoryRec.setAdapter(historyAdapter);
        // Registering the child id is what makes onItemChildClick fire for the select button.
        historyAdapter.addChildClickViewIds(R.id.bt_select);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setDeleteHistory(BaseBean bean) {
        if (historyDialog != null) {
            historyDialog.dismiss();
        }
        // After a delete the whole history is requested again, and setHistory rebuilds the list
        // and adapter.
        mPresenter.requestHistory();
    }

    @Override
    public void setIsCollect(StringDataBean bean) {
        if (historyDialog != null) {
            historyDialog.dismiss();
        }
        // Shows the message string returned in the response's data.
        ToastUtils.show(bean.getData());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.bt_select) {
            // A new dialog is made on each click and overwrites the field, so later presenter
            // callbacks dismiss the newest one.
            historyDialog = new HistoryDialog(this);
            historyDialog.setOnClickCancelListener(new HistoryDialog.OnClickCancelListener() {
                @Override
                public void cancel() {
                    historyDialog.dismiss();
                }
            });
            historyDialog.setOnClickCollectListener(new HistoryDialog.OnClickCollectListener() {
                @Override
                public void collect() {
                    // Only item rows are collected; the lookup uses the position captured when the
                    // dialog was opened.
                    if (!historySectionBeans.get(position).isHeader()) {
                        mPresenter.requestIsCollect(historySectionBeans.get(position).getHistoryVosBean().getId());
                    }
                }
            });
            historyDialog.setOnClickDeleteListener(new HistoryDialog.OnClickDeleteListener() {
                @Override
                public void delete() {
                    if (!historySectionBeans.get(position).isHeader()) {
                        // Delete sends both the item id and the group timestamp copied onto it in
                        // setHistory.
                        mPresenter.requestDeleteHistory(historySectionBeans.get(position).getHistoryVosBean().getId(), historySectionBeans.get(position).getHistoryVosBean().getUnixTimestamp());
                    }
                }
            });
            historyDialog.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping a header does nothing; an item opens ProductDetailsActivity with its id under
        // the key "prodId".
        if (!historySectionBeans.get(position).isHeader()) {
            Map<String, Integer> map = new HashMap<>();
            map.put("prodId", historySectionBeans.get(position).getHistoryVosBean().getId());
            ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map);
        }
    }
}
