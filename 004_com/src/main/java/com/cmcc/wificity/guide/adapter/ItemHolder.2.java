package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the three views of one grid cell plus the adapter that created it.
 */
final class ItemHolder {

    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    final CategoryImageAdapter adapter;

    private ItemHolder(CategoryImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; it only gives package code a constructor apart from the
     * private one.
     */
    ItemHolder(CategoryImageAdapter adapter, byte unused) {
        this(adapter);
    }
}
