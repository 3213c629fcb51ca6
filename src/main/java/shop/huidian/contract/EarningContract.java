/*
 * Groups three fetches, a balance list, a recorded list and a balance total, each with its own
 * view setter and typed MVPListener. The two lists share one shape: a token, an int status, then a
 * page index and a page size. The total needs only the token.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BalanceTotalBean;
import shop.huidian.bean.RecordedBean;
import shop.huidian.listener.MVPListener;

public interface EarningContract {

    interface EarningView extends BaseView {

        void setBalance(BalanceBean bean);

        void setRecorded(RecordedBean bean);

        void setBalanceTotal(BalanceTotalBean bean);
    }

    interface Model extends BaseModel {
        void requestBalance(String token ,int pay_status, long page_index, long page_size, MVPListener<BalanceBean> listener);

        /**
         * This has the same parameter layout as requestBalance. Only the status name and the
         * result bean differ.
         */
        void requestRecorded(String token,int with_status, long page_index, long page_size, MVPListener<RecordedBean> listener);

        void requestBalanceTotal(String token ,MVPListener<BalanceTotalBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, EarningView> {

        /**
         * The token is dropped here and added by the implementation. page_index comes before
         * page_size both here and in the model, so keep that order when forwarding.
         */
        public abstract void requestBalance(int pay_status, long page_index, long page_size);

        /**
         * The presenter form has no token parameter, and the int status comes first, as in
         * requestBalance.
         */
        public abstract void requestRecorded(int with_status, long page_index, long page_size);

        public abstract void requestBalanceTotal();
    }
}
