/*
 * Checks the unit converter screen. A number typed into the input is converted, when the start
 * button is pressed, into eight units of the chosen category. LABELS and RESULTS are index-aligned
 * ids of the unit names and of their values. choose opens the unit picker, taps an entry and
 * checks that the result column is hidden again. The tests trace known factors for length, area
 * and mass, and show that input which is not a number gives a toast and leaves the last results
 * standing.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.beyiognfong.you.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.UnitActivity;

@RunWith(RobolectricTestRunner.class)
public class UnitTest {
    /**
     * The ids at the same index in LABELS and RESULTS belong to one unit, so column(unit,
     * LABELS)[i] names the value in column(unit, RESULTS)[i].
     */
    private static final int[] LABELS = {R.id.danwei_mi1, R.id.danwei_fenmi1, R.id.danwei_limi1, R.id.danwei_haomi1,
            R.id.danwei_li1, R.id.danwei_zhang1, R.id.danwei_chi1, R.id.danwei_cun1};
    private static final int[] RESULTS = {R.id.danwei_mi, R.id.danwei_fenmi, R.id.danwei_limi, R.id.danwei_haomi,
            R.id.danwei_li, R.id.danwei_zhang, R.id.danwei_chi, R.id.danwei_cun};

    private static void calculate(UnitActivity unit, String input) {
        ((EditText) unit.findViewById(R.id.input)).setText(input);
        // The calculate button carries the id start from the androidx legacy library's R class,
        // not from the app's own R.
        unit.findViewById(androidx.legacy.v4.R.id.start).performClick();
        Ui.idle();
    }

    private static void choose(UnitActivity unit, String item) {
        unit.findViewById(R.id.tv_danwei).performClick();
        Ui.tap(Ui.dialog(), item);
        assertEquals(item, Ui.text(unit, R.id.tv_danwei));
        // Picking a unit hides the results until the next calculation, so stale values of another
        // category are never shown under new labels.
        assertEquals(View.GONE, unit.findViewById(R.id.ll_content).getVisibility());
    }

    private static String[] column(UnitActivity unit, int[] ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Ui.text(unit, ids[i]);
        }
        return texts;
    }

    private static final String[] LENGTH = {"米", "分米", "厘米", "毫米", "里", "丈", "尺", "寸"};

    @Test
    public void twoKilometresInEveryLengthUnit() {
        UnitActivity unit = Ui.open(UnitActivity.class, null);
        assertEquals("千米", Ui.text(unit, R.id.tv_danwei));
        assertEquals(View.GONE, unit.findViewById(R.id.ll_content).getVisibility());

        calculate(unit, "2");
        assertEquals(View.VISIBLE, unit.findViewById(R.id.ll_content).getVisibility());
        assertArrayEquals(LENGTH, column(unit, LABELS));
        // 2 km is 2000 m and, with 500 m to one 里, 4 里; the expected strings follow Java's
        // double-to-string form, which is why a trailing .0 appears.
        assertEquals("2000.0", Ui.text(unit, R.id.danwei_mi));
        assertEquals("4.0", Ui.text(unit, R.id.danwei_li));
    }

    @Test
    public void categoriesSwitchFactorsAreTrueAndEmptyInputKeepsResults() {
        UnitActivity unit = Ui.open(UnitActivity.class, null);
        choose(unit, "平方千米");
        calculate(unit, "1");
        assertArrayEquals(new String[]{"公顷(ha)", "公亩(are)", "平方米(㎡)", "平方分米(dm²)", "顷", "亩", "分", "平方尺"},
                column(unit, LABELS));
        // For 1 km², 1,000,000 m² is 100 ha, 10,000 are and 15 顷 at 66,666.7 m² each. At 666.67 m²
        // a 亩 that is 1500 亩, and with a third of a metre to the 尺 it is 9,000,000 平方尺. Only 1.0E8
        // uses exponent form, because Java writes doubles of 10^7 and above that way.
        assertArrayEquals(new String[]{"100.0", "10000.0", "1000000.0", "1.0E8", "15.0", "1500.0", "15000.0", "9000000.0"},
                column(unit, RESULTS));

        choose(unit, "千克");
        calculate(unit, "1");
        assertArrayEquals(new String[]{"克(g)", "毫克(mg)", "微克(μg)", "克拉(ct)", "斤", "两", "钱", "分"},
                column(unit, LABELS));
        // For 1 kg: 1000 g, 5000 ct at 0.2 g each, and 2 斤 at 500 g each; 两, 钱 and 分 each step up
        // by ten.
        assertArrayEquals(new String[]{"1000.0", "1000000.0", "1.0E9", "5000.0", "2.0", "20.0", "200.0", "2000.0"},
                column(unit, RESULTS));

        choose(unit, "千米");
        calculate(unit, "1");
        assertArrayEquals(LENGTH, column(unit, LABELS));
        // For 1 km: 2 里 at 500 m each, then 300 丈, 3000 尺 and 30,000 寸, each ten times the one
        // before.
        assertArrayEquals(new String[]{"1000.0", "10000.0", "100000.0", "1000000.0", "2.0", "300.0", "3000.0", "30000.0"},
                column(unit, RESULTS));

        // A lone point and an empty field are both refused with the same toast. The 300.0 丈 from
        // the previous 1 km run stays, showing that a refused input leaves the earlier results
        // unchanged.
        calculate(unit, ".");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        calculate(unit, "");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertEquals("300.0", Ui.text(unit, R.id.danwei_zhang));
    }
}
