/*
 * Holds a list of records, each with a picture, a nickname and a name, wrapped in data and read
 * through getters only.
 */
package shop.huidian.bean;

import java.util.List;

/**
 * Answer of the completed one-buy activities call.
 */
public class WinRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until set; getRecords() returns it without a copy.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String pic;
            private String nickName;
            private String name;

            public String getPic() {
                return pic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }
        }
    }
}
