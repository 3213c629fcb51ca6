/*
 * Holds a list of service entries, each a DataBean with a name and a remark, read through getters
 * only.
 */
package shop.huidian.bean;

import java.util.List;

public class ProductServeParamsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String remark;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
