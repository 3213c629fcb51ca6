/*
 * Declares the settings presenter, adding nothing to SettingContract.Presenter.
 */
package shop.huidian.presenter;

import shop.huidian.contract.SettingContract;

public class SettingPresenter extends SettingContract.Presenter{
}
