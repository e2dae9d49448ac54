/*
 * Converts a number typed into input into eight related units: length, area or weight. Tapping
 * tv_danwei opens showUnitDialog, which stores the picked position in unitIndex, sets the label
 * text and hides the result block. Tapping start parses the input. It then uses unitIndex and the
 * label text to choose a table, writes eight unit names into danWei1 to danWei8, and writes the
 * input times fixed factors, from multiplyDecimal, into mi through cun. The results stay hidden
 * until a conversion makes content visible again.
 */
package tai.mengzhu.circle.activty;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beyiognfong.you.R;
import com.qmuiteam.qmui.g.h;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.math.BigDecimal;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * 单位换算
 */
public class UnitActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(androidx.legacy.v4.R.id.start)
    ImageView start;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    /**
     * The eight result views keep length-unit names but also show the area and weight results; the
     * label beside each one is rewritten on every conversion.
     */
    @BindView(R.id.danwei_mi)
    TextView mi;
    @BindView(R.id.danwei_fenmi)
    TextView fenmi;
    @BindView(R.id.danwei_limi)
    TextView limi;
    @BindView(R.id.danwei_haomi)
    TextView haomi;
    @BindView(R.id.danwei_li)
    TextView li;
    @BindView(R.id.danwei_zhang)
    TextView zhang;
    @BindView(R.id.danwei_chi)
    TextView chi;
    @BindView(R.id.danwei_cun)
    TextView cun;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Result block: hidden by the unit dialog when a new unit is picked, and made visible again by
     * each successful conversion.
     */
    @BindView(R.id.ll_content)
    LinearLayout content;
    /**
     * Raw text from the most recent tap on start, read before any check.
     */
    private String inputText;
    /**
     * Parsed form of inputText; a failed parse leaves the previous value here.
     */
    private Double inputValue;

    /**
     * The label views danWei1 to danWei8 pair in order with the result views mi, fenmi, limi,
     * haomi, li, zhang, chi and cun.
     */
    @BindView(R.id.danwei_mi1)
    TextView danWei1;
    @BindView(R.id.danwei_fenmi1)
    TextView danWei2;
    @BindView(R.id.danwei_limi1)
    TextView danWei3;
    @BindView(R.id.danwei_haomi1)
    TextView danWei4;
    @BindView(R.id.danwei_li1)
    TextView danWei5;
    @BindView(R.id.danwei_zhang1)
    TextView danWei6;
    @BindView(R.id.danwei_chi1)
    TextView danWei7;
    @BindView(R.id.danwei_cun1)
    TextView danWei8;
    /**
     * Position picked in the unit dialog; it starts at 0, so the length conversion runs before any
     * pick.
     */
    private int unitIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danwei;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBarLayout.p("单位换算");
        topBarLayout
                .j(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        // Tapping the unit label opens the unit picker, whose chosen item text replaces this
        // label.
        tv_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog(tv_danwei);
            }
        });

        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Runs on each tap of start through the generated binding, so every tap re-reads and re-parses
     * input.
     */
    @OnClick({androidx.legacy.v4.R.id.start})
    public void onViewClick() {
        inputText = input.getText().toString();
        h.a(start);
        // Empty input, or input that is no number such as ".", stops here with a tip and leaves
        // the earlier results and inputValue untouched.
        if (inputText.isEmpty()) {
            showErrorTip(topBarLayout,"请输入数字");
            return;
        } else {
            try {
                inputValue = Double.parseDouble(inputText);
            } catch (NumberFormatException e) {
                showErrorTip(topBarLayout,"请输入数字");
                return;
            }
        }

        // The length table runs when unitIndex is 0 or the label reads 千米; otherwise unitIndex 1
        // picks area and 2 picks weight.
        if (unitIndex != 0 && !"千米".equals(tv_danwei.getText().toString())) {
            if (1 == unitIndex) {
                content.setVisibility(View.VISIBLE);
                danWei1.setText("公顷(ha)");
                danWei2.setText("公亩(are)");
                danWei3.setText("平方米(㎡)");
                danWei4.setText("平方分米(dm²)");
                danWei5.setText("顷");
                danWei6.setText("亩");
                danWei7.setText("分");
                danWei8.setText("平方尺");
                // Each value is the input times a fixed factor, turned to text with + "", so input
                // 2 gives mi "200.0" and li "30.0".
                mi.setText(multiplyDecimal(inputValue, 100) + "");
                fenmi.setText(multiplyDecimal(inputValue, 10000) + "");
                limi.setText(multiplyDecimal(inputValue, 1000000) + "");
                // Double text turns to E notation from 10^7 up, so input 1 shows here as "1.0E8".
                haomi.setText(multiplyDecimal(inputValue, 100000000) + "");
                li.setText(multiplyDecimal(inputValue, 15) + "");
                zhang.setText(multiplyDecimal(inputValue, 1500) + "");
                chi.setText(multiplyDecimal(inputValue, 15000) + "");
                cun.setText(multiplyDecimal(inputValue, 9000000) + "");
            } else if (2 == unitIndex) {
                content.setVisibility(View.VISIBLE);
                danWei1.setText("克(g)");
                danWei2.setText("毫克(mg)");
                danWei3.setText("微克(μg)");
                danWei4.setText("克拉(ct)");
                danWei5.setText("斤");
                danWei6.setText("两");
                danWei7.setText("钱");
                danWei8.setText("分");
                // Weight factors for the same slots: input 2 gives mi "2000.0" and li "4.0".
                mi.setText(multiplyDecimal(inputValue, 1000) + "");
                fenmi.setText(multiplyDecimal(inputValue, 1000000) + "");
                limi.setText(multiplyDecimal(inputValue, 1000000000) + "");
                haomi.setText(multiplyDecimal(inputValue, 5000) + "");
                li.setText(multiplyDecimal(inputValue, 2) + "");
                zhang.setText(multiplyDecimal(inputValue, 20) + "");
                chi.setText(multiplyDecimal(inputValue, 200) + "");
                cun.setText(multiplyDecimal(inputValue, 2000) + "");
            } else {
                // Any other unitIndex keeps the old results and only shows a tip.
                showErrorTip(topBarLayout,"请入数字");
            }
        } else {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("米");
            danWei2.setText("分米");
            danWei3.setText("厘米");
            danWei4.setText("毫米");
            danWei5.setText("里");
            danWei6.setText("丈");
            danWei7.setText("尺");
            danWei8.setText("寸");
            inputValue = Double.parseDouble(inputText);
            // Length factors: input 1.5 gives mi "1500.0", li "3.0" and cun "45000.0".
            mi.setText(multiplyDecimal(inputValue, 1000) + "");
            fenmi.setText(multiplyDecimal(inputValue, 10000) + "");
            limi.setText(multiplyDecimal(inputValue, 100000) + "");
            haomi.setText(multiplyDecimal(inputValue, 1000000) + "");
            li.setText(multiplyDecimal(inputValue, 2) + "");
            zhang.setText(multiplyDecimal(inputValue, 300) + "");
            chi.setText(multiplyDecimal(inputValue, 3000) + "");
            cun.setText(multiplyDecimal(inputValue, 30000) + "");
        }
    }

    /**
     * Multiplies two doubles through BigDecimal so the product is exact in decimal before it is
     * rounded back to a double once.
     */
    public static double multiplyDecimal(double v1, double v2) {
        // BigDecimal cannot be built from the text "NaN", so NaN is returned before any
        // conversion.
        if (Double.isNaN(v1) || Double.isNaN(v2)) {
            return Double.NaN;
        }
        // Double.toString gives the shortest decimal text, so 0.1 times 3 comes out as 0.3 rather
        // than the 0.30000000000000004 that plain double multiplication gives.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * The item order defines unitIndex: 0 is 千米, 1 is 平方千米 and 2 is 千克. onViewClick relies on these
     * positions, so reordering the array changes which conversion runs.
     */
    private void showUnitDialog(TextView textView) {
        final String[] items = new String[]{"千米", "平方千米", "千克"};
        QMUIDialog.a builder = new QMUIDialog.a(this);
        builder.C(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is 0-based within items, matching the index checks in onViewClick.
                unitIndex = which;
                textView.setText(items[which]);
                // Hiding content here means no results show for the new unit until start is tapped
                // again.
                content.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.v();
    }
}
