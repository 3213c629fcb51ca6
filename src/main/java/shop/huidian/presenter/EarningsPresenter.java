package shop.huidian.presenter;

import shop.huidian.contract.EarningsContract;

/**
 * Adds nothing to EarningsContract.Presenter; all its behaviour is inherited.
 */
public class EarningsPresenter extends EarningsContract.Presenter {
}
