/*
 * Binds WithdrawActivity's eleven view fields and sends clicks on four of them (iv_back,
 * bt_all_withdraw, bt_get_code and bt_withdraw) to its single onViewClicked method through
 * debouncing listeners. The one-argument constructor searches the activity window's decor view;
 * the other accepts any root view. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind nulls every field, detaches the four listeners and refuses to run twice.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * References to the four clickable views, kept only so unbind can remove their listeners.
   */
  private View ivBackClick;
  private View btAllWithdrawClick;
  private View btGetCodeClick;
  private View btWithdrawClick;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in order, so if a lookup throws, the fields assigned before it stay set on
   * the activity.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once and cast, so the same instance becomes both the field and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views that have fields but no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_all_withdraw, "field 'btAllWithdraw' and method 'onViewClicked'");
    target.btAllWithdraw = Utils.castView(view, R.id.bt_all_withdraw, "field 'btAllWithdraw'", Button.class);
    btAllWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // bt_get_code and bt_withdraw share the one onViewClicked, which has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    btWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last field binding; it has no listener.
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // The target is captured before being cleared, so the field resets below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.etWithdrawMoney = null;
    target.btAllWithdraw = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.btWithdraw = null;
    target.tvWithdrawTip = null;

    // Each listener captured the activity through the final constructor parameter, so it must be
    // removed here to stop the views holding a reference to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btAllWithdrawClick.setOnClickListener(null);
    btAllWithdrawClick = null;
    btGetCodeClick.setOnClickListener(null);
    btGetCodeClick = null;
    btWithdrawClick.setOnClickListener(null);
    btWithdrawClick = null;
  }
}
