/*
 * Holds a paged list of records: data wraps the page count and a record list, and each record has
 * a picture, nickname, creation time, remarks and amount. Every record field is a String and has
 * only a getter.
 */
package shop.huidian.bean;

import java.util.List;

public class RecordedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when no value was set.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String pic;
            private String nickname;
            /**
             * Kept as text; this class parses no dates.
             */
            private String createTime;
            private String remarks;
            /**
             * Text, since it is set straight on a TextView.
             */
            private String amount;

            public String getPic() {
                return pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
