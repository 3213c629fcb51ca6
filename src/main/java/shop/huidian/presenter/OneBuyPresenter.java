/*
 * Forwards one-buy page requests to the model and pushes each result to the view's matching
 * setter, or passes the error bean to onError. mModel and mView are inherited from
 * OneBuyContract.Presenter, so they must be set there before any request runs. No loading
 * indicator is shown, and no state is kept between calls.
 */
package shop.huidian.presenter;

import shop.huidian.bean.ActivityListBean;
import shop.huidian.bean.AllActivityRecordBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.DeadlineBean;
import shop.huidian.bean.WinRecordBean;
import shop.huidian.contract.OneBuyContract;
import shop.huidian.listener.MVPListener;

public class OneBuyPresenter extends OneBuyContract.Presenter {
    @Override
    public void requestProduct() {

    }

    @Override
    public void requestDeadline() {
        // Takes no arguments, and the deadline bean goes to setDeadline unchanged.
        mModel.requestDeadline(new MVPListener<DeadlineBean>() {
            @Override
            public void onSuccess(DeadlineBean object) {
                mView.setDeadline(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

    @Override
    public void requestActivityList(String token, int page_index, int page_size) {
        // token, page_index and page_size go to the model unchanged; no bounds are checked
        // here.
        mModel.requestActivityList(token, page_index, page_size, new MVPListener<ActivityListBean>() {
            @Override
            public void onSuccess(ActivityListBean object) {
                mView.setActivityList(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

    @Override
    public void requestWinRecord(int page_index, int page_size) {
        // The paging values pass through as given, and unlike requestActivityList no token is
        // sent.
        mModel.requestWinRecord(page_index, page_size, new MVPListener<WinRecordBean>() {
            @Override
            public void onSuccess(WinRecordBean object) {
                mView.setWinRecord(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

    @Override
    public void requestActivityRecord() {
        // Takes no paging arguments, so the whole record bean arrives in one reply and goes to
        // setActivityRecord.
        mModel.requestActivityRecord(new MVPListener<AllActivityRecordBean>() {
            @Override
            public void onSuccess(AllActivityRecordBean object) {
                mView.setActivityRecord(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

}
