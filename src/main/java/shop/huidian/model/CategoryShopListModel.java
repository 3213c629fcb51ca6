/*
 * Fetches one page of products under a parent category. The category id and the paging values go
 * as form fields in a token-free POST through OkGoUtils. The reply is parsed into a
 * ProductListBean for the listener, and errors are forwarded unchanged.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.CategoryShopListContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CategoryShopListModel implements CategoryShopListContract.CategoryShopListModel {

    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestCategoryShopData(long parentCategoryId, long current, long size, final MVPListener<ProductListBean> listener) {
        Map<String, String> map = new HashMap<>();
        // All three long values are sent as text; for example, current 2 and size 10 become "2"
        // and "10".
        map.put("parentCategoryId", parentCategoryId + "");
        map.put("current", current + "");
        map.put("size", size + "");
        new OkGoUtils().post("https://api.mall.example/api/prod/pageProd", map, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean productListBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(productListBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
