/*
 * Connects TenThousandActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument form
 * accepts any root view. Each lookup throws if a view with that id is missing or has the wrong
 * type, so every field is non-null once the constructor returns. unbind sets all nine fields back
 * to null and throws if it is called a second time.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class TenThousandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TenThousandActivity target;

  public TenThousandActivity_ViewBinding(TenThousandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TenThousandActivity_ViewBinding(TenThousandActivity target, View source) {
    this.target = target;

    // Assigns straight into the activity's fields, so those fields cannot be private.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.videoParentLay = Utils.findRequiredViewAsType(source, R.id.video_p_lay, "field 'videoParentLay'", FrameLayout.class);
    target.videoOutFullBtn = Utils.findRequiredViewAsType(source, R.id.video_goback, "field 'videoOutFullBtn'", ImageView.class);
    target.videoFullBtn = Utils.findRequiredViewAsType(source, R.id.video_full, "field 'videoFullBtn'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ten_thousand_video, "field 'videoView'", VideoView.class);
    target.tuigBtn = Utils.findRequiredViewAsType(source, R.id.ten_thousand_tuig, "field 'tuigBtn'", ImageView.class);
    target.invitefBtn = Utils.findRequiredViewAsType(source, R.id.ten_thousand_invitef, "field 'invitefBtn'", ImageView.class);
    target.signinBtn = Utils.findRequiredViewAsType(source, R.id.ten_thousand_signin, "field 'signinBtn'", ImageView.class);
    target.maylikeRV = Utils.findRequiredViewAsType(source, R.id.ten_thousand_maylike, "field 'maylikeRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TenThousandActivity target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLay = null;
    target.videoParentLay = null;
    target.videoOutFullBtn = null;
    target.videoFullBtn = null;
    target.videoView = null;
    target.tuigBtn = null;
    target.invitefBtn = null;
    target.signinBtn = null;
    target.maylikeRV = null;
  }
}
