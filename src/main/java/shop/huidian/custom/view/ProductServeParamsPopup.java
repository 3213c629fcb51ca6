/*
 * Shows a list of service parameter entries in a popup window. The constructor inflates the
 * layout, binds the RecyclerView through ButterKnife, attaches an adapter and fills it with the
 * given entries. Window size, focus, outside-touch dismissal, background and animation are set
 * only when showPopupWindow runs. showPopupWindow also dims the host activity to 0.8 alpha and
 * registers a dismiss listener that sets it back to 1.0. The context must be an Activity, because
 * both dimming calls cast it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.ProductServeParamsAdapter;
import shop.huidian.bean.ProductServeParamsBean;
import shop.huidian.utils.ScreenUtils;

public class ProductServeParamsPopup extends PopupWindow {
    @BindView(R.id.product_serve_params_rec)
    RecyclerView productServeParamsRec;
    private ProductServeParamsAdapter productServeParamsAdapter;
    private Context context;
    private List<ProductServeParamsBean.DataBean> serveParamsBean;

    public ProductServeParamsPopup(Context context, List<ProductServeParamsBean.DataBean> serveParamsBean) {
        super();
        this.context = context;
        this.serveParamsBean = serveParamsBean;
        // initView must run first, since initData uses the RecyclerView and adapter it creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_product_serve_params, null, false);
        setContentView(linearLayout);
        // Fills productServeParamsRec from the inflated layout; touching the field before this
        // line finds it null.
        ButterKnife.bind(this, linearLayout);
        productServeParamsRec.setLayoutManager(new LinearLayoutManager(context));
        productServeParamsAdapter = new ProductServeParamsAdapter(R.layout.item_product_serve_params);
    }

    private void initData() {
        productServeParamsRec.setAdapter(productServeParamsAdapter);
        // A null list leaves the adapter empty instead of failing.
        if (serveParamsBean != null) {
            productServeParamsAdapter.addData(serveParamsBean);
        }



    }

    //适配器设置完毕后，需要初始化（设置窗口属性）
    public void showPopupWindow() {
        setWidth(ScreenUtils.getScreenWidth(context));//设置宽度屏幕宽度
        //设置弹窗的高度
        //ViewGroup.LayoutParams.WRAP_CONTENT 适应内容
        //ViewGroup.LayoutParams.FILL_PARENT  弹窗高度是全屏
        //具体高度值
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        //设置是否获取焦点
        setFocusable(true);
        //设置是否能点击外部,让他消失
        setOutsideTouchable(true);
        update();//让窗口自己更新

        //设置弹窗的背景透明
        setBackgroundDrawable(new ColorDrawable(0));

        // The cast throws ClassCastException if the constructor was given a Context that is not an
        // Activity.
        backgroundAlpha((Activity) context, 0.8f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Without this the activity would stay at 0.8 alpha after the popup closes.
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
        setAnimationStyle(R.style.popup_window_anim_style);
    }

    /**
     * 弹窗背景透明度
     *
     * @param activity activity
     * @param bgAlpha  0~1
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the activity's own window, so the whole screen behind the popup
        // fades.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The dim flag is added on every call, including the 1.0 restore, and is never cleared
        // here.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
