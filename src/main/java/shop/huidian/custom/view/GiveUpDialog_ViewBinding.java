/*
 * Assigns the title, the message and both buttons of GiveUpDialog from views under a root view,
 * and sends clicks on either button to its onViewClicked. The one-argument constructor roots the
 * lookups at the decor view of the dialog window. unbind nulls the four fields and removes both
 * click listeners, and throws IllegalStateException if called again.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class GiveUpDialog_ViewBinding implements Unbinder {
  private GiveUpDialog target;

  /**
   * Kept only so that unbind can clear the button's click listener.
   */
  private View view7f090063;

  private View view7f090066;

  public GiveUpDialog_ViewBinding(GiveUpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveUpDialog_ViewBinding(final GiveUpDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f090063 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GiveUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.btCancel = null;
    target.btConfirm = null;

    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
