/*
 * Plain holder for one product entry, with a getter and setter for each field and a toString that
 * prints all eight fields.
 */
package shop.huidian.bean;

public class GoodsItem {

    /**
     * Product id, held as a long, unlike the int id in HistorySectionBean.HistoryVosBean.
     */
    private long id;
    /**
     * Picture address kept as a plain string; nothing here checks its form.
     */
    private String pic;
    private String prodName;
    private String brief;
    private long generalize;
    /**
     * The three amounts are plain doubles with no currency or scale attached.
     */
    private double shareAmount;
    private double price;
    private double cashbackAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getGeneralize() {
        return generalize;
    }

    public void setGeneralize(long generalize) {
        this.generalize = generalize;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers printed bare, for example GoodsItem{id=5, pic='a.jpg',
        // ..., price=9.9, ...}; a null string prints as 'null'.
        return "GoodsItem{" +
                "id=" + id +
                ", pic='" + pic + '\'' +
                ", prodName='" + prodName + '\'' +
                ", brief='" + brief + '\'' +
                ", generalize=" + generalize +
                ", shareAmount=" + shareAmount +
                ", price=" + price +
                ", cashbackAmount=" + cashbackAmount +
                '}';
    }
}
