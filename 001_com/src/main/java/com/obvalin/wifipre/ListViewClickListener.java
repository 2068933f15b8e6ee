/*
 * Handles a click on the list's more control: with a listener registered it puts the list into its
 * loading state, then asks the listener to load; otherwise nothing happens.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 列表视图点击侦听器
 * 
 */
final class ListViewClickListener implements View.OnClickListener {
    final CustomListView listView;
    ListViewClickListener(CustomListView listView) {
        this.listView = listView;
    }
    public final void onClick(View v) {
        if (listView.clickMoreListener != null) {
        	CustomListView.showLoading(listView);
        	listView.clickMoreListener.onClick();
        }
    }
}
