/*
 * Connects the cart fragment's fields to views in its inflated layout and sends five clicks to its
 * onViewClick. The constructor looks up each id under source and throws with a message naming the
 * field or method when a required view is missing or of the wrong type. Click views are stored so
 * unbind can later detach their listeners. unbind clears every bound field and listener and may
 * run only once; a second call throws IllegalStateException.
 */
package shop.huidian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

/**
 * One instance per bound fragment view; target is non-null from construction until unbind.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View view7f090098;

  private View view7f090099;

  private View view7f090088;

  private View view7f0900c1;

  private View view7f090255;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields use a single lookup that checks both presence and type; the
    // description string appears in the error message.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.cart_title, "field 'titleTV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cart_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.logoutLay = Utils.findRequiredViewAsType(source, R.id.cart_logout_lay, "field 'logoutLay'", ConstraintLayout.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.cart_empty_lay, "field 'emptyLay'", ConstraintLayout.class);
    target.productAddedRV = Utils.findRequiredViewAsType(source, R.id.product_added, "field 'productAddedRV'", RecyclerView.class);
    target.maylikeTV = Utils.findRequiredViewAsType(source, R.id.cart_maylike_title, "field 'maylikeTV'", TextView.class);
    target.maylikeRV = Utils.findRequiredViewAsType(source, R.id.cart_maylike, "field 'maylikeRV'", RecyclerView.class);
    target.countLay = Utils.findRequiredViewAsType(source, R.id.count_lay, "field 'countLay'", ConstraintLayout.class);
    // Views that are both fields and click targets are looked up first, then cast, so the same
    // View receives the listener.
    view = Utils.findRequiredView(source, R.id.check_all_iv, "field 'checkallIV' and method 'onViewClick'");
    target.checkallIV = Utils.castView(view, R.id.check_all_iv, "field 'checkallIV'", ImageView.class);
    view7f090098 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // fast double tap on select-all toggles only once.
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The login, go-shopping and settle buttons are click targets only; no fragment field holds
    // them.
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
    ShoppingCartFragment target = this.target;
    // Guards against a second call, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the layout being torn
    // down.
    target.parentLay = null;
    target.titleTV = null;
    target.scrollView = null;
    target.logoutLay = null;
    target.emptyLay = null;
    target.productAddedRV = null;
    target.maylikeTV = null;
    target.maylikeRV = null;
    target.countLay = null;
    target.checkallIV = null;
    target.checkallTV = null;
    target.costpriceTV = null;
    target.toolBar = null;

    // Removing the listeners stops the views calling into the fragment; each of the five was set
    // in the constructor, so none is null here.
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
