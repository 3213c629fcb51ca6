/*
 * Writes error logs under the one fixed tag "hdShop".
 */
package shop.huidian.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("hdShop", msg);
    }
}
