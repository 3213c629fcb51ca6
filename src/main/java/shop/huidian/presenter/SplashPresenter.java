package shop.huidian.presenter;

import shop.huidian.contract.SplashContract;

/**
 * Declares no members; all behaviour comes from SplashContract.Presenter.
 */
public class SplashPresenter extends SplashContract.Presenter{
}
