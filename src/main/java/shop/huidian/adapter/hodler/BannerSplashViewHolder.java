/*
 * Supplies the MZBanner view for one splash page. createView inflates item_banner_splash and binds
 * the title, two message lines and the image. onBind then copies a SplashBean's image resource and
 * three texts into them, so it relies on createView having bound the fields first.
 */
package shop.huidian.adapter.hodler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouwei.mzbanner.holder.MZViewHolder;

import shop.huidian.R;
import shop.huidian.bean.SplashBean;

public class BannerSplashViewHolder implements MZViewHolder<SplashBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_more)
    TextView tvMessageMore;
    @BindView(R.id.iv_splash_image)
    ImageView ivSplashImage;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_splash, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, SplashBean data) {
        // 绑定数据
        ivSplashImage.setImageResource(data.getImageId());
        tvTitle.setText(data.getTitle());
        tvMessage.setText(data.getMessage());
        tvMessageMore.setText(data.getMessage_more());
    }
}
