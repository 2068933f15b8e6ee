/*
 * Opens a tapped CMS list entry through VioCMSListActivity, ignoring null entries and entries
 * whose type is -1.
 */
package com.cmcc.wificity.violation.notice;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * cms列表点击监听
 */
final class CmsItemClickListener implements AdapterView.OnItemClickListener{
    
    CmsItemClickListener(VioCMSListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        Adapter adapter = adapterView.getAdapter();
        // The cast assumes the list's adapter holds LocalCMSBean items.
        LocalCMSBean item = (LocalCMSBean)adapter.getItem(position);
        if(item==null){
            return;
        }
        // 类型为-1的项不可点击
        if(item.getType()!=-1){
            activity.openCmsItem(item);
        }
    }
    /**
     * Set once in the constructor; the activity does the actual opening.
     */
    final VioCMSListActivity activity;
}
