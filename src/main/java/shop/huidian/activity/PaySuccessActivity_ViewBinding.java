/*
 * Finds the pay-success screen's views in the activity's window and assigns them to its @BindView
 * fields. The back, look-order and back-home buttons are all routed to the one
 * onViewClicked(View), which switches on the view id. Each button view is also kept in a field of
 * its own so unbind can reach it later. unbind undoes the work: it nulls the six fields and
 * detaches the three listeners.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View ivBackView;

  private View btLookOrderView;

  private View btBackHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Binds against the window's decor view, which contains the content inflated from
    // pay_success_activity.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when an id is missing, so all six ids
    // must exist in the layout.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener passes the tapped view on, so onViewClicked can tell the three buttons apart
    // by id; debouncing ignores repeat taps until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_look_order, "field 'btLookOrder' and method 'onViewClicked'");
    target.btLookOrder = Utils.castView(view, R.id.bt_look_order, "field 'btLookOrder'", Button.class);
    btLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back_home, "field 'btBackHome' and method 'onViewClicked'");
    target.btBackHome = Utils.castView(view, R.id.bt_back_home, "field 'btBackHome'", Button.class);
    btBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLay = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btLookOrder = null;
    target.btBackHome = null;
    target.productRec = null;

    // Detaching the listeners drops the inner classes that capture the activity, so no view keeps
    // it reachable after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btLookOrderView.setOnClickListener(null);
    btLookOrderView = null;
    btBackHomeView.setOnClickListener(null);
    btBackHomeView = null;
  }
}
