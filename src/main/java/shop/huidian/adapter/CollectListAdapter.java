/*
 * Draws the favourites list: each row shows image, name, favourite count, price and share
 * earnings. Tapping the share control or the earnings text shares the product through WechatUtil
 * using the application's iwxapi. Tapping the row opens ProductDetailsActivity for that product.
 */
package shop.huidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.utils.WechatUtil;

public class CollectListAdapter extends BaseQuickAdapter<CollectDataBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {
    public CollectListAdapter(List<CollectDataBean.DataBean> data) {
        super(R.layout.item_collect_list, data);
    }

    /**
     * Takes only a layout; the data is supplied later through the base class.
     */
    public CollectListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectDataBean.DataBean recordsBean) {
        SimpleDraweeView imageView = helper.getView(R.id.goods_img_list);
        imageView.setImageURI(Uri.parse("https://images.example/file" + recordsBean.getPic()));
        helper.setText(R.id.goods_txt_list, recordsBean.getProdName())
                .setText(R.id.sales_volume_list, recordsBean.getFavorite()+"人收藏")
                .setText(R.id.goods_price_list, "￥" + recordsBean.getPrice())
                .setText(R.id.get_the_numoney, "赚￥" + recordsBean.getShareAmount());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The cast requires the app's Application class to be HuidianApp, or the click
                // throws.
                HuidianApp huidianApp = (HuidianApp) context.getApplicationContext();
                // shareProd2ByXCX expects a ProductListBean record, so a new one is built carrying
                // only the id and name; its other fields keep their defaults.
                ProductListBean.DataBean.RecordsBean recordsBean1 = new ProductListBean.DataBean.RecordsBean();
                recordsBean1.setId(recordsBean.getId());
                recordsBean1.setProdName(recordsBean.getProdName());
                WechatUtil.shareProd2ByXCX(context, huidianApp.iwxapi, recordsBean1);
            }
        };
        helper.getView(R.id.spread_list).setOnClickListener(onClickListener);
        helper.getView(R.id.get_the_numoney).setOnClickListener(onClickListener);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent _intent=new Intent(view.getContext(), ProductDetailsActivity.class);
                // Uses the same "prodId" extra key as the cart list, passing getId's value as is.
                _intent.putExtra("prodId", recordsBean.getId());
                view.getContext().startActivity(_intent);
            }
        });
    }
}
