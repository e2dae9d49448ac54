/*
 * One row with a weighted title. j and i put their buttons just left of the title, and o appends
 * after it; i builds its text back button through o and then moves it before the title.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.g.f_2;

/**
 * Stand-in for the UI library's top bar: left buttons, a title and right buttons in one row.
 */
public class QMUITopBarLayout extends LinearLayout {
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF37474F);
        setMinimumHeight(f_2.a(context, 56));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView p(String text) {
        title.setText(text);
        return title;
    }

    /** The back button, on the left. */
    public Button i() {
        Button back = o("返回", View.NO_ID);
        removeView(back);
        addView(back, indexOfChild(title));
        return back;
    }

    /** An image button on the left. */
    public QMUIAlphaImageButton j(int iconRes, int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext(), null);
        button.setImageResource(iconRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setId(id);
        addView(button, indexOfChild(title));
        return button;
    }

    /** A text button on the right. */
    public Button o(String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setId(id);
        addView(button);
        return button;
    }
}
