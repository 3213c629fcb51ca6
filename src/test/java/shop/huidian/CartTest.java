/*
 * Drives the cart tab of the main shell, the submit-order screen and the pay answer under
 * Robolectric against TestServer, checking both what each screen shows and what the server holds
 * afterwards. The helpers serverCart and order read the server through the app's own models, so
 * most UI assertions are paired with a backend one. Each test logs in its own user, so carts and
 * orders from different tests don't mix. Every screen is opened through start, which records its
 * controller in started, and destroyStarted tears them down after the test in that order. Money is
 * compared as text rounded to the cent, because summing doubles drifts.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.answer;
import static shop.huidian.TestServer.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import shop.huidian.activity.AddressManageActivity;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.OrderListActivity;
import shop.huidian.activity.PaySuccessActivity;
import shop.huidian.activity.SettingActivity;
import shop.huidian.activity.SubmitOrderActivity;
import shop.huidian.adapter.CartListAdapter;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.model.AddressManageModel;
import shop.huidian.model.CartModel;
import shop.huidian.model.OrderDetailModel;
import shop.huidian.model.ShoppingCartModel;
import shop.huidian.utils.JsonUtil;
import shop.huidian.wxapi.WXPayEntryActivity;
import shop.huidian.wxapi.WXUtils;

/** Jobs 13-15: the cart tab, the submit-order screen and the pay result, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** nuts 750g 59.9, crisps 12.9 and coffee 美式 10包 29.9, all from shop 1. */
    private static final long NUTS = 1, NUTS_SKU = 101, CRISPS = 2, CRISPS_SKU = 201, COFFEE = 5, COFFEE_SKU = 501;

    /**
     * Controllers in the order the test started them, so index 0 is the first screen a test
     * opened: the main shell in the cart-tab test, the first submit screen in the pay test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Tears down in start order. A controller a test has already destroyed must be removed from
     * the list first, or it would be taken through pause, stop and destroy a second time here.
     */
    @After
    public void destroyStarted() {
        // Registered EventBus subscribers would outlive the test otherwise.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume to a visible window, so its
        // views exist and its start-up requests have gone out before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The server's cart as "prodId x count" per line. */
    private static String serverCart(String token) {
        // Asks for page 1 with 30 lines, which is enough for the two lines these tests hold at
        // most. Lines come shop by shop in the server's order, newest first: nuts then crisps give
        // "2 x3, 1 x3". An empty cart yields "", which the settle checks compare against.
        CartJsonBean cart = answer(l -> new ShoppingCartModel().requestCartList(token, 1, 30, l));
        StringBuilder s = new StringBuilder();
        for (CartJsonBean.DataBean.ShopItem shop : cart.getData().getCartItems()) {
            for (CartJsonBean.DataBean.ShopItem.ProdItem p : shop.getProdItems()) {
                s.append(s.length() == 0 ? "" : ", ").append(p.getProdId()).append(" x").append(p.getBasketCount());
            }
        }
        return s.toString();
    }

    /** Puts a product into the cart through the app's CartModel, as a new line (basketId 0). */
    private static void addToCart(String token, long prodId, long skuId, int count, String expectedCart) {
        // The token is not passed here. The wait on the token's cart below is what ties the change
        // to this user.
        new CartModel().setCartItem(0, prodId, skuId, 1, count, "", 0);
        // The model's own answer is not awaited; the server is polled instead. So expectedCart
        // must spell out the whole cart in server order, not just the added line.
        TestServer.waitFor(() -> serverCart(token).equals(expectedCart));
    }

    private static OrderDetailBean.DataBean order(String token, long orderId) {
        // answer turns the callback-style model call into a plain return, so the order's state can
        // be asserted straight after it.
        OrderDetailBean bean = answer(l -> new OrderDetailModel().requestOrderDetailDate(token, orderId, l));
        return bean.getData();
    }

    private static View row(RecyclerView list, int position) {
        // Measures at 1080 px wide and unbounded height, so every row fits and gets a view holder.
        // Without this layout pass, findViewHolderForAdapterPosition gives null for rows that were
        // never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // The id must name a TextView or a subclass; an EditText's remark is read this way too.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Shows the cart tab as a user does, by going to another tab and back, and waits its delay. */
    private static void showCartTab(MainFragmentActivity main) {
        // Goes to tab 0 first so that tab 3 counts as shown anew even if it was already the
        // current tab.
        main.setFragment(0);
        main.setFragment(3);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** Logs out in the settings, as a user does, and shows the cart tab again. */
    private void logOutAndShowCartTab(MainFragmentActivity main) {
        // The settings screen is opened through start, so it is torn down with the rest after the
        // test.
        click(start(SettingActivity.class, null).findViewById(R.id.tv_logout));
        showCartTab(main);
    }

    /** Opens the price detail and gives its 商品总价 and 合计. */
    private static String priceDetail(SubmitOrderActivity submit) {
        // The popup is dismissed before its texts are read; its views keep their text. It also
        // stays the latest popup, so a caller can read tv_detail_coupon afterwards. Example: items
        // 72.8 with a 10 coupon give "¥72.8 ¥62.8".
        click(submit.findViewById(R.id.ll_price_detail));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();
        return text(popup.getContentView(), R.id.tv_detail_order_total) + " " + text(popup.getContentView(), R.id.tv_detail_product_total);
    }

    /** Creates an order from the cart lines as settling does, and opens it as the cart opens it. */
    private SubmitOrderActivity submitOrder(String token, long... prodSkuCount) {
        List<AddOrderBean.OrderItemsBean> items = new ArrayList<>();
        // Arguments come in triples of prodId, skuId and count, so the length must be a multiple
        // of three, or reading i + 1 or i + 2 goes out of bounds.
        for (int i = 0; i < prodSkuCount.length; i += 3) {
            AddOrderBean.OrderItemsBean item = new AddOrderBean.OrderItemsBean();
            item.setProdId("" + prodSkuCount[i]);
            item.setSkuId("" + prodSkuCount[i + 1]);
            item.setProdCount((int) prodSkuCount[i + 2]);
            items.add(item);
        }
        AddOrderBean shop = new AddOrderBean();
        // Every product used here belongs to shop 1, so a single shop entry carries all lines.
        shop.setShopId(1);
        shop.setOrderItems(items);
        List<AddOrderBean> orders = new ArrayList<>();
        orders.add(shop);
        // The raw JSON answer is passed on unchanged, with isFromCart true. These are the same
        // extras the settle button produces, which the cart-tab test asserts.
        String json = answer(l -> new ShoppingCartModel().createOrder(token, orders, l));
        return start(SubmitOrderActivity.class, new Intent().putExtra("isFromCart", true).putExtra("json", json));
    }

    private static long orderIdOf(Intent submit) {
        // Reads the first order of the created JSON. With a single shop there is one order.
        CreateOrderBean bean = JsonUtil.jsonToBean(submit.getStringExtra("json"), CreateOrderBean.class);
        return Long.parseLong(bean.getData().getOrderVoList().get(0).getOrderId());
    }

    @Test
    public void cartTabShowsTheCheckedTotalKeepsChangesAndDeletesAndSettles() {
        // The server starts with nobody logged in, so the tab first shows its login panel.
        TestServer.start();
        MainFragmentActivity main = start(MainFragmentActivity.class, null);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // The cart fragment's view is captured once. Every later check reads this same view, so it
        // relies on the pager keeping the fragment in place.
        View cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        showCartTab(main);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_logout_lay).getVisibility());
        click(cart.findViewById(R.id.cart_login_btn));
        // The login screen is only started, never run. The login itself happens through TestServer
        // below.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // back from logging in, the tab (not shown anew) follows the stored login
        String token = TestServer.login("cart-tab").getToken();
        addToCart(token, NUTS, NUTS_SKU, 3, "1 x3");
        addToCart(token, CRISPS, CRISPS_SKU, 3, "2 x3, 1 x3");
        // The tab is not shown anew here, so the reload has to come from the shell's resume alone.
        started.get(0).pause().resume();
        RecyclerView list = cart.findViewById(R.id.product_added);
        CartListAdapter lines = (CartListAdapter) list.getAdapter();
        // The cart loads asynchronously; the total is read only once both lines are in the
        // adapter.
        TestServer.waitFor(() -> lines.getItemCount() == 2);
        assertEquals(View.GONE, cart.findViewById(R.id.cart_logout_lay).getVisibility());
        // 12.9 × 3 + 59.9 × 3, to the cent (in doubles 218.39999999999998)
        assertEquals("合计：￥218.4", text(cart, R.id.cost_price));

        // a guess page that failed to come is asked again at the next scroll to the bottom
        BaseQuickAdapter<?, ?> guess = (BaseQuickAdapter<?, ?>) ((RecyclerView) cart.findViewById(R.id.cart_maylike)).getAdapter();
        NestedScrollView scroll = cart.findViewById(R.id.cart_scrollview);
        // Lets layout run, so the measured heights below are real.
        ShadowLooper.idleMainLooper();
        // The largest scroll offset: content height minus viewport height.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        // While offline, the first arrival at the bottom asks for page 2 and that request fails.
        TestServer.offline(() -> scroll.scrollTo(0, bottom));
        // Leaving the bottom and returning is a new arrival, which must ask for page 2 again.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, bottom);
        // 20 is two pages of 10.
        TestServer.waitFor(() -> guess.getData().size() == 20);
        // Page 2 is fetched directly and its last record is compared with row 19. This shows the
        // retry brought page 2, not page 1 again.
        ProductListBean second = answer(l -> new ShoppingCartModel().requestGuessYouLike(2, 10, l));
        assertEquals(second.getData().getRecords().get(9).getProdName(),
                ((ProductListBean.DataBean.RecordsBean) guess.getData().get(19)).getProdName());

        // crisps are the newest line, so the first row: 3 -> 1; nuts 3 -> 2
        click(row(list, 0).findViewById(R.id.cart_amount_reduce));
        click(row(list, 0).findViewById(R.id.cart_amount_reduce));
        click(row(list, 1).findViewById(R.id.cart_amount_reduce));
        assertEquals("合计：￥132.7", text(cart, R.id.cost_price));
        // The counts reach the server only asynchronously, so the server is polled until they
        // arrive.
        TestServer.waitFor(() -> serverCart(token).equals("2 x1, 1 x2"));

        // shown again, the tab lists each line once, as the server now holds it
        CartJsonBean.DataBean.ShopItem.ProdItem before = lines.getNewDatas().get(0);
        showCartTab(main);
        TestServer.waitFor(() -> lines.getNewDatas().get(0) != before);
        // Two rows, not four: the reload replaces the lines rather than appending them.
        assertEquals(2, lines.getItemCount());
        assertEquals("1", text(row(list, 0), R.id.cart_amount_show));

        // No confirmation is tapped in this test; the long press on crisps alone leads to the
        // delete. That leaves nuts, 59.9 × 2 = 119.8.
        row(list, 0).performLongClick();
        TestServer.waitFor(() -> lines.getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("合计：￥119.8", text(cart, R.id.cost_price));
        assertEquals("1 x2", serverCart(token));

        click(cart.findViewById(R.id.to_settle));
        // peek leaves the intent queued; getNextStartedActivity on the next line takes it.
        // Settling goes to the server first, so the start comes asynchronously.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent submit = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertTrue(submit.getBooleanExtra("isFromCart", false));
        OrderDetailBean.DataBean order = order(token, orderIdOf(submit));
        assertEquals(1, order.getOrderItems().size());
        assertEquals(2, order.getOrderItems().get(0).getProdCount());
        // This is the same status 1 that the submit test finds after a submit that is not paid.
        assertEquals(1, order.getOrderStatus());
        // Creating the order has taken the settled line out of the server's cart.
        assertEquals("", serverCart(token));

        // the settled lines have left the cart: shown again, the tab offers to go shopping
        showCartTab(main);
        TestServer.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_empty_lay).getVisibility());
        click(cart.findViewById(R.id.empty_go2shop));
        // The go-shopping button switches the pager to the home tab.
        assertEquals(0, pager.getCurrentItem());

        // logged out, the tab shows the login panel alone, as a logged-out start does
        logOutAndShowCartTab(main);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_logout_lay).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_empty_lay).getVisibility());
    }

    @Test
    public void settleSendsTheCheckedLinesOnlyAndNothingCheckedGetsTheServersMessage() {
        // Logging in before the shell starts means the tab is created already logged in.
        String token = TestServer.login("cart-checks").getToken();
        addToCart(token, NUTS, NUTS_SKU, 1, "1 x1");
        addToCart(token, CRISPS, CRISPS_SKU, 1, "2 x1, 1 x1");
        MainFragmentActivity main = start(MainFragmentActivity.class, null);
        ViewPager pager = main.findViewById(R.id.main_pager);
        View cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        RecyclerView list = cart.findViewById(R.id.product_added);
        CartListAdapter lines = (CartListAdapter) list.getAdapter();
        // the tab loads the cart when made and again when shown: the clicks wait for the second answer
        TestServer.waitFor(() -> lines.getItemCount() == 2);
        CartJsonBean.DataBean.ShopItem.ProdItem first = lines.getNewDatas().get(0);
        showCartTab(main);
        TestServer.waitFor(() -> lines.getNewDatas().get(0) != first);
        // Both lines start checked: 59.9 + 12.9 = 72.8.
        assertEquals("合计：￥72.8", text(cart, R.id.cost_price));

        // Row 0 is crisps, the newest line. Unchecking it leaves nuts, 59.9.
        click(row(list, 0).findViewById(R.id.cart_check));
        assertEquals("合计：￥59.9", text(cart, R.id.cost_price));
        click(cart.findViewById(R.id.to_settle));
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderDetailBean.DataBean order = order(token, orderIdOf(shadowOf(main).getNextStartedActivity()));
        assertEquals(1, order.getOrderItems().size());
        assertEquals(59.9, order.getTotal(), 0.001);
        // Only the checked nuts left the cart; crisps stay.
        assertEquals("2 x1", serverCart(token));

        // check all, then none
        click(cart.findViewById(R.id.check_all_iv));
        click(cart.findViewById(R.id.check_all_iv));
        assertEquals("合计：￥0.0", text(cart, R.id.cost_price));
        click(cart.findViewById(R.id.to_settle));
        // With nothing checked, the message comes back asynchronously, so the toast is polled for.
        TestServer.waitFor(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was settled, so no screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // logged out, neither the line nor the total bar stays
        assertEquals(View.VISIBLE, cart.findViewById(R.id.count_lay).getVisibility());
        logOutAndShowCartTab(main);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.count_lay).getVisibility());
    }

    @Test
    public void submitOrderChangesCountsTakesTheAddressShowsThePriceAndPaysLeavingItUnpaid() {
        String token = TestServer.login("cart-submit").getToken();
        // One order with nuts × 1 and crisps × 1, opened as the cart would open it.
        SubmitOrderActivity submit = submitOrder(token, NUTS, NUTS_SKU, 1, CRISPS, CRISPS_SKU, 1);
        RecyclerView items = submit.findViewById(R.id.rec_order);
        // Rows 1 and 2 are the products in the order sent. Row 0 is not a product row.
        assertEquals(3, items.getAdapter().getItemCount());
        // a new user's best coupon, 10, comes off the total; with no address there is none to show
        assertEquals("62.8", text(submit, R.id.tv_bottom_product_price_total));
        assertEquals(View.GONE, submit.findViewById(R.id.ll_user_address).getVisibility());
        click(submit.findViewById(R.id.bt_submit));
        // Without an address the submit goes no further than this toast.
        assertEquals("请添加收获地址", ShadowToast.getTextOfLatestToast());
        // the price detail: the items' sum, and the total that the bottom bar shows
        assertEquals("¥72.8 ¥62.8", priceDetail(submit));
        // unchecked, the coupon comes off no more; checked again, it does
        click(submit.findViewById(R.id.checkbox));
        // Once toggled, the bar shows two decimals: 72.80.
        assertEquals("72.80", text(submit, R.id.tv_bottom_product_price_total));
        assertEquals("¥72.8 ¥72.80", priceDetail(submit));
        // The coupon line is read from the popup priceDetail just dismissed, which is still the
        // latest one.
        assertEquals("-¥0.0", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_detail_coupon));
        click(submit.findViewById(R.id.checkbox));
        assertEquals("62.80", text(submit, R.id.tv_bottom_product_price_total));

        // nuts 1 -> 2 after a remark is written, on a device whose decimal separator is a comma;
        // a tap on the crisps before the answer is not taken
        ((EditText) row(items, 1).findViewById(R.id.et_remake)).setText("下午送");
        // The default locale is set to Germany, whose decimal separator is a comma. The expected
        // "122.70" shows that the price is still written with a dot.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // Both buttons are taken before any tap, so the crisps tap lands on the view that was
        // shown while the nuts request was pending.
        View nutsAdd = row(items, 1).findViewById(R.id.tv_num_add);
        View crispsAdd = row(items, 2).findViewById(R.id.tv_num_add);
        nutsAdd.performClick();
        crispsAdd.performClick();
        // 59.9 × 2 + 12.9 = 132.7, minus 10, gives 122.70.
        TestServer.waitFor(() -> "122.70".equals(text(submit, R.id.tv_bottom_product_price_total)));
        // The locale is restored only after the wait, so both taps and the redraw ran under the
        // German locale.
        Locale.setDefault(locale);
        assertEquals("2", text(row(items, 1), R.id.tv_total));
        assertEquals("1", text(row(items, 2), R.id.tv_total));
        // The remark written before the count change survives the row being redrawn.
        assertEquals("下午送", text(row(items, 1), R.id.et_remake));
        // The order id is taken from the data behind row 1, the nuts row.
        long orderId = Long.parseLong(((shop.huidian.bean.SubmitOrderBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                items.getAdapter()).getData().get(1)).getOrderItems().getOrderId());
        // The server's order now holds count 2 in its first item.
        assertEquals(2, order(token, orderId).getOrderItems().get(0).getProdCount());

        // 119.8 + 12.9, to the cent (in doubles 132.70000000000002)
        assertEquals("¥132.7 ¥122.70", priceDetail(submit));
        assertEquals("-¥10.0", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_detail_coupon));

        // the address: added on the address page, then picked there
        click(submit.findViewById(R.id.ll_select_address));
        Intent pick = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        // isSubmitOrder 1 opens the address page as a picker for this order.
        assertEquals(1, pick.getIntExtra("isSubmitOrder", 0));
        // The last argument is 0 here and 1 in the pay test, whose submit screen finds its address
        // by itself. With 0, this screen has no address until one is picked.
        TestServer.<StringDataBean>answer(l -> new AddressManageModel().requestAddAddress(token, "张三", "广东省", "深圳市", "南山区", "科技路1号",
                "13800000000", "440000", "440300", "440305", 0, l));
        // The page is started with the very intent the submit screen sent, so it runs in pick
        // mode.
        AddressManageActivity addresses = start(AddressManageActivity.class, pick);
        RecyclerView addressList = addresses.findViewById(R.id.address_rec);
        TestServer.waitFor(() -> addressList.getAdapter().getItemCount() == 1);
        // Tapping the address row finishes the page and shows the address on the still-open submit
        // screen.
        click(row(addressList, 0));
        assertTrue(addresses.isFinishing());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_user_address).getVisibility());
        assertEquals("广东省 深圳市 南山区 科技路1号", text(submit, R.id.tv_address));

        // crisps 1 -> 2 gets the row nuts had before; each keeps its own remark
        click(row(items, 2).findViewById(R.id.tv_num_add));
        // 59.9 × 2 + 12.9 × 2 = 145.6, minus 10, gives 135.60.
        TestServer.waitFor(() -> "135.60".equals(text(submit, R.id.tv_bottom_product_price_total)));
        ((EditText) row(items, 2).findViewById(R.id.et_remake)).setText("放门口");
        click(submit.findViewById(R.id.bt_submit));
        // Both remarks land on the one order, joined by a space in row order: nuts' first, then
        // crisps'.
        TestServer.waitFor(() -> "下午送 放门口".equals(order(token, orderId).getRemarks()));
        OrderDetailBean.DataBean order = order(token, orderId);
        assertEquals("张三", order.getReceiver());
        // The submit was not followed by any pay answer, so the order keeps status 1 and the
        // screen stays open.
        assertEquals(1, order.getOrderStatus());
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());
    }

    /** Submits the order on screen (its address is the default one) and waits until it has asked WeChat to pay. */
    private static void pay(SubmitOrderActivity submit) {
        click(submit.findViewById(R.id.bt_submit));
        // The submit's answer arrives asynchronously, so isPayer is polled until it holds.
        TestServer.waitFor(() -> WXUtils.isPayer(submit));
    }

    /** WeChat answers the pay with this code. */
    private void wechatAnswers(int errCode) {
        // Builds the response WeChat would send back and hands it straight to the entry screen's
        // onResp.
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        start(WXPayEntryActivity.class, null).onResp(answer);
        // Runs the posted work, such as a dialog or a screen start, before the caller asserts on
        // it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPaidAnswerOpensPaySuccessAndACancelledOneOffersToGiveUp() {
        // This user's address is added with the last argument 1, so the submit screen picks it up
        // without a pick step.
        String token = TestServer.login("cart-pay").getToken();
        TestServer.<StringDataBean>answer(l -> new AddressManageModel().requestAddAddress(token, "张三", "广东省", "深圳市", "南山区", "科技路1号",
                "13800000000", "440000", "440300", "440305", 1, l));
        SubmitOrderActivity cancelled = submitOrder(token, COFFEE, COFFEE_SKU, 2);
        // 29.9 × 3 to the cent (in doubles 89.69999999999999)
        RecyclerView items = cancelled.findViewById(R.id.rec_order);
        // Coffee goes from 2 to 3.
        click(row(items, 1).findViewById(R.id.tv_num_add));
        TestServer.waitFor(() -> "3".equals(text(row(items, 1), R.id.tv_total)));
        // The row total is rounded to the cent: 89.7.
        assertEquals("89.7", text(row(items, 1), R.id.tv_product_total_price));

        // 取消 keeps paying; 确定 gives up and closes the screen
        pay(cancelled);
        // A cancelled answer raises the give-up dialog.
        wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("确认要放弃付款吗？", title.getText().toString());
        // The cancel button only closes the dialog; the submit screen stays.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        assertFalse(cancelled.isFinishing());
        // A second cancelled answer raises the dialog again. This time the confirm button finishes
        // the screen.
        wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertTrue(cancelled.isFinishing());
        // started.get(0) is the cancelled submit screen. It is destroyed now, so it is gone before
        // the next pay answer comes. It is then removed, so destroyStarted does not tear it down
        // again.
        started.get(0).pause().stop().destroy();
        started.remove(0);

        SubmitOrderActivity paid = submitOrder(token, CRISPS, CRISPS_SKU, 1);
        pay(paid);
        // A successful answer starts the success page and finishes the submit screen.
        wechatAnswers(PayResp.ErrCode.ERR_OK);
        Intent success = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(paid.isFinishing());
        PaySuccessActivity page = start(PaySuccessActivity.class, success);
        // From the success page, the look-order button opens the order list.
        click(page.findViewById(R.id.bt_look_order));
        assertEquals(OrderListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
