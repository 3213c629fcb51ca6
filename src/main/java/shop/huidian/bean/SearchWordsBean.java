/*
 * Holds data as a bare string array, returned as held without a copy.
 */
package shop.huidian.bean;

public class SearchWordsBean extends BaseBean {

    private String[] data;

    public String[] getData() {
        return data;
    }
}
