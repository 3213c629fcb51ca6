/*
 * Holds the banner list answer, in which each entry has an image URL and a toType number.
 */
package shop.huidian.bean;

import java.util.List;

public class BannerJsonData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int toType;
        private String imgUrl;

        public int getToType() {
            return toType;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
