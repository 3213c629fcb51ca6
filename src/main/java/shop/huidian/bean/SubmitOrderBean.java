/*
 * Wraps either an order header or one product item, so a section list can show both kinds in one
 * sequence. The two-argument constructor builds a header row that keeps the order, and the
 * one-argument constructor builds an item row that keeps the product. isHeader() overrides the
 * library's section flag, which is how the two kinds are told apart. OrderItemsBean is a mutable
 * holder for one ordered product.
 */
package shop.huidian.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Section list item of the submit-order screen: a header row per order, an item row per product.
 */
public class SubmitOrderBean extends JSectionEntity {

    /**
     * Set only by the two-argument constructor; the item constructor leaves it false, so every
     * item row reports itself as not a header.
     */
    private boolean isHeader;
    private CreateOrderBean.DataBean.OrderVoListBean orderVoListBean;
    private OrderItemsBean orderItems;

    /**
     * Passing false here gives a row that is neither a header nor an item, so getOrderItems()
     * returns null for it.
     */
    public SubmitOrderBean(boolean isHeader, CreateOrderBean.DataBean.OrderVoListBean orderVoListBean) {
        this.isHeader = isHeader;
        this.orderVoListBean = orderVoListBean;
    }

    /**
     * Item row: orderVoListBean stays null and isHeader() returns false.
     */
    public SubmitOrderBean(OrderItemsBean orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public OrderItemsBean getOrderItems() {
        return orderItems;
    }

    /**
     * Each setter stores its value as given, with no checks; numeric fields read 0 and String
     * fields null until set.
     */
    public static class OrderItemsBean {

        private long orderItemId;
        private int prodCount;
        private long prodId;
        private String prodName;
        private String prodPic;
        private double prodPrice;
        private String properties;
        private long skuId;
        private String skuName;
        /**
         * Set on its own; the class does not compute it from prodPrice and prodCount.
         */
        private double subtotal;
        private String orderId;
        private String orderNumber;
        /**
         * The buyer's remark for this item.
         */
        private String remake;

        public long getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(long orderItemId) {
            this.orderItemId = orderItemId;
        }

        public int getProdCount() {
            return prodCount;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public void setProdId(long prodId) {
            this.prodId = prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getProdPic() {
            return prodPic;
        }

        public void setProdPic(String prodPic) {
            this.prodPic = prodPic;
        }

        public double getProdPrice() {
            return prodPrice;
        }

        public void setProdPrice(double prodPrice) {
            this.prodPrice = prodPrice;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }
}
