package com.zero.magicshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the camera-filter library's countdown: shows the seconds left, one less each
 * second, and tells its listener when none are left.
 */
public class CountdownView extends TextView {

    public interface c_2 {
        void onFinish();
    }

    private c_2 listener;
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                setSecond(String.valueOf(remaining));
                postDelayed(this, 1000);
            } else {
                listener.onFinish();
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    public void setSecond(String second) {
        setText(second);
    }

    /** Counts down from seconds. */
    public void l(int seconds) {
        removeCallbacks(tick);
        remaining = seconds;
        setSecond(String.valueOf(seconds));
        postDelayed(tick, 1000);
    }
}
