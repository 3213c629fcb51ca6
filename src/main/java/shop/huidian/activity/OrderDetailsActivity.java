/*
 * Order details screen. It loads one order using the intent's "orderId" extra and shows its items,
 * amounts, recipient and status-specific buttons, with a paged grid of suggested products below.
 * initView sends two presenter requests, and the replies come back through the OrderDetailView
 * callbacks. Cancel and confirm end with a reload of the detail, which redraws the whole screen.
 * The click handlers read orderDetailBean, which is null until the first detail reply arrives.
 * Payment goes from the presenter to setPayResult and then to WeChat. The outcome comes back as an
 * EventBus MessageEvent, which is why the activity registers with EventBus for its whole lifetime.
 */
package shop.huidian.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.huidian.R;
import shop.huidian.adapter.OrderDetailAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CancelOrderBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderDetailContract;
import shop.huidian.custom.view.CancelOrderDialog;
import shop.huidian.custom.view.GiveUpDialog;
import shop.huidian.model.OrderDetailModel;
import shop.huidian.presenter.OrderDetailPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.DeviceUtils;
import shop.huidian.utils.ToastUtils;
import shop.huidian.wxapi.WXUtils;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailPresenter, OrderDetailModel> implements OrderDetailContract.OrderDetailView, OnItemClickListener, OnLoadMoreListener {

    /**
     * ButterKnife fills these from activity_order_detail. parentLay is also handed to the grid
     * adapter.
     */
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_product)
    RecyclerView recProduct;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_order_deal_time)
    TextView tvOrderDealTime;
    @BindView(R.id.tv_place_order_time)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_order_num_copy)
    TextView tvOrderNumCopy;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.bt_again)
    Button btAgain;
    @BindView(R.id.bt_comment)
    Button btComment;
    @BindView(R.id.bt_remind)
    Button btRemind;
    @BindView(R.id.bt_refund)
    Button btRefund;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_look)
    Button btLook;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    /**
     * Comes from the intent, defaulting to 0 if the extra is absent. It is reused for every reload
     * of the detail.
     */
    private int orderId;
    /**
     * Page size for the suggestion requests. likeCurrent is the 1-based page that onLoadMore
     * advances.
     */
    private int size = 10;
    private int likeCurrent = 1;
    private ProductGirdAdapter productGirdAdapter;
    /**
     * Null until setOrderDetailData runs. Every button branch except back and copy dereferences
     * it.
     */
    private OrderDetailBean.DataBean orderDetailBean;
    private ProductListBean.DataBean likeDataBean;
    /**
     * Kept so that the "continue paying" choice in the cancel-payment dialog can restart WeChat
     * pay without a new pay request.
     */
    private PayResultBean payResult;
    /**
     * Held so that onError and setCancelOrder can dismiss the dialog opened last.
     */
    private CancelOrderDialog cancelOrderDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Registered before any request so payment results can reach getMessageEvent. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        orderId = getIntent().getIntExtra("orderId", 0);
        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        // The load-more module calls onLoadMore when the grid is scrolled to its end.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // setOrderDetailData handles the reply and fills orderDetailBean.
        mPresenter.requestOrderDetailDate(orderId);
        // Asks for the first page of suggestions: page 1, 10 per page.
        mPresenter.requestYouLike(likeCurrent, size);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    /**
     * One handler serves all the listed ids. Both extras maps are created fresh on each click, so
     * no data carries over between clicks.
     */
    @OnClick({R.id.iv_back, R.id.tv_order_num_copy, R.id.bt_again, R.id.bt_comment, R.id.bt_remind, R.id.bt_refund, R.id.bt_confirm,
            R.id.bt_look, R.id.bt_pay, R.id.bt_cancel, R.id.tv_logistics_info, R.id.tv_service})
    public void onViewClicked(View view) {
        Map<String, String> maps = new HashMap<>();
        Map<String, Integer> intMaps = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_num_copy:
                // Copies tvOrderTime, which setOrderDetailData fills with the label followed by
                // the order number, so the copied text includes that label.
                DeviceUtils.copyText(this, tvOrderTime.getText().toString());
                break;
            case R.id.bt_again:
                // Uses only the first order item, so the order must have at least one item.
                intMaps.put("prodId", orderDetailBean.getOrderItems().get(0).getProdId());
                ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, intMaps);
                break;
            case R.id.bt_comment:
                maps.put("orderId", String.valueOf(orderDetailBean.getOrderId()));
                maps.put("productImage", orderDetailBean.getOrderItems().get(0).getProdPic());
                maps.put("productSkuName", orderDetailBean.getOrderItems().get(0).getSkuName());
                maps.put("productName", orderDetailBean.getOrderItems().get(0).getProdName());
                ActivityUtils.startActivityWithStringData(this, CommentActivity.class, maps);
                break;
            case R.id.bt_pay:
                // Builds a pay request holding just this order. The request total uses getTotal,
                // while the single list entry uses getActualTotal.
                PayOrderBean payOrderBean = new PayOrderBean();
                payOrderBean.setAddrOrderId(orderDetailBean.getAddrOrderId());
                payOrderBean.setOrderTotal(orderDetailBean.getTotal());
                payOrderBean.setIsConfirm(0);
                payOrderBean.setPayType(3);
                List<PayOrderBean.OrderListBean> orderListBeans = new ArrayList<>();
                PayOrderBean.OrderListBean orderListBean = new PayOrderBean.OrderListBean();
                orderListBean.setOrderId(orderDetailBean.getOrderId());
                orderListBean.setOrderNumber(orderDetailBean.getOrderNumber());
                orderListBean.setTotal(orderDetailBean.getActualTotal());
                orderListBean.setRemarks(orderDetailBean.getRemarks());
                orderListBeans.add(orderListBean);
                payOrderBean.setOrderList(orderListBeans);
                // The reply arrives in setPayResult, which starts WeChat pay.
                mPresenter.requestPayOrder(payOrderBean);
                break;
            case R.id.bt_confirm:
                // On success, setConfirm reloads the detail so the screen shows the new status.
                mPresenter.requestConfirm(orderDetailBean.getOrderId());
                break;
            // Refund and cancel open the same reason dialog and both end in requestCancelOrder.
            case R.id.bt_refund:
            case R.id.bt_cancel:
                showCancelDialog();
                break;

            case R.id.bt_look:
            case R.id.tv_logistics_info:
                // The logistics screen gets every extra as a string, so the numeric orderId is
                // converted first.
                maps.put("orderId", String.valueOf(orderDetailBean.getOrderId()));
                maps.put("orderNumber", orderDetailBean.getOrderNumber());
                maps.put("address", orderDetailBean.getAddr());
                maps.put("productImage", orderDetailBean.getOrderItems().get(0).getProdPic());
                ActivityUtils.startActivityWithStringData(this,LogisticsInfoActivity.class,maps);
                break;

        }
    }


    /**
     * Creates a new dialog on every call and replaces the field. Either setCancelOrder or onError
     * later dismisses it.
     */
    private void showCancelDialog() {
        cancelOrderDialog = new CancelOrderDialog(this);
        cancelOrderDialog.setPositiveButtonClickListener(new CancelOrderDialog.OnClickSelectListener() {
            @Override
            public void getSelectCancelBean(CancelOrderBean bean) {
                // With no bean or no chosen content, no cancel request is sent.
                if (bean != null && bean.getContent() != null) {
                    mPresenter.requestCancelOrder(orderDetailBean.getOrderId(), bean.getContent());
                }
            }
        });
        cancelOrderDialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        cancelOrderDialog.show();
    }


    @Override
    public void setOrderDetailData(OrderDetailBean bean) {
        // This runs on every detail load, including the reloads after cancel and confirm.
        orderDetailBean = bean.getData();
        // A new adapter and layout manager are set on each load, so a reload replaces the item
        // list instead of adding to it.
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(bean.getData().getOrderItems());
        recProduct.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
        recProduct.setAdapter(orderDetailAdapter);
        tvOrderTime.setText("订单编号：" + bean.getData().getOrderNumber());
        tvPlaceOrderTime.setText("下单时间：" + bean.getData().getCreateTime());
        tvActualPay.setText("￥" + bean.getData().getActualTotal());
        // reduceType picks the row that shows the reduction. For example, type 1 with amount 5
        // shows "无优惠" for the coupon and "￥5" for the voucher. Any type other than -1, 0 or 1
        // leaves both texts unchanged.
        if (bean.getData().getReduceType() == -1) {
            tvCouponPrice.setText("无优惠");
            tvVoucherPrice.setText("无优惠");
        } else if (bean.getData().getReduceType() == 0) {
            tvCouponPrice.setText("￥" + bean.getData().getReduceAmount());
            tvVoucherPrice.setText("无优惠");
        } else if (bean.getData().getReduceType() == 1) {
            tvCouponPrice.setText("无优惠");
            tvVoucherPrice.setText("￥" + bean.getData().getReduceAmount());
        }
        tvShopName.setText(bean.getData().getReceiver());
        tvPhoneNum.setText(bean.getData().getMobile());
        tvAddress.setText(bean.getData().getAddr());

        // 订单状态 1:待付款 2:待发货 3:待收货 4:待评价 5:已完成 6:交易关闭
        switch (bean.getData().getOrderStatus()) {
            case 1:
                btPay.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.VISIBLE);
                tvTitle.setText("待付款");
                tvLogisticsInfo.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                btAgain.setVisibility(View.GONE);
                btComment.setVisibility(View.GONE);
                btRefund.setVisibility(View.GONE);
                btRemind.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                btLook.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("待发货");
                btRemind.setVisibility(View.VISIBLE);
                btRefund.setVisibility(View.VISIBLE);
                btAgain.setVisibility(View.GONE);
                btComment.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                btLook.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);

                // Shows the pay time in the deal-time view without changing that view's
                // visibility.
                tvOrderDealTime.setText(bean.getData().getPayTime());
                break;
            case 3:
                tvTitle.setText("待收货");
                btConfirm.setVisibility(View.VISIBLE);
                btRefund.setVisibility(View.VISIBLE);
                tvVoucherPrice.setVisibility(View.VISIBLE);
                btAgain.setVisibility(View.GONE);
                btComment.setVisibility(View.GONE);
                btRemind.setVisibility(View.GONE);
                btLook.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);

                // Only status 3 asks for logistics. setLogisticsInfoData then shows btLook and
                // tvLogisticsInfo.
                mPresenter.requestLogisticsInfo(orderDetailBean.getOrderId());
                break;
            case 4:
                tvTitle.setText("待评价");
                btRefund.setVisibility(View.VISIBLE);
                btAgain.setVisibility(View.VISIBLE);
                btComment.setVisibility(View.VISIBLE);
                btRemind.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                btLook.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);
                break;
            case 5:
                tvTitle.setText("已完成");
                break;
            case 6:
                tvTitle.setText("交易关闭");
                btAgain.setVisibility(View.VISIBLE);
                btComment.setVisibility(View.GONE);
                btRefund.setVisibility(View.GONE);
                btRemind.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                btLook.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Handles a failure from any request. It shows the server's message and closes the cancel
     * dialog if one was ever opened.
     */
    @Override
    public void onError(BaseBean bean) {
        ToastUtils.show(bean.getMsg());
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
    }

    @Override
    public void setProductYouLike(ProductListBean bean) {
        // Stored so that onLoadMore can compare the next page number with the total page count.
        likeDataBean = bean.getData();
        // addData appends, and loadMoreEnd follows the last page.
        productGirdAdapter.addData(bean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        // With a single page of results, likeCurrent 1 already equals pages 1, so loading ends
        // after the first reply.
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setCancelOrder(BaseBean bean) {
        // Reloads the order so the title and buttons reflect the cancellation.
        mPresenter.requestOrderDetailDate(orderId);
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> intMaps = new HashMap<>();
        // position indexes the adapter's data, which holds every page loaded so far in order.
        intMaps.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, intMaps);
    }

    @Override
    public void onLoadMore() {
        // likeCurrent starts at 1 and is incremented before the check, so the first load-more asks
        // for page 2. With getPages 3, pages 2–3 are requested, then 4 stops. likeDataBean must
        // already be set by setProductYouLike.
        likeCurrent++;
        if (likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }

    @Override
    public void setPayResult(PayResultBean payResult) {
        // Saved before paying so that a retry after the user cancels can reuse it.
        this.payResult = payResult;
        wxPay(payResult);
    }

    @Override
    public void setLogisticsInfoData(LogisticsInfoBean bean) {
        // Shows both logistics entry points, even when the reply has no trace entries yet.
        btLook.setVisibility(View.VISIBLE);
        tvLogisticsInfo.setVisibility(View.VISIBLE);
        // Only the first trace entry's text is shown; a reply with none yet shows no text.
        if (!bean.getData().getData().isEmpty()) {
            tvLogisticsInfo.setText(bean.getData().getData().get(0).getContext());
        }
    }

    @Override
    public void setConfirm(BaseBean bean) {
        // Reloads the order so the screen moves to the next status.
        mPresenter.requestOrderDetailDate(orderId);
    }

    /**
     * Copies the WeChat order fields from the pay reply into the builder. The signature is the
     * server-supplied paySign.
     */
    private void wxPay(PayResultBean result) {
        WXUtils.WXPayBuilder builder = new WXUtils.WXPayBuilder();
        builder.setAppId(result.getData().getWxPayMpOrderResult().getAppId());
        builder.setPartnerId(result.getData().getWxPayMpOrderResult().getPartnerId());
        builder.setPrepayId(result.getData().getWxPayMpOrderResult().getPrepayId());
        builder.setPackageValue(result.getData().getWxPayMpOrderResult().getPackageValue());
        builder.setNonceStr(result.getData().getWxPayMpOrderResult().getNonceStr());
        builder.setTimeStamp(result.getData().getWxPayMpOrderResult().getTimeStamp());
        builder.setSign(result.getData().getWxPayMpOrderResult().getPaySign());
        builder.build().toWXPayNotSign(this);
    }

    /**
     * Runs on the main thread because it shows dialogs and may finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        // errCode -2 is the WeChat SDK's user-cancel code. It offers a retry instead of leaving
        // the page.
        // Only the screen that started the pay acts on its answer.
        if (event != null && event.getBaseResp() != null && WXUtils.isPayer(this)) {
            switch (event.getBaseResp().errCode) {
                case -2:
                    GiveUpDialog dialog = new GiveUpDialog(OrderDetailsActivity.this, "订单已生成，确定放弃付款吗？？", "喜欢的宝贝可能会被抢空哦~", "继续支付", "我再看看");
                    dialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Continuing reuses the stored payResult, so the same prepay data is
                            // sent again without a new server request.
                            wxPay(payResult);
                        }
                    });
                    dialog.show();
                    break;
                // These failure codes keep the page open and show nothing.
                case -5://不支持
                case -4://认证失败
                case -3://失败
                case -1://错误
                    break;
                // Success, and any code not listed above, closes the screen.
                case 0://成功
                default:
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
