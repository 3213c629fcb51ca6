/*
 * Binds a view that shows one ProductListBean to a model that fetches it by category id and paging
 * values. The presenter, typed through BasePresenter, connects the two.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface CategoryShopListContract {

    interface CategoryShopListView extends BaseView {
        void setCategoryShopData(ProductListBean bean);
    }

    interface CategoryShopListModel extends BaseModel {
        /**
         * All three numbers are longs, and the order is category id, then page, then page size.
         */
        void requestCategoryShopData(long product_category_id, long page, long pageSize, MVPListener<ProductListBean> listener);
    }

    abstract class CategoryShopListPresenter extends BasePresenter<CategoryShopListModel, CategoryShopListView> {
        public abstract void requestCategoryShopData(long product_category_id, long page, long pageSize);
    }
}
