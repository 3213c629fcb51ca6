/*
 * Holds the coupon answer split into two lists, notusedList and expiredList, whose entries share
 * one set of fields through inheritance.
 */
package shop.huidian.bean;

import java.util.List;

public class CouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NotusedListBean> notusedList;
        /**
         * A list whose key is missing from the answer stays null, so each is checked before
         * iterating.
         */
        private List<ExpiredListBean> expiredList;

        public List<NotusedListBean> getNotusedList() {
            return notusedList;
        }

        public List<ExpiredListBean> getExpiredList() {
            return expiredList;
        }

        public static class NotusedListBean {

            private double faceValue;
            private String name;
            /**
             * endTime stays text as sent; nothing here parses it into a date.
             */
            private String endTime;
            /**
             * 0 register gift, 1 shopping gift, 2 store-wide.
             */
            private int type;

            public double getFaceValue() {
                return faceValue;
            }

            public String getName() {
                return name;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * An expired coupon carries the same fields as an unused one.
         */
        public static class ExpiredListBean extends NotusedListBean {
        }
    }
}
