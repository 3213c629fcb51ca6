/*
 * Binds the views of the personal-center fragment's layout to fields on the fragment and sends
 * every click on those views to the fragment's onViewClicked method, using ButterKnife. The
 * constructor looks up each required view by id in the given root view, casts it to its field's
 * type and stores it on the fragment. For clickable views it also keeps its own reference and
 * attaches a debouncing listener. unbind undoes both steps once: it nulls the fragment's fields
 * and detaches every listener, and a second call throws.
 */
package shop.huidian.fragment;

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

/**
 * One instance belongs to one fragment's view tree: it is created with the inflated root and must
 * be unbound before that tree is dropped, so the fragment is not held by listeners left on old
 * views.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private PersonalCenterFragment target;

  /**
   * These twenty references mirror the clickable fields on the fragment so that unbind can still
   * reach each view to clear its listener after the fragment's own fields have been nulled.
   */
  private View ivHeadView;
  private View tvUserNameView;
  private View tvRefreshDataView;
  private View ivSettingView;
  private View tvUnitView;
  private View tvMoneyTotalView;
  private View tvMyMoneyView;
  private View tvWithdrawView;
  private View tvFansNumView;
  private View tvFansUnitView;
  private View tvMyFansView;
  private View tvLookView;
  private View llLookAllView;
  private View tvWaitPayView;
  private View tvWaitSendGoodsView;
  private View tvWaitReceivingView;
  private View tvWaitCommentView;
  private View tvLoginView;
  private View llMoneyView;
  private View llFansView;

  /**
   * source must already contain every id looked up below. If one is missing or has the wrong type,
   * ButterKnife throws part-way through, and the fields and listeners assigned before that point
   * stay in place.
   */
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    // Views that are only read and never clicked are fetched and cast in one call and get no
    // listener.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    // Reused for each clickable view: it is found untyped first so that one reference can serve
    // the typed fragment field, the local copy and the listener.
    View view;
    // The description string is only used in ButterKnife's error message when the id is absent,
    // naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView, so a layout that declares a
    // different class for this id fails here rather than at first use.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    // Must be stored before view is reassigned on the next lookup, otherwise unbind would have no
    // way to clear this listener.
    ivHeadView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice for the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty clickable views share this one handler, so onViewClicked has to tell them
        // apart by the id of v; adding a clickable view here without a matching branch there
        // leaves its clicks with no effect.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_data, "field 'tvRefreshData' and method 'onViewClicked'");
    target.tvRefreshData = Utils.castView(view, R.id.tv_refresh_data, "field 'tvRefreshData'", TextView.class);
    tvRefreshDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_total, "field 'tvMoneyTotal' and method 'onViewClicked'");
    target.tvMoneyTotal = Utils.castView(view, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    tvMoneyTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney' and method 'onViewClicked'");
    target.tvMyMoney = Utils.castView(view, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    tvMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a container: it is bound as a LinearLayout but gets no click listener, unlike the money
    // views around it.
    target.llMoneyContent = Utils.findRequiredViewAsType(source, R.id.ll_money_content, "field 'llMoneyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    tvFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_unit, "field 'tvFansUnit' and method 'onViewClicked'");
    target.tvFansUnit = Utils.castView(view, R.id.tv_fans_unit, "field 'tvFansUnit'", TextView.class);
    tvFansUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = Utils.castView(view, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    tvMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFansContent = Utils.findRequiredViewAsType(source, R.id.ll_fans_content, "field 'llFansContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager, the indicator and the product list are bound for the fragment to fill and are not
    // wired for clicks here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Kept as a plain View with no type check, so any view class with this id is accepted.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_all, "field 'llLookAll' and method 'onViewClicked'");
    // Unlike the other ll-prefixed fields, this one is cast to RelativeLayout; the layout must
    // declare that class for this id or the cast fails.
    target.llLookAll = Utils.castView(view, R.id.ll_look_all, "field 'llLookAll'", RelativeLayout.class);
    llLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods' and method 'onViewClicked'");
    target.tvWaitSendGoods = Utils.castView(view, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods'", TextView.class);
    tvWaitSendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receiving, "field 'tvWaitReceiving' and method 'onViewClicked'");
    target.tvWaitReceiving = Utils.castView(view, R.id.tv_wait_receiving, "field 'tvWaitReceiving'", TextView.class);
    tvWaitReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment, "field 'tvWaitComment' and method 'onViewClicked'");
    target.tvWaitComment = Utils.castView(view, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
    tvWaitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login view is bound like any other clickable view; whether it is shown is left to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two user-area containers are only read by the fragment and get no listeners.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    // The two outer money and fans rows are clickable as well as the text views inside them, so a
    // tap may reach onViewClicked with either the row's id or an inner view's id.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding: if the constructor gets this far, every field and all twenty listeners are in
    // place.
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the guard above holds even if a later step in this method throws.
    this.target = null;

    // Nulling all twenty-eight fragment fields lets the old views be collected while the fragment
    // object lives on.
    target.parentLay = null;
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

    // Each listener is an inner object that holds this binding and the fragment, so removing it
    // breaks the chain from the old view back to the fragment; the local reference is then dropped
    // as well.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvRefreshDataView.setOnClickListener(null);
    tvRefreshDataView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvMoneyTotalView.setOnClickListener(null);
    tvMoneyTotalView = null;
    tvMyMoneyView.setOnClickListener(null);
    tvMyMoneyView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvFansNumView.setOnClickListener(null);
    tvFansNumView = null;
    tvFansUnitView.setOnClickListener(null);
    tvFansUnitView = null;
    tvMyFansView.setOnClickListener(null);
    tvMyFansView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    llLookAllView.setOnClickListener(null);
    llLookAllView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvWaitSendGoodsView.setOnClickListener(null);
    tvWaitSendGoodsView = null;
    tvWaitReceivingView.setOnClickListener(null);
    tvWaitReceivingView = null;
    tvWaitCommentView.setOnClickListener(null);
    tvWaitCommentView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    // The last of the twenty clickable views; any view added to the constructor also needs a
    // matching clear-and-null pair here.
    llFansView.setOnClickListener(null);
    llFansView = null;
  }
}
