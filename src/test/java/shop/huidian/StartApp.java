/*
 * Walks from screen to screen: show builds the activity named by an intent, runs the looper in
 * short rounds so network answers can land, prints its class and captures it. start then turns the
 * walkthrough pages or presses agree, reads the next started intent, and stops when none appears
 * even after three more seconds of looper time. NATIVE graphics mode makes draw produce real
 * pixels, and the qualifiers fix the screen size of every capture.
 */
package shop.huidian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app under Robolectric from the manifest's launcher activity
 * as a first launch would, against the shop server stand-in, follows its screens (turning the
 * walkthrough's pages and agreeing on the agreement page), prints the activity in front and writes
 * a PNG of each screen under target/screens/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Incremented before each name is built, so the first file is numbered 01; %02d pads to two
     * digits, and counts above 99 simply grow wider.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        TestServer.start();
        // The launcher intent comes from the manifest, so the walk begins at whatever activity the
        // app declares for launch.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = show(launch);
        while (front != null) {
            // The walkthrough is recognised by having both the banner view and the start button,
            // not by its class; page 0 was already captured by show, so the loop starts at page 1.
            if (front.findViewById(R.id.mzbanner) instanceof MZBannerView && front.findViewById(R.id.bt_start) != null) {
                ViewPager pager = (ViewPager) ((MZBannerView<?>) front.findViewById(R.id.mzbanner)).getChildAt(0);
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    shot(front);
                }
                front.findViewById(R.id.bt_start).performClick();
            } else if (front.findViewById(R.id.agree) != null && front.findViewById(R.id.agree).isShown()) {
                front.findViewById(R.id.agree).performClick();
            }
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                // Some screens start the next one after a delay (the start screen waits before
                // routing), so three seconds of looper time run before giving up.
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                next = shadowOf(front).getNextStartedActivity();
            }
            // A null intent ends the walk at the first screen that starts nothing.
            front = next == null ? null : show(next);
        }
    }

    private Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Give HTTP answers from the server stand-in time to arrive and be shown.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("In front: " + type.getName());
        shot(activity);
        return activity;
    }

    private void shot(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is not checked; an existing directory is simply reused.
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
