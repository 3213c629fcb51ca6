/*
 * Binds TextContentDialog's title, message and confirm button, all of them required, and sends
 * debounced confirm clicks to the dialog's onViewClicked. The one-argument constructor searches
 * the window's decor view, so the content view must be set first. unbind clears the fields,
 * removes the listener and throws if called a second time.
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

public class TextContentDialog_ViewBinding implements Unbinder {
  private TextContentDialog target;

  /**
   * Kept so that unbind can detach the confirm listener after the dialog's field has been cleared.
   */
  private View view7f090066;

  @UiThread
  public TextContentDialog_ViewBinding(TextContentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextContentDialog_ViewBinding(final TextContentDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.btConfirm = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
