/*
 * Fills one goods card from a GoodsItem, using whatever layout the caller passes, so that layout
 * must contain all five view ids bound here.
 */
package shop.huidian.adapter;

import android.content.res.Resources;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.GoodsItem;

public class ProductTestAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {
    public ProductTestAdapter(int layoutResId, List<GoodsItem> data) {
        super(layoutResId,data );
    }

    @Override
    protected void convert( BaseViewHolder helper, GoodsItem item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.goods_img_list);
        // The item's pic path is appended straight to a fixed file-host prefix, so any separating
        // slash must come from the pic value.
        simpleDraweeView.setImageURI(Uri.parse("https://files.mall.example/file" + item.getPic()));

        Resources res = simpleDraweeView.getResources();
        // sale_volume is a format resource; getGeneralize fills its placeholder.
        String saleVolume = res.getString(R.string.sale_volume, item.getGeneralize());
        helper.setText(R.id.goods_txt_list,item.getProdName()).//商品名字
                setText(R.id.sales_volume_list,saleVolume).//销售量
                setText(R.id.goods_price_list,"￥"+item.getPrice())//价格
                .setText(R.id.get_the_numoney,"赚￥"+item.getShareAmount());//赚钱的钱
    }
}
