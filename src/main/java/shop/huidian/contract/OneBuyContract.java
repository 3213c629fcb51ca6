/*
 * Drives a one-buy screen with five model calls: an activity list, activity records, win records,
 * a deadline and a product request. Only the activity list and product calls take a token. Results
 * reach four view setters, one per bean type.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.ActivityListBean;
import shop.huidian.bean.AllActivityRecordBean;
import shop.huidian.bean.DeadlineBean;
import shop.huidian.bean.WinRecordBean;
import shop.huidian.listener.MVPListener;

public interface OneBuyContract {

    interface OneBuyView extends BaseView {
        void setActivityList(ActivityListBean bean);
        void setActivityRecord(AllActivityRecordBean bean);
        void setWinRecord(WinRecordBean bean);
        void setDeadline(DeadlineBean bean);
    }

    interface Model extends BaseModel {
        void requestActivityList(String token, int page, int pageSize, MVPListener<ActivityListBean> listener);
        /**
         * This takes no paging values, unlike the activity list and the win record calls.
         */
        void requestActivityRecord( MVPListener<AllActivityRecordBean> listener);
        void requestWinRecord(int page, int limit, MVPListener<WinRecordBean> listener);
        void requestDeadline(MVPListener<DeadlineBean> listener);
        /**
         * requestProduct uses a raw MVPListener, so no result type is fixed, and the view has no
         * setter for it.
         */
        void requestProduct(String token,MVPListener listener);
    }

    abstract class Presenter extends BasePresenter<Model, OneBuyView> {
        /**
         * Unlike the other presenter calls in this file, requestActivityList receives the token
         * from its caller.
         */
        public abstract void requestActivityList(String token, int page, int pageSize);
        public abstract void requestActivityRecord();
        /**
         * Paging here uses page and limit, both ints, rather than a page size.
         */
        public abstract void requestWinRecord( int page, int limit);
        public abstract void requestDeadline();
        public abstract void requestProduct();
    }
}
