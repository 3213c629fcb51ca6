package shop.huidian.custom.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

/**
 * Binds AddAddressDialog's view fields and routes taps on the confirm button, cancel icon and
 * region row to its onViewClicked. The constructor looks up every view in a source view. unbind
 * reverses this, clearing the dialog's fields and the three click listeners; it may run once, and
 * a second call throws.
 */
public class AddAddressDialog_ViewBinding implements Unbinder {
  private AddAddressDialog target;

  /**
   * Kept so unbind can detach the listeners from the same views.
   */
  private View btConfirmClickView;
  private View ivCancelClickView;
  private View llSelectAddressClickView;

  public AddAddressDialog_ViewBinding(AddAddressDialog target) {
    // Without an explicit source, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressDialog_ViewBinding(final AddAddressDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A required view missing from the layout throws here, and the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.btConfirm = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectAddress = null;
    target.etDetailAddress = null;
    target.ivCancel = null;
    target.llSelectAddress = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from holding a
    // reference to it.
    btConfirmClickView.setOnClickListener(null);
    btConfirmClickView = null;
    ivCancelClickView.setOnClickListener(null);
    ivCancelClickView = null;
    llSelectAddressClickView.setOnClickListener(null);
    llSelectAddressClickView = null;
  }
}
