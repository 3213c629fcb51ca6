/*
 * Binds the sign-in invite dialog's title text, money text and confirm button from its view tree,
 * and sends debounced confirm clicks to the dialog's onViewClicked along with the clicked view.
 * Every lookup is required, so binding must happen after the dialog's content is set. unbind
 * clears those fields and detaches the click listener, and may run only once.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class SignInInviteDialog_ViewBinding implements Unbinder {
  private SignInInviteDialog target;

  /**
   * Holds the confirm button so unbind can still remove its click listener after the dialog's own
   * field has been cleared.
   */
  private View view7f090066;

  @UiThread
  public SignInInviteDialog_ViewBinding(SignInInviteDialog target) {
    // Searches the dialog window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInInviteDialog_ViewBinding(final SignInInviteDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btConfirm = null;
    target.tvMoney = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
