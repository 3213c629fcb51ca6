/*
 * Holds one order's detail: money fields, receiver and address, status and remark, plus the
 * product lines. DataBean and OrderItemsBean implement Serializable so the object can be
 * serialized together with its items; any new nested type must keep doing so. reduceType and
 * orderStatus are codes whose meanings the field comments give.
 */
package shop.huidian.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * orderId is a long here but an int in OrderListBean's RecordsBean, so only this class
         * holds ids above 2147483647.
         */
        private long orderId;
        private String orderNumber;
        /**
         * createTime and payTime are kept as text; nothing here parses them.
         */
        private String createTime;
        private String payTime;
        private double total;
        /**
         * total, reduceAmount and actualTotal are each read as sent; the class does not derive one
         * from the others.
         */
        private double actualTotal;
        /**
         * -1 no discount, 0 coupon, 1 voucher.
         */
        private int reduceType;
        private double reduceAmount;
        private String receiver;
        private String mobile;
        private String addr;
        private long addrOrderId;
        /**
         * 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 done, 6 closed.
         */
        private int orderStatus;
        private String remarks;
        private List<OrderItemsBean> orderItems;

        public long getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public double getTotal() {
            return total;
        }

        public double getActualTotal() {
            return actualTotal;
        }

        public int getReduceType() {
            return reduceType;
        }

        public double getReduceAmount() {
            return reduceAmount;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddr() {
            return addr;
        }

        public long getAddrOrderId() {
            return addrOrderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        /**
         * Same fields as OrderListBean's OrderItemsBean, but Serializable, which that one is not.
         */
        public static class OrderItemsBean implements Serializable {

            /**
             * prodId is an int here, while CreateOrderBean's order items use long.
             */
            private int prodId;
            private String prodPic;
            private String prodName;
            private String skuName;
            private double prodPrice;
            private int prodCount;

            public int getProdId() {
                return prodId;
            }

            public String getProdPic() {
                return prodPic;
            }

            public String getProdName() {
                return prodName;
            }

            public String getSkuName() {
                return skuName;
            }

            public double getProdPrice() {
                return prodPrice;
            }

            public int getProdCount() {
                return prodCount;
            }
        }
    }
}
