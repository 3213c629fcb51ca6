package shop.huidian.Request;

import shop.huidian.bean.BaseBean;

/**
 * Result of one OkGoUtils call: the raw body on success, a BaseBean with a message on error.
 */
public interface RequestListener {
    void onSuccess(String result);

    void onError(BaseBean errorData);
}
