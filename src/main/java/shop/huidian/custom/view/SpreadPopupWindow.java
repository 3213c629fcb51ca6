/*
 * Shows a 250 dp share-poster popup whose layout, height and share action depend on a type code.
 * The constructor picks and inflates a layout, binds its views, fills them through setDatas, then
 * attaches one click listener to both the share and preview texts. Share sends a mini-program
 * share through the app's WeChat API, chosen by type. Preview renders the poster container to a
 * bitmap and shares that image. Both actions then dismiss the popup. The type field is assigned
 * before setDatas runs, because setDatas branches on it.
 */
package shop.huidian.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.bean.ProductListBean;
import shop.huidian.utils.BitmapUtils;
import shop.huidian.utils.ViewUtil;
import shop.huidian.utils.WechatUtil;

/**
 * 分享海报的弹框
 */
public class SpreadPopupWindow extends PopupWindow {
    Context context; //上下文
    HuidianApp huidianApp; //公用平台上下文
    String gnrztCode; //分享的二维码/邀请码

    /**
     * 类型：0-签到页面海报，1-商品详情页海报，2-无门槛走起页海报
     * 默认为0
     */
    private int type = 0;

    @BindView(R.id.spread_bitmapview)
    ConstraintLayout bitmapView;//　背景图容器
    @BindView(R.id.popup_prod_img)
    SimpleDraweeView goodsImgFrescoView;// 商品图
    @BindView(R.id.popup_prod_bottomimg)
    SimpleDraweeView appiconFrescoView; //App的ICON
    @BindView(R.id.popup_prod_price)
    TextView goodsPriceTV; //商品售价
    @BindView(R.id.spread_onebuy_marketprice)
    TextView marketPriceTV; //市场价（划线价）
    @BindView(R.id.popup_prod_title)
    TextView goodsTitleTV; //商品标题
    @BindView(R.id.popup_prod_canget)
    TextView shareMayGetTV; //分享可得的佣金描述
    @BindView(R.id.popup_qrcode)
    SimpleDraweeView qrcodeView; //分享的二维码
    @BindView(R.id.popup_share2f)
    TextView share2fTV; //分享
    @BindView(R.id.popup_preview)
    TextView previewTV; //预览

    public SpreadPopupWindow(LayoutInflater mInflater, int type, @Nullable ProductListBean.DataBean.RecordsBean product, String qrcodeUri, String gnrztCode) {
        this.type = type;
        this.gnrztCode = gnrztCode;
        context = mInflater.getContext();
        huidianApp = (HuidianApp) context.getApplicationContext();
        //加载布局文件
        int layoutId, popupHeight = 470;
        // Type 1 gets the product layout and a 500 dp height, and type 2 gets the one-buy layout.
        // Types 0 and 3, and any other value, fall to the sign-in layout at the default 470 dp.
        switch (type) {
            case 1:
                //加载商品详情页的海报样式
                layoutId = R.layout.popup_spread_product;
                popupHeight = 500;
                break;
            case 2:
                //加载无门槛走起页的海报样式
                layoutId = R.layout.popup_spread_onebuy;
                break;
            case 0:
            default:
                //加载签到页的海报样式
                layoutId = R.layout.popup_spread_register;
                break;
        }
        View contentView = mInflater.inflate(layoutId, null);
        // Binding must come before setDatas and the listener wiring, which use the bound fields.
        // Product fields stay null in layouts that lack those views, because they are bound as
        // optional.
        ButterKnife.bind(this, contentView);
        //设置数据
        setDatas(product, qrcodeUri);
        //监听事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_share2f:
                        // Types 1 and 2 share the product, type 3 shares the sign-in by gnrztCode,
                        // and type 0 shares the invite code. Any other value shares nothing but
                        // still dismisses the popup.
                        switch (type) {
                            case 1:
                                WechatUtil.shareProd2ByXCX(context, huidianApp.iwxapi, product);
                                break;
                            case 2:
                                WechatUtil.shareProd2ByXCX(context, huidianApp.iwxapi, product);
                                break;
                            case 3:
                                WechatUtil.shareSigninByXCX(context, huidianApp.iwxapi, gnrztCode);
                                break;
                            case 0:
                                WechatUtil.shareInviteCodeByXCX(context, huidianApp.iwxapi, gnrztCode);
                                break;
                            default:
                                break;
                        }
                        dismiss();
                        break;
                    case R.id.popup_preview:
                        // Captures the poster container as it is currently laid out, so the image
                        // includes the QR code and product data that setDatas placed.
                        WechatUtil.shareBitmap2WX(context, huidianApp.iwxapi, BitmapUtils.convertView2Bitmap(bitmapView));
                        dismiss();
                        break;
                }
            }
        };
        share2fTV.setOnClickListener(clickListener);
        previewTV.setOnClickListener(clickListener);
        setContentView(contentView);
        // Sizes are given in dp and converted to pixels; for example, type 1 yields a 250 by 500
        // dp popup.
        setWidth(ViewUtil.dp2px(mInflater.getContext(), 250));
        setHeight(ViewUtil.dp2px(mInflater.getContext(), popupHeight));
        // A focusable popup receives key events such as back, and the transparent background
        // leaves only the inflated layout visible.
        setFocusable(true);
        setBackgroundDrawable(mInflater.getContext().getResources().getDrawable(android.R.color.transparent));
    }

    /**
     * 设置/更新数据
     */
    public void setDatas(ProductListBean.DataBean.RecordsBean product, String qrcodeUri) {
        // Every poster layout shows the QR code; only types 1 and 2 fill the product views. The
        // other layouts keep their inflated text, and their product views may be unbound.
        //设置二维码
        qrcodeView.setImageURI(qrcodeUri);
        // For types 1 and 2, product must be non-null, because its picture, name and price are
        // read with no check here.
        switch (type) {
            case 1:
            case 2:
                //设置商品图
                goodsImgFrescoView.setImageURI("https://cdn.shop.example/file" + product.getPic());
                //设置商品名称
                goodsTitleTV.setText(product.getProdName());
                // Type 1 fills its views and then falls through into case 0's break. Type 2 sets
                // only the market price and falls through to the default break.
                switch (type) {
                    // Type 1 sets the app icon, the price as ￥ followed by the price value (for
                    // example 9.9 shows ￥9.9), and the commission text formatted from the share
                    // amount.
                    case 1:
                        //设置App图标
                        appiconFrescoView.setImageResource(R.mipmap.app_icon);
                        //设置商品价格
                        goodsPriceTV.setText("￥" + product.getPrice());
                        //设置可赚取的分享佣金
                        shareMayGetTV.setText(String.format(context.getResources().getString(R.string.invitef2buy_canget_money), product.getShareAmount() + ""));
                    case 0:
                        break;
                    case 2:
                        //设置市场价格
                        marketPriceTV.setText(String.format(context.getResources().getString(R.string.market_price_), product.getPrice() + ""));

                    case 3:
                    default:
                        break;
                }
        }
    }
}
