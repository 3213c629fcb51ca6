/*
 * Response with the BaseBean fields plus a DataBean that holds a balance and five integer counts.
 */
package shop.huidian.bean;

public class UserPropertyBean extends BaseBean {

    /**
     * Null until set, so read getData() with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts are ints that default to 0, so a count that was never set reads the same as zero.
         */
        private int deliverCount;
        /**
         * Balance is a double with no currency or scale attached.
         */
        private double balance;
        private int evaluateCount;
        private int fansCount;
        private int receivedCount;
        private int paymentCount;

        public int getDeliverCount() {
            return deliverCount;
        }

        public void setDeliverCount(int deliverCount) {
            this.deliverCount = deliverCount;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getEvaluateCount() {
            return evaluateCount;
        }

        public void setEvaluateCount(int evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public void setReceivedCount(int receivedCount) {
            this.receivedCount = receivedCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getPaymentCount() {
            return paymentCount;
        }

        public void setPaymentCount(int paymentCount) {
            this.paymentCount = paymentCount;
        }
    }
}
