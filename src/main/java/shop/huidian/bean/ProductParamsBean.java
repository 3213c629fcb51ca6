/*
 * Holds a product's parameters as a list of DataBean pairs, each a code name and a code value read
 * through getters only.
 */
package shop.huidian.bean;

import java.util.List;

public class ProductParamsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }
    }
}
