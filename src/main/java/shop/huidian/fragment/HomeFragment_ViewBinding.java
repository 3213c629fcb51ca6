/*
 * Connects HomeFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up 21 views in the source view by resource id and stores each one in the
 * matching field of the fragment. unbind sets those same 21 fields back to null. The constructor
 * must run after the layout is inflated, and unbind may be called only once per binding, because a
 * second call throws.
 */
package shop.huidian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; it is null once unbind has run, which is
   * how a second call is detected.
   */
  private HomeFragment target;

  /**
   * Lookups run in order, so if an id is absent from source or its view is of another class,
   * ButterKnife's Utils throws and every field after it stays unset. The quoted field name goes
   * into that error message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.inviteCodeIV = Utils.findRequiredViewAsType(source, R.id.home_invite_codeimg, "field 'inviteCodeIV'", ImageView.class);
    target.inviteCodeTV = Utils.findRequiredViewAsType(source, R.id.home_invite_codetxt, "field 'inviteCodeTV'", TextView.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.searchHintTV = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHintTV'", TextView.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // Views from other libraries, such as MZBannerView, Banner and SimpleDraweeView, are found by
    // id the same way as platform widgets; only the class passed for the cast differs.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'bannerView'", MZBannerView.class);
    target.signinLay = Utils.findRequiredViewAsType(source, R.id.signin_lay, "field 'signinLay'", LinearLayout.class);
    target.inviteLay = Utils.findRequiredViewAsType(source, R.id.invite_lay, "field 'inviteLay'", LinearLayout.class);
    target.noviceLay = Utils.findRequiredViewAsType(source, R.id.novice_lay, "field 'noviceLay'", LinearLayout.class);
    target.onebuyLay = Utils.findRequiredViewAsType(source, R.id.onebuy_lay, "field 'onebuyLay'", LinearLayout.class);
    target.onebuyBigLay = Utils.findRequiredViewAsType(source, R.id.onebuy_biglay, "field 'onebuyBigLay'", LinearLayout.class);
    target.onebuyImgView = Utils.findRequiredViewAsType(source, R.id.onebuy_bighead_img, "field 'onebuyImgView'", SimpleDraweeView.class);
    target.onebuyBanner = Utils.findRequiredViewAsType(source, R.id.onebuy_banner, "field 'onebuyBanner'", Banner.class);
    target.carefullyChosen = Utils.findRequiredViewAsType(source, R.id.carefullyChosen, "field 'carefullyChosen'", RecyclerView.class);
    target.loginLay = Utils.findRequiredViewAsType(source, R.id.login_lay, "field 'loginLay'", ConstraintLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.pinSpeed = Utils.findRequiredViewAsType(source, R.id.pin_speed, "field 'pinSpeed'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.registerOrLogin = Utils.findRequiredViewAsType(source, R.id.register_or_login, "field 'registerOrLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and nulling the field first means a repeated unbind fails here
    // instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be garbage collected while the
    // fragment instance stays alive. The fragment must not touch these fields until a new binding
    // sets them.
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
    target.loginLay = null;
    target.toolBar = null;
    target.pinSpeed = null;
    target.appIcon = null;
    target.registerOrLogin = null;
  }
}
