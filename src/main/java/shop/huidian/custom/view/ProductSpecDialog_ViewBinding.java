/*
 * Connects ProductSpecDialog's ten view fields to views found by id in a given tree and routes
 * clicks on five of them to onViewClicked. The one-argument constructor searches the dialog
 * window's decor view. unbind may run only once: it nulls every field in the dialog, then detaches
 * each click listener and drops the view reference kept here.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class ProductSpecDialog_ViewBinding implements Unbinder {
  private ProductSpecDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the dialog's own
   * fields are nulled.
   */
  private View selectSpecClickView;

  private View numSubClickView;

  private View numAddClickView;

  private View confirmClickView;

  private View closeClickView;

  @UiThread
  public ProductSpecDialog_ViewBinding(ProductSpecDialog target) {
    // The ids must already be in the decor view, so the dialog's content has to be set before this
    // runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSpecDialog_ViewBinding(final ProductSpecDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the named class; the string only names the
    // field in that error.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tvProductSku'", TextView.class);
    // The same view serves as both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_select_spec, "field 'tvSelectSpec' and method 'onViewClicked'");
    target.tvSelectSpec = Utils.castView(view, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    selectSpecClickView = view;
    // The listener filters rapid repeated clicks before doClick hands the view to onViewClicked,
    // which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and, further down, the quantity field are bound without click listeners,
    // matching the ids listed in onViewClicked's annotation.
    target.productSpecRec = Utils.findRequiredViewAsType(source, R.id.product_spec_rec, "field 'productSpecRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_sub, "field 'tvNumSub' and method 'onViewClicked'");
    target.tvNumSub = Utils.castView(view, R.id.tv_num_sub, "field 'tvNumSub'", TextView.class);
    numSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_num_add, "field 'tvNumAdd' and method 'onViewClicked'");
    target.tvNumAdd = Utils.castView(view, R.id.tv_num_add, "field 'tvNumAdd'", TextView.class);
    numAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImg = null;
    target.tvProductPrice = null;
    target.tvProductSku = null;
    target.tvSelectSpec = null;
    target.productSpecRec = null;
    target.tvNumSub = null;
    target.etTotal = null;
    target.tvNumAdd = null;
    target.btConfirm = null;
    target.ivClose = null;

    // Each anonymous listener captures the dialog, so removing it stops these views from keeping
    // the dialog reachable.
    selectSpecClickView.setOnClickListener(null);
    selectSpecClickView = null;
    numSubClickView.setOnClickListener(null);
    numSubClickView = null;
    numAddClickView.setOnClickListener(null);
    numAddClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
