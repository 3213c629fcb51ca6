/*
 * The constructor inflates popup_product_params, gives its RecyclerView a vertical layout and a
 * ProductParamsAdapter, and adds the parameter list, so the content is ready before
 * showPopupWindow runs. showPopupWindow only configures the window; the caller still has to show
 * it, for example with showAtLocation. The context must be an Activity, because both dimming and
 * restoring cast it to one.
 */
package shop.huidian.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.ProductParamsAdapter;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.utils.ScreenUtils;

/**
 * Full-width popup that lists the product parameters, one name and value row each. The list is
 * filled once in the constructor; window size, focus, dimming and animation are set by
 * showPopupWindow.
 */
public class ProductParamsPopup extends PopupWindow {
    private RecyclerView productParamsRec;
    private ProductParamsAdapter productParamsAdapter;
    private Context context;
    private List<ProductParamsBean.DataBean> paramsBean;

    public ProductParamsPopup(Context context, List<ProductParamsBean.DataBean> paramsBean) {
        super();
        this.context = context;
        this.paramsBean = paramsBean;
        // initView must run before initData, because initData uses the RecyclerView and adapter
        // that initView creates; in the reverse order both would still be null.
        initView();
        initData();
    }

    private void initView() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_product_params, null, false);
        setContentView(linearLayout);
        productParamsRec = linearLayout.findViewById(R.id.product_params_rec);
        productParamsRec.setLayoutManager(new LinearLayoutManager(context));
        productParamsAdapter = new ProductParamsAdapter(R.layout.item_product_params);
    }

    private void initData() {
        productParamsRec.setAdapter(productParamsAdapter);
        // A list not loaded yet leaves the popup with an empty list.
        if (paramsBean != null) {
            productParamsAdapter.addData(paramsBean);
        }
    }

    public void showPopupWindow() {
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0));
        // Dims the activity window to 0.8 alpha while the popup is up; the dismiss listener below
        // sets it back to 1.0.
        backgroundAlpha((Activity) context, 0.8f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
        setAnimationStyle(R.style.popup_window_anim_style);
    }

    /**
     * Sets the alpha of the activity window behind the popup (0~1).
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Editing lp alone changes nothing; the new alpha takes effect only when setAttributes is
        // called below.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
