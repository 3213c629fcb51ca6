/*
 * Connects a cart screen to CartModel without the contract base class. The constructor stores the
 * screen as the callback target and creates its own CartModel. Each request method forwards the
 * model's success result to a dedicated OnLoadFinishListener method and any error to the screen's
 * onError. No token is passed from here.
 */
package shop.huidian.presenter;

import java.util.List;

import shop.huidian.base.BaseView;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.CartModel;

public class CartPresenter {
    /**
     * Holds the OnLoadFinishListener passed to the constructor, and every callback is delivered to
     * it.
     */
    OnLoadFinishListener context;
    CartModel cartModel;

    public CartPresenter(OnLoadFinishListener context) {
        this.context = context;
        this.cartModel = new CartModel();
    }

    public void requestCartList(int current, int size) {
        cartModel.getCartList(current, size, new MVPListener<CartJsonBean>() {
            @Override
            public void onSuccess(CartJsonBean cartJsonBean) {
                context.onCartListLoaded(cartJsonBean);
            }

            @Override
            public void onError(BaseBean error) {
                context.onError(error);
            }
        });
    }

    public void createOrder(List<AddOrderBean> addOrderBeans) {
        // The order result arrives as a String and is passed to the screen without parsing.
        cartModel.createOrder(addOrderBeans, new MVPListener<String>() {
            @Override
            public void onSuccess(String result) {
                context.onCreateOrderLoaded(result);
            }

            @Override
            public void onError(BaseBean error) {
                context.onError(error);
            }
        });
    }

    public void requestGuessYouLike(int current, int size) {
        cartModel.getGuessYouLike(current, size, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean productListBean) {
                context.onGuessYouLikeLoaded(productListBean);
            }

            @Override
            public void onError(BaseBean error) {
                context.onError(error);
            }
        });
    }

    /**
     * The screen implements this callback contract. onError comes from BaseView, because this
     * interface declares only the three success methods.
     */
    public interface OnLoadFinishListener extends BaseView {
        void onCartListLoaded(CartJsonBean cartJsonBean);
        void onCreateOrderLoaded(String result);
        void onGuessYouLikeLoaded(ProductListBean productListBean);
    }

}
