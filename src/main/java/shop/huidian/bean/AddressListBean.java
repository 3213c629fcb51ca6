/*
 * Holds the answer of the address list call as a list of addresses. Each address has the receiver
 * and mobile, the province, city and area as both names and ids, the detail line, the default flag
 * and the out-of-area flag, and only getters exist.
 */
package shop.huidian.bean;

import java.util.List;

public class AddressListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String receiver;
        private String mobile;
        /**
         * Each region name goes with its id below, for example province with provinceId.
         */
        private String province;
        private String city;
        private String area;
        private long provinceId;
        private long cityId;
        private long areaId;
        private String addr;
        /**
         * 1 for the default address, 0 otherwise.
         */
        private int commonAddr;
        /**
         * True when the address lies outside the delivery area.
         */
        private boolean isNoArea;

        public long getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public long getCityId() {
            return cityId;
        }

        public long getAreaId() {
            return areaId;
        }

        public String getAddr() {
            return addr;
        }

        public int getCommonAddr() {
            return commonAddr;
        }

        /**
         * Getter for isNoArea; the doubled prefix follows the field name.
         */
        public boolean isIsNoArea() {
            return isNoArea;
        }
    }
}
