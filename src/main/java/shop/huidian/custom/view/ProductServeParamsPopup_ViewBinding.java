/*
 * Links ProductServeParamsPopup's RecyclerView field to the view with id product_serve_params_rec
 * in a given view tree. The constructor looks it up and throws if it is missing or not a
 * RecyclerView. unbind clears the field and may run only once.
 */
package shop.huidian.custom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class ProductServeParamsPopup_ViewBinding implements Unbinder {
  private ProductServeParamsPopup target;

  @UiThread
  public ProductServeParamsPopup_ViewBinding(ProductServeParamsPopup target, View source) {
    this.target = target;

    target.productServeParamsRec = Utils.findRequiredViewAsType(source, R.id.product_serve_params_rec, "field 'productServeParamsRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductServeParamsPopup target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productServeParamsRec = null;
  }
}
