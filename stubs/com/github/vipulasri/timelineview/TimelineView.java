// Stand-in for the TimelineView library (com.github.vipulasri:timelineview, not served): a marker
// dot on a vertical line. Field j draws the line above the marker, k the line below; b() applies them.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public boolean j = true;
    public boolean k = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void b() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (j) canvas.drawLine(x, 0, x, y - radius, paint);
        if (k) canvas.drawLine(x, y + radius, x, getHeight(), paint);
        canvas.drawCircle(x, y, radius, paint);
    }
}
