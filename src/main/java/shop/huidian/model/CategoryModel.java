/*
 * Loads data for the category screen: a menu of categories under a parent id, and the type data
 * for one category id. Both calls are token-free GETs through OkGoUtils, and their JSON replies
 * are parsed into beans and given to the listener. The listener is the raw MVPListener type, so
 * the receiving side gets the bean as an untyped value and must cast it.
 */
package shop.huidian.model;

import com.lzy.okgo.model.HttpParams;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.CategoryTypeBean;
import shop.huidian.contract.CategoryContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CategoryModel implements CategoryContract.CategoryModel {

    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestCategoryMenu(long parentId, final MVPListener listener) {
        HttpParams params = new HttpParams();

        // parentId becomes a query parameter, and the reply is parsed as a CategoryMenuBean.
        params.put("parentId", parentId);
        new OkGoUtils().get("https://api.mall.example/api/category/info", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CategoryMenuBean menu = JsonUtil.jsonToBean(result, CategoryMenuBean.class);
                listener.onSuccess(menu);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void requestCateGoryType(long categoryId, final MVPListener listener) {
        HttpParams params = new HttpParams();

        // Follows the same pattern with categoryId, and the reply is parsed as a CategoryTypeBean.
        params.put("categoryId", categoryId);
        new OkGoUtils().get("https://api.mall.example/api/categoryCion/get", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CategoryTypeBean type = JsonUtil.jsonToBean(result, CategoryTypeBean.class);
                listener.onSuccess(type);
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
