/*
 * Shows the user's coupons in one list that switches between unused and expired coupons through
 * two tabs. initView builds the tabs and both adapters, attaches the unused-coupon adapter, and
 * then asks the presenter for coupons. The presenter answers through setCoupon, which fills both
 * adapters from one response, so a tab change only swaps which adapter the RecyclerView uses and
 * sends no new request. Tapping the use button on an unused coupon opens MainFragmentActivity.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.CouponAdapter;
import shop.huidian.adapter.PastCouponAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CouponBean;
import shop.huidian.contract.CouponContract;
import shop.huidian.model.CouponModel;
import shop.huidian.presenter.CouponPresenter;
import shop.huidian.utils.ActivityUtils;

public class CouponActivity extends BaseActivity<CouponPresenter, CouponModel> implements CouponContract.CouponView, TabLayout.BaseOnTabSelectedListener, OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_coupon)
    RecyclerView recCoupon;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Titles by tab position: position 0 shows unused coupons and position 1 shows expired ones,
     * which matches the check in onTabSelected.
     */
    private String[] couponTabTitle = {"优惠券", "已过期"};
    private CouponAdapter couponAdapter;
    private List<CouponBean.DataBean.NotusedListBean> notusedListBeans;
    private List<CouponBean.DataBean.ExpiredListBean> expiredListBeans;
    private PastCouponAdapter pastCouponAdapter;
    private int selectTab;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        tvTitle.setText("优惠券");
        tabLayout.addTab(tabLayout.newTab().setText(couponTabTitle[0]));
        tabLayout.addTab(tabLayout.newTab().setText(couponTabTitle[1]));
        tabLayout.addOnTabSelectedListener(this);
        // This adapter is attached first, so the list shows unused coupons before any tab event
        // fires.
        couponAdapter = new CouponAdapter(R.layout.item_coupon);
        // Only views registered here send clicks to onItemChildClick, so the use button has to be
        // listed for its switch case to run.
        couponAdapter.addChildClickViewIds(R.id.bt_use);
        couponAdapter.setOnItemChildClickListener(this);
        recCoupon.setLayoutManager(new LinearLayoutManager(this));
        recCoupon.setAdapter(couponAdapter);
        // Built here but not attached until tab 1 is selected; it must exist before the request
        // below because setCoupon writes into it.
        pastCouponAdapter = new PastCouponAdapter(R.layout.item_past_coupon);
        // The request comes last so that both adapters exist when the setCoupon callback fills
        // them.
        mPresenter.requestCoupon();
    }

    @Override
    public void setCoupon(CouponBean bean) {
        // One response carries both lists; each adapter keeps its list so tab switches can reuse
        // it.
        notusedListBeans = bean.getData().getNotusedList();
        expiredListBeans = bean.getData().getExpiredList();
        pastCouponAdapter.setList(expiredListBeans);
        couponAdapter.setList(notusedListBeans);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 means unused coupons; any other position shows expired coupons.
        if (tab.getPosition() == 0) {
            recCoupon.setAdapter(couponAdapter);
        } else {
            recCoupon.setAdapter(pastCouponAdapter);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the use button is registered, so this one case covers every click the adapter
        // reports.
        switch (view.getId()) {
            case R.id.bt_use:
                ActivityUtils.startActivity(this, MainFragmentActivity.class);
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
    public void onError(BaseBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
