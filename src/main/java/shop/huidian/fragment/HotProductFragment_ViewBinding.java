/*
 * Binds eight views of HotProductFragment's layout into its fields by resource id in the
 * constructor. unbind nulls the same eight fields so the old view hierarchy can be released. A
 * second unbind throws, because target is already null by then.
 */
package shop.huidian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import shop.huidian.R;

public class HotProductFragment_ViewBinding implements Unbinder {
  private HotProductFragment target;

  /**
   * If any id is missing from source or names a view of another class, ButterKnife's Utils throws
   * and the remaining fields stay unset.
   */
  public HotProductFragment_ViewBinding(HotProductFragment target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.hot_searchlay, "field 'searchLay'", LinearLayout.class);
    target.searchHintTV = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHintTV'", TextView.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.hot_share, "field 'shareIV'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hot_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.hot_banner, "field 'bannerView'", MZBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HotProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated call.
    this.target = null;

    target.parentLay = null;
    target.searchLay = null;
    target.searchHintTV = null;
    target.shareIV = null;
    target.scrollView = null;
    target.bannerView = null;
    target.recyclerView = null;
    target.toolBar = null;
  }
}
