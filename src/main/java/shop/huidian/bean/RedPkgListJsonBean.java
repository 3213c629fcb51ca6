/*
 * Holds a list of named entries, each with an open flag, wrapped in data and read through getters
 * only.
 */
package shop.huidian.bean;

import java.util.List;

public class RedPkgListJsonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until set, so getList() may return null.
         */
        private List<RedPkgBean> list;

        public List<RedPkgBean> getList() {
            return list;
        }

        public static class RedPkgBean {

            /**
             * True once the task is done.
             */
            private boolean open;
            private String name;

            /**
             * An entry whose flag was never set reads false, the boolean default.
             */
            public boolean isOpen() {
                return open;
            }

            public String getName() {
                return name;
            }
        }
    }
}
