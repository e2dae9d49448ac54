/*
 * Creates a note from the title and content fields and stores it through LitePal. The save button
 * builds the model, stamps it with the current time, saves it and posts a RefreshEvent so note
 * lists can reload, then closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.widget.EditText;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.BjModel;
import tai.mengzhu.circle.entity.RefreshEvent;

/**
 * New note: title and content, saved with the time it was written.
 */
public class BjActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.p("添加日记");
        topbar.i().setOnClickListener(v -> finish());
        topbar.o("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
    }

    private void save() {
        BjModel model = new BjModel();
        // Empty fields are saved as empty strings; nothing is rejected.
        model.title = ((EditText) findViewById(R.id.title)).getText().toString();
        model.content = ((EditText) findViewById(R.id.content)).getText().toString();
        // A zero-padded 24-hour stamp to the minute, which sorts as text in time order.
        model.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        model.save();
        // Posted after save so that a subscriber reloading from the database already finds the new
        // note.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }
}
