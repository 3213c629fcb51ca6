/*
 * Binds InviteFriendActivity's view fields to views found by id and clears them again on unbind.
 * The constructor finds each of the eleven views in the source view, checks its type and assigns
 * it to the matching field of the activity. unbind sets each field to null and may run only once
 * per binding.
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

import com.ms.banner.Banner;

import shop.huidian.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLay'", LinearLayout.class);
    target.gobackIV = Utils.findRequiredViewAsType(source, R.id.invitef_goback, "field 'gobackIV'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.invitef_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.invitefBanner = Utils.findRequiredViewAsType(source, R.id.invitef_banner, "field 'invitefBanner'", Banner.class);
    target.actRuleTV = Utils.findRequiredViewAsType(source, R.id.activity_rule, "field 'actRuleTV'", TextView.class);
    target.getMoneyTV = Utils.findRequiredViewAsType(source, R.id.got_money, "field 'getMoneyTV'", TextView.class);
    target.invitefBtn = Utils.findRequiredViewAsType(source, R.id.invitefriend4help, "field 'invitefBtn'", TextView.class);
    target.invitedLay = Utils.findRequiredViewAsType(source, R.id.invited_lay, "field 'invitedLay'", ConstraintLayout.class);
    target.invitedCountTV = Utils.findRequiredViewAsType(source, R.id.invited_num_register, "field 'invitedCountTV'", TextView.class);
    target.invited_parent = Utils.findRequiredViewAsType(source, R.id.invited_list, "field 'invited_parent'", LinearLayout.class);
    target.todayHotRV = Utils.findRequiredViewAsType(source, R.id.invitef_goodslist, "field 'todayHotRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.parentLay = null;
    target.gobackIV = null;
    target.scrollView = null;
    target.invitefBanner = null;
    target.actRuleTV = null;
    target.getMoneyTV = null;
    target.invitefBtn = null;
    target.invitedLay = null;
    target.invitedCountTV = null;
    target.invited_parent = null;
    target.todayHotRV = null;
  }
}
