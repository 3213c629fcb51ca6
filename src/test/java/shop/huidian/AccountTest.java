/*
 * Tests the WeChat login path, the personal tab, settings and logout, and the address screens
 * under Robolectric with TestServer. WeChat's side is played by wechatAnswers, which sends a
 * SendAuth.Resp through the SDK's own message channel and builds the WXEntryActivity that the
 * channel starts, so the reply runs the same handleIntent, onResp and presenter path as a real
 * one. Other tests seed data through app models or the UI, then poll with waitFor until answers
 * reach the views. Some point the huidian.server property at an unreachable address to drive the
 * failure paths and restore it in finally.
 */
package shop.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.huidian.TestServer.click;
import static shop.huidian.TestServer.next;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shop.huidian.activity.AboutAppActivity;
import shop.huidian.activity.AddressManageActivity;
import shop.huidian.activity.LoginActivity;
import shop.huidian.activity.MainFragmentActivity;
import shop.huidian.activity.OrderListActivity;
import shop.huidian.activity.SelectAddressActivity;
import shop.huidian.activity.SettingActivity;
import shop.huidian.activity.TextActivity;
import shop.huidian.adapter.AddressListAdapter;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.SignInBean;
import shop.huidian.custom.view.AddAddressDialog;
import shop.huidian.custom.view.addressSelect.AddressSelector;
import shop.huidian.model.SignInModel;
import shop.huidian.utils.JsonUtil;
import shop.huidian.wxapi.WXEntryActivity;

