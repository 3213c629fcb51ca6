/*
 * Settings screen: a white status bar plus a set of clickable rows. A single click handler
 * switches on the view id to go back, log out, open the about page or open the privacy text.
 * Loading and error callbacks from the settings view contract are left empty.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.contract.SettingContract;
import shop.huidian.model.SettingModel;
import shop.huidian.presenter.SettingPresenter;
import shop.huidian.utils.ActivityUtils;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_about_app)
    LinearLayout llAboutApp;
    @BindView(R.id.ll_privacy_lay)
    LinearLayout privacyLay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Tints the status bar white to match the page header.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void onError(BaseBean bean) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.ll_version, R.id.ll_feedback, R.id.ll_about_app, R.id.ll_privacy_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back only closes this screen; the rest of the back stack is left alone.
                finish();
                break;
            case R.id.tv_logout:
                // Logout drops the stored login, then opens the login screen through the AndFinish
                // variant, unlike about-app, which uses plain startActivity.
                HuidianApp.spUtils.putObject("user_info", null);
                // The login record is overwritten with null under the same "user_info" key it is
                // stored under.
                ActivityUtils.startActivityAndFinish(this, LoginActivity.class);
                break;
            case R.id.ll_about_app:
                ActivityUtils.startActivity(this, AboutAppActivity.class);
                break;
            case R.id.ll_privacy_lay:
                // The privacy row opens TextActivity through the same AndFinish helper as logout,
                // not the plain start used for about-app.
                ActivityUtils.startActivityAndFinish(this, TextActivity.class);
                break;
            default:
                break;
        }
    }
}
