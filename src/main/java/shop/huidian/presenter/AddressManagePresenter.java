/*
 * Drives the address screen. Each request method shows the loading state, reads the saved login
 * token where one is needed, and calls the matching model method. On either callback it hands the
 * result or error to the view, then hides the loading state. Addresses can be listed, added,
 * updated, deleted and marked as default, and area data can be looked up by code. The token comes
 * from the user_info JSON stored in HuidianApp.spUtils. mModel and mView are inherited from the
 * contract presenter, and every request dereferences both, so they must be set before any call.
 */
package shop.huidian.presenter;

import java.util.ArrayList;

import shop.huidian.HuidianApp;
import shop.huidian.activity.LoginActivity;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.AddressManageContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;

/**
 * Description:  地址管理的presenter
 */
public class AddressManagePresenter extends AddressManageContract.Presenter {

    /**
     * 获取Token
     */
    public String getToken() {
        // Parses the stored user_info string into LoginBean.DataBean. Both a null parse result and
        // a null token count as having no login.
        LoginBean.DataBean dataBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);

        if (dataBean != null && dataBean.getToken() != null) {
            return dataBean.getToken();
        } else {
            // Without a token, LoginActivity is opened from the application instance and null is
            // returned to the caller.
            ActivityUtils.startActivity(HuidianApp.getInstance(), LoginActivity.class);
            return null;
        }
    }

    /**
     * 获取地址列表
     */
    @Override
    public void requestAddress() {
        mView.showLoading();
        mModel.requestAddressList(getToken(), new MVPListener<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean bean) {
                // In both branches the view is updated before hideLoading, so the loading state
                // ends once either callback has run.
                mView.setAddressList(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

    /**
     * 添加地址
     */
    @Override
    public void requestAddAddress(String receiver, String province, String city, String area, String addr, String mobile, String provinceId, String cityId, String areaId, int commonAddr) {
        mView.showLoading();
        // commonAddr is passed as an int, with the other address fields forwarded as given.
        mModel.requestAddAddress(getToken(), receiver, province, city, area, addr, mobile, provinceId, cityId, areaId, commonAddr, new MVPListener<StringDataBean>() {
            @Override
            public void onSuccess(StringDataBean bean) {
                mView.addAddress(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

    /**
     * 更新地址
     */
    @Override
    public void requestUpdateAddress(long addrId, String receiver, String province, String city, String area, String addr, String mobile, String provinceId, String cityId, String areaId, int commonAddr) {
        mView.showLoading();
        // The update forwards addrId along with the same fields an add sends. Its success goes to
        // the same view method, addAddress, that the add flow uses.
        mModel.requestUpdateAddress(getToken(), addrId, receiver, province, city, area, addr, mobile, provinceId, cityId, areaId, commonAddr, new MVPListener<StringDataBean>() {
            @Override
            public void onSuccess(StringDataBean bean) {
                mView.addAddress(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

    /**
     * 删除地址
     */
    @Override
    public void requestDeleteAddress(long addressId) {
        mView.showLoading();
        // Delete and set-default each send only the token and the address id, and each reports a
        // BaseBean to its own view method.
        mModel.requestDeleteAddress(getToken(), addressId, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mView.deleteAddress(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

    /**
     * 设置默认地址
     */
    @Override
    public void requestSetDefAddress(long addressId) {
        mView.showLoading();
        mModel.requestSetDefAddress(getToken(), addressId, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mView.setDefAddress(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

    /**
     * 获取地区
     */
    @Override
    public void requestArea(int areaCode) {
        // Shows the loading state like the other requests. The ArrayList of AreaBean that comes
        // back is handed whole to the view.
        mView.showLoading();
        // Area lookup sends no token. The result is delivered through the view's area().
        mModel.requestArea(areaCode, new MVPListener<ArrayList<AreaBean>>() {
            @Override
            public void onSuccess(ArrayList<AreaBean> bean) {
                mView.area(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }

}
