/*
 * Sends page and page size to mModel.requestYouLike and passes the product list to
 * setProductYouLike, or the error bean to onError, using mModel and mView inherited from the
 * contract's Presenter.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.PaySuccessContract;
import shop.huidian.listener.MVPListener;

public class PaySuccessPresenter extends PaySuccessContract.Presenter {
    @Override
    public void requestYouLike(long page, long pageSize) {
        mModel.requestYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean object) {
                mView.setProductYouLike(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }
}
