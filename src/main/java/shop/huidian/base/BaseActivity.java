/*
 * Base screen that wires up the layout, view binding and a presenter-model pair before handing off
 * to the subclass. onCreate sets the layout from getLayoutId, binds fields, and creates the
 * presenter and model through CreateUtil with indexes 0 and 1. It then attaches them and calls
 * initView. The class also keeps one loading dialog, created on first use and reused afterwards.
 */
package shop.huidian.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import shop.huidian.custom.view.LoadingDialog;
import shop.huidian.utils.CreateUtil;

public abstract class BaseActivity<T extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    private M mModel;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView so that the annotated views already exist.
        ButterKnife.bind(this);
        mPresenter = CreateUtil.getT(this, 0);
        mModel = CreateUtil.getT(this, 1);
        // The presenter is attached only when a model was made; otherwise the presenter's view and
        // model stay unset.
        if (null != mModel) {
            mPresenter.attachModelView(mModel, this);
        }
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // ==========================加载状态展示================================

    /**
     * 显示加载框
     */
    public void startLoadingDialog() {
        // Created lazily and then kept, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕不影响
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void stopLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
