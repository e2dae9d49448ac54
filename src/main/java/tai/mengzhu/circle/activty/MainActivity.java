/*
 * Builds the home screen at runtime: each addEntry call adds one Button to ll_entries that starts
 * a prepared Intent. Buttons appear in call order, and HomeTest checks that order and the extras
 * given to MoreActivity ("type" 0 or 1) and WenduActivity ("mode").
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beyiognfong.you.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Home screen: one entry per screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        addEntry("拍照", new Intent(this, CameraActivity.class));
        addEntry("放大镜", new Intent(this, MagnifierActivity.class));
        addEntry("更多烧烤技巧", new Intent(this, MoreActivity.class).putExtra("type", 0));
        addEntry("烧烤技巧列表", new Intent(this, MoreActivity.class).putExtra("type", 1));
        addEntry("日记故事", new Intent(this, NoteActivity.class));
        addEntry("单位换算", new Intent(this, UnitActivity.class));
        addEntry("温度测量", new Intent(this, WenduActivity.class).putExtra("mode", "温度"));
        addEntry("湿度测量", new Intent(this, WenduActivity.class).putExtra("mode", "湿度"));
    }

    /**
     * The Intent is built once and reused on every click, so its extras are fixed when the entry
     * is added.
     */
    private void addEntry(String name, Intent intent) {
        Button button = new Button(this);
        button.setText(name);
        button.setOnClickListener(v -> startActivity(intent));
        ((LinearLayout) findViewById(R.id.ll_entries)).addView(button);
    }
}
