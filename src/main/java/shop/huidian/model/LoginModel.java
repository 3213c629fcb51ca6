/*
 * Performs app login. requestLogin posts the caller's profile and account identifiers as form
 * fields without a token, parses the reply into a LoginBean with JsonUtil.jsonToBean, and passes
 * it or the error BaseBean to the MVPListener.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.contract.LoginContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class LoginModel implements LoginContract.Model {
    @Override
    public void onCreateModel() {

    }

    /**
     * All six values go into the map as given, and HashMap keeps a null argument as a null value.
     * This method does not store the returned login data itself.
     */
    @Override
    public void requestLogin(String gender, String avatarUrl, String nickName, String unionid, String mpType, String openid, MVPListener<LoginBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("gender", gender);
        paramsMap.put("avatarUrl", avatarUrl);
        paramsMap.put("nickName", nickName);
        paramsMap.put("unionid", unionid);
        paramsMap.put("mpType", mpType);
        paramsMap.put("openid", openid);

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/WeiChat/appLogin", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                LoginBean loginResultBean = JsonUtil.jsonToBean(result, LoginBean.class);
                listener.onSuccess(loginResultBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
