/*
 * Is the activity the WeChat SDK opens with a reply: onCreate and onNewIntent pass the intent to
 * the application's shared IWXAPI, which calls back onReq or onResp here. A good auth reply starts
 * a chain through WXEntryPresenter: requestToken answers in setWxTokenBean, and that method's
 * requestUserInfo answers in setWxUserInfo. An empty code or token, a rejected reply and onError
 * all end in authFailed. The success end and the failure end each post on the default EventBus,
 * then finish.
 */
package shop.huidian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.WxTokenBean;
import shop.huidian.bean.WxUserInfoBean;
import shop.huidian.contract.WXEntryContract;
import shop.huidian.model.WXEntryModel;
import shop.huidian.presenter.WXEntryPresenter;

/**
 * Receives WeChat's answers. An auth code is turned into a token, then into the user info, which
 * goes to LoginActivity as a MessageEvent. A failed or cancelled auth (or any other answer) posts a
 * MessageEvent without user info, so LoginActivity stops waiting, and closes it. It shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXEntryContract.WxEntryView {

    /**
     * Sent with the app id and the auth code in the token request.
     */
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;
    private WXEntryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WXEntryPresenter();
        // Attached before the intent is handed to the SDK, since onResp uses mPresenter.
        mPresenter.attachModelView(new WXEntryModel(), this);
        api = ((HuidianApp) getApplication()).iwxapi;
        // False when the intent holds no WeChat message; the screen shows nothing, so it closes
        // itself rather than stay open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an OK SendAuth reply with a non-empty code goes on; a cancel or denial, an empty
        // code, or any other reply type goes to authFailed.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) baseResp).code)) {
            mPresenter.requestToken(HuidianApp.WX_APP_ID, WX_APP_SECRET, ((SendAuth.Resp) baseResp).code, "authorization_code");
        } else {
            authFailed();
        }
    }

    @Override
    public void setWxTokenBean(WxTokenBean wxTokenBean) {
        // A token answer without an access token counts as a failure, instead of a user-info
        // request made with an empty token.
        if (TextUtils.isEmpty(wxTokenBean.getAccess_token())) {
            authFailed();
            return;
        }
        mPresenter.requestUserInfo(wxTokenBean.getAccess_token(), wxTokenBean.getOpenid());
    }

    @Override
    public void setWxUserInfo(WxUserInfoBean wxUserInfoBean) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setWxUserInfoBean(wxUserInfoBean);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void onError(BaseBean baseBean) {
        authFailed();
    }

    private void authFailed() {
        EventBus.getDefault().post(new MessageEvent());
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
