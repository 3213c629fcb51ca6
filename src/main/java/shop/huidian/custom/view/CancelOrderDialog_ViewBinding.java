/*
 * Binds the annotated fields of CancelOrderDialog to views found under a root view, and routes
 * clicks on both buttons to the dialog's onViewClicked through a debouncing listener. The
 * one-argument constructor uses the decor view of the dialog window as that root. unbind nulls the
 * fields and detaches both click listeners, and may run only once; a second call throws
 * IllegalStateException.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  /**
   * The button views are kept so that unbind can remove their click listeners after the dialog
   * fields are cleared.
   */
  private View view7f090063;

  private View view7f090066;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cancelOrderRec = Utils.findRequiredViewAsType(source, R.id.cancel_order_rec, "field 'cancelOrderRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f090063 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // then switches on the id of the clicked view.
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
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cancelOrderRec = null;
    target.btCancel = null;
    target.btConfirm = null;

    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
