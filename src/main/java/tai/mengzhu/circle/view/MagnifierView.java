/*
 * Shows the live preview of a Camera owned by the caller, following the surface lifecycle. The
 * surface is attached on creation, the preview starts on every surface change unless frozen, and
 * it stops on destruction; setFrozen only changes what the next surfaceChanged does.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview of the magnifier. While frozen, a new surface does not restart the preview.
 */
public class MagnifierView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Not opened or released here; the caller keeps ownership.
     */
    private final Camera camera;
    private boolean frozen;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure is only logged, and the view stays without a preview.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // While frozen a resize or recreation does not restart the preview, so the last frame
        // stays on screen.
        if (!frozen) {
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview but does not release the camera.
        camera.stopPreview();
    }
}
