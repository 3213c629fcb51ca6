/*
 * Cash sign-in screen with a recommended-product grid below a collapsing header. Startup requests
 * the sign-in list. The first sign-in reply triggers page 1 of the products, and if today is not
 * yet signed a dialog offers to sign in. A successful sign-in refetches the list and shows the
 * reward, which leads on to a share dialog. The product grid pages through likeCurrent and
 * likeDataBean, and scrolling the app bar fades the toolbar in and swaps the icon colours.
 */
package shop.huidian.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.SignInAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SignInBean;
import shop.huidian.bean.SignInListBean;
import shop.huidian.contract.SignInContract;
import shop.huidian.custom.view.BannerShareDialog;
import shop.huidian.custom.view.SignInDialog;
import shop.huidian.custom.view.SignInInviteDialog;
import shop.huidian.custom.view.TextContentDialog;
import shop.huidian.model.SignInModel;
import shop.huidian.presenter.SignInPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.AnimationUtils;
import shop.huidian.utils.ScreenUtils;

public class SignInActivity extends BaseActivity<SignInPresenter, SignInModel> implements SignInContract.SignInView, AppBarLayout.OnOffsetChangedListener, OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.sign_in_time_rec)
    RecyclerView signInTimeRec;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.parent)
    CoordinatorLayout parentLay;
    @BindView(R.id.tv_award)
    TextView tvAward;
    /**
     * Page size for the product list. likeCurrent is the page index and starts at 1.
     */
    private int size=10;
    private int likeCurrent = 1;
    private ProductGirdAdapter productGirdAdapter;
    /**
     * The last product page reply, null until the first one arrives. It tells setSignInData
     * whether products were already requested and gives onLoadMore the total page count.
     */
    private ProductListBean.DataBean likeDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        // Top padding by the status bar height keeps the toolbar's content below the status bar.
        toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        appbarLayout.addOnOffsetChangedListener(this);
        tvTitle.setText("现金签到");
        //开启按钮缩放呼吸动画
        AnimationUtils.startScaleBreathAnimation(btSignIn);

        // Two-column grid; each click is resolved to a product in onItemClick.
        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this,parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        //开启加载更多
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Starts the chain: the sign-in reply in setSignInData requests the first product page.
        mPresenter.requestSignInList();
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when expanded and minus the scroll range when fully collapsed, so
        // alpha runs from 0 to 1. Example: range 300, offset -150 gives 0.5, and white becomes
        // alpha 127.
        float alpha = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
        toolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
        tvTitle.setTextColor(changeAlpha(getResources().getColor(R.color.black), alpha));

        int totalScrollRange = appBarLayout.getTotalScrollRange();

        // Icons switch to the dark variants only at full collapse, when |verticalOffset| equals
        // the scroll range.
        if (Math.abs(verticalOffset) < totalScrollRange) {
            tvRight.setTextColor(getResources().getColor(R.color.white));
            ivBack.setImageResource(R.mipmap.ic_white_back);
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.black));
            ivBack.setImageResource(R.mipmap.back_black);
        }
    }

    /**
     * Scales the colour's own alpha channel and keeps RGB. For opaque white and alpha 0.5, 255 *
     * 0.5 = 127.5 is cast down to 127.
     */
    public static int changeAlpha(int colorValue, float alpha) {
        return Color.argb((int) (Color.alpha(colorValue) * alpha), Color.red(colorValue),
                Color.green(colorValue), Color.blue(colorValue));
    }

    @OnClick({R.id.iv_back, R.id.bt_sign_in, R.id.tv_right, R.id.tv_look_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_sign_in:
                // The button always opens the share dialog; only its label changes once today is
                // signed.
                new BannerShareDialog(this).show();
                break;
            case R.id.tv_look_detail:
                //赚钱记录
                ActivityUtils.startActivity(this, EarningsActivity.class);
                break;
            case R.id.tv_right:
                //签到规则
                TextContentDialog contentDialog = new TextContentDialog(this);
                contentDialog.setTitle("现金签到规则");
                contentDialog.setMessage(getString(R.string.sign_in_tip));
                contentDialog.setPositiveButtonText("我知道了");
                contentDialog.show();
                // Positive button only closes the rules dialog.
                contentDialog.setPositiveButtonClickListener((d, which) -> {
                    d.dismiss();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void setProductYouLike(ProductListBean productListBean) {
        // Records are appended, not replaced, so the grid grows one page per reply.
        likeDataBean = productListBean.getData();
        productGirdAdapter.addData(productListBean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        // Ends paging once the page just shown reaches the total. Example: with 3 pages, after
        // page 3 loads, 3 >= 3 stops the footer. A total of 0 ends paging right after page 1.
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setSignInData(SignInListBean signInListBean) {
        //拿到签到数据后去请求喜欢列表; the refresh after signing in keeps the list already shown
        if (likeDataBean == null) {
            mPresenter.requestYouLike(likeCurrent, size);
        }

        // The sign-in adapter and layout manager are rebuilt on every reply, so a refresh after
        // signing in replaces the whole row.
        tvGet.setText(signInListBean.getData().getLastSigninDate());
        tvMoneyTotal.setText("￥" + signInListBean.getData().getIncomeTotal());
        SignInAdapter signInAdapter = new SignInAdapter(signInListBean.getData().getSigninVoList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signInTimeRec.setLayoutManager(layoutManager);
        signInTimeRec.setAdapter(signInAdapter);

        //如果今天没有签到就弹出签到框
        if (!signInListBean.getData().isTodayIsGignin()) {
            SignInDialog customAlertDialog = new SignInDialog(this);
            customAlertDialog.setPositiveButtonClickListener((d, which) -> {
                d.dismiss();
                // Signing in from the dialog leads to setSignIn, which refetches this data.
                mPresenter.requestSignIn("", "");
            });
            customAlertDialog.show();
        } else {
            // Once signed, the breathing button is relabelled for inviting friends; its click
            // still opens the share dialog.
            btSignIn.setText(getString(R.string.invite_friends));
        }
    }

    @Override
    public void setSignIn(SignInBean signInBean) {
        //签到成功，刷新列表
        mPresenter.requestSignInList();

        SignInInviteDialog customAlertDialog = new SignInInviteDialog(this);
        // The reward amount from the sign-in reply is shown as the dialog's message text.
        customAlertDialog.setMessage(String.valueOf(signInBean.getData().getAmount()));
        customAlertDialog.setPositiveButtonClickListener((d, which) -> {
            d.dismiss();
            // Confirming the reward dialog leads straight into the share dialog.
            new BannerShareDialog(this).show();
        });
        customAlertDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //商品详情
        Map<String, Integer> stringIntegerMap = new HashMap<>();
        // position indexes the adapter's appended data, so it matches the product shown at that
        // cell. Its id is passed as the "prodId" int extra.
        stringIntegerMap.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, stringIntegerMap);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the check. Example: with 3 pages, going from 3 to 4 makes no
        // request, and the counter stays at 4.
        likeCurrent++;
        if (likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }
}
