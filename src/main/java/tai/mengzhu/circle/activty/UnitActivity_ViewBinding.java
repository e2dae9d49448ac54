/*
 * Assigns each view field of UnitActivity from the inflated source by id. Every lookup is
 * required, so a missing view or a view of the wrong type fails at bind time with the quoted field
 * name in the message. The start view also gets a click listener that forwards to onViewClick.
 * Views must exist under these ids in the layout that getLayoutId returns, or the activity cannot
 * bind.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UnitActivity_ViewBinding implements Unbinder {
  /**
   * Runs once per activity instance on the UI thread; every field write happens here, before
   * initView reads any of them.
   */
  @UiThread
  public UnitActivity_ViewBinding(final UnitActivity target, View source) {
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    View view;
    // start is looked up once as a plain View, so the same instance is cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "field 'start' and method 'onViewClick'");
    target.start = Utils.castView(view, androidx.legacy.v4.R.id.start, "field 'start'", ImageView.class);
    // The debouncing listener drops rapid repeat taps, so a quick double tap on start runs one
    // conversion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.mi = Utils.findRequiredViewAsType(source, R.id.danwei_mi, "field 'mi'", TextView.class);
    target.fenmi = Utils.findRequiredViewAsType(source, R.id.danwei_fenmi, "field 'fenmi'", TextView.class);
    target.limi = Utils.findRequiredViewAsType(source, R.id.danwei_limi, "field 'limi'", TextView.class);
    target.haomi = Utils.findRequiredViewAsType(source, R.id.danwei_haomi, "field 'haomi'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.danwei_li, "field 'li'", TextView.class);
    target.zhang = Utils.findRequiredViewAsType(source, R.id.danwei_zhang, "field 'zhang'", TextView.class);
    target.chi = Utils.findRequiredViewAsType(source, R.id.danwei_chi, "field 'chi'", TextView.class);
    target.cun = Utils.findRequiredViewAsType(source, R.id.danwei_cun, "field 'cun'", TextView.class);
    // Only the first banner container is bound; initView finds bannerView2 itself with
    // findViewById.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'content'", LinearLayout.class);
    // Views whose ids end in 1 fill the label fields, in the same order as the result views above.
    target.danWei1 = Utils.findRequiredViewAsType(source, R.id.danwei_mi1, "field 'danWei1'", TextView.class);
    target.danWei2 = Utils.findRequiredViewAsType(source, R.id.danwei_fenmi1, "field 'danWei2'", TextView.class);
    target.danWei3 = Utils.findRequiredViewAsType(source, R.id.danwei_limi1, "field 'danWei3'", TextView.class);
    target.danWei4 = Utils.findRequiredViewAsType(source, R.id.danwei_haomi1, "field 'danWei4'", TextView.class);
    target.danWei5 = Utils.findRequiredViewAsType(source, R.id.danwei_li1, "field 'danWei5'", TextView.class);
    target.danWei6 = Utils.findRequiredViewAsType(source, R.id.danwei_zhang1, "field 'danWei6'", TextView.class);
    target.danWei7 = Utils.findRequiredViewAsType(source, R.id.danwei_chi1, "field 'danWei7'", TextView.class);
    target.danWei8 = Utils.findRequiredViewAsType(source, R.id.danwei_cun1, "field 'danWei8'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the fields and the start listener stay set after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
