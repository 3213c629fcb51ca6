/*
 * Binds BannerShareViewHolder's image field and clears it again. The constructor looks up
 * banner_image in the source view and stores it in the holder. unbind clears it once and throws on
 * a second call.
 */
package shop.huidian.adapter.hodler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class BannerShareViewHolder_ViewBinding implements Unbinder {
  private BannerShareViewHolder target;

  public BannerShareViewHolder_ViewBinding(BannerShareViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SimpleDraweeView; the quoted field name appears in
    // that error.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BannerShareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
