/*
 * Builds a Fresco controller for the image whose listener resizes the view once the final image is
 * set. The view keeps its current size until then.
 */
package shop.huidian.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads an image and, once it is known, sizes the view to the target width and the image's aspect
 * ratio.
 */
public class SetSimpleDraweeViewHeight {

    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imagePath, final int imageWidth) {
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Without image info, or with a zero width, no aspect ratio can be computed, so
                // the size is left as it is.
                if (imageInfo == null || imageInfo.getWidth() == 0) {
                    return;
                }
                ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
                lp.width = imageWidth;
                // Worked in float, then truncated: a width of 1080 for an 800 by 600 image gives
                // 1080 * 600 / 800 = 810.
                lp.height = (int) ((float) imageWidth * imageInfo.getHeight() / imageInfo.getWidth());
                // Setting the layout params again makes the view lay itself out at the new size.
                simpleDraweeView.setLayoutParams(lp);
            }
        };
        // The old controller is passed on so Fresco can reuse it rather than build from nothing.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }
}
