/*
 * Shows the shopping cart screen: the user's cart list grouped by shop, a running total for
 * checked products, and a paged "guess you like" grid underneath. initView wires both adapters,
 * sends the first recommendation request, and asks CartPresenter for the cart only when a stored
 * login token exists. Results come back through the presenter's callbacks (onCartListLoaded,
 * onGuessYouLikeLoaded, onCreateOrderLoaded, onError), which switch the logged-out, empty and list
 * layouts. The checked total lives in costPrice, taken from CartListAdapter after every check
 * change. Recommendation paging is driven by the scroll view reaching its bottom, guarded by
 * currentPage, pageCount and pageLoading.
 */
package shop.huidian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.adapter.CartListAdapter;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.presenter.CartPresenter;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ViewUtil;

public class CartActivity extends BaseActivity2 implements CartPresenter.OnLoadFinishListener,OnLoadMoreListener{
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

    @BindView(R.id.bottom_tabs)
    BottomTabLay bottomTabLay;

    @BindView(R.id.count_lay)
    ConstraintLayout countLay;

    @BindView(R.id.check_all_iv)
    ImageView checkallIV;
    @BindView(R.id.check_all_txt)
    TextView checkallTV;

    @BindView(R.id.cost_price)
    TextView costpriceTV;

    CartListAdapter cartListAdapter;
    CartPresenter cartPresenter;
    ProductGirdAdapter productGirdAdapter;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;

    /**
     * The same list instance is handed to CartListAdapter in initView, so the cart callback fills
     * it in place and the adapter sees the new rows.
     */
    List<CartJsonBean.DataBean.ShopItem> cartDatas;
    List<ProductListBean.DataBean.RecordsBean> recommendDatas;
    /**
     * Sum of the checked products as computed by CartListAdapter; only the adapter computes it,
     * and this field just holds the latest value for display.
     */
    private double costPrice = 0.00d;
    private boolean isLogined = false;
    /**
     * Starts at 1 to match the first recommendation request in initView; the scroll listener
     * raises it and onError lowers it again.
     */
    int currentPage = 1;
    /**
     * Total recommendation pages reported by the server; stays 0 until the first recommendation
     * response arrives.
     */
    int pageCount = 0;
    boolean pageLoading;//滚动加载的页正在请求中
    @Override
    public int getLayoutId(){
        return R.layout.activity_cart;
    }

    @OnClick({R.id.cart_login_btn,R.id.empty_go2shop,R.id.check_all_iv,R.id.check_all_txt,R.id.to_settle})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.cart_login_btn:
                startActivity(new Intent(context,LoginActivity.class));
                break;
            case R.id.check_all_iv:
            case R.id.check_all_txt:
                // Flips the adapter's check-all flag, which the adapter applies to its rows; the
                // icon is then redrawn from the adapter's state, not from this click.
                cartListAdapter.setCheckAll(!cartListAdapter.isCheckAll());
                cartListAdapter.notifyDataSetChanged();

