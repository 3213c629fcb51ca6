/*
 * Backs a shopping cart with three model calls: a paged cart list, a paged product list, and order
 * creation from a List of AddOrderBean. The cart list and order creation need a token. Each result
 * reaches one view setter.
 */
package shop.huidian.contract;

import java.util.List;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface ShoppingCartContract {

    interface ShoppingCartView extends BaseView {
        void setCartList(CartJsonBean cartJsonBean);

        void setGuessYouLike(ProductListBean productListBean);

        /**
         * The create-order result reaches the view as a plain String rather than a bean.
         */
        void setCreateOrder(String result);
    }

    interface Model extends BaseModel {
        /**
         * Paging here uses page and limit, both ints.
         */
        void requestCartList(String token, int page, int limit, MVPListener<CartJsonBean> listener);

        void requestGuessYouLike(int page, int limit, MVPListener<ProductListBean> listener);

        /**
         * Unlike ProductDetailsContract's requestAddOrder, this answers with a String, not a
         * CreateOrderBean.
         */
        void createOrder(String token, List<AddOrderBean> list, MVPListener<String> listener);
    }

    abstract class Presenter extends BasePresenter<Model, ShoppingCartView> {
        public abstract void requestCartList(int page, int limit);

        public abstract void requestGuessYouLike(int page, int limit);

        public abstract void createOrder(List<AddOrderBean> list);
    }
}
