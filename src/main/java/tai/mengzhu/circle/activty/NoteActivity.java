/*
 * Shows saved BjModel notes, read from LitePal in descending id order. Tapping a note opens
 * YqActivity with the note as the "item" extra, and a long press asks for confirmation, deletes
 * the note by id and reloads the list. The top bar's right button opens BjActivity to add a note.
 * update reloads the list whenever a RefreshEvent is delivered, so changes made on other screens
 * show up here.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beyiognfong.you.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.NoteAdapter;
import tai.mengzhu.circle.entity.BjModel;
import tai.mengzhu.circle.entity.RefreshEvent;

public class NoteActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private NoteAdapter noteAdapter;

    private void initRecycler() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        noteAdapter = new NoteAdapter();
        rv.setAdapter(noteAdapter);
        noteAdapter.S(R.layout.empty_ui);

        // The first load happens after the adapter is attached to rv; each later change reloads
        // through loadNotes as well.
        loadNotes();

        // 点击跳转
        noteAdapter.Z((adapter, view, position) -> onNoteClick(adapter, view, position));
        // 长按删除
        noteAdapter.b0((adapter, view, i) -> onNoteLongClick(adapter, view, i));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        startActivity(new Intent(context, BjActivity.class));
    }

    private void onNoteClick(BaseQuickAdapter adapter, View view, int position) {
        BjModel bjModel = noteAdapter.getItem(position);
        Intent intent = new Intent(context, YqActivity.class);
        intent.putExtra("item", bjModel);
        startActivity(intent);
    }

    private void deleteNote(int position, QMUIDialog qmuiDialog, int option) {
        // Deletes by the database id of the item at the position captured at long-press time, then
        // reloads the whole list so positions match the table again.
        LitePal.delete(BjModel.class, noteAdapter.getItem(position).id);
        loadNotes();
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        qmuiDialog.dismiss();
    }

    private boolean onNoteLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The cancel action is added first and only dismisses the dialog; the delete action
        // carries the pressed position into deleteNote.
        new QMUIDialog.c_2(context).u("提示")
                .B("确定要删除吗？")
                .c("取消", (qmuiDialog, i1) -> qmuiDialog.dismiss())
                .c("删除", (qmuiDialog, i1) -> deleteNote(position, qmuiDialog, i1))
                .v();
        // Returning true marks the long press as handled.
        return true;
    }

    private void loadNotes() {
        // Descending id order lists higher ids first, and each call replaces the adapter's data
        // with a fresh query.
        List<BjModel> items = LitePal.order("id desc").find(BjModel.class);
        noteAdapter.V(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        topbar.p("日记故事");
        topbar.i().setOnClickListener(v -> onBackClick(v));
        topbar.o("去添加", R.id.topbar_right_btn).setOnClickListener(v -> onAddClick(v));
        initRecycler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RefreshEvent event) {
        loadNotes();
    }
}
