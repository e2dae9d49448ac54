/*
 * Static helpers that act as a user in Robolectric. open builds an activity through resume and
 * then drains the main looper, so work the screen posted has run before any assert. follow takes
 * the intent the last action started and opens that screen with it. find, tap and text search a
 * view tree by exact visible text or by id. startWeather sets up the weather server once and
 * publishes its address through system properties, which the app reads.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import weather.WeatherServer;

/** What the tests do as a user: open screens, find and tap text, follow started screens. */
final class Ui {
    /**
     * While set, further calls to startWeather neither start another server nor overwrite the
     * properties.
     */
    private static boolean weatherStarted;

    /** Starts the weather stand-in and points the app at it; Retrofit is told it runs on Android. */
    static void startWeather() throws IOException {
        if (!weatherStarted) {
            // The port is read back from the address of the server that was actually started, so
            // the app is pointed at whatever port it bound.
            System.setProperty("weather.url", "http://127.0.0.1:" + WeatherServer.start(0).getAddress().getPort());
            System.setProperty("java.vm.name", "Dalvik");
            weatherStarted = true;
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start, post-create, resume and visible; idle
        // then runs whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the activity started last, opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once; a second call gives the next intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Comparing class names makes a tap that started the wrong screen fail here rather than
        // later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View root, String text) {
        // Needs the whole text to match and the view to be shown, so hidden views and views under
        // a hidden parent are skipped. Children are searched depth-first in order, and the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        // Drains the looper so that dialogs, toasts and screen starts posted by the click exist
        // before the caller looks for them.
        idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the view out again, as the next frame would. */
    static void layout(View view) {
        // Measures at the current size with EXACTLY and lays out at the current bounds, so the
        // view keeps its size while a RecyclerView binds and places rows for its current adapter
        // data.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
