/*
 * Connects ProductDetailsActivity's fields to the views of the product detail layout. It routes
 * the screen's tappable views, from the toolbar icons through the bottom bar to the comment and
 * price-tip rows, to the activity's one onViewClicked method. Construction finds each id under a
 * root view, casts it to the field's declared type and stores it, keeping each clickable view so
 * that unbind can detach its listener. unbind clears the fields and listeners and drops the
 * activity; calling it twice throws. The lookups only see the views present when the binding is
 * created, so it has to come after the layout is set.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;

/**
 * Binds ProductDetailsActivity's views and sends clicks on its fourteen click views to
 * onViewClicked. Every id is required.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks a binding that is already cleared.
   */
  private ProductDetailsActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivBackClickView;
  private View ivShareClickView;
  private View llParamClickView;
  private View llSafeClickView;
  private View tvHomeClickView;
  private View tvServiceClickView;
  private View tvAddCarClickView;
  private View tvPayClickView;
  private View tvCollectClickView;
  private View tvCarClickView;
  private View tvShareClickView;
  private View llShareClickView;
  private View llLookCommentClickView;
  private View llLookPriceTipClickView;

  /**
   * The decor view is the root, so the whole window is searched.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when tool_bar is missing or is not a Toolbar; the quoted text
    // names the field in that message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Clickable ids are looked up untyped first, so one View serves the cast, the click-view slot
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops clicks that come before its re-enable post runs, so a double
    // tap sends one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mzbanner view must be an MZBannerView, or the cast fails during construction.
    target.mzbanner = Utils.findRequiredViewAsType(source, R.id.mzbanner, "field 'mzbanner'", MZBannerView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSales = Utils.findRequiredViewAsType(source, R.id.tv_product_sales, "field 'tvProductSales'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
    target.tvParamContent = Utils.findRequiredViewAsType(source, R.id.tv_param_content, "field 'tvParamContent'", TextView.class);
    // The id is rl_param while the field is llParam; the cast here checks the view against
    // RelativeLayout, so the field has to accept that type.
    view = Utils.findRequiredView(source, R.id.rl_param, "field 'llParam' and method 'onViewClicked'");
    target.llParam = Utils.castView(view, R.id.rl_param, "field 'llParam'", RelativeLayout.class);
    llParamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSafeContent = Utils.findRequiredViewAsType(source, R.id.tv_safe_content, "field 'tvSafeContent'", TextView.class);
    // Like rl_param, the id rl_safe binds to the field llSafe as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'llSafe' and method 'onViewClicked'");
    target.llSafe = Utils.castView(view, R.id.rl_safe, "field 'llSafe'", RelativeLayout.class);
    llSafeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener and no click-view slot.
    target.llDetailsImages = Utils.findRequiredViewAsType(source, R.id.ll_details_images, "field 'llDetailsImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom-bar views each get their own listener, yet all of them land in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // Here the parent view is cast to CoordinatorLayout, while the order screen casts its parent
    // to LinearLayout; each field's declared type must match its own cast.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", CoordinatorLayout.class);
    target.tvCommentTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tvCommentTotal'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // If this or a later required lookup throws, the fields already set stay on the activity and
    // the constructor does not return.
    view = Utils.findRequiredView(source, R.id.ll_look_comment, "field 'llLookComment' and method 'onViewClicked'");
    target.llLookComment = Utils.castView(view, R.id.ll_look_comment, "field 'llLookComment'", LinearLayout.class);
    llLookCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_price_tip, "field 'llLookPriceTip' and method 'onViewClicked'");
    target.llLookPriceTip = Utils.castView(view, R.id.ll_look_price_tip, "field 'llLookPriceTip'", LinearLayout.class);
    llLookPriceTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup, so a layout without ll_product_price_tip fails only after everything above
    // has been bound.
    target.llProductPriceTip = Utils.findRequiredViewAsType(source, R.id.ll_product_price_tip, "field 'llProductPriceTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer keeps the activity reachable.
    this.target = null;

    // Each field bound in the constructor is nulled here; adding a binding means adding it in both
    // places.
    target.toolBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.mzbanner = null;
    target.tvProductPrice = null;
    target.tvProductName = null;
    target.tvProductSales = null;
    target.tvShareContent = null;
    target.productRec = null;
    target.tvParamContent = null;
    target.llParam = null;
    target.tvSafeContent = null;
    target.llSafe = null;
    target.llDetailsImages = null;
    target.tvHome = null;
    target.tvService = null;
    target.tvAddCar = null;
    target.tvPay = null;
    target.tvCollect = null;
    target.tvCar = null;
    target.tvShare = null;
    target.llShare = null;
    target.tvTitle = null;
    target.appbarLayout = null;
    target.parentLay = null;
    target.tvCommentTotal = null;
    target.llComment = null;
    target.llLookComment = null;
    target.llLookPriceTip = null;
    target.llProductPriceTip = null;

    // Listeners come off through the stored views, because the activity's fields were nulled
    // above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    llParamClickView.setOnClickListener(null);
    llParamClickView = null;
    llSafeClickView.setOnClickListener(null);
    llSafeClickView = null;
    tvHomeClickView.setOnClickListener(null);
    tvHomeClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    tvAddCarClickView.setOnClickListener(null);
    tvAddCarClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvCarClickView.setOnClickListener(null);
    tvCarClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    llLookCommentClickView.setOnClickListener(null);
    llLookCommentClickView = null;
    llLookPriceTipClickView.setOnClickListener(null);
    // After this reset the binding holds neither views nor the activity.
    llLookPriceTipClickView = null;
  }
}
