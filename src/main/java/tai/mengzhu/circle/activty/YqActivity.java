/*
 * Shows one BjModel taken from the intent extra "item": its title and content go into two text
 * views under a top bar titled "日记详情", whose left button finishes the activity.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.BjModel;

public class YqActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(androidx.media.R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    private void onBackClick(View view) {
        finish();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_yq;
    }


    @Override
    protected void initView() {

        topbar.p("日记详情");
        topbar.i().setOnClickListener(this::onBackClick);
        // The launching intent must carry a BjModel under "item", because title and content are
        // read from it directly.
        BjModel item = (BjModel) getIntent().getSerializableExtra("item");
        title.setText(item.title);
        content.setText(item.content);
    }



}
