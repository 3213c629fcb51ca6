package shop.huidian.bean;

import shop.huidian.custom.view.addressSelect.CityInterface;

/**
 * One region (province, city or area) of the bare array answered by the region list call.
 */
public class AreaBean implements CityInterface {

    private long id;
    private String cityName;
    /**
     * Region code; the next level is requested with it as pid.
     */
    private long cityId;

    public AreaBean() {
    }

    /**
     * A region already held by an address: its id and name.
     */
    public AreaBean(long id, String cityName) {
        this.id = id;
        this.cityName = cityName;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public long getCityId() {
        return cityId;
    }
}
