/*
 * One product entry of the one-buy list, holding its normal price next to its activity price; it
 * has no setters, so its values come only from the answer.
 */
package shop.huidian.bean;

/**
 * One one-buy activity product of the home carousel.
 */
public class OnebuyGoodsItem {

    private String pic;
    private String name;
    private double price;
    private double activityPrice;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getActivityPrice() {
        return activityPrice;
    }
}
