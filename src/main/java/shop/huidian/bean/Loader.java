package shop.huidian.bean;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.custom.view.imageshowpickerview.ImageLoader;

public class Loader extends ImageLoader {
    /**
     * imageView must be a SimpleDraweeView or the cast throws; path is a local file (a picked
     * photo) and is shown through a file address.
     */
    @Override
    public void displayImage(Context context, String path,
                             ImageView imageView) {

        ((SimpleDraweeView) imageView).setImageURI("file://" + path);

    }

    @Override
    public void displayImage(Context context, Integer resId,
                             ImageView imageView) {
        // A null resId throws when it is unboxed here.
        imageView.setImageResource(resId);
    }
}
