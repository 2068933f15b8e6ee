package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores every tap. Installing it leaves grid items unresponsive to
 * clicks while still keeping a non-null listener.
 */
final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    final HomeCategoryActivity activity;

    NoOpItemClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
