/*
 * Holds a single string in data, which is null when no value was set.
 */
package shop.huidian.bean;

public class StringDataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
