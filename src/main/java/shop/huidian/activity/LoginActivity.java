/*
 * Lets the user log in by WeChat or QQ authorisation, though only the WeChat mode starts a login.
 * In WeChat mode a tap on the login row shows the loading dialog and starts WeChat auth. The
 * result comes back as a MessageEvent on EventBus, which this activity listens for from initView
 * until onDestroy. getMessageEvent passes the WeChat profile to the presenter, and setLogin stores
 * the returned user data and closes the screen. Two text links open TextActivity with an isuser
 * flag.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.WxUserInfoBean;
import shop.huidian.contract.LoginContract;
import shop.huidian.model.LoginModel;
import shop.huidian.presenter.LoginPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.wxapi.WXUtils;

/**
 * The presenter and model types come from BaseActivity's generics; mPresenter is used for the
 * login request.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.LoginView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_login_mode)
    ImageView ivLoginMode;
    @BindView(R.id.tv_login_mode_text)
    TextView tvLoginModeText;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_select_login_mode)
    ImageView ivSelectLoginMode;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_pricate)
    TextView tvPricate;

    /**
     * 0 means WeChat mode and 1 means QQ mode; the mode-switch icon flips it.
     */
    private int loginMode = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        // Registers for the WeChat result event; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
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
    public void onError(BaseBean bean) {

    }

    @OnClick({R.id.iv_close, R.id.iv_select_login_mode, R.id.ll_login, R.id.tv_deal, R.id.tv_pricate})
    public void onViewClicked(View v) {
        // Only the two text-link cases put a value in this map.
        Map<String, Integer> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_select_login_mode:
                // The large icon and label show the chosen mode, and the small switch icon shows
                // the other one.
                if (loginMode == 0) {
                    loginMode = 1;
                    ivLoginMode.setImageResource(R.mipmap.ic_qq);
                    tvLoginModeText.setText("QQ授权登录");
                    ivSelectLoginMode.setImageResource(R.mipmap.ic_wechat);

                } else {
                    loginMode = 0;
                    ivLoginMode.setImageResource(R.mipmap.ic_wechat);
                    tvLoginModeText.setText("微信授权登录");
                    ivSelectLoginMode.setImageResource(R.mipmap.ic_qq);
                }
                break;
            case R.id.ll_login:
                // In QQ mode a tap on the login row does nothing.
                if (loginMode == 0) {
                    showLoading();
                    WXUtils.WXPayBuilder builder = new WXUtils.WXPayBuilder();
                    builder.setAppId("YOUR_WECHAT_APP_ID");
                    // The loading dialog stays up until a login result or an event without user
                    // info arrives.
                    builder.build().wxLogin(this);
                }
                break;
            case R.id.tv_deal:
                // tv_deal passes isuser 1 and tv_pricate passes isuser 0 to TextActivity through
                // ActivityUtils.
                map.put("isuser",1);
                ActivityUtils.startActivityWithIntData(this,TextActivity.class,map);
                break;
            case R.id.tv_pricate:
                map.put("isuser",0);
                ActivityUtils.startActivityWithIntData(this,TextActivity.class,map);
                break;
        }
    }

    @Override
    public void setLogin(LoginBean bean) {
        // The returned user data is saved under the key user_info before the screen closes.
        HuidianApp.spUtils.putObject("user_info", bean.getData());
        finish();
    }

    /**
     * Delivered on the main thread, so the login request starts from there. An event without
     * WeChat user info (a failed auth) hides the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        if (event != null) {
            WxUserInfoBean bean = event.getWxUserInfoBean();
            if (bean != null) {
                // Sex is turned into a string by concatenation; the other WeChat fields are passed
                // as they are.
                mPresenter.requestLogin(bean.getSex() + "", bean.getHeadimgurl(), bean.getNickname(), bean.getUnionid(), "2", bean.getOpenid());

            } else {
                hideLoading();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
