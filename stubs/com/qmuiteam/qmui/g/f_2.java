package com.qmuiteam.qmui.g;

import android.content.Context;

/**
 * Stand-in for the UI library's display helper.
 */
public class f_2 {

    /** dp to px. */
    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
