package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the camera-filter library's focus mark: a square at the touched point, shown
 * (activated) while the camera focuses.
 */
public class FocusView extends View {
    private final Paint paint = new Paint();
    private float x;
    private float y;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.YELLOW);
    }

    /** Shows the mark at (x, y). */
    public void r(float x, float y) {
        this.x = x;
        this.y = y;
        setActivated(true);
        invalidate();
    }

    /** Focus is done: the mark goes. */
    public void o() {
        setActivated(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isActivated()) {
            canvas.drawRect(x - 60, y - 60, x + 60, y + 60, paint);
        }
    }
}
