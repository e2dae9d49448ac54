package com.zero.magicshow.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera-filter library's take-photo listener.
 */
public interface c_2 {
    void a(Bitmap bitmap);
}
