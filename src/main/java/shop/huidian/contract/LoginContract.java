package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.LoginBean;
import shop.huidian.listener.MVPListener;

public interface LoginContract {

	interface LoginView extends BaseView {
		void setLogin(LoginBean bean);
	}

	interface Model extends BaseModel {
		/**
		 * Every field is a String, including gender and mpType, and no token is passed.
		 * The result arrives as a LoginBean.
		 */
		void requestLogin(String gender, String avatarUrl, String nickName, String unionid, String mpType, String openid, MVPListener<LoginBean> listener);
	}

	abstract class Presenter extends BasePresenter<Model, LoginView> {
		public abstract void requestLogin(String gender, String avatarUrl, String nickName, String unionid, String mpType, String openid);
	}

}
