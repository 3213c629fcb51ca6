/*
 * Binds the views of CategoryShopListActivity to its fields by id and routes a debounced tap on
 * the back arrow to onViewClicked. The constructor has to run before the activity uses those
 * fields. unbind clears them and removes the click listener, and it throws if it is called a
 * second time.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.huidian.R;

public class CategoryShopListActivity_ViewBinding implements Unbinder {
  private CategoryShopListActivity target;

  /**
   * Held only so that unbind can remove the back arrow's click listener.
   */
  private View view7f090124;

  public CategoryShopListActivity_ViewBinding(CategoryShopListActivity target) {
    // Searches the whole window through the decor view, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryShopListActivity_ViewBinding(CategoryShopListActivity target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The back arrow is first found as a plain View because the same instance is stored in ivBack
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.categoryShopRec = Utils.findRequiredViewAsType(source, R.id.product_rec, "field 'categoryShopRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryShopListActivity target = this.target;
    // Bindings can be released only once; a second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLay = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.categoryShopRec = null;

    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
