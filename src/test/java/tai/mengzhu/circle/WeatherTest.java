/*
 * Drives the weather screen in temperature and humidity mode against the local weather server,
 * which is started before each test. pick taps the screen's button and chooses a province, then a
 * city, from the picker's lists; a known city is saved to the weather_radar preferences, and a
 * loading dialog is shown while the request runs. The answer arrives off the main thread, so await
 * keeps draining the looper until the shown value or the error toast appears. The tests check a
 * success in both modes, failed requests and picks the app does not support.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.beyiognfong.you.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.WenduActivity;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void startWeather() throws Exception {
        // Runs before every test, but Ui.startWeather only acts on its first call.
        Ui.startWeather();
    }

    private static WenduActivity open(String mode) {
        return Ui.open(WenduActivity.class, new Intent(RuntimeEnvironment.getApplication(), WenduActivity.class).putExtra("mode", mode));
    }

    /** Taps btn (the ad closes at once) and picks from the city picker. */
    private static void pick(WenduActivity screen, int... items) {
        screen.findViewById(R.id.btn).performClick();
        Ui.idle();
        for (int item : items) {
            // The first item is taken from the province list; the next one from the city list that
            // the province's handler opened, which is by then the latest dialog.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
            Ui.idle();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks up to 400 times, 25 ms apart, for about 10 seconds in all. It idles the looper
        // each time so callbacks posted from the request thread run. On timeout it just returns,
        // and the next assert reports the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Ui.idle();
        }
    }

    private static String saved(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void pickedCityTemperatureFromTheServerAndHumidityMode() throws Exception {
        WenduActivity screen = open("温度");
        // In the picker's table, province 2 then city 1 is 深圳 in 广东.
        pick(screen, 2, 1);
        assertEquals("广东", saved("weather_province"));
        assertEquals("101280601", saved("weather_city_num"));
        assertEquals("深圳", saved("weather_city"));
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("测量中", shadowOf(loading).getMessage().toString());

        // The value view reads -- until an answer has been shown.
        await(() -> !Ui.text(screen, R.id.wd).equals("--"));
        assertEquals("21℃", Ui.text(screen, R.id.wd));
        assertNotNull(Ui.find(Ui.dialog(), "当前深圳的温度是21℃"));
        assertFalse(loading.isShowing());

        WenduActivity humidity = open("湿度");
        // A new humidity screen already holds the city the first screen saved, read here through
        // its private city field.
        Field city = WenduActivity.class.getDeclaredField("city");
        city.setAccessible(true);
        assertEquals("深圳", city.get(humidity));
        // Province 0 then city 0 is 北京, so this request is for a different city than the saved
        // one.
        pick(humidity, 0, 0);
        await(() -> !Ui.text(humidity, R.id.wd).equals("--"));
        assertEquals("28%", Ui.text(humidity, R.id.wd));
        assertNotNull(Ui.find(Ui.dialog(), "当前北京的湿度是28%"));
    }

    /** Picks, then waits for the request to fail: the error shows and the loading goes. */
    private static void pickAndFail(WenduActivity screen, int... items) throws InterruptedException {
        // Clearing earlier toasts keeps an old error toast from ending the wait below before this
        // request has failed.
        ShadowToast.reset();
        pick(screen, items);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void failedRequestsHideTheLoading() throws Exception {
        // 重庆 is the only third province; its request ends in the error toast even with the server
        // running.
        pickAndFail(open("湿度"), 3, 0);
        String server = System.getProperty("weather.url");
        // Points the app at port 1 instead of the weather server, so requests in both modes fail.
        System.setProperty("weather.url", "http://127.0.0.1:1");
        try {
            pickAndFail(open("温度"), 0, 0);
            pickAndFail(open("湿度"), 0, 0);
        } finally {
            // Restored in finally so the later tests reach the server even if an assert above
            // fails.
            System.setProperty("weather.url", server);
        }
    }

    @Test
    public void noCityUnknownCityAndUnknownCode() throws Exception {
        WenduActivity screen = open("温度");
        // Province 4 has no cities, so the picker passes a null city; the app shows a toast and
        // saves nothing.
        pick(screen, 4);
        assertEquals("暂不支持该地区查询", ShadowToast.getTextOfLatestToast());
        assertNull(saved("weather_city"));

        // 广东 then 东莞, a city the app does not know: nothing is saved and no loading dialog
        // appears.
        pick(screen, 2, 2);
        assertNull(saved("weather_city"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // 重庆's code is saved, but the request fails, so the value view keeps its -- placeholder.
        pick(screen, 3, 0);
        assertEquals("101040100", saved("weather_city_num"));
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("--", Ui.text(screen, R.id.wd));
    }
}
