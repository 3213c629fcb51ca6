/*
 * Shows the user's saved products in a vertical list, with a paged two-column grid of suggested
 * products. initView sets up both adapters and asks the presenter for the saved items.
 * setCollectData fills that list and then requests the first page of suggestions, so suggestions
 * load after the saved data. setProductYouLike appends each page of suggestions and ends paging at
 * the last one, and onLoadMore asks for the next page. A tap in either list opens
 * ProductDetailsActivity with the product's id.
 */
package shop.huidian.activity;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.CollectListAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.CollectContract;
import shop.huidian.model.CollectModel;
import shop.huidian.presenter.CollectPresenter;
import shop.huidian.utils.ActivityUtils;

public class CollectActivity extends BaseActivity<CollectPresenter, CollectModel> implements CollectContract.CollectView, OnItemClickListener , OnLoadMoreListener {
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.collect_product_rec)
    RecyclerView collectProductRec;
    @BindView(R.id.rec_product)
    RecyclerView recProduct;
    //    适配器
    private ProductGirdAdapter productGirdAdapter;
    /**
     * Both adapters register this activity for item clicks; only the suggestions grid pages.
     */
    private CollectListAdapter collectListAdapter;
    //    当前页
    private int likeCurrent = 1;
//    每页条数
    private int size = 10;
//    猜你喜欢数据内容
    private ProductListBean.DataBean likeDataBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
//      顶部文本
        tvTitle.setText("我的收藏");
//        猜你喜欢列表初始化
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        recProduct.setLayoutManager(new GridLayoutManager(this, 2));
        recProduct.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
//        收藏商品商品列表初始化
        collectListAdapter = new CollectListAdapter(R.layout.item_collect_list);
        collectProductRec.setLayoutManager(new LinearLayoutManager(this));
        collectProductRec.setAdapter(collectListAdapter);
        // Both adapters share this activity as their click listener; onItemClick tells them apart
        // by comparing the adapter reference.
        collectListAdapter.setOnItemClickListener(this);
//        加载收藏数据
        mPresenter.requestCollect();

    }

    @Override
    public void setProductYouLike(ProductListBean productListBean) {
        likeDataBean = productListBean.getData();
        // Each page is appended rather than replaced, so the grid holds every page loaded so far,
        // in order.
        productGirdAdapter.addData(productListBean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        // With likeCurrent 2 and 2 pages, loading is ended and the adapter stops calling
        // onLoadMore.
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * 设置收藏数据列表
     * @param collectDataBean 收藏商品数据
     */
    @Override
    public void setCollectData(CollectDataBean collectDataBean) {
//        猜你喜欢数据加载请求
        mPresenter.requestYouLike(likeCurrent, size);
//        收藏商品列表数据设置
        collectListAdapter.setList(collectDataBean.getData());
    }

//    返回
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 跳转商品详情页
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> stringStringMap = new HashMap<>();
        // The product id is passed on under the key "prodId", from the list that was tapped.
        if (adapter == collectListAdapter) {
            // Here the tap came from the saved list, so position indexes collectListAdapter's data
            // and that item carries the id directly.
            stringStringMap.put("prodId", collectListAdapter.getData().get(position).getId());
        } else {
            // Every other tap comes from the suggestions grid, the only other adapter that has
            // this listener.
            ProductListBean.DataBean.RecordsBean recordsBean = productGirdAdapter.getData().get(position);
            stringStringMap.put("prodId", recordsBean.getId());
        }
        ActivityUtils.startActivityWithIntData(CollectActivity.this, ProductDetailsActivity.class, stringStringMap);

    }

    @Override
    public void onLoadMore() {
        likeCurrent ++;
        // The null check covers a scroll before any page of suggestions has arrived. likeCurrent
        // is raised either way, so with 3 pages, later calls ask for pages 2 and 3 and after that
        // for nothing.
        if (likeDataBean != null && likeCurrent <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are dropped without a message. If the request for saved items fails, setCollectData
     * never runs and no suggestions are requested.
     */
    @Override
    public void onError(BaseBean baseBean) {

    }
}
