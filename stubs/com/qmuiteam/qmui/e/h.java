package com.qmuiteam.qmui.e;

import android.content.Context;

/**
 * Stand-in for the UI library's skin manager. The stand-in widgets have one look, so it carries
 * nothing.
 */
public class h {
    private static final h DEFAULT = new h();

    public static h h(Context context) {
        return DEFAULT;
    }
}
