/*
 * Binds the views of a PersonalCenterActivity's layout to its fields and sends clicks on most of
 * them to one handler, onViewClicked(View). The constructor finds each view by id under a root
 * view, checks its type and stores it on the target. For each clickable view it also keeps the
 * view in a private field and attaches a listener. unbind() undoes this: it nulls every target
 * field, removes every listener and clears the private references. The constructor must run before
 * the fields are used, and unbind() works only once per binding.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;
import shop.huidian.custom.view.BottomTabLay;

/**
 * Holds the target and the 20 clickable views so that unbind() can later detach the listeners it
 * attached.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here marks the binding as already
   * cleared.
   */
  private PersonalCenterActivity target;

  /**
   * Each view7f field keeps one clickable view apart from the target's field for it. unbind()
   * nulls the target's fields first, so these copies are the only way left to reach the views and
   * remove their listeners.
   */
  private View view7f090129;

  private View view7f0902d8;

  private View view7f0902ba;

  private View view7f090134;

  private View view7f0902d5;

  private View view7f090296;

  private View view7f090298;

  private View view7f0902e1;

  private View view7f09027f;

  private View view7f090280;

  private View view7f090297;

  private View view7f09028e;

  private View view7f090155;

  private View view7f0902de;

  private View view7f0902e0;

  private View view7f0902df;

  private View view7f0902dd;

  private View view7f090289;

  private View view7f090158;

  private View view7f09014c;

  /**
   * Searches the window's decor view, so the activity's layout must already be in the window. If
   * any required id is missing, findRequiredView throws and binding stops partway.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because every anonymous listener below captures it. Each lookup throws
   * IllegalStateException when an id is missing or has the wrong view type. The quoted description
   * becomes part of that message, so the failure names the field and, for clickable views, the
   * handler.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // A scratch reference reused by every clickable block. It is found untyped, cast for the
    // target's field, then kept untyped for the private field and the listener.
    View view;
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step;
    // they get no private copy and no listener.
    target.bottomTabLay = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabLay'", BottomTabLay.class);
    // The description names both the field and onViewClicked, so an error message shows what
    // depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    // Keeping the same object here means unbind() can still reach it after target.ivHead is set to
    // null.
    view7f090129 = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity has to tell
    // the clicked view apart, for example by its id. DebouncingOnClickListener filters taps that
    // come in quick succession, so a fast double tap leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_data, "field 'tvRefreshData' and method 'onViewClicked'");
    target.tvRefreshData = Utils.castView(view, R.id.tv_refresh_data, "field 'tvRefreshData'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_total, "field 'tvMoneyTotal' and method 'onViewClicked'");
    target.tvMoneyTotal = Utils.castView(view, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney' and method 'onViewClicked'");
    target.tvMyMoney = Utils.castView(view, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A container that is bound for the activity's use only; clicks on it are not routed here.
    target.llMoneyContent = Utils.findRequiredViewAsType(source, R.id.ll_money_content, "field 'llMoneyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_unit, "field 'tvFansUnit' and method 'onViewClicked'");
    target.tvFansUnit = Utils.castView(view, R.id.tv_fans_unit, "field 'tvFansUnit'", TextView.class);
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = Utils.castView(view, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only, like llMoneyContent; its children tvFansNum, tvFansUnit and tvMyFans (if nested)
    // each have their own listener instead.
    target.llFansContent = Utils.findRequiredViewAsType(source, R.id.ll_fans_content, "field 'llFansContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Found without a type check, so any view type with this id is accepted and the field stays a
    // plain View.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    // The RecyclerView is bound only; its adapter and item clicks are set up elsewhere in the
    // activity.
    target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
    // Cast to RelativeLayout, so the layout must declare this id with that type or a compatible
    // subclass, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.ll_look_all, "field 'llLookAll' and method 'onViewClicked'");
    target.llLookAll = Utils.castView(view, R.id.ll_look_all, "field 'llLookAll'", RelativeLayout.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods' and method 'onViewClicked'");
    target.tvWaitSendGoods = Utils.castView(view, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receiving, "field 'tvWaitReceiving' and method 'onViewClicked'");
    target.tvWaitReceiving = Utils.castView(view, R.id.tv_wait_receiving, "field 'tvWaitReceiving'", TextView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment, "field 'tvWaitComment' and method 'onViewClicked'");
    target.tvWaitComment = Utils.castView(view, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login text takes part in the shared handler like the rest; the same debouncing applies.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both are bound without listeners, so they can be read or changed but their clicks go nowhere
    // through this binding.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    // llMoney and llFans also call onViewClicked. A tap on one of them and a tap on a text view
    // inside it (if nested) reach the handler with different views.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reads the target into a local before clearing it. A second call finds null and throws
   * IllegalStateException with a clear message, instead of failing later on fields that are
   * already null.
   */
  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a binding that throws midway still counts as cleared.
    this.target = null;

    // Nulls all 28 bound fields, the 20 clickable and 8 bound-only views, so the activity no
    // longer holds the view tree through them.
    target.bottomTabLay = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvRefreshData = null;
    target.ivSetting = null;
    target.tvUnit = null;
    target.tvMoneyTotal = null;
    target.tvMyMoney = null;
    target.llMoneyContent = null;
    target.tvWithdraw = null;
    target.tvFansNum = null;
    target.tvFansUnit = null;
    target.tvMyFans = null;
    target.llFansContent = null;
    target.tvLook = null;
    target.viewPager = null;
    target.viewIndicator = null;
    target.productRec = null;
    target.llLookAll = null;
    target.tvWaitPay = null;
    target.tvWaitSendGoods = null;
    target.tvWaitReceiving = null;
    target.tvWaitComment = null;
    target.tvLogin = null;
    target.llHead = null;
    target.llUserInfo = null;
    target.llMoney = null;
    target.llFans = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target. Each view then drops its private reference, so the binding holds no
    // views either.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    // The last of the 20 pairs; a clickable view added to the constructor needs a matching field
    // and pair here, or its listener stays attached.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
