/*
 * Shows a category browser: a vertical menu of top-level categories beside a three-column grid of
 * sectioned subcategory icons. The presenter sends menu data to setCategoryMenuData and grid data
 * to setCategoryTypeData. A menu click, or load-more at the end of the grid, asks the presenter
 * for one menu entry's subcategories, and each reply rebuilds the grid. initView requests the
 * menu, while lazyLoad requests the first entry's grid (id 0) once the view is prepared and
 * visible. The static catIndex keeps the highlighted menu row and the load-more sequence on the
 * same entry.
 */
package shop.huidian.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import shop.huidian.R;
import shop.huidian.activity.CategoryShopListActivity;
import shop.huidian.activity.SearchActivity;
import shop.huidian.adapter.CategoryMenuAdapter;
import shop.huidian.adapter.CategoryTypeAdapter;
import shop.huidian.base.BaseFragment;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.CategorySectionBean;
import shop.huidian.bean.CategoryTypeBean;
import shop.huidian.contract.CategoryContract;
import shop.huidian.model.CategoryModel;
import shop.huidian.presenter.CategoryPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.ScreenUtils;

public class CategoryProductFragment extends BaseFragment<CategoryPresenter, CategoryModel> implements CategoryContract.CategoryView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_hint)
    TextView searchHint;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.category_menu)
    RecyclerView categoryMenuRec;
    @BindView(R.id.category_type)
    RecyclerView categoryTypeRec;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Set by initView and cleared after the first grid request, so lazyLoad requests the grid only
     * once per view creation.
     */
    private boolean isPrepared;
    /**
     * Server menu list with one extra entry inserted at index 0; menu adapter positions index
     * straight into it, so catIndex and click positions name the same entry.
     */
    private List<CategoryMenuBean.DataBean> menuData;
    private CategoryMenuAdapter categoryMenuAdapter;
    /**
     * Static, so one value is shared by every instance and outlives any single fragment; each menu
     * set-up starts it at the first entry. It holds the menu position whose subcategories are
     * shown, and load-more advances it.
     */
    public static int catIndex = 0;
    private CategoryTypeAdapter categoryTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }


    @Override
    protected void lazyLoad() {
        // Both flags must hold; id 0 matches the entry that setCategoryMenuData prepends to the
        // menu.
        if (isPrepared && isVisible) {
            mPresenter.requestCategoryType(0L);
            isPrepared = false;
        }
    }

    @Override
    protected void initView(View view) {
        isPrepared = true;
        mPresenter.requestCategoryMenu(0L);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

    }

    @Override
    public void setCategoryMenuData(CategoryMenuBean menuBean) {
        // Pads the toolbar by the status bar height; requireNonNull throws if the fragment has no
        // context when the data arrives.
        toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);

        menuData = menuBean.getData();

        // Prepends an entry with id 0, marked selected, to match the grid that lazyLoad requests
        // with id 0; resetting catIndex keeps load-more starting from this entry.
        CategoryMenuBean.DataBean dataBean = new CategoryMenuBean.DataBean();
        dataBean.setCategoryName("推荐");
        dataBean.setId(0);
        dataBean.setSelect(true);
        menuData.add(0, dataBean);
        catIndex = 0;

        categoryMenuAdapter = new CategoryMenuAdapter(menuData);
        categoryMenuRec.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryMenuRec.setAdapter(categoryMenuAdapter);
        categoryMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Storing the position lets a later load-more continue from the clicked entry
                // rather than from the one before it.
                catIndex = position;
                mPresenter.requestCategoryType(menuData.get(position).getId());
                categoryMenuAdapter.setSelectedPosition(position);
            }
        });

    }

    @Override
    public void setCategoryTypeData(CategoryTypeBean typeBean) {

        // Flattens each section into a header row followed by one row per icon, so grid positions
        // index this list directly; sections A with 2 icons and B with 1 give header A, a1, a2,
        // header B, b1 at positions 0 to 4.
        final List<CategorySectionBean> categorySectionBeans = new ArrayList<>();

        for (CategoryTypeBean.DataBean datum : typeBean.getData()) {
            categorySectionBeans.add(new CategorySectionBean(true, datum.getTitle()));

            for (CategoryTypeBean.DataBean.CategoryCionVosBean categoryCionVosBean : datum.getCategoryCionVos()) {

                CategorySectionBean.CategoryCionVosBean cb = new CategorySectionBean.CategoryCionVosBean();
                cb.setCategoryId(categoryCionVosBean.getCategoryId());
                cb.setIcon(categoryCionVosBean.getIcon());
                Log.e("hdShop", "setCategoryTypeData:图片url:" + categoryCionVosBean.getIcon());
                cb.setIconName(categoryCionVosBean.getIconName());
                categorySectionBeans.add(new CategorySectionBean(cb));
            }

        }

        categoryTypeRec.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Each reply builds a new adapter, so the grid is replaced rather than appended to.
        categoryTypeAdapter = new CategoryTypeAdapter(categorySectionBeans);
        categoryTypeRec.setAdapter(categoryTypeAdapter);
        // Load-more waits until the grid fills the page, so a short grid stays on its own entry.
        categoryTypeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categoryTypeAdapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Scrolling past the end switches to the next menu entry and selects it. At the last entry
        // load-more ends.
        categoryTypeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Move on to the next menu category, if there is one
                if (catIndex < menuData.size() - 1) {
                    catIndex++;
                    categoryMenuAdapter.setSelectedPosition(catIndex);
                    mPresenter.requestCategoryType(menuData.get(catIndex).getId());
                } else {
                    categoryTypeAdapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });

        categoryTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Header rows carry no category id, so clicks on them open nothing; the title sent
                // along comes from the menu's current selection.
                if (!categorySectionBeans.get(position).isHeader()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("parentCategoryId", "" + categorySectionBeans.get(position).getCategoryCionVosBean().getCategoryId());
                    params.put("parentCategoryTitle", categoryMenuAdapter.getSelectedTitle());
                    ActivityUtils.startActivityWithStringData(getContext(), CategoryShopListActivity.class, params);
                }
            }
        });

        // If the new adapter's load-more module still reports loading, it is marked as ended.
        if (categoryTypeAdapter.getLoadMoreModule().isLoading()) {
            categoryTypeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean errorBean) {

    }
}
