/*
 * Builds the request body for paying: it is filled only through setters, with the address order
 * id, total, isConfirm, payType and one OrderListBean per order. The outer fields have no getters,
 * so their values are read back only when the object is serialized into JSON.
 */
package shop.huidian.bean;

import java.util.List;

/**
 * Sent as the JSON body of payOrder.
 */
public class PayOrderBean {

    private long addrOrderId;
    /**
     * orderTotal is a double; adding totals such as 0.1 and 0.2 gives 0.30000000000000004, and
     * that error would be carried into the body.
     */
    private double orderTotal;
    /**
     * 1 when an order is submitted, 0 when an unpaid order is paid again.
     */
    private int isConfirm;
    private int payType;
    private List<OrderListBean> orderList;

    public void setAddrOrderId(long addrOrderId) {
        this.addrOrderId = addrOrderId;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {

        /**
         * orderId is long; a String id needs Long.parseLong first, while an int id widens
         * implicitly when passed to setOrderId.
         */
        private long orderId;
        private String orderNumber;
        private double total;
        private String remarks;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
