/*
 * Robolectric tests of MagnifierActivity against the shadow camera. A @Before sets a zoom limit of
 * 25, and each test reads the screen's effect back by opening the camera and reading its
 * parameters. The tests cover the permission gate, camera release and reopen across pause and
 * resume, and zoom in steps of 2 clamped to 0..25. They also cover clockwise and anticlockwise
 * rotation wrapping at 360, a held rotate button turning the preview view, the torch, and freeze,
 * during which zoom, torch and rotate input have no effect.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beyiognfong.you.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import tai.mengzhu.circle.activty.MagnifierActivity;
import tai.mengzhu.circle.view.MagnifierView;

@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {
    private MagnifierActivity screen;

    /** The device's camera zooms from 0 to 25. */
    @Before
    public void cameraWithZoom() {
        // The limit is set on parameters that camera() later reads through Camera.open, and
        // release leaves the camera for the screen to open.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("max-zoom", 25);
        camera.setParameters(parameters);
        camera.release();
    }

    private void open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        screen = Ui.open(MagnifierActivity.class, null);
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    private Camera.Parameters camera() {
        // Reads back what the screen set, such as zoom, rotation and flash mode.
        return Camera.open().getParameters();
    }

    private void touch(int id, int action) {
        // A one-pointer event at (1, 1) stamped with the current uptime, so the time between a
        // DOWN and a later MOVE follows real elapsed time.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void cameraOpensIntoThePreviewAndZoomsIn() {
        open(true);
        FrameLayout container = screen.findViewById(R.id.camera_container);
        assertTrue(container.getChildAt(0) instanceof MagnifierView);
        tap(R.id.iv_zoom_in, 1);
        // One zoom-in step adds 2: from 0 to 2.
        assertEquals(2, camera().getZoom());
    }

    @Test
    public void backgroundReleasesTheCameraAndResumeOpensItAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MagnifierActivity> controller = Robolectric.buildActivity(MagnifierActivity.class).setup();
        screen = controller.get();
        // The screen's camera field is private, so reflection reads it to compare the instance
        // before and after backgrounding.
        Field field = MagnifierActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera first = (Camera) field.get(screen);
        controller.pause().stop();
        // Stopping the screen must release the camera it held.
        assertTrue(shadowOf(first).isReleased());
        controller.restart().resume();
        Camera second = (Camera) field.get(screen);
        // Resuming opens a fresh camera, and a single child shows the preview was not added a
        // second time.
        assertFalse(shadowOf(second).isReleased());
        FrameLayout container = screen.findViewById(R.id.camera_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof MagnifierView);
    }

    @Test
    public void permissionClampingWrapAroundTorchAndFreeze() throws Exception {
        open(false);
        assertNotNull(Ui.find(screen.findViewById(R.id.empty_view), "未授予照相机权限，无法访问本地使用放大镜功能！"));
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.camera_container)).getChildCount());
        Ui.tap(screen, "去授权");
        // The tap only records a permission request; the grant and its result are delivered by
        // hand, after which the empty view hides and one preview is added.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.camera_container)).getChildCount());

        // Zoom out at 0 stays 0; 13 steps of 2 would reach 26 but stop at 25; one step down gives
        // 23.
        tap(R.id.iv_zoom_out, 1);
        assertEquals(0, camera().getZoom());
        tap(R.id.iv_zoom_in, 13);
        assertEquals(25, camera().getZoom());
        tap(R.id.iv_zoom_out, 1);
        assertEquals(23, camera().getZoom());

        // Each clockwise press (DOWN then UP) adds 90 to the rotation parameter: 180, 270, then
        // 360 wraps to 0.
        for (int expected : new int[]{180, 270, 0}) {
            touch(R.id.iv_rotate_clockwise, MotionEvent.ACTION_DOWN);
            touch(R.id.iv_rotate_clockwise, MotionEvent.ACTION_UP);
            assertEquals(expected, camera().getInt("rotation"));
        }
        // Anticlockwise from 0 wraps back to 270.
        touch(R.id.iv_rotate_anticlockwise, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_rotate_anticlockwise, MotionEvent.ACTION_UP);
        assertEquals(270, camera().getInt("rotation"));
        View preview = ((FrameLayout) screen.findViewById(R.id.camera_container)).getChildAt(0);
        // Holding the button for 510 ms and then moving turns the preview view itself: the first
        // move reads 360, and the next turns it 5 degrees back to 355.
        touch(R.id.iv_rotate_anticlockwise, MotionEvent.ACTION_DOWN);
        Thread.sleep(510);
        touch(R.id.iv_rotate_anticlockwise, MotionEvent.ACTION_MOVE);
        assertEquals(360f, preview.getRotation(), 0);
        touch(R.id.iv_rotate_anticlockwise, MotionEvent.ACTION_MOVE);
        assertEquals(355f, preview.getRotation(), 0);

        ImageView torch = screen.findViewById(R.id.iv_magnifier2);
        tap(R.id.iv_magnifier2, 1);
        // The torch level changes later, so the loop polls up to 100 times, 20 ms apart, calling
        // Ui.idle between checks.
        for (int i = 0; i < 100 && torch.getDrawable().getLevel() != 1; i++) {
            Thread.sleep(20);
            Ui.idle();
        }
        assertEquals(1, torch.getDrawable().getLevel());
        assertEquals("torch", camera().getFlashMode());

        // Freezing switches the icon; the zoom, torch and rotate input that follows must leave
        // zoom 23, rotation 270 and torch level 1 unchanged.
        tap(R.id.iv_freeze, 1);
        assertEquals(R.mipmap.ic_magnifier3_1, shadowOf(screen.findViewById(R.id.iv_freeze).getBackground()).getCreatedFromResId());
        tap(R.id.iv_zoom_in, 1);
        tap(R.id.iv_magnifier2, 1);
        touch(R.id.iv_rotate_clockwise, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_rotate_clockwise, MotionEvent.ACTION_UP);
        Thread.sleep(100);
        Ui.idle();
        assertEquals(23, camera().getZoom());
        assertEquals(270, camera().getInt("rotation"));
        assertEquals(1, torch.getDrawable().getLevel());
        // Unfreezing restores the icon and zoom works again: 23 plus 2 is 25, the limit.
        tap(R.id.iv_freeze, 1);
        assertEquals(R.mipmap.ic_magnifier3, shadowOf(screen.findViewById(R.id.iv_freeze).getBackground()).getCreatedFromResId());
        tap(R.id.iv_zoom_in, 1);
        assertEquals(25, camera().getZoom());
    }
}
