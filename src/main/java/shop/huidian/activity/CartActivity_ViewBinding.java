/*
 * Binds CartActivity's annotated fields to views in a given root and sends clicks on five views to
 * onViewClick. The constructor looks each id up, stores the view into the matching activity field,
 * and keeps the clickable views in its own fields. unbind clears the activity's fields and removes
 * those listeners, and it may run only once.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;
import shop.huidian.custom.view.BottomTabLay;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CartActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090098;

  private View view7f090099;

  private View view7f090088;

  private View view7f0900c1;

  private View view7f090255;

  public CartActivity_ViewBinding(CartActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a layout without one of these ids makes binding fail at once
    // instead of leaving a null field.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.cart_title, "field 'titleTV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cart_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.logoutLay = Utils.findRequiredViewAsType(source, R.id.cart_logout_lay, "field 'logoutLay'", ConstraintLayout.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.cart_empty_lay, "field 'emptyLay'", ConstraintLayout.class);
    target.productAddedRV = Utils.findRequiredViewAsType(source, R.id.product_added, "field 'productAddedRV'", RecyclerView.class);
    target.maylikeTV = Utils.findRequiredViewAsType(source, R.id.cart_maylike_title, "field 'maylikeTV'", TextView.class);
    target.maylikeRV = Utils.findRequiredViewAsType(source, R.id.cart_maylike, "field 'maylikeRV'", RecyclerView.class);
    target.bottomTabLay = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabLay'", BottomTabLay.class);
    target.countLay = Utils.findRequiredViewAsType(source, R.id.count_lay, "field 'countLay'", ConstraintLayout.class);
    // The check-all icon is both a bound field and a click source, so it is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.check_all_iv, "field 'checkallIV' and method 'onViewClick'");
    target.checkallIV = Utils.castView(view, R.id.check_all_iv, "field 'checkallIV'", ImageView.class);
    view7f090098 = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another one, so a
    // double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_txt, "field 'checkallTV' and method 'onViewClick'");
    target.checkallTV = Utils.castView(view, R.id.check_all_txt, "field 'checkallTV'", TextView.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.costpriceTV = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'costpriceTV'", TextView.class);
    // The login, go-shopping and settle buttons have no field in the activity; only their click
    // listeners are set and kept for removal.
    view = Utils.findRequiredView(source, R.id.cart_login_btn, "method 'onViewClick'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_go2shop, "method 'onViewClick'");
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_settle, "method 'onViewClick'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views after unbinding.
    target.parentLay = null;
    target.titleTV = null;
    target.scrollView = null;
    target.logoutLay = null;
    target.emptyLay = null;
    target.productAddedRV = null;
    target.maylikeTV = null;
    target.maylikeRV = null;
    target.bottomTabLay = null;
    target.countLay = null;
    target.checkallIV = null;
    target.checkallTV = null;
    target.costpriceTV = null;

    // The listeners hold a reference to the activity, so removing them frees the activity from the
    // views.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
