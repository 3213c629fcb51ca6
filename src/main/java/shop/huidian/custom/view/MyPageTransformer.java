package shop.huidian.custom.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the height of the side pages of a ViewPager: the centred page keeps its full height,
 * and a page one width away is scaled to the minimum height scale.
 */
public class MyPageTransformer implements ViewPager.PageTransformer {
    private ViewPager viewPager;
    private float minHeightScale = 0.85f;

    public MyPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public MyPageTransformer setMinHeightScale(float minHeightScale) {
        this.minHeightScale = minHeightScale;
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        // The pager's own position ignores its left padding, so a centred page between padded
        // edges is measured again from the padded left edge.
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) {
            position = (float) (page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / clientWidth;
        }
        float scale = Math.max(minHeightScale, 1 - Math.abs(position) * (1 - minHeightScale));
        page.setScaleY(scale);
    }
}
