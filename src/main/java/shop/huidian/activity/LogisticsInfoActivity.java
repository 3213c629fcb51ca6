/*
 * Shows the shipping timeline for one order, with a paged grid of suggested products under it.
 * initView reads the order id, number, address and image path from the launching intent, starts
 * the tracking request and sets up both lists. The first suggestions request is made from
 * setLogisticsInfoData, so suggestions start loading only once tracking data has arrived.
 * setProductYouLike appends each page and keeps the page count in likeDataBean. onLoadMore uses
 * that count with likeCurrent to decide whether to fetch more, and tapping a grid item opens
 * product details for that item's id.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.LogisticsInfoAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.LogisticsInfoContract;
import shop.huidian.custom.recyclerDecoration.TimelineDecoration;
import shop.huidian.model.LogisticsInfoModel;
import shop.huidian.presenter.LogisticsInfoPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.DeviceUtils;

public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter, LogisticsInfoModel> implements LogisticsInfoContract.LogisticsInfoView, OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_product_img)
    SimpleDraweeView ivProductImg;
    @BindView(R.id.tv_courier_name)
    TextView tvCourierName;
    @BindView(R.id.tv_exp_num)
    TextView tvExpNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.logistics_info_rec)
    RecyclerView logisticsInfoRec;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    private ProductGirdAdapter productGirdAdapter;
    private LogisticsInfoAdapter logisticsInfoAdapter;

    private OrderListBean.DataBean.RecordsBean recordsBean;
    private OrderDetailBean.DataBean dataBean;
    private String orderId;
    private String orderNumber;
    private String address;
    private String productImage;
    /**
     * Page index for the "you like" list. It starts at 1, so the first request asks for page 1.
     */
    private int likeCurrent = 1;
    /**
     * Number of products asked for in each suggestions request.
     */
    private int size = 10;
    private ProductListBean.DataBean likeDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        // Long.parseLong throws NumberFormatException when the "orderId" extra is absent or not a
        // plain number, so callers must pass it as a string of digits.
        mPresenter.requestLogisticsInfo(Long.parseLong(getIntent().getStringExtra("orderId")));
        tvOrderNum.setText("订单编号：" + getIntent().getStringExtra("orderNumber"));
        tvAddress.setText("收货地址：" + getIntent().getStringExtra("address"));
        // The extra is appended to a fixed base URL; if the extra is missing, string concatenation
        // puts the text "null" at the end.
        ivProductImg.setImageURI("https://shop-assets.example/file" + getIntent().getStringExtra("productImage"));

        tvTitle.setText("物流信息");

        logisticsInfoAdapter = new LogisticsInfoAdapter(R.layout.item_logistics_info);
        logisticsInfoRec.setLayoutManager(new LinearLayoutManager(this));
        TimelineDecoration decoration = new TimelineDecoration(40, 30, ContextCompat.getDrawable(this, R.mipmap.ic_green_point), 40, 2);
        logisticsInfoRec.addItemDecoration(decoration);
        logisticsInfoRec.setAdapter(logisticsInfoAdapter);

        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productRec.setAdapter(productGirdAdapter);

        productGirdAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMore when the grid is scrolled to its end while loading is still
        // enabled.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    /**
     * Errors get no handling here, so the screen keeps whatever it already shows.
     */
    @Override
    public void onError(BaseBean bean) {

    }

    @Override
    public void setLogisticsInfoData(LogisticsInfoBean bean) {
        // This is the only place the first page is requested, and it is sent with likeCurrent
        // still at 1. onLoadMore reads likeDataBean, so load-more depends on this reply arriving
        // first.
        mPresenter.requestYouLike(likeCurrent, size);
        // setList replaces the whole timeline rather than appending to it.
        logisticsInfoAdapter.setList(bean.getData().getData());
        tvCourierName.setText(bean.getData().getDvyName());
        tvExpNum.setText("快递单号：" + bean.getData().getNu());
    }

    @Override
    public void setProductYouLike(ProductListBean bean) {
        // Kept so that onLoadMore can compare the next page number with the total page count.
        likeDataBean = bean.getData();
        // addData appends, so each page goes after the rows already shown.
        productGirdAdapter.addData(bean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        // With pages = 1, the first reply ends loading at once. With pages = 3, loading ends after
        // the reply that arrives once likeCurrent reaches 3.
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    /**
     * The ViewBinding class wires both views to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // The number alone, without the label prefix set in setLogisticsInfoData.
                DeviceUtils.copyText(this, tvExpNum.getText().toString().replace("快递单号：", ""));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The product id is passed under the key "prodId". The position indexes the grid adapter's
        // current data, which holds every page appended so far.
        Map<String, Integer> stringIntegerMap = new HashMap<>();
        stringIntegerMap.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, stringIntegerMap);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the check. With pages = 3, the loads after the first request
        // pages 2 and 3, and later calls request nothing.
        likeCurrent++;
        if (likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }
}
