/*
 * Robolectric tests that open each bottom-tab screen (Main, HotSale, Category, Cart,
 * PersonalCenter) and JoinVip against TestServer. Each test starts the server or logs in before
 * building its activity, waits on TestServer.waitFor until the server's answers have filled the
 * lists, and then checks rows, banners, started screens and lifecycle behaviour. The private
 * helpers share these steps: count and row read RecyclerViews after forcing a layout, tabMovesOnce
 * checks the bottom bar's navigation, and answersArrive gives late answers a chance to show up.
 * The result of TestServer.next is compared with the expected next screen's class name, and a null
 * result means no further screen was started.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.next;
import static shop.huidian.TestServer.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import shop.huidian.activity.CartActivity;
import shop.huidian.activity.CategoryActivity;
import shop.huidian.activity.CategoryShopListActivity;
import shop.huidian.activity.HotSaleActivity;
import shop.huidian.activity.InviteFriendActivity;
import shop.huidian.activity.JoinVipActivity;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainActivity;
import shop.huidian.activity.NoviceActivity;
import shop.huidian.activity.OrderListActivity;
import shop.huidian.activity.PersonalCenterActivity;
import shop.huidian.activity.SearchActivity;
import shop.huidian.activity.SettingActivity;
import shop.huidian.activity.SubmitOrderActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.SignInBean;
import shop.huidian.custom.view.BottomTabLay;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.ProductDetailsModel;
import shop.huidian.model.SignInModel;

/** Job 31: the activity tab shell (Main, HotSale, Category, Cart, PersonalCenter) and JoinVip. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShellTest {

    /**
     * Starts the server before the activity is built, so the requests the screen sends during
     * setup have something to answer. Robolectric's setup drives the activity to resumed.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        TestServer.start();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The lines a list shows, without a load-more footer. */
    private static int count(Activity activity, int recyclerId) {
        // A BaseQuickAdapter's item count also includes header, footer and load-more rows, so its
        // data size is used instead. A list with no adapter yet counts as 0, which lets waitFor
        // conditions poll before the first answer arrives.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row at a position, after the screen lays itself out as a frame would. */
    private static View row(Activity activity, int recyclerId, int position) {
        // Robolectric runs no frames of its own, so the decor view is measured EXACTLY at its
        // current size and laid out by hand. Without this the RecyclerView binds no holders,
        // findViewHolderForAdapterPosition returns null, and itemView throws.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        RecyclerView list = activity.findViewById(recyclerId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays a list out at its last row once it has had time to check whether it fills the page. */
    private static void scrollToEnd(Activity activity, int recyclerId) {
        // Idles 100 ms first so that checks the list posted for itself run before the scroll. Then
        // the last position is bound through row, and a final idle runs whatever that binding
        // posted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = activity.findViewById(recyclerId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(activity, recyclerId, list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen redraws its bar twice, then one tap on a tab starts that tab's screen once. */
    private static void tabMovesOnce(Activity activity, int tab, Class<?> target) {
        // The bar is drawn twice into a small bitmap-backed canvas before the tap. The two next
        // calls then require exactly one started screen, and isFinishing requires that the tab
        // switch closes the current one.
        BottomTabLay bar = activity.findViewById(R.id.bottom_tabs);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        bar.draw(canvas);
        bar.getTabAt(tab).view.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(target.getName(), next(activity));
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
    }

    /** Lets the server's answers in flight arrive. */
    private static void answersArrive() {
        // Waits 500 ms of wall clock. The checks that follow are about answers that must not
        // change the list, so no content condition could end the wait.
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The search hint turns every 5 seconds while the screen lives and stops once it is destroyed. */
    private static void hintStopsWithTheScreen(ActivityController<?> screen) {
        // Waits for the first hint word, then advances the main looper by one 5 s period, after
        // which the next word must show. After destroy, 10 s of looper time (two periods) must
        // leave the text unchanged.
        TextView hint = screen.get().findViewById(R.id.search_hint);
        TestServer.waitFor(() -> "坚果".equals(hint.getText().toString()));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("牛奶", hint.getText().toString());
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("牛奶", hint.getText().toString());
    }

    private static void addToCart(String token, long prodId, long skuId, long shopId) {
        // A request counts only once onSuccess has incremented the counter. onError throws an
        // AssertionError carrying the server's message, so a rejected add fails the test instead
        // of leaving waitFor to poll.
        AtomicInteger done = new AtomicInteger();
        new ProductDetailsModel().requestJoinCar(token, prodId, skuId, shopId, 1, 0L, 0, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                done.incrementAndGet();
            }

            @Override
            public void onError(BaseBean bean) {
                throw new AssertionError(bean.getMsg());
            }
        });
        TestServer.waitFor(() -> done.get() == 1);
    }

    @Test
    public void mainShowsCategoriesBannerAndGoodsAndOpensItsEntries() {
        TestServer.start();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TabLayout tabs = main.findViewById(R.id.home_tabs);
        // The home tabs and the goods list fill from separate answers, so both are awaited
        // together.
        TestServer.waitFor(() -> tabs.getTabCount() == 3 && count(main, R.id.carefullyChosen) == 10);
        assertEquals("食品生鲜", tabs.getTabAt(0).getText().toString());
        assertEquals("每日坚果混合装", text(row(main, R.id.carefullyChosen, 0), R.id.goods_txt_list));
        // tab 0 lists its own category: its tenth product, not the tenth of all
        assertEquals("海苔脆片", text(row(main, R.id.carefullyChosen, 9), R.id.goods_txt_list));
        // a category left before its goods arrive adds none of them to the next one's
        tabs.getTabAt(1).select();
        // Tab 2 is selected while tab 1's goods are still in flight. answersArrive lets the late
        // answer land, and exactly 9 rows, tab 2's own goods, must remain.
        tabs.getTabAt(2).select();
        TestServer.waitFor(() -> count(main, R.id.carefullyChosen) > 0);
        answersArrive();
        assertEquals(9, count(main, R.id.carefullyChosen));
        // The banner view wraps its ViewPager as its first child, and its adapter counts the 3
        // slides.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        click(main.findViewById(R.id.novice_lay));
        assertEquals(NoviceActivity.class.getName(), next(main));
        click(main.findViewById(R.id.search_lay));
        assertEquals(SearchActivity.class.getName(), next(main));
        // Tab 1 of the bottom bar opens HotSale.
        tabMovesOnce(main, 1, HotSaleActivity.class);
        // The controller outlives the navigation, so the hint timer can still be checked through
        // destroy.
        hintStopsWithTheScreen(screen);
    }

    @Test
    public void mainInviteCodeAsksLoggedOutUsersToLogInAndShowsTheCodeAfterLogin() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.home_invite_codetxt));
        // While logged out, the invite code only shows a toast and opens no popup.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        TestServer.login("shell-invite");
        click(main.findViewById(R.id.home_invite_codetxt));
        // After login the popup shows only once the server answers, so the test polls for it.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void hotSaleShowsBannerAndGoodsGrid() {
        TestServer.start();
        ActivityController<HotSaleActivity> screen = Robolectric.buildActivity(HotSaleActivity.class).setup();
        HotSaleActivity hot = screen.get();
        TestServer.waitFor(() -> count(hot, R.id.hot_list) == 10);
        assertEquals("每日坚果混合装", text(row(hot, R.id.hot_list, 0), R.id.goods_txt_grid));
        ViewPager banner = (ViewPager) ((ViewGroup) hot.findViewById(R.id.hot_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // reaching the bottom again while page 2 loads asks for no other page; the next time, page 3
        NestedScrollView scroll = hot.findViewById(R.id.hot_scrollview);
        ShadowLooper.idleMainLooper();
        // Child height minus viewport height is the largest scroll offset, the bottom of the page.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, 0);
        // Bottom, top, bottom while page 2 is loading. After answersArrive exactly 20 rows are
        // expected, so the second arrival requested no other page.
        scroll.scrollTo(0, bottom);
        TestServer.waitFor(() -> count(hot, R.id.hot_list) >= 20);
        answersArrive();
        assertEquals(20, count(hot, R.id.hot_list));
        // The idle lays out the 20 rows, so the bottom offset is measured again below on the
        // taller content.
        ShadowLooper.idleMainLooper();
        // Scrolling to the top first makes the next scroll a fresh arrival at the bottom, which
        // must load page 3 for a total of 30.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        TestServer.waitFor(() -> count(hot, R.id.hot_list) == 30);
        tabMovesOnce(hot, 2, CategoryActivity.class);
        hintStopsWithTheScreen(screen);
    }

    /**
     * A 400 dp tall screen keeps the type list taller than the page, so reaching its end needs
     * scrolling and load-more.
     */
    @Test
    @Config(qualifiers = "h400dp")
    public void categoryShowsMenuAndTypesAndOpensATypeButNotAHeader() {
        CategoryActivity category = start(CategoryActivity.class);
        // "推荐" plus the server's three categories; "推荐" holds a section per category.
        TestServer.waitFor(() -> count(category, R.id.category_menu) == 4 && count(category, R.id.category_type) == 12);
        // Menu position 2 is the second server category, because 推荐 sits at position 0.
        row(category, R.id.category_menu, 2).performClick();
        // 家居日用: 日用百货 (纸品湿巾, 清洁用品) and 家居厨具 (厨房用具)
        TestServer.waitFor(() -> count(category, R.id.category_type) == 5);
        assertEquals("日用百货", text(row(category, R.id.category_type, 0), R.id.tv_title));

        // Row 0 is a section header and starts nothing. Row 1 is a type and opens the shop list
        // with the parent category's id and title.
        row(category, R.id.category_type, 0).performClick();
        assertNull(next(category));
        row(category, R.id.category_type, 1).performClick();
        Intent list = shadowOf(category).getNextStartedActivity();
        assertEquals(CategoryShopListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("201", list.getStringExtra("parentCategoryId"));
        assertEquals("家居日用", list.getStringExtra("parentCategoryTitle"));

        // past the end of the last entry load-more ends; a second visit starts again at 推荐
        row(category, R.id.category_menu, 3).performClick();
        // Waits for the last category's first header to show before scrolling.
        TestServer.waitFor(() -> "服装".equals(text(row(category, R.id.category_type, 0), R.id.tv_title)));
        scrollToEnd(category, R.id.category_type);
        BaseQuickAdapter<?, ?> types = (BaseQuickAdapter<?, ?>) ((RecyclerView) category.findViewById(R.id.category_type)).getAdapter();
        // Nothing follows the last menu entry, so load-more reports End rather than loading.
        assertEquals(LoadMoreStatus.End, types.getLoadMoreModule().getLoadMoreStatus());
        tabMovesOnce(category, 3, CartActivity.class);

        // A new screen opens at 推荐 with 12 rows again. Its end loads the next entry, and the list
        // is replaced, not extended: it drops to 5 rows headed 零食饮料.
        CategoryActivity again = start(CategoryActivity.class);
        TestServer.waitFor(() -> count(again, R.id.category_type) == 12);
        scrollToEnd(again, R.id.category_type);
        TestServer.waitFor(() -> count(again, R.id.category_type) == 5);
        assertEquals("零食饮料", text(row(again, R.id.category_type, 0), R.id.tv_title));
    }

    @Test
    public void cartShowsTheUsersLinesAndSettlesOnlyTheCheckedOnes() {
        String token = TestServer.login("shell-cart").getToken();
        // Both lines are added before the cart opens, so its first request already returns them.
        addToCart(token, 3, 301, 2);
        addToCart(token, 8, 801, 1);
        CartActivity cart = start(CartActivity.class);
        TestServer.waitFor(() -> count(cart, R.id.product_added) == 2 && count(cart, R.id.cart_maylike) == 10);
        assertEquals(View.GONE, cart.findViewById(R.id.cart_logout_lay).getVisibility());
        assertEquals("压榨花生油", text(row(cart, R.id.product_added, 0), R.id.cart_goodstitle));

        // The later assertions need both lines checked after the two taps, so the row-0 tap
        // unchecks 压榨花生油 and only 手撕牛肉干 goes to settlement.
        click(cart.findViewById(R.id.check_all_iv));
        click(cart.findViewById(R.id.check_all_iv));
        row(cart, R.id.product_added, 0).findViewById(R.id.cart_check).performClick();
        click(cart.findViewById(R.id.to_settle));
        // Settling waits for a server answer before SubmitOrderActivity starts, so the test polls
        // for the intent.
        TestServer.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent submit = shadowOf(cart).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertTrue(submit.getStringExtra("json").contains("手撕牛肉干"));
        assertFalse(submit.getStringExtra("json").contains("压榨花生油"));
        // Tab 4 of the bottom bar opens PersonalCenter.
        tabMovesOnce(cart, 4, PersonalCenterActivity.class);
    }

    @Test
    public void cartLoggedOutShowsTheLoginPromptAndRecommendations() {
        CartActivity cart = start(CartActivity.class);
        TestServer.waitFor(() -> count(cart, R.id.cart_maylike) == 10);
        // Without a login the cart shows its login layout, but the 10 recommendations are still
        // loaded.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_logout_lay).getVisibility());
        click(cart.findViewById(R.id.cart_login_btn));
        assertEquals("shop.huidian.activity.LoginActivity", next(cart));
    }

    @Test
    public void personalCenterShowsTheUserHisTotalsAndRecommendations() {
        String token = TestServer.login("shell-personal").getToken();
        // Signs in once through the model before the screen opens, and the screen must then show a
        // money total other than 0.00.
        TestServer.<SignInBean>answer(l -> new SignInModel().requestSignIn(token, "", "1", l));
        ActivityController<PersonalCenterActivity> shown = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity personal = shown.get();
        // The name is read right after setup without waiting, so it must already be in place when
        // setup ends.
        assertEquals("用户shell-personal", ((TextView) personal.findViewById(R.id.tv_user_name)).getText().toString());
        TestServer.waitFor(() -> count(personal, R.id.product_rec) == 36);
        assertFalse("0.00".equals(text(personal.getWindow().getDecorView(), R.id.tv_money_total)));

        click(personal.findViewById(R.id.tv_wait_pay));
        Intent orders = shadowOf(personal).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The wait-pay entry opens the order list filtered to status 1.
        assertEquals(1, orders.getIntExtra("orderStatus", -1));
        ViewPager pages = personal.findViewById(R.id.view_pager);
        // The invite button lives on page 0 of the pager, and the idle lets that page lay out
        // before the click.
        pages.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        click(pages.findViewById(R.id.tv_invite));
        assertEquals(InviteFriendActivity.class.getName(), next(personal));

        // logged out in the settings: back here, none of the user's figures stay
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), next(setting));
        shown.pause().resume();
        assertEquals(View.VISIBLE, personal.findViewById(R.id.tv_login).getVisibility());
        assertEquals("0.00", text(personal.getWindow().getDecorView(), R.id.tv_money_total));
        assertEquals("0", text(personal.getWindow().getDecorView(), R.id.tv_fans_num));
        // Tab 0 of the bottom bar goes back to Main.
        tabMovesOnce(personal, 0, MainActivity.class);
    }

    @Test
    public void joinVipShowsItsPage() {
        JoinVipActivity vip = start(JoinVipActivity.class);
        // JoinVip only has to inflate something into its content view.
        assertTrue(((ViewGroup) vip.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
