/*
 * Binds ArticleModel items to the item_home layout, showing only each tip's title.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.beyiognfong.you.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Grid item of a barbecue tip: its title.
 */
public class HomeAdapter1 extends BaseQuickAdapter<ArticleModel> {

    public HomeAdapter1() {
        // The layout must contain a TextView with id title, which convert looks up.
        super(R.layout.item_home);
    }

    @Override
    protected void convert(View view, ArticleModel item) {
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
    }
}
