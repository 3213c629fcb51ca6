/*
 * Holds the top-level category menu: data is a list of entries, each with an id, a name and a
 * local select flag that marks one entry as picked.
 */
package shop.huidian.bean;

import java.util.List;

public class CategoryMenuBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String categoryName;
        /**
         * Local only: the menu entry shown as picked.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry; nothing here clears select on the other entries, so keeping one
         * picked is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
