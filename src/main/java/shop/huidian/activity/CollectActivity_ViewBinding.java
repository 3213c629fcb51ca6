/*
 * Finds the root layout, title, back arrow and both lists of CollectActivity by id and stores them
 * in the activity's fields. A debounced tap on the back arrow calls onViewClicked. unbind clears
 * the same fields and the listener, and it may run only once.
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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * The back arrow, kept so that unbind can detach its listener.
   */
  private View view7f090124;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090124 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.collectProductRec = Utils.findRequiredViewAsType(source, R.id.collect_product_rec, "field 'collectProductRec'", RecyclerView.class);
    target.recProduct = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'recProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLay = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.collectProductRec = null;
    target.recProduct = null;

    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
