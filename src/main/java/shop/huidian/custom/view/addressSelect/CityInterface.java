package shop.huidian.custom.view.addressSelect;

/**
 * One entry of the region picker: the name shown and the id that the next level is requested by.
 */
public interface CityInterface {
    String getCityName();

    long getCityId();
}
