/*
 * Binds TextActivity's six view fields and sends clicks on five views to its onViewClicked method.
 * Each click goes through DebouncingOnClickListener, which filters out rapid repeated clicks.
 * iv_back is both a field and a click target. disagree, agree, service_head and privacy_head get
 * only a listener and no field. The clicked views are kept in fields so that unbind can remove
 * their listeners. unbind clears the activity's fields, detaches every listener and throws if it
 * is called twice.
 */
package shop.huidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  /**
   * Kept only so unbind can reach these views and remove their listeners.
   */
  private View ivBackClick;
  private View disagreeClick;
  private View agreeClick;
  private View serviceHeadClick;
  private View privacyHeadClick;

  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they keep that reference even after
   * this.target is cleared.
   */
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so the same view serves both as the ivBack field and as a
    // click target; a missing id or wrong type throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wecContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'wecContent'", WebView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.bottomDivider2 = Utils.findRequiredView(source, R.id.bottom_divider2, "field 'bottomDivider2'");
    target.askAgreeLay = Utils.findRequiredViewAsType(source, R.id.agree_lay, "field 'askAgreeLay'", LinearLayout.class);
    // Only the view's click is wanted, so no cast and no activity field, just the stored reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.disagree, "method 'onViewClicked'");
    disagreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_head, "method 'onViewClicked'");
    serviceHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_head, "method 'onViewClicked'");
    privacyHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wecContent = null;
    target.bottomDivider = null;
    target.bottomDivider2 = null;
    target.askAgreeLay = null;

    // The listeners hold their own reference to the activity, so clearing this.target alone would
    // not release it; removing them does.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    disagreeClick.setOnClickListener(null);
    disagreeClick = null;
    agreeClick.setOnClickListener(null);
    agreeClick = null;
    serviceHeadClick.setOnClickListener(null);
    serviceHeadClick = null;
    privacyHeadClick.setOnClickListener(null);
    privacyHeadClick = null;
  }
}
