/*
 * Binds an empty view and an empty model to a presenter through BasePresenter, adding no methods.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;

public interface EarningsContract {

	interface EarningsView extends BaseView {

	}

	interface Model extends BaseModel {

	}

	abstract class Presenter extends BasePresenter<Model, EarningsView> {

	}
}
