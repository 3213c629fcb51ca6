/*
 * Supplies the favourites screen with two lists: a token-free page of recommended products and the
 * logged-in user's favourites. Both are POSTs through OkGoUtils. Each parses its JSON reply into
 * the matching bean and passes it, or the error BaseBean, to the listener. The calls are
 * independent of each other and keep no state.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.CollectContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CollectModel implements CollectContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestYouLike(long current, long size, final MVPListener<ProductListBean> listener) {
        // Paging values are sent as text to the same recommendation endpoint that
        // CartModel.getGuessYouLike uses.
        Map<String, String> map = new HashMap<>();
        map.put("current", current + "");
        map.put("size", size + "");
        new OkGoUtils().post("https://api.mall.example/api/prod/guessList", map, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean dataBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(dataBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void requestCollectData(String token, final MVPListener<CollectDataBean> listener) {
        // An empty map is still passed so that the token-bearing postWithToken form can be used.
        // Only the token decides whose favourites come back.
        HashMap<String, String> map = new HashMap<>();
        new OkGoUtils().postWithToken("https://api.mall.example/api/prodFavorite/info", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CollectDataBean collectDataBean = JsonUtil.jsonToBean(result, CollectDataBean.class);
                listener.onSuccess(collectDataBean);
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
