/*
 * Holds a product list answer as plain fields: data wraps a page count and a list of RecordsBean
 * rows, and each row carries a product's id, picture, name, price, share amount and sales count.
 * Only the row fields have setters, so outside this class the outer levels can only be read.
 */
package shop.huidian.bean;

import java.util.List;

public class ProductListBean extends BaseBean {

    /**
     * Stays null until filled, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when no value was set.
         */
        private int pages;
        /**
         * Returned as held, without a copy, so changes made to the returned list also change this
         * bean.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int id;
            private String pic;
            private String prodName;
            private double price;
            private double shareAmount;
            /**
             * Sales count.
             */
            private int generalize;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getProdName() {
                return prodName;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getShareAmount() {
                return shareAmount;
            }

            public void setShareAmount(double shareAmount) {
                this.shareAmount = shareAmount;
            }

            public int getGeneralize() {
                return generalize;
            }
        }
    }
}
