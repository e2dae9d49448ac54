/*
 * Shows the image file whose path arrives in the "path" extra, with a top-bar button that closes
 * the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Shows the picture at the path it is opened with.
 */
public class PictureEditorActivity extends BaseActivity {

    public static void start(Context context, String path, int type) {
        // Only the path is put in the intent; initView reads it back under the same key.
        context.startActivity(new Intent(context, PictureEditorActivity.class).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_editor;
    }

    /**
     * BitmapFactory.decodeFile returns null for a null path or an undecodable file, which leaves
     * the image view empty.
     */
    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.i().setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_picture)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
