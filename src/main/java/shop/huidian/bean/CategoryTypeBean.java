/*
 * Holds the subcategory answer: each DataBean is a titled group with its list of icons, the same
 * header-plus-items shape CategorySectionBean represents row by row.
 */
package shop.huidian.bean;

import java.util.List;

public class CategoryTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<CategoryCionVosBean> categoryCionVos;

        public String getTitle() {
            return title;
        }

        public List<CategoryCionVosBean> getCategoryCionVos() {
            return categoryCionVos;
        }

        /**
         * Has no setters, unlike CategorySectionBean.CategoryCionVosBean, so its values can only
         * come from the answer.
         */
        public static class CategoryCionVosBean {

            private int categoryId;
            private String icon;
            private String iconName;

            public int getCategoryId() {
                return categoryId;
            }

            public String getIcon() {
                return icon;
            }

            public String getIconName() {
                return iconName;
            }
        }
    }
}
