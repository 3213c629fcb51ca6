/*
 * Wires the category screen's views into a CategoryActivity and turns taps on the search hint into
 * a debounced call to onViewClicked. The constructor looks up each required view by id under the
 * source view, casts it, and stores it in the matching field of the activity. unbind runs later
 * and only once. It clears those fields and detaches the click listener, and a second call throws.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;
import shop.huidian.custom.view.BottomTabLay;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Keeps the search hint view so unbind can take its click listener off again.
   */
  private View view7f0901f6;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the searchHint field and the click binding, so the error text names
    // both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.search_hint, "field 'searchHint' and method 'onViewClicked'");
    target.searchHint = Utils.castView(view, R.id.search_hint, "field 'searchHint'", TextView.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.categoryMenuRec = Utils.findRequiredViewAsType(source, R.id.category_menu, "field 'categoryMenuRec'", RecyclerView.class);
    target.categoryTypeRec = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeRec'", RecyclerView.class);
    target.bottomTabs = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabs'", BottomTabLay.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchHint = null;
    target.llSearch = null;
    target.categoryMenuRec = null;
    target.categoryTypeRec = null;
    target.bottomTabs = null;

    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
  }
}
