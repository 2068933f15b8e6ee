/*
 * Groups the layout, icon and count views of one zan or cai vote button that
 * NewsListAdapter.getView fills for a photo row.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class VoteViewHolder {
    final NewsListAdapter adapter;
    public LinearLayout layout;
    public ImageView icon;
    public TextView countText;

    VoteViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
