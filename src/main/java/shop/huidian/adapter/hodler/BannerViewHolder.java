/*
 * Builds one banner page. createView inflates the page layout and binds bannerImage to this
 * holder, then onBind loads the page's URI into it, so onBind relies on createView having run
 * first on the same holder.
 */
package shop.huidian.adapter.hodler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import shop.huidian.R;

/**
 * Banner page holder whose data item is an image URI string passed straight to the
 * SimpleDraweeView.
 */
public class BannerViewHolder implements MZViewHolder<String> {

    @BindView(R.id.banner_image)
    SimpleDraweeView bannerImage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        bannerImage.setImageURI(data);
    }
}
