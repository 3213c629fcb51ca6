package shop.huidian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.R;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.hodler.BannerViewHolder;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.ProductCommentBean;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.bean.ProductServeParamsBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.ProductDetailsContract;
import shop.huidian.custom.view.ProductParamsPopup;
import shop.huidian.custom.view.ProductServeParamsPopup;
import shop.huidian.custom.view.ProductSpecDialog;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.fragment.ShoppingCartFragment;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.MainModel;
import shop.huidian.model.ProductDetailsModel;
import shop.huidian.presenter.ProductDetailsPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.ScreenUtils;
import shop.huidian.utils.SetSimpleDraweeViewHeight;
import shop.huidian.utils.ToastUtils;
import shop.huidian.utils.ViewUtil;

public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter, ProductDetailsModel> implements ProductDetailsContract.ProductDetailsView, MZHolderCreator<BannerViewHolder>, OnItemClickListener, OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    public Context context;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.mzbanner)
    MZBannerView mzbanner;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_sales)
    TextView tvProductSales;
    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.product_rec)
    RecyclerView productRec;
    @BindView(R.id.tv_param_content)
    TextView tvParamContent;
    @BindView(R.id.rl_param)
    RelativeLayout llParam;
    @BindView(R.id.tv_safe_content)
    TextView tvSafeContent;
    @BindView(R.id.rl_safe)
    RelativeLayout llSafe;
    @BindView(R.id.ll_details_images)
    LinearLayout llDetailsImages;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.parent)
    CoordinatorLayout parentLay;
    @BindView(R.id.tv_comment_total)
    TextView tvCommentTotal;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_look_comment)
    LinearLayout llLookComment;
    @BindView(R.id.ll_look_price_tip)
    LinearLayout llLookPriceTip;
    @BindView(R.id.ll_product_price_tip)
    LinearLayout llProductPriceTip;


    /**
     * This stays null until the invite-code request succeeds.
     */
    SpreadPopupWindow spreadPopupWindow;
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> detailUrls = new ArrayList<>();
    private Drawable topCollectSelect;
    private Drawable topCollectNormal;

    private int cartOrBuy;// 0 购物车 1 购买
    private int size=10;
    private int commentCurrent;

    private int prodId;

    private ProductDetailsBean.DataBean productDetailDateBean;

    private ProductListBean.DataBean likeDataBean;
    private List<ProductParamsBean.DataBean> paramsDataBean;
    private List<ProductServeParamsBean.DataBean> serveParamsDataBean;
    private ProductParamsPopup productParamsPopup;

    private ProductServeParamsPopup productServeParamsPopup;
    public ProductDetailsActivity productDetailsActivity;

    /**
     * This returns the field set in initView, so it is null before initView runs.
     */
    public ProductDetailsActivity getContext() {
        return productDetailsActivity;
    }

    private ProductSpecDialog productSpecDialog;
    private ProductGirdAdapter productGirdAdapter;
    private int likeCurrent = 1;
    Activity activity;
    MainModel mainModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void initView() {
        this.activity = this;
        productDetailsActivity = this;
        // The toolbar's top is padded by the status bar height so its content clears the status
        // bar.
        toolBar.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        appbarLayout.addOnOffsetChangedListener(this);
        // This root view is the anchor for the params and service popups.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The product id defaults to 0 when the intent has no "prodId" extra.
        prodId = getIntent().getIntExtra("prodId", 0);
        mPresenter.requestAddHistory(prodId,"");
        // 不同状态下的收藏图标
        topCollectSelect = getResources().getDrawable(R.mipmap.ic_product_collect);
        topCollectNormal = getResources().getDrawable(R.mipmap.ic_product_collect_normal);
        topCollectSelect.setBounds(0, 0, topCollectSelect.getMinimumWidth(), topCollectSelect.getMinimumHeight());
        // Both icons get the selected icon's bounds. setCompoundDrawables draws with the preset
        // bounds, so swapping icons never changes the button's size.
        topCollectNormal.setBounds(0, 0, topCollectSelect.getMinimumWidth(), topCollectSelect.getMinimumHeight());

        mzbanner.setIndicatorVisible(false);

        productRec.setLayoutManager(new GridLayoutManager(this, 2));
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        productRec.setAdapter(productGirdAdapter);
        productGirdAdapter.setOnItemClickListener(this);
        productGirdAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        mPresenter.requestProductDetails(prodId);

    }

    @Override
    public void setAddHistory(BaseBean baseBean) {

    }

    @Override
    public void setProductDetails(ProductDetailsBean productDetailsBean) {
        productDetailDateBean = productDetailsBean.getData();
        getImages(productDetailsBean);
        mzbanner.setPages(bannerUrls, this);
        // Each detail image becomes a full-width view. Its height is set by the listener from the
        // screen width once the image loads.
        for (String image : detailUrls) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
            simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            SetSimpleDraweeViewHeight.setControllerListener(simpleDraweeView,image,ScreenUtils.getScreenWidth(this));
           llDetailsImages.addView(simpleDraweeView);

        }
        // The price is shown as a range, for example "￥10~￥25" from price 10 and peak price 25.
        tvProductPrice.setText("￥" + productDetailsBean.getData().getProd().getPrice()+"~"+"￥"+productDetailsBean.getData().getProd().getPeakPrice());
        tvProductName.setText(productDetailsBean.getData().getProd().getProdName());
        tvShareContent.setText("邀请好友下单，与即可获得￥" + productDetailsBean.getData().getProd().getShareAmount() + "元收益");
        tvProductSales.setText("销量" + productDetailsBean.getData().getProd().getGeneralize() + "件");
        if (productDetailDateBean.getFavorite() == 0) {
            tvCollect.setCompoundDrawables(null, topCollectSelect, null, null);
        } else {
            tvCollect.setCompoundDrawables(null, topCollectNormal, null, null);
        }
        // Details, service params, params, then comments and "you may like" load as a chain. Each
        // response handler fires the next request, so moving a call breaks the later loads.
        mPresenter.requestProductServiceParams(prodId);
        mainModel = new MainModel();
        ProductListBean.DataBean.RecordsBean product = new ProductListBean.DataBean.RecordsBean();
        product.setId(productDetailsBean.getData().getProd().getId());
        product.setPic(productDetailsBean.getData().getProd().getPic());
        product.setProdName(productDetailsBean.getData().getProd().getProdName());
        product.setPrice(productDetailsBean.getData().getProd().getPrice());
        product.setShareAmount(productDetailsBean.getData().getProd().getShareAmount());
        mainModel.getHomeInviteCode("", 1, product.getId(), 0L, 200,
                new MVPListener<InviteCodeJsonBean>() {
                    @Override
                    public void onSuccess(InviteCodeJsonBean bean) {
                        // The share popup is created on the first successful invite-code reply
                        // only. Later replies just refresh its product and QR code.
                        if (spreadPopupWindow == null) {

                            spreadPopupWindow = new SpreadPopupWindow(LayoutInflater.from(activity), 1, product, bean.getData().getQrCodeUrl(), bean.getData().getGnrztCode());
                            spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // This undoes the 0.5 dimming that is applied when the share
                                    // popup opens.
                                    ViewUtil.backgroundAlpha(activity, 1f);
                                }
                            });

                        }
                        spreadPopupWindow.setDatas(product, bean.getData().getQrCodeUrl());
                    }

                    @Override
                    public void onError(BaseBean base) {

                    }
                });
    }

    @Override
    public void setProductYouLike(ProductListBean productListBean) {
        // likeDataBean is only set here, so onLoadMore depends on at least one "you may like"
        // response having arrived.
        likeDataBean = productListBean.getData();
        productGirdAdapter.addData(productListBean.getData().getRecords());
        productGirdAdapter.getLoadMoreModule().loadMoreComplete();
        if (likeCurrent >= likeDataBean.getPages()) {
            productGirdAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setProductParams(ProductParamsBean productParamsBean) {
        paramsDataBean = productParamsBean.getData();
        String lab = "";
        for (ProductParamsBean.DataBean bean : productParamsBean.getData()) {
            lab += bean.getCodeName() + "·";
        }
        // The loop leaves a trailing "·", which is cut here. For example "A·B·" becomes "A·B". An
        // empty list leaves the text unchanged.
        if (lab.length() >= 1) {
            tvParamContent.setText(lab.substring(0, lab.length() - 1));
        }
        mPresenter.requestProductComment(prodId,commentCurrent,size);
        mPresenter.requestYouLike(likeCurrent,size);

    }

    @Override
    public void setProductServiceParams(ProductServeParamsBean productServeParamsBean) {
        serveParamsDataBean = productServeParamsBean.getData();

        String Safe = "";
        for (ProductServeParamsBean.DataBean bean : productServeParamsBean.getData()) {
            Safe += bean.getName() + "·";
        }
        // The same trailing-separator trim is applied to the service names, and an empty list
        // keeps the existing text.
        if (Safe.length() >= 1) {
            tvSafeContent.setText(Safe.substring(0, Safe.length() - 1));
        }
        // Params are requested only after service params arrive, and comments and recommendations
        // only after params, so this call keeps the chain going.
        mPresenter.requestProductParams(prodId);
    }

    @Override
    public void setProductCommentBean(ProductCommentBean productCommentBean) {
        // The comment entry is shown only when the product has at least one comment. The total is
        // the overall count.
        if(productCommentBean.getData().getTotal()>0){
            llLookComment.setVisibility(View.VISIBLE);
            tvCommentTotal.setText(""+productCommentBean.getData().getTotal());
        }
    }

    @Override
    public void setJoinCar(BaseBean productJoinCarBean) {
        ToastUtils.show(productJoinCarBean.getMsg());
        // The spec dialog is closed only after the cart request answers. It stays open until then.
        if (productSpecDialog != null) {
            productSpecDialog.dismiss();
        }
    }

    @Override
    public void setAddOrder(CreateOrderBean addOrderBean) {
        ActivityUtils.startActivityForObj(this, SubmitOrderActivity.class, addOrderBean.getData());
        // The order screen is started with the server's order data before the spec dialog closes.
        if (productSpecDialog != null) {
            productSpecDialog.dismiss();
        }
    }


    @Override
    public void setAddCollect(StringDataBean addCollectBean) {
        // The favorite flag is flipped locally after the server replies, using the same icon
        // mapping as setProductDetails: 0 shows topCollectSelect and 1 shows topCollectNormal.
        if (productDetailDateBean.getFavorite() == 0) {
            productDetailDateBean.setFavorite(1);
            tvCollect.setCompoundDrawables(null, topCollectNormal, null, null);
        } else {
            productDetailDateBean.setFavorite(0);
            tvCollect.setCompoundDrawables(null, topCollectSelect, null, null);
        }
    }

    private View parent;


    private void getImages(ProductDetailsBean productsDetailBean) {
        // imgs is a comma-separated list and empty segments are skipped. For example
        // "a.jpg,,b.jpg" yields two URLs, each with the image host prefix.
        String[] bannerImgs = productsDetailBean.getData().getProd().getImgs().split(",");
        if (bannerImgs.length > 0) {
            for (String img : bannerImgs) {
                if(!TextUtils.isEmpty(img)) {
                    bannerUrls.add("https://images.example/file" + img);
                }
            }
        }
        String[] detailImgs = productsDetailBean.getData().getProd().getImgs().split(",");
        if (detailImgs.length > 0) {
            for (String img : detailImgs) {
                if(!TextUtils.isEmpty(img)) {
                    detailUrls.add("https://images.example/file" + img);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    @Override
    public void onError(BaseBean base) {

    }

    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_service, R.id.tv_add_car, R.id.tv_pay, R.id.tv_collect, R.id.tv_car, R.id.rl_param, R.id.rl_safe, R.id.iv_share, R.id.ll_share, R.id.tv_share,R.id.ll_look_price_tip, R.id.ll_look_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                this.finish();

                break;
            case R.id.tv_home:
                ActivityUtils.startActivityAndFinish(this, MainFragmentActivity.class);
                break;
            case R.id.ll_look_price_tip:
                llLookPriceTip.setVisibility(View.GONE);
                llProductPriceTip.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_service:
                break;
            case R.id.tv_add_car:
                // 0 means add to cart and 1 means buy now. The dialog's positive button branches
                // on this value.
                cartOrBuy = 0;
                showProductSpecDialog();
                break;
            case R.id.tv_pay:
                cartOrBuy = 1;
                showProductSpecDialog();
                break;
            case R.id.tv_car:
                ActivityUtils.startActivityAndFinish(this, MainFragmentActivity.class);
                // This runs after the main activity starts. It switches to fragment index 3
                // through its static instance and reloads the cart.
                MainFragmentActivity.getInstance().setFragment(3);
                ShoppingCartFragment.getShoppingCartFragment().getCartDataP();
                break;
            case R.id.tv_collect:
                // Taken once the details are here: setAddCollect flips their favourite flag.
                if (productDetailDateBean != null) {
                    mPresenter.requestAddCollect(prodId);
                }
                break;
            case R.id.rl_param:
                // The params and service popups are built on first click with whatever list was
                // loaded by then, and reused afterwards.
                if (productParamsPopup == null) {
                    productParamsPopup = new ProductParamsPopup(this, paramsDataBean);
                }
                productParamsPopup.showPopupWindow();
                // parent is the root child of the content view, taken in initView, and anchors
                // these bottom popups.
                productParamsPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.rl_safe:
                if (productServeParamsPopup == null) {
                    productServeParamsPopup = new ProductServeParamsPopup(this, serveParamsDataBean);
                }
                productServeParamsPopup.showPopupWindow();
                productServeParamsPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_share:
            case R.id.ll_share:
            case R.id.tv_share:

                // Share clicks do nothing until the invite-code request has succeeded and created
                // the popup.
                if (spreadPopupWindow != null) {
                    spreadPopupWindow.showAtLocation(parentLay, Gravity.CENTER, 0, 0);
                    ViewUtil.backgroundAlpha(activity, 0.5f);
                }

                break;

            default:
                break;
        }
    }


    private void showProductSpecDialog() {
        // The dialog is built once with the details loaded at that moment and reused on later
        // opens. Its listener reads cartOrBuy when the button is clicked, so the field set just
        // before show() decides cart or buy.
        if (productSpecDialog == null) {
            productSpecDialog = new ProductSpecDialog(this, productDetailDateBean);
            productSpecDialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Nothing is sent until a spec is chosen. Otherwise the user is asked to pick
                    // a specification.
                    if (productSpecDialog.isSelect()) {
                        if (cartOrBuy == 0) {
                            Log.e("hdShop", "cartOrBuy:0");
                            mPresenter.requestJoinCar(productSpecDialog.getProId(), productSpecDialog.getSkuId(), productDetailDateBean.getProd().getShopId(), productSpecDialog.getTotal(), 0L, 0);
                        } else {
                            Log.e("hdShop", "cartOrBuy:else");
                            // Buy now sends a list holding one order for this product's shop with
                            // one item, built from the selected SKU and the dialog's quantity.
                            List<AddOrderBean> buyNow = new ArrayList<>();
                            AddOrderBean addOrderBean = new AddOrderBean();
                            addOrderBean.setShopId(productDetailDateBean.getProd().getShopId());
                            addOrderBean.setOrderType(0);
                            buyNow.add(addOrderBean);
                            List<AddOrderBean.OrderItemsBean> orderItems = new ArrayList<>();
                            AddOrderBean.OrderItemsBean orderItemsBean = new AddOrderBean.OrderItemsBean();
                            orderItemsBean.setProdId(String.valueOf(productSpecDialog.getSelectSkuBean().getProdId()));
                            orderItemsBean.setProdName(productDetailDateBean.getProd().getProdName());
                            orderItemsBean.setSkuId(String.valueOf(productSpecDialog.getSelectSkuBean().getId()));
                            orderItemsBean.setProdPrice(productSpecDialog.getSelectSkuBean().getPrice());
                            orderItemsBean.setProdCount(productSpecDialog.getTotal());
                            orderItemsBean.setProdPic(productSpecDialog.getSelectSkuBean().getPic());
                            orderItems.add(orderItemsBean);
                            addOrderBean.setOrderItems(orderItems);
                            mPresenter.requestAddOrder(buyNow);
                        }
                    } else
                        ToastUtils.show("请选择商品规格");
                }
            });
        }
        productSpecDialog.show();
    }

    @Override
    public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Integer> map = new HashMap<>();
        // Tapping a recommendation opens another instance of this screen for that product id.
        map.put("prodId", productGirdAdapter.getData().get(position).getId());
        ActivityUtils.startActivityWithIntData(this, ProductDetailsActivity.class, map);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the check. The first page (1) is requested from
        // setProductParams, so with getPages() = 3 load-more asks for pages 2 and 3, and
        // setProductYouLike marks the end after page 3.
        if ((++likeCurrent) <= likeDataBean.getPages()) {
            mPresenter.requestYouLike(likeCurrent, size);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The fraction runs from 0 with the bar fully expanded to 1 with it collapsed. For example
        // an offset of -150 with a range of 300 gives 0.5.
        float alpha = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
        toolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
        tvTitle.setTextColor(changeAlpha(getResources().getColor(R.color.black), alpha));
    }

    /**
     * This scales the color's existing alpha by fraction. An opaque color (255) at 0.5 gives 127,
     * because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
