/*
 * Attaches an OneBuyActivity's layout views to that activity's fields, and sends clicks on the
 * tip, record, back and invite views to its onViewClicked. The two-argument constructor does every
 * lookup at once through ButterKnife's Utils, which throws if an id is not found or its view has
 * the wrong type. unbind reverses the work: it nulls the target's fields and detaches the four
 * listeners. unbind may be called only once per instance.
 */
package shop.huidian.activity;

import android.view.View;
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
import shop.huidian.custom.view.ViewsFlipper;

public class OneBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null to mark the bindings as cleared.
   */
  private OneBuyActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f0902cf;

  private View view7f0902b9;

  private View view7f090124;

  private View view7f090287;

  /**
   * Uses the window's decor view as the root, so each lookup searches the whole activity window.
   */
  public OneBuyActivity_ViewBinding(OneBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneBuyActivity_ViewBinding(final OneBuyActivity target, View source) {
    this.target = target;

    View view;
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", CoordinatorLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // Clickable views take two steps: find the untyped view, then cast it. That keeps the same
    // View for both the field and the listener reference.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f0902cf = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.recProduct = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'recProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewsFlipper.class);
  }

  @Override
  public void unbind() {
    OneBuyActivity target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvTip = null;
    target.tvRecord = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.appbarLayout = null;
    target.recProduct = null;
    target.tvInvite = null;
    target.viewFlipper = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
  }
}
