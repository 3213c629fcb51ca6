/*
 * Serves two requests: a recommendation page from guessList and the user's account statistics from
 * statAll. Each call creates its own OkGoUtils and parses the response string with JsonUtil into
 * the listener's bean type. Errors are forwarded unchanged, and the lifecycle hooks are empty, so
 * no state is shared.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.UserPropertyBean;
import shop.huidian.contract.PersonalCenterContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class PersonalCenterModel implements PersonalCenterContract.Model {

    /**
     * Plain form POST of "current" and "size" as decimal strings, with no token.
     */
    @Override
    public void requestYouLike(long current, long pageSize, final MVPListener<ProductListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + current);
        map.put("size", "" + pageSize);

        OkGoUtils request = new OkGoUtils();
        request.post("https://api.mall.example/api/prod/guessList", map, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductListBean data = JsonUtil.jsonToBean(response, ProductListBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }

        });
    }
    /**
     * Token GET with no query parameters. The whole reply is parsed as UserPropertyBean.
     */
    @Override
    public void requestUserProperty(String token, final MVPListener<UserPropertyBean> listener) {
        OkGoUtils request = new OkGoUtils();
        request.getWithToken("https://api.mall.example/api/account/statAll", token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                UserPropertyBean data = JsonUtil.jsonToBean(response, UserPropertyBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    @Override
    public void onCreateModel() {

    }

    /**
     * Empty: requests already in flight still deliver to their listeners.
     */
    @Override
    public void cancelTasks() {

    }

}
