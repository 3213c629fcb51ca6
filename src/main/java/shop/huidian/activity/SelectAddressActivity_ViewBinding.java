/*
 * ButterKnife binding for the address picker: it finds the AddressSelector in the activity's decor
 * view, assigns it to the activity field, and unbind() clears it again.
 */
package shop.huidian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;
import shop.huidian.custom.view.addressSelect.AddressSelector;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Binding from the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id fails at bind time instead of leaving the
    // field null.
    target.addressSelect = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'addressSelect'", AddressSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target is nulled first, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelect = null;
  }
}
