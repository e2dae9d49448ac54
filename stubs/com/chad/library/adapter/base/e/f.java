package com.chad.library.adapter.base.e;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for the quick-adapter library's item long-click listener; true consumes the press.
 */
public interface f {
    boolean a(BaseQuickAdapter<?> adapter, View view, int position);
}
