/*
 * Binds ArticleModel items to the two-line item, with title on the first row and des on the
 * second. The list is handed over in the constructor.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.beyiognfong.you.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * List item of a barbecue tip: title and des.
 */
public class Tab2Adapter extends BaseQuickAdapter<ArticleModel> {

    public Tab2Adapter(List<ArticleModel> data) {
        super(R.layout.item_two_lines);
        V(data);
    }

    /**
     * A null des is passed to setText, which TextView shows as empty text, so tips without des
     * leave the second row blank.
     */
    @Override
    protected void convert(View view, ArticleModel item) {
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
        ((TextView) view.findViewById(R.id.content)).setText(item.des);
    }
}
