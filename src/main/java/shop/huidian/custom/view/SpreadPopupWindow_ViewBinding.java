/*
 * Fills SpreadPopupWindow's view fields from the inflated poster layout. The poster container and
 * product views are looked up as optional, so a layout that lacks them leaves those fields null.
 * The QR code, share and preview views are required, and if any is absent, construction stops with
 * an exception. unbind nulls all ten fields and can run only once.
 */
package shop.huidian.custom.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

public class SpreadPopupWindow_ViewBinding implements Unbinder {
  private SpreadPopupWindow target;

  @UiThread
  public SpreadPopupWindow_ViewBinding(SpreadPopupWindow target, View source) {
    this.target = target;

    target.bitmapView = Utils.findOptionalViewAsType(source, R.id.spread_bitmapview, "field 'bitmapView'", ConstraintLayout.class);
    target.goodsImgFrescoView = Utils.findOptionalViewAsType(source, R.id.popup_prod_img, "field 'goodsImgFrescoView'", SimpleDraweeView.class);
    target.appiconFrescoView = Utils.findOptionalViewAsType(source, R.id.popup_prod_bottomimg, "field 'appiconFrescoView'", SimpleDraweeView.class);
    target.goodsPriceTV = Utils.findOptionalViewAsType(source, R.id.popup_prod_price, "field 'goodsPriceTV'", TextView.class);
    target.marketPriceTV = Utils.findOptionalViewAsType(source, R.id.spread_onebuy_marketprice, "field 'marketPriceTV'", TextView.class);
    target.goodsTitleTV = Utils.findOptionalViewAsType(source, R.id.popup_prod_title, "field 'goodsTitleTV'", TextView.class);
    target.shareMayGetTV = Utils.findOptionalViewAsType(source, R.id.popup_prod_canget, "field 'shareMayGetTV'", TextView.class);
    // These three views are used unconditionally by setDatas and the constructor, so every poster
    // layout must contain them.
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.popup_qrcode, "field 'qrcodeView'", SimpleDraweeView.class);
    target.share2fTV = Utils.findRequiredViewAsType(source, R.id.popup_share2f, "field 'share2fTV'", TextView.class);
    target.previewTV = Utils.findRequiredViewAsType(source, R.id.popup_preview, "field 'previewTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadPopupWindow target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bitmapView = null;
    target.goodsImgFrescoView = null;
    target.appiconFrescoView = null;
    target.goodsPriceTV = null;
    target.marketPriceTV = null;
    target.goodsTitleTV = null;
    target.shareMayGetTV = null;
    target.qrcodeView = null;
    target.share2fTV = null;
    target.previewTV = null;
  }
}
