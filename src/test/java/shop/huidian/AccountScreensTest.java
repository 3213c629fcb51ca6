/*
 * Runs the logged-in account screens under Robolectric against TestServer. Each test logs a user
 * in (or only starts the server), seeds what the screen will show through the app's own models via
 * TestServer.answer, then builds the activity and polls with TestServer.waitFor until asynchronous
 * answers reach the views. Helpers read visible texts, seed fans and orders and find history
 * cells, and restore puts the tested user back as the stored login after other users are seeded.
 * Checks cover shown texts, adapter data, toasts, dialogs and the activity a click starts.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.answer;
import static shop.huidian.TestServer.click;
import static shop.huidian.TestServer.next;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import shop.huidian.activity.CollectActivity;
import shop.huidian.activity.CouponActivity;
import shop.huidian.activity.EarningsActivity;
import shop.huidian.activity.FansActivity;
import shop.huidian.activity.HistoryActivity;
import shop.huidian.activity.InviteFriendActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.activity.SignInActivity;
import shop.huidian.activity.WithdrawActivity;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.custom.view.HistoryDialog;
import shop.huidian.custom.view.SignInDialog;
import shop.huidian.custom.view.SignInInviteDialog;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.custom.view.TextContentDialog;
import shop.huidian.model.EarningModel;
import shop.huidian.model.LoginModel;
import shop.huidian.model.MainModel;
import shop.huidian.model.ProductDetailsModel;

/** Jobs 24-30 for a logged-in user: coupons, favourites, history, earnings, fans, invite, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** Every text shown under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE adds nothing; the group check below has the same test, so a
        // hidden group hides all its descendants too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            // Depth-first in child order, so texts come out in hierarchy order, which need not
            // match their places on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> shown(Activity activity, int id) {
        // An always-true condition: the texts are read only after waitFor has had its one turn.
        TestServer.waitFor(() -> true);
        return texts(activity.findViewById(id));
    }

    @Test
    public void couponsShowUnusedAndExpiredTabs() {
        TestServer.login("acc2-coupon");
        // The coupon list fills asynchronously, so the test waits for its two rows before reading
        // them.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rec_coupon);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> unused = shown(coupons, R.id.rec_coupon);
        // The unused tab shows both coupons, checked by title and by the second label of each.
        assertTrue(unused.toString(), unused.contains("新人注册券") && unused.contains("全场通用券"));
        assertTrue(unused.contains("注册赠券") && unused.contains("全场赠券"));

        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        // Tab 1 swaps the list to expired coupons: the expired one appears and an unused one is
        // gone.
        tabs.getTabAt(1).select();
        List<String> expired = shown(coupons, R.id.rec_coupon);
        assertTrue(expired.toString(), expired.contains("购物赠券") && !expired.contains("新人注册券"));
        tabs.getTabAt(0).select();
        // Back on tab 0 the test waits for two laid-out children, because the use button is looked
        // up on a child view, which exists only after layout.
        TestServer.waitFor(() -> list.getChildCount() == 2);
        click(list.getChildAt(0).findViewById(R.id.bt_use));
        assertEquals(MainFragmentActivity.class.getName(), next(coupons));
    }

    private static void restore(LoginBean.DataBean user) {
        // Makes the given user the stored login again; tests call it after seeding other users,
        // before building a screen.
        HuidianApp.spUtils.putObject("user_info", user);
    }

    /** The stored user's invite code, as the app asks for it. */
    private static String inviteCode() {
        // Only the code field of the answer is used; the request's other arguments are fixed
        // values.
        InviteCodeJsonBean code = answer(l -> new MainModel().getHomeInviteCode("", 5, 0L, 0L, 200, l));
        return code.getData().getGnrztCode();
    }

    /** A new user who opens a product shared with this code, which makes them the code owner's fan. */
    private static LoginBean.DataBean fan(String openid, String avatar, String code) {
        // Every name-like field is built from openid, so each openid makes a separate user.
        LoginBean fan = answer(l -> new LoginModel().requestLogin("1", avatar, "粉丝" + openid, "u-" + openid, "1", openid, l));
        // The answer is not checked: only the link the shared code makes on the server matters.
        TestServer.<BaseBean>answer(l -> new ProductDetailsModel().requestAddHistory(fan.getData().getToken(), 1, code, l));
        return fan.getData();
    }

    /** One order per product for this user; returns the order ids. */
    private static List<Long> orders(String token, int... prodIds) {
        List<AddOrderBean> list = new ArrayList<>();
        // Each product gets its own AddOrderBean holding one item of count 1 and sku "0", and all
        // of them go in one requestAddOrder call. For orders(t, 1, 2) that is two orders and two
        // ids, in the order the server lists them.
        for (int id : prodIds) {
            AddOrderBean.OrderItemsBean item = new AddOrderBean.OrderItemsBean();
            item.setProdId(String.valueOf(id));
            item.setSkuId("0");
            item.setProdCount(1);
            AddOrderBean order = new AddOrderBean();
            order.setOrderItems(java.util.Collections.singletonList(item));
            list.add(order);
        }
        CreateOrderBean made = answer(l -> new ProductDetailsModel().requestAddOrder(token, list, l));
        List<Long> ids = new ArrayList<>();
        // Ids come back as strings and are parsed to long; Long.parseLong throws if one is not
        // numeric.
        for (CreateOrderBean.DataBean.OrderVoListBean o : made.getData().getOrderVoList()) {
            ids.add(Long.parseLong(o.getOrderId()));
        }
        return ids;
    }

    @Test
    public void loggedOutCouponsAndFavouritesAskToLogInAgain() {
        // Started without a login, so both screens only toast and load nothing.
        TestServer.start();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // the coupon screen asks for the token and the user id, the favourites for the token
        assertEquals(3, ShadowToast.shownToastCount());
        // Half a second of wall time gives any late answer the chance to fill a list before both
        // are asserted empty; the condition ignores the app's state.
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, ((RecyclerView) coupons.findViewById(R.id.rec_coupon)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) collect.findViewById(R.id.collect_product_rec)).getAdapter().getItemCount());
    }

    @Test
    public void favouritesListWhatTheUserCollectedAndOpenAProduct() {
        LoginBean.DataBean user = TestServer.login("acc2-collect");
        // Two products are collected through the model before the screen opens, so it loads them
        // on start.
        TestServer.<StringDataBean>answer(l -> new ProductDetailsModel().requestAddCollect(user.getToken(), 4, l));
        TestServer.<StringDataBean>answer(l -> new ProductDetailsModel().requestAddCollect(user.getToken(), 13, l));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView favourites = collect.findViewById(R.id.collect_product_rec);
        RecyclerView likes = collect.findViewById(R.id.rec_product);
        // The recommendation list under the favourites pages until it holds at least 36 products;
        // waiting for it also gives the favourites time to load.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) likes.getAdapter()).getData().size() >= 36);
        List<String> rows = shown(collect, R.id.collect_product_rec);
        assertTrue(rows.toString(), rows.contains("洗衣液 薰衣草香") && rows.contains("纯牛奶 整箱"));
        // the favourites are all there is: no load-more row stays spinning under them
        assertEquals(2, favourites.getAdapter().getItemCount());
        // A load-more module still loading would mean the favourites asked for another page.
        assertFalse(((BaseQuickAdapter<?, ?>) favourites.getAdapter()).getLoadMoreModule().isLoading());
        assertEquals(36, ((BaseQuickAdapter<?, ?>) likes.getAdapter()).getData().size());

        // Row 0 is expected to be product 13, collected after product 4, so the list is checked as
        // newest first.
        click(favourites.getChildAt(0));
        android.content.Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The product id travels as the prodId int extra; 0 is the default when it is missing.
        assertEquals(13, open.getIntExtra("prodId", 0));
    }

    /** Adapter position of the history cell of this product. */
    private static int cellOf(BaseQuickAdapter<shop.huidian.bean.HistorySectionBean, ?> adapter, int prodId) {
        // Scans the adapter's data, not the laid-out views, skipping section headers; -1 when the
        // product has no cell. The position matches a child index of the list only while every row
        // is laid out, which the tests wait for first.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isHeader() && adapter.getData().get(i).getHistoryVosBean().getId() == prodId) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<shop.huidian.bean.HistorySectionBean, BaseViewHolder> history(Activity activity) {
        // The cast is unchecked because getAdapter does not carry the adapter's item and holder
        // types.
        RecyclerView list = activity.findViewById(R.id.product_history_rec);
        return (BaseQuickAdapter<shop.huidian.bean.HistorySectionBean, BaseViewHolder>) list.getAdapter();
    }

    private static void dialogButton(int id) {
        // Clicks a button in the latest dialog, then gives waitFor one turn so the click's work is
        // done before the test reads the result.
        click(ShadowDialog.getLatestDialog().findViewById(id));
        TestServer.waitFor(() -> true);
    }

    @Test
    public void historyFavouritesAndDeletesAnEntry() {
        LoginBean.DataBean user = TestServer.login("acc2-history");
        for (int id : new int[]{1, 2, 15}) {
            // History is seeded for products 1, 2 and 15 with no share code.
            TestServer.<BaseBean>answer(l -> new ProductDetailsModel().requestAddHistory(user.getToken(), id, null, l));
        }
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Three cells plus one section header make four entries; the adapter may still be null
        // right after setup, hence the null check.
        TestServer.waitFor(() -> history(screen) != null && history(screen).getData().size() == 4);
        RecyclerView list = screen.findViewById(R.id.product_history_rec);
        // The child count is awaited too, since cells are reached through list.getChildAt.
        TestServer.waitFor(() -> list.getChildCount() == 4);
        assertTrue(history(screen).getData().get(0).isHeader());
        // One of the three seeded products shows the out-of-stock label.
        assertTrue(shown(screen, R.id.product_history_rec).contains("无货"));

        View nuts = list.getChildAt(cellOf(history(screen), 1));
        click(nuts.findViewById(R.id.bt_select));
        // The cell's select button opens a HistoryDialog with collect and delete actions.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HistoryDialog);
        dialogButton(R.id.bt_history_collect);
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog closes after its action.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // requestAddCollect toggles: a second call on product 1 answers with the cancel message,
        // which proves the dialog's collect reached the server and leaves the product uncollected
        // again.
        StringDataBean again = answer(l -> new ProductDetailsModel().requestAddCollect(user.getToken(), 1, l));
        assertEquals("取消收藏成功", again.getData());

        // Positions are looked up again after each change rather than reused.
        click(list.getChildAt(cellOf(history(screen), 1)).findViewById(R.id.bt_select));
        dialogButton(R.id.bt_history_delete);
        // Deleting drops one cell, four entries to three: the header and the cells of products 2
        // and 15.
        TestServer.waitFor(() -> history(screen).getData().size() == 3);
        assertEquals(-1, cellOf(history(screen), 1));

        // Tapping the cell body, not its select button, opens the product.
        click(list.getChildAt(cellOf(history(screen), 2)));
        assertEquals(ProductDetailsActivity.class.getName(), next(screen));
    }

    @Test
    public void historyBadgeFollowsEachCellOnReuse() {
        LoginBean.DataBean user = TestServer.login("acc2-badge");
        for (int id : new int[]{15, 2}) {
            TestServer.<BaseBean>answer(l -> new ProductDetailsModel().requestAddHistory(user.getToken(), id, null, l));
        }
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Two products plus a header make three entries.
        TestServer.waitFor(() -> history(screen) != null && history(screen).getData().size() == 3);
        BaseQuickAdapter<shop.huidian.bean.HistorySectionBean, BaseViewHolder> adapter = history(screen);
        RecyclerView list = screen.findViewById(R.id.product_history_rec);
        // A fresh holder is made and bound by hand, so the same holder can then be rebound to
        // another product.
        BaseViewHolder cell = adapter.onCreateViewHolder(list, adapter.getItemViewType(cellOf(adapter, 15)));
        adapter.onBindViewHolder(cell, cellOf(adapter, 15));
        assertEquals(View.VISIBLE, cell.getView(R.id.rl_collect).getVisibility());
        // Rebinding the holder to product 2 must turn rl_collect from VISIBLE to GONE, so the bind
        // has to set it both ways rather than only show it.
        adapter.onBindViewHolder(cell, cellOf(adapter, 2));
        assertEquals(View.GONE, cell.getView(R.id.rl_collect).getVisibility());
    }

    @Test
    public void earningsShowTotalsFlowsAndPagedRewards() {
        LoginBean.DataBean user = TestServer.login("acc2-earn");
        // The user's own invite code, which the fan below uses to become this user's fan.
        String code = inviteCode();
        LoginBean.DataBean buyer = fan("acc2-earn-fan", "/avatar/f.png", code);
        // One order of the user's own and thirteen of the fan's; thirteen gives the pending list
        // more than one page of ten (10 rows, then 11 after a scroll).
        long own = orders(user.getToken(), 10).get(0);
        List<Long> bought = orders(buyer.getToken(), 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
        // Statuses are set on the server directly, outside the app's order flow, so these three
        // orders differ from the rest.
        TestServer.server().setOrderStatus(own, 2);
        TestServer.server().setOrderStatus(bought.get(0), 4);
        TestServer.server().setOrderStatus(bought.get(1), 6);
        // fan() logged the buyer in, so the user is stored again before the screen opens.
        restore(user);

        EarningsActivity earnings = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        RecyclerView list = earnings.findViewById(R.id.earnings_rec);
        // At least two income rows mean the first answer has arrived.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("￥3.0", ((TextView) earnings.findViewById(R.id.tv_account_balance)).getText().toString());
        assertEquals("￥18.1", ((TextView) earnings.findViewById(R.id.tv_not_get)).getText().toString());
        List<String> income = shown(earnings, R.id.earnings_rec);
        assertTrue(income.toString(), income.contains("推广商品收益:3.0") && income.contains("邀请新用户收益:1.0"));
        TabLayout tabs = earnings.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The switch to tab 1 reloads the list, so its deduction row is polled for.
        TestServer.waitFor(() -> shown(earnings, R.id.earnings_rec).contains("余额抵扣:1.0"));

        // Tapping the not-yet-credited total switches to the pending list and renames tab 0.
        click(earnings.findViewById(R.id.rl_not_get));
        assertEquals("待入帐", tabs.getTabAt(0).getText().toString());
        // The first page holds ten of the pending records.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10);
        // scrolling to the end loads the second page, and only it
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 11);
        // A second scroll to the end, with a second of idle time, must load nothing: the count
        // stays at 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        tabs.getTabAt(1).select();
        // Back on tab 1 the list holds a single record.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // the flow pages as well: pages of one record hold the two incomes in turn
        BalanceBean first = answer(l -> new EarningModel().requestBalance(user.getToken(), 0, 1, 1, l));
        BalanceBean second = answer(l -> new EarningModel().requestBalance(user.getToken(), 0, 2, 1, l));
        // Different remarks on the two one-record pages show each page holds its own record.
        assertFalse(first.getData().getRecords().get(0).getRemarks().equals(second.getData().getRecords().get(0).getRemarks()));

        // The withdraw link opens WithdrawActivity.
        click(earnings.findViewById(R.id.tv_withdraw));
        assertEquals(WithdrawActivity.class.getName(), next(earnings));
    }

    @Test
    public void withdrawFormChecksItsFields() {
        TestServer.login("acc2-withdraw");
        WithdrawActivity form = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        View withdraw = form.findViewById(R.id.bt_withdraw);
        // Each click stops at the first field that fails, so filling the form in order walks
        // through the messages: amount, name, phone, code.
        click(withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_withdraw_money)).setText("5");
        click(withdraw);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit phone is refused; the eleven-digit one below passes, and only the code is
        // then missing.
        click(withdraw);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        click(withdraw);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Back closes the form.
        click(form.findViewById(R.id.iv_back));
        assertTrue(form.isFinishing());
    }

    @Test
    public void fansScreenShowsAndGoesBack() {
        TestServer.login("acc2-fans");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        // isShown needs the view and all its ancestors visible and attached to a window.
        assertTrue(fans.findViewById(R.id.fans_rec).isShown());
        click(fans.findViewById(R.id.ll_all_fans));
        // The all-fans row must not close the screen.
        assertFalse(fans.isFinishing());
        click(fans.findViewById(R.id.iv_back));
        assertTrue(fans.isFinishing());
    }

    @Test
    public void inviteFriendsShowsPacketsFansEarningsAndThePopup() {
        LoginBean.DataBean user = TestServer.login("acc2-invite");
        String code = inviteCode();
        // Two fans through the user's code; restore then puts the inviter back as the stored user.
        fan("acc2-invite-f1", "/avatar/f1.png", code);
        fan("acc2-invite-f2", "/avatar/f2.png", code);
        restore(user);

        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        ViewGroup avatars = invite.findViewById(R.id.invited_list);
        TextView money = invite.findViewById(R.id.got_money);
        // Both avatars and the earned amount arrive asynchronously, so the test waits for both.
        TestServer.waitFor(() -> avatars.getChildCount() == 2 && money.getText().length() > 0);
        assertEquals("已有2位好友注册", ((TextView) invite.findViewById(R.id.invited_num_register)).getText().toString());
        // Each avatar's Drawee controller is read through toString to see the image URI it was
        // given; the order of the two is not checked.
        String drawn = ((com.facebook.drawee.view.SimpleDraweeView) avatars.getChildAt(0)).getController().toString()
                + ((com.facebook.drawee.view.SimpleDraweeView) avatars.getChildAt(1)).getController().toString();
        assertTrue(drawn, drawn.contains("/avatar/f1.png") && drawn.contains("/avatar/f2.png"));
        assertEquals("￥1.0", money.getText().toString());
        List<String> packets = shown(invite, R.id.invitef_banner);
        assertTrue(packets.toString(), packets.contains("邀请1人") && packets.contains("3人"));
        RecyclerView hot = invite.findViewById(R.id.invitef_goodslist);
        // the hot products come by a request of their own
        TestServer.waitFor(() -> !((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().isEmpty());
        // Eight hot products, as TestServer answers that request.
        assertEquals(8, ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size());

        // The popup exists once the invite code has arrived; until then a tap shows nothing.
        TestServer.waitFor(() -> {
            // The tap is repeated on each poll: taps before the invite code arrives show no popup,
            // so one tap is not enough.
            click(invite.findViewById(R.id.invitefriend4help));
            // The latest popup is read from the application shadow and must be a SpreadPopupWindow
            // that is showing.
            PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup instanceof SpreadPopupWindow && popup.isShowing();
        });
    }

    @Test
    public void signInOnceThenShareRulesAndBreathingButton() {
        TestServer.login("acc2-signin");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // First visit of the day: the screen opens SignInDialog by itself once its data has
        // arrived.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        // Confirming signs in; the reward dialog that follows shows 0.1, and the screen's total
        // follows it.
        dialogButton(R.id.bt_confirm);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInInviteDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        // texts walks the dialog's whole decor view, so any TextView in it counts.
        assertTrue(texts(reward.getWindow().getDecorView()).contains("0.1"));
        TextView total = screen.findViewById(R.id.tv_money_total);
        TestServer.waitFor(() -> "￥0.1".equals(total.getText().toString()));
        // the refresh after signing in adds no suggestions twice
        BaseQuickAdapter<?, ?> suggestions = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.product_rec)).getAdapter();
        // At least ten suggestions, then half a second more so a second refresh, if any, has
        // landed before the ids are counted.
        TestServer.waitFor(() -> suggestions.getData().size() >= 10);
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        Set<Integer> ids = new HashSet<>();
        for (Object o : suggestions.getData()) {
            ids.add(((ProductListBean.DataBean.RecordsBean) o).getId());
        }
        // Equal sizes mean no product id appears twice.
        assertEquals(suggestions.getData().size(), ids.size());
        // tv_get shows today's date in LocalDate's ISO form, yyyy-MM-dd.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) screen.findViewById(R.id.tv_get)).getText().toString());
        // Confirm on the reward dialog opens the share dialog; its class is compared by name.
        dialogButton(R.id.bt_confirm);
        assertEquals("shop.huidian.custom.view.BannerShareDialog", ShadowDialog.getLatestDialog().getClass().getName());

        // signed today: the next visit asks no more and the button invites friends; frames run one
        // by one (below), so the breathing can be seen between its ends
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A second visit on the same day; 40 steps of 16 ms below sample 640 ms of the animation,
        // keeping the largest scaleX seen.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView button = again.findViewById(R.id.bt_sign_in);
        float widest = 0;
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            widest = Math.max(widest, button.getScaleX());
        }
        // Unpausing and idling a second lets the remaining frames and the screen's requests finish
        // before the checks below.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A scale above 1.05 shows the button grew during the sampled frames.
        assertTrue("the button breathes", widest > 1.05f);
        TestServer.waitFor(() -> button.getText().toString().equals("邀请好友"));
        // No sign-in dialog is showing on the second visit.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog().isShowing());

        // tv_right opens the rules as a TextContentDialog.
        click(again.findViewById(R.id.tv_right));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TextContentDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("现金签到规则"));
        // A TextContentDialog built here shows the text given to setMessage.
        TextContentDialog note = new TextContentDialog(again);
        note.setMessage("今日已签到");
        note.show();
        assertTrue(texts(note.getWindow().getDecorView()).contains("今日已签到"));
        // The detail link leads to the earnings screen.
        click(again.findViewById(R.id.tv_look_detail));
        assertEquals(EarningsActivity.class.getName(), next(again));
    }
}
