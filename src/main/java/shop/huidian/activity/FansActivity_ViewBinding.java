/*
 * Connects FansActivity's views to its fields and click handling. The two-argument constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * target. Seven of them also get a debouncing click listener that passes the clicked view to
 * target.onViewClicked, so one handler can tell them apart by id. The one-argument constructor
 * uses the activity window's decor view as the source, and unbind releases everything once.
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

import com.google.android.material.tabs.TabLayout;

import shop.huidian.R;

/**
 * @ClassName "粉丝"页
 */
public class FansActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released, so a second unbind throws.
   */
  private FansActivity target;

  /**
   * Views that carry click listeners are kept here, apart from the target's fields, so unbind can
   * still detach their listeners after it has let go of the target.
   */
  private View ivBackView;
  private View llAllFansView;
  private View ivAllFansQuestionView;
  private View llPlaceOrderView;
  private View ivPlaceOrderQuestionView;
  private View llNotPlaceOrderView;
  private View ivNotPlaceOrderQuestionView;

  public FansActivity_ViewBinding(FansActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, naming the field in the error.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        // Passing the clicked view lets the single onViewClicked(View) handler branch on its id
        // for all seven clickable views.
        target.onViewClicked(p0);
      }
    });

    // Display-only views are looked up and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_all_fans, "field 'llAllFans' and method 'onViewClicked'");
    target.llAllFans = Utils.castView(view, R.id.ll_all_fans, "field 'llAllFans'", LinearLayout.class);
    llAllFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_all_fans_question, "field 'ivAllFansQuestion' and method 'onViewClicked'");
    target.ivAllFansQuestion = Utils.castView(view, R.id.iv_all_fans_question, "field 'ivAllFansQuestion'", ImageView.class);
    ivAllFansQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    target.tvPlaceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_place_order_num, "field 'tvPlaceOrderNum'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_place_order, "field 'llPlaceOrder' and method 'onViewClicked'");
    target.llPlaceOrder = Utils.castView(view, R.id.ll_place_order, "field 'llPlaceOrder'", LinearLayout.class);
    llPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_place_order_question, "field 'ivPlaceOrderQuestion' and method 'onViewClicked'");
    target.ivPlaceOrderQuestion = Utils.castView(view, R.id.iv_place_order_question, "field 'ivPlaceOrderQuestion'", ImageView.class);
    ivPlaceOrderQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    target.tvNotPlaceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_not_place_order_num, "field 'tvNotPlaceOrderNum'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_not_place_order, "field 'llNotPlaceOrder' and method 'onViewClicked'");
    target.llNotPlaceOrder = Utils.castView(view, R.id.ll_not_place_order, "field 'llNotPlaceOrder'", LinearLayout.class);
    llNotPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_not_place_order_question, "field 'ivNotPlaceOrderQuestion' and method 'onViewClicked'");
    target.ivNotPlaceOrderQuestion = Utils.castView(view, R.id.iv_not_place_order_question, "field 'ivNotPlaceOrderQuestion'", ImageView.class);
    ivNotPlaceOrderQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.onViewClicked(p0);
      }
    });

    // Lookups run in order, so a missing id earlier in the constructor throws before these last
    // two fields are set.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fansRec = Utils.findRequiredViewAsType(source, R.id.fans_rec, "field 'fansRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // Guards against a second unbind, since the target and the stored views are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so a repeat call throws even if a later line in
    // this method has failed.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFansNum = null;
    target.llAllFans = null;
    target.ivAllFansQuestion = null;
    target.tvPlaceOrderNum = null;
    target.llPlaceOrder = null;
    target.ivPlaceOrderQuestion = null;
    target.tvNotPlaceOrderNum = null;
    target.llNotPlaceOrder = null;
    target.ivNotPlaceOrderQuestion = null;
    target.tabLayout = null;
    target.fansRec = null;

    // Each listener is an anonymous class holding the target, so it is removed before the stored
    // view is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAllFansView.setOnClickListener(null);
    llAllFansView = null;
    ivAllFansQuestionView.setOnClickListener(null);
    ivAllFansQuestionView = null;
    llPlaceOrderView.setOnClickListener(null);
    llPlaceOrderView = null;
    ivPlaceOrderQuestionView.setOnClickListener(null);
    ivPlaceOrderQuestionView = null;
    llNotPlaceOrderView.setOnClickListener(null);
    llNotPlaceOrderView = null;
    ivNotPlaceOrderQuestionView.setOnClickListener(null);
    ivNotPlaceOrderQuestionView = null;
  }
}
