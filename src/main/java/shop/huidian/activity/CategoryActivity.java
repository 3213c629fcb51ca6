/*
 * Shows a two-pane category browser: a menu of top-level categories on the left and a grid of
 * grouped sub-categories on the right. initView asks the presenter for the menu.
 * setCategoryMenuData puts a fixed first entry with id 0 in front, selects it, and requests its
 * types. Each types response is flattened into header and item rows and shown in a new grid
 * adapter. Pulling past the end of the grid moves catIndex to the next menu entry and loads that
 * entry's types in place of the current grid. Tapping an item opens the product list for that
 * category.
 */
package shop.huidian.activity;

import android.content.Context;
import android.view.View;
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

import shop.huidian.R;
import shop.huidian.adapter.CategoryMenuAdapter;
import shop.huidian.adapter.CategoryTypeAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.CategorySectionBean;
import shop.huidian.bean.CategoryTypeBean;
import shop.huidian.contract.CategoryContract;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.model.CategoryModel;
import shop.huidian.presenter.CategoryPresenter;
import shop.huidian.utils.ActivityUtils;

public class CategoryActivity extends BaseActivity<CategoryPresenter, CategoryModel>
        implements CategoryContract.CategoryView {


    @BindView(R.id.category_menu)
    RecyclerView categoryMenuRec;
    @BindView(R.id.category_type)
    RecyclerView categoryTypeRec;
    @BindView(R.id.bottom_tabs)
    BottomTabLay bottomTabs;

    /**
     * Kept so the item-click listener can start activities from inside the anonymous class.
     */
    private Context context;
    private CategoryMenuAdapter categoryMenuAdapter;
    private CategoryTypeAdapter categoryTypeAdapter;
    /**
     * Static, so it is shared by all instances and outlives the activity; each menu set-up starts it
     * at the first entry. It indexes menuData, including the entry inserted at position 0.
     */
    public static int catIndex;
    private List<CategoryMenuBean.DataBean> menuData;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_hint)
    TextView searchHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initView() {
        context = this;
        // Tab index 2 marks the category tab as current in the shared bottom bar.
        bottomTabs.getTabAt(2).select();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

        //获取目录
        mPresenter.requestCategoryMenu(0L);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setCategoryMenuData(CategoryMenuBean bean) {

        // The server's list is used directly, so the inserted entry below is added into the
        // response bean's own list.
        menuData = bean.getData();

        CategoryMenuBean.DataBean dataBean = new CategoryMenuBean.DataBean();
        dataBean.setCategoryName("推荐");
        dataBean.setId(0);
        dataBean.setSelect(true);
        // The inserted entry has id 0, so requesting types for 0 below loads the entry shown first
        // as selected.
        menuData.add(0,dataBean);
        catIndex = 0;
        //获取目录类型
        mPresenter.requestCategoryType(0L);

        categoryMenuAdapter = new CategoryMenuAdapter(menuData);
        categoryMenuRec.setLayoutManager(new LinearLayoutManager(this));
        categoryMenuRec.setAdapter(categoryMenuAdapter);
        categoryMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on a menu entry sets catIndex as well, so a later load-more continues from
                // the tapped entry.
                catIndex = position;
                mPresenter.requestCategoryType(menuData.get(position).getId());
                categoryMenuAdapter.setSelectedPosition(position);
            }
        });

    }

    @Override
    public void setCategoryTypeData(CategoryTypeBean bean) {

        // Flattens the response into one list: each group becomes a header row followed by its
        // icons. Example: groups with 3 and 2 icons give 7 rows: header, 3 items, header, 2 items.
        List<CategorySectionBean> categorySectionBeans = new ArrayList<>();
        for(CategoryTypeBean.DataBean dataBean : bean.getData()){
            categorySectionBeans.add(new CategorySectionBean(true,dataBean.getTitle()));

            for(CategoryTypeBean.DataBean.CategoryCionVosBean categoryCionVosBean : dataBean.getCategoryCionVos()){

                CategorySectionBean.CategoryCionVosBean categoryCionVosBean1 = new CategorySectionBean.CategoryCionVosBean();
                categoryCionVosBean1.setCategoryId(categoryCionVosBean.getCategoryId());
                categoryCionVosBean1.setIcon(categoryCionVosBean.getIcon());
                categoryCionVosBean1.setIconName(categoryCionVosBean.getIconName());

                categorySectionBeans.add(new CategorySectionBean(categoryCionVosBean1));
            }
        }

        // A new layout manager and adapter are built on every response, so the grid shows only the
        // current menu entry's groups.
        categoryTypeRec.setLayoutManager(new GridLayoutManager(this, 3));
        categoryTypeAdapter = new CategoryTypeAdapter(categorySectionBeans);
        categoryTypeRec.setAdapter(categoryTypeAdapter);
        // Load-more waits until the grid fills the page, so a short grid stays on its own entry.
        categoryTypeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categoryTypeAdapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        categoryTypeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                if(catIndex < menuData.size() - 1){
                    catIndex ++;
                    // The menu highlight follows catIndex, so the left pane shows which entry the
                    // grid now holds.
                    categoryMenuAdapter.setSelectedPosition(catIndex);
                    mPresenter.requestCategoryType(menuData.get(catIndex).getId());
                }else{
                    categoryTypeAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        categoryTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Header rows carry only a title and open nothing.
                if(categorySectionBeans.get(position).isHeader()) return;

                Map<String,String> map = new HashMap<>();
                map.put("parentCategoryId",categorySectionBeans.get(position).getCategoryCionVosBean().getCategoryId()+"");
                // The title comes from the menu's current selection, which load-more and menu taps
                // both update.
                map.put("parentCategoryTitle",categoryMenuAdapter.getSelectedTitle());

                //跳转到商品列表页面
                ActivityUtils.startActivityWithStringData(context,CategoryShopListActivity.class,map);
            }
        });

        // Ends the load state if the new adapter's module already reports loading.
        if(categoryTypeAdapter.getLoadMoreModule().isLoading()){
            categoryTypeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onError(BaseBean body) {

    }


    @OnClick(R.id.et_search)
    public void onViewClicked() {
        ActivityUtils.startActivity(this,SearchActivity.class);
    }
}
