/*
 * Sends the user's profile fields and ids to the model to log in. It then passes the LoginBean to
 * setLogin, or the error to onError.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.contract.LoginContract;
import shop.huidian.listener.MVPListener;

public class LoginPresenter extends LoginContract.Presenter
{
    @Override
    public void requestLogin(String gender, String avatarUrl, String nickName, String unionid ,String mpType , String openid)
    {
        // Both outcomes end with hideLoading, though this method never calls showLoading itself.
        mModel.requestLogin(gender,avatarUrl,nickName, unionid,mpType,openid, new MVPListener<LoginBean>(){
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
