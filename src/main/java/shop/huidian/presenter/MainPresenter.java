/*
 * Drives the home screen's data loads. Each request method asks MainModel or SearchModel for one
 * resource and hands the result to the OnLoadFinishListener given to the constructor, or passes
 * the failure bean to that listener's onError. Both models are created once per presenter and
 * shared by every request. Calls may come in any order. Only the goods list keeps state between
 * calls, so that a late reply for a category the caller has moved away from is not delivered.
 */
package shop.huidian.presenter;

import shop.huidian.base.BaseView;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.MainModel;
import shop.huidian.model.SearchModel;

public class MainPresenter  {

    /**
     * Receiver of every result and error. It is the listener interface declared at the end of this
     * class, not an Android Context, and it is used without a null check.
     */
    OnLoadFinishListener context;

    MainModel mainModel;

    SearchModel searchModel;

    /**
     * Each presenter builds its own model instances, so two presenters never share a MainModel or
     * SearchModel.
     */
    public MainPresenter(OnLoadFinishListener context) {
        this.context = context;
        mainModel = new MainModel();
        searchModel = new SearchModel();

    }

    //获取默认搜索词
    public void requestSearchHintWords() {
        searchModel.getHotSearchWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean object) {
                // Only the data array is forwarded, not the wrapper bean, to match
                // onSearchHintLoadFinished(String[]).
                context.onSearchHintLoadFinished(object.getData());
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });
    }

    //标题菜单
    public void requestCategoryMenu(long id) {
        // The id chooses which menu is loaded, and the whole bean goes to the listener unchanged.
        mainModel.getCategoryMenu(id, new MVPListener<CategoryMenuBean>() {
            @Override
            public void onSuccess(CategoryMenuBean object) {
                context.onCategoryMenuLoadFinished(object);
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });
    }

    //获取轮播图
    public void requestBanner() {
        mainModel.getBanner(new MVPListener<BannerJsonData>() {
            @Override
            public void onSuccess(BannerJsonData object) {
                context.onBannerLoadFinished(object);
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });
    }

    //首页夺宝信息
    public void requestOnebuy(int page,int pagesize,String gnrztCode) {
        // Page, page size and gnrztCode go to the model as given, with no range check here.
        mainModel.getOnebuy(page,pagesize,gnrztCode,new MVPListener<OnebuyJsonData>() {
            @Override
            public void onSuccess(OnebuyJsonData object) {
                context.onOneBuyLoadFinished(object);
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });

    }

    //商品列表
    // The category of the latest goods request: an answer for an earlier category is dropped.
    private long goodsMenuID;

    public void requestGoodsList(long menuID, int pageNum, long pageSize) {
        // This is set before the call is made, so every earlier request still in flight is
        // superseded from this point on.
        goodsMenuID = menuID;
        mainModel.getGoodsList(menuID, pageNum, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean object) {
                // Example: a call for menu 3 is followed by a call for menu 5. When the reply for
                // menu 3 arrives, goodsMenuID is already 5, so that reply is ignored and only the
                // reply for menu 5 reaches the listener. Errors get no such check and are
                // forwarded for any menu.
                if (menuID == goodsMenuID) {
                    context.onGoodsListLoadFinished(object);
                }
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });
    }

    //分享好友活动，每页200条
    public void requestInviteCodeJson(String pagePath,int type,long prodId,long feedGoodsActivityId) {
        // "with" is fixed at 200. Callers choose the other four values.
        mainModel.getHomeInviteCode(pagePath,type,prodId,feedGoodsActivityId,200,new MVPListener<InviteCodeJsonBean>() {
            @Override
            public void onSuccess(InviteCodeJsonBean object) {
                context.onInviteCodeJsonLoaded(object);
            }

            @Override
            public void onError(BaseBean object) {
                context.onError(object);
            }
        });
    }

    /**
     * The home screen implements these callbacks. onError is not declared here, so it comes from
     * BaseView, and every request in this class uses it for failures.
     */
    public interface OnLoadFinishListener extends BaseView {

        void onSearchHintLoadFinished(String[] hintArray);

        //标题菜单
        void onCategoryMenuLoadFinished(CategoryMenuBean object);

        //获取轮播图
        void onBannerLoadFinished(BannerJsonData object);

        //首页夺宝
        void onOneBuyLoadFinished(OnebuyJsonData object);

        //所有商品列表
        void onGoodsListLoadFinished(ProductListBean object);

        void onInviteCodeJsonLoaded(InviteCodeJsonBean inviteCodeBean);


    }

}
