/*
 * Binds the address screen's eight view fields. The back icon and the add row each get a debounced
 * listener, and both call onViewClicked with the clicked view. unbind nulls every field, removes
 * both listeners, and may run only once.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Kept so that unbind can remove the back icon's listener.
   */
  private View view7f090124;

  /**
   * Kept so that unbind can remove the add row's listener.
   */
  private View view7f090146;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Without an explicit root view, every bound id is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with text naming both the field and the method, so a layout mismatch
    // fails at bind time instead of later on a tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can tell the back icon from the add row by
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.addressRec = Utils.findRequiredViewAsType(source, R.id.address_rec, "field 'addressRec'", RecyclerView.class);
    target.ivAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_add_address, "field 'ivAddAddress'", ImageView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Same pattern as the back icon: one debounced listener that calls the same handler.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectContent = Utils.findRequiredViewAsType(source, R.id.ll_select_content, "field 'llSelectContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAddressTip = null;
    target.addressRec = null;
    target.ivAddAddress = null;
    target.tvAddAddress = null;
    target.llAddAddress = null;
    target.llSelectContent = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity as well as the fields.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
