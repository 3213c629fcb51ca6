/*
 * Drives the shop's personal center screen. It shows a header with the signed-in user's avatar,
 * name, balance and fan count, a row of order-status shortcuts, a two-page pager of shortcut
 * icons, and a two-column grid of recommended products loaded page by page. The presenter fetches
 * the data and calls back into setUserProperty and setProductYouLike. lazyLoad issues the first
 * requests once, onResume refreshes the header from stored login data, and onLoadMore asks for
 * further product pages. Clicks go through two handlers: onViewClicked for annotated views and
 * onClick for views found inside the pager pages, each opening an activity or a WeChat mini
 * program.
 */
package shop.huidian.fragment;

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
import shop.huidian.activity.AddressManageActivity;
import shop.huidian.activity.CollectActivity;
import shop.huidian.activity.CouponActivity;
import shop.huidian.activity.EarningsActivity;
import shop.huidian.activity.FansActivity;
import shop.huidian.activity.HistoryActivity;
import shop.huidian.activity.InviteFriendActivity;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.OrderListActivity;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.activity.SettingActivity;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.UserCenterAdapter;
import shop.huidian.base.BaseFragment;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.UserPropertyBean;
import shop.huidian.contract.PersonalCenterContract;
import shop.huidian.model.PersonalCenterModel;
import shop.huidian.presenter.PersonalCenterPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.WechatUtil;

/**
 * Serves as the view side of PersonalCenterContract and as its own listener for page changes, grid
 * item clicks, load-more requests and plain clicks, so every callback shares the paging fields
 * declared below.
 */
