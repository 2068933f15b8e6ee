package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.AdapterView;

/** A long press on a picked picture offers to remove it. */
final class ImageLongClickListener implements AdapterView.OnItemLongClickListener {
    final BBSCommonDetailActivity activity;

    ImageLongClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BBSCommonDetailActivity.showDeletePopup(activity, view, position);
        return true;
    }
}
