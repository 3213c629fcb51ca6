/*
 * WeChat login contract. requestToken takes the app credentials, an authorization code and a grant
 * type, and requestUserInfo takes an access token and an openId. Unlike the sign-in and order
 * contracts, the presenter and Model calls take the same arguments, and each Model result goes to
 * the matching WxEntryView setter.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.WxTokenBean;
import shop.huidian.bean.WxUserInfoBean;
import shop.huidian.listener.MVPListener;

public interface WXEntryContract {

    interface WxEntryView extends BaseView {
        // 获取WxToken
        void setWxTokenBean(WxTokenBean wxTokenBean);

        // 获取微信用户信息
        void setWxUserInfo(WxUserInfoBean wxUserInfoBean);
    }

    abstract class Presenter extends BasePresenter<Model, WxEntryView> {

        /**
         * Only the listener is added when this is forwarded to the Model; no app token is
         * involved.
         */
        public abstract void requestToken(String appid, String secret, String code, String grant_type);

        public abstract void requestUserInfo(String accessToken, String openId);

    }

    interface Model extends BaseModel {
        void requestToken(String appid, String secret, String code, String grant_type, MVPListener<WxTokenBean> mvpListener);

        void requestUserInfo(String accessToken, String openId, MVPListener<WxUserInfoBean> mvpListener);
    }

}
