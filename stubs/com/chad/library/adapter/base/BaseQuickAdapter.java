/*
 * A RecyclerView adapter over one list and one item layout. V swaps the list; S sets an empty
 * layout that becomes the only row while the list is empty. The Z and b0 callbacks get the row's
 * current adapter position.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.e.d_2;
import com.chad.library.adapter.base.e.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the quick-adapter library: a RecyclerView adapter over a list with one item layout,
 * item click and long-click listeners, and an empty view shown while the list is empty.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY_VIEW = 1;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private int emptyLayoutResId;
    private d_2 onItemClickListener;
    private f onItemLongClickListener;

    protected BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills the item view with the item. */
    protected abstract void convert(View view, T item);

    /** Replaces the data. */
    public void V(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void Z(d_2 listener) {
        onItemClickListener = listener;
    }

    public void b0(f listener) {
        onItemLongClickListener = listener;
    }

    /** The layout shown while there is no data. */
    public void S(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder.itemView, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.a(this, v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.a(this, v, holder.getAdapterPosition()));
    }
}
