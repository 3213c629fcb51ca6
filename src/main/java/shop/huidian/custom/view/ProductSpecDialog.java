/*
 * Lets the user pick a product's specification and a quantity in a dialog. The details constructor
 * inflates the layout, binds the views, shows the product's price range, stock and picture, and
 * hands the property list to ProductSpecAdapter. The adapter reports the chosen values back
 * through select, which matches them against SKU names and, on a match, shows that SKU and records
 * its product and SKU ids. The quantity lives in total, changed by the add and subtract buttons or
 * by typing. Confirm only forwards to the listener set through setPositiveButtonClickListener.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.ProductSpecAdapter;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.utils.LogUtils;

public class ProductSpecDialog extends Dialog implements TextWatcher, ProductSpecAdapter.SelectListener {

    @BindView(R.id.iv_product_img)
    SimpleDraweeView ivProductImg;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_sku)
    TextView tvProductSku;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.product_spec_rec)
    RecyclerView productSpecRec;
    @BindView(R.id.tv_num_sub)
    TextView tvNumSub;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.tv_num_add)
    TextView tvNumAdd;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;
    private ProductDetailsBean.DataBean productDetails;
    private ProductSpecAdapter productSpecAdapter;
    /**
     * True only while the last values passed to select matched an SKU name.
     */
    private boolean isSelect;
    private ProductDetailsBean.DataBean.SkuListBean selectSkuBean;
    private DialogInterface.OnClickListener positiveButtonClickListener;//定义确认按钮点击事件监听
    private long skuId;
    private long proId;

    /**
     * Starts at 1, the same floor the subtract button keeps.
     */
    private int total = 1;

    public ProductDetailsBean.DataBean.SkuListBean getSelectSkuBean() {
        return selectSkuBean;
    }

    public void setSelectSkuBean(ProductDetailsBean.DataBean.SkuListBean selectSkuBean) {
        this.selectSkuBean = selectSkuBean;
    }

    public long getSkuId() {
        return skuId;
    }

    /**
     * Takes an int while the field and getter use long.
     */
    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ProductSpecDialog(Context context, ProductDetailsBean.DataBean productDetails) {
        super(context);
        this.context = context;
        this.productDetails = productDetails;
        initView();

    }

    public ProductSpecDialog(Context context, int themeId) {
        // Unlike the other constructor, this one neither inflates nor binds any view and leaves
        // productDetails null.
        super(context, themeId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入框被清空时内容为空，无法解析
        if (s.length() > 0) {
            // total takes the text after the edit. parseInt throws on text that is not an int.
            total = Integer.parseInt(s.toString());
        }
    }

    private void initView() {
//新建一个视图，该视图由布局文件dialog_product_spec.xml来设置
        View view = View.inflate(context, R.layout.dialog_product_spec, null);
        getWindow().setContentView(view);
        ButterKnife.bind(this,view);
        // Registering the watcher lets typed quantities reach total through afterTextChanged.
        etTotal.addTextChangedListener(this);
        // Shows the product's price range, so a price of 10 and a peak of 25 read ￥10~￥25.
        tvProductPrice.setText("￥"+productDetails.getProd().getPrice() + "~￥"+productDetails.getProd().getPeakPrice());
        tvProductSku.setText("库存" + productDetails.getProd().getTotalStocks() + "件");
        tvSelectSpec.setText("选择商品规格");
        // The picture path is appended straight to a fixed prefix with no separator added between
        // them.
        ivProductImg.setImageURI("https://img-cdn.example/file"+productDetails.getProd().getPic());
        // The adapter receives the product's property list; once it is set as listener on the next
        // lines, each selection it reports runs select.
        productSpecAdapter = new ProductSpecAdapter(productDetails.getProdPropList());
        productSpecRec.setLayoutManager(new LinearLayoutManager(context));
        productSpecRec.setAdapter(productSpecAdapter);
        productSpecAdapter.setSelectListener(this);
    }


    @OnClick({R.id.tv_num_sub, R.id.tv_num_add, R.id.tv_select_spec, R.id.iv_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num_sub:
                // Counts from total, which a cleared field leaves as it was. Decrementing stops at
                // 1, so this button never takes the quantity below 1.
                if (total > 1) {
                    total = total - 1;
                    // setText fires afterTextChanged, which parses the same number back into
                    // total, so the field and total stay in step.
                    etTotal.setText(String.valueOf(total));
                }

                break;
            case R.id.tv_num_add:
                // No upper bound is applied here, and stock is not checked.
                total = total + 1;
                etTotal.setText(String.valueOf(total));
                break;
            case R.id.tv_select_spec:
                // Clicking the spec label does nothing.
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_confirm:
                if (positiveButtonClickListener != null) {
                    // Passes this dialog and BUTTON_POSITIVE; the dialog is not dismissed here,
                    // which is left to the listener.
                    positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
//获取当前Dialog所在的窗体
        Window dialogWindow = getWindow();
        // Replaces the default window background with white.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
//设置Dialog从窗体底部弹出
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Gravity BOTTOM anchors the dialog to the bottom edge, and the size set below makes it
        // span the full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setLayout(lp.width, lp.height);
//设置窗口内部视图与边界的距离
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void select(List<ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean> prodPropListBeans) {
        List<String> type = new ArrayList<>();
        String s = "";
        for (ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean prop : prodPropListBeans) {
            // Each value gets a trailing space, so "Red" then "XL" yields "Red XL "; the match
            // below therefore needs SKU names that use single spaces and the same value order the
            // adapter passes.
            s += prop.getPropValue() + " ";
        }
        LogUtils.e("type:----------"+s);
        // The loop does not stop at a match, so the last matching SKU wins. With no match, nothing
        // is selected and the product's own price, stock and prompt show again.
        isSelect = false;
        selectSkuBean = null;
        for (ProductDetailsBean.DataBean.SkuListBean sku : productDetails.getSkuList()) {
            // Both sides are trimmed, so only the trailing space and any outer spaces are ignored.
            if (sku.getSkuName().trim().equals(s.trim())) {
                isSelect = true;
                selectSkuBean = sku;
            }
        }

        if (selectSkuBean!=null){
            tvProductPrice.setText("￥"+ selectSkuBean.getPrice());
            tvProductSku.setText("库存" + selectSkuBean.getActualStocks() + "件");
            tvSelectSpec.setText("已选（" + selectSkuBean.getSkuName() + ")");
            ivProductImg.setImageURI("https://img-cdn.example/file"+selectSkuBean.getPic());
            // These ids are what getProId and getSkuId return to callers after a match.
            proId = selectSkuBean.getProdId();
            skuId = selectSkuBean.getId();

            // The SKU gets the quantity at selection time; nothing in this class sets it again
            // when total changes later.
            selectSkuBean.setTotal(total);
            selectSkuBean.setName(productDetails.getProd().getProdName());
        } else {
            tvProductPrice.setText("￥"+productDetails.getProd().getPrice() + "~￥"+productDetails.getProd().getPeakPrice());
            tvProductSku.setText("库存" + productDetails.getProd().getTotalStocks() + "件");
            tvSelectSpec.setText("选择商品规格");
            ivProductImg.setImageURI("https://img-cdn.example/file"+productDetails.getProd().getPic());
        }
    }

    /**
     * 设置确定按钮的点击事件
     *
     * @param listener 点击事件监听
     */
    public void setPositiveButtonClickListener(
            DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
    }
}
