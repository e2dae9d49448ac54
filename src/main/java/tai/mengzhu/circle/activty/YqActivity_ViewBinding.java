/*
 * Fills YqActivity's three view fields with required lookups. The title view's id comes from the R
 * class of androidx.media. No click listeners are set, and unbind leaves the fields assigned.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YqActivity_ViewBinding implements Unbinder {
  @UiThread
  public YqActivity_ViewBinding(YqActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The title id comes from a library R class, so the layout must use that same id for the title
    // view.
    target.title = Utils.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
