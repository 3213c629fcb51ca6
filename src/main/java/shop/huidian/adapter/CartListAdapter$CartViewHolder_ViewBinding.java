/*
 * Binds the ten row views of a cart item holder by resource id and later releases them. The
 * constructor writes each view into the holder's package-visible fields, and unbind clears those
 * same fields so the row views can be dropped.
 */
package shop.huidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class CartListAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards is what marks the bindings as
   * cleared.
   */
  private CartListAdapter.CartViewHolder target;

  public CartListAdapter$CartViewHolder_ViewBinding(CartListAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted text names the
    // holder field in the error raised when the id is absent or the type does not match.
    target.checkIV = Utils.findRequiredViewAsType(source, R.id.cart_check, "field 'checkIV'", ImageView.class);
    target.goodImgSDV = Utils.findRequiredViewAsType(source, R.id.cart_goodsicon, "field 'goodImgSDV'", SimpleDraweeView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.cart_goodsprice, "field 'priceTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.cart_goodstitle, "field 'titleTV'", TextView.class);
    target.specTV = Utils.findRequiredViewAsType(source, R.id.cart_goodsspec, "field 'specTV'", TextView.class);
    target.timerTV = Utils.findRequiredViewAsType(source, R.id.cart_countdown_timer, "field 'timerTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.cart_amount_plus, "field 'plusTV'", TextView.class);
    target.amountHintTV = Utils.findRequiredViewAsType(source, R.id.cart_amount_hint, "field 'amountHintTV'", TextView.class);
    target.amountShowTV = Utils.findRequiredViewAsType(source, R.id.cart_amount_show, "field 'amountShowTV'", TextView.class);
    target.reduceTV = Utils.findRequiredViewAsType(source, R.id.cart_amount_reduce, "field 'reduceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order matches the constructor; every field set there is set back to null here.
    target.checkIV = null;
    target.goodImgSDV = null;
    target.priceTV = null;
    target.titleTV = null;
    target.specTV = null;
    target.timerTV = null;
    target.plusTV = null;
    target.amountHintTV = null;
    target.amountShowTV = null;
    target.reduceTV = null;
  }
}
