/*
 * Shows a product's detail images, one string per row in the item_banner layout. Each row's image
 * view is handed to SetSimpleDraweeViewHeight together with the string and the screen width from
 * ScreenUtils.
 */
package shop.huidian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.utils.ScreenUtils;
import shop.huidian.utils.SetSimpleDraweeViewHeight;

public class ProductDetailsImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public ProductDetailsImagesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductDetailsImagesAdapter(List<String> imagesBeanList) {
        super(R.layout.item_banner,imagesBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String imagesBean) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.banner_image);
        // The screen width is read again on each bind from the adapter's context, not cached; what
        // is done with it is left to the helper.
        SetSimpleDraweeViewHeight
                .setControllerListener(simpleDraweeView, imagesBean, ScreenUtils.getScreenWidth(getContext()));
    }
}
