/*
 * Collects one shop's order lines for the new-order request. It has setters and no getters, so
 * callers fill it and its fields are read when the body is written. Each OrderItemsBean is one
 * product line with its ids, name, price, count and picture.
 */
package shop.huidian.bean;

import java.util.List;

/**
 * One shop's part of a new order; a list of these is sent as the JSON body of addOrder.
 */
public class AddOrderBean {

    private int shopId;
    private int orderType;
    private List<OrderItemsBean> orderItems;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * One product line, in which the product and SKU ids are strings while the shop id above is an
     * int.
     */
    public static class OrderItemsBean {

        private String prodId;
        private String prodName;
        private String skuId;
        private double prodPrice;
        private int prodCount;
        private String prodPic;

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setProdPrice(double prodPrice) {
            this.prodPrice = prodPrice;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public void setProdPic(String prodPic) {
            this.prodPic = prodPic;
        }
    }
}
