/*
 * Drives the product details, one-buy, promo video and novice screens under Robolectric against a
 * local shop server, checking both what the views show and what the server then holds. Each test
 * builds an activity, clicks with the main looper idled after each click, and uses
 * TestServer.waitFor to let HTTP answers from other threads be applied before asserting. Server
 * state is read back by calling the app's own model classes through TestServer.answer, not by
 * inspecting views. The helpers open a details page and wait for its last list, force RecyclerView
 * layouts so rows exist as children, fetch the latest popup and pick values in the spec dialog.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.NoviceActivity;
import shop.huidian.activity.OneBuyActivity;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.activity.SubmitOrderActivity;
import shop.huidian.activity.TenThousandActivity;
import shop.huidian.bean.AllActivityRecordBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.DeadlineBean;
import shop.huidian.bean.HistoryBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.CollectModel;
import shop.huidian.model.HistoryModel;
import shop.huidian.model.LoginModel;
import shop.huidian.model.MainModel;
import shop.huidian.model.OneBuyModel;
import shop.huidian.model.ProductDetailsModel;
import shop.huidian.model.ShoppingCartModel;

/** Jobs 10-12: product details, one-buy activities, the promo video page and the novice page. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @Before
    public void server() {
        // Runs before every test: start returns at once when the server already belongs to this
        // test's application, otherwise it stops the old one and points the app at a new server on
        // a free port.
        TestServer.start();
    }

    /** Opens the details of a product and waits for the end of its request chain (you-may-like). */
    private static ProductDetailsActivity open(int prodId) {
        // The product id travels as the int extra prodId, the same key the promo page's guess grid
        // is shown to put in its intent further down.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("prodId", prodId);
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Waiting on the list's data rather than on a timer keeps the later reads of name, price
        // and banners from racing the requests; waitFor fails after ten seconds, so a product
        // whose guess list stays empty would time out here.
        TestServer.waitFor(() -> grid(activity, R.id.product_rec).getData().size() > 0);
        return activity;
    }

    /**
     * Assumes the view with this id is a RecyclerView backed by a BaseQuickAdapter; anything else
     * throws ClassCastException.
     */
    private static BaseQuickAdapter<?, ?> grid(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /**
     * The id must name a TextView under root, which may be an activity's decor view, a dialog
     * window or a popup's content.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click per main-looper turn, so the looper runs after each. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Row i of a list laid out tall enough to hold every row (a reload may have laid it out anew). */
    private static View row(RecyclerView list, int i) {
        // RecyclerView only creates row children during layout, so it is measured with a 0
        // (unspecified) spec and laid out 1080 by 3000 pixels; rows that fall outside those 3000
        // pixels still come back null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(i);
    }

    private static PopupWindow latestPopup() {
        // Returns null when no popup has been shown in this test, which the logged-out share check
        // relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The collect button's icon: the orange one (ic_product_collect) marks a favourite. */
    private static boolean shownAsFavourite(Activity activity) {
        // Index 1 of getCompoundDrawables is the top drawable, and the shadow reports which
        // resource it was created from, so the check compares resource ids rather than pixels.
        return shadowOf(((TextView) activity.findViewById(R.id.tv_collect)).getCompoundDrawables()[1])
                .getCreatedFromResId() == R.mipmap.ic_product_collect;
    }

    /** Picks spec values in the spec dialog: (property row, value index) pairs. */
    private static void pick(Dialog dialog, int... rowAndValue) {
        // The varargs are read in pairs and must have even length; pick(dialog, 0, 1, 1, 1) clicks
        // value 1 of row 0 and then value 1 of row 1.
        RecyclerView specs = dialog.findViewById(R.id.product_spec_rec);
        for (int i = 0; i < rowAndValue.length; i += 2) {
            // Laid out again before each pair because the previous click may have changed the
            // rows, and getChildAt needs current children.
            specs.measure(0, 0);
            specs.layout(0, 0, 1080, 1000);
            // Each property row holds its values as children of the container with id fl, indexed
            // from 0.
            ViewGroup flow = specs.getChildAt(rowAndValue[i]).findViewById(R.id.fl);
            flow.getChildAt(rowAndValue[i + 1]).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    // ---- job 10: product details ------------------------------------------------------------

    @Test
    public void detailsShowWhatTheServerHoldsAndRecordTheVisitOnce() {
        // Logging in stores user_info, so the visit is recorded for this user; the token is kept
        // to read that user's history at the end.
        String token = TestServer.login("openid-product-details").getToken();
        // The counter is read before opening, so the later before + 1 check counts only the browse
        // record this visit sends.
        int before = TestServer.server().requests("/api/userBrow/history");
        ProductDetailsActivity a = open(1);
        View root = a.getWindow().getDecorView();
        assertEquals("每日坚果混合装", text(root, R.id.tv_product_name));
        assertEquals("￥59.9~￥99.9", text(root, R.id.tv_product_price));
        // Sales grow as other tests' orders are paid, so the count is the server's current one.
        ProductDetailsBean held = answer(l -> new ProductDetailsModel().requestProductDetails(1, l));
        // getGeneralize is the sales number the screen shows; the expected text wraps it in the
        // same fixed prefix and suffix.
        assertEquals("销量" + held.getData().getProd().getGeneralize() + "件", text(root, R.id.tv_product_sales));
        // The banner's first child is its ViewPager, and the adapter count of 3 is the number of
        // banner pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) a.findViewById(R.id.mzbanner)).getChildAt(0)).getAdapter().getCount());
        // Detail images are added as direct children of this LinearLayout, one per image, so the
        // child count is the image count.
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_details_images)).getChildCount());
        assertEquals("产地·保质期", text(root, R.id.tv_param_content));
        assertEquals("七天无理由退货·正品保障·48小时发货", text(root, R.id.tv_safe_content));
        // Product 1 has comments (the total reads 2), so its comment entry is visible;
        // commentEntryFollowsTheCommentTotal checks the other case.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_look_comment).getVisibility());
        assertEquals("2", text(root, R.id.tv_comment_total));

        click(root, R.id.rl_param);
        assertTrue(latestPopup().isShowing());
        RecyclerView params = latestPopup().getContentView().findViewById(R.id.product_params_rec);
        // The parameter list's first item carries the value checked here.
        assertEquals("中国", ((ProductParamsBean.DataBean) ((BaseQuickAdapter<?, ?>) params.getAdapter()).getData().get(0)).getCodeValue());
        // Closed before the service row is clicked, so the popup read next is the service one.
        latestPopup().dismiss();
        click(root, R.id.rl_safe);
        assertEquals(3, ((RecyclerView) latestPopup().getContentView().findViewById(R.id.product_serve_params_rec)).getAdapter().getItemCount());

        // one browse record per visit, and the server's history holds the product
        assertEquals(before + 1, TestServer.server().requests("/api/userBrow/history"));
        // Each test has its own server, so the first entry of the first history group can only be
        // the product just opened.
        HistoryBean history = answer(l -> new HistoryModel().requestHistory(token, l));
        assertEquals(1, history.getData().get(0).getHistoryVos().get(0).getId());
    }

    @Test
    public void commentEntryFollowsTheCommentTotal() {
        ProductDetailsActivity a = open(2);
        // Product 2 hides its comment entry with GONE rather than INVISIBLE, so the row takes no
        // space.
        assertEquals(View.GONE, a.findViewById(R.id.ll_look_comment).getVisibility());
    }

    @Test
    public void youMayLikePagesThroughTheWholeGuessList() {
        ProductDetailsActivity a = open(3);
        // open only waited for a first page; this waits until the load-more module reports End,
        // after every page has been appended.
        TestServer.waitFor(() -> grid(a, R.id.product_rec).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        Set<Integer> ids = new HashSet<>();
        for (Object o : grid(a, R.id.product_rec).getData()) {
            ids.add(((ProductListBean.DataBean.RecordsBean) o).getId());
        }
        assertEquals(36, grid(a, R.id.product_rec).getData().size());
        // 36 rows holding 36 distinct ids show that no page was appended twice.
        assertEquals(36, ids.size());
    }

    @Test
    public void favouriteToggleIsStoredAndShownAgain() {
        String token = TestServer.login("openid-product-favourite").getToken();
        ProductDetailsActivity a = open(4);
        // A new user on a new server starts with product 4 not marked.
        assertFalse(shownAsFavourite(a));
        click(a.getWindow().getDecorView(), R.id.tv_collect);
        // The icon changes only after the server answers, hence a wait and not an immediate
        // assert.
        TestServer.waitFor(() -> shownAsFavourite(a));
        CollectDataBean collected = answer(l -> new CollectModel().requestCollectData(token, l));
        assertEquals(4, collected.getData().get(0).getId());

        // A second screen for the same product shows the favourite icon, so the state came back
        // from the server and not from the first screen.
        ProductDetailsActivity again = open(4);
        assertTrue(shownAsFavourite(again));
        click(again.getWindow().getDecorView(), R.id.tv_collect);
        TestServer.waitFor(() -> !shownAsFavourite(again));
        // The cast supplies T, since a call chained on answer's result gives Java no target type
        // to infer it from, unlike the assignment further up.
        assertTrue(answer((Consumer<MVPListener<CollectDataBean>>) l -> new CollectModel().requestCollectData(token, l)).getData().isEmpty());
    }

    @Test
    public void addToCartThroughTheSpecDialog() {
        String token = TestServer.login("openid-product-cart").getToken();
        ProductDetailsActivity a = open(5);
        // The add-to-cart button opens the spec dialog, which ShadowDialog.getLatestDialog
        // returns.
        click(a.getWindow().getDecorView(), R.id.tv_add_car);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no spec chosen shows the choose-a-spec toast and leaves the dialog open.
        click(dialog.getWindow().getDecorView(), R.id.bt_confirm);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        pick(dialog, 0, 1, 1, 1);
        assertEquals("已选（拿铁 20包)", text(dialog.getWindow().getDecorView(), R.id.tv_select_spec));
        // 20包 off again: no SKU matches, so none stays chosen
        pick(dialog, 1, 1);
        assertEquals("选择商品规格", text(dialog.getWindow().getDecorView(), R.id.tv_select_spec));
        // Cleared so that the next toast check cannot pass on the identical toast already shown.
        ShadowToast.reset();
        click(dialog.getWindow().getDecorView(), R.id.bt_confirm);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // Picks the same value again so a SKU matches before the quantity steps.
        pick(dialog, 1, 1);
        // - and + on a cleared field count from the last quantity; a typed one is taken as typed
        TextView total = dialog.findViewById(R.id.et_total);
        total.setText("");
        click(dialog.getWindow().getDecorView(), R.id.tv_num_sub);
        click(dialog.getWindow().getDecorView(), R.id.tv_num_add);
        assertEquals("2", total.getText().toString());
        // The typed 3 is what confirm sends, and the cart line further down must hold a basket
        // count of 3.
        total.setText("3");
        click(dialog.getWindow().getDecorView(), R.id.bt_confirm);
        // The dialog closes only once the server has accepted the item.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

        // Page 1 with size 10; the user is new, so the first shop's first line is the item just
        // added.
        CartJsonBean cart = answer(l -> new ShoppingCartModel().requestCartList(token, 1, 10, l));
        CartJsonBean.DataBean.ShopItem.ProdItem line = cart.getData().getCartItems().get(0).getProdItems().get(0);
        assertEquals(5, line.getProdId());
        assertEquals("拿铁 20包", line.getSkuName());
        assertEquals(3, line.getBasketCount());
    }

    @Test
    public void buyNowOpensTheOrderTheServerCreated() {
        // No token is needed afterwards; buying only needs user_info stored by login.
        TestServer.login("openid-product-buy");
        ProductDetailsActivity a = open(1);
        click(a.getWindow().getDecorView(), R.id.tv_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing value 1 of row 0 on product 1 gives the 1500g SKU; its total of 99.9 is the top
        // of the price range shown in the first test.
        pick(dialog, 0, 1);
        click(dialog.getWindow().getDecorView(), R.id.bt_confirm);
        TestServer.waitFor(() -> !dialog.isShowing());

        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order arrives as a Serializable under bundleObj inside the bundle extra entity.
        CreateOrderBean.DataBean order = (CreateOrderBean.DataBean) next.getBundleExtra("entity").getSerializable("bundleObj");
        CreateOrderBean.DataBean.OrderVoListBean.OrderItemsBean item = order.getOrderVoList().get(0).getOrderItems().get(0);
        assertEquals(1, item.getProdId());
        assertEquals("1500g", item.getSkuName());
        // Doubles are compared with a 0.001 tolerance.
        assertEquals(99.9, order.getOrderTotal(), 0.001);
    }

    @Test
    public void loggedOutActionsAskForLoginAndSendNothing() {
        // Read before any click, so an unchanged count proves the confirm sent no cart request.
        int before = TestServer.server().requests("/api/basket/changeItem");
        ProductDetailsActivity a = open(6);
        click(a.getWindow().getDecorView(), R.id.tv_collect);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a.getWindow().getDecorView(), R.id.tv_add_car);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A value is picked so that the toast comes from the missing login rather than from a
        // missing spec.
        pick(dialog, 0, 0);
        click(dialog.getWindow().getDecorView(), R.id.bt_confirm);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestServer.server().requests("/api/basket/changeItem"));
        // no invite code without login, so share opens nothing
        click(a.getWindow().getDecorView(), R.id.iv_share);
        // Null because no popup of any kind has been shown in this test.
        assertNull(latestPopup());
    }

    @Test
    public void shareShowsThePosterAndWechatsRefusalKeepsTheScreen() {
        TestServer.login("openid-product-share");
        ProductDetailsActivity a = open(7);
        // The click is repeated inside the wait because the poster appears only once its data has
        // arrived; each round clicks again until a popup exists.
        TestServer.waitFor(() -> {
            click(a.getWindow().getDecorView(), R.id.iv_share);
            return latestPopup() != null;
        });
        View poster = latestPopup().getContentView();
        assertEquals("东北大米", text(poster, R.id.popup_prod_title));
        assertEquals("￥45.0", text(poster, R.id.popup_prod_price));
        assertEquals("好友购买，你可赚￥2.0", text(poster, R.id.popup_prod_canget));
        click(poster, R.id.popup_share2f);
        // After the share button the poster popup is closed while the details screen keeps
        // running.
        assertFalse(latestPopup().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cartButtonSwitchesTheMainShellToTheCartTab() {
        // The main shell is built first so that the details screen's cart button has a running
        // shell to switch.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ProductDetailsActivity a = open(8);
        click(a.getWindow().getDecorView(), R.id.tv_car);
        // Index 3 is the cart tab in the shell's five-tab order that StartFlowTest checks.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        // The details screen finishes itself after switching the tab.
        assertTrue(a.isFinishing());
    }

    // ---- job 11: one-buy activities ---------------------------------------------------------

    @Test
    public void oneBuyShowsActivitiesCountdownWinnersAndJoinRecords() {
        OneBuyActivity a = Robolectric.buildActivity(OneBuyActivity.class).setup().get();
        // Waits for three activity rows, three winner entries in the flipper list, and a non-empty
        // hour field, which shows the countdown has started.
        TestServer.waitFor(() -> grid(a, R.id.rec_product).getData().size() == 3
                && ((RecyclerView) a.findViewById(R.id.view_flipper)).getAdapter().getItemCount() == 3
                && !"".equals(text(a.getWindow().getDecorView(), R.id.tv_hour)));
        RecyclerView list = a.findViewById(R.id.rec_product);
        assertEquals("纯牛奶 整箱", text(row(list, 0), R.id.tv_product_name));
        assertEquals("抽纸 家庭装", text(row(list, 1), R.id.tv_product_name));
        // The deadline is in epoch milliseconds; whole hours are left / 3600000, so 7,200,000 ms
        // left gives "02" after %02d.
        long left = answer((Consumer<MVPListener<DeadlineBean>>) l -> new OneBuyModel().requestDeadline(l)).getData()
                - System.currentTimeMillis();
        assertEquals(String.format("%02d", left / 3600000), text(a.getWindow().getDecorView(), R.id.tv_hour));
        String second = text(a.getWindow().getDecorView(), R.id.tv_second);
        // Moving the main looper clock on by one second lets the countdown tick, so the seconds
        // field must change.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(second.equals(text(a.getWindow().getDecorView(), R.id.tv_second)));

        click(a.getWindow().getDecorView(), R.id.tv_record);
        // The winners list opens only after its request returns, so the wait is on the dialog's
        // type.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog winners = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("小雨  每日坚果混合装", winners.getListView().getAdapter().getItem(0));
    }

    @Test
    public void oneBuyInviteAsksForLoginThenJoinsTheActivity() {
        OneBuyActivity a = Robolectric.buildActivity(OneBuyActivity.class).setup().get();
        TestServer.waitFor(() -> grid(a, R.id.rec_product).getData().size() == 3);
        RecyclerView list = a.findViewById(R.id.rec_product);
        // Row 2's button, pressed without a login, shows the login prompt toast.
        click(row(list, 2), R.id.bt_confirm);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TestServer.login("openid-product-onebuy");
        click(row(list, 2), R.id.bt_confirm);
        // Once logged in, the same button opens a poster popup for row 2's product.
        TestServer.waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        assertEquals("蓝牙耳机 入耳式", text(latestPopup().getContentView(), R.id.popup_prod_title));
        AllActivityRecordBean joins = answer(l -> new OneBuyModel().requestActivityRecord(l));
        boolean joined = false;
        for (AllActivityRecordBean.DataBean record : joins.getData()) {
            // The or-assignment keeps joined true once any record matches both this user's
            // nickname and row 2's product name.
            joined |= "用户openid-product-onebuy".equals(record.getNickName()) && "蓝牙耳机 入耳式".equals(record.getName());
        }
        assertTrue(joined);
        // two friends come in through the user's code: the row counts both and shows each avatar
        String code = answer((Consumer<MVPListener<InviteCodeJsonBean>>) l -> new MainModel().getHomeInviteCode("", 5, 0L, 0L, 200, l)).getData().getGnrztCode();
        for (String fan : new String[]{"onebuy-fan1", "onebuy-fan2"}) {
            // Each fan logs in with its own openid, giving two distinct users.
            String token = answer((Consumer<MVPListener<LoginBean>>) l -> new LoginModel().requestLogin("1", "", fan, fan, "1", fan, l)).getData().getToken();
            // The explicit type argument is needed because the result is not used and nothing else
            // fixes T.
            TestServer.<BaseBean>answer(l -> new ProductDetailsModel().requestAddHistory(token, 1, code, l));
        }

        // A new screen reads the helper counts from the server again.
        OneBuyActivity again = Robolectric.buildActivity(OneBuyActivity.class).setup().get();
        TestServer.waitFor(() -> grid(again, R.id.rec_product).getData().size() == 3);
        RecyclerView rows = again.findViewById(R.id.rec_product);
        // Row 0 was not joined and keeps its first label, while row 2 changes label and counts 2
        // of 10 helpers.
        assertEquals("邀请好友", text(row(rows, 0), R.id.bt_confirm));
        assertEquals("继续邀请", text(row(rows, 2), R.id.bt_confirm));
        assertEquals("10名新人成功助力， 1分钱拿走（2/10）", text(row(rows, 2), R.id.tv_help_num));
        ViewGroup avatars = row(rows, 2).findViewById(R.id.ll_help_img);
        // Two avatar views holding different drawable objects show that each friend gets an image
        // of its own.
        assertNotSame(((SimpleDraweeView) avatars.getChildAt(0)).getDrawable(), ((SimpleDraweeView) avatars.getChildAt(1)).getDrawable());
    }

    // ---- job 12: promo video page and novice page -------------------------------------------

    @Test
    public void promoPageShowsTheVideoAndTheGuessList() {
        // The controller is kept so the test can pause and resume the page later.
        ActivityController<TenThousandActivity> screen = Robolectric.buildActivity(TenThousandActivity.class).setup();
        TenThousandActivity a = screen.get();
        // The portrait height is noted first so the size after leaving full screen can be compared
        // with it.
        int videoHeight = a.findViewById(R.id.video_p_lay).getLayoutParams().height;
        TestServer.waitFor(() -> grid(a, R.id.ten_thousand_maylike).getItemCount() == 10);
        // The guess grid's first item is read from adapter data, not from a laid-out row.
        assertEquals("抽纸 家庭装", ((ProductListBean.DataBean.RecordsBean) grid(a, R.id.ten_thousand_maylike).getData().get(0)).getProdName());

        // Three seconds of main looper time run before the full-screen button is pressed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(a.getWindow().getDecorView(), R.id.video_full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // paused and resumed in full screen, the page still leaves it at the video's own size
        screen.pause().resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Back in full screen switches to portrait and keeps the activity instead of finishing it.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(videoHeight, a.findViewById(R.id.video_p_lay).getLayoutParams().height);
        assertFalse(a.isFinishing());

        RecyclerView grid = a.findViewById(R.id.ten_thousand_maylike);
        grid.measure(0, 0);
        // A 5000 pixel tall layout gives the grid its row children so the first one can be
        // clicked.
        grid.layout(0, 0, 1080, 5000);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first guess item's id, 10, goes out as the prodId extra.
        assertEquals(10, next.getIntExtra("prodId", 0));
    }

    @Test
    public void noviceEntryOpensTheNovicePage() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The novice entry sits on the main shell's first screen and starts the novice page.
        click(main.getWindow().getDecorView(), R.id.novice_lay);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoviceActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the recorded intent, so any extras it carries reach it.
        Activity novice = Robolectric.buildActivity(NoviceActivity.class, next).setup().get();
        assertFalse(novice.isFinishing());
        // The content frame's first child is the page's layout root, whose first child holds the
        // title text.
        View page = ((ViewGroup) novice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("新手必看", ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
    }
}
