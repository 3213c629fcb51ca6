package shop.huidian.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that moves on by one row every three seconds while it is attached, and goes back
 * to the first row after the last. Rows come from the adapter given to setAdapter (FlipperAdapter).
 */
public class ViewsFlipper extends RecyclerView {
    private static final long FLIP_INTERVAL = 3000;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            View first = getChildAt(0);
            if (first != null) {
                if (canScrollVertically(1)) {
                    // Scrolling by the first row's bottom brings the next row to the top.
                    smoothScrollBy(0, first.getBottom());
                } else {
                    scrollToPosition(0);
                }
            }
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public ViewsFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(flipRunnable, FLIP_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }
}
