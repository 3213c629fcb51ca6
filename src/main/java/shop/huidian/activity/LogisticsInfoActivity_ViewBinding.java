/*
 * Binds the activity's layout views to its annotated fields and sends clicks on the back and copy
 * views to onViewClicked. The one-argument constructor searches the window's decor view. The
 * two-argument constructor finds each view by id and fails, naming the field in its message, when
 * a view is missing or has the wrong type. unbind clears the fields and both click listeners.
 * Because it sets target to null, calling it a second time throws.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    private LogisticsInfoActivity target;

    /**
     * These keep the two clickable views so that unbind can detach their listeners later.
     */
    private View view7f090124;
    private View view7f090271;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        // Using the decor view as the root means the layout must already be set on the window when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
        this.target = target;

        View view;
        target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090124 = view;
        // The debouncing listener drops rapid repeat taps so that onViewClicked does not run twice
        // for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
        target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
        target.tvExpNum = Utils.findRequiredViewAsType(source, R.id.tv_exp_num, "field 'tvExpNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.logisticsInfoRec = Utils.findRequiredViewAsType(source, R.id.logistics_info_rec, "field 'logisticsInfoRec'", RecyclerView.class);
        target.productRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'productRec'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        // Without this guard, a second unbind would hit a NullPointerException on the null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLay = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivProductImg = null;
        target.tvCourierName = null;
        target.tvExpNum = null;
        target.tvCopy = null;
        target.tvOrderNum = null;
        target.tvAddress = null;
        target.logisticsInfoRec = null;
        target.productRec = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping the activity reachable.
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
    }
}
