/*
 * Wraps one page of one-buy products, with records holding the OnebuyGoodsItem entries.
 */
package shop.huidian.bean;

import java.util.List;

public class OnebuyJsonData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OnebuyGoodsItem> records;

        public List<OnebuyGoodsItem> getRecords() {
            return records;
        }
    }
}
