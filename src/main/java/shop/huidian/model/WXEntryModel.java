/*
 * Calls the WeChat OAuth endpoints directly through OkGo. One request trades an authorization code
 * for an access token, and the other uses an access token and openid to fetch user info. Both send
 * their HttpParams with a GET, parse the body with JsonUtil and report through MVPListener. The
 * user-info call needs an access token, so it follows the token call.
 */
package shop.huidian.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import shop.huidian.bean.WxTokenBean;
import shop.huidian.bean.WxUserInfoBean;
import shop.huidian.contract.WXEntryContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class WXEntryModel implements WXEntryContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestToken(String appId, String secret, String code, String grantType, final MVPListener<WxTokenBean> listener) {
        HttpParams params = new HttpParams();
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("code", code);
        // All four values are sent under WeChat's fixed parameter names, and grantType is passed
        // through as given.
        params.put("grant_type", grantType);

        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxTokenBean wxTokenBean = JsonUtil.jsonToBean(response.body(), WxTokenBean.class);
                        // Only a non-null parsed bean reaches the listener. If parsing yields
                        // null, neither listener callback is invoked.
                        if(wxTokenBean != null) listener.onSuccess(wxTokenBean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // super.onError runs first for OkGo's default handling. The listener then
                        // receives null instead of a BaseBean, so its onError must accept a null
                        // argument.
                        listener.onError(null);
                    }
                });
    }


    @Override
    public void requestUserInfo(String token, String openId, final MVPListener<WxUserInfoBean> listener) {
        HttpParams params = new HttpParams();
        params.put("access_token", token);
        params.put("openid", openId);

        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxUserInfoBean wxUserInfoBean = JsonUtil.jsonToBean(response.body(), WxUserInfoBean.class);
                        if(wxUserInfoBean != null) listener.onSuccess(wxUserInfoBean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As in the token request, no details from the failed response are passed
                        // to the listener.
                        listener.onError(null);
                    }
                });
    }

    @Override
    public void cancelTasks() {

    }
}
