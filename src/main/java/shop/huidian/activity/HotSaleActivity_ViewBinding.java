/*
 * Looks up the eight views HotSaleActivity uses by id, casts each to its field's type and stores
 * it on the activity, with no listeners attached. unbind nulls the same eight fields and may run
 * only once.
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

import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;
import shop.huidian.custom.view.BottomTabLay;

/**
  * @ClassName 热销或抢购
  */
public class HotSaleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second call is detected.
   */
  private HotSaleActivity target;

  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    // Binds against the window's decor view, the root that contains the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HotSaleActivity_ViewBinding(HotSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // one of these ids fails here rather than leaving a null field.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.bottomTabLay = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabLay'", BottomTabLay.class);
    target.searchHintTV = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHintTV'", TextView.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", ConstraintLayout.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.hot_share, "field 'shareIV'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hot_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.hot_banner, "field 'bannerView'", MZBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    // With no listeners bound, clearing the fields is all unbind has to do.
    target.parentLay = null;
    target.bottomTabLay = null;
    target.searchHintTV = null;
    target.searchLay = null;
    target.shareIV = null;
    target.scrollView = null;
    target.bannerView = null;
    target.recyclerView = null;
  }
}
