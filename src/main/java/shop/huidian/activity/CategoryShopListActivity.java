/*
 * Shows the products of one category in a two-column grid that loads more items as the user
 * scrolls. initView reads the category title and id from the launching intent, asks the presenter
 * for page 1 and wires the grid adapter. The presenter answers through setCategoryShopData, which
 * appends the records and ends load-more once the last page is reached. onLoadMore advances the
 * page counter and requests the next page. Tapping an item opens ProductDetailsActivity with that
 * product's id.
 */
package shop.huidian.activity;

import android.view.View;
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
import shop.huidian.contract.CategoryShopListContract;
import shop.huidian.model.CategoryShopListModel;
import shop.huidian.presenter.CategoryShopListPresenter;
import shop.huidian.utils.ActivityUtils;

public class CategoryShopListActivity extends BaseActivity<CategoryShopListPresenter, CategoryShopListModel> implements CategoryShopListContract.CategoryShopListView , OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.product_rec)
    RecyclerView categoryShopRec;
    //    分类名称
    private String title;
    //    父级分类id，用于查询商品
    private int parentCategoryId;
    //    商品适配器
    private ProductGirdAdapter productGirdAdapter;
    //    当前页
    private int current = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int size = 10;
    /**
     * Data block of the latest response; its page count bounds paging in both setCategoryShopData
     * and onLoadMore.
     */
    private ProductListBean.DataBean productBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_category_shop_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
//        接受上层菜单传递过来的数据
        title = getIntent().getStringExtra("parentCategoryTitle");
        // The id arrives as a string extra and is parsed here, so the extra has to hold an
        // integer.
        parentCategoryId = Integer.parseInt(getIntent().getStringExtra("parentCategoryId"));
        // The first request below goes out with current at page 1 and size 10.
        tvTitle.setText(title);
//        加载分类商品数据
        mPresenter.requestCategoryShopData(parentCategoryId, current, size);
//        初始化商品展示布局
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        categoryShopRec.setLayoutManager(new GridLayoutManager(this, 2));
        categoryShopRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        // With this listener registered, reaching the end of the grid calls onLoadMore below.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    //    返回键监听
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 设置分类商品数据
     *
     * @param listBean 分类商品列表
     */
    @Override
    public void setCategoryShopData(ProductListBean listBean) {
        // Keeps the latest data block so that onLoadMore can compare the next page number against
        // its page count.
        productBean = listBean.getData();
        productGirdAdapter.addData(listBean.getData().getRecords());
        // Marks the pending load as done so the adapter can trigger another one. loadMoreEnd below
        // then switches loading off once current reaches the page count, for example current 3
        // with 3 pages.
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        if (current >= productBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are dropped: nothing is shown, and current keeps the page number that onLoadMore
     * already raised.
     */
    @Override
    public void onError(BaseBean baseBean) {

    }

    @Override
    public void onLoadMore() {
        current ++;
        // current is raised before the check. With 3 pages, later calls ask for pages 2 and 3;
        // after that current keeps rising and nothing is requested. productBean must already be
        // set by a response.
        if (current <= productBean.getPages()) {
            mPresenter.requestCategoryShopData(parentCategoryId, current, size);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> stringStringMap = new HashMap<>();
        // position indexes the adapter's own list, which holds the records of every loaded page in
        // order.
        ProductListBean.DataBean.RecordsBean recordsBean = productGirdAdapter.getData().get(position);
        stringStringMap.put("prodId", recordsBean.getId());
//        跳转至商品详情页
        ActivityUtils.startActivityWithIntData(CategoryShopListActivity.this, ProductDetailsActivity.class, stringStringMap);

    }
}
