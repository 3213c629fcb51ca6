/*
 * Loads the user's collected items and a guess-you-like product list for one view, using mModel
 * and mView inherited from the contract presenter. The collect request needs the login token read
 * from the stored user_info JSON and is wrapped in show and hide loading. The guess list needs no
 * token and shows no loading.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.CollectContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class CollectPresenter extends CollectContract.Presenter {

    /**
     * 获取Token
     */
    public String getToken() {
        // A null parse result and a null token both fall to the else branch.
        LoginBean.DataBean dataBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);

        if (dataBean != null && dataBean.getToken() != null) {
            return dataBean.getToken();
        } else {
            // A missing token only shows a toast asking the user to log in again, then returns
            // null. No screen is opened.
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    /**
     * 获取猜你喜欢的数据
     */
    @Override
    public void requestYouLike(long current, long size) {
        // The paging values go straight to the model as longs, with no token.
        mModel.requestYouLike(current, size, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                mView.setProductYouLike(bean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
            }
        });
    }

    /**
     * 获取收藏数据
     */
    @Override
    public void requestCollect() {
        mView.showLoading();
        mModel.requestCollectData(getToken(), new MVPListener<CollectDataBean>() {
            @Override
            public void onSuccess(CollectDataBean bean) {
                mView.setCollectData(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }
}
