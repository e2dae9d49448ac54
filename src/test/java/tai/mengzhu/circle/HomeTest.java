/*
 * Robolectric test that starts the app the way the launcher would, saves a picture of the home
 * screen, then clicks each home entry in turn. It checks that each entry starts the right screen
 * with the right extra and that the screen is shown. NATIVE graphics mode lets decor.draw produce
 * real pixels for the saved PNG.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beyiognfong.you.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.CameraActivity;
import tai.mengzhu.circle.activty.MagnifierActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.NoteActivity;
import tai.mengzhu.circle.activty.UnitActivity;
import tai.mengzhu.circle.activty.WenduActivity;

/** Also the app's start: from the launcher, prints the home entries and writes target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void launcherOpensHomeAndEachEntryItsScreen() throws Exception {
        Ui.startWeather();
        // The home screen is found from the package's launcher intent, so the test follows
        // whatever the manifest marks as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded from the component name rather than named in the test.
        Activity home = Ui.open(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);

        View decor = home.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, so the screenshot covers the whole
        // window.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless and ignores the quality argument; compress returns false if writing
            // fails.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        // Each row holds the screen class, the extra key to check (null for none) and its expected
        // value, in the order MainActivity adds its buttons.
        Object[][] expected = {
                {CameraActivity.class, null, null}, {MagnifierActivity.class, null, null},
                {MoreActivity.class, "type", 0}, {MoreActivity.class, "type", 1},
                {NoteActivity.class, null, null}, {UnitActivity.class, null, null},
                {WenduActivity.class, "mode", "温度"}, {WenduActivity.class, "mode", "湿度"}};
        LinearLayout entries = home.findViewById(R.id.ll_entries);
        // A missing or extra button fails here, before any click.
        assertEquals(expected.length, entries.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            Button entry = (Button) entries.getChildAt(i);
            System.out.println("home entry " + (i + 1) + ": " + entry.getText());
            entry.performClick();
            // peek leaves the started intent queued, so following to the screen afterwards still
            // finds it.
            Intent started = shadowOf(home).peekNextStartedActivity();
            if (expected[i][1] != null) {
                // getExtras().get returns the boxed value, so the Integer 0 or 1 and the strings
                // compare by equals.
                assertEquals(expected[i][2], started.getExtras().get((String) expected[i][1]));
            }
            Activity screen = Ui.follow(home, ((Class<?>) expected[i][0]).asSubclass(Activity.class));
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
        System.out.println("home screen: target/home.png");
    }
}
