/*
 * Shows a banner, a rotating search hint and a paged two-column product grid. initView sets up the
 * views, creates a HotPresenter and asks it for the banner, the hint words and the first page; the
 * presenter answers through the OnLoadFinishListener callbacks. Later pages are requested from the
 * scroll listener when the outer scroll view reaches its bottom, using currentPage, pageCount and
 * pageLoading, and each page's records are appended to goodsListDatas. onError undoes a failed
 * page request so it can be retried, and onDestroy stops the hint rotation.
 */
package shop.huidian.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaeger.library.StatusBarUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.presenter.HotPresenter;

/**
 * 热销或抢购
 */
public class HotSaleActivity extends BaseActivity2 implements HotPresenter.OnLoadFinishListener, OnLoadMoreListener {
    @BindView(R.id.hot_banner)
    MZBannerView bannerView;
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.hot_list)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_tabs)
    BottomTabLay bottomTabLay;//底部导航栏
    @BindView(R.id.search_hint)
    TextView searchHintTV;//搜索框默认提示语
    @BindView(R.id.search_lay)
    ConstraintLayout searchLay;//搜索整体布局
    @BindView(R.id.hot_share)
    ImageView shareIV;//分享按钮
    @BindView(R.id.hot_scrollview)
    NestedScrollView scrollView;

    ProductGirdAdapter productGirdAdapter;
    List<ProductListBean.DataBean.RecordsBean> goodsListDatas;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;
    HotPresenter hotPresenter;
    /**
     * pageCount is the page total from the latest list response and stays 0 until the first one
     * arrives.
     */
    int currentPage = 1, pageCount = 0;//控制分页
    // True from a next-page request until its answer or failure.
    boolean pageLoading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_sale;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_F8F8F8));
        // Selects the second bottom tab (index 1) for this screen.
        bottomTabLay.getTabAt(1).select();

        // The bottom is reached when scrollY equals the child's height minus the scroll view's
        // height, e.g. 3000 - 1800 = 1200.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //控制只在滚到底部做下一页获取，不需要在普通滚动时获取
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        && !pageLoading) {
                    // The page is advanced before the check, so the request asks for the new page;
                    // no other page is asked for while it loads. Past pageCount, the footer
                    // switches to its end state.
                    currentPage++;
                    // With pageCount 3, bottom scrolls from page 1 request pages 2 and 3; the next
                    // makes currentPage 4 and only ends the footer, and currentPage keeps rising
                    // on each further bottom scroll.
                    if (currentPage<=pageCount){
                        //获取下一页数据
                        hotPresenter.requestGoodsList(currentPage,10L);
                        // Set right after the request so further bottom scroll events do nothing
                        // until onGoodsListLoadFinished or onError clears it.
                        pageLoading = true;
                        productGirdAdapter.getLoadMoreModule().loadMoreToLoading();
                    }else {
                        productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });
        bannerView.setIndicatorVisible(false);
        goodsListDatas=new ArrayList<>();
        productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
        productGirdAdapter.setActivityObjects(this, parentLay);
        // onLoadMore is empty, so paging is driven by the scroll listener rather than by the
        // adapter's load-more module.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(context, 2);
        myGridLayManger.setScrollEnable(false);
        recyclerView.setLayoutManager(myGridLayManger);
        recyclerView.setAdapter(productGirdAdapter);

        hotPresenter = new HotPresenter(this);

        hotPresenter.requestBanner();
        hotPresenter.requestSearchHintWords();//默认搜索提示
        // Asks for the first page with 10 items per page.
        hotPresenter.requestGoodsList(currentPage,10L);//列表
    }

    @Override
    public void onBannerLoadFinished(BannerJsonData data) {
        bannerView.setPages(data.getData(), new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                // Reuses MainActivity's banner view holder for each page.
                return new MainActivity.HomeBannerVH();
            }
        });
        bannerView.start();
    }

    @Override
    public void onGoodsListLoadFinished(ProductListBean bean) {
        ProductListBean.DataBean dataBean = bean.getData();
        // The page total is refreshed from each response, so the next-page check uses the latest
        // value.
        pageCount = dataBean.getPages();
        pageLoading = false;
        // Records are appended, so the list grows page by page and notifyDataSetChanged redraws
        // the whole grid.
        goodsListDatas.addAll(dataBean.getRecords());
        productGirdAdapter.notifyDataSetChanged();
        // Returns the footer from its loading state to idle.
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
    }

    int searchWordIndex = 0;

    @Override
    public void onSearchHintLoadFinished(String[] words) {
        if (words != null && words.length > 0) {
            // The message's `what` holds the index to show. After showing it, the next index is
            // sent 5000 ms later and wraps to 0 past the end, so with 3 words the hint cycles 0,
            // 1, 2, 0. onDestroy removes it.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    searchWordIndex = msg.what;
                    if (searchWordIndex >= words.length) {
                        searchWordIndex = 0;
                    }
                    searchHintTV.setText(words[searchWordIndex]);
                    this.sendEmptyMessageDelayed(++searchWordIndex, 5000);
                }
            };
            // Starts the rotation at the current searchWordIndex, which is 0 on the first call.
            handler.sendEmptyMessage(searchWordIndex);
        }
    }

    /**
     * Created only when non-empty hint words arrive; otherwise it stays null.
     */
    private Handler handler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks and messages cancels the pending delayed message, so the hint
            // stops changing after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean bean) {
        Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
        // A page that failed to load is asked for again at the next scroll to the bottom.
        if (pageLoading) {
            // Errors from the banner, hint or first-page requests find pageLoading false and
            // change no paging state.
            pageLoading = false;
            currentPage--;
            // Returns the footer to idle so it can show loading again on the retry.
            productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }
}
