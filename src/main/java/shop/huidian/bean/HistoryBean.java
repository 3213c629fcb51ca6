/*
 * Holds browse history as a list of days, each DataBean carrying its date as text and as a
 * timestamp, plus the products seen that day.
 */
package shop.huidian.bean;

import java.util.List;

/**
 * Browse history grouped by day.
 */
public class HistoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dateTime;
        /**
         * dateTime and unixTimestamp are read separately; nothing here checks that they name the
         * same day.
         */
        private long unixTimestamp;
        private List<HistoryVosBean> historyVos;

        public String getDateTime() {
            return dateTime;
        }

        public long getUnixTimestamp() {
            return unixTimestamp;
        }

        public List<HistoryVosBean> getHistoryVos() {
            return historyVos;
        }

        public static class HistoryVosBean {

            /**
             * id is an int here, while cart and SKU ids are long.
             */
            private int id;
            private int categoryId;
            private String pic;
            private double price;
            private int status;

            public int getId() {
                return id;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getPic() {
                return pic;
            }

            public double getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
