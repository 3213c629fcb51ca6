/*
 * Short toasts through the application context, so no Activity is needed.
 */
package shop.huidian.utils;

import android.widget.Toast;

import shop.huidian.HuidianApp;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(HuidianApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
