/*
 * Connects EarningsActivity's annotated fields to views from its layout and routes four clickable
 * views to onViewClicked. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind also clears every field it set in the activity, and a second call throws.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import shop.huidian.R;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  private View ivBackView;

  private View tvWithdrawView;

  private View rlAccountBalanceView;

  private View rlNotGetView;

  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // With no root view given, the activity window's decor view is the root that all ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout has no view with this id, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener; the other three clickable views are kept the same
    // way.
    ivBackView = view;
    // The clicked view is passed on, so onViewClicked tells the four sources apart by id.
    // DebouncingOnClickListener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference is kept
    // here for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvNotGet = Utils.findRequiredViewAsType(source, R.id.tv_not_get, "field 'tvNotGet'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.earningsRec = Utils.findRequiredViewAsType(source, R.id.earnings_rec, "field 'earningsRec'", RecyclerView.class);
    // The withdraw button shares onViewClicked, which starts WithdrawActivity for this id.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the balance area switches the activity's tabs to income and expense.
    view = Utils.findRequiredView(source, R.id.rl_account_balance, "field 'rlAccountBalance' and method 'onViewClicked'");
    target.rlAccountBalance = Utils.castView(view, R.id.rl_account_balance, "field 'rlAccountBalance'", RelativeLayout.class);
    rlAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the not-yet-received area switches the tabs to the two record states.
    view = Utils.findRequiredView(source, R.id.rl_not_get, "field 'rlNotGet' and method 'onViewClicked'");
    target.rlNotGet = Utils.castView(view, R.id.rl_not_get, "field 'rlNotGet'", RelativeLayout.class);
    rlNotGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // target is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccountBalance = null;
    target.tvMoneyNum = null;
    target.tvNotGet = null;
    target.tabLayout = null;
    target.earningsRec = null;
    target.tvWithdraw = null;
    target.rlAccountBalance = null;
    target.rlNotGet = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlAccountBalanceView.setOnClickListener(null);
    rlAccountBalanceView = null;
    rlNotGetView.setOnClickListener(null);
    rlNotGetView = null;
  }
}
