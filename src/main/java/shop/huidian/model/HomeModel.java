/*
 * Fetches home-screen data from the backend: category menus, hot search words, banners, one-buy
 * activity lists, paged products and a mini-program QR code. Each request method builds its
 * parameters, hands them to a new OkGoUtils, and in the RequestListener callback parses the JSON
 * string with JsonUtil.jsonToBean into the matching bean before passing it to the caller's
 * MVPListener. Errors pass the BaseBean through unchanged. No state is kept between calls, so the
 * methods can be called in any order. Only the QR-code request sends a token, which getToken reads
 * from saved login data at call time.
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
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HomeContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class HomeModel implements HomeContract.Model {
    @Override
    public void onCreateModel() {

    }

    /**
     * Sends parentId as a GET query parameter. The listener receives whatever jsonToBean returns
     * for the body.
     */
    @Override
    public void requestCategoryMenu(long parentId, MVPListener<CategoryMenuBean> listener) {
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

    @Override
    public void requestSearchHintWords(MVPListener<SearchWordsBean> listener) {
        // The HttpParams stays empty, so the hot-word endpoint is queried with no arguments.
        HttpParams params = new HttpParams();

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.get("https://searchtest.shop.example/api/search/hot", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, SearchWordsBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Passes null instead of an HttpParams, so this method adds no query parameters.
     */
    @Override
    public void requestBanner(MVPListener<BannerJsonData> listener) {
        OkGoUtils okGoUtils = new OkGoUtils();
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
     * The numbers become text by string concatenation: pageIndex 1 and pageSize 20 give current
     * "1" and size "20".
     */
    @Override
    public void requestOneBuy(int pageIndex, int pageSize, String gnrztCode, MVPListener<OnebuyJsonData> listener) {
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
     * Uses the same paging fields as requestOneBuy, with pageSize as a long. A call with
     * parentCategoryId 0, page 2 and size 10 posts only current=2 and size=10. A parentCategoryId
     * of 35 also adds parentCategoryId=35.
     */
    @Override
    public void requestGoodsList(long parentCategoryId, int pageIndex, long pageSize, MVPListener<ProductListBean> listener) {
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
     * This is the only request here that posts with a token. It passes whatever getToken returns,
     * null included, and sends feedGoodsActivityId under the key yfgDailyId.
     */
    @Override
    public void requestInviteCodeJson(String pagePath, int type, long prodId, long feedGoodsActivityId, MVPListener<InviteCodeJsonBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", pagePath);
        paramsMap.put("type", type + "");
        paramsMap.put("prodId", prodId + "");
        paramsMap.put("yfgDailyId", feedGoodsActivityId + "");
        // The with field is fixed at 200 here, while MainModel.getHomeInviteCode takes it as an
        // argument.
        paramsMap.put("with", 200 + "");

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postWithToken("https://api.shop.example/api/file/getMiniappQrCode", paramsMap, getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("ytest", "getHomeInviteCode:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, InviteCodeJsonBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Parses the saved user_info JSON again on each call. It returns the token, or null when
     * jsonToBean gives no login data or the data has no token. An empty token string is returned
     * as is.
     */
    public String getToken() {
        String token = null;
        LoginBean.DataBean loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);

        if (loginBean != null) {
            if (loginBean.getToken() != null)
                token = loginBean.getToken();
        }
        return token;
    }

    @Override
    public void cancelTasks() {

    }
}
