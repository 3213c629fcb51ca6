package shop.huidian.base;

import shop.huidian.bean.BaseBean;

/**
 * View基类
 */
public interface BaseView {

    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 隐藏Loading
     */
    void hideLoading();


    /**
     * 错误
     */
    void onError(BaseBean baseBean);

}
