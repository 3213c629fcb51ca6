/*
 * Serves a product detail screen with nine model calls covering details, params, service params,
 * comments, history, collecting, a paged product list, joining the cart and creating an order. The
 * four lookups by product id take no token. Collect, history, cart and order all need one. Each
 * result reaches the view through a setter typed to its bean, and the presenter forms drop the
 * token and listener while keeping the rest in order.
 */
package shop.huidian.contract;

import java.util.List;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.ProductCommentBean;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.bean.ProductServeParamsBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.listener.MVPListener;

public interface ProductDetailsContract {

    interface ProductDetailsView extends BaseView {

        void setProductDetails(ProductDetailsBean bean);

        void setProductParams(ProductParamsBean bean);

        void setProductServiceParams(ProductServeParamsBean bean);

        void setProductCommentBean(ProductCommentBean bean);

        void setAddHistory(BaseBean bean);

        void setAddCollect(StringDataBean bean);

        void setProductYouLike(ProductListBean bean);

        void setJoinCar(BaseBean bean);

        void setAddOrder(CreateOrderBean bean);

    }

    interface ProductDetailsModel extends BaseModel {

        void requestProductDetails(long product_id, MVPListener<ProductDetailsBean> listener);

        void requestProductParams(long product_id, MVPListener<ProductParamsBean> listener);

        void requestProductServiceParams(long product_id, MVPListener<ProductServeParamsBean> listener);

        /**
         * Comments are paged, with the product id first, then page and page size, all longs.
         */
        void requestProductComment(long product_id, long page, long pageSize, MVPListener<ProductCommentBean> listener);

        /**
         * The collect result comes back as a StringDataBean through setAddCollect.
         */
        void requestAddCollect(String token, long product_id, MVPListener<StringDataBean> listener);

        /**
         * Recording history sends a gnrztCode along with the product id.
         */
        void requestAddHistory(String token, long product_id, String gnrztCode, MVPListener<BaseBean> listener);

        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);

        /**
         * Seven values come before the listener. count and cashbackType are ints while the other
         * numbers are longs, so the argument order must match exactly.
         */
        void requestJoinCar(String token, long product_id, long skuId, long shopId, int count, long gnrztCode, int cashbackType, MVPListener<BaseBean> listener);

        /**
         * The order is built from a List of AddOrderBean, and the result is a CreateOrderBean for
         * setAddOrder.
         */
        void requestAddOrder(String token, List<AddOrderBean> list, MVPListener<CreateOrderBean> listener);

    }

    /**
     * The presenter's parameter lists follow the model's, so a change to one model signature needs
     * the same change here.
     */
    abstract class ProductDetailsPresenter extends BasePresenter<ProductDetailsModel, ProductDetailsView> {
        public abstract void requestProductDetails(long product_id);

        public abstract void requestProductParams(long product_id);

        public abstract void requestProductServiceParams(long product_id);

        public abstract void requestProductComment(long product_id, long page, long pageSize);

        /**
         * gnrztCode is a String here, though requestJoinCar takes a long with the same name.
         */
        public abstract void requestAddHistory(long product_id, String gnrztCode);

        public abstract void requestAddCollect(long product_id);

        public abstract void requestYouLike(long page, long pageSize);

        /**
         * There are six values, product_id, skuId, shopId, count, gnrztCode and cashbackType, in
         * the model's order without the token.
         */
        public abstract void requestJoinCar(long product_id, long skuId, long shopId, int count, long gnrztCode, int cashbackType);

        /**
         * The list is passed as given to requestAddOrder.
         */
        public abstract void requestAddOrder(List<AddOrderBean> list);

    }
}
