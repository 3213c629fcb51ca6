/*
 * Serves a history screen with three calls: loading the history, checking one product's collect
 * state, and deleting one entry. Each model call carries a token and reports through an
 * MVPListener whose bean type matches one view setter. The presenter forms drop the token and the
 * listener.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.HistoryBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.listener.MVPListener;

public interface HistoryContract {
    interface HistoryView extends BaseView {

        void setHistory(HistoryBean bean);

        /**
         * The collect check answers with a StringDataBean rather than a dedicated bean type.
         */
        void setIsCollect(StringDataBean bean);

        void setDeleteHistory(BaseBean bean);
    }

    interface Model extends BaseModel {
        void requestHistory(String token, MVPListener<HistoryBean> listener);

        /**
         * Only the product id identifies what is checked. No timestamp is needed here.
         */
        void requestIsCollect(String token, long product_id, MVPListener<StringDataBean> listener);

        /**
         * Deleting needs both the product id and the entry's unixTimestamp, and the view learns
         * the outcome through setDeleteHistory.
         */
        void requestDeleteHistory(String token, long product_id, long unixTimestamp, MVPListener<BaseBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, HistoryView> {
        public abstract void requestHistory();

        public abstract void requestIsCollect(long product_id);

        /**
         * The argument order is the product id first, then the timestamp, matching the model call.
         */
        public abstract void requestDeleteHistory(long product_id, long unixTimestamp);
    }
}
