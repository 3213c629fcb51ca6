/*
 * Serves the main screen with the same kinds of requests as HomeModel: a mini-program QR code, the
 * category menu, banners, one-buy activities and paged products. Each method builds its parameters
 * and sends them through a new OkGoUtils. It then hands the bean parsed by JsonUtil.jsonToBean, or
 * the error BaseBean, to the MVPListener. The loginBean field is read from saved user_info when
 * the object is built and read again in getHomeInviteCode before its token is used. Only that
 * method depends on the field.
 */
package shop.huidian.model;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.HuidianApp;
import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class MainModel {
    /**
     * Unlike HomeModel.requestInviteCodeJson, the with value comes from the caller and a missing
     * login is reported at once. With no stored login or an empty token, onError is called with
     * null and no request is sent, so listeners must accept a null error bean.
     */
    public void getHomeInviteCode(String pagePath, int type, long prodId, long feedGoodsActivityId, int with, MVPListener<InviteCodeJsonBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", pagePath);
        paramsMap.put("type", type + "");
        paramsMap.put("prodId", prodId + "");
        paramsMap.put("yfgDailyId", feedGoodsActivityId + "");
        paramsMap.put("with", with + "");

        // Re-reads user_info here rather than relying on the field set at construction, so a login
        // made after this object was created is picked up.
        loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (loginBean == null || TextUtils.isEmpty(loginBean.getToken())) {
            listener.onError(null);
            return;
        }
        Log.e("hdShop", "getHomeInviteCode:https://api.shop.example/api/file/getMiniappQrCode");
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postWithToken("https://api.shop.example/api/file/getMiniappQrCode", paramsMap, loginBean.getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("hdShop", "getHomeInviteCode:onSuccess:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, InviteCodeJsonBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                Log.e("hdShop", "getHomeInviteCode:onError:" + errorData.getMsg());
                listener.onError(errorData);
            }
        });
    }

    /**
     * Same request as HomeModel.requestCategoryMenu: parentId goes out as a GET query parameter.
     */
    public void getCategoryMenu(long parentId, MVPListener<CategoryMenuBean> listener) {
        HttpParams params = new HttpParams();
        params.put("parentId", parentId);

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.get("https://api.shop.example/api/category/info", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, CategoryMenuBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    public void getBanner(MVPListener<BannerJsonData> listener) {
        OkGoUtils okGoUtils = new OkGoUtils();
        // A null params argument means the banner list is requested with no arguments.
        okGoUtils.get("https://api.shop.example/api/banner/getList", null, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("ytest", "getBanner:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, BannerJsonData.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * gnrztCode is left out when null or empty. The paging numbers become text, so 2 and 10 give
     * current "2" and size "10".
     */
    public void getOnebuy(int pageIndex, int pageSize, String gnrztCode, MVPListener<OnebuyJsonData> listener) {
        Map<String, String> paramsMap = new HashMap<>();

        //参数不为空才传参
        if (!TextUtils.isEmpty(gnrztCode))
            paramsMap.put("gnrztCode", gnrztCode);

        paramsMap.put("current", pageIndex + "");
        paramsMap.put("size", pageSize + "");
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/activity/list", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("ytest", "getOnebuy:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, OnebuyJsonData.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * All three numbers are long here. A parentCategoryId of 0 drops the category filter, so (0,
     * 1, 20) posts only current=1 and size=20.
     */
    public void getGoodsList(long parentCategoryId, long pageIndex, long pageSize, MVPListener<ProductListBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", pageIndex + "");
        paramsMap.put("size", pageSize + "");
        // 0 means no category filter
        if (parentCategoryId != 0L) {
            paramsMap.put("parentCategoryId", parentCategoryId + "");
        }
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/prod/pageProd", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("ytest", "getGoodsList:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, ProductListBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Set from saved login data when a MainModel is constructed, which needs HuidianApp.spUtils to
     * be set by then. getHomeInviteCode overwrites it on every call.
     */
    LoginBean.DataBean loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
}
