package shop.huidian.custom.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import shop.huidian.R;
import shop.huidian.utils.ScreenUtils;

/**
 * Price breakdown of an order: order total, coupon, balance, the two deductions together and the
 * total. Shown at the top-left of the window, it fills the area above the view it is
 * shown from, so the order's bottom bar stays visible; a tap on the dimmed part closes it.
 */
public class ProductPriceDetailPopup extends PopupWindow {
    private Activity activity;

    public ProductPriceDetailPopup(Activity activity, String orderTotal, String coupon, String balance,
                                   String couponPlusBalance, String productTotal) {
        super();
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_price_detail, null, false);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_detail_order_total)).setText("¥" + orderTotal);
        ((TextView) view.findViewById(R.id.tv_detail_coupon)).setText("-¥" + coupon);
        ((TextView) view.findViewById(R.id.tv_detail_balance)).setText("-¥" + balance);
        ((TextView) view.findViewById(R.id.tv_detail_discount)).setText("-¥" + couponPlusBalance);
        ((TextView) view.findViewById(R.id.tv_detail_product_total)).setText("¥" + productTotal);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        setWidth(ScreenUtils.getScreenWidth(activity));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_window_anim_style);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup reaches down to the top of the view it is shown from.
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        setHeight(location[1] - y);
        super.showAtLocation(parent, gravity, x, y);
    }
}
