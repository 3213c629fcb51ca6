/*
 * Loads the user's coupon list: userId and the token go in a POST through OkGoUtils, and the JSON
 * reply is parsed into a CouponBean for the listener.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CouponBean;
import shop.huidian.contract.CouponContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CouponModel implements CouponContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestCoupon(String token,String userId, final MVPListener<CouponBean> listener) {
        Map<String, String> map = new HashMap<>();
        // userId is put in the map as given; because HashMap allows null values, a null userId
        // goes in as null.
        map.put("userId", userId);
        new OkGoUtils().postWithToken("https://api.mall.example/api/coupon/myCouponList", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CouponBean couponBean = JsonUtil.jsonToBean(result, CouponBean.class);
                listener.onSuccess(couponBean);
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
