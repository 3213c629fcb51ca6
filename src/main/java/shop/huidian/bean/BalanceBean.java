/*
 * Holds a page of account flow records under data. Each record carries a picture and nickname, a
 * creation time, remarks, the kind of flow and the amount, and only getters exist.
 */
package shop.huidian.bean;

import java.util.List;

public class BalanceBean extends BaseBean {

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

            private String pic;
            private String nickname;
            /**
             * The creation time is kept as text, not parsed.
             */
            private String createTime;
            private String remarks;
            /**
             * 0 to 9, the kind of account flow.
             */
            private int channelType;
            private double amount;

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

            public int getChannelType() {
                return channelType;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
