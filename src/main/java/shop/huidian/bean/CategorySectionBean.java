/*
 * Adapts subcategory data for a sectioned list of BaseRecyclerViewAdapterHelper: each object is
 * either a header or an item, chosen by which constructor built it, and isHeader reports that
 * choice to the adapter. A header carries only title; an item carries only categoryCionVosBean,
 * and the other field stays null.
 */
package shop.huidian.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Section list item of the subcategory grid: a header row carries title, an item row carries
 * categoryCionVosBean.
 */
public class CategorySectionBean extends JSectionEntity {

    private boolean isHeader;
    private String title;
    private CategoryCionVosBean categoryCionVosBean;

    /**
     * Passing false here gives a row whose isHeader is false yet whose getCategoryCionVosBean
     * returns null.
     */
    public CategorySectionBean(boolean isHeader, String title) {
        this.isHeader = isHeader;
        this.title = title;
    }

    /**
     * isHeader keeps its default false, so every object built here is an item row.
     */
    public CategorySectionBean(CategoryCionVosBean categoryCionVosBean) {
        this.categoryCionVosBean = categoryCionVosBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getTitle() {
        return title;
    }

    public CategoryCionVosBean getCategoryCionVosBean() {
        return categoryCionVosBean;
    }

    /**
     * Same fields as CategoryTypeBean's CategoryCionVosBean, but with setters, so a row can be
     * filled by hand.
     */
    public static class CategoryCionVosBean {

        private int categoryId;
        private String icon;
        private String iconName;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }
    }
}