public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter, PersonalCenterModel>
        implements PersonalCenterContract.PersonalCenterView, ViewPager.OnPageChangeListener, OnItemClickListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_money_content)
    LinearLayout llMoneyContent;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_fans_unit)
    TextView tvFansUnit;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_fans_content)
    LinearLayout llFansContent;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_send_goods)
    TextView tvWaitSendGoods;
    @BindView(R.id.tv_wait_receiving)
    TextView tvWaitReceiving;
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;
    @BindView(R.id.ll_look_all)
    RelativeLayout llLookAll;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_indicator)
    View viewIndicator;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    /**
     * Looked up in initView from the first pager page rather than bound by annotation, because
     * that page is inflated separately from the fragment layout; the other unannotated text views
     * are found the same way.
     */
    TextView tvInvite;
    TextView tvGetRed;
    TextView tvOneBuy;
    TextView tvService;
    TextView tvCoupon;
    TextView tvAddress;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    TextView tvMerchant;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_refresh_data)
    TextView tvRefreshData;
    private TextView tvTrack;
    private TextView tvCollect;

    /**
     * Holds the two inflated pager pages in display order; onPageSelected depends on index 0 being
     * the first page when it picks the indicator drawable.
     */
    private List<View> viewList = new ArrayList<>();
    private ProductGirdAdapter productGirdAdapter;
    /**
     * Set in initView and cleared by the first lazyLoad call, so lazyLoad issues its requests at
     * most once after each initView.
     */
    private boolean isPrepared;
    private int likeCurrent = 1;//推荐的当前页
    private int size = 10;//默认每页条数
    /**
     * Last product page returned by the presenter; onLoadMore reads its page count to decide
     * whether another request is needed.
     */
    private ProductListBean.DataBean likeDataBean;
    TextView tvAddGroupChat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }


    @Override
    protected void initView(View view) {
        // Marks the views as ready so the next lazyLoad may request data.
        isPrepared = true;

        LayoutInflater inflater = getLayoutInflater();
        // Every shortcut on both pages reports to this fragment's onClick, which switches on the
        // view id.
        View firstPage = inflater.inflate(R.layout.item_pager_one, null);
        tvInvite = firstPage.findViewById(R.id.tv_invite);
        tvInvite.setOnClickListener(this);
        tvGetRed = firstPage.findViewById(R.id.tv_get_red);
        tvGetRed.setOnClickListener(this);
        tvOneBuy = firstPage.findViewById(R.id.tv_one_buy);
        tvOneBuy.setOnClickListener(this);
        tvService = firstPage.findViewById(R.id.tv_service);
        tvService.setOnClickListener(this);
        tvCoupon = firstPage.findViewById(R.id.tv_coupon);
        tvCoupon.setOnClickListener(this);
        tvAddress = firstPage.findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        tvMerchant = firstPage.findViewById(R.id.tv_merchant);
        tvMerchant.setOnClickListener(this);
        tvAddGroupChat = firstPage.findViewById(R.id.tv_add_group_chat);

        View secondPage = inflater.inflate(R.layout.item_pager_two, null);
        tvTrack = secondPage.findViewById(R.id.tv_track);
        tvTrack.setOnClickListener(this);
        tvCollect = secondPage.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);

        viewList.add(firstPage);
        viewList.add(secondPage);
        // The order of pages in viewList becomes the pager order, and registering this fragment as
        // a listener lets onPageSelected swap the indicator.
        UserCenterAdapter pagerAdapter = new UserCenterAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // Sets up a two-column grid. The adapter also receives the host activity and the parent
        // layout, and the load-more module calls back into onLoadMore.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        productRec.setLayoutManager(gridLayoutManager);
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(getActivity(), parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);


    }

    @Override
    protected void lazyLoad() {

        // Requests run only when the views are ready and the fragment is visible. isPrepared is
        // cleared either way, so a later call does nothing until initView runs again. Products
        // start at page likeCurrent, which is 1 on a fresh fragment, with size 10.
        if (isPrepared && isVisible) {
            mPresenter.requestUserProperty();
            mPresenter.requestYouLike(likeCurrent, size);
        }
        isPrepared = false;
    }

    @OnClick({R.id.iv_head, R.id.tv_login, R.id.tv_user_name, R.id.tv_refresh_data, R.id.iv_setting,
            R.id.tv_unit, R.id.tv_money_total, R.id.tv_my_money, R.id.ll_money, R.id.tv_withdraw,
            R.id.tv_fans_num, R.id.tv_fans_unit, R.id.tv_my_fans, R.id.ll_fans, R.id.tv_look,
            R.id.ll_look_all, R.id.tv_wait_pay, R.id.tv_wait_send_goods, R.id.tv_wait_receiving,
            R.id.tv_wait_comment})
    public void onViewClicked(View view) {
        // The map carries one int extra for the order list: orderStatus is 0 for the look-all row,
        // 1 for wait-pay, 2 for wait-send-goods, 3 for wait-receiving and 4 for wait-comment.
        Map<String, Integer> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_setting:
                ActivityUtils.startActivity(getContext(), SettingActivity.class);
                break;
            case R.id.tv_login:
                ActivityUtils.startActivity(getContext(), LoginActivity.class);
                break;
            case R.id.ll_look_all:
                map.put("orderStatus", 0);
                ActivityUtils.startActivityWithIntData(getContext(), OrderListActivity.class, map);
                break;
            case R.id.tv_wait_pay:
                map.put("orderStatus", 1);
                ActivityUtils.startActivityWithIntData(getContext(), OrderListActivity.class, map);
                break;
            case R.id.tv_wait_send_goods:
                map.put("orderStatus", 2);
                ActivityUtils.startActivityWithIntData(getContext(), OrderListActivity.class, map);
                break;
            case R.id.tv_wait_receiving:
                map.put("orderStatus", 3);
                ActivityUtils.startActivityWithIntData(getContext(), OrderListActivity.class, map);
                break;
            case R.id.tv_wait_comment:
                map.put("orderStatus", 4);
                ActivityUtils.startActivityWithIntData(getContext(), OrderListActivity.class, map);
                break;
            // Any of the four balance views opens the same earnings screen.
            case R.id.ll_money:
            case R.id.tv_money_total:
            case R.id.tv_my_money:
            case R.id.tv_withdraw:
                ActivityUtils.startActivity(getContext(), EarningsActivity.class);
                break;
            // The fans row and its three labels share one target; the blank line after this case
            // does not stop the fall-through.
            case R.id.ll_fans:

            case R.id.tv_my_fans:
            case R.id.tv_fans_num:
            case R.id.tv_fans_unit:
                ActivityUtils.startActivity(getContext(), FansActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The application is cast to HuidianApp to reach its iwxapi field, which the mini-program
        // jumps below use.
        HuidianApp app = (HuidianApp) getActivity().getApplication();
        switch (v.getId()) {
            case R.id.tv_invite:
                ActivityUtils.startActivity(getContext(), InviteFriendActivity.class);
                break;
            case R.id.tv_get_red:
                // These two cases open a WeChat mini program through the app's API handle and
                // differ only in the page path they pass.
                WechatUtil.jump2WxXCXByYuanS(app.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/sign/sign");
                break;
            case R.id.tv_one_buy:
                WechatUtil.jump2WxXCXByYuanS(app.iwxapi, "YOUR_MINI_PROGRAM_ID", "pages/one/index/index");
                break;
            case R.id.tv_service:
                break;
            case R.id.tv_coupon:
                ActivityUtils.startActivity(getContext(), CouponActivity.class);
                break;
            case R.id.tv_address:
                ActivityUtils.startActivity(getContext(), AddressManageActivity.class);
                break;
            case R.id.tv_merchant:
                // The merchant jump uses a different WechatUtil entry that takes a Context instead
                // of the API handle, and passes an empty page path.
                WechatUtil.jump2WxXCXByResolver(getContext(), "YOUR_MERCHANT_MINI_PROGRAM_ID", "");
                break;
            case R.id.tv_track:
                ActivityUtils.startActivity(getContext(), HistoryActivity.class);
                break;
            case R.id.tv_collect:
                ActivityUtils.startActivity(getContext(), CollectActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setProductYouLike(ProductListBean productListBean) {
        // Records are appended rather than replaced, so each later page extends the grid.
        // loadMoreComplete readies the module for the next scroll, and if the page just loaded is
        // the last one, loadMoreEnd stops further requests. Example: when getPages() is 1, the
        // first response at likeCurrent 1 ends loading at once.
        likeDataBean = productListBean.getData();
        productGirdAdapter.addData(productListBean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setUserProperty(UserPropertyBean userPropertyBean) {
        // Concatenating with an empty string turns the numeric balance and fan count into text,
        // formatted as the value's own string form.
        tvMoneyTotal.setText("" + userPropertyBean.getData().getBalance());
        tvFansNum.setText("" + userPropertyBean.getData().getFansCount());
    }

    @Override
    public void onError(BaseBean baseBean) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 selects the first indicator drawable; any other position, which with two
        // pages can only be 1, selects the second.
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
        // position indexes the adapter's accumulated data across all loaded pages, and the product
        // id is passed as the int extra prodId.
        map.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(getContext(), ProductDetailsActivity.class, map);
    }


    @Override
    public void onLoadMore() {
        likeCurrent++;
        // likeCurrent is raised before the check, so the first request uses 1 and later pages
        // follow on. With getPages() = 3, pages 2 and 3 are requested, and the call that
        // reaches 4 ends loading instead. This reads the page count from the last response stored
        // in likeDataBean.
        if (likeCurrent <= likeDataBean.getPages()) {

            mPresenter.requestYouLike(likeCurrent, size);
        } else {
            // Marks the list as ended so the adapter stops asking for more.
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved user_info string is read and parsed each time the fragment resumes, so a
        // sign-in or sign-out made elsewhere shows up on return. A null result is handled as
        // signed out.
        LoginBean.DataBean dataBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (dataBean != null) {
            // Signed in: refresh the balance and fans from the server, show the avatar and
            // nickname, and hide the login prompt.
            mPresenter.requestUserProperty();
            ivHead.setImageURI(dataBean.getAvatarUrl());
            tvUserName.setText(dataBean.getNickName());
            llUserInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            // Signed out: show the login prompt, hide the user info, and reset the header figures
            // to zero text.
            tvLogin.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
            tvMoneyTotal.setText("0.00");
            tvFansNum.setText("0");
        }
    }
}
