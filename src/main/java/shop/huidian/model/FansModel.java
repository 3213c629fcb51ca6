/*
 * Model with no requests; both contract hooks are empty and it holds no state.
 */
package shop.huidian.model;

import shop.huidian.contract.FansContract;

public class FansModel implements FansContract.Model {

    @Override
    public void onCreateModel() {

    }

    @Override
    public void cancelTasks() {

    }
}
