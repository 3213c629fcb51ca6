/*
 * Loads the child regions of a parent region id by calling OkGo directly instead of going through
 * OkGoUtils. It parses the JSON reply into an ArrayList of AreaBean. The lifecycle hooks are
 * empty.
 */
package shop.huidian.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import shop.huidian.bean.AreaBean;
import shop.huidian.contract.SelectAddressContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class SelectAddressModel implements SelectAddressContract.Model {

    @Override
    public void requestArea(long parentId, final MVPListener<ArrayList<AreaBean>> listener) {
        HttpParams params = new HttpParams();
        // The parent id is sent as "pid"; each call returns one level of the region tree.
        params.put("pid", parentId);

        OkGo.<String>get("https://api.mall.example/common/area/listByPid").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ArrayList<AreaBean> data = JsonUtil.jsonToArrayList(response.body(), AreaBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the listener receives null rather than a BaseBean, so listener
                // implementations must accept null.
                listener.onError(null);
            }
        });
    }

    @Override
    public void onCreateModel() {

    }

    @Override
    public void cancelTasks() {

    }
}
