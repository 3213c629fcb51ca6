/*
 * Shows a hot-selling page with a banner, a rotating search hint and a two-column product grid
 * that grows page by page. initView wires the views and marks the fragment prepared. lazyLoad then
 * sends the hint, banner and first-page requests through the presenter, whose results come back in
 * setSearchHintWords, setBanner and setProductList. Paging is driven by the scroll view reaching
 * its bottom, with currentPage, pageCount and pageLoading shared between that listener,
 * setProductList and onError.
 */
package shop.huidian.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.activity.MainActivity;
import shop.huidian.activity.SearchActivity;
import shop.huidian.activity.TenThousandActivity;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseFragment;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HotProductContract;
import shop.huidian.model.HotProductModel;
import shop.huidian.presenter.HotProductPresenter;
import shop.huidian.utils.ScreenUtils;
import shop.huidian.utils.WechatUtil;

//热销好物
public class HotProductFragment extends BaseFragment<HotProductPresenter, HotProductModel> implements
    HotProductContract.HotProductView, OnLoadMoreListener {

  @BindView(R.id.hot_banner)
  MZBannerView bannerView;
  @BindView(R.id.hot_list)
  RecyclerView recyclerView;
  @BindView(R.id.hot_scrollview)
  NestedScrollView scrollView;
  @BindView(R.id.hot_searchlay)
  LinearLayout searchLay;
  @BindView(R.id.search_hint)
  TextView searchHintTV;
  @BindView(R.id.hot_share)
  ImageView shareIV;
  @BindView(R.id.tool_bar)
  Toolbar toolBar;
  @BindView(R.id.parent)
  LinearLayout parentLay;

  /**
   * Set by initView and cleared after the first load, so the three initial requests go out only
   * once per view, and only after the views exist.
   */
  private boolean isPrepared;
  int currentPage = 1;
  /**
   * Total pages from the latest response. It is 0 until the first page arrives, so a bottom scroll
   * before then takes the loadMoreEnd branch.
   */
  int pageCount = 0;
  boolean pageLoading;//滚动加载的页正在请求中
  int searchWordIndex = 0;
  Handler hintHandler;

  MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;
  List<ProductListBean.DataBean.RecordsBean> goodsListDatas;

  public HuidianApp huidianApp ;

  @Override
  protected void lazyLoad() {
    if (isPrepared && isVisible) {
      mPresenter.requestSearchHintWords();
      mPresenter.requestBanner();
      mPresenter.requestGoodsList(currentPage, 10L);

      // Cleared so that later visibility changes do not request the first page again and append it
      // a second time.
      isPrepared = false;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_hot_sale;
  }

  @Override
  protected void initView(View view) {
    isPrepared = true;
    huidianApp = (HuidianApp) getActivity().getApplication();
    toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);

    searchLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
      }
    });

    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example, 3000 px of content in an 1800 px view gives 1200. With pageCount 3 and
        // currentPage 3, the next bottom scroll makes currentPage 4 and ends load-more.
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !pageLoading) {
          currentPage++;
          // Once past the page count from the last response, load-more is ended instead of
          // requesting. No page is asked for while one loads; a page that fails is asked again
          // (onError).
          if (currentPage <= pageCount) {
            mPresenter.requestGoodsList(currentPage, 10L);
            pageLoading = true;
            productGirdAdapter.getLoadMoreModule().loadMoreToLoading();
          } else {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
          }
        }
      }
    });

    bannerView.setIndicatorVisible(false);
    bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
      @Override
      public void onPageClick(View view, int i) {
        // The page view's tag picks the destination. A missing tag becomes -1 and, like any value
        // other than 1, 2 or 3, matches no case, so the click does nothing.
        Object tag = view.getTag();
        int type = -1;
        if (tag != null) {
          type = (int) tag;
        }
        switch (type) {
          case 1:
            Intent intent = new Intent(getContext(), TenThousandActivity.class);
            startActivity(intent);
            break;
          case 2://每日签到
            WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_WX_MINIPROGRAM_ID", "pages/sign/sign");
            break;
          case 3://好友邀请
            WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_WX_MINIPROGRAM_ID",
                "pages/invitation-activities/invite/invite");
            break;
        }
      }
    });

    goodsListDatas = new ArrayList<>();
    productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
    productGirdAdapter.setActivityObjects(getActivity(), parentLay);
    // This fragment is registered as the adapter's load-more listener, but its onLoadMore is
    // empty. Pages are requested from the scroll listener instead, which uses the module only to
    // show the loading, complete and end states.
    productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

    myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(getContext(), 2);
    myGridLayManger.setScrollEnable(false);
    recyclerView.setLayoutManager(myGridLayManger);
    recyclerView.setAdapter(productGirdAdapter);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onError(BaseBean baseBean) {
    // A page asked for by scrolling that fails is asked again at the next scroll to the bottom.
    if (pageLoading) {
      pageLoading = false;
      // Steps back the page that the scroll listener advanced; for example, a failed page 2 leaves
      // currentPage at 1. Failures of requests sent from lazyLoad leave pageLoading false and
      // change nothing here.
      currentPage--;
      productGirdAdapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  @Override
  public void setBanner(BannerJsonData data) {
    bannerView.setPages(data.getData(), new MZHolderCreator<MZViewHolder>() {
      @Override
      public MZViewHolder createViewHolder() {
        return new MainActivity.HomeBannerVH();
      }
    });
    bannerView.start();
  }

  @Override
  public void onLoadMore() {

  }

  ProductGirdAdapter productGirdAdapter;

  @Override
  public void setProductList(ProductListBean productListBean) {
    ProductListBean.DataBean dataBean = productListBean.getData();
    pageLoading = false;
    // pageCount is refreshed from every response, and records are appended rather than replaced,
    // so the grid keeps every page loaded so far.
    pageCount = dataBean.getPages();
    goodsListDatas.addAll(dataBean.getRecords());
    productGirdAdapter.notifyDataSetChanged();
    productGirdAdapter.getLoadMoreModule().loadMoreComplete();
  }

  @Override
  public void setSearchHintWords(final SearchWordsBean searchHintWords) {
    // With a null bean or an empty word array, no handler is made and the hint text stays as laid
    // out.
    if (searchHintWords != null && searchHintWords.getData().length > 0) {
      // Rotates the search hint every 5 seconds
      hintHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          // msg.what carries the index to show, and an index past the end wraps to 0; with 3 words
          // the sequence is 0, 1, 2, then 3 wraps back to 0.
          searchWordIndex = msg.what;
          if (searchWordIndex >= searchHintWords.getData().length) {
            searchWordIndex = 0;
          }
          searchHintTV.setText(searchHintWords.getData()[searchWordIndex]);
          searchWordIndex++;

          // Each message schedules the next one, so once started the rotation keeps going until
          // onDestroyView stops it.
          sendEmptyMessageDelayed(searchWordIndex, 5000);
        };
      };
      hintHandler.sendEmptyMessage(searchWordIndex);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (hintHandler != null) {
      // Passing null removes every pending message of this handler, so no delayed message updates
      // searchHintTV after the view is destroyed.
      hintHandler.removeCallbacksAndMessages(null);
    }
  }

}
