/*
 * Fetches one page of products for a category through the inherited model. The resulting
 * ProductListBean goes to the view, or the error goes to its onError. No token or loading
 * indicator is used.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.CategoryShopListContract;
import shop.huidian.listener.MVPListener;

public class CategoryShopListPresenter extends CategoryShopListContract.CategoryShopListPresenter {

    @Override
    public void requestCategoryShopData(long queryCate, long pageNum, long pageSize) {
        mModel.requestCategoryShopData(queryCate, pageNum, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                mView.setCategoryShopData(bean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
            }
        });
    }
}
