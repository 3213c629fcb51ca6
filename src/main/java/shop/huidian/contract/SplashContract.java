/*
 * Declares the splash-screen MVP contract, whose view, presenter and model add no members beyond
 * their base types.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;

public interface SplashContract {

    interface SplashView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, SplashView> {

    }

    interface Model extends BaseModel {

    }

}
