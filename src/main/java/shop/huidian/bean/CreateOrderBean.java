/*
 * Describes a pending order returned when orders are created: one receiver and address, an
 * optional coupon, the user's balance and total, and one OrderVoListBean per order with its line
 * items. Serializing DataBean writes its whole reachable tree, so every nested class implements
 * Serializable too; one member without it would throw NotSerializableException. orderTotal is the
 * only field with a setter, so it is the one value that can change after reading.
 */
package shop.huidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of addOrder: the pending order shown by SubmitOrderActivity. DataBean travels as a
 * Serializable extra.
 */
public class CreateOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String receiver;
        private String mobile;
        private String addr;
        /**
         * Null when no coupon applies.
         */
        private CouponVoBean couponVo;
        /**
         * balance and orderTotal are doubles; if a caller subtracts a 10.0 coupon from 19.9, the
         * result is 9.899999999999999, so values need rounding before they are shown.
         */
        private double balance;
        private double orderTotal;
        /**
         * Same name and type, long, as the addrOrderId that PayOrderBean sends.
         */
        private long addrOrderId;
        private List<OrderVoListBean> orderVoList;

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddr() {
            return addr;
        }

        public CouponVoBean getCouponVo() {
            return couponVo;
        }

        public double getBalance() {
            return balance;
        }

        public double getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(double orderTotal) {
            this.orderTotal = orderTotal;
        }

        public long getAddrOrderId() {
            return addrOrderId;
        }

        public List<OrderVoListBean> getOrderVoList() {
            return orderVoList;
        }

        public static class CouponVoBean implements Serializable {

            private double faceValue;

            public double getFaceValue() {
                return faceValue;
            }
        }

        public static class OrderVoListBean implements Serializable {

            /**
             * Numeric text; it is parsed with Long.parseLong when the order is paid.
             */
            private String orderId;
            private String orderNumber;
            private List<OrderItemsBean> orderItems;

            /**
             * Returned as text; a null or non-numeric value makes Long.parseLong throw
             * NumberFormatException.
             */
            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            /**
             * One product line of an order; subtotal is taken as sent rather than computed from
             * prodPrice and prodCount.
             */
            public static class OrderItemsBean implements Serializable {

                private long orderItemId;
                private int prodCount;
                private long prodId;
                private String prodName;
                private String prodPic;
                private double prodPrice;
                private String properties;
                private long skuId;
                private String skuName;
                private double subtotal;

                public long getOrderItemId() {
                    return orderItemId;
                }

                public int getProdCount() {
                    return prodCount;
                }

                public long getProdId() {
                    return prodId;
                }

                public String getProdName() {
                    return prodName;
                }

                public String getProdPic() {
                    return prodPic;
                }

                public double getProdPrice() {
                    return prodPrice;
                }

                public String getProperties() {
                    return properties;
                }

                public long getSkuId() {
                    return skuId;
                }

                public String getSkuName() {
                    return skuName;
                }

                public double getSubtotal() {
                    return subtotal;
                }
            }
        }
    }
}
