/*
 * Runs the shop home screen: initView asks the presenter for the category menu, banner, search
 * hint words and one-buy goods, and the answers come back through the HomeContract.HomeView
 * methods below. The category tabs choose whose goods fill one shared list, goodsListDatas, which
 * is shown by a linear adapter on the first tab and a two-column grid adapter on the others.
 * Paging starts when the outer NestedScrollView reaches its bottom. currentPage, pageCount and
 * pageLoading are shared by the scroll listener, setGoodsList, onError and tab selection. Clicks
 * open in-app activities or WeChat mini-program pages through huidianApp.iwxapi, and the login bar
 * follows the stored user_info.
 */
package shop.huidian.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainActivity;
import shop.huidian.activity.NoviceActivity;
import shop.huidian.activity.SearchActivity;
import shop.huidian.activity.TenThousandActivity;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.ProductListAdapter;
import shop.huidian.base.BaseFragment;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.OnebuyGoodsItem;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HomeContract;
import shop.huidian.custom.view.MyPageTransformer;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.model.HomeModel;
import shop.huidian.presenter.HomePresenter;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ScreenUtils;
import shop.huidian.utils.ViewUtil;
import shop.huidian.utils.WechatUtil;

/**
 * The view fields are filled by ButterKnife from the ids below, and mPresenter comes from
 * BaseFragment; load-more callbacks from both adapters land in onLoadMore.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.HomeView, OnLoadMoreListener {
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.home_banner)
    MZBannerView<BannerJsonData.DataBean> bannerView;
    @BindView(R.id.pin_speed)
    TextView pinSpeed;
    @BindView(R.id.home_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.carefullyChosen)
    RecyclerView carefullyChosen;
    @BindView(R.id.invite_lay)
    LinearLayout inviteLay;
    @BindView(R.id.novice_lay)
    LinearLayout noviceLay;
    @BindView(R.id.onebuy_lay)
    LinearLayout onebuyLay;
    @BindView(R.id.onebuy_biglay)
    LinearLayout onebuyBigLay;
    @BindView(R.id.onebuy_bighead_img)
    SimpleDraweeView onebuyImgView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.home_invite_codeimg)
    ImageView inviteCodeIV;
    @BindView(R.id.home_invite_codetxt)
    TextView inviteCodeTV;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.onebuy_banner)
    Banner onebuyBanner;
    @BindView(R.id.search_hint)
    TextView searchHintTV;
    @BindView(R.id.signin_lay)
    LinearLayout signinLay;
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.login_lay)
    ConstraintLayout loginLay;
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.register_or_login)
    TextView registerOrLogin;

    public Activity activity;
    /**
     * Scrolling is switched off on both managers in initView, so paging is watched on the outer
     * NestedScrollView rather than on the RecyclerView.
     */
    MyLayoutManager.ScrollableLinearLayoutManger myLinearLayManger;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;
    /**
     * Both adapters are built on the same goodsListDatas list, so clearing or appending to it
     * changes what either shows once it is notified.
     */
    ProductListAdapter productListAdapter;
    ProductGirdAdapter productGirdAdapter;
    /**
     * 0 selects the linear manager and list adapter, any other position the grid pair; set in
     * onTabSelected and read by every paging step.
     */
    int tabPosition = 0;
    /**
     * Category id read from the selected tab's tag and sent with every goods request.
     */
    int tabId = 0;//默认为0
    int currentPage = 1;//默认为1
    /**
     * Total pages from the latest setGoodsList answer; it stays 0 until one arrives, so scrolling
     * requests no page before then.
     */
    int pageCount = 0;
    boolean pageLoading;//滚动加载的页正在请求中
    public HuidianApp huidianApp;
    List<ProductListBean.DataBean.RecordsBean> goodsListDatas;
    /**
     * Used only for the delayed login check in lazyLoad.
     */
    Handler handler = new Handler();
    /**
     * Created in setSearchHintWords; onDestroyView clears its pending messages.
     */
    Handler hintHandler;
    /**
     * User read by the latest setLoginlay; the invite-code click checks its token.
     */
    LoginBean.DataBean loginBean;

    public HomeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Index of the next hint word; it lives on the fragment, so a new hint loop resumes from where
     * the previous one stopped.
     */
    int searchWordIndex = 0;

    @Override
    protected void lazyLoad() {
        // The login bar is checked again 300 ms after the lazy load, in addition to the checks at
        // the end of initView and in onResume.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /** 判断是否登录 */
                setLoginlay();
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in front (after a login elsewhere, say), the tab follows the stored user_info again.
        setLoginlay();
    }

    @Override
    protected void initView(View view) {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // The cast needs the application to be a HuidianApp; its iwxapi is passed to every
        // mini-program jump in this class.
        huidianApp = (HuidianApp) getActivity().getApplication();
        activity = this.getActivity();
        // Goods are not requested here but in setCateGoryMenu, once the tab ids are known.
        mPresenter.requestCategoryMenu(0L);
        mPresenter.requestBanner();
        mPresenter.requestSearchHintWords();
        mPresenter.requestOneBuy(1, 30, null);

        /** 监听事件 */
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves every clickable area, and the view id picks the target.
                switch (view.getId()) {
                    case R.id.novice_lay:
                        startActivity(new Intent(getContext(), NoviceActivity.class));
                        break;
                    case R.id.invite_lay:
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/invitation-activities/invite/invite");
                        break;
                    case R.id.login_lay:
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        // The bar is hidden as soon as login opens; back in front, setLoginlay
                        // shows it again unless a login is stored.
                        loginLay.setVisibility(View.GONE);
                        break;
                    case R.id.onebuy_lay:
                    case R.id.onebuy_biglay:
                    case R.id.onebuy_banner:
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/one/index/index");
                        break;
                    case R.id.search_lay:
                        startActivity(new Intent(getContext(), SearchActivity.class));
                        break;
                    case R.id.signin_lay:
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/sign/sign");
                        break;
                    case R.id.home_invite_codeimg:
                    case R.id.home_invite_codetxt:
                        // Without a stored token no request is sent and a toast asks the user to
                        // log in first.
                        if (loginBean == null || TextUtils.isEmpty(loginBean.getToken())) {
                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The answer arrives in setInviteCode, which builds or reuses the popup
                        // and shows it.
                        mPresenter.requestInviteCodeJson("", 5, 0L, 0L);
                        break;
                }
            }
        };
        inviteCodeTV.setOnClickListener(listener);
        inviteCodeIV.setOnClickListener(listener);
        searchLay.setOnClickListener(listener);
        signinLay.setOnClickListener(listener);
        inviteLay.setOnClickListener(listener);
        noviceLay.setOnClickListener(listener);
        onebuyLay.setOnClickListener(listener);
        onebuyBigLay.setOnClickListener(listener);
        loginLay.setOnClickListener(listener);

        /** 设置轮播图点击事件 */
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                int toPage = -1;
                Object tag = view.getTag();
                if (tag == null) {
                    toPage = -1;
                } else {
                    // The tag is read as an Integer toType: 1 opens TenThousandActivity, 2 the
                    // sign-in page, 3 the invite page. An untagged page gives -1, any other value
                    // does nothing, and a tag that is not an Integer throws ClassCastException.
                    toPage = (int) tag;
                }

                switch (toPage) {
                    case 1:
                        /** 万人福利 */
                        Intent intent = new Intent(getContext(), TenThousandActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        /** 我的签到 */
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/sign/sign");
                        break;
                    case 3:
                        /** 邀请活动 */
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/invitation-activities/invite/invite");
                        break;
                }
            }
        });
        bannerView.setIndicatorVisible(false);
        goodsListDatas = new ArrayList<>();
        myLinearLayManger = new MyLayoutManager.ScrollableLinearLayoutManger(getContext());
        myLinearLayManger.setScrollEnable(false);
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(getContext(), 2);
        myGridLayManger.setScrollEnable(false);
        // The list adapter starts attached with the linear manager, matching tabPosition 0; the
        // grid adapter is attached only when another tab is chosen.
        carefullyChosen.setLayoutManager(myLinearLayManger);
        productListAdapter = new ProductListAdapter(goodsListDatas);
        productListAdapter.setActivityObjects(getActivity(), parentLay);
        // Both adapters report load-more to this fragment, but onLoadMore is empty; pages are
        // requested by the scroll listener further down.
        productListAdapter.getLoadMoreModule().setOnLoadMoreListener(HomeFragment.this);
        carefullyChosen.setAdapter(productListAdapter);
        productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
        productGirdAdapter.setActivityObjects(getActivity(), parentLay);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(HomeFragment.this);
        carefullyChosen.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (tabPosition == 0) {
                    myLinearLayManger.getChildCount();
                    myLinearLayManger.getItemCount();
                    myLinearLayManger.findFirstVisibleItemPosition();
                } else {
                    myGridLayManger.getChildCount();
                    myGridLayManger.getItemCount();
                    myGridLayManger.findFirstVisibleItemPosition();
                }
            }
        });

        /** 滚动到底部监听 */
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Loading fires only when scrollY exactly equals the content height minus the
                // viewport height. For example, with content 3000 px and viewport 1800 px it fires
                // at scrollY 1200. The next page is requested only while it does not exceed
                // pageCount from the last response. With pageCount 3, pages 2 and 3 load, then the
                // adapter is told loading has ended. No page is asked for while one loads, and a
                // page that fails is asked again (onError).
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !pageLoading) {
                    currentPage++;
                    if (currentPage <= pageCount) {
                        mPresenter.requestGoodsList(tabId, currentPage, 10L);
                        // Only setGoodsList or onError clears this flag.
                        pageLoading = true;
                        if (tabPosition == 0) {
                            productListAdapter.getLoadMoreModule().loadMoreToLoading();
                        } else {
                            productGirdAdapter.getLoadMoreModule().loadMoreToLoading();
                        }
                    } else {
                        if (tabPosition == 0) {
                            productListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }
        });

        // The login bar is set once the listeners are in place, so a tap on it works from the
        // first show.
        setLoginlay();
    }

    /**
     * 登录或注册的状态
     */
    public void setLoginlay() {
        // This reads the saved user_info JSON. The bar is hidden when a non-empty token exists
        // and shown otherwise.
        loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            loginLay.setVisibility(View.GONE);
        } else {
            loginLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCateGoryMenu(final CategoryMenuBean categoryMenuBean) {
        // Each category becomes one tab with its id as tag. The menu needs at least one entry,
        // because getTabAt(0) is null on an empty tab list and the select call then throws.
        List<CategoryMenuBean.DataBean> values = categoryMenuBean.getData();

        for (int i = 0; i < values.size(); i++) {
            TabLayout.Tab tabItem = homeTabs.newTab();
            CategoryMenuBean.DataBean dataBean = values.get(i);
            tabItem.setText(dataBean.getCategoryName());
            tabItem.setTag(dataBean.getId());
            homeTabs.addTab(tabItem);
        }
        homeTabs.getTabAt(0).select();
        homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab starts over: page 1, no request marked as pending, and the shared list
                // emptied before the first page of the new category arrives.
                currentPage = 1;
                pageLoading = false;
                goodsListDatas.clear();
                tabPosition = tab.getPosition();
                // The tag is cast back to int, so it has to be an Integer.
                tabId = (int) tab.getTag();
                mPresenter.requestGoodsList(tabId, currentPage, 10L);

                // The adapter is swapped together with its layout manager; the emptied list shows
                // at once and fills when setGoodsList appends.
                if (tabPosition == 0) {
                    carefullyChosen.setLayoutManager(myLinearLayManger);
                    carefullyChosen.setAdapter(productListAdapter);
                    productListAdapter.notifyDataSetChanged();
                } else {
                    carefullyChosen.setLayoutManager(myGridLayManger);
                    carefullyChosen.setAdapter(productGirdAdapter);
                    productGirdAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first page of tab 0's category is requested directly, because the initial selection
        // above never reaches onTabSelected; paging then follows the same tabId.
        tabId = (int) homeTabs.getTabAt(0).getTag();
        mPresenter.requestGoodsList(tabId, 1, 10L);
    }

    @Override
    public void setSearchHintWords(final SearchWordsBean bean) {
        // Hint words rotate every 5000 ms, and each message's what carries the index to show. With
        // 3 words the order is 0, 1, 2, 0, and so on. Each call starts another loop from the
        // current searchWordIndex; onDestroyView stops it.
        if (bean != null && bean.getData().length > 0) {
            hintHandler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    searchWordIndex = msg.what;
                    // A what at or past the list length wraps to 0. With 3 words, what 3 shows
                    // word 0 and then queues what 1.
                    if (searchWordIndex >= bean.getData().length) {
                        searchWordIndex = 0;
                    }
                    searchHintTV.setText(bean.getData()[searchWordIndex]);
                    searchWordIndex++;
                    sendEmptyMessageDelayed(searchWordIndex, 5000);
                }
            };
            // The first word shows at once; only later words wait 5000 ms.
            hintHandler.sendEmptyMessage(searchWordIndex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hintHandler != null) {
            // Passing null removes every pending message and callback, so no queued rotation runs
            // after the view is gone.
            hintHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setBanner(BannerJsonData bannerJsonData) {
        // Each page's holder comes from MainActivity.HomeBannerVH, and start begins automatic
        // paging.
        bannerView.setPages(bannerJsonData.getData(), new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MainActivity.HomeBannerVH();
            }
        });
        bannerView.start();
    }

    @Override
    public void setOneBuy(OnebuyJsonData onebuyJsonData) {
        // The page listener captures datas, so the big header image follows whichever item is
        // selected.
        List<OnebuyGoodsItem> datas = onebuyJsonData.getData().getRecords();
        onebuyBanner.setPages(datas, new OneBuyBannerViewHolder());
        onebuyBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header image is the selected item's pic appended to a fixed file prefix;
                // position indexes datas directly.
                onebuyImgView.setImageURI(Uri.parse("https://oss.shop-cdn.example/file" + datas.get(position).getPic()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getRootView returns the top of the whole view hierarchy, so the pager is looked up by id
        // across the entire window rather than only inside the banner.
        ViewPager viewPager = onebuyBanner.getRootView().findViewById(R.id.bannerViewPager);
        // 20 px between pages, and true makes the pager draw pages in reverse order while
        // MyPageTransformer runs on each scroll.
        viewPager.setPageMargin(20);
        viewPager.setPageTransformer(true, new MyPageTransformer(viewPager));
        onebuyBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List data, int position) {
                WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/one/index/index");
            }
        });
        // Autoplay is switched on before start, so pages turn on their own from the first show.
        onebuyBanner.setAutoPlay(true).start();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setGoodsList(ProductListBean productListBean) {
        // Each answer appends its records to the shared list and refreshes pageCount. For page 2
        // of 3 with 10 records per page, the list grows from 10 to 20 items.
        ProductListBean.DataBean bean = productListBean.getData();
        pageLoading = false;
        pageCount = bean.getPages();
        goodsListDatas.addAll(bean.getRecords());
        // Only the adapter for the current tab is notified, since only that one is attached to the
        // RecyclerView.
        if (tabPosition == 0) {
            productListAdapter.notifyDataSetChanged();
            productListAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            productGirdAdapter.notifyDataSetChanged();
            productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    SpreadPopupWindow spreadPopupWindow;

    @Override
    public void setInviteCode(final InviteCodeJsonBean bean) {
        String codeUrl = bean.getData().getQrCodeUrl();
        // The popup is built from the answer when none is open; dismissing drops it, so each
        // opening shows the QR URL and code of the user logged in then.
        if (spreadPopupWindow == null) {
            spreadPopupWindow = new SpreadPopupWindow(getLayoutInflater(), 0, null, codeUrl, bean.getData().getGnrztCode());
            spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtil.backgroundAlpha(getActivity(), 1.0f);
                    spreadPopupWindow = null;
                }
            });
        }
        // The popup is centred over the parent layout while the window behind it is dimmed to half
        // alpha; onDismiss sets the alpha back to 1.0.
        spreadPopupWindow.showAtLocation(parentLay, Gravity.CENTER, 0, 0);
        ViewUtil.backgroundAlpha(getActivity(), 0.5f);
    }

    /**
     * Builds one page of the one-buy carousel from an item: image, name, struck-through original
     * price and activity price, both prices prefixed with ￥.
     */
    public static class OneBuyBannerViewHolder implements BannerViewHolder<OnebuyGoodsItem> {

        @Override
        public View createView(Context context, int i, OnebuyGoodsItem onebuyGoodsItem) {
            // Inflating with a null parent means the root's layout params from item_onebuy_banner
            // are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_onebuy_banner, null);
            SimpleDraweeView itemImg = view.findViewById(R.id.onebuy_item_img);
            TextView text = view.findViewById(R.id.onebuy_item_txt);
            TextView originPrice = view.findViewById(R.id.onebuy_originprice);
            TextView specialRate = view.findViewById(R.id.onebuy_specialrate);
            itemImg.setImageURI(Uri.parse("https://oss.shop-cdn.example/file" + onebuyGoodsItem.getPic()));
            text.setText(onebuyGoodsItem.getName());
            originPrice.setText("￥" + onebuyGoodsItem.getPrice());
            // OR-ing the strike flag keeps the text view's other paint flags.
            originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            specialRate.setText("￥" + onebuyGoodsItem.getActivityPrice());
            return view;
        }
    }

    /**
     * Page holder for the top banner. createView inflates item_banner, binds bannerImage through
     * ButterKnife and keeps the root, so that onBind can tag it with the page's toType and load
     * its image.
     */
    public static class HomeBannerVH implements MZViewHolder<BannerJsonData.DataBean> {
        View itemView;
        @BindView(R.id.banner_image)
        SimpleDraweeView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ButterKnife.bind(this, view);
            itemView = view;
            return view;
        }

        @Override
        public void onBind(Context context, int i, BannerJsonData.DataBean dataBean) {
            // onPageClick casts the page tag to int, so the tag has to be an Integer like this
            // one.
            itemView.setTag(Integer.valueOf(dataBean.getToType()));
            bannerImage.setImageURI(Uri.parse("https://oss.shop-cdn.example/file" + dataBean.getImgUrl()));
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean bean) {
        // A page asked for by scrolling that fails is asked again at the next scroll to the bottom.
        if (pageLoading) {
            pageLoading = false;
            currentPage--;
            if (tabPosition == 0) {
                productListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                productGirdAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

}
