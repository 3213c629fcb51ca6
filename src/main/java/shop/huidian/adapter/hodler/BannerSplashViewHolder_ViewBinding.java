/*
 * Binds the four splash views into a BannerSplashViewHolder and clears them again. The constructor
 * looks each id up in the source view, and unbind nulls every field after dropping its own
 * reference to the target.
 */
package shop.huidian.adapter.hodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class BannerSplashViewHolder_ViewBinding implements Unbinder {
  private BannerSplashViewHolder target;

  public BannerSplashViewHolder_ViewBinding(BannerSplashViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // carry all four ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageMore = Utils.findRequiredViewAsType(source, R.id.tv_message_more, "field 'tvMessageMore'", TextView.class);
    target.ivSplashImage = Utils.findRequiredViewAsType(source, R.id.iv_splash_image, "field 'ivSplashImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerSplashViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvMessageMore = null;
    target.ivSplashImage = null;
  }
}
