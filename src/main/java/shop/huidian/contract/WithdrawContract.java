/*
 * Declares the withdraw-screen MVP contract, whose view, presenter and model define no members
 * beyond their base types.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;

public interface WithdrawContract {

    interface WithdrawView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, WithdrawView> {

    }

    interface Model extends BaseModel {

    }

}
