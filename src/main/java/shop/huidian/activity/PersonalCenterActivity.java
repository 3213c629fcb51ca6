/*
 * Runs the personal-center screen. It shows the cached user's avatar and name, their balance and
 * fan count, order-status shortcuts, a two-page pager of feature shortcuts, and a paged two-column
 * grid of suggested products. Data arrives in a chain of presenter calls: initView asks for the
 * user property, setUserProperty shows it and asks for product page 1, setProductYouLike appends
 * each page, and onLoadMore asks for the next page until the page count is reached. onResume
 * switches between the login prompt and the user block from the JSON saved under "user_info". Taps
 * open other activities through ActivityUtils, or open WeChat mini-program pages.
 */
package shop.huidian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.UserCenterAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.UserPropertyBean;
import shop.huidian.contract.PersonalCenterContract;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.model.PersonalCenterModel;
import shop.huidian.presenter.PersonalCenterPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.WechatUtil;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter, PersonalCenterModel> implements PersonalCenterContract.PersonalCenterView, ViewPager.OnPageChangeListener, OnItemClickListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_look_all)
    RelativeLayout llLookAll;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_send_goods)
    TextView tvWaitSendGoods;
    @BindView(R.id.tv_wait_receiving)
    TextView tvWaitReceiving;
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.ll_money_content)
    LinearLayout llMoneyContent;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_fans_unit)
    TextView tvFansUnit;
    @BindView(R.id.ll_fans_content)
    LinearLayout llFansContent;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.view_indicator)
    View viewIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_tabs)
    BottomTabLay bottomTabLay;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_refresh_data)
    TextView tvRefreshData;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;

    TextView tvInvite;
    TextView tvGetRed;
    TextView tvOneBuy;

    TextView tvService;
    TextView tvCoupon;
    TextView tvAddress;
    TextView tvMerchant;
    TextView tvAddGroupChat;

    private TextView tvTrack;
    private TextView tvCollect;

    /**
     * Page order matters: index 0 is the first inflated page and index 1 the second, which is what
     * onPageSelected assumes when it picks the indicator drawable.
     */
    private List<View> viewList = new ArrayList<>();

    private ProductGirdAdapter productGirdAdapter;
    /**
     * Page counter for suggested products. It starts at 1 and only grows.
     */
    private int likeCurrent = 1;
    /**
     * Page size passed with every suggested-products request, the first one included.
     */
    private int size = 10;
    /**
     * Paging metadata from the latest product response. It stays null until setProductYouLike
     * first runs, and onLoadMore reads its page count.
     */
    private ProductListBean.DataBean likeDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        // Starts the data chain. The first product page is requested only once this request's
        // result reaches setUserProperty.
        mPresenter.requestUserProperty();

        // Highlights the fifth bottom tab, index 4, as the current one.
        bottomTabLay.getTabAt(4).select();

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; the pager adapter gets these views through viewList.
        View v1 = inflater.inflate(R.layout.item_pager_one, null);
        tvInvite = v1.findViewById(R.id.tv_invite);
        tvInvite.setOnClickListener(this);
        tvGetRed = v1.findViewById(R.id.tv_get_red);
        tvGetRed.setOnClickListener(this);
        tvOneBuy = v1.findViewById(R.id.tv_one_buy);
        tvOneBuy.setOnClickListener(this);

        tvService = v1.findViewById(R.id.tv_service);
        tvService.setOnClickListener(this);
        tvCoupon = v1.findViewById(R.id.tv_coupon);
        tvCoupon.setOnClickListener(this);
        tvAddress = v1.findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        tvMerchant = v1.findViewById(R.id.tv_merchant);
        tvMerchant.setOnClickListener(this);
        // This view is looked up, but no click listener is set on it here.
        tvAddGroupChat = v1.findViewById(R.id.tv_add_group_chat);

        View v2 = inflater.inflate(R.layout.item_pager_two, null);
        tvTrack = v2.findViewById(R.id.tv_track);
        tvTrack.setOnClickListener(this);
        tvCollect = v2.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);

        // Added in this order so that pager position 0 is v1 and position 1 is v2.
        viewList.add(v1);
        viewList.add(v2);
        UserCenterAdapter adapter = new UserCenterAdapter(viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // Two columns, so suggested products are laid out in pairs per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRec.setLayoutManager(gridLayoutManager);
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        // The adapter's load-more module calls onLoadMore when the grid is scrolled near its end.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_look, R.id.tv_wait_pay, R.id.tv_wait_send_goods, R.id.tv_wait_receiving, R.id.tv_wait_comment, R.id.tv_coupon, R.id.tv_address, R.id.ll_fans, R.id.tv_merchant, R.id.tv_my_money, R.id.tv_money_total, R.id.tv_withdraw, R.id.tv_my_fans, R.id.tv_fans_num, R.id.tv_fans_unit, R.id.iv_setting, R.id.ll_look_all, R.id.ll_money, R.id.ll_money_content})
    public void onViewClicked(View view) {
        // Carries int extras to the started activity. orderStatus is 0 for all orders, and 1 to 4
        // for the four status buttons in the order they appear below.
        Map<String, Integer> maps = new HashMap<>();
        // Ids listed in the annotation that have no case here, such as tv_look or
        // ll_money_content, fall to default and do nothing in this method.
        switch (view.getId()) {
            case R.id.tv_login:
                ActivityUtils.startActivity(this, LoginActivity.class);
                break;
            case R.id.ll_look_all:
                maps.put("orderStatus", 0);
                ActivityUtils.startActivityWithIntData(this, OrderListActivity.class, maps);
                break;
            case R.id.tv_wait_pay:
                maps.put("orderStatus", 1);
                ActivityUtils.startActivityWithIntData(this, OrderListActivity.class, maps);
                break;
            case R.id.tv_wait_send_goods:
                maps.put("orderStatus", 2);
                ActivityUtils.startActivityWithIntData(this, OrderListActivity.class, maps);
                break;
            case R.id.tv_wait_receiving:
                maps.put("orderStatus", 3);
                ActivityUtils.startActivityWithIntData(this, OrderListActivity.class, maps);
                break;
            case R.id.tv_wait_comment:
                maps.put("orderStatus", 4);
                ActivityUtils.startActivityWithIntData(this, OrderListActivity.class, maps);
                break;
            // Both balance views open the same earnings screen, as do tv_withdraw and ll_money
            // below.
            case R.id.tv_money_total:
            case R.id.tv_my_money:
                ActivityUtils.startActivity(this, EarningsActivity.class);
                break;
            case R.id.tv_withdraw:
                ActivityUtils.startActivity(this, EarningsActivity.class);
                break;
            case R.id.tv_my_fans:
            case R.id.ll_fans:
            case R.id.tv_fans_num:
            case R.id.tv_fans_unit:
                ActivityUtils.startActivity(this, FansActivity.class);
                break;
            case R.id.ll_money:
                ActivityUtils.startActivity(this, EarningsActivity.class);
                break;
            case R.id.iv_setting:
                ActivityUtils.startActivity(this, SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setProductYouLike(ProductListBean bean) {
        // Kept so that onLoadMore and the check below can read the total page count.
        likeDataBean = bean.getData();
        productGirdAdapter.addData(bean.getData().getRecords());
        // Ends the current load-more cycle first; loadMoreEnd then stops further triggers on the
        // last page. With getPages() of 3, the response that arrives while likeCurrent is 3 ends
        // loading. With 1 page, the first response ends it at once.
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onClick(View view) {
        // The application object holds the WeChat API instance that the mini-program jumps below
        // use.
        HuidianApp myApp = (HuidianApp) this.getApplication();
        switch (view.getId()) {
            case R.id.tv_invite:
                ActivityUtils.startActivity(this, InviteFriendActivity.class);
                break;
            case R.id.tv_address:
                ActivityUtils.startActivity(this, AddressManageActivity.class);
                break;
            case R.id.tv_coupon:
                ActivityUtils.startActivity(this, CouponActivity.class);
                break;
            case R.id.tv_get_red:
                // Opens a page of a mini program through the app's WeChat API. tv_one_buy does the
                // same with a different page path.
                WechatUtil.jump2WxXCXByYuanS(myApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/sign/sign");
                break;
            case R.id.tv_one_buy:
                WechatUtil.jump2WxXCXByYuanS(myApp.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/one/index/index");
                break;
            case R.id.tv_track:
                ActivityUtils.startActivity(this, HistoryActivity.class);
                break;
            case R.id.tv_collect:
                ActivityUtils.startActivity(this, CollectActivity.class);
                break;
            case R.id.tv_merchant:
                // Uses the resolver-based jump, taking this activity instead of the API instance,
                // with an empty page path.
                WechatUtil.jump2WxXCXByResolver(this, "YOUR_MERCHANT_MINI_PROGRAM_ID", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(BaseBean bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only position 0 gets the first indicator drawable; any other position gets the second.
        if (position == 0) {
            viewIndicator.setBackground(getResources().getDrawable(R.drawable.view_pager_one_indicator));
        } else {
            viewIndicator.setBackground(getResources().getDrawable(R.drawable.view_pager_two_indicator));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> map = new HashMap<>();
        // position indexes the adapter's current data list, which is the sum of all appended
        // pages, so the tapped record's id goes out as the int extra prodId.
        map.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the check. After the first request for page 1, load-more
        // asks for pages 2, 3, … and stops once the counter passes getPages(). With getPages() of
        // 3, it requests 2 and 3, and the next call requests nothing.
        likeCurrent++;
        // Once likeCurrent passes the page count, no request is sent, so the load-more state set
        // in setProductYouLike is left unchanged.
        if (likeCurrent <= likeDataBean.getPages())
            mPresenter.requestYouLike(likeCurrent, size);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so a login or logout done elsewhere shows up here
        // without recreating the activity.
        super.onResume();
        // A null result from reading the saved user info is treated as logged out in the else
        // branch.
        LoginBean.DataBean dataBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (dataBean != null) {
            ivHead.setImageURI(dataBean.getAvatarUrl());
            tvUserName.setText(dataBean.getNickName());
            llUserInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
            // Resets the figures so that values shown by an earlier setUserProperty call do not
            // stay visible after logout.
            tvMoneyTotal.setText("0.00");
            tvFansNum.setText("0");
        }
    }

    @Override
    public void setUserProperty(UserPropertyBean userPropertyBean) {
        // The first suggested-products page is requested only here, after the user property
        // arrives, so the grid stays empty if that request never succeeds. likeCurrent is still 1
        // on this first call.
        mPresenter.requestYouLike(likeCurrent, size);
        // The balance is shown through String.valueOf with no formatting, while the logged-out
        // text uses the fixed "0.00".
        tvMoneyTotal.setText(String.valueOf(userPropertyBean.getData().getBalance()));
        tvFansNum.setText(String.valueOf(userPropertyBean.getData().getFansCount()));
    }
}
