/*
 * Routes the launch. If the stored is_first_open flag is false, the user goes straight to
 * SplashActivity. Otherwise, after a 2000 ms pause, the user goes to MainFragmentActivity or
 * TextActivity depending on SharedPreferencesUtil.isAgree. SplashActivity sets the flag true when
 * it is paused, so the carousel shows only until it has been seen once.
 */
package shop.huidian.activity;

import android.os.Handler;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.contract.StartContract;
import shop.huidian.model.StartModel;
import shop.huidian.presenter.StartPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.SharedPreferencesUtil;

public class StartActivity extends BaseActivity<StartPresenter, StartModel> implements StartContract.StartView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        // True here means SplashActivity has already been paused at least once.
        Boolean isFirstOpen = HuidianApp.spUtils.getBoolean("is_first_open");
        if (!isFirstOpen) {
            ActivityUtils.startActivityAndFinish(StartActivity.this, SplashActivity.class);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Agreement is read when the delay ends rather than when initView runs, so the
                    // route reflects the stored value 2000 ms later.
                    boolean is_agree = SharedPreferencesUtil.isAgree(StartActivity.this);
                    if (is_agree) {
                        ActivityUtils.startActivityAndFinish(StartActivity.this, MainFragmentActivity.class);
                    } else {
                        ActivityUtils.startActivityAndFinish(StartActivity.this, TextActivity.class);
                    }
                }

            }, 2000);
        }
    }

    // Holds the delayed start, which onDestroy removes when the user leaves first.
    private final Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending callback on this handler, so the delayed route never
        // starts an activity after this one is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(BaseBean msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
