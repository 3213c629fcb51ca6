/*
 * Holds a product page: the product in ProdBean, its properties and their values in
 * ProdPropListBean, and its purchasable variants in SkuListBean. Picking one value per property
 * with select and joining the picked values with spaces in property order gives the text that
 * identifies a variant by its skuName. setTotal and setName then store the chosen quantity and
 * product name on that SKU. favorite has a setter, so it can change after reading.
 */
package shop.huidian.bean;

import java.util.List;

public class ProductDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 1 when the user keeps the product as a favourite, else 0.
         */
        private int favorite;
        private ProdBean prod;
        private List<ProdPropListBean> prodPropList;
        private List<SkuListBean> skuList;

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public ProdBean getProd() {
            return prod;
        }

        public List<ProdPropListBean> getProdPropList() {
            return prodPropList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class ProdBean {

            private int id;
            private String pic;
            private String prodName;
            private double price;
            private double peakPrice;
            private double shareAmount;
            /**
             * Sales count.
             */
            private int generalize;
            /**
             * Image paths joined with ",".
             */
            private String imgs;
            /**
             * shopId is an int here while cart rows hold it as long; assigning it there widens
             * implicitly.
             */
            private int shopId;
            private int totalStocks;

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getProdName() {
                return prodName;
            }

            public double getPrice() {
                return price;
            }

            public double getPeakPrice() {
                return peakPrice;
            }

            public double getShareAmount() {
                return shareAmount;
            }

            public int getGeneralize() {
                return generalize;
            }

            /**
             * Splitting on "," yields the gallery paths, so "a,b" gives two; a null value would
             * make split throw NullPointerException.
             */
            public String getImgs() {
                return imgs;
            }

            public int getShopId() {
                return shopId;
            }

            public int getTotalStocks() {
                return totalStocks;
            }
        }

        public static class ProdPropListBean {

            private String propName;
            private List<ValueListBean> valueList;

            public String getPropName() {
                return propName;
            }

            public List<ValueListBean> getValueList() {
                return valueList;
            }

            public static class ValueListBean {

                private String propValue;
                /**
                 * Local only: the value picked in the spec dialog.
                 */
                private boolean select;

                public String getPropValue() {
                    return propValue;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Changes only this value; other values of the same property keep their flags.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        public static class SkuListBean {

            /**
             * id and prodId are long, like skuId and prodId in cart rows.
             */
            private long id;
            private long prodId;
            /**
             * The picked property values joined with spaces, in property order.
             */
            private String skuName;
            private double price;
            private int actualStocks;
            private String pic;
            /**
             * Local only: quantity chosen in the spec dialog.
             */
            private int total;
            /**
             * Local only: the product name.
             */
            private String name;

            public long getId() {
                return id;
            }

            public long getProdId() {
                return prodId;
            }

            /**
             * With properties Color (Red, Blue) and Size (S, M), picking Red and M gives "Red M",
             * which matches the SKU whose skuName is "Red M".
             */
            public String getSkuName() {
                return skuName;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Stock of this variant; nothing here compares it with the quantity given to setTotal.
             */
            public int getActualStocks() {
                return actualStocks;
            }

            public String getPic() {
                return pic;
            }

            /**
             * Stored as given: 0, a negative value or one above actualStocks is not rejected here.
             */
            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Copies the product name onto the SKU, so the SKU can be passed on without its
             * ProdBean.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
