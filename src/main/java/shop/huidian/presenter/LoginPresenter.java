package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.contract.LoginContract;
import shop.huidian.listener.MVPListener;

/**
 * Login arguments are forwarded unchanged; nothing is validated here.
 */
public class LoginPresenter extends LoginContract.Presenter
{
    @Override
    public void requestLogin(String mobile, String smsCode, String deviceId, String registrationId ,String channelId , String source)
    {
        // showLoading is not called here, so the caller must show the indicator; both callbacks
        // hide it.
        mModel.requestLogin(mobile,smsCode,deviceId, registrationId,channelId,source, new MVPListener<LoginBean>(){
            @Override
            public void onSuccess(LoginBean bean){
                mView.setLogin(bean);
                mView.hideLoading();
            }
            @Override
            public void onError(BaseBean bean){
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }
}
