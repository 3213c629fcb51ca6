/*
 * Feeds the home screen: category menu, search hint words, banner, a one-buy list, a goods list
 * per category, and invite-code JSON. Each request forwards its arguments to the model and hands
 * the result to the view's setter or to onError, with no loading indicator and no token. The goods
 * list is the only call with shared state: a field remembers the latest category, so answers that
 * arrive out of order for an earlier category are not shown.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HomeContract;
import shop.huidian.listener.MVPListener;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void requestCategoryMenu(long parentProductId) {
        // parentProductId is forwarded as is; the menu is not cached, so each call goes to the
        // model again.
        mModel.requestCategoryMenu(parentProductId, new MVPListener<CategoryMenuBean>() {
            @Override
            public void onSuccess(CategoryMenuBean bean) {
                mView.setCateGoryMenu(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestSearchHintWords() {
        mModel.requestSearchHintWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean bean) {
                mView.setSearchHintWords(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestBanner() {
        mModel.requestBanner(new MVPListener<BannerJsonData>() {
            @Override
            public void onSuccess(BannerJsonData data) {
                mView.setBanner(data);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestOneBuy(int page, int pageSize, String gnrztCode) {
        // page, pageSize and gnrztCode go to the model unchecked and in the same order.
        mModel.requestOneBuy(page,pageSize,gnrztCode, new MVPListener<OnebuyJsonData>() {
            @Override
            public void onSuccess(OnebuyJsonData data) {
                mView.setOneBuy(data);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    // The category (first argument) of the latest goods request: an answer for an earlier
    // category is dropped.
    private long goodsCategory;

    @Override
    public void requestGoodsList(long parentProductId, int pageNo, long pageSize) {
        // Set before the model call, so that a slower reply for the previous category already sees
        // the new value.
        goodsCategory = parentProductId;
        mModel.requestGoodsList(parentProductId, pageNo, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                // Example: requestGoodsList(3, …) is followed by requestGoodsList(5, …). If the
                // answer for 3 arrives last, it compares 3 with 5 and is dropped, while the answer
                // for 5 is shown.
                if (parentProductId == goodsCategory) {
                    mView.setGoodsList(bean);
                }
            }

            @Override
            public void onError(BaseBean bean) {
                // Errors are not filtered by category, so a failure of a superseded request still
                // reaches onError.
                mView.onError(bean);
            }
        });
    }

    /**
     * All four values come from the caller, and no token is passed to the model.
     */
    @Override
    public void requestInviteCodeJson(String pagePath, int type, long prodId, long feedGoodsActivityId) {
        mModel.requestInviteCodeJson(pagePath, type, prodId, feedGoodsActivityId, new MVPListener<InviteCodeJsonBean>() {
            @Override
            public void onSuccess(InviteCodeJsonBean bean) {
                mView.setInviteCode(bean);
            }
            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }
}
