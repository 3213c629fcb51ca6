/*
 * Holds the tracking answer: DataBeanX names the courier and tracking number and lists the trace
 * steps, each a time text and what happened then.
 */
package shop.huidian.bean;

import java.util.List;

public class LogisticsInfoBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Courier name.
         */
        private String dvyName;
        /**
         * Tracking number.
         */
        private String nu;
        /**
         * The inner list is also called data, so the answer nests data inside data; DataBeanX and
         * DataBean keep the two levels apart.
         */
        private List<DataBean> data;

        public String getDvyName() {
            return dvyName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * time stays text as sent, and the steps keep the answer's order; nothing here sorts
             * them.
             */
            private String time;
            /**
             * What happened at that time.
             */
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
