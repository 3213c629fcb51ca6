/*
 * Binds MainActivity's view fields to the views with the matching ids and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * when the id is absent or the view has another type, naming the field in the message.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;
import shop.huidian.custom.view.BottomTabLay;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The decor view is the search root, so the activity's layout must already be set, or every
   * required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.inviteCodeIV = Utils.findRequiredViewAsType(source, R.id.home_invite_codeimg, "field 'inviteCodeIV'", ImageView.class);
    target.inviteCodeTV = Utils.findRequiredViewAsType(source, R.id.home_invite_codetxt, "field 'inviteCodeTV'", TextView.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.searchHintTV = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHintTV'", TextView.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // MZBannerView is matched by its raw class, so the field's BannerJsonData.DataBean type
    // argument is not checked at runtime.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'bannerView'", MZBannerView.class);
    target.signinLay = Utils.findRequiredViewAsType(source, R.id.signin_lay, "field 'signinLay'", LinearLayout.class);
    target.inviteLay = Utils.findRequiredViewAsType(source, R.id.invite_lay, "field 'inviteLay'", LinearLayout.class);
    target.noviceLay = Utils.findRequiredViewAsType(source, R.id.novice_lay, "field 'noviceLay'", LinearLayout.class);
    target.onebuyLay = Utils.findRequiredViewAsType(source, R.id.onebuy_lay, "field 'onebuyLay'", LinearLayout.class);
    target.onebuyBigLay = Utils.findRequiredViewAsType(source, R.id.onebuy_biglay, "field 'onebuyBigLay'", LinearLayout.class);
    target.onebuyImgView = Utils.findRequiredViewAsType(source, R.id.onebuy_bighead_img, "field 'onebuyImgView'", SimpleDraweeView.class);
    target.onebuyBanner = Utils.findRequiredViewAsType(source, R.id.onebuy_banner, "field 'onebuyBanner'", Banner.class);
    target.carefullyChosen = Utils.findRequiredViewAsType(source, R.id.carefullyChosen, "field 'carefullyChosen'", RecyclerView.class);
    target.bottomTabLay = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabLay'", BottomTabLay.class);
    target.loginLay = Utils.findRequiredViewAsType(source, R.id.login_lay, "field 'loginLay'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbind works once: a second call throws instead of clearing fields that are already null.
    // target is dropped first, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // collected even while the activity object is still reachable.
    target.parentLay = null;
    target.inviteCodeIV = null;
    target.inviteCodeTV = null;
    target.searchLay = null;
    target.searchHintTV = null;
    target.homeTabs = null;
    target.nestedScrollView = null;
    target.bannerView = null;
    target.signinLay = null;
    target.inviteLay = null;
    target.noviceLay = null;
    target.onebuyLay = null;
    target.onebuyBigLay = null;
    target.onebuyImgView = null;
    target.onebuyBanner = null;
    target.carefullyChosen = null;
    target.bottomTabLay = null;
    target.loginLay = null;
  }
}
