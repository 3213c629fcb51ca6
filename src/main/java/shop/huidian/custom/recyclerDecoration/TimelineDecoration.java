package shop.huidian.custom.recyclerDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a timeline down the left of a list: each row is moved right by the timeline width and gets
 * a dot in that strip, and a line joins the dots from the first row's dot to the last row's dot.
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {
    private int timelineWidth;
    private int dotTop;
    private Drawable dotDrawable;
    private int dotSize;
    private Paint linePaint;

    /**
     * @param timelineWidth width of the strip left of each row, in px
     * @param dotTop        distance from a row's top to its dot's top, in px
     * @param dotDrawable   the dot
     * @param dotSize       width and height of the dot, in px
     * @param lineWidth     width of the line, in px
     */
    public TimelineDecoration(int timelineWidth, int dotTop, Drawable dotDrawable, int dotSize, int lineWidth) {
        this.timelineWidth = timelineWidth;
        this.dotTop = dotTop;
        this.dotDrawable = dotDrawable;
        this.dotSize = dotSize;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(timelineWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        float centerX = parent.getPaddingLeft() + timelineWidth / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getTop() + dotTop;
            float centerY = top + dotSize / 2f;
            // The line starts at the first dot and ends at the last one.
            float lineTop = position == 0 ? centerY : child.getTop();
            float lineBottom = position == itemCount - 1 ? centerY : child.getBottom();
            c.drawLine(centerX, lineTop, centerX, lineBottom, linePaint);
            int left = (int) (centerX - dotSize / 2f);
            dotDrawable.setBounds(left, top, left + dotSize, top + dotSize);
            dotDrawable.draw(c);
        }
    }
}
