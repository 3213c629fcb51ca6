/*
 * Holds a single amount as a double inside data; it reads 0.0 when no value was set.
 */
package shop.huidian.bean;

public class SignInBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
