/*
 * Reads the user's earnings data: a page of reward records, a page of account flow entries and the
 * balance totals. The two paged calls send the same three fields, rewardStatus, current and size,
 * and differ only in endpoint and result bean. The totals call sends only the token. Every call is
 * a token-bearing POST through OkGoUtils, and its reply is parsed into a bean for the listener.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BalanceTotalBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.RecordedBean;
import shop.huidian.contract.EarningContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class EarningModel implements EarningContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestRecorded(String token, int rewardStatus,long current,long size, final MVPListener<RecordedBean> listener) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf gives the same text as string concatenation would; for example,
        // rewardStatus 1, current 1 and size 10 are sent as "1", "1" and "10".
        map.put("rewardStatus", String.valueOf(rewardStatus));
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        new OkGoUtils().postWithToken("https://api.mall.example/api/reward/listReward", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                RecordedBean recordedBean = JsonUtil.jsonToBean(result, RecordedBean.class);
                listener.onSuccess(recordedBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void requestBalance(String token, int rewardStatus,long current,long size, final MVPListener<BalanceBean> listener) {
        // Builds the same three fields as requestRecorded, rewardStatus included, but targets the
        // flow endpoint and reads the reply as a BalanceBean.
        Map<String, String> map = new HashMap<>();
        map.put("rewardStatus", String.valueOf(rewardStatus));
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        new OkGoUtils().postWithToken("https://api.mall.example/api/account/listFlow", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BalanceBean balanceBean = JsonUtil.jsonToBean(result, BalanceBean.class);
                listener.onSuccess(balanceBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void requestBalanceTotal(String token, final MVPListener<BalanceTotalBean> listener) {
        // Uses the postWithToken overload that takes no parameter map, so the request carries only
        // the token.
        new OkGoUtils().postWithToken("https://api.mall.example/api/account/statBalance", token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BalanceTotalBean balanceTotalBean = JsonUtil.jsonToBean(result, BalanceTotalBean.class);
                listener.onSuccess(balanceTotalBean);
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
