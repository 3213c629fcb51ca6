/*
 * Connects the views of CommentActivity to its fields by id and sends debounced taps on the back
 * arrow, the add-image area and the submit button to the shared onViewClicked(View). That method
 * switches on the id of the tapped view. The three clickable views are kept in their own fields
 * because unbind has to detach each listener. unbind also nulls every bound field and throws if
 * the bindings were already cleared.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;
import shop.huidian.custom.view.imageshowpickerview.ImageShowPickerView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Back arrow, kept so that unbind can remove its listener.
   */
  private View view7f090124;

  /**
   * Add-image area, kept so that unbind can remove its listener.
   */
  private View view7f0901dc;

  /**
   * Submit button, kept so that unbind can remove its listener.
   */
  private View view7f090070;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view is the root, so every id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain Views because the same instance is cast into the
    // field and also receives the listener. The error message names both uses if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    // The local variable view is reused for each clickable view; its previous value is already
    // saved in the matching field before this reassignment.
    view = Utils.findRequiredView(source, R.id.rl_add_image, "field 'rlAddImage' and method 'onViewClicked'");
    target.rlAddImage = Utils.castView(view, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Taps on the add-image area reach the same method as the others, which decides by id what
        // to do.
        target.onViewClicked(v);
      }
    });
    target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity, "field 'cbAnonymity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Submit taps also reach the shared method, whose submit case builds and sends the review.
        target.onViewClicked(v);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", ImageShowPickerView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // The second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvContent = null;
    target.rlAddImage = null;
    target.cbAnonymity = null;
    target.btSubmit = null;
    target.ratingBar = null;
    target.uploadImage = null;

    // Each listener is removed and its view dropped, so the views stop holding callbacks that
    // reach into the activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
