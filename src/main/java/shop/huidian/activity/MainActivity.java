/*
 * Runs the shop home screen. It wires the click targets, then asks MainPresenter for category
 * tabs, banner pages, search hints, one-buy items and product pages, and fills the views in the
 * load-finished callbacks of MainPresenter.OnLoadFinishListener. The product pages go into one
 * list, goodsListDatas, shown by a linear adapter on tab 0 and a two-column grid adapter on other
 * tabs. Paging state (currentPage, pageCount, pageLoading) is shared by three parts: the
 * NestedScrollView bottom listener asks for the next page, onGoodsListLoadFinished appends it, and
 * onError rolls a failed page back. Selecting a tab resets that state and reloads from page 1.
 */
package shop.huidian.activity;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.ProductListAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.OnebuyGoodsItem;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.custom.view.MyPageTransformer;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.presenter.MainPresenter;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ViewUtil;
import shop.huidian.utils.WechatUtil;

public class MainActivity extends BaseActivity2 implements MainPresenter.OnLoadFinishListener, OnLoadMoreListener {

    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.home_invite_codeimg)
    ImageView inviteCodeIV;
    @BindView(R.id.home_invite_codetxt)
    TextView inviteCodeTV;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.search_hint)
    TextView searchHintTV;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.home_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.home_banner)
    MZBannerView<BannerJsonData.DataBean> bannerView;
    @BindView(R.id.signin_lay)
    LinearLayout signinLay;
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
    @BindView(R.id.onebuy_banner)
    Banner onebuyBanner;
    @BindView(R.id.carefullyChosen)
    RecyclerView carefullyChosen;
    @BindView(R.id.bottom_tabs)
    BottomTabLay bottomTabLay;
    @BindView(R.id.login_lay)
    ConstraintLayout loginLay;

    MainPresenter mainPresenter;
    /**
     * 0 picks the linear layout and list adapter, any other tab position the two-column grid; the
     * paging and load callbacks branch on it to pick the adapter.
     */
    int tabPosition = 0;
    ProductListAdapter productListAdapter;
    ProductGirdAdapter productGirdAdapter;
    MyLayoutManager.ScrollableLinearLayoutManger myLinearLayManger;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;
    /**
     * Backing list passed to both adapters; it is cleared on a tab change and each loaded page is
     * appended to it.
     */
    List<ProductListBean.DataBean.RecordsBean> goodsListDatas;
    /**
     * Category id of the selected tab, read from the tab's tag and sent with each goods-list
     * request.
     */
    int tabId = 0;
    int currentPage = 1;//当前页码
    int pageCount = 0;//总页码
    boolean pageLoading;//滚动加载的页正在请求中
    int searchWordIndex = 0;//搜索热词位置
    /**
     * Cast from getApplication() in initView; the sign-in and one-buy click targets pass its
     * iwxapi to WechatUtil.
     */
    public HuidianApp huidianApp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        huidianApp = (HuidianApp) getApplication();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        bottomTabLay.getTabAt(0).select();

        // One listener serves every click target and dispatches on view id; the two invite views
        // share a case, as do the two one-buy views.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.home_invite_codetxt:
                    case R.id.home_invite_codeimg:
                        // The answer arrives in onInviteCodeJsonLoaded, which opens the invite
                        // popup.
                        mainPresenter.requestInviteCodeJson("", 5, 0, 0);
                        break;
                    case R.id.search_lay:
                        startActivity(new Intent(context, SearchActivity.class));
                        break;
                    case R.id.signin_lay:
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "MINI_PROGRAM_ID", "pages/sign/sign");
                        break;
                    case R.id.invite_lay:
                        startActivity(new Intent(context, InviteFriendActivity.class));
                        break;
                    case R.id.novice_lay:
                        startActivity(new Intent(context, NoviceActivity.class));
                        break;
                    case R.id.onebuy_lay:
                    case R.id.onebuy_biglay:
                        WechatUtil.jump2WxXCXByYuanS(huidianApp.iwxapi, "MINI_PROGRAM_ID", "pages/one/index/index");
                        break;
                    case R.id.login_lay:
                        startActivity(new Intent(context, LoginActivity.class));
                        // The login bar hides as soon as the login screen opens; the end of
                        // initView also hides it when a stored token exists.
                        loginLay.setVisibility(View.GONE);
                        break;
                }
            }
        };

        inviteCodeTV.setOnClickListener(clickListener);
        inviteCodeIV.setOnClickListener(clickListener);
        searchLay.setOnClickListener(clickListener);
        signinLay.setOnClickListener(clickListener);
        inviteLay.setOnClickListener(clickListener);
        noviceLay.setOnClickListener(clickListener);
        onebuyLay.setOnClickListener(clickListener);
        onebuyBigLay.setOnClickListener(clickListener);
        loginLay.setOnClickListener(clickListener);

        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The tag is the toType that HomeBannerVH.onBind stores on its item view; an
                // untagged view keeps -1, and only type 1 opens a screen.
                int id = -1;
                if(view.getTag() != null){
                    id = (int)view.getTag();
                }
                if(id == 1){
                    Intent intent = new Intent(context, TenThousandActivity.class);
                    startActivity(intent);
                }
            }
        });
        bannerView.setIndicatorVisible(false);

        // The presenter is created after the listeners are set. The goods list is not requested
        // here, because it needs a category id; onCategoryMenuLoadFinished asks for it.
        mainPresenter = new MainPresenter(this);
        mainPresenter.requestCategoryMenu(0);
        mainPresenter.requestBanner();
        mainPresenter.requestSearchHintWords();
        mainPresenter.requestOnebuy(1, 30, null);

        goodsListDatas = new ArrayList<>();
        myLinearLayManger = new MyLayoutManager.ScrollableLinearLayoutManger(context);
        myLinearLayManger.setScrollEnable(false);
        // Two spans, so tabs other than 0 show products two per row.
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(context, 2);
        myGridLayManger.setScrollEnable(false);

        carefullyChosen.setLayoutManager(myLinearLayManger);

        productListAdapter = new ProductListAdapter(goodsListDatas);
        productListAdapter.setActivityObjects(this, parentLay);
        // Both adapters report load-more to this activity, but the next page is requested by the
        // NestedScrollView listener below.
        productListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        carefullyChosen.setAdapter(productListAdapter);

        productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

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

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the offset equals content height minus viewport height, the very
                // bottom: a 3000 px child in an 1800 px view reaches it at scrollY 1200.
                // pageLoading blocks a second request until onGoodsListLoadFinished or onError
                // clears it.
                if(scrollY == (v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()) && !pageLoading){
                    // The page number advances on every bottom hit while no page loads, even past
                    // pageCount. With pageCount 3, the hit after page 3 makes it 4 and ends loading.
                    // A page that fails is asked again (onError).
                    currentPage += 1;
                    if(currentPage <= pageCount){
                        mainPresenter.requestGoodsList(tabId, currentPage, 10);
                        pageLoading = true;
                        if (tabPosition == 0) {
                            // The active adapter stays in its loading state until loadMoreComplete
                            // runs in the answer or error callback.
                            productListAdapter.getLoadMoreModule().loadMoreToLoading();
                        } else {
                            productGirdAdapter.getLoadMoreModule().loadMoreToLoading();
                        }
                    }else{
                        if (tabPosition == 0) {
                            productListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }
        });

        // The stored user_info JSON is parsed, and the login bar is hidden only for a bean with a
        // non-empty token; otherwise it stays visible.
        LoginBean.DataBean userinfo = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if(userinfo != null){
            if(!TextUtils.isEmpty(userinfo.getToken())){
                loginLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCategoryMenuLoadFinished(CategoryMenuBean jsonBean) {
        // Expects at least one category, since tab 0 is selected and its tag is read below.
        List<CategoryMenuBean.DataBean> categories = jsonBean.getData();

        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = homeTabs.newTab();
            CategoryMenuBean.DataBean item = categories.get(i);
            tab.setText(item.getCategoryName());
            // The category id rides on the tab as its tag, and the (int) casts on it need the tag
            // to be an Integer.
            tab.setTag(item.getId());
            homeTabs.addTab(tab);
        }
        // Tab 0 is selected before the listener is added, so this first selection sends no
        // request; the request at the end of this method loads page 1 instead.
        homeTabs.getTabAt(0).select();

        homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Paging is reset and the list emptied before the new category's page 1 arrives,
                // so the old tab's items never show in the new layout.
                currentPage = 1;
                pageLoading = false;
                goodsListDatas.clear();
                tabPosition = tab.getPosition();
                tabId = (int) tab.getTag();
                mainPresenter.requestGoodsList(tabId, currentPage, 10);
                // Layout manager and adapter are swapped together over the same data;
                // notifyDataSetChanged redraws the now empty list.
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

        // Initial load uses tab 0's category, page 1, and 10 items per page.
        tabId = (int) homeTabs.getTabAt(0).getTag();
        mainPresenter.requestGoodsList(tabId, 1, 10);
    }

    @Override
    public void onBannerLoadFinished(BannerJsonData jsonBean) {
        // Each page gets a fresh HomeBannerVH; start() begins the carousel once the pages are set.
        bannerView.setPages(jsonBean.getData(), new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new HomeBannerVH();
            }
        });
        bannerView.start();
    }

    @Override
    public void onOneBuyLoadFinished(OnebuyJsonData jsonBean) {
        // Raw list of OnebuyGoodsItem records, used both for the pages and by the page listener,
        // which casts the selected item back.
        final List datas = jsonBean.getData().getRecords();
        onebuyBanner.setPages(datas, new OnebuyBannerViewHolder());
        onebuyBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the selected item's picture in the large header image; the path is
                // appended to the fixed prefix with no separator added.
                onebuyImgView.setImageURI(Uri.parse("https://img.example/file" + ((OnebuyGoodsItem)datas.get(position)).getPic()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager is found by id bannerViewPager from the window's top view, given a 20 px page
        // margin and a MyPageTransformer with reverse drawing order, all before autoplay starts.
        ViewPager viewPager = onebuyBanner.getRootView().findViewById(R.id.bannerViewPager);
        viewPager.setPageMargin(20);
        viewPager.setPageTransformer(true, new MyPageTransformer(viewPager));
        onebuyBanner.setAutoPlay(true).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGoodsListLoadFinished(ProductListBean jsonBean) {
        ProductListBean.DataBean dataBean = jsonBean.getData();
        // pageCount is refreshed from every answer: with pages = 5 the scroll listener requests
        // pages 2 through 5 and reports the end on the next bottom hit.
        pageCount = dataBean.getPages();
        pageLoading = false;
        // Records are appended, not replaced; after a tab switch, page 1 lands in the list that
        // onTabSelected emptied.
        goodsListDatas.addAll(dataBean.getRecords());
        if (tabPosition == 0) {
            productListAdapter.notifyDataSetChanged();
            productListAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            productGirdAdapter.notifyDataSetChanged();
            productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onSearchHintLoadFinished(final String[] searchHints) {
        // A null or empty array leaves the hint text as it is and starts no timer.
        if(searchHints == null || searchHints.length <= 0){
            return;
        }

        // A self-reposting Handler on the calling thread's Looper. msg.what carries the next
        // index, and the hint changes every 5 seconds. With 3 hints the order is 0, 1, 2, then
        // what=3 wraps to 0. onDestroy removes it.
        hintHandler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                searchWordIndex = msg.what;
                if(searchWordIndex >= searchHints.length){
                    searchWordIndex = 0;
                }
                searchHintTV.setText(searchHints[searchWordIndex]);
                searchWordIndex ++;
                sendEmptyMessageDelayed(searchWordIndex, 5000);
            }
        };
        // The first message runs at once with searchWordIndex, 0 on first load, so a hint shows
        // without a 5-second wait.
        hintHandler.sendEmptyMessage(searchWordIndex);
    }

    /**
     * Set only by onSearchHintLoadFinished and kept so onDestroy can stop it.
     */
    private Handler hintHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hintHandler != null) {
            // Passing null removes every pending message and callback of this handler, so no
            // reposted hint runs after destruction.
            hintHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Null while no popup is open; onInviteCodeJsonLoaded creates it and its dismiss listener
     * clears it.
     */
    SpreadPopupWindow spreadPopupWindow;
    @Override
    public void onInviteCodeJsonLoaded(InviteCodeJsonBean jsonBean) {
        String imgUrl = jsonBean.getData().getQrCodeUrl();
        // The popup is built from the answer when none is open; dismissing drops it, so each
        // opening shows the QR image and code of the user logged in then.
        if (spreadPopupWindow == null) {
            spreadPopupWindow = new SpreadPopupWindow(getLayoutInflater(), 0,
                    null, imgUrl, jsonBean.getData().getGnrztCode());
            spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtil.backgroundAlpha(context, 1);
                    spreadPopupWindow = null;
                }
            });
        }
        // The popup is centered over parentLay's window and the background is dimmed to half
        // alpha; the dismiss listener sets it back to 1.
        spreadPopupWindow.showAtLocation(parentLay, Gravity.CENTER, 0, 0);
        ViewUtil.backgroundAlpha(context, 0.5f);
    }

    @Override
    public void onError(BaseBean bean) {
        // Shows the server-supplied message from the failed response; MainModel sends null when
        // the invite code is asked for with no stored login.
        Toast.makeText(context, bean == null ? "请先登录" : bean.getMsg(), Toast.LENGTH_SHORT).show();
        // Only the scroll listener sets pageLoading, so only its page is rolled back: if page 3
        // fails, currentPage returns to 2 and the next bottom hit asks for 3 again.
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

    @Override
    public void onLoadMore() {

    }

    /**
     * Page holder for MZBannerView: createView inflates item_banner and binds bannerImage, and
     * onBind must come after it, because it uses itemView and bannerImage set there.
     */
    public static class HomeBannerVH implements MZViewHolder<BannerJsonData.DataBean> {
        @BindView(R.id.banner_image)
        SimpleDraweeView bannerImage;
        View itemView;

        public HomeBannerVH() {
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ButterKnife.bind(this, view);
            itemView = view;
            return view;
        }

        @Override
        public void onBind(Context context, int i, BannerJsonData.DataBean dataBean) {
            // The banner click listener in initView reads this tag, and a toType of 1 opens
            // TenThousandActivity.
            itemView.setTag(dataBean.getToType());
            bannerImage.setImageURI(Uri.parse("https://img.example/file" + dataBean.getImgUrl()));
        }

    }

    /**
     * Builds each one-buy page from its item: picture, name, the original price struck through and
     * the activity price, both prefixed with ￥.
     */
    public static class OnebuyBannerViewHolder implements BannerViewHolder<OnebuyGoodsItem> {
        @Override
        public View createView(Context context, int i, OnebuyGoodsItem dataBean) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_onebuy_banner, null);
            SimpleDraweeView bannerImage = view.findViewById(R.id.onebuy_item_img);
            TextView itemTitle = view.findViewById(R.id.onebuy_item_txt);
            TextView originPrice = view.findViewById(R.id.onebuy_originprice);
            TextView specialRate = view.findViewById(R.id.onebuy_specialrate);

            bannerImage.setImageURI(Uri.parse("https://img.example/file" + dataBean.getPic()));
            itemTitle.setText(dataBean.getName());
            originPrice.setText("￥"+dataBean.getPrice());
            // OR-ing keeps the existing paint flags and adds strike-through.
            originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            specialRate.setText("￥"+dataBean.getActivityPrice());
            return view;
        }

    }
}
