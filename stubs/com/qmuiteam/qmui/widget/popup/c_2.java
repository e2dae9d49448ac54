package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

/**
 * Stand-in for the UI library's popup factory.
 */
public class c_2 {

    /** A quick action whose items are w by h pixels. */
    public static QMUIQuickAction a(Context context, int w, int h) {
        return new QMUIQuickAction(context, w, h);
    }
}
