/*
 * Lists articles in one of two layouts chosen by the intent's "type" extra and opens
 * ArticleDetailActivity for a tapped item. ButterKnife fills topBar and rv through
 * MoreActivity_ViewBinding, and initView needs both. initView picks the layout manager, adapter
 * and data for the type, then attaches a click listener that resolves the tapped row through the
 * adapter it was built with.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beyiognfong.you.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.e.d_2;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.adapter.Tab2Adapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the last tapped article, which is only passed on to ArticleDetailActivity.
     */
    private ArticleModel articleModel;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reads the item from the concretely typed adapter so it comes back as ArticleModel; the
     * generic adapter argument is not used.
     */
    private void onHomeItemClick(HomeAdapter1 homeAdapter1, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        articleModel = homeAdapter1.getItem(position);
        ArticleDetailActivity.start(context, articleModel);
    }

    private void onTab2ItemClick(Tab2Adapter tab2Adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        articleModel = tab2Adapter.getItem(i);
        ArticleDetailActivity.start(context, articleModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topBar.p("更多烧烤技巧");
        topBar.j(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // Type 0, which is also the default when the extra is missing, gives a two-column grid of
        // ArticleModel.getData(), spaced with f_2.a(context, 12). Any other value gives a
        // single-column list of ArticleModel.getData1().
        int type = getIntent().getIntExtra("type", 0);
        BaseQuickAdapter baseQuickAdapter;
        d_2 onItemClickListener;
        if (type == 0) {
            rv.setLayoutManager(new GridLayoutManager(context, 2));
            rv.addItemDecoration(new GridSpaceItemDecoration(2, f_2.a(context, 12), f_2.a(context, 12)));
            baseQuickAdapter = new HomeAdapter1();
            rv.setAdapter(baseQuickAdapter);
            ((HomeAdapter1) baseQuickAdapter).V(ArticleModel.getData());
            // The lambda captures the adapter built in this branch and casts it back to
            // HomeAdapter1 for the item lookup.
            onItemClickListener = (baseQuickAdapter1, view, position) -> onHomeItemClick((HomeAdapter1) baseQuickAdapter, baseQuickAdapter1, view, position);
        } else {
            rv.setLayoutManager(new LinearLayoutManager(context));
            baseQuickAdapter = new Tab2Adapter(ArticleModel.getData1());
            rv.setAdapter(baseQuickAdapter);
            onItemClickListener = (baseQuickAdapter1, view, position) -> onTab2ItemClick((Tab2Adapter) baseQuickAdapter, baseQuickAdapter1, view, position);
        }
        // Whichever listener the branch built is handed to its adapter in this single place.
        baseQuickAdapter.Z(onItemClickListener);
    }
}
