package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SignInBean;
import shop.huidian.bean.SignInListBean;
import shop.huidian.listener.MVPListener;

/**
 * Sign-in contract. Presenter calls carry fewer arguments than the Model calls, so the presenter
 * supplies the token. Each result goes to the matching SignInView setter.
 */
public interface SignInContract {

    interface SignInView extends BaseView {

        // 签到返回
        void setSignIn(SignInBean signInBean);

        // 签到列表
        void setSignInData(SignInListBean signInListBean);

        // 您可能喜欢
        void setProductYouLike(ProductListBean productListBean);

    }

    abstract class Presenter extends BasePresenter<Model, SignInView> {

        public abstract void requestSignIn(String gnrztCode, String deviceId);

        public abstract void requestSignInList();

        public abstract void requestYouLike(long page, long pageSize);
    }

    interface Model extends BaseModel {

        /**
         * The result arrives through mvpListener, not as a return value.
         */
        void requestSignIn(String token, String gnrztCode, String deviceId, MVPListener<SignInBean> mvpListener);

        void requestSignInList(String token, MVPListener<SignInListBean> mvpListener);

        void requestYouLike(long page,long pageSize, MVPListener<ProductListBean> mvpListener);
    }

}
