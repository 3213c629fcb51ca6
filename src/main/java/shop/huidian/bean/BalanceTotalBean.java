/*
 * Holds the balance answer under data: a balance and a reward amount, both as doubles.
 */
package shop.huidian.bean;

public class BalanceTotalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double balance;
        private double rewardAmount;

        public double getBalance() {
            return balance;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }
    }
}
