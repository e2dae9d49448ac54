package com.zero.magicshow.b.a;

import android.graphics.Bitmap;

import com.zero.magicshow.core.widget.MagicCameraView2;

/**
 * Stand-in for the camera-filter library's camera engine. No device is driven: a photo is a solid
 * picture of the view's ratio (one colour for each camera) under the chosen filter's tint.
 */
public class a {

    public interface f_2 {
        void a();
    }

    private final MagicCameraView2 view;
    private boolean open = true;
    private boolean flash;

    public a(MagicCameraView2 view) {
        this.view = view;
    }

    /** Focuses at (x, y); the callback is told once focus is done. */
    public void j(float x, float y, f_2 callback) {
        view.postDelayed(callback::a, 300);
    }

    /** Takes a photo and hands it to the view's take-photo listener. */
    public void x() {
        if (!open) {
            return;
        }
        int width = 720;
        Bitmap photo = Bitmap.createBitmap(width, Math.round(width * view.getRatio()), Bitmap.Config.ARGB_8888);
        photo.eraseColor(view.isFront() ? 0xFF8D6E63 : 0xFF607D8B);
        new android.graphics.Canvas(photo).drawColor(view.getFilter().tint);
        view.getTakePhotoListener().a(photo);
    }

    /** Turns the flash on or off; returns its new state. */
    public boolean w(boolean on) {
        flash = open && on;
        return flash;
    }

    /** Stops the preview. */
    public void s() {
        open = false;
    }

    /** Releases the camera. */
    public void t() {
        open = false;
        flash = false;
    }
}
