/*
 * Requests guess-list products, the sign-in list and a new sign-in from the shop API. Each JSON
 * reply is parsed into its bean with JsonUtil before the MVPListener is called, and request errors
 * are forwarded untouched. The three request methods are independent: each builds its own
 * OkGoUtils call and keeps no shared state, and the create and cancel hooks are empty.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SignInBean;
import shop.huidian.bean.SignInListBean;
import shop.huidian.contract.SignInContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

/**
 * Description:  签到的model
 */
public class SignInModel implements SignInContract.Model {
    @Override
    public void onCreateModel() {

    }

    /**
     * The long paging values become strings by concatenation, so current 2 and size 20 are sent as
     * "2" and "20". The call uses plain post with no token.
     */
    @Override
    public void requestYouLike(long current, long size, final MVPListener<ProductListBean> listener) {
        // 准备参数
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", size + "");

        // 请求数据
        new OkGoUtils().post("https://api.shop.example/api/prod/guessList", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean productListBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(productListBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    @Override
    public void requestSignInList(String token, final MVPListener<SignInListBean> listener) {
        // Uses the postWithToken overload that takes no parameter map, so no parameters are built
        // here; only the token and callback are supplied.
        new OkGoUtils().postWithToken("https://api.shop.example/api/signin/listSignin", token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                SignInListBean signInListBean = JsonUtil.jsonToBean(result, SignInListBean.class);
                listener.onSuccess(signInListBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    @Override
    public void requestSignIn(String token, String gnrztCode, String from, final MVPListener<SignInBean> listener) {
        // 准备参数
        Map<String, String> params = new HashMap<>();
        params.put("gnrztCode", gnrztCode);
        // The from argument is sent under the deviceId key, and gnrztCode is sent as given. A null
        // value for either is stored in the HashMap as is.
        params.put("deviceId", from);

        new OkGoUtils().postWithToken("https://api.shop.example/api/signin/addSignin", params, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                SignInBean signInBean = JsonUtil.jsonToBean(result, SignInBean.class);
                listener.onSuccess(signInBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
