/*
 * X queues actions; b0 then lays them out as one horizontal row of itemWidth by itemHeight text
 * items, icon above text, in a focusable PopupWindow below the anchor, and a click calls that
 * action's listener with its index; b() dismisses the popup.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI library's quick action: a popup row of icon-and-text actions under an anchor.
 */
public class QMUIQuickAction {

    public interface h {
        void a(QMUIQuickAction quickAction, c_2 action, int index);
    }

    public static class c_2 {
        int icon;
        String text;
        h listener;

        public c_2 a(int icon) {
            this.icon = icon;
            return this;
        }

        public c_2 c(String text) {
            this.text = text;
            return this;
        }

        public c_2 b(h listener) {
            this.listener = listener;
            return this;
        }
    }

    private final Context context;
    private final int itemWidth;
    private final int itemHeight;
    private final List<c_2> actions = new ArrayList<>();
    private final GradientDrawable background = new GradientDrawable();
    private final PopupWindow popup;

    QMUIQuickAction(Context context, int itemWidth, int itemHeight) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        popup = new PopupWindow(context);
        popup.setBackgroundDrawable(background);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
    }

    /** Animation style. */
    public QMUIQuickAction E(int animStyle) {
        popup.setAnimationStyle(animStyle);
        return this;
    }

    /** Background colour. */
    public QMUIQuickAction D(int color) {
        background.setColor(color);
        return this;
    }

    /** Corner radius in pixels. */
    public QMUIQuickAction N(int radius) {
        background.setCornerRadius(radius);
        return this;
    }

    /** Skin; the stand-in has one look. */
    public QMUIQuickAction j(com.qmuiteam.qmui.e.h skin) {
        return this;
    }

    /** Arrow; the stand-in draws none. */
    public QMUIQuickAction P(boolean showArrow) {
        return this;
    }

    public QMUIQuickAction X(c_2 action) {
        actions.add(action);
        return this;
    }

    /** Shows the actions under the anchor. */
    public void b0(View anchor) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < actions.size(); i++) {
            c_2 action = actions.get(i);
            int index = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(action.text);
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0);
            item.setOnClickListener(v -> action.listener.a(this, action, index));
            row.addView(item, itemWidth, itemHeight);
        }
        popup.setContentView(row);
        popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
    }

    /** Dismisses the popup. */
    public void b() {
        popup.dismiss();
    }
}
