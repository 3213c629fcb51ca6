/*
 * Declares the withdraw presenter, adding nothing to WithdrawContract.Presenter.
 */
package shop.huidian.presenter;

import shop.huidian.contract.WithdrawContract;

public class WithdrawPresenter extends WithdrawContract.Presenter{
}
