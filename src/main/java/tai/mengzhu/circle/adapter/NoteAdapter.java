/*
 * Binds BjModel notes to the two-line item, putting the title on top and the save time below.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.beyiognfong.you.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.BjModel;

/**
 * A note in the list: title and time.
 */
public class NoteAdapter extends BaseQuickAdapter<BjModel> {

    public NoteAdapter() {
        super(R.layout.item_two_lines);
    }

    @Override
    protected void convert(View view, BjModel item) {
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
        ((TextView) view.findViewById(R.id.content)).setText(item.time);
    }
}
