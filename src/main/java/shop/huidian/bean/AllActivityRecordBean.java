/*
 * Holds the answer of an activity record call as a list of entries, each with a picture, a
 * nickname and a name, and only getters exist.
 */
package shop.huidian.bean;

import java.util.List;

public class AllActivityRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
