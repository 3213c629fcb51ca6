/*
 * Attaches SplashActivity's banner, start button and indicator to its fields and sends
 * start-button taps to the activity's parameterless onViewClicked. unbind clears those fields and
 * the button's listener, and may be called only once.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;
import shop.huidian.custom.view.SplashIndicator;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's btStart field is nulled.
     */
    private View btStartView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.mzbanner = Utils.findRequiredViewAsType(source, R.id.mzbanner, "field 'mzbanner'", MZBannerView.class);
        View view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onViewClicked'");
        target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
        btStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on because the activity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
        target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", SplashIndicator.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mzbanner = null;
        target.btStart = null;
        target.splashIndicator = null;

        btStartView.setOnClickListener(null);
        btStartView = null;
    }
}
