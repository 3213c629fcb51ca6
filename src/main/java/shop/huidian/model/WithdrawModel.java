/*
 * Implements the contract model with empty create and cancel hooks, keeping no state.
 */
package shop.huidian.model;

import shop.huidian.contract.WithdrawContract;

public class WithdrawModel implements WithdrawContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void cancelTasks() {

    }
}
