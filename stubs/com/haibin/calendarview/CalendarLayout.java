// Stand-in for com.haibin.calendarview's CalendarLayout: only bound from a layout, never called,
// so a plain container is enough.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
