/*
 * On a long press in the collect grid, shows the ResourceMenuDialog instance for the pressed
 * resource, unless it is null, the whiteBlack item or a channel.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceMenuDialog;

final class HomeCategoryCollectLongClickListener implements AdapterView.OnItemLongClickListener {

    final HomeCategoryActivity1 activity;

    HomeCategoryCollectLongClickListener(HomeCategoryActivity1 activity1) {
        activity = activity1;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int index, long l) {
        
        ResourceSchema resourceschema = (ResourceSchema)adapterview.getAdapter().getItem(index);
        if (resourceschema != null && !"whiteBlack".equals(resourceschema.getResname()) && !resourceschema.isIschannel()) {
            ResourceMenuDialog.getInstance(activity).show(resourceschema);
        }
        // Always returns true, so the long press is consumed and no item click follows, even for
        // skipped items.
        return true;
    }
    
}
