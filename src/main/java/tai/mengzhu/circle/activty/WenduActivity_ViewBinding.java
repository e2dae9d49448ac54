/*
 * Binds fl_feed, wd and topBar with required lookups, then attaches a debounced click listener to
 * btn that hands the tapped view to onClick. onClick turns that view's id into the pending action.
 * unbind clears nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WenduActivity_ViewBinding implements Unbinder {
  @UiThread
  public WenduActivity_ViewBinding(final WenduActivity target, View source) {
    target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    target.wd = Utils.findRequiredViewAsType(source, R.id.wd, "field 'wd'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // btn has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
