/*
 * Fills a product list where each row shows the image, name, sales volume, price and share
 * earnings, opens product details on tap, and offers the same share flow as ProductGirdAdapter.
 * Share taps need setActivityObjects first. One MainModel and one SpreadPopupWindow are created
 * lazily and shared by every row of this adapter, and the popup dims the activity to 0.5 while
 * shown.
 */
package shop.huidian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean.RecordsBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * activity and activityParentView are set by setActivityObjects; without a parent view, share
     * taps only show the cantshare_needset toast.
     */
    Activity activity;
    MainModel mainModel;
    SpreadPopupWindow spreadPopupWindow;
    View activityParentView;

    public ProductListAdapter(List<ProductListBean.DataBean.RecordsBean> dataBeanList) {
        super(R.layout.item_list, dataBeanList);
    }

    public void setActivityObjects(Activity activity, View activityParentView) {
        this.activity = activity;
        this.activityParentView = activityParentView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductListBean.DataBean.RecordsBean dataBean) {
        SimpleDraweeView goodsImg = helper.getView(R.id.goods_img_list);
        // The image address is the fixed prefix plus the picture path, parsed into a Uri before
        // loading.
        Uri uri = Uri.parse("https://images.example/file" + dataBean.getPic());
        goodsImg.setImageURI(uri);

        // The sale_volume string resource is formatted with getGeneralize() as its argument, read
        // through the image view's resources.
        String sale_volume = goodsImg.getResources().getString(R.string.sale_volume, dataBean.getGeneralize());//销量
        helper.setText(R.id.goods_txt_list, dataBean.getProdName())
                .setText(R.id.sales_volume_list, sale_volume)
                .setText(R.id.goods_price_list, "￥" + dataBean.getPrice())
                .setText(R.id.get_the_numoney, "赚￥" + dataBean.getShareAmount());
        View.OnClickListener OnClickShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (activityParentView != null) {
                    if (mainModel == null) {
                        mainModel = new MainModel();
                    }
                    // Fetches invite data for this row's product; the popup is built or refreshed
                    // only when this succeeds.
                    mainModel.getHomeInviteCode("", 1, dataBean.getId(), 0L, 200, new MVPListener<InviteCodeJsonBean>() {
                        @Override
                        public void onSuccess(InviteCodeJsonBean bean) {

                            if (spreadPopupWindow == null) {
                                // Only the first successful response reaches the constructor,
                                // including its code. Later taps reuse this window and pass the
                                // new product and QR code URL through setDatas.
                                spreadPopupWindow = new SpreadPopupWindow(
                                        LayoutInflater.from(context), 1, dataBean, bean.getData().getQrCodeUrl(), bean.getData().getGnrztCode());
                                spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Restores full opacity on close, pairing with the dimming
                                        // applied after showAtLocation.
                                        ViewUtil.backgroundAlpha(activity, 1f);
                                    }
                                });
                            }
                            spreadPopupWindow.setDatas(dataBean, bean.getData().getQrCodeUrl());
                            spreadPopupWindow.showAtLocation(activityParentView, Gravity.CENTER, 0, 0);
                            ViewUtil.backgroundAlpha(activity, 0.5f);
                        }

                        @Override
                        public void onError(BaseBean bean) {
                            // Any error shows the login hint with the error object's string form
                            // appended.
                            Toast.makeText(activity, "登录后才能分享哦:"+bean, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(context, R.string.cantshare_needset, Toast.LENGTH_SHORT).show();
                }
            }
        };
        helper.getView(R.id.spread_list).setOnClickListener(OnClickShare);
        // The earnings label is also a share trigger, alongside the share icon.
        helper.getView(R.id.get_the_numoney).setOnClickListener(OnClickShare);
        // Replaced on every bind, so a recycled row opens details for the product it currently
        // shows, passed as prodId.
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
