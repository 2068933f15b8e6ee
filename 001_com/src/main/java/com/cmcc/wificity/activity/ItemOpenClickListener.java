package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceJumpHelper;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResourceOpener;

/**
 * Opens a tapped grid item. Any non-null item is stored in AppUtils.resourceSchema, and
 * non-channel items then go to the opener and the jump helper in turn. Channel taps do nothing
 * further, and there is no collect or login check here.
 */
final class ItemOpenClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HomeCategoryActivity activity;

    ItemOpenClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ResourceSchema resource = (ResourceSchema) adapterView.getAdapter().getItem(i);
        if (resource != null) {
            AppUtils.resourceSchema = resource;
            if (!resource.isIschannel()) {
                ResourceOpener.open(resource, activity);
                ResourceJumpHelper.jump(resource, activity);
            }
        }
    }
}
