/*
 * Rows are plain white TextViews; g only moves the highlight and refreshes all rows, while a click
 * reports the holder's current position and filter without selecting it.
 */
package com.zero.magicshow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.magicshow.b.b.c.b_2;

/**
 * Stand-in for the camera-filter library's filter row: one item a filter, the selected one marked.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface c_2 {
        void a(int position, b_2 filter);
    }

    private final Context context;
    private final b_2[] filters;
    private c_2 listener;
    private int selected;

    public FilterAdapter(Context context, b_2[] filters) {
        this.context = context;
        this.filters = filters;
    }

    public void f(c_2 listener) {
        this.listener = listener;
    }

    /** Selects the filter at position; false when it was selected already. */
    public boolean g(int position) {
        if (position == selected) {
            return false;
        }
        selected = position;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(32, 24, 32, 24);
        view.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(filters[position].name);
        view.setBackgroundColor(position == selected ? 0xFFFF9800 : Color.TRANSPARENT);
        view.setOnClickListener(v -> listener.a(holder.getAdapterPosition(), filters[holder.getAdapterPosition()]));
    }
}
