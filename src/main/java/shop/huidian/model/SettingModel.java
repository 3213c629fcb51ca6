/*
 * Settings model that sends no requests and has empty lifecycle hooks.
 */
package shop.huidian.model;

import shop.huidian.contract.SettingContract;

public class SettingModel implements SettingContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void cancelTasks() {

    }
}
