/*
 * Requests the data for the invite and fans screen: the reward flow balance, the fan list, the red
 * packet list and today's hot products. Three of the four methods first call readLogin to refresh
 * the shared loginBean field, then post with its token. getTodayHotList posts without a token.
 * Each reply is parsed with JsonUtil.jsonToBean into its bean and handed to the MVPListener, and
 * errors pass through unchanged. Because loginBean is a single field overwritten on each such
 * call, a later call replaces the value an earlier one read.
 */
package shop.huidian.model;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.HuidianApp;
import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.FanListJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.RedPkgListJsonBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

/**
 * Invite and fans screen model. It implements no contract, and it reads login data again at each
 * call that sends the token.
 */
public class InviteFModel {

    /**
     * The request is sent only when a non-empty token is stored. Otherwise the method returns
     * without calling the listener, so the caller gets neither onSuccess nor onError.
     */
    public void getInvitedMoney(int rewardStatus, MVPListener<BalanceBean> listener) {
        readLogin();
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("rewardStatus", String.valueOf(rewardStatus));
            OkGoUtils okGoUtils = new OkGoUtils();
            // Uses the token stored now, so a login after this object was built counts.
            okGoUtils.postWithToken("https://api.shop.example/api/account/listFlow", paramsMap, loginBean.getToken(), new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e("hdShop", "getInvitedMoney:onSuccess:" + result);
                    BalanceBean balanceBean = JsonUtil.jsonToBean(result, BalanceBean.class);
                    listener.onSuccess(balanceBean);
                }

                @Override
                public void onError(BaseBean errorData) {
                    listener.onError(errorData);
                }
            });
        }
    }

    /**
     * isOrder and source use -1 to mean leave that filter out. For example, getUserFans(-1, 2, 1,
     * 10, l) posts current=1, size=10 and source=2, with no isOrder.
     */
    public void getUserFans(int isOrder, int source, int current, int size, MVPListener<FanListJsonBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", current + "");
        paramsMap.put("size", size + "");

        if (isOrder != -1) {
            paramsMap.put("isOrder", isOrder + "");
        }

        if (source != -1) {
            paramsMap.put("source", source + "");
        }

        readLogin();
        OkGoUtils okGoUtils = new OkGoUtils();
        // loginBean may be null after readLogin, so the token argument is guarded. Unlike
        // getInvitedMoney, the request still goes out, with a null token.
        okGoUtils.postWithToken("https://api.shop.example/api/userFans/list", paramsMap, loginBean == null ? null : loginBean.getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, FanListJsonBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Pages red packets by current and size. Like getUserFans, it posts whatever token readLogin
     * found, null included.
     */
    public void getInviteFRedPkgList(int current, int size, MVPListener<RedPkgListJsonBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", current + "");
        paramsMap.put("size", size + "");

        readLogin();
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postWithToken("https://api.shop.example/api/user/listRedPkg", paramsMap, loginBean == null ? null : loginBean.getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("hdShop", "getInviteFRedPkgList:onSuccess:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, RedPkgListJsonBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Posts only the paging fields, without a token, and does not touch loginBean.
     */
    public void getTodayHotList(int current, int size, MVPListener<ProductListBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", current + "");
        paramsMap.put("size", size + "");

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/prod/hot", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, ProductListBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Read from the saved "user_info" at each call that sends the token. It is null when
     * jsonToBean returns null for it.
     */
    LoginBean.DataBean loginBean;

    /**
     * Replaces the field instead of caching it, so the value from an earlier call is discarded
     * even when this read yields null.
     */
    private void readLogin() {
        loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
    }
}
