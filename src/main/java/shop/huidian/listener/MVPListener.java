/*
 * Callback for async results: typed value on success, BaseBean on failure.
 */
package shop.huidian.listener;

import shop.huidian.bean.BaseBean;

public interface MVPListener<T> {
    void onSuccess(T info);
    void onError(BaseBean info);
}
