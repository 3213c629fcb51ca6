/*
 * Full-screen dialog on a transparent background that shows a carousel of three fixed images, with
 * the page indicator hidden. The Context constructor builds everything at once through initView.
 * The banner library asks this class, as its MZHolderCreator, for the BannerShareViewHolder
 * instances that render the pages.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.hodler.BannerShareViewHolder;

public class BannerShareDialog extends Dialog implements MZHolderCreator {

    private Context context;

    @BindView(R.id.banner_share)
    MZBannerView bannerShare;

    public BannerShareDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * This constructor skips initView, so no layout is inflated and bannerShare stays unbound.
     */
    public BannerShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {

        View view = View.inflate(context, R.layout.dialog_banner_share, null);
        Window window = getWindow();
        // The content is set on the window directly during construction rather than in onCreate,
        // so the views exist as soon as the constructor returns.
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_transparency)));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.CENTER_VERTICAL);
        // Match-parent in both directions lets the transparent background cover the whole screen
        // around the banner.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Binds against the inflated view rather than the decor view. bannerShare must be non-null
        // before the next line uses it.
        ButterKnife.bind(this, view);
        bannerShare.setIndicatorVisible(false);

        List<String> mBanners = new ArrayList<>();
        mBanners.add("https://gbres.dfcfw.com/Files/picture/20200519/A470FA6879010F8F0A5EE64267367E5E_w640h512.jpg");
        mBanners.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593429445287&di=b314b19bc6455f28fe295df2f2bf6962&imgtype=0&src=http%3A%2F%2Fattachments.gfan.com%2Fforum%2Fattachments2%2Fday_110317%2F1103171814794ace68f8b856a8.jpg");
        mBanners.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593429500954&di=4bebec8d4aae8bfdf77bf84067e4b586&imgtype=0&src=http%3A%2F%2Fi0.sinaimg.cn%2Fent%2Fm%2Ff%2F2013-03-05%2FU8385P28T3D3869939F326DT20130305120133.jpg");
        // Passing this supplies createViewHolder as the factory for the page holders.
        bannerShare.setPages(mBanners, this);
    }

    @Override
    public MZViewHolder createViewHolder() {
        return new BannerShareViewHolder();
    }

}
