/*
 * Robolectric tests of CameraActivity, driven through its views by id and by visible label. Each
 * test opens the screen with or without the CAMERA permission, clicks controls and checks the
 * views, layout params and MagicCameraView2 that result. Taking or picking a photo is checked by
 * following into PictureEditorActivity and reading its path extra and image, so the editor's
 * decoding is covered as well. Delayed behaviour, such as the countdown and the focus view, is
 * driven by advancing main looper time by hand.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beyiognfong.you.R;
import com.zero.magicshow.core.widget.MagicCameraView2;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tai.mengzhu.circle.activty.CameraActivity;
import tai.mengzhu.circle.activty.PictureEditorActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private CameraActivity screen;

    private void open(boolean granted) {
        // The permission must be granted before the screen opens, because the tests expect it to
        // check at creation whether to add the camera view.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        screen = Ui.open(CameraActivity.class, null);
    }

    private MagicCameraView2 cameraView() {
        FrameLayout camera = screen.findViewById(R.id.fl_camera);
        // Exactly one camera view; a second child would mean the preview was added twice.
        assertEquals(1, camera.getChildCount());
        return (MagicCameraView2) camera.getChildAt(0);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        Ui.idle();
    }

    /** The editor opened with the saved photo's path. */
    private String photoInEditor() {
        PictureEditorActivity editor = Ui.follow(screen, PictureEditorActivity.class);
        String path = editor.getIntent().getStringExtra("path");
        // The photo must be a real non-empty file that the editor decoded into a drawable, not
        // only a path.
        assertTrue(new File(path).length() > 0);
        assertNotNull(((ImageView) editor.findViewById(R.id.iv_picture)).getDrawable());
        return path;
    }

    /** qtv_album opens the system picker for images, which answers with resultCode and data. */
    private void pickFromAlbum(int resultCode, Intent data) {
        tap(R.id.qtv_album);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Taking the next started activity as well drains the picker intent, so the later checks
        // see only what the picker's answer starts.
        assertEquals(pick.intent, shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(screen).receiveResult(pick.intent, resultCode, data);
    }

    @Test
    public void takenPhotoIsSavedAndOpensInTheEditor() {
        open(true);
        cameraView();
        tap(R.id.qib_take);
        // Photos must land in the folder App.getImgPath creates.
        assertTrue(photoInEditor().startsWith(App.getContext().getImgPath()));
    }

    @Test
    public void permissionCountdownAndAlbumPicks() throws Exception {
        open(false);
        // Without permission the camera container stays empty and the empty view shows its label
        // instead.
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.fl_camera)).getChildCount());
        assertNotNull(Ui.find(screen.findViewById(R.id.empty_view), "未授予相机权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(screen, "去授权");
        // After the grant and the tap the camera view must exist, exactly once.
        cameraView();

        tap(R.id.qtv_countdown);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_countdown).getVisibility());
        tap(R.id.qib_take);
        // The countdown shows 5 down to 1 a second apart, and nothing may start before the fifth
        // second has passed.
        for (String second : new String[]{"5", "4", "3", "2", "1"}) {
            assertEquals(second, Ui.text(screen, R.id.tv_countdown));
            assertNull(shadowOf(screen).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        String photo = photoInEditor();
        // Once the photo is taken the countdown label resets to 5 for the next shot.
        assertEquals("5", Ui.text(screen, R.id.tv_countdown));

        pickFromAlbum(Activity.RESULT_CANCELED, null);
        // A cancelled pick must open nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        pickFromAlbum(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        // A picked file opens in the editor under the same path the photo was saved at.
        assertEquals(photo, photoInEditor());
    }

    @Test
    public void ratioMenu() {
        open(true);
        FrameLayout container = screen.findViewById(R.id.fl_container);
        // Each pair is the menu label and the dimensionRatio the container must get; the width and
        // height of 4:3 and 16:9 are swapped for the portrait screen.
        String[][] choices = {{"4:3", "3:4"}, {"1:1", "1:1"}, {"16:9", "9:16"}};
        for (String[] choice : choices) {
            tap(R.id.qib_ratio);
            Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice[0]);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            assertEquals(choice[1], params.dimensionRatio);
            assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.topToTop);
            // For 16:9 the container is pinned to the top only, while the other ratios are pinned
            // to both top and bottom.
            assertEquals(choice[0].equals("16:9") ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID,
                    params.bottomToBottom);
        }
        // The loop ends on 16:9, so the camera ratio and the button icon must both match it.
        assertEquals(16 / 9F, cameraView().getRatio(), 0);
        assertEquals(R.mipmap.ic_size_16_9, shadowOf(((ImageView) screen.findViewById(R.id.qib_ratio)).getDrawable()).getCreatedFromResId());

        ((ConstraintLayout.LayoutParams) container.getLayoutParams()).dimensionRatio = "2:3";
        // With the ratio changed by hand, choosing the current 16:9 again must not rewrite the
        // layout params, so picking the selected ratio does nothing.
        tap(R.id.qib_ratio);
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "16:9");
        assertEquals("2:3", ((ConstraintLayout.LayoutParams) container.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void filterPanelBackFlashSwitchGridAndFocus() {
        open(true);
        MagicCameraView2 camera = cameraView();
        tap(R.id.qtv_filter);
        View panel = screen.findViewById(R.id.fl_filter);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView filters = screen.findViewById(R.id.recycler_filter);
        Ui.layout(filters);
        // The child at index 2 must set the camera's filter to the value at index 2, so the list
        // order and that array must line up.
        filters.getChildAt(2).performClick();
        assertEquals(com.zero.magicshow.a.b.a.a[2], camera.getFilter());

        // Back with the panel open only closes the panel and keeps the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.isFinishing());

        tap(R.id.qib_flash);
        assertTrue(screen.findViewById(R.id.qib_flash).isSelected());
        tap(R.id.qib_switch);
        // Switching to the front camera clears the flash selection.
        assertFalse(screen.findViewById(R.id.qib_flash).isSelected());
        assertTrue(camera.isFront());

        tap(R.id.qtv_grid);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_grid).getVisibility());

        View focus = screen.findViewById(R.id.camera_focus_view);
        // A touch activates the focus view, and it turns off again after one second.
        focus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        assertTrue(focus.isActivated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(focus.isActivated());

        tap(R.id.qib_back);
        // qib_back closes the screen.
        assertTrue(screen.isFinishing());
    }
}
