/*
 * Connects CouponActivity's annotated fields to views from its layout and sends back-button clicks
 * to onViewClicked. unbind undoes the work by clearing the fields and the listener. The lookups
 * need the activity's layout to be set, because each view is found by id under the given root
 * view.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import shop.huidian.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ivBackView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no root view given, the activity window's decor view is the root that all ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recCoupon = Utils.findRequiredViewAsType(source, R.id.rec_coupon, "field 'recCoupon'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recCoupon = null;
    target.tabLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
