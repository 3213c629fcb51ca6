/*
 * Models the cart answer as shops holding product rows: DataBean holds the list of ShopItem, and
 * each ShopItem holds its ProdItem rows. Each row mixes fields read from the answer with two
 * fields only the app sets, checkStatus and localType. setShopId and setBasketCount are the only
 * setters for answer fields, so shop id and quantity are the only read values a row can change
 * afterwards.
 */
package shop.huidian.bean;

import java.util.List;

/**
 * BaseBean supplies what every answer shares; the cart itself sits in data.
 */
public class CartJsonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * One entry per shop; a shop with several rows keeps them together in its own prodItems
         * list.
         */
        private List<ShopItem> cartItems;

        public List<ShopItem> getCartItems() {
            return cartItems;
        }

        public static class ShopItem {

            private long shopId;
            private List<ProdItem> prodItems;

            public long getShopId() {
                return shopId;
            }

            public List<ProdItem> getProdItems() {
                return prodItems;
            }

            /**
             * A row of one shop; the order of rows inside prodItems decides which localType each
             * gets.
             */
            public static class ProdItem {

                /**
                 * Local only: whether the row is checked for settling.
                 */
                public boolean checkStatus;
                /**
                 * checkStatus above is a public field, unlike the rest, so it is read and written
                 * directly; it starts false unless the answer carries it.
                 */
                private long basketId;
                private long prodId;
                private long skuId;
                /**
                 * Repeats the shop id of the enclosing ShopItem at row level, so a single row
                 * knows its shop without its parent.
                 */
                private long shopId;
                private String prodName;
                private String skuName;
                private String pic;
                private double price;
                private int basketCount;
                private String gnrztCode;
                private int cashbackType;
                /**
                 * Local only: row style, 1 single, 2 first, 0 middle, -1 last of its shop.
                 */
                private int localType;

                public long getBasketId() {
                    return basketId;
                }

                public long getProdId() {
                    return prodId;
                }

                public long getSkuId() {
                    return skuId;
                }

                public long getShopId() {
                    return shopId;
                }

                public void setShopId(long shopId) {
                    this.shopId = shopId;
                }

                public String getProdName() {
                    return prodName;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getPic() {
                    return pic;
                }

                public double getPrice() {
                    return price;
                }

                public int getBasketCount() {
                    return basketCount;
                }

                /**
                 * No bound is checked here, so a zero or negative count is stored as given.
                 */
                public void setBasketCount(int basketCount) {
                    this.basketCount = basketCount;
                }

                public String getGnrztCode() {
                    return gnrztCode;
                }

                public int getCashbackType() {
                    return cashbackType;
                }

                public int getLocalType() {
                    return localType;
                }

                /**
                 * Returns this so the call can be chained while a list is built; with one row in a
                 * shop it gets 1, and with three rows they get 2, 0 and -1 in order.
                 */
                public ProdItem setLocalType(int localType) {
                    this.localType = localType;
                    return this;
                }
            }
        }
    }
}
