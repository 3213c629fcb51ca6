package shop.huidian.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots: one per page, the selected page's dot in red, the others in grey.
 */
public class SplashIndicator extends View {
    private int indicatorsSize;
    private int selectIndex;
    private final int dotRadius;
    private final int dotSpace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = (int) (4 * density);
        dotSpace = (int) (8 * density);
    }

    /**
     * Sets the number of dots (the page count).
     */
    public void setIndicatorsSize(int indicatorsSize) {
        this.indicatorsSize = indicatorsSize;
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot of the given page as selected.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = indicatorsSize * dotRadius * 2 + Math.max(indicatorsSize - 1, 0) * dotSpace
                + getPaddingLeft() + getPaddingRight();
        int height = dotRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dots are centred in the view, whatever size the layout gives it.
        int rowWidth = indicatorsSize * dotRadius * 2 + Math.max(indicatorsSize - 1, 0) * dotSpace;
        float x = (getWidth() - rowWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorsSize; i++) {
            paint.setColor(i == selectIndex ? 0xFFFF1A4A : 0xFFCCCCCC);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += dotRadius * 2 + dotSpace;
        }
    }
}
