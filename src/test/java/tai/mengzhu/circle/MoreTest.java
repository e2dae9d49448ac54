/*
 * Opens the more screen with a type extra and checks both of its layouts. Type 0 gives a 14-item,
 * two-column grid whose article hides the description. Type 1 gives a 12-item linear list that
 * shows title and description, and the article repeats that description. In both, a tap on an item
 * starts ArticleDetailActivity, which Ui.follow reads from the started intent and opens. The
 * article's content begins with the item's title and a colon.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beyiognfong.you.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MoreActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static MoreActivity open(int type) {
        return Ui.open(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type));
    }

    @Test
    public void gridTapOpensTheArticleWithItsText() {
        MoreActivity more = open(0);
        RecyclerView rv = more.findViewById(R.id.rv);
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The second cell's left edge lies past the first cell's right edge, so the two columns
        // are set apart by a gap rather than touching.
        assertTrue(rv.getChildAt(1).getLeft() - rv.getChildAt(0).getRight() > 0);

        rv.getChildAt(1).performClick();
        ArticleDetailActivity article = Ui.follow(more, ArticleDetailActivity.class);
        assertTrue(Ui.find(article.findViewById(R.id.topbar), "鸡翅") != null);
        assertEquals(View.GONE, article.findViewById(R.id.des).getVisibility());
        assertTrue(Ui.text(article, R.id.content).startsWith("鸡翅："));

        // The top bar's right button finishes the more screen itself, and isFinishing turns true
        // as soon as finish has been called.
        more.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void listShowsTitleAndDesAndOpensTheArticle() {
        MoreActivity more = open(1);
        RecyclerView rv = more.findViewById(R.id.rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.class, rv.getLayoutManager().getClass());
        assertEquals("烤金针菇", Ui.text(rv.getChildAt(0), R.id.title));
        assertTrue(Ui.text(rv.getChildAt(0), R.id.content).startsWith("将金针菇根部"));

        rv.getChildAt(0).performClick();
        ArticleDetailActivity article = Ui.follow(more, ArticleDetailActivity.class);
        assertTrue(Ui.text(article, R.id.des).startsWith("将金针菇根部"));
        assertTrue(Ui.text(article, R.id.content).startsWith("烤金针菇："));
    }
}
