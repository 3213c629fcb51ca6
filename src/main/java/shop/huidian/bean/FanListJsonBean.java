/*
 * Holds one page of fans, each reduced to a picture path in FanBean; records is declared as an
 * ArrayList rather than a List.
 */
package shop.huidian.bean;

import java.util.ArrayList;

public class FanListJsonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<FanBean> records;

        public ArrayList<FanBean> getRecords() {
            return records;
        }

        public static class FanBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
