/*
 * Shows one tip from the ArticleModel passed in the intent: its title in the top bar, its des
 * (hidden when null) and the UTF-8 text of the asset file named by its url. start and initView
 * share the "model" extra key, so both must change together.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * One barbecue tip: its title, its des when it has one, and the text of its asset.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel model) {
        // The model travels as a Serializable extra; initView casts it back under the same key.
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.p(model.title);
        topbar.i().setOnClickListener(v -> finish());
        TextView des = findViewById(R.id.des);
        // GONE rather than an empty text, so a tip without des takes no space above the content.
        if (model.des != null) {
            des.setText(model.des);
        } else {
            des.setVisibility(View.GONE);
        }
        // url is a path inside the app's assets; try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = getAssets().open(model.url)) {
            ((TextView) findViewById(R.id.content)).setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On a missing or unreadable asset the content view keeps its layout text and the
            // screen stays open.
            e.printStackTrace();
        }
    }
}
