/*
 * A TabLayout for a five-tab bottom bar that swaps each tab's icon between a selected and a plain
 * drawable by tab position, 0 through 4. From its first draw on, it also turns a tab selection
 * into a move to the matching screen. Icon swapping comes from listeners registered in addTab.
 * Navigation comes from one extra listener registered in onDraw, which starts the target activity
 * with a fade and finishes the current one, unless the current one already is that screen.
 * Positions outside 0 to 4 match no case and are left alone, and reselecting a tab does nothing.
 */
package shop.huidian.custom.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import shop.huidian.R;
import shop.huidian.activity.CartActivity;
import shop.huidian.activity.CategoryActivity;
import shop.huidian.activity.HotSaleActivity;
import shop.huidian.activity.MainActivity;
import shop.huidian.activity.PersonalCenterActivity;

public class BottomTabLay extends TabLayout {

    /**
     * Activity that owns the view of the last selected tab. The navigation listener reassigns it
     * on every selection and uses it to start the next screen and to finish itself.
     */
    Activity context;
    /**
     * False until the first onDraw. Once it is set, later draws skip registering the navigation
     * listener, so that listener is added only once per view instance.
     */
    boolean switchListenerAdded;

    public BottomTabLay(Context context) {
        super(context);
    }

    public BottomTabLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every call registers another icon listener before the tab reaches the superclass. The
     * setSelected argument is not forwarded: the tab is always added with false, so adding a tab
     * through this method never selects it.
     */
    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // The position is read when the callback runs, so it reflects where the tab sits
                // at that moment; for example, the tab at position 2 gets the selected category
                // icon.
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        tab.setIcon(R.mipmap.tab_home_selected);
                        break;
                    case 1:
                        tab.setIcon(R.mipmap.tab_hot_selected);
                        break;
                    case 2:
                        tab.setIcon(R.mipmap.tab_category_selected);
                        break;
                    case 3:
                        tab.setIcon(R.mipmap.tab_cart_selected);
                        break;
                    case 4:
                        tab.setIcon(R.mipmap.tab_personal_selected);
                        break;
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                // Mirror of the selection case: restores the plain icon for the same position.
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        tab.setIcon(R.mipmap.tab_home);
                        break;
                    case 1:
                        tab.setIcon(R.mipmap.tab_hot);
                        break;
                    case 2:
                        tab.setIcon(R.mipmap.tab_category);
                        break;
                    case 3:
                        tab.setIcon(R.mipmap.tab_cart);
                        break;
                    case 4:
                        tab.setIcon(R.mipmap.tab_personal);
                        break;
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
        super.addTab(tab, position, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Added at the first draw only, so one tap starts its target once.
        if (switchListenerAdded) return;
        switchListenerAdded = true;
        // Registered lazily, so any tab selection made before the first draw, while the bar is
        // still being set up, does not navigate.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                View view = tab.view;
                // The cast assumes the tab view lives in an Activity; any other context throws
                // ClassCastException here.
                context = (Activity) view.getContext();

                int position = tab.getPosition();
                switch (position){
                    case 0:
                        tab.setIcon(R.mipmap.tab_home_selected);
                        // The instanceof test keeps a tap on the current screen's own tab from
                        // restarting it. Otherwise the target is started,
                        // overridePendingTransition (which must directly follow startActivity)
                        // swaps in the fade animations, and the current activity finishes so
                        // screens do not pile up.
                        if (context != null && !(context instanceof MainActivity)) {
                            context.startActivity(new Intent(context, MainActivity.class));
                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            context.finish();
                        }
                        break;
                    case 1:
                        tab.setIcon(R.mipmap.tab_hot_selected);
                        if (context != null && !(context instanceof HotSaleActivity)) {
                            context.startActivity(new Intent(context, HotSaleActivity.class));
                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            context.finish();
                        }
                        break;
                    case 2:
                        tab.setIcon(R.mipmap.tab_category_selected);
                        if (context != null && !(context instanceof CategoryActivity)) {
                            context.startActivity(new Intent(context, CategoryActivity.class));
                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            context.finish();
                        }
                        break;
                    case 3:
                        tab.setIcon(R.mipmap.tab_cart_selected);
                        if (context != null && !(context instanceof CartActivity)) {
                            context.startActivity(new Intent(context, CartActivity.class));
                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            context.finish();
                        }
                        break;
                    case 4:
                        tab.setIcon(R.mipmap.tab_personal_selected);
                        if (context != null && !(context instanceof PersonalCenterActivity)) {
                            context.startActivity(new Intent(context, PersonalCenterActivity.class));
                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            context.finish();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                // Same plain-icon restore as the listener added in addTab, so a deselected tab
                // gets its icon from both listeners.
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        tab.setIcon(R.mipmap.tab_home);
                        break;
                    case 1:
                        tab.setIcon(R.mipmap.tab_hot);
                        break;
                    case 2:
                        tab.setIcon(R.mipmap.tab_category);
                        break;
                    case 3:
                        tab.setIcon(R.mipmap.tab_cart);
                        break;
                    case 4:
                        tab.setIcon(R.mipmap.tab_personal);
                        break;
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }
}
