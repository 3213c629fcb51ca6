/*
 * Looks up R.id.banner_image in a banner item view and assigns it to the bannerImage field of a
 * HomeFragment.HomeBannerVH; unbind clears that field and drops the holder.
 */
package shop.huidian.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class HomeFragment$HomeBannerVH_ViewBinding implements Unbinder {
  private HomeFragment.HomeBannerVH target;

  public HomeFragment$HomeBannerVH_ViewBinding(HomeFragment.HomeBannerVH target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.HomeBannerVH target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
