/*
 * Fills HomeBannerVH.bannerImage with the SimpleDraweeView of id banner_image found under the
 * given view, and clears it again in unbind. The lookup throws when the view is absent or of
 * another type, and a second unbind throws.
 */
package shop.huidian.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class MainActivity$HomeBannerVH_ViewBinding implements Unbinder {
  private MainActivity.HomeBannerVH target;

  public MainActivity$HomeBannerVH_ViewBinding(MainActivity.HomeBannerVH target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MainActivity.HomeBannerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
