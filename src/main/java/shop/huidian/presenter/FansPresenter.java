package shop.huidian.presenter;

import shop.huidian.contract.FansContract;

/**
 * Adds nothing to FansContract.Presenter; all its behaviour is inherited.
 */
public class FansPresenter extends FansContract.Presenter {
}
