/*
 * Checks the route from launch to the main shell under Robolectric, where each test gets its own
 * application and empty preferences. The start screen chooses between walkthrough, agreement and
 * main shell from the stored first-open flag and consent; delayed routing is reached by advancing
 * the main looper clock. Further tests cover the walkthrough's start button, the agreement page's
 * document loading and consent storage, and the shell's five tabs and lazy loading. Only the last
 * test starts the server, since only loading a tab sends requests.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.next;
import static shop.huidian.TestServer.click;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.fragment.CategoryProductFragment;
import shop.huidian.fragment.HomeFragment;
import shop.huidian.fragment.HotProductFragment;
import shop.huidian.fragment.PersonalCenterFragment;
import shop.huidian.fragment.ShoppingCartFragment;
import shop.huidian.activity.SplashActivity;
import shop.huidian.activity.StartActivity;
import shop.huidian.activity.TextActivity;
import shop.huidian.utils.SharedPreferencesUtil;

/** Jobs 1-4: launch routing, the walkthrough, the agreement page and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunOpensTheWalkthrough() {
        // With empty preferences the first-open flag is unset, so the start screen goes straight
        // to the walkthrough and finishes itself.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(SplashActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunsWaitThenFollowTheStoredConsent() {
        // Marks the app as opened before; the start screen then starts nothing until 2000 ms of
        // looper time have passed.
        HuidianApp.spUtils.putBoolean("is_first_open", true);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertNull(next(start));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Without stored consent the delayed route leads to the agreement page.
        assertEquals(TextActivity.class.getName(), next(start));

        // With consent stored, a new start screen after the same wait opens the main shell
        // instead.
        SharedPreferencesUtil.setAgree(RuntimeEnvironment.getApplication());
        start = Robolectric.setupActivity(StartActivity.class);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MainFragmentActivity.class.getName(), next(start));
    }

    @Test
    public void walkthroughShowsStartOnLastPageOnly() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        View start = splash.findViewById(R.id.bt_start);
        ViewPager pager = (ViewPager) ((MZBannerView<?>) splash.findViewById(R.id.mzbanner)).getChildAt(0);
        // Four pages; on the first three the start button is anything but VISIBLE, whether
        // INVISIBLE or GONE.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            assertTrue(start.getVisibility() != View.VISIBLE);
        }
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TextActivity.class.getName(), next(splash));
        // Checked after pause, so the first-open flag has been stored by the time the page leaves
        // the front.
        controller.pause();
        assertTrue(HuidianApp.spUtils.getBoolean("is_first_open"));
    }

    @Test
    public void agreementStoresConsentOrCloses() {
        TextActivity text = Robolectric.setupActivity(TextActivity.class);
        WebView web = text.findViewById(R.id.web_content);
        // Each heading loads its document into the same WebView, and the shadow records the last
        // URL loaded.
        click(text.findViewById(R.id.service_head));
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        click(text.findViewById(R.id.privacy_head));
        assertEquals("https://docs.shop.example/pp.html", shadowOf(web).getLastLoadedUrl());

        // Declining finishes the page and leaves consent unstored.
        click(text.findViewById(R.id.disagree));
        assertTrue(text.isFinishing());
        assertFalse(SharedPreferencesUtil.isAgree(text));

        // A new page, since the first one has finished.
        text = Robolectric.setupActivity(TextActivity.class);
        click(text.findViewById(R.id.agree));
        assertTrue(SharedPreferencesUtil.isAgree(text));
        assertEquals(MainFragmentActivity.class.getName(), next(text));
        assertTrue(text.isFinishing());

        // the login screen's 《用户协议》 and 《隐私政策》 open on their own pages
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_deal));
        // The login screen's started intent builds the page, so that intent alone decides which
        // document is loaded.
        text = Robolectric.buildActivity(TextActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((WebView) text.findViewById(R.id.web_content)).getLastLoadedUrl());
        click(login.findViewById(R.id.tv_pricate));
        text = Robolectric.buildActivity(TextActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("https://docs.shop.example/pp.html", shadowOf((WebView) text.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void mainShellHostsFiveTabsAndLoadsATabWhenShown() {
        // Needed here only, because showing a tab makes the tab request its data.
        TestServer.start();
        MainFragmentActivity main = Robolectric.setupActivity(MainFragmentActivity.class);
        // The shell registers itself as the static instance that other screens reach.
        assertSame(main, MainFragmentActivity.getInstance());
        ViewPager pager = main.findViewById(R.id.main_pager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        Class<?>[] order = {HomeFragment.class, HotProductFragment.class, CategoryProductFragment.class,
                ShoppingCartFragment.class, PersonalCenterFragment.class};
        for (int i = 0; i < order.length; i++) {
            // The adapter's position order fixes the tab indexes that setFragment and the details
            // screen's cart button use.
            assertEquals(order[i], tabs.getItem(i).getClass());
        }
        RecyclerView hot = tabs.getItem(1).getView().findViewById(R.id.hot_list);
        BaseQuickAdapter<?, ?> hotProducts = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        // A condition that is already true runs the main looper once, so any request a hidden tab
        // would send has had its chance before the empty check.
        TestServer.waitFor(() -> true);
        assertEquals(0, hotProducts.getData().size());
        // Selecting tab 1 is what starts the hot list loading.
        main.setFragment(1);
        TestServer.waitFor(() -> hotProducts.getData().size() > 0);
        main.setFragment(3);
        // setFragment moves the pager itself, here to the cart tab at index 3.
        assertEquals(3, pager.getCurrentItem());
    }
}
