/*
 * Turns a row tap in the rank list into an onItemClick call on the list view's MapActionListener,
 * passing the row position and that row's RankListItemBean.
 */
package com.cmcc.wificity.violation.top;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.violation.rank.RankListItemBean;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final MapListView mapListView;

    ListItemClickListener(MapListView mapListView) {
        this.mapListView = mapListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = (Adapter) parent.getAdapter();
        RankListItemBean bean = (RankListItemBean) adapter.getItem(position);
        // A row whose adapter item is null is dropped silently, as is any tap made before a
        // listener is set.
        if (bean != null && this.mapListView.clickListener != null) {
            this.mapListView.clickListener.onItemClick(position, bean);
        }
    }
}
