package shop.huidian.bean;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.custom.view.imageshowpickerview.ImageLoader;

public class Loader extends ImageLoader {
    /**
     * imageView must be a SimpleDraweeView or the cast throws; path is appended to a fixed base
     * address with no separator added.
     */
    @Override
    public void displayImage(Context context, String path,
                             ImageView imageView) {

        ((SimpleDraweeView) imageView).setImageURI("https://files.example/file" + path);

    }

    @Override
    public void displayImage(Context context, Integer resId,
                             ImageView imageView) {
        // A null resId throws when it is unboxed here.
        imageView.setImageResource(resId);
    }
}
