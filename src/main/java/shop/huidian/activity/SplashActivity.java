/*
 * Shows a four-page introductory carousel before the user proceeds. initView builds the page list,
 * sizes the custom indicator to it and hands the list to the banner, which asks createViewHolder
 * for page holders. The activity also listens for page changes, so onPageSelected can move the
 * indicator and reveal the start button on the last page. Pressing start opens TextActivity and
 * closes this one, and onPause records that the carousel has been seen.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.adapter.hodler.BannerSplashViewHolder;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.SplashBean;
import shop.huidian.contract.SplashContract;
import shop.huidian.custom.view.SplashIndicator;
import shop.huidian.model.SplashModel;
import shop.huidian.presenter.SplashPresenter;
import shop.huidian.utils.ActivityUtils;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.SplashView, MZHolderCreator,
        ViewPager.OnPageChangeListener {
    @BindView(R.id.mzbanner)
    MZBannerView mzbanner;
    @BindView(R.id.bt_start)
    Button btStart;
    @BindView(R.id.splash_indicator)
    SplashIndicator splashIndicator;

    /**
     * Page data, filled once in initView; its size drives both the indicator count and the
     * last-page check.
     */
    private List<SplashBean> splashBeans;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

        splashBeans = new ArrayList<>();
        SplashBean bean = new SplashBean();
        bean.setImageId(R.mipmap.splash_1);
        bean.setTitle("一键赚钱");
        bean.setMessage("分享好货给朋友，帮他省钱");
        bean.setMessage_more("完成购买就能赚钱");

        SplashBean bean1 = new SplashBean();
        bean1.setImageId(R.mipmap.splash_2);
        bean1.setTitle("自购省钱");
        bean1.setMessage("万千好货全网低价");
        bean1.setMessage_more("每笔购买都有返现");

        SplashBean bean2 = new SplashBean();
        bean2.setImageId(R.mipmap.splash_3);
        bean2.setTitle("轻松赚钱");
        bean2.setMessage("自购省钱分享赚钱，不用");
        bean2.setMessage_more("开店，分享就可以赚钱");

        SplashBean bean3 = new SplashBean();
        bean3.setImageId(R.mipmap.splash_4);
        bean3.setTitle("即刻注册惠店");
        bean3.setMessage("更多分享，更高效益");
        bean3.setMessage_more("开始赚钱吧");

        splashBeans.add(bean);
        splashBeans.add(bean1);
        splashBeans.add(bean2);
        splashBeans.add(bean3);

        // The indicator size must match the page count, here 4, so that indexes from
        // onPageSelected stay within it.
        splashIndicator.setIndicatorsSize(splashBeans.size());
        mzbanner.setPages(splashBeans, this);
        mzbanner.setIndicatorVisible(false);
        // Registering this activity as the page listener is what keeps the indicator and the start
        // button in step with swipes.
        mzbanner.addPageChangeListener(this);
    }

    @Override
    public void onError(BaseBean msg) {

    }


    @OnClick(R.id.bt_start)
    public void onViewClicked() {
        ActivityUtils.startActivityAndFinish(SplashActivity.this, TextActivity.class);
    }

    @Override
    public MZViewHolder createViewHolder() {
        return new BannerSplashViewHolder();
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
        splashIndicator.setSelectIndex(position);
        // With four pages the last index is 3, so only position 3 shows the button. INVISIBLE
        // rather than GONE keeps the button's layout space, so the page does not shift.
        if (position == (splashBeans.size() - 1)) {
            btStart.setVisibility(View.VISIBLE);
        } else {
            btStart.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is written on every pause, not just when start is pressed, so leaving the
        // carousel any way still makes StartActivity skip it on the next launch.
        HuidianApp.spUtils.putBoolean("is_first_open",true);
    }
}
