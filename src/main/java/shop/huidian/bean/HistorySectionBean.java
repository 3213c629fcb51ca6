/*
 * One row of a sectioned history list built on the BaseRecyclerViewAdapterHelper section support.
 * A header row carries a date label and timestamp taken from a HistoryBean.DataBean. An item row
 * wraps one HistoryVosBean. The adapter calls isHeader to choose between the two kinds, so which
 * fields hold data depends on the constructor used.
 */
package shop.huidian.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class HistorySectionBean extends JSectionEntity {
    /**
     * Own section flag; isHeader below returns this field, which decides the row type.
     */
    private boolean isHeader;

    private String dateTime;
    private long unixTimestamp;
    private HistoryVosBean historyVosBean;


    @Override
    public String toString() {
        // Prints historyVosBean through its own toString, or 'null' on header rows.
        return "HistorySectionBean{" +
                "isHeader=" + isHeader +
                ", dateTime='" + dateTime + '\'' +
                ", unixTimestamp=" + unixTimestamp +
                ", historyVosBean=" + historyVosBean +
                '}';
    }

    /**
     * Header constructor: dataBean must not be null, and historyVosBean stays null. Passing false
     * here gives a non-header row that has no item data.
     */
    public HistorySectionBean(boolean isHeader, HistoryBean.DataBean dataBean) {
        this.isHeader = isHeader;
        this.dateTime = dataBean.getDateTime();
        this.unixTimestamp = dataBean.getUnixTimestamp();
    }

    /**
     * Item constructor: isHeader stays false, dateTime stays null and unixTimestamp stays 0.
     */
    public HistorySectionBean(HistoryVosBean historyVosBean) {
        this.historyVosBean = historyVosBean;
    }

    /**
     * Overrides JSectionEntity's check, so the flag set by the constructor or by setHeader decides
     * the row type.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public HistoryVosBean getHistoryVosBean() {
        return historyVosBean;
    }

    public void setHistoryVosBean(HistoryVosBean historyVosBean) {
        this.historyVosBean = historyVosBean;
    }


    /**
     * Data for one item row; id and categoryId are ints and price is a double.
     */
    public static class HistoryVosBean {
        private String pic;
        private int id;
        private double price;
        private int categoryId;
        private int status;
        /**
         * Per-item timestamp, separate from the header row's own unixTimestamp.
         */
        private long unixTimestamp;

        @Override
        public String toString() {
            return "HistoryVosBean{" +
                    "pic='" + pic + '\'' +
                    ", id=" + id +
                    ", price=" + price +
                    ", categoryId=" + categoryId +
                    ", status=" + status +
                    ", unixTimestamp=" + unixTimestamp +
                    '}';
        }

        public long getUnixTimestamp() {
            return unixTimestamp;
        }

        public void setUnixTimestamp(long unixTimestamp) {
            this.unixTimestamp = unixTimestamp;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
