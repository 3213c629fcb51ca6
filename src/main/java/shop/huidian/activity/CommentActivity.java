/*
 * Lets the user review a product from an order with a star rating, text, an anonymity choice and
 * picked photos. initView reads the order id and product details from the launching intent, shows
 * the product image and name, and wires the photo picker so that its add button opens a
 * multi-select chooser. Chosen images come back through onActivityResult, where they are
 * compressed and added to the picker view. Submit builds an AddComment from the rating, the text
 * and the checkbox and sends it through the presenter. setCommentData shows the reply and closes
 * the screen, and onError only shows the error message.
 */
package shop.huidian.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AddComment;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ImageBean;
import shop.huidian.bean.Loader;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.CommentContract;
import shop.huidian.custom.view.imageshowpickerview.ImageShowPickerBean;
import shop.huidian.custom.view.imageshowpickerview.ImageShowPickerListener;
import shop.huidian.custom.view.imageshowpickerview.ImageShowPickerView;
import shop.huidian.model.CommentModel;
import shop.huidian.presenter.CommentPresenter;
import shop.huidian.utils.BitmapUtil;
import shop.huidian.utils.PictureSelectorUtils;
import shop.huidian.utils.ToastUtils;

public class CommentActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.CommentView {
    //    照片选择相关常量
    private static final int REQUEST_CODE_CHOOSE_COVER = 233;
    /**
     * This is the request code that the picker's add button launches with, and onActivityResult
     * matches on it to add every returned image.
     */
    private static final int REQUEST_CODE_CHOOSE_OTHER = 244;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_product_img)
    SimpleDraweeView ivProductImg;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    @BindView(R.id.upload_image)
    ImageShowPickerView uploadImage;
    //是否匿名
    @BindView(R.id.cb_anonymity)
    CheckBox cbAnonymity;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    //    订单id
    private String orderId;
    //    商品图片
    private String productImage;
    //    商品标识
    private String productSkuName;
    //    商品名称
    private String productName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
//        订单id
        orderId = getIntent().getStringExtra("orderId");
//        商品图片
        productImage = getIntent().getStringExtra("productImage");
//        商品标识
        productSkuName = getIntent().getStringExtra("productSkuName");
//        商品名称
        productName = getIntent().getStringExtra("productName");
//        商品图片加载
        ivProductImg.setImageURI("https://img.example/file" + productImage);
//         商品名称加载
        tvProductName.setText(productName);
//        初始化照片展示视图
        uploadImage.setImageLoaderInterface(new Loader());
        // The picker view reports taps through this listener. Only the add tap acts; the picture
        // and delete callbacks are left empty.
        uploadImage.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int index) {

                // Passes index + 1, for example 3 for index 2, together with the request code that
                // routes the result to the multi-image branch of onActivityResult.
                PictureSelectorUtils.initMultiConfig(CommentActivity.this, index + 1, REQUEST_CODE_CHOOSE_OTHER);

            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imagePickers, int index, int surplusNum) {

            }


            @Override
            public void delOnClickListener(int index, int removeIndex) {
            }
        });
        uploadImage.show();

    }

    @OnClick({R.id.iv_back, R.id.rl_add_image, R.id.bt_submit})
    public void onViewClicked(View view) {
        // All three bound views arrive here; the back button finishes the activity, submit sends
        // the review, and other ids fall to default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                AddComment addComment = new AddComment();
                addComment.setOrderId(orderId);
                // The cast drops the fraction of the rating, so 3.5 stars is sent as 3.
                addComment.setScore((int) ratingBar.getRating());
                // The text is sent as typed, and an empty field goes out as an empty string.
                addComment.setContent(tvContent.getText().toString());
                // Anonymity is sent to the server as 1 when the box is checked and 0 otherwise.
                addComment.setIsAnonymous(cbAnonymity.isChecked() ? 1 : 0);
                mPresenter.requestCommentData(addComment);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCommentData(StringDataBean stringDataBean) {
        // Success ends the screen: the data text of the reply is shown and the activity finishes,
        // returning to whatever launched it.
        ToastUtils.show(stringDataBean.getData());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and adds nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_COVER) {
                List<Uri> uris = Matisse.obtainResult(data);
                // This branch uses only the first returned image.
                String filePath = PictureSelectorUtils.getRealFilePath(CommentActivity.this, uris.get(0));
                // The image is compressed into a file before it is wrapped, so the picker view
                // gets the compressed file rather than the original.
                File file = BitmapUtil.compressImage(filePath);
                ImageBean imageBean = new ImageBean(file);
                uploadImage.addData(imageBean);
            } else if (requestCode == REQUEST_CODE_CHOOSE_OTHER) {
                List<Uri> uris = Matisse.obtainResult(data);
                // Every returned image goes through the same steps of resolving its path,
                // compressing it and adding it, in the order the chooser returns them.
                for (Uri uri : uris) {
                    String filePath = PictureSelectorUtils.getRealFilePath(CommentActivity.this, uri);
                    File file = BitmapUtil.compressImage(filePath);
                    ImageBean imageBean = new ImageBean(file);
                    uploadImage.addData(imageBean);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
    }
}
