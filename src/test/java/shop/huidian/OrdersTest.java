/*
 * Drives the order screens end to end against the test server under Robolectric, for one freshly
 * logged-in user per test. Each test creates orders by the buy-now request, then pushes them
 * through statuses on the server with setOrderStatus. It opens the list, details, logistics and
 * review screens and asserts on rows, buttons, dialogs, toasts and the intents they start. Network
 * work is asynchronous, so every step that triggers a request is followed by a TestServer.waitFor
 * on a visible effect: a new adapter, a changed title or a hidden loading dialog. Every opened
 * screen is recorded so it can be torn down after the test.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.answer;
import static shop.huidian.TestServer.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.activity.CommentActivity;
import shop.huidian.activity.LogisticsInfoActivity;
import shop.huidian.activity.OrderDetailsActivity;
import shop.huidian.activity.OrderListActivity;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.adapter.OrderListAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.custom.recyclerDecoration.TimelineDecoration;
import shop.huidian.custom.view.GiveUpDialog;
import shop.huidian.model.AddressManageModel;
import shop.huidian.model.ProductDetailsModel;
import shop.huidian.wxapi.WXPayEntryActivity;
import shop.huidian.wxapi.WXUtils;

/**
 * Jobs 16-19 for a logged-in user: the order list, order details, logistics and writing a review.
 * Orders are made through ProductDetailsModel's addOrder (as buy-now does) and moved on by the
 * server as a paid, shipped order would be.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Seed products: 每日坚果混合装 and 原味薯片 大包装. */
    private static final int NUTS = 1, CHIPS = 2;

    /**
     * Session token of the user made by newUser; buy and the address request depend on it, so each
     * test calls newUser before anything else.
     */
    private String token;
    /**
     * Controllers of every screen opened through open, kept so closeScreens can take each one down
     * after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen; each is closed after the test, so none stays on EventBus for later tests. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so its first requests are
        // already under way when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Pausing, stopping and destroying each screen in turn lets a screen that subscribed
            // to EventBus unsubscribe before the next test posts pay results.
            controller.pause().stop().destroy();
        }
    }

    /** Logs in a new user and gives them a default address. */
    private void newUser(String openid) {
        // Each test passes its own openid, so orders from one test never show up in another test's
        // lists.
        token = TestServer.login(openid).getToken();
        // The address is needed before ordering, and the order details later read the name 王小明
        // back from it.
        TestServer.<StringDataBean>answer(l -> new AddressManageModel().requestAddAddress(token, "王小明", "北京市", "北京市", "朝阳区", "建国路1号",
                "13800000000", "110000", "110100", "110105", 1, l));
    }

    /** Buys one of a product as buy-now does; returns the new order's id. */
    private int buy(int prodId) {
        AddOrderBean.OrderItemsBean item = new AddOrderBean.OrderItemsBean();
        item.setProdId(String.valueOf(prodId));
        // A skuId of "0" with a count of 1 is what buy-now sends for a product bought without
        // choosing a variant.
        item.setSkuId("0");
        item.setProdCount(1);
        AddOrderBean order = new AddOrderBean();
        order.setOrderItems(Collections.singletonList(item));
        CreateOrderBean created = answer(l -> new ProductDetailsModel().requestAddOrder(token, Collections.singletonList(order), l));
        // Only one order is sent, so the first entry of the order list in the answer is the new
        // order; its id arrives as a string and is parsed to compare with the list's int ids.
        return Integer.parseInt(created.getData().getOrderVoList().get(0).getOrderId());
    }

    /** The server's newest review of a product, as the JSON it answers. */
    private static String newestReview(int prodId) {
        // A page size of 1 makes the answer hold only the newest review of the product.
        Map<String, String> form = new HashMap<>();
        form.put("prodId", String.valueOf(prodId));
        form.put("size", "1");
        // The raw JSON string is returned as it is, so the caller can look for exact field text
        // without parsing it into beans.
        return TestServer.<String>answer(l -> new OkGoUtils().post("https://api.mall.example/api/prodComm/prodCommPageByProd", form,
                new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Passes the server's answer straight to the listener TestServer.answer
                        // waits on, which turns this callback request into a plain return value.
                        l.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean error) {
                        l.onError(error);
                    }
                }));
    }

    private static void idle(BaseActivity<?, ?> activity) {
        // A screen is idle once its loading dialog was never made or has been hidden, meaning the
        // request it showed the dialog for has finished.
        TestServer.waitFor(() -> activity.loadingDialog == null || !activity.loadingDialog.isShowing());
    }

    private OrderListActivity orderList(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("orderStatus", tab);
        OrderListActivity list = open(OrderListActivity.class, intent);
        // The list's adapter is only set after the first page of orders arrives, so a non-null
        // adapter means the first load is done.
        TestServer.waitFor(() -> ((RecyclerView) list.findViewById(R.id.order_list_rec)).getAdapter() != null);
        return list;
    }

    /** Runs an action that reloads the orders, and waits for the new list (each load makes a new adapter). */
    private static void reload(OrderListActivity list, Runnable action) {
        // The list is looked up once here because the same RecyclerView is kept while its adapter
        // is replaced on each load.
        RecyclerView rec = list.findViewById(R.id.order_list_rec);
        RecyclerView.Adapter<?> before = rec.getAdapter();
        action.run();
        // The check is by identity: the wait ends only when a different adapter object is set,
        // which a load that produced the same data still does.
        TestServer.waitFor(() -> rec.getAdapter() != before);
    }

    private static void tab(OrderListActivity list, int tab) {
        // Selecting a tab reloads that tab's orders, so it goes through reload to wait for them.
        reload(list, () -> ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(tab).select());
    }

    private static List<OrderListBean.DataBean.RecordsBean> orders(OrderListActivity list) {
        return ((OrderListAdapter) ((RecyclerView) list.findViewById(R.id.order_list_rec)).getAdapter()).getData();
    }

    private static View row(Activity activity, int recId, int position) {
        RecyclerView rec = activity.findViewById(recId);
        // Running the main looper first lets any pending layout and binding finish; otherwise
        // findViewHolderForAdapterPosition can answer null for a row that exists.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = rec.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen can be checked only once and a later call sees the next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks the reason at position in the cancel dialog now showing, and confirms it. */
    private static void cancelFor(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView reasons = dialog.findViewById(R.id.cancel_order_rec);
        View decor = dialog.getWindow().getDecorView();
        // Robolectric does not lay out a dialog's window on its own, so the decor is measured at
        // 1080 wide and up to 1920 high and laid out; without this the reasons list has no view
        // holders to click.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        // Clicking a reason row selects it; bt_confirm then sends the cancel with that reason.
        click(reasons.findViewHolderForAdapterPosition(position).itemView);
        click(dialog.findViewById(R.id.bt_confirm));
    }

    @Test
    public void anUnpaidOrderWaitsInThePendingTabAndPayingWithoutWeChatLeavesItThere() {
        newUser("orders-pending");
        int orderId = buy(CHIPS);
        OrderListActivity list = orderList(1);
        // The user has just one order, so the first row of the pending tab must be it.
        assertEquals(orderId, orders(list).get(0).getOrderId());
        View order = row(list, R.id.order_list_rec, 0);
        assertEquals("待付款", text(order, R.id.tv_order_status));
        assertEquals("共1件商品", text(order, R.id.tv_product_total));
        // A pending order offers paying and cancelling but not confirming receipt.
        assertTrue(shown(order, R.id.bt_pay) && shown(order, R.id.bt_cancel) && !shown(order, R.id.bt_confirm));

        click(order.findViewById(R.id.bt_pay));
        // Paying records the list screen as the one that started the payment; no toast appears
        // because the request itself succeeded.
        TestServer.waitFor(() -> WXUtils.isPayer(list));
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no WeChat app the SDK sends nothing back; a cancelled pay result offers the order again.
        MessageEvent cancelled = new MessageEvent();
        cancelled.setBaseResp(new PayResp());
        cancelled.getBaseResp().errCode = -2;
        EventBus.getDefault().post(cancelled);
        ShadowLooper.idleMainLooper();
        Dialog giveUp = ShadowDialog.getLatestDialog();
        assertTrue(giveUp.isShowing());
        // A Dialog wraps the context it is given in a theme wrapper, so the base context is
        // unwrapped to prove the dialog belongs to this list screen.
        assertEquals(list, ((ContextWrapper) giveUp.getContext()).getBaseContext());
        assertEquals("订单已生成，确定放弃付款吗？？", ((TextView) giveUp.findViewById(R.id.tv_title)).getText().toString());
        // 继续支付 pays again; 我再看看 closes the dialog and leaves the order to pay later
        assertEquals("继续支付", ((TextView) giveUp.findViewById(R.id.bt_confirm)).getText().toString());
        assertEquals("我再看看", ((TextView) giveUp.findViewById(R.id.bt_cancel)).getText().toString());
        click(giveUp.findViewById(R.id.bt_cancel));
        // After 我再看看 the dialog is closed but the list screen stays open.
        assertFalse(giveUp.isShowing());
        assertFalse(list.isFinishing());

        // An empty tab 2 shows the backed-out payment did not move the order on; switching back to
        // tab 1 finds it still waiting.
        tab(list, 2);
        assertTrue(orders(list).isEmpty());
        tab(list, 1);
        assertEquals(orderId, orders(list).get(0).getOrderId());
    }

    @Test
    public void cancellingClosesAPendingOrder() {
        newUser("orders-cancel");
        int orderId = buy(CHIPS);
        OrderListActivity list = orderList(1);
        click(row(list, R.id.order_list_rec, 0).findViewById(R.id.bt_cancel));
        // Confirming without a reason sends nothing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The reasonless confirm sent no request, so the list was not reloaded and still holds the
        // order.
        assertEquals(1, orders(list).size());
        // A successful cancel reloads the list, so it is wrapped in reload; reason 1 is picked
        // here and reason 0 in the details test.
        reload(list, () -> cancelFor(1));
        assertTrue(orders(list).isEmpty());
        tab(list, 0);
        assertEquals(orderId, orders(list).get(0).getOrderId());
        // The cancelled order leaves the pending tab but still appears in tab 0, marked 订单失效.
        assertEquals("订单失效", text(row(list, R.id.order_list_rec, 0), R.id.tv_order_status));
    }

    @Test
    public void confirmingReceiptMovesAShippedOrderToReview() {
        newUser("orders-confirm");
        int first = buy(NUTS);
        int second = buy(CHIPS);
        // Both orders are put at status 3 directly on the server, the same status the shipped tab
        // (3) lists.
        TestServer.server().setOrderStatus(first, 3);
        TestServer.server().setOrderStatus(second, 3);
        OrderListActivity list = orderList(3);
        assertEquals(2, orders(list).size());
        // Taking delivery reports to its own callback (nothing on screen calls it).
        list.mPresenter.requestTakeProduct(second);
        idle(list);
        // The take-product callback does not reload the list, so both rows remain; row 1 holds the
        // first order, the older of the two, as the tab 4 check below confirms.
        View shipped = row(list, R.id.order_list_rec, 1);
        assertTrue(shown(shipped, R.id.bt_look) && shown(shipped, R.id.bt_confirm) && !shown(shipped, R.id.bt_pay));
        // Confirming receipt reloads the tab; with both orders now received on the server, the
        // shipped tab comes back empty.
        reload(list, () -> click(shipped.findViewById(R.id.bt_confirm)));
        assertTrue(orders(list).isEmpty());

        tab(list, 4);
        assertEquals(2, orders(list).size());
        View received = row(list, R.id.order_list_rec, 1);
        assertEquals(first, orders(list).get(1).getOrderId());
        // A received order offers review and buy-again instead of confirming receipt.
        assertTrue(shown(received, R.id.bt_comment) && shown(received, R.id.bt_again) && !shown(received, R.id.bt_confirm));
        click(received.findViewById(R.id.bt_again));
        // Buy again opens the product page for the order's product, which for the first order is
        // NUTS (1).
        assertEquals(NUTS, next(list, ProductDetailsActivity.class).getIntExtra("prodId", 0));
    }

    @Test
    public void reloadingRepeatsNoRowsButtonsOrRecommendations() {
        newUser("orders-reload");
        buy(CHIPS);
        // One order stays pending (status 1 after buying) and one is moved to 3, so the two rows
        // need different buttons.
        TestServer.server().setOrderStatus(buy(NUTS), 3);
        OrderListActivity list = orderList(0);
        RecyclerView liked = list.findViewById(R.id.product_rec);
        // all 36 products, paged in, and the end row under them
        TestServer.waitFor(() -> liked.getAdapter().getItemCount() == 37);
        // The full count is kept so later reloads can be checked to add no duplicate
        // recommendations.
        int likedCount = liked.getAdapter().getItemCount();

        // The same rows drawn again for the other order each.
        OrderListAdapter adapter = (OrderListAdapter) ((RecyclerView) list.findViewById(R.id.order_list_rec)).getAdapter();
        // Reversing the data and setting it again makes each recycled row get bound to the other
        // order, which shows whether binding clears what the previous order added.
        List<OrderListBean.DataBean.RecordsBean> swapped = new ArrayList<>(adapter.getData());
        Collections.reverse(swapped);
        adapter.setList(swapped);
        for (int i = 0; i < 2; i++) {
            View order = row(list, R.id.order_list_rec, i);
            boolean pending = swapped.get(i).getOrderStatus() == 1;
            // Each order has one product, so a row holding more than one product view kept the
            // views of an earlier binding.
            assertEquals(1, ((ViewGroup) order.findViewById(R.id.ll_product_info)).getChildCount());
            // Pay shows only on the pending order and confirm only on the other, whichever row
            // last held which order.
            assertEquals(pending, shown(order, R.id.bt_pay));
            assertEquals(!pending, shown(order, R.id.bt_confirm));
        }

        tab(list, 1);
        tab(list, 0);
        // Waiting half a second gives any recommendation page started by the two tab switches time
        // to arrive before the count is compared.
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(likedCount, liked.getAdapter().getItemCount());
    }

    @Test
    public void orderDetailsCopyCancelAndBuyAgain() {
        newUser("orders-details");
        buy(NUTS);
        OrderListActivity list = orderList(1);
        // The order number is read here for the later clipboard check, since the details screen
        // copies it.
        String number = orders(list).get(0).getOrderNumber();
        click(row(list, R.id.order_list_rec, 0));
        // The details screen is started with the exact intent the row click produced, so it gets
        // whatever extras the list passed.
        OrderDetailsActivity details = open(OrderDetailsActivity.class, next(list, OrderDetailsActivity.class));
        TextView title = details.findViewById(R.id.tv_title);
        // The title reads 待付款 only once the order details have loaded.
        TestServer.waitFor(() -> "待付款".equals(title.getText().toString()));
        // The new user's best coupon (10) comes off the 59.9.
        assertEquals("￥49.9", text(details.getWindow().getDecorView(), R.id.tv_actual_pay));
        assertEquals("￥10.0", text(details.getWindow().getDecorView(), R.id.tv_coupon_price));
        assertEquals("王小明", text(details.getWindow().getDecorView(), R.id.tv_shop_name));
        RecyclerView liked = details.findViewById(R.id.product_rec);
        // all 36 products, paged in, and the end row under them
        TestServer.waitFor(() -> liked.getAdapter().getItemCount() == 37);
        int likedCount = liked.getAdapter().getItemCount();

        // paid from here and backed out of: only these details, which started the pay, offer it again
        click(details.findViewById(R.id.bt_pay));
        TestServer.waitFor(() -> WXUtils.isPayer(details));
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // The pay entry screen is opened with no intent and given the cancelled result directly,
        // the path a real pay answer from the app takes.
        open(WXPayEntryActivity.class, null).onResp(cancelled);
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The list screen opened earlier is still alive and subscribed, yet no give-up dialog
            // may be attached to it.
            assertFalse(dialog instanceof GiveUpDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == list);
        }
        Dialog giveUp = ShadowDialog.getLatestDialog();
        assertEquals(details, ((ContextWrapper) giveUp.getContext()).getBaseContext());
        assertEquals("继续支付", ((TextView) giveUp.findViewById(R.id.bt_confirm)).getText().toString());
        // Pressing 继续支付 and then the cancel button must leave the details screen open.
        click(giveUp.findViewById(R.id.bt_confirm));
        click(giveUp.findViewById(R.id.bt_cancel));
        assertFalse(details.isFinishing());
        // built from a theme alone, it shows with the layout's texts
        GiveUpDialog themed = new GiveUpDialog(details, 0);
        themed.show();
        assertEquals("确定", ((TextView) themed.findViewById(R.id.bt_confirm)).getText().toString());
        themed.dismiss();

        click(details.findViewById(R.id.tv_order_num_copy));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The check uses contains, so the copied text may carry more around the order number.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(number));

        click(details.findViewById(R.id.bt_cancel));
        // Reason 0 is picked and confirmed, and the screen then shows the closed status 交易关闭.
        cancelFor(0);
        TestServer.waitFor(() -> "交易关闭".equals(title.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reloading the details after the cancel must not add the recommendations a second time;
        // the count stays at 37.
        assertEquals(likedCount, liked.getAdapter().getItemCount());
        click(details.findViewById(R.id.bt_again));
        assertEquals(NUTS, next(details, ProductDetailsActivity.class).getIntExtra("prodId", 0));
    }

    @Test
    public void shippedOrderDetailsShowTheTraceOpenLogisticsAndConfirm() {
        newUser("orders-shipped");
        int orderId = buy(CHIPS);
        TestServer.server().setOrderStatus(orderId, 3);
        // The details screen is opened straight from an order id, bypassing the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId);
        OrderDetailsActivity details = open(OrderDetailsActivity.class, intent);
        TextView line = details.findViewById(R.id.tv_logistics_info);
        // The logistics line is hidden until the shipped order's trace arrives.
        TestServer.waitFor(() -> line.getVisibility() == View.VISIBLE);
        assertEquals("待收货", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("商家已发货，等待揽收", line.getText().toString());

        click(line);
        Intent logistics = next(details, LogisticsInfoActivity.class);
        // The details screen passes the order id to logistics as a string, though it received it
        // as an int.
        assertEquals(String.valueOf(orderId), logistics.getStringExtra("orderId"));

        click(details.findViewById(R.id.bt_confirm));
        // Confirming from the details screen refreshes it, and the title becomes 待评价.
        TestServer.waitFor(() -> "待评价".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        click(details.findViewById(R.id.bt_comment));
        assertEquals("原味薯片 大包装", next(details, CommentActivity.class).getStringExtra("productName"));
    }

    @Test
    public void logisticsShowTheTraceOnATimeline() {
        newUser("orders-logistics");
        int orderId = buy(NUTS);
        TestServer.server().setOrderStatus(orderId, 3);
        OrderListActivity list = orderList(3);
        String number = orders(list).get(0).getOrderNumber();
        // bt_look on a shipped row opens the logistics screen for that order.
        click(row(list, R.id.order_list_rec, 0).findViewById(R.id.bt_look));
        LogisticsInfoActivity logistics = open(LogisticsInfoActivity.class, next(list, LogisticsInfoActivity.class));
        RecyclerView trace = logistics.findViewById(R.id.logistics_info_rec);
        TestServer.waitFor(() -> trace.getAdapter().getItemCount() > 0);
        View root = logistics.getWindow().getDecorView();
        assertEquals("顺丰速运", text(root, R.id.tv_courier_name));
        assertTrue(text(root, R.id.tv_exp_num).startsWith("快递单号：SF"));
        assertEquals("订单编号：" + number, text(root, R.id.tv_order_num));
        View step = row(logistics, R.id.logistics_info_rec, 0);
        assertEquals("商家已发货，等待揽收", text(step, R.id.tv_describe));
        assertFalse(text(step, R.id.tv_time).isEmpty());
        assertTrue(trace.getItemDecorationAt(0) instanceof TimelineDecoration);
        // The first step starts 40 pixels from the list's left edge rather than at 0.
        assertEquals(40, step.getLeft());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReviewWithAPhotoReachesTheServer() throws IOException {
        newUser("orders-review");
        int orderId = buy(NUTS);
        // Status 4 puts the order in the review tab, where its row offers bt_comment.
        TestServer.server().setOrderStatus(orderId, 4);
        OrderListActivity list = orderList(4);
        click(row(list, R.id.order_list_rec, 0).findViewById(R.id.bt_comment));
        CommentActivity review = open(CommentActivity.class, next(list, CommentActivity.class));
        assertEquals("每日坚果混合装", ((TextView) review.findViewById(R.id.tv_product_name)).getText().toString());

        // A photo through the picker's add slot and the system picker, shrunk for upload as pictures are.
        click(row(review, R.id.upload_image, 0));
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(review.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2000 by 1000 PNG is written as the picked photo; the native graphics mode lets it
            // be really encoded and decoded.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system picker's answer is faked as a success carrying the file's Uri.
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        RecyclerView photos = review.findViewById(R.id.upload_image);
        // Two items means the photo plus the add slot, with the photo at position 0.
        assertEquals(2, photos.getAdapter().getItemCount());
        SimpleDraweeView shownPhoto = (SimpleDraweeView) ((ViewGroup) row(review, R.id.upload_image, 0)).getChildAt(0);
        // The photo's image request names a compress_ file, showing the view displays the shrunk
        // copy and not the original.
        assertTrue(shownPhoto.getController().toString().contains("/compress_"));

        // Empty text: the server's refusal is shown and the screen stays.
        click(review.findViewById(R.id.bt_submit));
        // The server refuses the review with empty text; the screen shows its message as a toast.
        TestServer.waitFor(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(review.isFinishing());

        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) review.findViewById(R.id.tv_content)).setText("坚果很脆，包装完好");
        ((CheckBox) review.findViewById(R.id.cb_anonymity)).setChecked(true);
        // Rating 4, text and anonymity are all set before this second submit.
        click(review.findViewById(R.id.bt_submit));
        TestServer.waitFor(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The review is read back from the server to prove the score, content and anonymous name
        // were stored.
        String held = newestReview(NUTS);
        assertTrue(held, held.contains("\"content\":\"坚果很脆，包装完好\"") && held.contains("\"score\":4")
                && held.contains("\"nickName\":\"匿名用户\""));
        // A fresh review tab is opened to show the reviewed order no longer waits there.
        assertTrue(orders(orderList(4)).isEmpty());
    }
}
