/*
 * Runs two WeChat login calls through WXEntryContract's model. requestToken sends the app id,
 * secret, code and grant type and delivers a WxTokenBean, and requestUserInfo sends an access
 * token and openId and delivers a WxUserInfoBean. Neither touches the loading indicator, and this
 * presenter does not chain the two, so the user info request is started outside this class. Both
 * report errors to mView.onError.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.WxTokenBean;
import shop.huidian.bean.WxUserInfoBean;
import shop.huidian.contract.WXEntryContract;
import shop.huidian.listener.MVPListener;

public class WXEntryPresenter extends WXEntryContract.Presenter{

    @Override
    public void requestUserInfo(String accessToken, String openId) {

        // accessToken and openId go to the model unchanged.
        mModel.requestUserInfo(accessToken, openId, new MVPListener<WxUserInfoBean>() {
            @Override
            public void onSuccess(WxUserInfoBean bean) {
                mView.setWxUserInfo(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestToken(String appID, String appSecert, String code, String grantType) {

        // All four strings are forwarded unchanged; the result reaches the view through
        // setWxTokenBean.
        mModel.requestToken(appID, appSecert, code, grantType, new MVPListener<WxTokenBean>() {
            @Override
            public void onSuccess(WxTokenBean bean) {
                mView.setWxTokenBean(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }
}
