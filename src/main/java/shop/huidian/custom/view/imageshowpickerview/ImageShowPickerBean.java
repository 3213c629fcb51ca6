package shop.huidian.custom.view.imageshowpickerview;

/**
 * One picture of an ImageShowPickerView: the path or address it is shown from, and the resource of
 * its delete icon (0 for the view's own).
 */
public abstract class ImageShowPickerBean {
    public abstract String setImageShowPickerUrl();

    public abstract int setImageShowPickerDelRes();
}