                costPrice = cartListAdapter.getCostPrice();//每次进行商品的check操作后，重新进行价格统计
                refreshShownCostPrice();
                refreshCheckAllView();
                break;
            case R.id.empty_go2shop:
                // finish() removes the cart from the back stack, so Back from the main screen does
                // not return here.
                startActivity(new Intent(context,MainActivity.class));
                context.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
                break;
            case R.id.to_settle:
                // Sends only the checked products, grouped per shop; the order screen opens later
                // from onCreateOrderLoaded.
                cartPresenter.createOrder(initCreateOrderParams());
                break;
            default:
                break;
        }
    }

    /**
     * array
     *
     * shopId  int
     * orderType  int
     * orderItems 类型 List<AddOrderBean.OrderItemsBean>
     * */
    public List<AddOrderBean> initCreateOrderParams(){
        // Builds one AddOrderBean per shop with orderType 0; shops with no checked product are
        // dropped. Example: shop A with 3 products of which 1 is checked and shop B with none
        // checked gives a list of one bean holding one item.
        int size = cartDatas.size();
        List<AddOrderBean> createDatas = new ArrayList<>();
        for(int i = 0;i < size;i++){
            CartJsonBean.DataBean.ShopItem shopItem = cartDatas.get(i);
            AddOrderBean addOrderBean = new AddOrderBean();
            addOrderBean.setShopId((int)shopItem.getShopId());
            addOrderBean.setOrderType(0);

            List<AddOrderBean.OrderItemsBean> orderItemDatas = new ArrayList<>();
            List<CartJsonBean.DataBean.ShopItem.ProdItem> prodDatas = shopItem.getProdItems();

            int prodCount = prodDatas.size();
            for(int j = 0;j < prodCount;j++){
                if(!prodDatas.get(j).checkStatus) continue;//只结算勾选的商品
                AddOrderBean.OrderItemsBean orderItemsBean = new AddOrderBean.OrderItemsBean();

                // Product and SKU ids are sent as strings, made by concatenating with an empty
                // string.
                orderItemsBean.setProdId(""+prodDatas.get(j).getProdId());
                orderItemsBean.setProdName(prodDatas.get(j).getProdName());
                orderItemsBean.setSkuId(""+prodDatas.get(j).getSkuId());
                orderItemsBean.setProdPrice(prodDatas.get(j).getPrice());//商品单价
                orderItemsBean.setProdCount(prodDatas.get(j).getBasketCount());//商品购物车数量
                orderItemsBean.setProdPic(prodDatas.get(j).getPic());

                orderItemDatas.add(orderItemsBean);
            }
            addOrderBean.setOrderItems(orderItemDatas);

            if(orderItemDatas.size() > 0) createDatas.add(addOrderBean);
        }
        return createDatas;
    }

    public void refreshShownCostPrice(){
        // costPrice is turned into text with Java's double-to-string rules before going into the
        // cost_price format string, so 12.5 shows as "12.5" and 0 as "0.0", not padded to two
        // decimals.
        costpriceTV.setText(String.format(getResources().getString(R.string.cost_price),""+costPrice));
    }

    public void refreshCheckAllView(){
        if(cartListAdapter.isCheckAll()){
            checkallIV.setImageResource(R.mipmap.ic_comment_selected);
        }else{
            checkallIV.setImageResource(R.mipmap.ic_comment_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(isLogined){
            // Asks for cart page 1 with 30 entries, the same request initView makes for a
            // logged-in user.
            cartPresenter.requestCartList(1,30);
        }
    }

    @Override
    public void initView() {
        // Tab index 3 marks the cart tab as current in the shared bottom bar.
        bottomTabLay.getTabAt(3).select();

        StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // The bottom is reached only when scrollY equals the exact maximum offset.
                // Example: content 3000 px tall in an 1800 px viewport fires at scrollY 1200 and
                // at no other offset.
                if(scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight()) && !pageLoading){
                    // The page is bumped before the check, so every bottom hit past the last page
                    // raises currentPage again and repeats loadMoreEnd. No page is asked for while
                    // one loads, and a page that fails is asked again (onError).
                    currentPage ++;
                    if(currentPage <= pageCount){
                        cartPresenter.requestGuessYouLike(currentPage,10);
                        pageLoading = true;
                    }else{
                        productGirdAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });

        cartDatas = new ArrayList<>();
        cartListAdapter = new CartListAdapter(this,cartDatas);
        cartListAdapter.setOnListDataChangeListener(new CartListAdapter.OnListDataChangeListener() {
            @Override
            public void OnListDataChanged(double mPrice) {
                costPrice = mPrice;
                refreshCheckAllView();
                refreshShownCostPrice();
            }
        });
        // Both lists have scrolling disabled on their layout managers, so the outer
        // NestedScrollView does all scrolling and its bottom check drives paging.
        productAddedRV.setLayoutManager(new MyLayoutManager.ScrollableLinearLayoutManger(context).setScrollEnable(false));
        productAddedRV.setAdapter(cartListAdapter);

        recommendDatas = new ArrayList<>();
        productGirdAdapter = new ProductGirdAdapter(recommendDatas);
        productGirdAdapter.setActivityObjects(this,parentLay);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(context,2);
        myGridLayManger.setScrollEnable(false);
        maylikeRV.setLayoutManager(myGridLayManger);
        maylikeRV.setAdapter(productGirdAdapter);

        // The cart list stays hidden until onCartListLoaded finds at least one shop.
        productAddedRV.setVisibility(View.GONE);

        cartPresenter = new CartPresenter(this);
        // Recommendations are requested for logged-out users too; only the cart request depends on
        // the stored token.
        cartPresenter.requestGuessYouLike(currentPage,10);

        String userData = HuidianApp.spUtils.getString("user_info");
        // Login is judged from the JSON saved under "user_info"; a missing bean or an empty token
        // counts as logged out and shows the login layout.
        LoginBean.DataBean loginBean = JsonUtil.jsonToBean(userData,LoginBean.DataBean.class);
        if(loginBean != null && !TextUtils.isEmpty(loginBean.getToken())){
            logoutLay.setVisibility(View.GONE);
            // A logged-in user sees the empty-cart layout until the cart response says otherwise.
            emptyLay.setVisibility(View.VISIBLE);
            cartPresenter.requestCartList(1,30);
        }else{
            logoutLay.setVisibility(View.VISIBLE);
            productAddedRV.setVisibility(View.GONE);
        }

        // After 3 seconds it logs the root layout's width together with its dp-to-px and px-to-dp
        // conversions.
        parentLay.postDelayed(new Runnable() {
            @Override
            public void run() {
                int w = parentLay.getWidth();
                float f = w;
                Log.e("hdShop","获取屏幕宽度:" + w + ", " + "px:" + ViewUtil.dp2px(context,f) + ", " + "dp:" + ViewUtil.px2dp(context,f));
            }
        },3000);
    }

    @Override
    public void onCartListLoaded(CartJsonBean body) {
        // A null body or null data changes nothing. Otherwise new shops are appended to the
        // existing list; an empty result shows the empty layout and hides the totals bar.
        if(body != null && body.getData() != null){
            cartDatas.addAll(body.getData().getCartItems());
            if(cartDatas.size() > 0){
                productAddedRV.setVisibility(View.VISIBLE);
                emptyLay.setVisibility(View.GONE);
                countLay.setVisibility(View.VISIBLE);

                // The total is read only after the adapter has been notified, so getCostPrice sees
                // the new rows.
                cartListAdapter.notifyDataSetChanged2();
                costPrice = cartListAdapter.getCostPrice();
                refreshShownCostPrice();
            }else{
                productAddedRV.setVisibility(View.GONE);
                emptyLay.setVisibility(View.VISIBLE);
                countLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGuessYouLikeLoaded(ProductListBean body) {
        ProductListBean.DataBean dataBean = body.getData();
        // The page count is refreshed on every response; clearing pageLoading lets the next bottom
        // hit ask for the following page.
        pageCount = dataBean.getPages();
        pageLoading = false;

        // Records are appended, so pages build up in arrival order.
        recommendDatas.addAll(dataBean.getRecords());
        productGirdAdapter.notifyDataSetChanged();
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onCreateOrderLoaded(String addOrderRes) {
        Intent intent = new Intent(context,SubmitOrderActivity.class);
        // The raw response string is passed on unparsed under "json", with a flag marking the cart
        // as the source.
        intent.putExtra("isFromCart",true);
        intent.putExtra("json",addOrderRes);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean body) {
        // Every failure shows the server message. When a scroll page was in flight, the page
        // counter is stepped back so the number raised at the bottom hit is not skipped.
        Toast.makeText(context,body.getMsg(),Toast.LENGTH_SHORT).show();
        if (pageLoading) {
            pageLoading = false;
            currentPage--;
        }
    }
}
