package shop.huidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts activities. From a context that is not an Activity (the Application) the new activity
 * gets its own task.
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /**
     * One int extra per map entry.
     */
    public static void startActivityWithIntData(Context context, Class<?> cls, Map<String, Integer> data) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, Integer> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), (int) entry.getValue());
        }
        start(context, intent);
    }

    /**
     * One String extra per map entry.
     */
    public static void startActivityWithStringData(Context context, Class<?> cls, Map<String, String> data) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        start(context, intent);
    }

    /**
     * The object travels as "bundleObj" inside the Bundle extra "entity".
     */
    public static void startActivityForObj(Activity activity, Class<?> cls, Serializable obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleObj", obj);
        Intent intent = new Intent(activity, cls);
        intent.putExtra("entity", bundle);
        activity.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
