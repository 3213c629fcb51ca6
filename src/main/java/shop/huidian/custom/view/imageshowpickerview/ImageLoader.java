package shop.huidian.custom.view.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the pictures of an ImageShowPickerView: from a path or address, or from a resource.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, String path, ImageView imageView);

    public abstract void displayImage(Context context, Integer resId, ImageView imageView);
}
