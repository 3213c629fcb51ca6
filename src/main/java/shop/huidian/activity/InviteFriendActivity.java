/*
 * Runs the invite-friends screen: a banner of red-packet tasks, the amount earned, avatars of
 * invited fans, and a two-column grid of hot products that pages in as the scroll view reaches its
 * bottom. initView wires the clicks and the grid, then fires three presenter requests, and the
 * callbacks chain more: the red-packet list triggers the fan list, and the earned amount triggers
 * the invite code, which builds the share popup. currentPage, pageCount and pageLoading are shared
 * by the scroll listener, onHotPushLoadFinished and onError to keep paging to one request at a
 * time.
 */
package shop.huidian.activity;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.FanListJsonBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.RedPkgListJsonBean;
import shop.huidian.custom.view.ExtraRedPkgPopupWindow;
import shop.huidian.custom.view.MyPageTransformer;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.presenter.InviteFriendPresenter;
import shop.huidian.utils.ViewUtil;

/**
 * Receives every presenter result through the OnLoadFinishListener callbacks below; the load-more
 * callback is left empty because paging is driven by the scroll listener in initView.
 */
public class InviteFriendActivity extends BaseActivity2 implements InviteFriendPresenter.OnLoadFinishListener, OnLoadMoreListener {


    /**
     * These views are filled in by InviteFriendActivity_ViewBinding, and each id is required, so a
     * missing or mistyped view fails at bind time.
     */
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.invitef_goback)
    ImageView gobackIV;
    @BindView(R.id.invitef_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.invitef_banner)
    Banner invitefBanner;
    @BindView(R.id.activity_rule)
    TextView actRuleTV;
    @BindView(R.id.got_money)
    TextView getMoneyTV;
    @BindView(R.id.invitefriend4help)
    TextView invitefBtn;

    @BindView(R.id.invited_lay)
    ConstraintLayout invitedLay;
    @BindView(R.id.invited_num_register)
    TextView invitedCountTV;
    @BindView(R.id.invited_list)
    LinearLayout invited_parent;
    @BindView(R.id.invitef_goodslist)
    RecyclerView todayHotRV;

    InviteFriendPresenter inviteFriendPresenter;

    /**
     * One list object is handed to the grid adapter and to ExtraRedPkgPopupWindow; each loaded
     * page is appended to it, so it must not be replaced.
     */
    List<ProductListBean.DataBean.RecordsBean> goodsListDatas;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;
    ProductGirdAdapter productGirdAdapter;
    /**
     * currentPage is the last page requested and starts at 1; pageCount is the total reported by
     * the latest product response and stays 0 until the first one arrives.
     */
    int currentPage =1,pageCount=0;
    boolean pageLoading;//滚动加载的页正在请求中
    //弹框相关
    SpreadPopupWindow spreadPopupWindow;
    ExtraRedPkgPopupWindow popupWindow;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitefriend;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        // One listener serves the back, invite and rule views, chosen by view id.
        View.OnClickListener clientListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.activity_rule:
                    // Each tap on the rule text flips the invited block between visible and gone.
                    invitedLay.setVisibility(invitedLay.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                    break;
                    case R.id.invitef_goback:
                    finish();
                    break;
                    case R.id.invitefriend4help:
                        // the popup only exists once the invite code has been loaded
                        if (spreadPopupWindow != null) {
                            spreadPopupWindow.showAtLocation(parentLay, Gravity.CENTER, 0, 0);
                            // The window is dimmed to half alpha here; the popup's dismiss
                            // listener set in onInviteCodeJsonLoaded restores full alpha.
                            ViewUtil.backgroundAlpha(context, 0.5f);
                        }
                    break;
                }
            }
        };

        gobackIV.setOnClickListener(clientListener);
        invitefBtn.setOnClickListener(clientListener);
        actRuleTV.setOnClickListener(clientListener);

        //添加滑动到底部监听事件
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals content height minus viewport height, e.g.
                // 2400 - 1600 = 800; the test is exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !pageLoading) {
                    // The page is bumped before the check. With pageCount 3, a bottom hit while on
                    // page 3 moves currentPage to 4 and ends loading instead of requesting. No page
                    // is asked for while one loads, and a page that fails is asked again (onError).
                    currentPage++;
                    if(currentPage<=pageCount) {
                        inviteFriendPresenter.requestHotPushList(currentPage,10);
                        pageLoading = true;
                        productGirdAdapter.getLoadMoreModule().loadMoreToLoading();
                    }
                    else
                    productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        goodsListDatas =new ArrayList<>();
        // Grid scrolling is switched off so the whole page scrolls inside the NestedScrollView,
        // which is why bottom detection sits on the scroll view and not on the RecyclerView.
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(context,2);
        myGridLayManger.setScrollEnable(false);
        todayHotRV.setLayoutManager(myGridLayManger);
        productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
        productGirdAdapter.setActivityObjects(context,parentLay);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        productGirdAdapter.setType(1);
        todayHotRV.setAdapter(productGirdAdapter);

        // The three first requests go out together; their callbacks run in whatever order
        // responses arrive.
        inviteFriendPresenter = new InviteFriendPresenter(this);
        inviteFriendPresenter.requestInviteFRedPkg(1,25);
        inviteFriendPresenter.requestInvitedMoney(0);
        // First product page, 10 items per page, matching the size used by the scroll listener.
        inviteFriendPresenter.requestHotPushList(currentPage,10);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty: the adapter's load-more module only shows loading or end states, set from the
     * scroll listener and the load callbacks.
     */
    @Override
    public void onLoadMore() {

    }
    @Override
    public void onInvitedMoneyLoad(BalanceBean bean) {
        // The first record with channel type 8 is shown. The invite code, and with it the share
        // popup, is requested whether or not a record matches.
        List<BalanceBean.DataBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        for (int i = 0,c=recordsBeans.size(); i < c; i++) {
            BalanceBean.DataBean.RecordsBean recordsBean = recordsBeans.get(i);
            if(recordsBean.getChannelType()==8){
                // The amount is shown with a yuan sign prefix; if no record matches, the text
                // keeps its layout value.
                getMoneyTV.setText("￥"+recordsBean.getAmount());
                break;
            }
        }
        inviteFriendPresenter.requestInviteCodeJson("",5,0L,0L);

    }
    @Override
    public void onInviteFRedPkgLoadFinished(RedPkgListJsonBean bean) {
        // Each red-packet bean becomes one banner page through RedPkgViewHolder.
        List<RedPkgListJsonBean.DataBean.RedPkgBean> redPkgBeans = bean.getData().getList();

        Log.e("hdShop","邀请好友页:onInviteFRedPkgLoadFinished:"+redPkgBeans.size());
        BannerViewHolder bannerViewHolder = new RedPkgViewHolder();

        invitefBanner.setPages(redPkgBeans,bannerViewHolder);
        // The banner's inner ViewPager is looked up by id after setPages so its margin and
        // transformer can be set.
        ViewPager bannerViewPager = invitefBanner.getRootView().findViewById(R.id.bannerViewPager);
        bannerViewPager.setPageMargin(40);
        // Pages sit 40 px apart, and MyPageTransformer is given a minimum height scale of 0.8.
        bannerViewPager.setPageTransformer(true, new MyPageTransformer(bannerViewPager).setMinHeightScale(0.8f));
        invitefBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List data, int position) {

            }
        });
        // Auto-play is turned off, so pages change only when swiped.
        invitefBanner.setAutoPlay(false).start();
        // The fan list is requested only after the red-packet list has arrived, page 1 with 10
        // items.
        inviteFriendPresenter.requestFanList(-1,-1,1,10);
    }
    /**
     * Builds one banner page per bean, choosing the finished or unfinished layout by isOpen.
     */
    public static class RedPkgViewHolder implements BannerViewHolder<RedPkgListJsonBean.DataBean.RedPkgBean> {

        @Override
        public View createView(Context context, int pos, RedPkgListJsonBean.DataBean.RedPkgBean bean) {
            View inflate;
            if (bean.isOpen()) {//已完成
                inflate = LayoutInflater.from(context).inflate(R.layout.item_redpkg_already,null);
                TextView nameTV = inflate.findViewById(R.id.redpkg_people);
                // The bean name is inserted into the invite_num_task format string.
                nameTV.setText(String.format(context.getResources().getString(R.string.invite_num_task),bean.getName()));
            }
            else {//未完成
                inflate = LayoutInflater.from(context).inflate(R.layout.item_redpkg_notyet,null);
                TextView nameTV = inflate.findViewById(R.id.redpkg_people);
                // For unfinished tasks the name is shown with the character 人 appended.
                nameTV.setText(bean.getName()+"人");
            }
            return inflate;
        }
    }
    @Override
    public void onFanListLoadFinished(ArrayList<FanListJsonBean.DataBean.FanBean> fanBeans) {
        Log.e("hdShop","onFanListLoadFinished:"+fanBeans);

        // A null or empty list hides the whole invited block and adds no avatars.
        if (fanBeans == null||fanBeans.size()==0) {
            invitedLay.setVisibility(View.GONE);
            return;
        }
        
        String string = getResources().getString(R.string.invited_num_register);
        // The count shown is the size of the received list.
        invitedCountTV.setText(String.format(string,fanBeans.size()));
        invitedLay.setVisibility(View.VISIBLE);
        int imgW =  ViewUtil.dp2px(context,30);

        int actual = fanBeans.size();
        // At most 8 avatars are drawn: with 10 fans the text says 10 but 8 images are added.
        int length = actual>8?8:actual;
        for (int i = 0; i < length; i++) {
            SimpleDraweeView draw = new SimpleDraweeView(context);
            // The image address is a fixed base URL with the fan's pic path appended.
            draw.setImageURI(Uri.parse("https://static.example/file"+fanBeans.get(i).getPic()));
            // The view is added before its layout params are read, because addView gives it the
            // LinearLayout's default params; before that getLayoutParams would return null and the
            // cast would fail.
            invited_parent.addView(draw);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)draw.getLayoutParams();
            // Each avatar is a 30 dp square with 5 px left and right margins.
            layoutParams.width = imgW;
            layoutParams.height = imgW;
            layoutParams.setMargins(5,0,5,0);
            draw.setLayoutParams(layoutParams);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(50f);
            // Round-as-circle clips the avatar to a circle.
            roundingParams.setRoundAsCircle(true);
            roundingParams.setCornersRadius(15);
            draw.getHierarchy().setRoundingParams(roundingParams);
        }


    }
    @Override
    public void onHotPushLoadFinished(ProductListBean.DataBean bean) {
        // pageCount is refreshed from every page, so the scroll listener always compares against
        // the latest total.
        pageCount = bean.getPages();
        // Clearing the flag lets the next bottom hit request another page.
        pageLoading = false;
        goodsListDatas.addAll(bean.getRecords());
        productGirdAdapter.notifyDataSetChanged();
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();

        // Only the first page builds the extra red-packet popup, which reads the shared product
        // list.
        if(currentPage==1) {

            popupWindow = new ExtraRedPkgPopupWindow(getLayoutInflater(), goodsListDatas);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtil.backgroundAlpha(context, 1f);
                }
            });
        }
    }

    @Override
    public void onInviteCodeJsonLoaded(InviteCodeJsonBean inviteCodeJsonBean) {


        String qrCodeUrl = inviteCodeJsonBean.getData().getQrCodeUrl();
        // The popup is built once; a later invite-code result leaves the existing one and its code
        // unchanged.
        if (spreadPopupWindow==null) {
            spreadPopupWindow = new SpreadPopupWindow(getLayoutInflater(),0,null,qrCodeUrl,inviteCodeJsonBean.getData().getGnrztCode());
            spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtil.backgroundAlpha(context, 1f);
                }
            });
        }
    }


    @Override
    public void onError(BaseBean bean) {
        // Every error shows the server message as a toast.
        Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
        // Only a failed scroll-page request rolls back: if page 3 fails, currentPage returns to 2,
        // so the next bottom hit asks for page 3 again.
        if (pageLoading) {
            pageLoading = false;
            currentPage--;
            productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

}
