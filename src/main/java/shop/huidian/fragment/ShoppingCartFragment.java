/*
 * Shows the shopping cart tab: on each resume and each lazy load it reads the stored user info and
 * shows a login prompt when no token is present, or else asks the presenter for the first 30 cart
 * lines. Below the cart it fills a two-column "guess you like" grid page by page as the outer
 * scroll view reaches its bottom. The presenter answers through setCartList, setGuessYouLike,
 * setCreateOrder and onError, which switch the visible layouts and update the shown total. The
 * cart adapter reports new totals through a listener, which the fragment copies into costPrice
 * before redrawing the select-all icon and price label. Settling turns the checked lines into one
 * order per shop and opens the order screen with the server's reply.
 */
package shop.huidian.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.SubmitOrderActivity;
import shop.huidian.adapter.CartListAdapter;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseFragment;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.ShoppingCartContract;
import shop.huidian.model.ShoppingCartModel;
import shop.huidian.presenter.ShoppingCartPresenter;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ScreenUtils;
import shop.huidian.utils.ToastUtils;
import shop.huidian.utils.ViewUtil;

/**
 * mPresenter and isVisible are not declared here and come from BaseFragment; the fragment serves
 * as the presenter's view and as the grid's load-more listener.
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter, ShoppingCartModel> implements ShoppingCartContract.ShoppingCartView, OnLoadMoreListener  {

    /**
     * Set in initView, so it refers to the last instance whose views were built; other code
     * reaches it through getShoppingCartFragment.
     */
    public static ShoppingCartFragment shoppingCartFragment;

    @BindView(R.id.parent)
    LinearLayout parentLay;
    @BindView(R.id.cart_title)
    TextView titleTV;

    @BindView(R.id.cart_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.cart_logout_lay)
    ConstraintLayout logoutLay;
    @BindView(R.id.cart_empty_lay)
    ConstraintLayout emptyLay;

    @BindView(R.id.product_added)
    RecyclerView productAddedRV;

    @BindView(R.id.cart_maylike_title)
    TextView maylikeTV;
    @BindView(R.id.cart_maylike)
    RecyclerView maylikeRV;

    @BindView(R.id.count_lay)
    ConstraintLayout countLay;
    @BindView(R.id.check_all_iv)
    ImageView checkallIV;
    @BindView(R.id.check_all_txt)
    TextView checkallTV;
    @BindView(R.id.cost_price)
    TextView costpriceTV;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Guess page last asked for, starting at 1; the scroll listener raises it and onError lowers
     * it again when a page request fails.
     */
    int currentPage = 1;

    /**
     * Shop groups shown in the cart list; setCartList clears and refills this list, then notifies
     * the adapter built from it.
     */
    List<CartJsonBean.DataBean.ShopItem> cartDatas;
    CartListAdapter cartListAdapter;

    ProductGirdAdapter productGirdAdapter;
    /**
     * Guess products; pages are only appended with addAll, so the grid grows with each page that
     * arrives.
     */
    List<ProductListBean.DataBean.RecordsBean> recommendDatas;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;

    /**
     * Total shown in the price label; updated from the adapter listener, from select-all clicks
     * and after each cart load.
     */
    private double costPrice = 0f;

    /**
     * lazyLoad clears this whether or not it asked, so the first guess page is only requested when
     * the first lazyLoad after initView finds the fragment visible.
     */
    private boolean isPrepared;

    private boolean isLogined = false;

    /**
     * Page total last reported by the server; 0 until the first guess page arrives.
     */
    int pageCount = 0;
    boolean pageLoading;//滚动加载的页正在请求中

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so the delayed login
     * check runs there.
     */
    Handler handler = new Handler();

    @Override
    protected void lazyLoad() {
        Log.e("hdShop", "购物车.lazyLoad:");
        // The login check runs 300 ms later, after the rest of lazyLoad has returned; onResume
        // calls it directly instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                judgeLogin();
            }
        }, 300);

        if (isPrepared && isVisible) {
            mPresenter.requestGuessYouLike(currentPage, 10);
        }
        isPrepared = false;
    }

    private void judgeLogin() {
        LoginBean.DataBean data = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        // Missing or unreadable user info, or an empty token, counts as logged out: only the login
        // layout stays visible and no cart request is sent.
        if (data == null || TextUtils.isEmpty(data.getToken())) {
            logoutLay.setVisibility(View.VISIBLE);
            productAddedRV.setVisibility(View.GONE);
            emptyLay.setVisibility(View.GONE);
            countLay.setVisibility(View.GONE);
        } else {
            logoutLay.setVisibility(View.GONE);
            // The empty layout stays shown until setCartList finds lines and swaps it for the list
            // and the total bar.
            emptyLay.setVisibility(View.VISIBLE);

            // Page 1 with 30 lines per page; the answer arrives in setCartList.
            mPresenter.requestCartList(1, 30);
        }
    }

    @Override
    protected void initView(View view) {
        // Lets the next lazyLoad ask for the first guess page.
        isPrepared = true;

        shoppingCartFragment = this;

        // Top padding equal to the status-bar height keeps the toolbar's content below the status
        // bar.
        toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0,0);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom of the scroll view: content 3000 px high in an 1800 px viewport fires at
                // scrollY 1200. No page is asked for while one loads.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight() && !pageLoading){
                    //加载更新数据
                    currentPage++;
                    // With pageCount 3, reaching the bottom on page 3 raises currentPage to 4, so
                    // nothing is asked and the grid shows its end; pageLoading set after a request
                    // blocks further pages until setGuessYouLike or onError clears it.
                    if (currentPage <= pageCount) {
                        mPresenter.requestGuessYouLike(currentPage, 10);
                        pageLoading = true;
                    } else {
                        productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });

        cartDatas = new ArrayList<>();
        cartListAdapter = new CartListAdapter(getContext(), cartDatas);
        // The adapter calls this with a new total when its lines change; the fragment keeps that
        // total and redraws both the select-all icon and the price.
        cartListAdapter.setOnListDataChangeListener(new CartListAdapter.OnListDataChangeListener() {
            @Override
            public void OnListDataChanged(double totalPrice) {
                costPrice = totalPrice;
                refreshCheckAllView();
                refreshShownCostPrice();
            }
        });
        // Both lists sit inside the NestedScrollView, whose scroll listener above drives paging
        // for the grid.
        productAddedRV.setLayoutManager(new MyLayoutManager.ScrollableLinearLayoutManger(getContext()).setScrollEnable(false));
        productAddedRV.setAdapter(cartListAdapter);

        recommendDatas = new ArrayList<>();
        productGirdAdapter = new ProductGirdAdapter(recommendDatas);
        productGirdAdapter.setActivityObjects(getActivity(), parentLay);
        // The grid's load-more module is used here only to show loading and end states; onLoadMore
        // does nothing, so paging comes from the scroll listener.
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(getContext(), 2);
        myGridLayManger.setScrollEnable(false);

        maylikeRV.setLayoutManager(myGridLayManger);
        maylikeRV.setAdapter(productGirdAdapter);

        // Hidden until setCartList receives at least one shop group.
        productAddedRV.setVisibility(View.GONE);

        // Logs the parent's width 3 s after setup in both unit conversions, only while the
        // fragment still has a context.
        parentLay.postDelayed(new Runnable() {
            @Override
            public void run() {
                int screenWidth = parentLay.getWidth();
                if (getContext() != null) {
                    Log.e("hdShop", "获取屏幕宽度:" + screenWidth + ", px:" + ViewUtil.dp2px(getContext(), screenWidth) + ", dp:" +  ViewUtil.px2dp(getContext(), screenWidth));
                }
            }
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login is read each time the tab comes back to the front, so a login or logout done
        // in another screen shows here.
        judgeLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean bean) {
        // The server's message, as CartActivity shows it (e.g. settling with nothing checked).
        ToastUtils.show(bean.getMsg());
        // A guess page asked for by scrolling that fails is asked again at the next scroll to the
        // bottom.
        if (pageLoading) {
            pageLoading = false;
            currentPage--;
            productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The icon follows the adapter's select-all state and is redrawn after each change to the
     * checks.
     */
    public void refreshCheckAllView() {
        if (cartListAdapter.isCheckAll()) {
            checkallIV.setImageResource(R.mipmap.ic_comment_selected);
        } else {
            checkallIV.setImageResource(R.mipmap.ic_comment_normal);
        }
    }

    public void refreshShownCostPrice() {
        // costPrice goes through Java's default double text inside the cost_price string, so 12.5
        // shows as "12.5" and 10 as "10.0".
        costpriceTV.setText(String.format(getResources().getString(R.string.cost_price), "" + costPrice));
    }

    @OnClick({R.id.cart_login_btn, R.id.check_all_iv, R.id.check_all_txt, R.id.empty_go2shop, R.id.to_settle})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cart_login_btn:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.empty_go2shop:
                MainFragmentActivity.getInstance().setFragment(0);
                break;

            case R.id.check_all_iv:
            case R.id.check_all_txt:
                // Flips select-all, redraws every row, then reads the total back from the adapter
                // before refreshing price and icon.
                cartListAdapter.setCheckAll(!cartListAdapter.isCheckAll());
                cartListAdapter.notifyDataSetChanged();
                costPrice = cartListAdapter.getCostPrice();

                refreshShownCostPrice();
                refreshCheckAllView();
                break;

            case R.id.to_settle:
                // With nothing checked the list sent is empty; the presenter replies through
                // setCreateOrder or onError.
                mPresenter.createOrder(initCreateOrderParams());
                break;

            default:
                break;
        }
    }

    /**
     * Builds one AddOrderBean per shop in cartDatas, with one OrderItemsBean per checked product of
     * that shop; shops with nothing checked are left out. An empty cart yields an empty list.
     */
    public List<AddOrderBean> initCreateOrderParams() {
        int groupCount = cartDatas.size();
        List<AddOrderBean> orderList = new ArrayList<>();

        for (int i = 0; i < groupCount; ++i) {
            CartJsonBean.DataBean.ShopItem shopItem = cartDatas.get(i);
            AddOrderBean orderBean = new AddOrderBean();
            orderBean.setShopId((int)shopItem.getShopId());
            orderBean.setOrderType(0);
            List<AddOrderBean.OrderItemsBean> orderItemsBeans = new ArrayList<>();
            List<CartJsonBean.DataBean.ShopItem.ProdItem> itemList = shopItem.getProdItems();
            int productCount = itemList.size();

            for (int j = 0; j < productCount; ++j) {
                if (!itemList.get(j).checkStatus) continue;
                AddOrderBean.OrderItemsBean itemsBean = new AddOrderBean.OrderItemsBean();
                // Product and SKU ids are sent as text; price, count and picture are copied as the
                // cart line holds them.
                itemsBean.setProdId("" + itemList.get(j).getProdId());
                itemsBean.setProdName(itemList.get(j).getProdName());
                itemsBean.setSkuId("" + itemList.get(j).getSkuId());
                itemsBean.setProdPrice(itemList.get(j).getPrice());
                itemsBean.setProdCount(itemList.get(j).getBasketCount());
                itemsBean.setProdPic(itemList.get(j).getPic());
                orderItemsBeans.add(itemsBean);
            }
            orderBean.setOrderItems(orderItemsBeans);

            // Example: a shop with 2 of 3 products checked adds one bean with 2 items.
            if (orderItemsBeans.size() > 0) orderList.add(orderBean);
        }

        return orderList;
    }

    /*-----------------------------------------   数据回调方法——开始   ---------------------------------------*/
    @Override
    public void setCartList(CartJsonBean result) {
        // A null reply or null data leaves the list, the layouts and the total as they were.
        if (result != null && result.getData() != null) {
            // Each answer replaces what cartDatas held, so a repeated request shows the lines once.
            cartDatas.clear();
            cartDatas.addAll(result.getData().getCartItems());

            if (cartDatas.size() > 0) {
                productAddedRV.setVisibility(View.VISIBLE);
                emptyLay.setVisibility(View.GONE);
                countLay.setVisibility(View.VISIBLE);
                // costPrice is read from the adapter after it has been told of the new lines, so
                // the total matches what is shown.
                cartListAdapter.notifyDataSetChanged2();
                costPrice = cartListAdapter.getCostPrice();
                refreshShownCostPrice();
            } else {
                // An empty cart shows the empty layout and hides the list and the total bar.
                productAddedRV.setVisibility(View.GONE);
                emptyLay.setVisibility(View.VISIBLE);
                countLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCreateOrder(String result) {
        // 跳转到确定订单界面
        Intent intent = new Intent(getContext(), SubmitOrderActivity.class);
        // The order screen gets the server's reply unparsed under "json", with a flag saying it
        // came from the cart.
        intent.putExtra("isFromCart", true);
        intent.putExtra("json", result);
        startActivity(intent);
    }

    @Override
    public void setGuessYouLike(ProductListBean result) {
        ProductListBean.DataBean data = result.getData();
        // Clearing the in-flight flag lets the next bottom scroll ask for another page, checked
        // against the page total kept here.
        pageLoading = false;
        pageCount = data.getPages();
        // Example: page 2's records follow page 1's in the same grid.
        recommendDatas.addAll(data.getRecords());
        productGirdAdapter.notifyDataSetChanged();
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
    }
    /*-----------------------------------------   数据回调方法——结束   ---------------------------------------*/

    public static ShoppingCartFragment getShoppingCartFragment() {
        // Null until some instance has run initView.
        return shoppingCartFragment;
    }

    public void getCartDataP() {
        // The whole first page, as judgeLogin asks for it: setCartList replaces the list.
        mPresenter.requestCartList(1, 30);
    }
}
