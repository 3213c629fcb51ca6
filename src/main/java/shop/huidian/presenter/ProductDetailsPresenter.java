/*
 * Connects the product details screen to its model: each request passes its arguments to mModel
 * with an anonymous MVPListener, and the callbacks push the returned bean into the matching mView
 * setter or send the error bean to mView.onError. mView and mModel come from
 * ProductDetailsContract.ProductDetailsPresenter and are used here without null checks, so they
 * must be attached before any request runs. The cart, order and favorite requests first read the
 * token from HuidianApp and stop with a login toast when it is null, while the browsing-history
 * request stops without a message. Only the details, cart, order and favorite requests call
 * showLoading, and each of those hides the indicator in both callbacks.
 */
package shop.huidian.presenter;

import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.ProductCommentBean;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.bean.ProductServeParamsBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.ProductDetailsContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.ToastUtils;

public class ProductDetailsPresenter extends ProductDetailsContract.ProductDetailsPresenter {

    @Override
    public void requestProductDetails(long goodsId) {

        // Shows the indicator before the call; both callbacks below hide it, so a success or an
        // error leaves no spinner on screen.
        mView.showLoading();
        mModel.requestProductDetails(goodsId, new MVPListener<ProductDetailsBean>() {
            @Override
            public void onSuccess(ProductDetailsBean bean) {

                mView.setProductDetails(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestYouLike(long page, long pageSize) {

        // No showLoading here: success hides the indicator, while an error only reports the bean
        // and leaves the loading state as it was.
        mModel.requestYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {

                mView.setProductYouLike(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestProductParams(long goodsId) {

        // Same callback shape as requestYouLike: the params bean goes to setProductParams, and an
        // error leaves the loading state untouched.
        mModel.requestProductParams(goodsId, new MVPListener<ProductParamsBean>() {
            @Override
            public void onSuccess(ProductParamsBean bean) {

                mView.setProductParams(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestProductServiceParams(long goodsId) {

        // Also follows the requestYouLike pattern, with the service params bean delivered through
        // setProductServiceParams.
        mModel.requestProductServiceParams(goodsId, new MVPListener<ProductServeParamsBean>() {
            @Override
            public void onSuccess(ProductServeParamsBean bean) {

                mView.setProductServiceParams(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestProductComment(long goodsId, long page, long pageSize) {

        // Loading is handled as in requestYouLike; page and pageSize go to the model unchanged.
        mModel.requestProductComment(goodsId, page, pageSize, new MVPListener<ProductCommentBean>() {
            @Override
            public void onSuccess(ProductCommentBean bean) {

                mView.setProductCommentBean(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestJoinCar(long goodsId, long skuId, long shopId, int count, long gnrztCode, int cashbackType) {

        // A null token means no one is logged in, so the toast asks the user to log in and no
        // request is sent; setJoinCar and onError are then never called.
        if (HuidianApp.getInstance().getToken() == null) {
            ToastUtils.show("请先登录");
            return;
        }

        mView.showLoading();
        // The token is read again at call time and goes first; the product, SKU and shop ids, the
        // count, gnrztCode and cashbackType follow unchanged.
        mModel.requestJoinCar(HuidianApp.getInstance().getToken(), goodsId, skuId, shopId, count, gnrztCode, cashbackType, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                mView.setJoinCar(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestAddOrder(List<AddOrderBean> data) {

        // Same login gate as requestJoinCar: with a null token the order list is not sent and the
        // view gets no callback.
        if (HuidianApp.getInstance().getToken() == null) {
            ToastUtils.show("请先登录");
            return;
        }

        mView.showLoading();
        // The list is handed to the model exactly as given; this method does not reject an empty
        // list.
        mModel.requestAddOrder(HuidianApp.getInstance().getToken(), data, new MVPListener<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean bean) {

                mView.setAddOrder(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestAddCollect(long productId) {

        // Same login gate again; without a token the product is not added and setAddCollect never
        // fires.
        if (HuidianApp.getInstance().getToken() == null) {
            ToastUtils.show("请先登录");
            return;
        }

        mView.showLoading();
        mModel.requestAddCollect(HuidianApp.getInstance().getToken(), productId, new MVPListener<StringDataBean>() {
            @Override
            public void onSuccess(StringDataBean bean) {

                mView.setAddCollect(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestAddHistory(long goodsId, String gnrztCode) {

        // Unlike the other token checks, this one returns without a toast, so history is not
        // recorded for a user who is not logged in.
        if (HuidianApp.getInstance().getToken() == null) {
            return;
        }

        // No loading indicator for this call, but success and failure are still reported to the
        // view.
        mModel.requestAddHistory(HuidianApp.getInstance().getToken(), goodsId, gnrztCode, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                mView.setAddHistory(bean);
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }
}
