/*
 * Holds the user's favourite products as a flat list, one DataBean per product; no field has a
 * setter, so entries are read-only after parsing.
 */
package shop.huidian.bean;

import java.util.List;

public class CollectDataBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String pic;
        private String prodName;
        /**
         * How many users keep this product as a favourite.
         */
        private int favorite;
        /**
         * price and shareAmount are doubles, so a value such as 0.1 is stored inexactly and sums
         * of them can show rounding digits.
         */
        private double price;
        private double shareAmount;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getProdName() {
            return prodName;
        }

        public int getFavorite() {
            return favorite;
        }

        public double getPrice() {
            return price;
        }

        public double getShareAmount() {
            return shareAmount;
        }
    }
}
