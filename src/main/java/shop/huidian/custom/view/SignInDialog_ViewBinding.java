/*
 * Connects SignInDialog's title, message and confirm button fields to views found by id, and sends
 * confirm clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the dialog window's decor view, so binding works only after the dialog's content is
 * set. unbind may run only once: it nulls the three fields, then detaches the click listener and
 * drops the view reference kept here.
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

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  private View confirmClickView;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target) {
    // Each lookup in the two-argument constructor throws if its id is missing from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmClickView = view;
    // The listener filters rapid repeated clicks before doClick reaches onViewClicked.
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
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.btConfirm = null;

    // The anonymous listener captures the dialog, so removing it stops the button from keeping the
    // dialog reachable.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
