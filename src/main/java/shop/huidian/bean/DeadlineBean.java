package shop.huidian.bean;

/**
 * Answer of the one-buy end-time call: data is the end time in epoch milliseconds.
 */
public class DeadlineBean extends BaseBean {

    private long data;

    public long getData() {
        return data;
    }
}
