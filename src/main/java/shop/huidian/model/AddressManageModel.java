/*
 * Talks to the server about the user's delivery addresses and the province, city and area picker.
 * Each request method builds its parameters and starts one asynchronous request. When the reply
 * arrives, the method parses the JSON body into a bean and hands it to the caller's MVPListener.
 * Area lookups go straight through OkGo without a token, while every other request goes through a
 * new OkGoUtils with the token passed in. No state is kept between calls, so the methods may be
 * called in any order.
 */
package shop.huidian.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.AddressManageContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

/**
 * 功能：地址列表
 */
public class AddressManageModel implements AddressManageContract.Model {
    /**
     * Nothing to set up; the model holds no fields.
     */
    @Override
    public void onCreateModel() {
    }

    /**
     * 功能：获取省市区
     */
    @Override
    public void requestArea(long pid, final MVPListener<ArrayList<AreaBean>> listener) {
        HttpParams params = new HttpParams();
        // pid is sent as a query parameter on a plain GET, with no token attached.
        params.put("pid", pid);
        OkGo.<String>get("https://api.mall.example/common/area/listByPid")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is read as a JSON array of AreaBean, not as a wrapped bean
                        // like the other calls here.
                        ArrayList<AreaBean> ls = JsonUtil.jsonToArrayList(response.body(), AreaBean.class);
                        listener.onSuccess(ls);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // super.onError runs OkGo's own error handling first. The listener then
                        // gets null instead of a BaseBean, so its onError must accept a null
                        // argument.
                        listener.onError(null);
                    }
                });
    }

    /**
     * 功能：获取地址列表
     */
    @Override
    public void requestAddressList(String token, final MVPListener<AddressListBean> listener) {
        // Only the token is sent, through the postAddress form of OkGoUtils, and the whole reply
        // is parsed into one AddressListBean.
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postAddress("https://api.mall.example/api/userAddr/list/v3", token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                AddressListBean addressListBean = JsonUtil.jsonToBean(result, AddressListBean.class);
                listener.onSuccess(addressListBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 功能：添加地址
     */
    @Override
    public void requestAddAddress(String token, String receiver, String province, String city, String area, String addr,
                                  String mobile, String provinceId,String cityId, String areaId,int commonAddr
            , final MVPListener<StringDataBean> listener) {
        // Every field goes into a string map, so numbers are turned into text; for example,
        // commonAddr 1 is sent as "1".
        Map<String, String> map = new HashMap<>();
        map.put("receiver", receiver);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("addr", addr);
        map.put("mobile", mobile);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("commonAddr", commonAddr + "");
        OkGoUtils okGoUtils = new OkGoUtils();
        // The raw result becomes a StringDataBean before it reaches the listener, and failures are
        // forwarded as the BaseBean that OkGoUtils supplies.
        okGoUtils.postWithToken("https://api.mall.example/api/userAddr/addAddr", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                StringDataBean bean = JsonUtil.jsonToBean(result, StringDataBean.class);
                listener.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 功能：更新地址
     */
    @Override
    public void requestUpdateAddress(String token, long id, String receiver, String province, String city, String area, String addr,
                                     String mobile, String provinceId, String cityId, String areaId, int commonAddr
            , final MVPListener<StringDataBean> listener) {
        // Sends the same fields as requestAddAddress plus id, which names the address being
        // changed; for example, id 42 is sent as "42".
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("receiver", receiver);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("addr", addr);
        map.put("mobile", mobile);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("commonAddr", commonAddr + "");

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postWithToken("https://api.mall.example/api/userAddr/updateAddr", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                StringDataBean bean = JsonUtil.jsonToBean(result, StringDataBean.class);
                listener.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 功能：删除地址
     */
    @Override
    public void requestDeleteAddress(String token, long addrId, final MVPListener<BaseBean> listener) {
        // addrId goes as a GET query parameter alongside the token, and the reply is parsed as a
        // plain BaseBean.
        HttpParams params = new HttpParams();
        params.put("addrId", addrId);
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.getWithToken("https://api.mall.example/api/userAddr/deleteAddr", params, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = JsonUtil.jsonToBean(result, BaseBean.class);
                listener.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 功能：设置默认地址
     */
    @Override
    public void requestSetDefAddress(String token, long addrId, final MVPListener<BaseBean> listener) {
        // Same shape as requestDeleteAddress, with only the endpoint differing.
        HttpParams params = new HttpParams();
        params.put("addrId", addrId);
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.getWithToken("https://api.mall.example/api/userAddr/defaultAddr", params, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = JsonUtil.jsonToBean(result, BaseBean.class);
                listener.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Empty, because the requests started here are not kept and so there is nothing to cancel.
     */
    @Override
    public void cancelTasks() {

    }
}
