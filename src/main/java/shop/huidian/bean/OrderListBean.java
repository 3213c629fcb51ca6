/*
 * Holds one page of the order list: data.records is a list of RecordsBean, each an order with
 * totals, status, address and its product lines in OrderItemsBean. Unlike OrderDetailBean, these
 * types do not implement Serializable, so a record cannot be written as a Serializable extra as it
 * stands.
 */
package shop.huidian.bean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * int orderId, narrower than OrderDetailBean's long; it widens to long implicitly
             * where a long is expected.
             */
            private int orderId;
            private String orderNumber;
            /**
             * productNums is taken as sent, not counted from orderItems.
             */
            private int productNums;
            private double total;
            private double actualTotal;
            /**
             * 1 to pay, 2 to ship, 3 to receive, 4 received, 5 done, 6 void.
             */
            private int orderStatus;
            private String addr;
            /**
             * addrOrderId is long, the same type PayOrderBean.setAddrOrderId takes, so it passes
             * without conversion.
             */
            private long addrOrderId;
            private String remarks;
            private List<OrderItemsBean> orderItems;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public int getProductNums() {
                return productNums;
            }

            public double getTotal() {
                return total;
            }

            public double getActualTotal() {
                return actualTotal;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getAddr() {
                return addr;
            }

            public long getAddrOrderId() {
                return addrOrderId;
            }

            public String getRemarks() {
                return remarks;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            /**
             * Not Serializable, unlike OrderDetailBean's OrderItemsBean with the same fields.
             */
            public static class OrderItemsBean {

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
}
