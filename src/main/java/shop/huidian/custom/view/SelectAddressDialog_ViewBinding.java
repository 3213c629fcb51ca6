/*
 * Links SelectAddressDialog's content field to the LinearLayout with id content in a given view
 * tree. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must be set first. The lookup throws if the view is missing or not a LinearLayout.
 * unbind clears the field and may run only once.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
