/*
 * Marks a long-pressed row as MyBookActivity.selectedPosition and redraws the order list.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

final class BookItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyBookActivity activity;

    BookItemLongClickListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> arg0, View arg1,
            int index, long arg3) {
        activity.selectedPosition = index;
        activity.adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no normal item click fires for the same
        // touch.
        return true;
    }
}
