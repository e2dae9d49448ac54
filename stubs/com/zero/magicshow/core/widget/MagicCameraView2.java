package com.zero.magicshow.core.widget;

import android.content.Context;
import android.view.SurfaceView;

import com.zero.magicshow.a.a.c_2;
import com.zero.magicshow.b.a.a;
import com.zero.magicshow.b.b.c.b_2;

/**
 * Stand-in for the camera-filter library's camera view: holds the ratio, the filter and the
 * camera in use, and hands them to its engine.
 */
public class MagicCameraView2 extends SurfaceView {
    private final a engine = new a(this);
    private c_2 takePhotoListener;
    private b_2 filter = com.zero.magicshow.a.b.a.a[0];
    private float ratio = 16 / 9F;
    private boolean front;

    public MagicCameraView2(Context context) {
        super(context);
    }

    public void setTakePhotoListener(c_2 listener) {
        takePhotoListener = listener;
    }

    public c_2 getTakePhotoListener() {
        return takePhotoListener;
    }

    public a getCameraEngine2() {
        return engine;
    }

    public void setFilter(b_2 filter) {
        this.filter = filter;
    }

    public b_2 getFilter() {
        return filter;
    }

    /** Height to width of the picture. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    /** Switches between the back and the front camera. */
    public void p() {
        front = !front;
    }

    public boolean isFront() {
        return front;
    }
}
