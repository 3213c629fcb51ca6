/*
 * Maps animation progress to a single pulse. A sine rises from 0 to 1 while input is below one
 * third. A squared sine then falls back to 0 before input reaches 1.
 */
package shop.huidian.custom.interpolator;

import android.animation.TimeInterpolator;

public class BreatheInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float val1 = 1 - 0.6666666f;
        float val2 = 6;
        // Rising sine over the first third, squared falling sine over the rest
        if (6 * input >= 0 && 6 * input < (val1 * val2)) {
            float rise = val2 * 0.33333334f;
            return (float)(Math.sin(3.1416f / rise * (6 * input - rise / 2 - 0)) * 0.5 + 0.5);
        }

        if (6 * input >= (val1 * val2) && 6 * input < (val2)) {
            return (float)Math.pow(Math.sin(3.1416f / (0.6666666f * val2) * (6 * input - 2.6666667f * val2 / 2 - 0)) * 0.5 + 0.5, 2);
        }

        // Input below 0, or at or above 1, falls through to 0, so a final fraction of 1 ends at
        // rest.
        return 0;
    }

}
