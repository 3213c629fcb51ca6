/*
 * Dialog for entering a receiver, phone, region and detail address, sized to 90% of the screen
 * width. Callers preset values through the setters before showing it, and onCreate binds the views
 * and copies in any non-empty ones. Taps go out through three DialogInterface listeners. On
 * confirm, the dialog first reads the edited text back into the fields so the listener can fetch
 * it through the getters. A region chosen after the dialog is shown is pushed in through
 * setSelectAddress.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.huidian.R;
import shop.huidian.presenter.AddressManagePresenter;
import shop.huidian.utils.ScreenUtils;

public class AddAddressDialog extends Dialog {

    /**
     * Only the constructor that takes a presenter sets this, and onCreate reads it to compute the
     * dialog width.
     */
    private Context context;
    private AddressManagePresenter presenter;

    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private DialogInterface.OnClickListener onClickSelectListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    /**
     * Preset values, applied in onCreate only when non-empty. After confirm, receiver, mobile and
     * addr hold the user's edits.
     */
    private String title;
    private String receiver;
    private String mobile;
    private String selectAddress;
    private String addr;

    public String getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(String selectAddress) {
        this.selectAddress = selectAddress;
        // Before onCreate the label is still null, so the value is only stored and applied later;
        // once bound, the label updates at once. An empty value leaves the current label text
        // unchanged.
        if (!TextUtils.isEmpty(selectAddress) && tvSelectAddress != null)
            tvSelectAddress.setText(selectAddress);
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AddAddressDialog(Context context, AddressManagePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    public AddAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_address);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives a 972-pixel-wide dialog.
        lp.width = (int)(ScreenUtils.getScreenWidth(context)*0.9);
        getWindow().setAttributes(lp);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and fails on a missing one.
        ButterKnife.bind(this);

        // Empty presets are skipped so the layout's own defaults stay in place.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(receiver))
            etName.setText(receiver);
        if (!TextUtils.isEmpty(mobile))
            etPhone.setText(mobile);
        if (!TextUtils.isEmpty(selectAddress))
            tvSelectAddress.setText(selectAddress);
        if (!TextUtils.isEmpty(addr))
            etDetailAddress.setText(addr);
    }

    @OnClick({R.id.bt_confirm, R.id.iv_cancel, R.id.ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Stores the typed values before notifying, so the positive listener can read them
                // with getReceiver, getMobile and getAddr. selectAddress is not re-read from the
                // label.
                receiver = etName.getText().toString();
                mobile = etPhone.getText().toString();
                addr = etDetailAddress.getText().toString();

                // Confirm does not dismiss the dialog; the listener has to do that if the dialog
                // should close.
                if (positiveButtonClickListener != null)
                    positiveButtonClickListener.onClick(this, BUTTON_POSITIVE);
                break;
            case R.id.iv_cancel:
                if (negativeButtonClickListener != null)
                    negativeButtonClickListener.onClick(this, BUTTON_NEGATIVE);

                // Cancel dismisses whether or not a negative listener is set.
                dismiss();
                break;
            case R.id.ll_select_address:
                if (onClickSelectListener != null)
                    onClickSelectListener.onClick(this, BUTTON_NEUTRAL);
                break;
        }
    }

    public void setPositiveButtonClickListener(
            DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNegativeButtonClickListener(
            DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    public void setOnClickSelectListener(DialogInterface.OnClickListener onClickSelectListener) {
        this.onClickSelectListener = onClickSelectListener;
    }
}
