/*
 * Binds bannerImage of a BannerViewHolder from a view holding banner_image, and unbind sets it
 * back to null. The binding can be cleared only once.
 */
package shop.huidian.adapter.hodler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class BannerViewHolder_ViewBinding implements Unbinder {
  private BannerViewHolder target;

  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BannerViewHolder target = this.target;
    // target is nulled before the field, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
