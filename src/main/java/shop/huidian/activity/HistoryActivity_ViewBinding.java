/*
 * Binds HistoryActivity's back button, title, calendar views and history list to its fields, and
 * sends back-button clicks through a debouncing listener to onViewClicked. unbind nulls those
 * fields and detaches the listener, and may run only once.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import shop.huidian.R;

/**
 * @ClassName 浏览历史
 */
public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call finds it null and throws.
   */
  private HistoryActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept for unbind.
   */
  private View ivBackView;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        // The handler takes no argument, matching the no-parameter onViewClicked that only
        // finishes the activity.
        target.onViewClicked();
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.productHistoryRec = Utils.findRequiredViewAsType(source, R.id.product_history_rec, "field 'productHistoryRec'", RecyclerView.class);
    // Each lookup throws if its id is missing or the view has another type.
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.productHistoryRec = null;
    target.calendarLayout = null;

    // Detaching the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
