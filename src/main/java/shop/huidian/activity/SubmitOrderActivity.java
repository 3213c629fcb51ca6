/*
 * Shows the order-confirmation screen for a CreateOrderBean that arrives in the intent, either as
 * a serialized bundle object or as a JSON string. It flattens that order into header and item rows
 * for a RecyclerView and keeps productTotalPrice, the amount left to pay after coupon and balance.
 * Count taps go to the presenter, and setProductNum recomputes that amount when the reply comes
 * back; the loadings counter blocks new taps until then. Submit groups the item rows into one
 * PayOrderBean entry per order, and setPayResult starts payment through WXUtils. Payment results
 * and addresses picked on the address page come back through EventBus, which is registered in
 * initView and unregistered in onDestroy.
 */
package shop.huidian.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.huidian.R;
import shop.huidian.adapter.SubmitOrderAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.SubmitOrderBean;
import shop.huidian.contract.SubmitOrderContract;
import shop.huidian.custom.view.GiveUpPayDialog;
import shop.huidian.custom.view.ProductPriceDetailPopup;
import shop.huidian.model.SubmitOrderModel;
import shop.huidian.presenter.SubmitOrderPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;
import shop.huidian.wxapi.WXUtils;

/**
 * The screen's presenter talks back through the SubmitOrderView callbacks, and the adapter reports
 * taps on the count buttons through onItemChildClick.
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderModel> implements SubmitOrderContract.SubmitOrderView,OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_voucher_tip)
    TextView tvVoucherTip;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rec_order)
    RecyclerView recOrder;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_bottom_product_price_total)
    TextView tvBottomProductPriceTotal;
    @BindView(R.id.ll_user_address)
    LinearLayout llUserAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the totals, coupon and balance for the whole screen; setProductNum overwrites its
     * order total after each count change.
     */
    private CreateOrderBean.DataBean orderBean;

    /**
     * Can go negative when coupon and balance exceed the total; the bottom bar then shows "0.0",
     * but the field keeps the signed value and submit sends it as the order total.
     */
    private double productTotalPrice;
    /**
     * Zero means no address, and submit stops with a toast; set from the order at start and from
     * an address chosen on the address page.
     */
    private long addressId;

    private SubmitOrderAdapter submitOrderAdapter;
    /**
     * Handed to the adapter; onItemChildClick reads rows from this list by adapter position, while
     * setProductNum and submit read adapter.getData().
     */
    private List<SubmitOrderBean> submitOrderBeans;

    /**
     * Shown address; setAddressList and getMessageEvent both assign it.
     */
    private AddressListBean.DataBean addressDataBean;
    /**
     * Row and direction of the last count request, read back when setProductNum answers. No
     * other tap is taken before the reply.
     */
    private int updatePosition;
    private boolean isAddOrSub;
    /**
     * Kept so that the retry button in the give-up dialog can start the same payment again.
     */
    private PayResultBean payResultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView() {
        // Must stay paired with the unregister in onDestroy; getMessageEvent gets both address
        // picks and pay results through this registration.
        EventBus.getDefault().register(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        tvTitle.setText("提交订单");
        //判断从哪个界面跳转过来的，购物车或者商品详情
        if (!getIntent().getBooleanExtra("isFromCart", false)) {
            Bundle bundle = getIntent().getBundleExtra("entity");
            orderBean = (CreateOrderBean.DataBean) bundle.getSerializable("bundleObj");
        } else {
            String json = getIntent().getStringExtra("json");
            CreateOrderBean createOrderBean = JsonUtil.jsonToBean(json, CreateOrderBean.class);
            orderBean = createOrderBean.getData();
        }
        //设置地址
        if (!TextUtils.isEmpty(orderBean.getReceiver())){
            tvSelectAddress.setVisibility(View.GONE);
            llUserAddress.setVisibility(View.VISIBLE);
        }
        //优惠券
        if (orderBean.getCouponVo() != null) {
            // The box starts checked so that it agrees with the coupon subtracted below. The
            // listener is attached after setChecked, so this first check changes no amount.
            checkbox.setEnabled(true);
            checkbox.setChecked(true);
            tvCouponPrice.setText("可使用" + orderBean.getCouponVo().getFaceValue());
            // Unchecked, the coupon comes off what is left to pay no more; checked, it does again.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: total 100, coupon 10, balance 5 gives 85; unchecking adds 10 back
                    // for 95, and checking again gives 85. Only the display is clamped at zero, so
                    // toggling stays reversible.
                    productTotalPrice = productTotalPrice + (isChecked ? -1 : 1) * orderBean.getCouponVo().getFaceValue();
                    tvBottomProductPriceTotal.setText(productTotalPrice < 0 ? "0.0" : new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(productTotalPrice));
                }
            });
        } else {
            checkbox.setEnabled(false);
        }
        tvVoucherPrice.setText(String.valueOf(orderBean.getBalance()));
        tvUserInfo.setText(orderBean.getReceiver() + " " + orderBean.getMobile());
        tvAddress.setText(orderBean.getAddr());
        recOrder.setLayoutManager(new LinearLayoutManager(this));

        //商品信息
        submitOrderBeans = new ArrayList<>();
        // Each order becomes one header row followed by its item rows. Every item copies its
        // order's id and number, which submit later uses to regroup the items.
        for (CreateOrderBean.DataBean.OrderVoListBean orderVoListBean : orderBean.getOrderVoList()) {
            SubmitOrderBean submitOrderBeanHeader = new SubmitOrderBean(true, orderVoListBean);
            submitOrderBeans.add(submitOrderBeanHeader);
            for (CreateOrderBean.DataBean.OrderVoListBean.OrderItemsBean orderItemsBean : orderVoListBean.getOrderItems()) {
                SubmitOrderBean.OrderItemsBean itemsBean = new SubmitOrderBean.OrderItemsBean();
                itemsBean.setOrderItemId(orderItemsBean.getOrderItemId());
                itemsBean.setProdCount(orderItemsBean.getProdCount());
                itemsBean.setProdId(orderItemsBean.getProdId());
                itemsBean.setProdName(orderItemsBean.getProdName());
                itemsBean.setProdPic(orderItemsBean.getProdPic());
                itemsBean.setProdPrice(orderItemsBean.getProdPrice());
                itemsBean.setProperties(orderItemsBean.getProperties());
                itemsBean.setSkuId(orderItemsBean.getSkuId());
                itemsBean.setSkuName(orderItemsBean.getSkuName());
                itemsBean.setSubtotal(orderItemsBean.getSubtotal());
                itemsBean.setOrderId(orderVoListBean.getOrderId());
                itemsBean.setOrderNumber(orderVoListBean.getOrderNumber());
                submitOrderBeans.add(new SubmitOrderBean(itemsBean));
            }


        }
        submitOrderAdapter = new SubmitOrderAdapter(submitOrderBeans);
        // Only the minus and plus views of a row report child clicks to onItemChildClick.
        submitOrderAdapter.addChildClickViewIds(R.id.tv_num_sub,R.id.tv_num_add);
        submitOrderAdapter.setOnItemChildClickListener(this);
        recOrder.setAdapter(submitOrderAdapter);


        // What is left to pay after the coupon and balance, as setProductNum sets it.
        productTotalPrice = orderBean.getOrderTotal() - (orderBean.getCouponVo() != null ? orderBean.getCouponVo().getFaceValue() : 0) - orderBean.getBalance();

        addressId = orderBean.getAddrOrderId();

        // The first display is unformatted (85.0), while setProductNum and the checkbox later use
        // two decimals (85.00).
        if (productTotalPrice < 0) {
            tvBottomProductPriceTotal.setText("0.0");
        } else {
            tvBottomProductPriceTotal.setText(String.valueOf(productTotalPrice));
        }

    }


    @OnClick({R.id.iv_back, R.id.ll_select_address, R.id.iv_question, R.id.ll_price_detail, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_address://跳转到地址管理页
                // The address page opens in submit-order mode. The address chosen there returns as
                // a MessageEvent to getMessageEvent, not as an activity result.
                Map<String, Integer> map = new HashMap<>();
                map.put("isSubmitOrder", 1);
                ActivityUtils.startActivityWithIntData(SubmitOrderActivity.this, AddressManageActivity.class, map);
                break;
            case R.id.ll_price_detail:
                // Popup arguments in order: order total, coupon, balance, coupon + balance, and
                // the bottom bar's total.
                ProductPriceDetailPopup productPriceDetailPopup = new ProductPriceDetailPopup(SubmitOrderActivity.this, String.valueOf(orderBean.getOrderTotal()), String.valueOf(orderBean.getCouponVo() != null && checkbox.isChecked() ? orderBean.getCouponVo().getFaceValue() : 0), String.valueOf(orderBean.getBalance()), String.valueOf((orderBean.getCouponVo() != null && checkbox.isChecked() ? orderBean.getCouponVo().getFaceValue() : 0) + orderBean.getBalance()), tvBottomProductPriceTotal.getText().toString());
                productPriceDetailPopup.showPopupWindow();
                productPriceDetailPopup.showAtLocation(llBottom, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.bt_submit://提交订单
                if (addressId == 0) {
                    ToastUtils.show("请添加收获地址");
                    return;
                }
                PayOrderBean payOrderBean = new PayOrderBean();
                payOrderBean.setAddrOrderId(addressId);
                // The remaining amount after coupon and balance, not the raw order total, goes to
                // the server.
                payOrderBean.setOrderTotal(productTotalPrice);
                payOrderBean.setIsConfirm(1);
                payOrderBean.setPayType(3);
                List<PayOrderBean.OrderListBean> orderListBeans = new ArrayList<>();
                // Header rows are skipped. Item rows follow their order's header, so an order's
                // items come together: each order gets one entry, whose total is the sum of its
                // items' subtotals and whose remarks join theirs. parseLong needs orderId to be a
                // numeric string.
                for (SubmitOrderBean submitOrderBean : submitOrderAdapter.getData()) {
                    if (!submitOrderBean.isHeader()){
                        long orderId = Long.parseLong(submitOrderBean.getOrderItems().getOrderId());
                        String remarks = submitOrderBean.getOrderItems().getRemake();
                        // Example: rows H(7), A(7, subtotal 20, remark "x"), B(7, 30, "y"), H(8),
                        // C(8, 15, "") give order 7 with total 50 and remarks "x y", and order 8
                        // with total 15.
                        PayOrderBean.OrderListBean orderListBean = orderListBeans.isEmpty() ? null : orderListBeans.get(orderListBeans.size() - 1);
                        if (orderListBean == null || orderListBean.getOrderId() != orderId) {
                            orderListBean = new PayOrderBean.OrderListBean();
                            orderListBean.setOrderId(orderId);
                            orderListBean.setOrderNumber(submitOrderBean.getOrderItems().getOrderNumber());
                            orderListBean.setRemarks(remarks);
                            orderListBeans.add(orderListBean);
                        } else if (!TextUtils.isEmpty(remarks)) {
                            orderListBean.setRemarks(TextUtils.isEmpty(orderListBean.getRemarks()) ? remarks : orderListBean.getRemarks() + " " + remarks);
                        }
                        orderListBean.setTotal(orderListBean.getTotal() + submitOrderBean.getOrderItems().getSubtotal());
                    }
                }
                payOrderBean.setOrderList(orderListBeans);
                // The presenter's answer arrives at setPayResult.
                mPresenter.requestPayOrder(payOrderBean);
                break;
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading form a counter of requests not yet answered;
        // onItemChildClick reads it.
        loadings++;
    }

    @Override
    public void hideLoading() {
        loadings--;
    }

    // Requests not yet answered. A count tap waits until none is left, so each answer updates the
    // row and direction of its own tap.
    private int loadings;

    /**
     * Errors change nothing on screen; the loadings counter falls only through hideLoading.
     */
    @Override
    public void onError(BaseBean baseBean) {

    }

    @Override
    public void setAddressList(AddressListBean addressListBean) {
        // The null check comes first, so getData is never called on a null list.
        if (addressListBean == null || addressListBean.getData().size() <= 0) {
            tvSelectAddress.setVisibility(View.VISIBLE);
        }else {
            tvSelectAddress.setVisibility(View.GONE);
            llUserAddress.setVisibility(View.VISIBLE);
            // The loop keeps the last address marked commonAddr 1; with none marked, the first
            // address is used. addressId is not changed here, so submit still uses the order's
            // address id.
            for (AddressListBean.DataBean dataBean : addressListBean.getData()) {
                if (dataBean.getCommonAddr() == 1) {
                    addressDataBean = dataBean;
                }
            }
            if (addressDataBean == null) {
                addressDataBean = addressListBean.getData().get(0);
            }
            tvUserInfo.setText(addressDataBean.getReceiver() + " " + addressDataBean.getMobile());
            tvAddress.setText(addressDataBean.getProvince() + " " + addressDataBean.getCity() + " " + addressDataBean.getArea() + " " + addressDataBean.getAddr());
        }


    }

    @Override
    public void setProductNum(BaseBean baseBean) {
        // The row is updated first, so the sum below already includes the new count. Example:
        // subtotals 20 and 30 give 50, stored as order total 50.00; with a checked coupon of 10
        // and a balance of 5, the bar shows 35.00.
        submitOrderAdapter.updateProductInfo(updatePosition, isAddOrSub);
        productTotalPrice = 0;
        for (SubmitOrderBean submitOrderBean : submitOrderAdapter.getData()) {
            if (!submitOrderBean.isHeader()){
                productTotalPrice = productTotalPrice + submitOrderBean.getOrderItems().getSubtotal();
            }
        }
        // The order total follows the items' sum, so the price detail shows the current one.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Rounded to two decimals by formatting and parsing the value back.
        orderBean.setOrderTotal(new Double(df.format(productTotalPrice)));
        productTotalPrice = productTotalPrice - (orderBean.getCouponVo() != null && checkbox.isChecked() ? orderBean.getCouponVo().getFaceValue() : 0) - orderBean.getBalance();
        if (productTotalPrice < 0) {
            tvBottomProductPriceTotal.setText("0.0");
        } else {
            tvBottomProductPriceTotal.setText(df.format(productTotalPrice));
        }
    }

    @Override
    public void setPayResult(PayResultBean payResultBean) {
        // Stored before paying so that the retry in getMessageEvent can reuse it.
        this.payResultBean = payResultBean;
        wxPay(payResultBean);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps made while any request is unanswered are dropped, so updatePosition and isAddOrSub
        // stay tied to the pending request.
        if (loadings > 0) {
            return;
        }
        updatePosition = position;
        switch (view.getId()) {
            case R.id.tv_num_sub:
                isAddOrSub = false;
                // Asks the server to change this row's item count by -1; the row only changes when
                // setProductNum answers.
                mPresenter.requestSetProductNum(submitOrderBeans.get(updatePosition).getOrderItems().getOrderItemId(), -1);
                break;
            case R.id.tv_num_add:
                isAddOrSub = true;
                mPresenter.requestSetProductNum(submitOrderBeans.get(updatePosition).getOrderItems().getOrderItemId(), 1);
                break;
        }
    }

    /**
     * Copies each field of the server's pay parameters into the builder, with paySign passed as
     * the sign, and starts payment with this activity.
     */
    private void wxPay(PayResultBean bean) {
        WXUtils.WXPayBuilder builder = new WXUtils.WXPayBuilder();
        builder.setAppId(bean.getData().getWxPayMpOrderResult().getAppId());
        builder.setPartnerId(bean.getData().getWxPayMpOrderResult().getPartnerId());
        builder.setPrepayId(bean.getData().getWxPayMpOrderResult().getPrepayId());
        builder.setPackageValue(bean.getData().getWxPayMpOrderResult().getPackageValue());
        builder.setNonceStr(bean.getData().getWxPayMpOrderResult().getNonceStr());
        builder.setTimeStamp(bean.getData().getWxPayMpOrderResult().getTimeStamp());
        builder.setSign(bean.getData().getWxPayMpOrderResult().getPaySign());
        builder.build().toWXPayNotSign(this);
    }

    /**
     * Runs on the main thread, because it touches views and may finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        //获取在地址管理页返回的地址实体
        if (event != null && event.getAddressDataBean() != null) {
            tvSelectAddress.setVisibility(View.GONE);
            llUserAddress.setVisibility(View.VISIBLE);
            addressDataBean = event.getAddressDataBean();
            addressId = addressDataBean.getId();
            tvUserInfo.setText(addressDataBean.getReceiver() + " " + addressDataBean.getMobile());
            tvAddress.setText(addressDataBean.getProvince() + " " + addressDataBean.getCity() + " " + addressDataBean.getArea() + " " + addressDataBean.getAddr());
        }

        // Only the screen that started the pay acts on its answer. Code 0 opens the success page
        // and closes this one. -2 asks whether to give up: 确定 gives up and closes the screen,
        // 取消 pays again with payResultBean. -1, -3, -4 and -5 do nothing, and any other code
        // closes the screen.
        if (event.getBaseResp() != null && WXUtils.isPayer(this)) {
            switch (event.getBaseResp().errCode) {
                case 0:
                    ActivityUtils.startActivityAndFinish(this, PaySuccessActivity.class);
                    break;
                case -1:
                    break;
                case -2:
                    // The dialog only offers a choice; finish and the retry happen in its two
                    // listeners.
                    GiveUpPayDialog dialog = new GiveUpPayDialog(SubmitOrderActivity.this);
                    dialog.setTitle("确认要放弃付款吗？");
                    dialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retries with the pay parameters stored by setPayResult, without
                            // asking the server again.
                            wxPay(payResultBean);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case -3:
                    break;
                case -4:
                    break;
                case -5:
                    break;
                default:
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later events no longer reach this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
