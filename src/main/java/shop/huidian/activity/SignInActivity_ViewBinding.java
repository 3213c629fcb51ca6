/*
 * Binds the views of SignInActivity's layout onto the activity's fields and routes taps on four of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each id
 * under the given root view, casts the result and assigns it. unbind reverses that by clearing the
 * fields and detaching the listeners. The binding must be constructed first and then unbound once;
 * a second unbind throws because target is already null.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import shop.huidian.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it so that a repeated unbind is detected.
     */
    private SignInActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their click listeners after the
     * activity's own fields have been cleared.
     */
    private View ivBackView;
    private View btSignInView;
    private View tvRightView;
    private View tvLookDetailView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs, or the required lookups fail.
     */
    public SignInActivity_ViewBinding(SignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", CoordinatorLayout.class);
        // The description string is what the lookup error reports when the id is absent. For
        // clickable views the view is fetched first and then cast, so the same View can be kept
        // for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All four listeners forward the tapped view to the same handler, so onViewClicked must
        // tell ivBack, btSignIn, tvRight and tvLookDetail apart by the view it receives; the
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onViewClicked'");
        target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
        btSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
        target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
        target.signInTimeRec = Utils.findRequiredViewAsType(source, R.id.sign_in_time_rec, "field 'signInTimeRec'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onViewClicked'");
        target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
        tvLookDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // Failing here rather than returning keeps a double unbind from going unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLay = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.btSignIn = null;
        target.tvAward = null;
        target.tvMoneyTotal = null;
        target.signInTimeRec = null;
        target.toolBar = null;
        target.productRec = null;
        target.appbarLayout = null;
        target.tvRight = null;
        target.tvGet = null;
        target.tvLookDetail = null;

        // Removing the listeners drops the anonymous classes' hold on target, so these views no
        // longer reach the finished activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btSignInView.setOnClickListener(null);
        btSignInView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvLookDetailView.setOnClickListener(null);
        tvLookDetailView = null;
    }
}
