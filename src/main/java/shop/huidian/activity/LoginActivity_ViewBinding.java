/*
 * Binds LoginActivity's view fields and sends clicks on five of them to onViewClicked. The
 * constructor finds each view by id, casts it to its field type, and for clickable views also
 * keeps the view and sets a debouncing click listener. ivLoginMode and tvLoginModeText are bound
 * without listeners. unbind nulls every field and removes each listener, and may run only once.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners.
   */
  private View ivCloseView;
  private View llLoginView;
  private View ivSelectLoginModeView;
  private View tvDealView;
  private View tvPricateView;

  /**
   * Looks views up from the window's decor view, so the content view must be set first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn.
    View view;
    // findRequiredView fails with a message naming both the field and the click method if the id
    // is absent; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that follows another too closely, then calls the
    // activity's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are display only and get no listener.
    target.ivLoginMode = Utils.findRequiredViewAsType(source, R.id.iv_login_mode, "field 'ivLoginMode'", ImageView.class);
    target.tvLoginModeText = Utils.findRequiredViewAsType(source, R.id.tv_login_mode_text, "field 'tvLoginModeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_login_mode, "field 'ivSelectLoginMode' and method 'onViewClicked'");
    target.ivSelectLoginMode = Utils.castView(view, R.id.iv_select_login_mode, "field 'ivSelectLoginMode'", ImageView.class);
    ivSelectLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    tvDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pricate, "field 'tvPricate' and method 'onViewClicked'");
    target.tvPricate = Utils.castView(view, R.id.tv_pricate, "field 'tvPricate'", TextView.class);
    tvPricateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivLoginMode = null;
    target.tvLoginModeText = null;
    target.llLogin = null;
    target.ivSelectLoginMode = null;
    target.tvDeal = null;
    target.tvPricate = null;

    // Each listener is removed before the view reference is dropped, so the views stop calling
    // into the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    ivSelectLoginModeView.setOnClickListener(null);
    ivSelectLoginModeView = null;
    tvDealView.setOnClickListener(null);
    tvDealView = null;
    tvPricateView.setOnClickListener(null);
    tvPricateView = null;
  }
}
