/*
 * Is the activity the WeChat SDK opens with a payment reply: the intent goes to the application's
 * shared IWXAPI, which calls onReq or onResp here. Only pay-command replies are passed on, in a
 * MessageEvent on the default EventBus, and each onReq or onResp call ends by closing the
 * activity.
 */
package shop.huidian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import shop.huidian.HuidianApp;
import shop.huidian.bean.MessageEvent;

/**
 * Receives WeChat's pay answer and hands it on as a MessageEvent (baseResp), then closes. It shows
 * nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = ((HuidianApp) getApplication()).iwxapi;
        // False when the intent holds no WeChat message; finishing keeps this invisible screen
        // from staying open.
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
        // Replies of any other type are dropped without an event.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setBaseResp(baseResp);
            EventBus.getDefault().post(messageEvent);
        }
        finish();
    }
}
