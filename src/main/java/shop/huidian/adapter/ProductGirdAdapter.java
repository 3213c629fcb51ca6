/*
 * Fills a product grid where each cell shows the image, name and price, opens product details on
 * tap, and starts a share flow from its share controls. Sharing needs setActivityObjects first. It
 * lazily creates one MainModel and one SpreadPopupWindow shared by every cell of this adapter,
 * fetches invite data for the tapped product, and shows the popup centered over the parent view
 * while dimming the activity.
 */
package shop.huidian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.MainModel;
import shop.huidian.utils.ViewUtil;

public class ProductGirdAdapter extends BaseQuickAdapter<ProductListBean.DataBean.RecordsBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * activity and activityParentView are both set by setActivityObjects. A null parent view makes
     * every share tap show a toast instead of requesting data.
     */
    Activity activity;
    /**
     * Created on the first share tap and reused for later taps from any cell.
     */
    MainModel mainModel;
    /**
     * Built on the first successful invite response; later responses only refresh it through
     * setDatas.
     */
    SpreadPopupWindow spreadPopupWindow;
    View activityParentView;

    // 0 显示分享收益  1 推广页面(隐藏收益和推广按钮)
    private int type = 0;

    public ProductGirdAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductGirdAdapter(List<ProductListBean.DataBean.RecordsBean> dataBeanList) {
        super(R.layout.item_grid, dataBeanList);
    }

    /** 设置 上下文对象,当前界面的父布局,  用于唤起或创建SpreadPopupWindow的依据 */
    public void setActivityObjects(Activity activity, View activityParentView) {
        this.activity = activity;
        this.activityParentView = activityParentView;
    }

    /** 设置样式
     * @param type 0 显示分享收益  1 推广页面(隐藏收益和推广按钮)  其他 不做处理
     * */
    public void setType(int type) {
        // Read during convert, so rows already bound keep the old style until they are bound
        // again.
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductListBean.DataBean.RecordsBean dataBean) {

        SimpleDraweeView goodsImg = helper.getView(R.id.goods_img_grid);
        goodsImg.setImageURI("https://images.example/file" + dataBean.getPic());

        helper.setText(R.id.goods_txt_grid, dataBean.getProdName())
                .setText(R.id.goods_price_grid, "￥" + dataBean.getPrice());
        // Type 0 only sets the earnings text and restores no visibility. Type 1 hides the earnings
        // and share views and shows order_get2. Other values change nothing.
        switch (type) {
            case 0:
                helper.setText(R.id.get_the_numoney, "赚￥" + dataBean.getShareAmount()); //分享赚钱
                break;
            case 1:
                helper.getView(R.id.get_the_numoney).setVisibility(View.GONE);
                helper.getView(R.id.spread_grid).setVisibility(View.GONE);
                helper.getView(R.id.order_get2).setVisibility(View.VISIBLE);
                break;
        }
        View.OnClickListener OnClickShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (activityParentView != null) {
                    if (mainModel == null) {
                        mainModel = new MainModel();
                    }
                    // Requests invite data for this cell's product id; the result arrives in the
                    // listener below.
                    mainModel.getHomeInviteCode("", 1, dataBean.getId(), 0L, 200,
                            new MVPListener<InviteCodeJsonBean>() {
                        @Override
                        public void onSuccess(InviteCodeJsonBean bean) {

                            if (spreadPopupWindow == null) {
                                // The QR code URL and code from this first response go into the
                                // constructor. Later taps pass only the product and QR code URL
                                // through setDatas.
                                spreadPopupWindow = new SpreadPopupWindow(
                                        LayoutInflater.from(context),1,dataBean, bean.getData().getQrCodeUrl(),
                                        bean.getData().getGnrztCode());
                                spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Closing the popup restores full activity opacity,
                                        // undoing the 0.5 set when it is shown.
                                        ViewUtil.backgroundAlpha(activity, 1f);
                                    }
                                });
                            }
                            spreadPopupWindow.setDatas(dataBean,bean.getData().getQrCodeUrl());
                            spreadPopupWindow
                                    .showAtLocation(activityParentView, Gravity.CENTER, 0, 0);
                            ViewUtil.backgroundAlpha(activity, 0.5f);
                        }

                        @Override
                        public void onError(BaseBean bean) {
                            // The failure body is appended to the message in its string form.
                            Toast.makeText(activity, "登录后才能分享哦:"+bean, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(context, R.string.cantshare_needset, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Both the share icon and the earnings label start the same share flow.
        helper.getView(R.id.spread_grid).setOnClickListener(OnClickShare);
        helper.getView(R.id.get_the_numoney).setOnClickListener(OnClickShare);
        // The listener is replaced on each bind, so a reused cell always opens the product it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ProductDetailsActivity.class);
                intent.putExtra("prodId",dataBean.getId());
                v.getContext().startActivity(intent);
            }
        });
    }
}
