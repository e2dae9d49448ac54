/*
 * Binds NoteActivity's topbar and rv from the given root view. findRequiredViewAsType fails when
 * an id is missing or has another type, and the quoted field name appears in that error. unbind
 * does nothing, so the bound views stay referenced.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteActivity_ViewBinding(NoteActivity noteActivity, View view) {
        noteActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        noteActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
