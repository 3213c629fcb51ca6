/*
 * Loads the areas for a given code through the contract's model and passes the returned list to
 * the view. The loading indicator is shown for the whole request and hidden on both success and
 * failure.
 */
package shop.huidian.presenter;

import java.util.ArrayList;

import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.contract.SelectAddressContract;
import shop.huidian.listener.MVPListener;

public class SelectAddressPresenter extends SelectAddressContract.Presenter {

    @Override
    public void requestArea(long code) {
        mView.showLoading();
        mModel.requestArea(code, new MVPListener<ArrayList<AreaBean>>() {
            @Override
            public void onSuccess(ArrayList<AreaBean> data) {
                mView.area(data);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }
}
