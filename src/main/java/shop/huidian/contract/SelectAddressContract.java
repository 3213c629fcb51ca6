/*
 * Looks up areas by a numeric id and delivers them to the view as an ArrayList of AreaBean.
 */
package shop.huidian.contract;

import java.util.ArrayList;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AreaBean;
import shop.huidian.listener.MVPListener;

public interface SelectAddressContract {

    interface SelectAddressView extends BaseView {
        /**
         * The setter receives the list directly rather than a wrapping bean.
         */
        void area(ArrayList<AreaBean> area);
    }

    interface Model extends BaseModel {
        /**
         * The listener is typed to ArrayList<AreaBean>, so the model must deliver that exact
         * collection type.
         */
        void requestArea(long id, MVPListener<ArrayList<AreaBean>> listener);
    }

    abstract class Presenter extends BasePresenter<Model, SelectAddressView> {
        public abstract void requestArea(long id);
    }
}
