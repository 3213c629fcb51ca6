package shop.huidian.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import shop.huidian.HuidianApp;
import shop.huidian.bean.MessageEvent;

/**
 * WeChat login and pay requests, sent through the app's IWXAPI. The answers arrive in
 * WXEntryActivity (login) and WXPayEntryActivity (pay).
 */
public class WXUtils {

    /** The screen that sent the last pay request: only it acts on WeChat's pay answer. */
    private static WeakReference<Activity> payer = new WeakReference<>(null);

    private final WXPayBuilder builder;

    private WXUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Asks WeChat for an auth code.
     */
    public void wxLogin(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!api(activity).sendReq(req)) {
            // WeChat could not be asked: tell the login screen as a failed auth would.
            EventBus.getDefault().post(new MessageEvent());
        }
    }

    /**
     * Pays with the order data as the server signed it; nothing is signed here.
     */
    public void toWXPayNotSign(Activity activity) {
        payer = new WeakReference<>(activity);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        api(activity).sendReq(req);
    }

    /**
     * Whether this screen sent the pay request that WeChat answers.
     */
    public static boolean isPayer(Activity activity) {
        return payer.get() == activity;
    }

    private static IWXAPI api(Activity activity) {
        return ((HuidianApp) activity.getApplication()).iwxapi;
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXUtils build() {
            return new WXUtils(this);
        }
    }
}
