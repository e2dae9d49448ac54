/*
 * Builds a plain Android Dialog from one vertical layout: title and message are text rows, menu
 * items are clickable text rows, and actions are buttons in a row that v() appends last before
 * showing; an action's index is its order of adding, from 0.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the UI library's dialog, with its message builder (c_2) and menu builder (a).
 */
public class QMUIDialog extends Dialog {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    public QMUIDialog(Context context) {
        super(context);
    }

    /** Message dialog: title, message and a row of actions. */
    public static class c_2 {
        protected final QMUIDialog dialog;
        protected final LinearLayout body;
        private final LinearLayout actions;

        public c_2(Context context) {
            dialog = new QMUIDialog(context);
            body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setPadding(48, 32, 48, 16);
            actions = new LinearLayout(context);
        }

        protected TextView addText(String text) {
            TextView view = new TextView(dialog.getContext());
            view.setText(text);
            view.setPadding(0, 16, 0, 16);
            body.addView(view);
            return view;
        }

        public c_2 u(String title) {
            addText(title).setTextSize(18);
            return this;
        }

        public c_2 B(String message) {
            addText(message);
            return this;
        }

        public c_2 c(String text, ActionListener listener) {
            return b(0, text, 0, listener);
        }

        /** An action with an icon; prop 2 marks it negative (red). */
        public c_2 b(int icon, String text, int prop, ActionListener listener) {
            Button button = new Button(dialog.getContext());
            button.setText(text);
            button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            if (prop == 2) {
                button.setTextColor(Color.RED);
            }
            int index = actions.getChildCount();
            button.setOnClickListener(v -> listener.onClick(dialog, index));
            actions.addView(button);
            return this;
        }

        public QMUIDialog v() {
            body.addView(actions);
            dialog.setContentView(body);
            dialog.show();
            return dialog;
        }
    }

    /** Menu dialog: one row an item. */
    public static class a extends c_2 {

        public a(Context context) {
            super(context);
        }

        public a C(String[] items, DialogInterface.OnClickListener listener) {
            for (int i = 0; i < items.length; i++) {
                int which = i;
                addText(items[i]).setOnClickListener(v -> listener.onClick(dialog, which));
            }
            return this;
        }
    }
}
