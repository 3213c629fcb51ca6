/*
 * Starts an endless scale pulse on a view, shaped by BreatheInterpolator.
 */
package shop.huidian.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import shop.huidian.custom.interpolator.BreatheInterpolator;

public class AnimationUtils {

    /**
     * Endless breathing: the view grows to 110% and shrinks back every 3 s.
     */
    public static void startScaleBreathAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f));
        // The values only run from 1 to 1.1; any return to 1 within a cycle comes from this
        // interpolator's curve.
        animator.setInterpolator(new BreatheInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
