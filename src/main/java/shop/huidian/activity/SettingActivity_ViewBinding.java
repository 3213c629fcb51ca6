/*
 * ButterKnife binding for the settings screen. It looks up every annotated view as required,
 * stores it in the activity's fields, and wires each clickable one to the activity's single
 * onViewClicked handler through a debouncing listener. The clicked view is passed on, and
 * onViewClicked tells the rows apart by id. Each clickable view is also kept in a field here so
 * unbind() can detach its listener. unbind() only works once: it nulls the target first, clears
 * the activity fields, then detaches and drops the listeners.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity fields are nulled separately.
   */
  private View ivBackView;

  private View llVersionView;

  private View llFeedbackView;

  private View llAboutAppView;

  private View privacyLayView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding from the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup plus castView: a missing view or one of the wrong class fails here, at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener, shared in ButterKnife, drops further clicks until the current one
    // has been handled, so a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click binding, so it is only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_app, "field 'llAboutApp' and method 'onViewClicked'");
    target.llAboutApp = Utils.castView(view, R.id.ll_about_app, "field 'llAboutApp'", LinearLayout.class);
    llAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_lay, "field 'privacyLay' and method 'onViewClicked'");
    target.privacyLay = Utils.castView(view, R.id.ll_privacy_lay, "field 'privacyLay'", LinearLayout.class);
    privacyLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout is bound last, but its order among the others has no effect, since each listener just
    // forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // target is nulled before any clearing, so a repeat call throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llVersion = null;
    target.llFeedback = null;
    target.llAboutApp = null;
    target.privacyLay = null;
    target.tvLogout = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutAppView.setOnClickListener(null);
    llAboutAppView = null;
    privacyLayView.setOnClickListener(null);
    privacyLayView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
