/*
 * Exercises the home, hot and category tabs of the main shell, a subcategory's product list and
 * search under Robolectric against TestServer. shellTab starts the server and one
 * MainFragmentActivity on first use in each test (JUnit makes a fresh instance per test, so shell
 * and main start out null), then switches tabs and returns the tab's view. The other helpers read
 * a list's adapter, tap laid-out rows, scroll, and take the next started intent. Answers arrive
 * asynchronously, so checks poll with TestServer.waitFor. The paging tests first reach the bottom
 * offline so that one page request fails, then reach it again to see that page asked for anew.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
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
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import shop.huidian.activity.CategoryShopListActivity;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.NoviceActivity;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.activity.SearchActivity;
import shop.huidian.activity.TenThousandActivity;
import shop.huidian.adapter.CategoryMenuAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategorySectionBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.fragment.HotProductFragment;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.HotProductModel;
import shop.huidian.model.SearchModel;

/** Jobs 5-9: the home, hot and category tabs, a subcategory's product list and search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Null until shellTab's first call. Tests that check timers stop close it themselves with
     * pause, stop and destroy.
     */
    private ActivityController<MainFragmentActivity> shell;
    private MainFragmentActivity main;

    /** Shows a tab of the main shell (started on first use) and returns the tab's view. */
    private View shellTab(int index) {
        // Only the first call starts the server and the shell; later calls reuse them.
        if (main == null) {
            TestServer.start();
            shell = Robolectric.buildActivity(MainFragmentActivity.class).setup();
            main = shell.get();
        }
        main.setFragment(index);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // The tab's fragment view, read after setFragment has shown it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static BaseQuickAdapter<?, ?> list(View root, int id) {
        // Gives null while the list has no adapter yet; the category tests wait on exactly that.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            // Every item is cast to a product record, so this suits product lists only.
            out.add(((ProductListBean.DataBean.RecordsBean) o).getProdName());
        }
        return out;
    }

    /** Taps a laid-out row of a list. */
    private static void clickRow(RecyclerView list, int position) {
        // Idling lets a pending layout run, so the row's view holder exists; otherwise
        // findViewHolderForAdapterPosition gives null.
        ShadowLooper.idleMainLooper();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void scrollToBottom(NestedScrollView view) {
        ShadowLooper.idleMainLooper();
        // Scrolls to the largest offset: content height minus viewport height.
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight());
    }

    /** Scrolls to the bottom while the server can't be reached, lets the request fail, and scrolls back up. */
    private static void scrollToBottomOffline(NestedScrollView view) {
        TestServer.offline(() -> scrollToBottom(view));
        // Back at the top, the next scrollToBottom is a fresh arrival and asks for the failed page
        // again.
        view.scrollTo(0, 0);
    }

    /** Scrolls to the last row once the list has had time to check whether it fills the page. */
    private static void scrollToEnd(RecyclerView list) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Binding the last row is what starts load-more. The idle after it lets that request go
        // out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        // Taking the intent removes it from the queue, so the next call gives the following start,
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The hot words as the server ranks them now (searches in other tests move them). */
    private static List<String> hotWords() {
        // The callback may fill this from another thread. The reference holds the words until
        // waitFor sees them.
        AtomicReference<String[]> words = new AtomicReference<>();
        new SearchModel().getHotSearchWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean bean) {
                words.set(bean.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                // An error answer fails with the server's message.
                throw new AssertionError(bean.getMsg());
            }
        });
        TestServer.waitFor(() -> words.get() != null);
        return Arrays.asList(words.get());
    }

    @Test
    public void homeTabShowsTheServersCategoriesAPagedFeedAndTheBanner() {
        View home = shellTab(0);
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        // Waits for both the three category tabs and the first page of 10.
        TestServer.waitFor(() -> tabs.getTabCount() == 3 && list(home, R.id.carefullyChosen).getData().size() == 10);
        assertEquals("食品生鲜", tabs.getTabAt(0).getText().toString());
        assertEquals("家居日用", tabs.getTabAt(1).getText().toString());

        // tab 0 lists its own category (食品生鲜: 18 products, the last with id 36) over two pages;
        // a page that failed to come is asked again
        scrollToBottomOffline(home.findViewById(R.id.home_scrollview));
        scrollToBottom(home.findViewById(R.id.home_scrollview));
        // 18 is the first page of 10 plus 8 on page 2.
        TestServer.waitFor(() -> list(home, R.id.carefullyChosen).getData().size() == 18);
        clickRow(home.findViewById(R.id.carefullyChosen), 17);
        assertEquals(36, next(main).getIntExtra("prodId", 0));

        // a category left before its goods arrive adds none of them to the next one's
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        TestServer.waitFor(() -> list(home, R.id.carefullyChosen).getData().size() == 9);
        // Another half second of wall-clock time, so that a late answer for the left category
        // would have arrived. The count must still be 9.
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(9, list(home, R.id.carefullyChosen).getData().size());
        // The feed uses the grid adapter.
        assertTrue(list(home, R.id.carefullyChosen) instanceof ProductGirdAdapter);
        assertTrue(names(list(home, R.id.carefullyChosen)).contains("抽纸 家庭装"));
        assertFalse(names(list(home, R.id.carefullyChosen)).contains("每日坚果混合装"));

        // The banner's own ViewPager is its first child.
        ViewPager banner = (ViewPager) ((MZBannerView<?>) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Tapping the first banner page opens TenThousandActivity.
        click(banner.getChildAt(0));
        assertEquals(TenThousandActivity.class.getName(), nextName(main));

        click(home.findViewById(R.id.search_lay));
        assertEquals(SearchActivity.class.getName(), nextName(main));
    }

    @Test
    public void homeSearchHintRotatesAndTheOneBuyCarouselShowsTheOpenActivities() {
        View home = shellTab(0);
        TextView hint = home.findViewById(R.id.search_hint);
        List<String> words = hotWords();
        // The hint starts with the server's first hot word.
        TestServer.waitFor(() -> words.get(0).equals(hint.getText().toString()));
        // Within five seconds of looper time, the hint moves on to the second word.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(words.get(1), hint.getText().toString());
        // closed, the tab's hint stops turning
        shell.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(words.get(1), hint.getText().toString());

        ViewPager carousel = (ViewPager) ((Banner) home.findViewById(R.id.onebuy_banner)).getChildAt(0);
        // The carousel gets its adapter only once the answer has arrived.
        TestServer.waitFor(() -> carousel.getAdapter() != null);
        assertEquals(3, carousel.getAdapter().getCount());
        // the open activities' products (4, 10, 25); the big image follows the page
        SimpleDraweeView big = home.findViewById(R.id.onebuy_bighead_img);
        List<String> shown = new ArrayList<>();
        int[] products = {4, 10, 25};
        for (int i = 0; i < 3; i++) {
            // Switching pages without animation makes the big image follow at once. Its
            // controller's text carries the image path of that page's product.
            carousel.setCurrentItem(i, false);
            assertTrue(big.getController().toString().contains("/prod/" + products[i] + ".jpg"));
            // The pager keeps neighbouring pages as children too, so names are gathered from every
            // child. Duplicates in shown don't matter to containsAll.
            for (int c = 0; c < carousel.getChildCount(); c++) {
                shown.add(((TextView) carousel.getChildAt(c).findViewById(R.id.onebuy_item_txt)).getText().toString());
            }
        }
        assertTrue(shown.containsAll(Arrays.asList("纯牛奶 整箱", "抽纸 家庭装", "蓝牙耳机 入耳式")));
    }

    @Test
    public void homeInviteCodeAndLoginBarFollowTheStoredLogin() {
        View home = shellTab(0);
        // Logged out, the login bar shows, and the invite image gives only a toast and no poster.
        assertEquals(View.VISIBLE, home.findViewById(R.id.login_lay).getVisibility());
        click(home.findViewById(R.id.home_invite_codeimg));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // back from logging in, the same tab follows the stored login
        TestServer.login("openid-catalog-invite");
        // Pausing and resuming the shell is how the tab learns of the new login.
        shell.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.login_lay).getVisibility());
        click(home.findViewById(R.id.home_invite_codetxt));
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        SimpleDraweeView qrcode = poster.getContentView().findViewById(R.id.popup_qrcode);
        // The poster carries a QR code image from the server.
        assertTrue(qrcode.getController().toString().contains("/qrcode/"));
        // sharing goes to WeChat, which is not installed here; the poster closes and the tab stays
        click(poster.getContentView().findViewById(R.id.popup_share2f));
        assertFalse(poster.isShowing());
        assertFalse(main.isFinishing());

        // another user, logged in since, gets a poster with their own code
        TestServer.login("openid-catalog-invite2");
        click(home.findViewById(R.id.home_invite_codetxt));
        // Waits for a popup other than the first poster.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != poster);
        SimpleDraweeView other = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_qrcode);
        // A different image source means a different code for this user.
        assertFalse(other.getController().toString().equals(qrcode.getController().toString()));
    }

    @Test
    public void homeShortcutsOpenTheirScreensAndWeChatJumpsLeaveTheTabUsable() {
        View home = shellTab(0);
        click(home.findViewById(R.id.novice_lay));
        // next takes the novice intent here, so the null check below sees only what the next three
        // taps start.
        assertEquals(NoviceActivity.class.getName(), nextName(main));
        click(home.findViewById(R.id.signin_lay));
        click(home.findViewById(R.id.invite_lay));
        click(home.findViewById(R.id.onebuy_lay));
        // None of the three taps starts a screen in the app.
        assertNull(next(main));
        assertFalse(main.isFinishing());
        click(home.findViewById(R.id.login_lay));
        assertEquals(LoginActivity.class.getName(), nextName(main));
        // The login bar hides itself at once on the tap.
        assertEquals(View.GONE, home.findViewById(R.id.login_lay).getVisibility());
    }

    @Test
    public void hotTabLoadsWhenShownAndPagesThroughTheProducts() {
        View hot = shellTab(1);
        TestServer.waitFor(() -> list(hot, R.id.hot_list).getData().size() == 10);
        // a page that failed to come is asked again: pages 1 and 2
        scrollToBottomOffline(hot.findViewById(R.id.hot_scrollview));
        scrollToBottom(hot.findViewById(R.id.hot_scrollview));
        // Pages 1 and 2 of 10 each.
        TestServer.waitFor(() -> list(hot, R.id.hot_list).getData().size() == 20);
        // Twenty distinct names, so page 1 was not fetched twice.
        assertEquals(20, new java.util.HashSet<>(names(list(hot, R.id.hot_list))).size());
        ProductListBean second = TestServer.answer(l -> new HotProductModel().requestGoodsList(2, 10, l));
        // The last row matches the last record of page 2, fetched directly.
        assertEquals(second.getData().getRecords().get(9).getProdName(), names(list(hot, R.id.hot_list)).get(19));

        ViewPager banner = (ViewPager) ((MZBannerView<?>) hot.findViewById(R.id.hot_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        TextView hint = hot.findViewById(R.id.search_hint);
        // The hot tab shows the first hot word as its hint.
        assertEquals(hotWords().get(0), hint.getText().toString());

        click(hot.findViewById(R.id.hot_searchlay));
        assertEquals(SearchActivity.class.getName(), nextName(main));
        clickRow(hot.findViewById(R.id.hot_list), 0);
        assertEquals(ProductDetailsActivity.class.getName(), nextName(main));

        // a tab told it is shown before it has a view, as a pager's first page is, loads once made
        HotProductFragment first = new HotProductFragment();
        first.setUserVisibleHint(true);
        // commitNow creates the fragment's view synchronously inside the shell's content area.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        TestServer.waitFor(() -> list(first.getView(), R.id.hot_list).getData().size() == 10);

        // closed, the tab's hint stops turning
        shell.pause().stop().destroy();
        // The hint is captured after closing, and must not move over five seconds.
        String shown = hint.getText().toString();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(shown, hint.getText().toString());
    }

    @Test
    public void categoryTabShowsTheMenuAndGridMovesToTheNextCategoryAndOpensASubcategory() {
        View category = shellTab(2);
        // The grid has no adapter until the categories arrive.
        TestServer.waitFor(() -> list(category, R.id.category_type) != null);
        BaseQuickAdapter<?, ?> menu = list(category, R.id.category_menu);
        // Four menu entries: 推荐 and the three top categories.
        assertEquals(4, menu.getData().size());
        // "推荐": one section per top category
        List<String> titles = new ArrayList<>();
        for (Object o : list(category, R.id.category_type).getData()) {
            if (((CategorySectionBean) o).isHeader()) {
                titles.add(((CategorySectionBean) o).getTitle());
            }
        }
        assertEquals(Arrays.asList("食品生鲜", "家居日用", "服饰数码"), titles);

        // Menu row 2 is 家居日用, whose first subcategory section is 日用百货.
        clickRow(category.findViewById(R.id.category_menu), 2);
        TestServer.waitFor(() -> "日用百货".equals(((CategorySectionBean) list(category, R.id.category_type).getData().get(0)).getTitle()));
        // The adapter is kept so that its replacement shows the move to the next category.
        BaseQuickAdapter<?, ?> household = list(category, R.id.category_type);
        // Scrolling to the end of a category's grid loads the next category in its place.
        scrollToEnd(category.findViewById(R.id.category_type));
        TestServer.waitFor(() -> list(category, R.id.category_type) != household);
        assertEquals("服装", ((CategorySectionBean) list(category, R.id.category_type).getData().get(0)).getTitle());
        // past the end of the last entry, load-more ends
        scrollToEnd(category.findViewById(R.id.category_type));
        // At the last category, reaching the end sets load-more to End instead of moving on.
        assertEquals(LoadMoreStatus.End, list(category, R.id.category_type).getLoadMoreModule().getLoadMoreStatus());

        // Row 1 of 服饰数码's grid opens its subcategory list with the parent's id and title.
        clickRow(category.findViewById(R.id.category_type), 1);
        Intent open = next(main);
        assertEquals(CategoryShopListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("parentCategoryId"));
        assertEquals("服饰数码", open.getStringExtra("parentCategoryTitle"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void categoryTabKeepsAGridShorterThanThePageOnItsOwnEntry() {
        View category = shellTab(2);
        TestServer.waitFor(() -> list(category, R.id.category_type) != null);
        clickRow(category.findViewById(R.id.category_menu), 2);
        TestServer.waitFor(() -> "日用百货".equals(((CategorySectionBean) list(category, R.id.category_type).getData().get(0)).getTitle()));
        // On this small screen the grid is shorter than the page. After a second it still shows
        // 家居日用, with the menu selection unchanged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("日用百货", ((CategorySectionBean) list(category, R.id.category_type).getData().get(0)).getTitle());
        assertEquals("家居日用", ((CategoryMenuAdapter) list(category, R.id.category_menu)).getSelectedTitle());
    }

    @Test
    public void categoryShopListPagesThroughTheSubcategory() {
        View category = shellTab(2);
        TestServer.waitFor(() -> list(category, R.id.category_type) != null);
        // Row 1 of the 推荐 grid opens the list with parent category 101.
        clickRow(category.findViewById(R.id.category_type), 1);
        Intent open = next(main);
        assertEquals("101", open.getStringExtra("parentCategoryId"));

        // Built directly from the intent the tab sent, outside shellTab.
        Activity shop = Robolectric.buildActivity(CategoryShopListActivity.class, open).setup().get();
        assertEquals("推荐", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());
        View root = shop.getWindow().getDecorView();
        // First page of 10, then 2 more on the next page, for 12 in all.
        TestServer.waitFor(() -> list(root, R.id.product_rec).getData().size() == 10);
        scrollToEnd(shop.findViewById(R.id.product_rec));
        TestServer.waitFor(() -> list(root, R.id.product_rec).getData().size() == 12);
        List<String> shown = names(list(root, R.id.product_rec));
        assertEquals(12, new java.util.HashSet<>(shown).size());
        assertTrue(shown.containsAll(Arrays.asList("每日坚果混合装", "鱼豆腐 辣味")));
        // With all 12 in, load-more reports End.
        assertEquals(LoadMoreStatus.End, list(root, R.id.product_rec).getLoadMoreModule().getLoadMoreStatus());

        clickRow(shop.findViewById(R.id.product_rec), 11);
        // The last row opens product 36, the same one that ends the home feed.
        assertEquals(36, next(shop).getIntExtra("prodId", 0));
    }

    @Test
    public void searchShowsHotWordsCandidatesAndResultsOrNothing() {
        View home = shellTab(0);
        click(home.findViewById(R.id.search_lay));
        // The search screen is started with the intent the home tab's search bar sent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(main)).setup().get();
        View root = search.getWindow().getDecorView();
        List<String> words = hotWords();
        // The hot list must equal the server's current ranking, item for item.
        TestServer.waitFor(() -> list(root, R.id.rec_hot).getData().equals(words));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("耳机");
        // Typing alone brings candidates, without tapping search.
        TestServer.waitFor(() -> list(root, R.id.rec_candidate).getData().contains("头戴式降噪耳机"));
        click(search.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> list(root, R.id.rec_result).getData().size() == 2);
        // Two results, in this order.
        assertEquals(Arrays.asList("蓝牙耳机 入耳式", "头戴式降噪耳机"), names(list(root, R.id.rec_result)));
        clickRow(search.findViewById(R.id.rec_result), 1);
        // Row 1 opens product 27.
        assertEquals(27, next(search).getIntExtra("prodId", 0));

        box.setText("火星");
        click(search.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> hotWords().contains("火星"));
        // the search has reached the server; give its (empty) answer time to be shown
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        // An empty answer leaves the result list empty but still visible.
        assertTrue(list(root, R.id.rec_result).getData().isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rec_result).getVisibility());

        box.setText("");
        click(search.findViewById(R.id.tv_search));
        // Empty input gives this toast and no request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
