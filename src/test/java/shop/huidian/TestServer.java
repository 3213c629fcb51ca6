package shop.huidian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.LoginModel;
import shopserver.ShopServer;

/**
 * What the tests share: the shop server stand-in on a free local port with the app's requests
 * pointed at it, a login, a wait that runs the main looper until HTTP answers (which arrive on other
 * threads) have been handled, and the click and started-activity steps.
 */
public final class TestServer {
    private static ShopServer server;
    private static Application owner;

    private TestServer() {
    }

    /** Starts a server seeded afresh for each test (each test has its own application). */
    public static synchronized void start() {
        if (server != null && owner == RuntimeEnvironment.getApplication()) {
            return;
        }
        if (server != null) {
            server.stop();
        }
        try {
            server = ShopServer.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        owner = RuntimeEnvironment.getApplication();
        System.setProperty("huidian.server", "http://127.0.0.1:" + server.port());
    }

    /** The server itself, for moving an order on as a paid WeChat answer would (setOrderStatus). */
    public static ShopServer server() {
        start();
        return server;
    }

    /**
     * Logs in as the WeChat user with this openid through the app's LoginModel and stores user_info
     * as LoginActivity does; returns the stored user.
     */
    public static LoginBean.DataBean login(String openid) {
        start();
        LoginBean login = answer(l -> new LoginModel().requestLogin("1", "https://img.shop.example/a.png",
                "用户" + openid, "u-" + openid, "1", openid, l));
        HuidianApp.spUtils.putObject("user_info", login.getData());
        return login.getData();
    }

    /** Runs one model request and waits for its answer; an error answer fails the test with its message. */
    public static <T> T answer(Consumer<MVPListener<T>> request) {
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new MVPListener<T>() {
            @Override
            public void onSuccess(T info) {
                got.set(info);
            }

            @Override
            public void onError(BaseBean info) {
                got.set(new AssertionError(info.getMsg()));
            }
        });
        waitFor(() -> got.get() != null);
        if (got.get() instanceof AssertionError) {
            throw (AssertionError) got.get();
        }
        @SuppressWarnings("unchecked")
        T answer = (T) got.get();
        return answer;
    }

    /** Runs a step while the server can't be reached, and waits until its requests have failed. */
    public static void offline(Runnable step) {
        String server = System.getProperty("huidian.server");
        System.setProperty("huidian.server", "http://127.0.0.1:1");
        try {
            step.run();
            long failed = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > failed);
        } finally {
            System.setProperty("huidian.server", server);
        }
    }

    /** ButterKnife takes one click per main-looper turn, so the looper runs after each. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The class name of the activity this one started last, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
