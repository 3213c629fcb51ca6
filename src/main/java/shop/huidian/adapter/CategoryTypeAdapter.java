/*
 * Draws a sectioned list of category icons. The base class sends header entries to convertHeader,
 * which shows a title from the header layout, and the other entries to convert, which shows an
 * icon and its name. LoadMoreModule adds the library's load-more support.
 */
package shop.huidian.adapter;

import android.net.Uri;
import android.util.Log;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.CategorySectionBean;

public class CategoryTypeAdapter extends BaseSectionQuickAdapter<CategorySectionBean, BaseViewHolder>
        implements LoadMoreModule {

    public CategoryTypeAdapter(List<CategorySectionBean> data) {
        super(R.layout.item_category_type_title, R.layout.item_category_type, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CategorySectionBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }

    @Override
    protected void convert(BaseViewHolder holder, CategorySectionBean item) {
        // Item rows must carry a CategoryCionVosBean; header rows only use getTitle.
        CategorySectionBean.CategoryCionVosBean categoryCionVosBean = item.getCategoryCionVosBean();
        SimpleDraweeView imageView = holder.getView(R.id.iv_type);
        String url = "https://images.example/file" + categoryCionVosBean.getIcon();
        // Every icon URL is logged at error level under the tag "hdShop".
        Log.e("hdShop", "convert:url=" + url);
        imageView.setImageURI(Uri.parse(url));
        holder.setText(R.id.tv_title, categoryCionVosBean.getIconName());
    }
}
