package shop.huidian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import shop.huidian.utils.CreateUtil;

/**
 * Fragment base that keeps one root view per instance and creates presenter T and model M like
 * BaseActivity.
 */
public abstract class BaseFragment<T extends BasePresenter, M extends BaseModel> extends Fragment {
    public T mPresenter;
    private M mModel;
    private View mRootView;
    /**
     * Mirrors the last value given to setUserVisibleHint.
     */
    protected boolean isVisible;// 是否可见状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached root skips inflation, binding, presenter setup and initView, so
        // these run once per fragment instance.
        if (null != mRootView) {
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        // Index 0 is passed for the presenter and index 1 for the model.
        mPresenter = CreateUtil.getT(this, 0);
        mModel = CreateUtil.getT(this, 1);
        // attachModelView runs only when a model exists.
        if (null != mModel) {
            mPresenter.attachModelView(mModel, this);
        }

        initView(mRootView);
        // A true hint that came before the view existed is acted on now.
        if (isVisible) {
            onVisible();
        }
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void lazyLoad();

// ==========================懒加载================================

    /**
     * 指定fragment是否要显示
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every true hint, repeats included, once onCreateView has run; a true
        // hint before that is left to onCreateView.
        if (getUserVisibleHint()) {

            isVisible = true;
            if (mRootView != null) {
                onVisible();
            }
        } else {

            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 当将调用方法
     * 调用后会调用该方法实现懒加载
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 去掉视图时调用此方法
     * 不调用懒加载方法
     */
    protected void onInvisible() {

    }
}
