/*
 * Looks up the popup's list and its two text views under the given root view and assigns them to
 * the popup's fields. unbind clears them and throws IllegalStateException if called a second time.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class ExtraRedPkgPopupWindow_ViewBinding implements Unbinder {
  private ExtraRedPkgPopupWindow target;

  public ExtraRedPkgPopupWindow_ViewBinding(ExtraRedPkgPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.extra_redpkg_list, "field 'recyclerView'", RecyclerView.class);
    target.nojustseeTV = Utils.findRequiredViewAsType(source, R.id.no_justsee, "field 'nojustseeTV'", TextView.class);
    target.shop4redpkgTV = Utils.findRequiredViewAsType(source, R.id.shopget_redpkg, "field 'shop4redpkgTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtraRedPkgPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nojustseeTV = null;
    target.shop4redpkgTV = null;
  }
}
