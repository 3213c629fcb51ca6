/*
 * Holds the model and view for one screen. attachModelView keeps the view behind a weak reference,
 * copies it into mView and starts the model. onDettach clears the weak reference and cancels the
 * model's tasks.
 */
package shop.huidian.base;

import java.lang.ref.WeakReference;

public class BasePresenter<M extends BaseModel, V> {
    public WeakReference<V> mViewRef;

    public M mModel;
    public V mView;

    public void attachModelView(M model, V view) {
        mViewRef = new WeakReference<>(view);
        this.mModel = model;
        this.mView = getView();
        if (mModel != null)
            mModel.onCreateModel();
    }

    /**
     * 获取View实例对象
     */
    public V getView() {
        if (isAttach()) {
            return mViewRef.get();
        }
        return null;
    }

    /**
     * 是否关联View
     */
    public boolean isAttach() {
        // False before attachModelView, after onDettach, or once the view has been collected.
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 断开View引用
     */
    public void onDettach() {

        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (mModel != null) {
            mModel.cancelTasks();
        }
    }
}