/** Jobs 20-23: WeChat login, the personal tab, settings and logout, addresses. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Parses the stored user_info JSON; the tests expect null when no user is stored.
     */
    private static LoginBean.DataBean storedUser() {
        return JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
    }

    /**
     * Plays the WeChat app's part: its answer reaches the app's WXEntryActivity through the SDK's
     * message channel, as WeChat sends it.
     */
    private static ActivityController<WXEntryActivity> wechatAnswers(int errCode, String code) {
        // The response is written into the bundle that the SDK channel carries.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The content carries the app id, as WeChat's reply would.
        args.content = "weixin://sendresp?appid=" + HuidianApp.WX_APP_ID;
        args.bundle = bundle;
        // send returns true once the message is handed on; Robolectric records the activity it
        // starts instead of launching it, so the intent is taken from the application shadow and
        // must target WXEntryActivity.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs onCreate, where WXEntryActivity hands the intent to the SDK and onResp
        // follows.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    private static boolean loading(LoginActivity login) {
        // False before LoginActivity has made its dialog.
        return login.loadingDialog != null && login.loadingDialog.isShowing();
    }

    private static View personalTab(MainFragmentActivity main) {
        ViewPager pager = main.findViewById(R.id.main_pager);
        // setFragment(4) selects the personal tab; its root view is then read from the fragment
        // the adapter gives for position 4.
        main.setFragment(4);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    private static View row(RecyclerView rec, int position, int id) {
        // findViewHolderForAdapterPosition is null for rows not laid out, so callers only ask for
        // rows already shown.
        return rec.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static AddAddressDialog addDialog(AddressManageActivity manage) {
        click(manage.findViewById(R.id.ll_add_address));
        // The add button shows an AddAddressDialog, read back as the latest dialog.
        return (AddAddressDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks province, city and area by their rows in SelectAddressActivity's AddressSelector. */
    private static void pickRegion(AddressManageActivity manage, Dialog dialog, int... rows) {
        // The region row opens SelectAddressActivity; the recorded intent is used to build it.
        click(dialog.findViewById(R.id.ll_select_address));
        Intent intent = shadowOf(manage).getNextStartedActivity();
        ActivityController<SelectAddressActivity> picker = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup();
        // Child 2 of the AddressSelector is the ListView of the current level.
        ListView list = (ListView) ((AddressSelector) picker.get().findViewById(R.id.address_select)).getChildAt(2);
        for (int row : rows) {
            // Each level's items arrive from the server, so the list is awaited before each pick;
            // with three rows the picker finishes after the area.
            TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
            list.performItemClick(null, row, 0);
        }
        assertTrue(picker.get().isFinishing());
        picker.destroy();
    }

    private static void addAddress(AddressManageActivity manage, String name, String phone, String addr, int... region) {
        AddAddressDialog dialog = addDialog(manage);
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.et_detail_address)).setText(addr);
        pickRegion(manage, dialog, region);
        click(dialog.findViewById(R.id.bt_confirm));
        // The dialog closes asynchronously after confirm, then a success toast is expected.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<AddressManageActivity> addressScreen(Intent intent) {
        ActivityController<AddressManageActivity> controller = Robolectric.buildActivity(AddressManageActivity.class, intent).setup();
        // The loading dialog hides once the initial address request ends, so the list has settled.
        TestServer.waitFor(() -> !controller.get().loadingDialog.isShowing());
        return controller;
    }

    private static List<AddressListBean.DataBean> shown(AddressManageActivity manage) {
        // The adapter's data, not the laid-out rows.
        return ((AddressListAdapter) ((RecyclerView) manage.findViewById(R.id.address_rec)).getAdapter()).getData();
    }

    @Test
    public void loginThroughWeChatShowsTheUserOnThePersonalTab() {
        TestServer.start();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The tap comes first, as a user's would; the OK reply below then carries the code that
        // WXEntryActivity exchanges.
        click(login.findViewById(R.id.ll_login));
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "code-account1-login");
        // LoginActivity closes once the user info has reached it and the user is stored.
        TestServer.waitFor(login::isFinishing);
        LoginBean.DataBean user = storedUser();
        assertNotNull(user.getToken());
        assertTrue(user.getNickName().startsWith("微信用户"));
        controller.destroy();

        MainFragmentActivity main = Robolectric.setupActivity(MainFragmentActivity.class);
        View tab = personalTab(main);
        TextView balance = tab.findViewById(R.id.tv_money_total);
        RecyclerView guess = tab.findViewById(R.id.product_rec);
        // A new user's balance shows 0.0, and the guess list has more than one row once both
        // answers arrive.
        TestServer.waitFor(() -> "0.0".equals(balance.getText().toString()) && guess.getAdapter().getItemCount() > 1);
        assertEquals(user.getNickName(), ((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString());
        // The login prompt is hidden while a user is stored.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_fans_num)).getText().toString());
    }

    @Test
    public void personalTabGuessListPagesThroughAllProducts() {
        TestServer.login("account1-guess");
        View tab = personalTab(Robolectric.setupActivity(MainFragmentActivity.class));
        ProductGirdAdapter guess = (ProductGirdAdapter) ((RecyclerView) tab.findViewById(R.id.product_rec)).getAdapter();
        // the seed's 36 products, 10 a page: pages 1 to 4, each once
        TestServer.waitFor(() -> guess.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // Distinct ids equal to the row count mean no page was added twice.
        assertEquals(36, guess.getData().stream().map(p -> p.getId()).distinct().count());
        assertEquals(36, guess.getData().size());
    }

    @Test
    public void failedAuthHidesTheLoadingDialogAndStoresNothing() {
        TestServer.start();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // no WeChat app here: the request can't be sent
        click(login.findViewById(R.id.ll_login));
        // With sendReq failing, wxLogin posts a MessageEvent without user info, so no loading
        // dialog stays up.
        assertFalse(loading(login));

        // Loading is shown by hand so the cancelled reply has something to hide.
        login.showLoading();
        // A cancelled reply goes to authFailed during setup, so the entry screen is finishing at
        // once.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).get().isFinishing());
        assertFalse(loading(login));

        String server = System.getProperty("huidian.server");
        // Port 1 on the loopback address is unreachable, so the token request fails and onError
        // leads to authFailed; the old property is put back in finally.
        System.setProperty("huidian.server", "http://127.0.0.1:1");
        try {
            login.showLoading();
            WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "code-account1-offline").get();
            TestServer.waitFor(entry::isFinishing);
            assertFalse(loading(login));
        } finally {
            System.setProperty("huidian.server", server);
        }
        // Neither failure stored a user or closed the login screen.
        assertNull(storedUser());
        assertFalse(login.isFinishing());
        controller.destroy();
    }

    @Test
    public void personalTabShortcutsOpenTheirScreens() {
        TestServer.login("account1-shortcuts");
        MainFragmentActivity main = Robolectric.setupActivity(MainFragmentActivity.class);
        View tab = personalTab(main);
        // The shortcuts in array order carry orderStatus 0 to 4, the index each is checked
        // against.
        int[] orders = {R.id.ll_look_all, R.id.tv_wait_pay, R.id.tv_wait_send_goods, R.id.tv_wait_receiving, R.id.tv_wait_comment};
        for (int status = 0; status < orders.length; status++) {
            click(tab.findViewById(orders[status]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(status, intent.getIntExtra("orderStatus", -1));
        }
        click(tab.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), next(main));
        ViewPager pages = tab.findViewById(R.id.view_pager);
        // Page 0 of the inner pager holds the address entry; idling lets it lay out before the
        // click.
        pages.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        click(pages.findViewById(R.id.tv_address));
        assertEquals(AddressManageActivity.class.getName(), next(main));
    }

    @Test
    public void settingsLogoutLeavesTheAppLoggedOut() {
        String token = TestServer.login("account1-logout").getToken();
        // Signing in once through the model gives the user a balance above zero, so its reset
        // after logout can be seen.
        TestServer.<SignInBean>answer(l -> new SignInModel().requestSignIn(token, "", "1", l));
        ActivityController<MainFragmentActivity> shell = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        View tab = personalTab(shell.get());
        TextView balance = tab.findViewById(R.id.tv_money_total);
        // Waits until the tab shows the user's balance.
        TestServer.waitFor(() -> !"0.00".equals(balance.getText().toString()));

        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting.findViewById(R.id.ll_about_app));
        assertEquals(AboutAppActivity.class.getName(), next(setting));
        // Logout clears the stored user and the app's token, starts the login screen and finishes
        // settings.
        click(setting.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), next(setting));
        assertTrue(setting.isFinishing());
        assertNull(storedUser());
        assertNull(HuidianApp.getInstance().getToken());

        // back on the personal tab: logged out, with none of the user's figures
        shell.pause().resume();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_user_info).getVisibility());
        assertEquals("0.00", balance.getText().toString());
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_fans_num)).getText().toString());
        // Logged out, the login prompt opens LoginActivity.
        click(tab.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), next(shell.get()));

        AboutAppActivity about = Robolectric.setupActivity(AboutAppActivity.class);
        click(about.findViewById(R.id.iv_back));
        assertTrue(about.isFinishing());

        setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting.findViewById(R.id.ll_privacy_lay));
        assertEquals(TextActivity.class.getName(), next(setting));
    }
    @Test
    public void addressesShowAndChangeWhatTheServerHolds() {
        TestServer.login("account1-addresses");
        ActivityController<AddressManageActivity> controller = addressScreen(null);
        AddressManageActivity manage = controller.get();
        RecyclerView rec = manage.findViewById(R.id.address_rec);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_address_tip).getVisibility());
        // Region rows are picked per level: province, city, area.
        addAddress(manage, "张三", "13800000001", "科技园1号", 1, 1, 0);
        addAddress(manage, "李四", "13800000002", "文三路2号", 2, 0, 1);
        TestServer.waitFor(() -> shown(manage).size() == 2);
        // The address line is province, city, area and detail, joined by spaces.
        assertEquals("广东省 深圳市 福田区 科技园1号", ((TextView) row(rec, 0, R.id.tv_address)).getText().toString());
        assertEquals("李四 13800000002", ((TextView) row(rec, 1, R.id.tv_user_info)).getText().toString());
        AddressListBean.DataBean second = shown(manage).get(1);
        // The city and area ids come from the rows picked in the region selector.
        assertEquals(330100, second.getCityId());
        assertEquals(330106, second.getAreaId());

        // edit without picking the region again: the address keeps its own
        click(row(rec, 0, R.id.tv_update));
        AddAddressDialog edit = (AddAddressDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三丰");
        click(edit.findViewById(R.id.bt_confirm));
        // Editing without picking a region keeps the address's own ids; only the receiver changes.
        TestServer.waitFor(() -> "张三丰".equals(shown(manage).get(0).getReceiver()));
        assertEquals("广东省 深圳市 福田区 科技园1号", ((TextView) row(rec, 0, R.id.tv_address)).getText().toString());
        assertEquals(440300, shown(manage).get(0).getCityId());

        // Tapping row 1's select area makes that address the default; the list then puts it first,
        // which is why row 0 is now that address.
        click(row(rec, 1, R.id.ll_select_address));
        TestServer.waitFor(() -> "李四".equals(shown(manage).get(0).getReceiver()));
        assertEquals(1, shown(manage).get(0).getCommonAddr());
        assertEquals("已设为默认", ((TextView) row(rec, 0, R.id.tv_status)).getText().toString());

        // Row 1 is now the edited first address, so deleting it leaves one.
        click(row(rec, 1, R.id.tv_delete));
        TestServer.waitFor(() -> shown(manage).size() == 1);
        assertEquals("李四", shown(manage).get(0).getReceiver());
        controller.destroy();
    }

    @Test
    public void emptyReceiverOrPhoneGivesTheCodesOwnMessage() {
        TestServer.login("account1-empty");
        ActivityController<AddressManageActivity> controller = addressScreen(null);
        AddAddressDialog dialog = addDialog(controller.get());
        // Checks run name first, then phone; each failure keeps the dialog open and adds nothing.
        click(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("王五");
        click(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请填写收货人手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(shown(controller.get()).isEmpty());
        controller.destroy();
    }

    /**
     * EventBus subscriber that records the picked address and any exception a subscriber threw
     * while the event was posted, which EventBus reports as a SubscriberExceptionEvent.
     */
    public static class PickedAddress {
        AddressListBean.DataBean address;
        Throwable failure;

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            failure = event.throwable;
        }

        @Subscribe
        public void onEvent(MessageEvent event) {
            // Other MessageEvents on the bus carry no address and are ignored.
            if (event.getAddressDataBean() != null) {
                address = event.getAddressDataBean();
            }
        }
    }

    @Test
    public void pickingAnAddressForAnOrderPostsItBack() {
        TestServer.login("account1-pick");
        ActivityController<AddressManageActivity> controller = addressScreen(
                new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("isSubmitOrder", 1));
        AddressManageActivity manage = controller.get();
        addAddress(manage, "赵六", "13800000006", "长安街6号", 0, 0, 2);
        TestServer.waitFor(() -> shown(manage).size() == 1);
        PickedAddress order = new PickedAddress();
        EventBus.getDefault().register(order);
        // EventBus delivers in the posting thread by default, so the event is in by the time click
        // returns; unregistering in finally keeps the shared default bus from holding this
        // subscriber in later tests.
        try {
            click(((RecyclerView) manage.findViewById(R.id.address_rec)).findViewHolderForAdapterPosition(0).itemView);
        } finally {
            EventBus.getDefault().unregister(order);
        }
        // No subscriber threw while the picked address was posted.
        assertNull(order.failure);
        assertEquals("赵六", order.address.getReceiver());
        // Area row 2 of the region picker gives the area checked here.
        assertEquals("海淀区", order.address.getArea());
        assertTrue(manage.isFinishing());
        controller.destroy();
    }

    @Test
    public void regionRequestErrorHidesTheLoadingDialog() {
        TestServer.start();
        String server = System.getProperty("huidian.server");
        System.setProperty("huidian.server", "http://127.0.0.1:1");
        try {
            SelectAddressActivity picker = Robolectric.setupActivity(SelectAddressActivity.class);
            // The dialog exists after setup; the test waits until the failed region request has
            // hidden it.
            assertNotNull(picker.loadingDialog);
            TestServer.waitFor(() -> !picker.loadingDialog.isShowing());
        } finally {
            System.setProperty("huidian.server", server);
        }
    }

    @Test
    public void loggedOutAddressScreenOpensLoginInANewTask() {
        TestServer.start();
        ActivityController<AddressManageActivity> controller = Robolectric.buildActivity(AddressManageActivity.class).setup();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The start is read from the application shadow, and its intent must have
        // FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.destroy();
    }
}
