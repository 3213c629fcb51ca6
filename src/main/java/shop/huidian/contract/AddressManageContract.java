/*
 * Groups the roles of the address-management screen: a view that receives results, a model that
 * makes the requests, and a presenter between them. Every model method except requestArea takes a
 * token and reports through an MVPListener, while the presenter methods take no token, so
 * supplying it is left to the presenter implementation. Areas are loaded by parent id.
 */
package shop.huidian.contract;

import java.util.ArrayList;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.listener.MVPListener;

public interface AddressManageContract {

    interface AddressManageView extends BaseView {
        void setAddressList(AddressListBean addressListBean);

        void addAddress(StringDataBean bean);

        void deleteAddress(BaseBean bean);

        void setDefAddress(BaseBean bean);

        /**
         * Receives areas as an ArrayList of AreaBean, the same type Model.requestArea reports.
         */
        void area(ArrayList<AreaBean> area);
    }

    interface Model extends BaseModel {
        void requestAddressList(String token, MVPListener<AddressListBean> listener);

        /**
         * Province, city and area are passed as names plus separate string ids; commonAddr is an
         * int. The answer is a StringDataBean, the type addAddress receives.
         */
        void requestAddAddress(String token, String receiver, String province, String city, String area, String addr,
                               String mobile, String provinceId, String cityId, String areaId, int commonAddr,
                               MVPListener<StringDataBean> listener);

        /**
         * Takes the same fields as requestAddAddress plus id, the address to change, and also
         * answers with a StringDataBean.
         */
        void requestUpdateAddress(String token, long id, String receiver, String province, String city, String area, String addr,
                                  String mobile, String provinceId, String cityId, String areaId, int commonAddr,
                                  MVPListener<StringDataBean> listener);

        void requestDeleteAddress(String token, long addrId, MVPListener<BaseBean> listener);

        void requestSetDefAddress(String token, long addrId, MVPListener<BaseBean> listener);

        void requestArea(long pid, MVPListener<ArrayList<AreaBean>> listener);
    }

    abstract class Presenter extends BasePresenter<Model, AddressManageView> {
        public abstract void requestAddress();

        public abstract void requestAddAddress(String receiver, String province, String city, String area, String addr,
                                               String mobile, String provinceId, String cityId, String areaId, int commonAddr);

        public abstract void requestUpdateAddress(long id, String receiver, String province, String city, String area, String addr,
                                                  String mobile, String provinceId, String cityId, String areaId, int commonAddr);

        public abstract void requestDeleteAddress(long addrId);

        public abstract void requestSetDefAddress(long addrId);

        /**
         * Takes an int pid while Model.requestArea takes a long; an int widens to long without
         * loss when it is passed on.
         */
        public abstract void requestArea(int pid);
    }
}
