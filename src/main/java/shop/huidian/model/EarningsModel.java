/*
 * Model with no requests; both contract hooks are empty and it holds no state.
 */
package shop.huidian.model;

import shop.huidian.contract.EarningsContract;

public class EarningsModel implements EarningsContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void cancelTasks() {

    }
}
