/*
 * Shows orders filtered by one of five status tabs above a paged two-column grid of recommended
 * products, and turns taps on a row's buttons into copy, cancel, pay, confirm or navigation
 * actions. Every server call goes through mPresenter, and its answers come back through the set*
 * callbacks and onError. After a successful cancel or confirm, the current tab is requested again.
 * A pay answer arrives in two steps: setPayResult passes the returned fields to the WXUtils pay
 * builder, then getMessageEvent acts on the outcome posted on EventBus. For that reason initView
 * registers this activity and onDestroy unregisters it. orderStatus, recordsBean and payResult
 * hold the state that these callbacks share.
 */
package shop.huidian.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.huidian.R;
import shop.huidian.adapter.OrderListAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CancelOrderBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderListContract;
import shop.huidian.custom.view.CancelOrderDialog;
import shop.huidian.custom.view.GiveUpDialog;
import shop.huidian.model.OrderListModel;
import shop.huidian.presenter.OrderListPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.DeviceUtils;
import shop.huidian.utils.ToastUtils;
import shop.huidian.wxapi.WXUtils;

/**
 * The activity itself is the listener for both adapters and the tab bar, so shared callbacks such
 * as onItemClick must tell their sources apart.
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter, OrderListModel> implements OrderListContract.OrderListView, OnItemClickListener, OnLoadMoreListener, TabLayout.BaseOnTabSelectedListener, OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.order_list_rec)
    RecyclerView orderListRec;
    @BindView(R.id.parent)
    LinearLayout parentLay;
    /**
     * Index of the selected tab, sent unchanged as the status filter of every order request; its
     * meaning follows the order of orderStatusTitles.
     */
    private int orderStatus;
    private OrderListAdapter orderListAdapter;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    private ProductGirdAdapter productGirdAdapter;
    private int orderCurrent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page size used both for the order request and for each page of recommended products.
     */
    private int size = 10;
    /**
     * Page of recommended products last requested. It starts at 1 and only onLoadMore raises it.
     */
    private int likeCurrent = 1;
    /**
     * Rows of the latest order response, the same list the adapter shows, so a child-click
     * position indexes straight into it.
     */
    private List<OrderListBean.DataBean.RecordsBean> recordsBean;
    private String[] orderStatusTitles = new String[]{"全部订单", "待付款", "代发货", "待收货", "待评价"};
    /**
     * Paging info from the latest recommended-products page; onLoadMore reads its page count, so
     * it must be set by a first setProductYouLike.
     */
    private ProductListBean.DataBean likeDataBean;
    private CancelOrderDialog cancelOrderDialog;
    /**
     * Last pay answer, kept so the give-up dialog can start the same payment again without a new
     * request.
     */
    private PayResultBean payResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events posted on EventBus reach
        // getMessageEvent only while this screen lives.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        tvTitle.setText("订单列表");
        for (String s : orderStatusTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Falls back to tab 0 (全部订单) when the caller passes no extra. The value must be 0 to 4,
        // because getTabAt returns null outside the five tabs.
        orderStatus = getIntent().getIntExtra("orderStatus", 0);

        // Selecting the tab before the listener is attached keeps onTabSelected from firing for
        // the starting tab, so the explicit request below is the only order request sent at
        // start-up.
        tabLayout.getTabAt(orderStatus).select();
        tabLayout.addOnTabSelectedListener(this);
        mPresenter.requestOrderData(orderStatus, orderCurrent, size);
        mPresenter.requestYouLike(likeCurrent, size);
    }


    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    @Override
    public void onError(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> map = new HashMap<>();
        if (adapter == productGirdAdapter) {
            map.put("prodId", productGirdAdapter.getData().get(position).getId());
            ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map);
        } else {
            map.put("orderId", orderListAdapter.getData().get(position).getOrderId());
            ActivityUtils.startActivityWithIntData(this, OrderDetailsActivity.class, map);
        }
    }

    @Override
    public void setProductYouLike(ProductListBean productBean) {
        likeDataBean = productBean.getData();
        productGirdAdapter.addData(productBean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void setOrderData(OrderListBean orderListBean) {
        recordsBean = orderListBean.getData().getRecords();
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list);
        // Child clicks are delivered only for these ids; a button id left off this list never
        // reaches onItemChildClick.
        orderListAdapter.addChildClickViewIds(R.id.tv_copy, R.id.bt_remind, R.id.bt_refund, R.id.bt_look, R.id.bt_again, R.id.bt_comment, R.id.bt_cancel, R.id.bt_pay, R.id.bt_confirm);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        orderListRec.setLayoutManager(new LinearLayoutManager(this));
        orderListRec.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(R.layout.empty_order_list);
        orderListAdapter.setList(orderListBean.getData().getRecords());

    }

    @Override
    public void setPayResult(PayResultBean payResultBean) {
        payResult = payResultBean;
        wxPay(payResult);
    }

    @Override
    public void setCancelOrder(BaseBean baseBean) {
        // Reloads the current tab after a successful cancel so the list matches the server's state
        // for that order.
        cancelOrderDialog.dismiss();

        mPresenter.requestOrderData(orderStatus, orderCurrent, size);
    }

    @Override
    public void setConfirm(BaseBean baseBean) {
        // Confirm opens no dialog, so a reload is all that is needed here.
        mPresenter.requestOrderData(orderStatus, orderCurrent, size);
    }

    @Override
    public void setTakeProduct(BaseBean baseBean) {

    }

    /**
     * Copies each field of the returned pay order into the builder one to one, with getPaySign
     * feeding setSign, and then launches the payment; its outcome is handled in getMessageEvent.
     */
    private void wxPay(PayResultBean payResultBean) {
        WXUtils.WXPayBuilder builder = new WXUtils.WXPayBuilder();
        builder.setAppId(payResultBean.getData().getWxPayMpOrderResult().getAppId());
        builder.setPartnerId(payResultBean.getData().getWxPayMpOrderResult().getPartnerId());
        builder.setPrepayId(payResultBean.getData().getWxPayMpOrderResult().getPrepayId());
        builder.setPackageValue(payResultBean.getData().getWxPayMpOrderResult().getPackageValue());
        builder.setNonceStr(payResultBean.getData().getWxPayMpOrderResult().getNonceStr());
        builder.setTimeStamp(payResultBean.getData().getWxPayMpOrderResult().getTimeStamp());
        builder.setSign(payResultBean.getData().getWxPayMpOrderResult().getPaySign());
        builder.build().toWXPayNotSign(this);
    }

    @Override
    public void onLoadMore() {
        likeCurrent++;
        if (likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        orderStatus = tab.getPosition();
        mPresenter.requestOrderData(orderStatus, orderCurrent, size);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy:
                DeviceUtils.copyText(this, recordsBean.get(position).getOrderNumber());
                break;
            case R.id.bt_remind:
                break;
            case R.id.bt_refund:
            // Refund and cancel share one reason dialog and the same cancel request.
            case R.id.bt_cancel:
                showCancelDialog(position);
                break;
            case R.id.bt_look:
                Map<String, String> maps = new HashMap<>();
                maps.put("orderId", String.valueOf(recordsBean.get(position).getOrderId()));
                maps.put("orderNumber", recordsBean.get(position).getOrderNumber());
                maps.put("address", recordsBean.get(position).getAddr());
                maps.put("productImage", recordsBean.get(position).getOrderItems().get(0).getProdPic());
                ActivityUtils.startActivityWithStringData(this, LogisticsInfoActivity.class, maps);
                break;
            case R.id.bt_again:
                Map<String, Integer> map_1 = new HashMap<>();
                map_1.put("prodId", recordsBean.get(position).getOrderItems().get(0).getProdId());
                ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map_1);
                break;
            case R.id.bt_comment:
                Map<String, String> maps_1 = new HashMap<>();
                maps_1.put("orderId", String.valueOf(recordsBean.get(position).getOrderId()));
                maps_1.put("productImage", recordsBean.get(position).getOrderItems().get(0).getProdPic());
                maps_1.put("productSkuName", recordsBean.get(position).getOrderItems().get(0).getSkuName());
                maps_1.put("productName", recordsBean.get(position).getOrderItems().get(0).getProdName());
                ActivityUtils.startActivityWithStringData(this, CommentActivity.class, maps_1);
                break;
            case R.id.bt_pay:
                // Wraps the single tapped order into a pay request. The header total comes from
                // getTotal, while the order entry carries getActualTotal. The answer returns
                // through setPayResult.
                PayOrderBean payOrderBean = new PayOrderBean();
                payOrderBean.setAddrOrderId(recordsBean.get(position).getAddrOrderId());
                payOrderBean.setOrderTotal(recordsBean.get(position).getTotal());
                payOrderBean.setIsConfirm(0);
                payOrderBean.setPayType(3);
                List<PayOrderBean.OrderListBean> orderListBeanList = new ArrayList<>();
                PayOrderBean.OrderListBean orderListBean = new PayOrderBean.OrderListBean();
                orderListBean.setOrderId(recordsBean.get(position).getOrderId());
                orderListBean.setOrderNumber(recordsBean.get(position).getOrderNumber());
                orderListBean.setTotal(recordsBean.get(position).getActualTotal());
                orderListBean.setRemarks(recordsBean.get(position).getRemarks());
                orderListBeanList.add(orderListBean);
                payOrderBean.setOrderList(orderListBeanList);
                mPresenter.requestPayOrder(payOrderBean);
                break;
            case R.id.bt_confirm:
                // Sends only the order id; setConfirm reloads the tab on success.
                mPresenter.requestConfirm(recordsBean.get(position).getOrderId());
                break;
            default:
                break;
        }
    }

    private void showCancelDialog(int position) {
        // Each call builds a new dialog and replaces the field, so setCancelOrder and onError
        // dismiss the latest one.
        cancelOrderDialog = new CancelOrderDialog(this);
        cancelOrderDialog.setPositiveButtonClickListener(new CancelOrderDialog.OnClickSelectListener() {
            @Override
            public void getSelectCancelBean(CancelOrderBean cancelOrderBean) {
                // A null pick or a null reason sends nothing. position is captured from the tap,
                // and the order id is read from recordsBean only when a reason is chosen.
                if (cancelOrderBean != null && cancelOrderBean.getContent() != null) {
                    mPresenter.requestCancelOrder(recordsBean.get(position).getOrderId(), cancelOrderBean.getContent());
                }
            }
        });
        cancelOrderDialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        cancelOrderDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent messageEvent) {
        // Only the screen that started the pay acts on its answer.
        if (messageEvent == null || messageEvent.getBaseResp() == null || !WXUtils.isPayer(this)) {
            return;
        }
        // Code 0 reloads the current tab; -1, -3, -4 and -5 are ignored and leave the screen as it
        // is; -2 asks whether to give up the payment; any other code closes the activity.
        switch (messageEvent.getBaseResp().errCode) {
            case 0:
                mPresenter.requestOrderData(orderStatus, orderCurrent, size);
                break;
            case -1:
            case -3:
            case -4:
            case -5:
                break;
            case -2:
                showGiveUpOrder();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 继续支付 calls wxPay(payResult): shown only for a pay this activity started, after setPayResult.
     */
    private void showGiveUpOrder() {
        GiveUpDialog giveUpDialog = new GiveUpDialog(this, "订单已生成，确定放弃付款吗？？", "喜欢的宝贝可能会被抢空哦~", "继续支付", "我再看看");
        // The second button (我再看看) only dismisses the dialog.
        giveUpDialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        giveUpDialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                wxPay(payResult);
            }
        });
        giveUpDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; EventBus would otherwise keep a reference to this
        // destroyed activity and deliver later events to it.
        EventBus.getDefault().unregister(this);
    }
}
