/*
 * Holds the answer of an activity list call: a page of records plus the page count. Each record
 * describes one product in an activity, with its picture, name, activity count, two prices, a join
 * flag, the status that applies once joined, and the pictures of the people in its help list. Only
 * getters exist, so the values come from the answer and are not set in code.
 */
package shop.huidian.bean;

import java.util.List;

public class ActivityListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private long id;
            private String pic;
            private String name;
            private int activityNum;
            private double activityPrice;
            private double price;
            private boolean isJoin;
            /**
             * 0 in progress, 1 help complete, 2 ended; read only when isJoin is true.
             */
            private int status;
            private List<HelpListBean> helpList;

            public long getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public int getActivityNum() {
                return activityNum;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Getter for isJoin, which decides whether getStatus is read.
             */
            public boolean isIsJoin() {
                return isJoin;
            }

            public int getStatus() {
                return status;
            }

            public List<HelpListBean> getHelpList() {
                return helpList;
            }

            /**
             * Each helper is reduced to a picture.
             */
            public static class HelpListBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
