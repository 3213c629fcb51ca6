/*
 * Shows the pay result screen: a title, buttons that open the order list or the home screen, and a
 * two-column grid of recommended products requested ten per page. The grid pages the same way as
 * in OrderListActivity. setProductYouLike appends each page and ends loading at the last page, and
 * onLoadMore asks for the next page while it stays within the page count. The loading and error
 * callbacks from the presenter do nothing here, so a failed request shows no message.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.PaySuccessContract;
import shop.huidian.model.PaySuccessModel;
import shop.huidian.presenter.PaySuccessPresenter;
import shop.huidian.utils.ActivityUtils;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter, PaySuccessModel>
        implements PaySuccessContract.PaySuccessView, OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_look_order)
    Button btLookOrder;
    @BindView(R.id.bt_back_home)
    Button btBackHome;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    private ProductGirdAdapter productGirdAdapter;
    private int size = 10;
    /**
     * Page last requested; it starts at 1 and only onLoadMore raises it.
     */
    private int likeCurrent = 1;
    private ProductListBean.DataBean likeDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.pay_success_activity;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付结果");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mPresenter.requestYouLike(likeCurrent, size);
        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean baseBean) {

    }

    @OnClick({R.id.iv_back, R.id.bt_look_order, R.id.bt_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_look_order:
                ActivityUtils.startActivity(this, OrderListActivity.class);
                break;
            case R.id.bt_back_home:
                ActivityUtils.startActivity(this, MainFragmentActivity.class);
                break;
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
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> map = new HashMap<>();
        map.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map);
    }

    @Override
    public void onLoadMore() {
        likeCurrent++;
        if (likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }
}
