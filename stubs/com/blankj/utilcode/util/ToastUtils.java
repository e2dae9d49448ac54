package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the utility library's toast.
 */
public class ToastUtils {

    /** A short toast. */
    public static void r(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
