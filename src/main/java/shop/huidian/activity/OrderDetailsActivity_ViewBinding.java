/*
 * Connects OrderDetailsActivity's fields to the views of its layout and routes the order screen's
 * clickable views to the activity's single onViewClicked method. The constructor looks each id up
 * under a root view, casts it to the field's type and stores it on the activity. For clickable
 * views it also remembers the view and sets a debouncing listener. unbind reverses this: it clears
 * the fields, detaches each stored listener and drops the activity, after which a second unbind
 * throws. A binding has to be created after setContentView, since the lookups only see the views
 * present at construction.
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

/**
 * Binds OrderDetailsActivity's views and sends clicks on the back arrow, the copy text, the
 * logistics line, the order buttons and tv_service to onViewClicked. Every id is required.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private OrderDetailsActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivBackClickView;
  private View tvLogisticsInfoClickView;
  private View tvOrderNumCopyClickView;
  private View tvServiceClickView;
  private View btAgainClickView;
  private View btCommentClickView;
  private View btRemindClickView;
  private View btRefundClickView;
  private View btConfirmClickView;
  private View btLookClickView;
  private View btPayClickView;
  private View btCancelClickView;

  /**
   * Uses the window's decor view as the search root, so every id in the content view is reachable.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    // Clickable ids are looked up untyped first, so one View serves the field cast, the click-view
    // slot kept for unbind and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells the views apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener and no click-view slot.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recProduct = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'recProduct'", RecyclerView.class);
    target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // If this or a later required lookup throws, the fields already bound stay set on the activity
    // and the constructor does not return.
    view = Utils.findRequiredView(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo' and method 'onViewClicked'");
    target.tvLogisticsInfo = Utils.castView(view, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    tvLogisticsInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDealTime = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_time, "field 'tvOrderDealTime'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    // Same pattern as the back arrow: the View is found once and reused for the cast, the stored
    // slot and the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy, "field 'tvOrderNumCopy' and method 'onViewClicked'");
    target.tvOrderNumCopy = Utils.castView(view, R.id.tv_order_num_copy, "field 'tvOrderNumCopy'", TextView.class);
    tvOrderNumCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order buttons from bt_again to bt_cancel all share the one handler; the layout must
    // contain each of them even when an order state hides some, because every lookup is required.
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'btAgain' and method 'onViewClicked'");
    target.btAgain = Utils.castView(view, R.id.bt_again, "field 'btAgain'", Button.class);
    btAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comment, "field 'btComment' and method 'onViewClicked'");
    target.btComment = Utils.castView(view, R.id.bt_comment, "field 'btComment'", Button.class);
    btCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_remind, "field 'btRemind' and method 'onViewClicked'");
    target.btRemind = Utils.castView(view, R.id.bt_remind, "field 'btRemind'", Button.class);
    btRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund, "field 'btRefund' and method 'onViewClicked'");
    target.btRefund = Utils.castView(view, R.id.bt_refund, "field 'btRefund'", Button.class);
    btRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look, "field 'btLook' and method 'onViewClicked'");
    target.btLook = Utils.castView(view, R.id.bt_look, "field 'btLook'", Button.class);
    btLookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup order only decides which missing id is reported first when several are absent.
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding must be added in both
    // places.
    target.parentLay = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recProduct = null;
    target.productRec = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvPhoneNum = null;
    target.llOrderStatus = null;
    target.tvTime = null;
    target.tvLogisticsInfo = null;
    target.tvOrderDealTime = null;
    target.tvPlaceOrderTime = null;
    target.tvActualPay = null;
    target.tvCouponPrice = null;
    target.tvVoucherPrice = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvOrderNumCopy = null;
    target.tvCoupon = null;
    target.tvVoucher = null;
    target.tvService = null;
    target.btAgain = null;
    target.btComment = null;
    target.btRemind = null;
    target.btRefund = null;
    target.btConfirm = null;
    target.btLook = null;
    target.btPay = null;
    target.llShopInfo = null;
    target.btCancel = null;

    // Listeners are removed through the stored views, not the activity fields, because those were
    // nulled above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvLogisticsInfoClickView.setOnClickListener(null);
    tvLogisticsInfoClickView = null;
    tvOrderNumCopyClickView.setOnClickListener(null);
    tvOrderNumCopyClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    btAgainClickView.setOnClickListener(null);
    btAgainClickView = null;
    btCommentClickView.setOnClickListener(null);
    btCommentClickView = null;
    btRemindClickView.setOnClickListener(null);
    btRemindClickView = null;
    btRefundClickView.setOnClickListener(null);
    btRefundClickView = null;
    btConfirmClickView.setOnClickListener(null);
    btConfirmClickView = null;
    btLookClickView.setOnClickListener(null);
    btLookClickView = null;
    btPayClickView.setOnClickListener(null);
    btPayClickView = null;
    btCancelClickView.setOnClickListener(null);
    // After this the binding holds neither views nor the activity, and calling unbind again
    // throws.
    btCancelClickView = null;
  }
}
