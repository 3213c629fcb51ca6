package shop.huidian.custom.view.addressSelect;

/**
 * Called when an entry of the selector's list is picked; selectItem is the level (0 province,
 * 1 city, 2 area) it was picked on.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface data, int selectItem);
}
