package shop.huidian.custom.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;

/**
 * Binds BannerShareDialog's banner field from a source view and clears it again on unbind, which
 * throws if called twice. The dialog itself binds with its inflated view as the source.
 */
public class BannerShareDialog_ViewBinding implements Unbinder {
  private BannerShareDialog target;

  public BannerShareDialog_ViewBinding(BannerShareDialog target) {
    // Defaults the source to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BannerShareDialog_ViewBinding(BannerShareDialog target, View source) {
    this.target = target;

    target.bannerShare = Utils.findRequiredViewAsType(source, R.id.banner_share, "field 'bannerShare'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    BannerShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerShare = null;
  }
}
