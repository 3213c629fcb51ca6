/*
 * Keeps one private boolean, false until setAgree runs; nothing here sets it back to false.
 */
package shop.huidian.utils;

import android.content.Context;

/**
 * The privacy-agreement flag.
 */
public class SharedPreferencesUtil {

    private static final String NAME = "agreement";
    private static final String KEY_AGREE = "is_agree";

    public static boolean isAgree(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_AGREE, false);
    }

    public static void setAgree(Context context) {
        // apply writes to disk in the background, but isAgree sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREE, true).apply();
    }
}
