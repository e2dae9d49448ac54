/*
 * Drives the note list, its add screen and the single-note screen as a user would, with notes
 * stored as BjModel rows through LitePal. add taps the add text, fills both fields, saves and
 * checks that the add screen finished. firstTitle reads the title of the list's top row. The tests
 * check the empty message, newest-first order, opening a note and that a freshly opened list still
 * reads the saved notes. They also check that a long press asks before deleting: cancel keeps both
 * rows and delete removes one.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beyiognfong.you.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.BjActivity;
import tai.mengzhu.circle.activty.NoteActivity;
import tai.mengzhu.circle.activty.YqActivity;
import tai.mengzhu.circle.entity.BjModel;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static void add(NoteActivity notes, String title, String content) {
        Ui.tap(notes, "去添加");
        BjActivity add = Ui.follow(notes, BjActivity.class);
        ((EditText) add.findViewById(R.id.title)).setText(title);
        ((EditText) add.findViewById(R.id.content)).setText(content);
        Ui.tap(add, "保存");
        assertTrue(add.isFinishing());
    }

    private static String firstTitle(NoteActivity notes) {
        RecyclerView rv = notes.findViewById(R.id.rv);
        // After coming back from the add screen, the new data is not laid out until a frame runs,
        // so without this the top child could still be the old row or absent.
        Ui.layout(rv);
        return Ui.text(rv.getChildAt(0), R.id.title);
    }

    @Test
    public void addedNotesAreListedNewestFirstOpenAndStay() {
        NoteActivity notes = Ui.open(NoteActivity.class, null);
        // With no notes the adapter shows its empty layout as its only row, and this message is
        // searched for inside it.
        assertNotNull(Ui.find(notes.findViewById(R.id.rv), "暂无日记，点右上角去添加"));

        add(notes, "羊肉串", "周五烤了二十串");
        assertEquals("羊肉串", firstTitle(notes));
        add(notes, "烤鱼", "鱼要先腌");
        RecyclerView rv = notes.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("烤鱼", firstTitle(notes));

        // Newest first puts the earlier note in row 1, so this opens the first note added.
        rv.getChildAt(1).performClick();
        YqActivity note = Ui.follow(notes, YqActivity.class);
        assertEquals("羊肉串", Ui.text(note, R.id.title));
        assertEquals("周五烤了二十串", Ui.text(note, R.id.content));

        // A second list screen built from scratch still counts two notes in the same order, so
        // they come from storage and not from the first screen.
        NoteActivity again = Ui.open(NoteActivity.class, null);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("烤鱼", firstTitle(again));
    }

    @Test
    public void longPressCancelKeepsTheNoteAndDeleteRemovesIt() {
        // Rows are saved straight to the database; the second one gets the higher id, so it is
        // listed first under the id desc order.
        for (String title : new String[]{"甲", "乙"}) {
            BjModel model = new BjModel();
            model.title = title;
            model.save();
        }
        NoteActivity notes = Ui.open(NoteActivity.class, null);
        RecyclerView rv = notes.findViewById(R.id.rv);
        Ui.layout(rv);

        // Row 1 holds the older row, the first title of the loop.
        rv.getChildAt(1).performLongClick();
        assertNotNull(Ui.find(Ui.dialog(), "确定要删除吗？"));
        Ui.tap(Ui.dialog(), "取消");
        // Cancelling leaves both rows in the database.
        assertEquals(2, LitePal.order("id desc").find(BjModel.class).size());

        rv.getChildAt(1).performLongClick();
        Ui.tap(Ui.dialog(), "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        // The older row was the one deleted, so the later row is left both in storage and at the
        // top of the list.
        assertEquals("乙", LitePal.order("id desc").find(BjModel.class).get(0).title);
        assertEquals("乙", firstTitle(notes));
    }
}
