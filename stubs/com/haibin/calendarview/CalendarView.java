// Stand-in for com.haibin.calendarview's CalendarView: only bound from a layout, never called, so
// a plain container is enough.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
