package shop.huidian.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shop.huidian.HuidianApp;

/**
 * Shrinks a picture for upload: at most 1280 px on the long side, JPEG quality 80, written to the
 * cache folder.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    public static File compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // Not a picture that can be decoded: the file is used as it is.
            return new File(path);
        }
        File file = new File(HuidianApp.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return new File(path);
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
