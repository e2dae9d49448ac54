/*
 * Shows a live camera preview as a magnifier, with a torch toggle, stepwise zoom, a freeze button
 * and two rotate buttons. initView wires the buttons and opens the camera through openCamera,
 * which builds a MagnifierView for the opened Camera and caches its Parameters and maximum zoom.
 * The button handlers then change those shared parameters and push them back with setParameters.
 * The frozen flag is shared by the controls: while it is set, torch, zoom and both rotations do
 * nothing until freeze is pressed again. onPause releases the camera and onResume reopens it, and
 * views found by id are reused through findCachedView.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import b.c.a.h0;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.view.MagnifierView;

public final class MagnifierActivity extends AdActivity implements View.OnTouchListener {
    /**
     * Created on first use and filled by findCachedView, mapping each view id to the view found
     * for it.
     */
    private HashMap<Integer, View> viewCache;
    private Camera camera;
    /**
     * Read once per opened camera; flash, zoom and rotation edits build up in this one object, and
     * each setParameters call applies all of them together.
     */
    private Camera.Parameters cameraParameters;
    /**
     * Milliseconds of the last ACTION_DOWN on a rotate button; onTouch measures against it to tell
     * a tap from a hold.
     */
    private long lastTouchTime;

    // 分别为 0, 90, 180, 270;
    private int orientation = 90;

    // 0.0 到 360.0，每次 5 度
    private float rotation;

    /**
     * Replaced on each successful openCamera, and onResume treats a non-null value as proof that a
     * camera had been opened before.
     */
    private MagnifierView magnifierView;

    /**
     * Zoom index kept between 0 and maxZoom by setZoomLevel, and reset to 0 whenever a camera
     * opens.
     */
    private int zoom;
    private int maxZoom;
    /**
     * True while the freeze button has stopped the preview; torch, zoom and rotation check it and
     * do nothing while it is set.
     */
    private boolean frozen;

    @Override
    protected int getLayoutId() {
        return com.beyiognfong.you.R.layout.activity_magnifier;
    }

    @Override
    protected void initView() {
        showBannerAd((FrameLayout) findCachedView(R.id.banner_container), findViewById(com.beyiognfong.you.R.id.bannerView2));
        findCachedView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        findCachedView(R.id.iv_magnifier2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                toggleFlash();
            }
        });
        findCachedView(R.id.iv_zoom_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Zoom out only above 0. setZoomLevel clamps as well, so this check just avoids
                // writing the parameters again at the lower bound.
                if (zoom > 0) {
                    setZoomLevel(false);
                }
            }
        });
        findCachedView(R.id.iv_zoom_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Zoom in only below maxZoom; at the top the press does nothing.
                if (zoom < maxZoom) {
                    setZoomLevel(true);
                }
            }
        });
        findCachedView(R.id.iv_freeze).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each press flips between stopping and restarting the preview, swaps the button
                // background to match, and passes the new state to the MagnifierView.
                if (frozen) {
                    if (camera != null) {
                        camera.startPreview();
                    }
                    findCachedView(R.id.iv_freeze).setBackgroundResource(com.beyiognfong.you.R.mipmap.ic_magnifier3);
                    frozen = false;
                } else {
                    if (camera != null) {
                        camera.stopPreview();
                    }
                    findCachedView(R.id.iv_freeze).setBackgroundResource(com.beyiognfong.you.R.mipmap.ic_magnifier3_1);
                    frozen = true;
                }
                if (magnifierView != null) {
                    magnifierView.setFrozen(frozen);
                }
            }
        });
        // Both rotate buttons share onTouch, which tells them apart by comparing the touched view.
        findCachedView(R.id.iv_rotate_clockwise).setOnTouchListener(this);
        findCachedView(R.id.iv_rotate_anticlockwise).setOnTouchListener(this);
        ((QMUIAlphaImageButton) findCachedView(R.id.iv_magnifier2)).setImageLevel(2);
        // When h0.f returns true for the camera permission, the camera opens at once. Otherwise
        // the empty view is given a message and a button whose click requests the permission
        // through PermissionHelper.
        if (h0.f(this, Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            ((QMUIEmptyView) findCachedView(R.id.empty_view)).l(false, "未授予照相机权限，无法访问本地使用放大镜功能！", "", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Only onGranted acts here: it puts a loading message in the empty view and
                    // opens the camera. onDenied falls back to the callback's default handling.
                    PermissionHelper.request(activity, "放大镜功能", new PermissionHelper.Callback() {
                        @Override
                        public void onDenied() {
                            PermissionHelper.Callback.DefaultImpls.onDenied(this);
                        }

                        @Override
                        public void onGranted() {
                            ((QMUIEmptyView) MagnifierActivity.this.findCachedView(R.id.empty_view)).l(true, "正在加载...", null, null, null);
                            openCamera();
                        }
                    }, Manifest.permission.CAMERA);
                }
            });
        }
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    /**
     * Calls findViewById only the first time an id is asked for and stores the result. A null
     * result is stored too, but get then returns null again, so a missing id is searched on every
     * call. The map is never cleared, so a view later replaced in the layout would not be seen.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onPause() {
        // Releasing lets other apps use the camera while this screen is away. The preview goes
        // first, since its surface stops the camera as it is destroyed. onResume opens both again.
        super.onPause();
        if (camera != null) {
            ((FrameLayout) findCachedView(R.id.camera_container)).removeAllViews();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A preview that exists means a camera was open before onPause released it.
        if (camera == null && magnifierView != null) {
            openCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera only if onPause has not already done so; the field is cleared in
        // either case.
        if (camera != null) {
            camera.release();
        }

        this.camera = null;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // With no camera the touch is still consumed, so the rotate buttons stay inert.
        if (camera == null) {
            return true;
        }
        boolean clockwise = v == this.findCachedView(R.id.iv_rotate_clockwise);
        switch (event.getAction()) {
            // Pressed state is set by hand because returning true skips the button's own touch
            // handling.
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                this.lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // A press released within 500 ms counts as a tap and turns the display orientation
                // by 90 degrees. Example: down at 1000 ms and up at 1300 ms gives 300, which is
                // below 500.
                if (Calendar.getInstance().getTimeInMillis() - this.lastTouchTime < 500) {
                    rotateDisplay(clockwise);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Once a press has been held longer than 500 ms, every move event turns the
                // preview by 5 degrees, and the later release does not also call rotateDisplay. A
                // release at exactly 500 ms does neither.
                if (Calendar.getInstance().getTimeInMillis() - this.lastTouchTime > 500L) {
                    rotateView(clockwise);
                }
        }

        return true;
    }

    /**
     * 手电筒的开关
     */
    private void toggleFlash() {
        if (camera != null) {
            if (!frozen) {
                // The parameter changes and autoFocus run on a newly started non-daemon thread,
                // and the button image is updated back on the UI thread.
                ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The button's drawable level doubles as the torch state: level 1 means
                        // the torch is on, so this press turns it off, and any other level turns
                        // it on.
                        boolean flashOn = ((QMUIAlphaImageButton) MagnifierActivity.this.findCachedView(R.id.iv_magnifier2)).getDrawable().getLevel() == 1;
                        if (flashOn) {
                            if (cameraParameters != null) {
                                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            }
                            if (camera != null) {
                                camera.setParameters(cameraParameters);
                            }
                        } else {
                            if (cameraParameters != null) {
                                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            }
                            if (camera != null) {
                                camera.setParameters(cameraParameters);
                            }
                        }
                        if (camera != null) {
                            camera.autoFocus(null);
                        }

                        // The level is set to the opposite of the one read, so the next press
                        // reads the new state.
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (flashOn) {
                                    ((QMUIAlphaImageButton) findCachedView(R.id.iv_magnifier2)).setImageLevel(2);
                                } else {
                                    ((QMUIAlphaImageButton) findCachedView(R.id.iv_magnifier2)).setImageLevel(1);
                                }
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * 翻转屏
     */
    private void rotateDisplay(boolean clockwise) {
        if (camera != null) {
            if (!frozen) {
                // Orientation moves by 90 and wraps. Clockwise from 270 gives 360, which resets to
                // 0; anticlockwise from 0 gives -90, which resets to 270.
                if (clockwise) {
                    orientation += 90;
                    if (orientation > 270) {
                        orientation = 0;
                    }
                } else {
                    orientation -= 90;
                    if (orientation < 0) {
                        orientation = 270;
                    }
                }

                if (camera != null) {
                    // setDisplayOrientation turns the on-screen preview. setRotation only records
                    // the angle in the parameters and reaches the camera through the setParameters
                    // call below.
                    camera.setDisplayOrientation(orientation);
                }

                if (cameraParameters != null) {
                    cameraParameters.setRotation(orientation);
                }

                if (camera != null) {
                    camera.setParameters(cameraParameters);
                }
            }
        }
    }

    /**
     * 旋转预览画面
     */
    private void rotateView(boolean clockwise) {
        if (camera != null) {
            if (!frozen) {
                if (clockwise) {
                    // Clockwise from 355 gives 360, which is kept; the next step gives 365 and
                    // resets to 0. Anticlockwise from 0 gives -5, which resets to 360.
                    rotation += 5.0F;
                    if (rotation > 360.0F) {
                        rotation = 0.0F;
                    }
                } else {
                    rotation -= 5.0F;
                    if (rotation < 0.0F) {
                        rotation = 360.0F;
                    }
                }
                if (magnifierView != null) {
                    // Turns the preview view itself, independent of the camera's display
                    // orientation set by rotateDisplay.
                    magnifierView.setRotation(this.rotation);
                }
            }
        }
    }

    private Camera openCameraDevice() {
        Camera opened = null;

        try {
            // Any exception is printed and null is returned, and callers check camera for null
            // before using it.
            opened = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return opened;
    }

    private void openCamera() {
        ((QMUIEmptyView) this.findCachedView(R.id.empty_view)).b();
        // Whatever camera the field held is overwritten without a release, so a previous one must
        // be released first, as onWindowFocusChanged does.
        camera = this.openCameraDevice();
        if (camera != null) {
            // Each camera gets a new MagnifierView. It is given the current rotation, so a
            // reopened preview keeps the angle set earlier, and the old view is removed from the
            // container before the new one is added.
            magnifierView = new MagnifierView(this, camera);
            magnifierView.setRotation(rotation);
            ((FrameLayout) this.findCachedView(R.id.camera_container)).removeAllViews();
            ((FrameLayout) this.findCachedView(R.id.camera_container)).addView(this.magnifierView);
            this.cameraParameters = camera.getParameters();
            this.maxZoom = cameraParameters.getMaxZoom();
            // A newly opened camera is live and unzoomed with the torch off, so the state that
            // belonged to the camera it replaces starts over.
            zoom = 0;
            frozen = false;
            findCachedView(R.id.iv_freeze).setBackgroundResource(com.beyiognfong.you.R.mipmap.ic_magnifier3);
            ((QMUIAlphaImageButton) findCachedView(R.id.iv_magnifier2)).setImageLevel(2);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On gaining focus autoFocus is tried. If it throws, the camera is released, reopened once
        // and focused again, and a second failure is only printed.
        if (hasFocus) {
            try {
                if (camera != null) {
                    camera.autoFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();

                try {
                    if (camera != null) {
                        camera.release();
                    }

                    camera = null;
                    openCamera();
                    if (camera != null) {
                        camera.autoFocus(null);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * 调整焦距
     */
    private void setZoomLevel(boolean in) {
        if (camera != null) {
            if (!frozen) {
                if (in) {
                    // Each step is a tenth of maxZoom, at least 1, clamped to the range 0 to
                    // maxZoom. Example: with maxZoom 30 the step is 3, so zoom 28 goes to 31 and is
                    // clamped to 30.
                    zoom += Math.max(1, maxZoom / 10);
                    if (zoom > maxZoom) {
                        zoom = maxZoom;
                    }
                } else {
                    zoom -= Math.max(1, maxZoom / 10);
                    if (zoom < 0) {
                        zoom = 0;
                    }
                }

                // The zoom goes through the shared parameters, which also carry any flash and
                // rotation set earlier, and autoFocus then runs at the new zoom.
                if (cameraParameters != null) {
                    cameraParameters.setZoom(zoom);
                }

                if (camera != null) {
                    camera.setParameters(cameraParameters);
                }

                if (camera != null) {
                    camera.autoFocus(null);
                }
            }
        }
    }

}
