/*
 * Validates a withdraw form whose views are bound by ButterKnife annotations, with one click
 * handler for the back arrow and the three buttons. The all-amount button copies the text of the
 * amount view into the amount field, and the code button checks only the phone. The withdraw
 * button checks amount, name, phone and code in that order and stops at the first failure with a
 * toast. The loading hooks open and close the base class's dialog.
 */
package shop.huidian.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.contract.WithdrawContract;
import shop.huidian.model.WithdrawModel;
import shop.huidian.presenter.WithdrawPresenter;
import shop.huidian.utils.ToastUtils;

/**
 * Withdraw form opened from EarningsActivity. The withdraw contract declares no server call, so
 * the form only checks its own fields.
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter, WithdrawModel> implements WithdrawContract.WithdrawView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.bt_all_withdraw)
    Button btAllWithdraw;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        tvTitle.setText("提现");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @OnClick({R.id.iv_back, R.id.bt_all_withdraw, R.id.bt_get_code, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_all_withdraw:
                // The whole amount shown as withdrawable goes into the amount field.
                etWithdrawMoney.setText(tvMoney.getText());
                // Moves the cursor after the copied text so further typing appends to it.
                etWithdrawMoney.setSelection(etWithdrawMoney.getText().length());
                break;
            case R.id.bt_get_code:
                // checkPhone shows its own toast on a bad number, and nothing else happens for
                // this button.
                checkPhone();
                break;
            case R.id.bt_withdraw:
                if (TextUtils.isEmpty(etWithdrawMoney.getText().toString().trim())) {
                    ToastUtils.show("请输入提现金额");
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                } else if (checkPhone() && TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                }
                break;
        }
    }

    private boolean checkPhone() {
        // Only the trimmed length is tested: any 11 characters pass, digits or not, while 10 or 12
        // fail.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    @Override
    public void onError(BaseBean baseBean) {

    }
}
