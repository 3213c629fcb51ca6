package shop.huidian.presenter;

import shop.huidian.contract.StartContract;

/**
 * Declares no members; all behaviour comes from StartContract.Presenter.
 */
public class StartPresenter extends StartContract.Presenter{
}
