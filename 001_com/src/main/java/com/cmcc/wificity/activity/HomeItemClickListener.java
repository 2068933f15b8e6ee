package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.resourcedialog.ResourceJumpHelper;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResourceOpener;

/**
 * Routes a tap on a home grid item by its kind. Ordinary resources open directly, the collect
 * entry is gated on login, and channel items open their list through the activity.
 */
final class HomeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HomeCategoryActivity activity;

    HomeItemClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the clicked resource in AppUtils.resourceSchema first. Channels open their collect list.
     * The collect entry needs is_login; otherwise the login screen opens with request code 5.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long rowId) {
        // The item comes from the adapter at the tapped position. A null item ends handling with
        // nothing done.
        ResourceSchema resource = (ResourceSchema) adapterView.getAdapter().getItem(i);
        if (resource != null) {
            AppUtils.resourceSchema = resource;
            if (!resource.isIschannel()) {
                // The collect entry is recognised only by its name matching the activity's
                // collectTitle, not by a flag.
                if (!resource.getResname().equals(activity.collectTitle)) {
                    // Both the opener and the jump helper run for the same resource, in that
                    // order.
                    ResourceOpener.open(resource, activity);
                    ResourceJumpHelper.jump(resource, activity);
                }else{
                    if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
                        // For a logged-in user, the visit is reported as page A1 before the jump.
                        LocalPageCountUtil.sendLocalPage(activity, "A1",
                                LocalPageCountUtil.getUrlData(this.getClass().getName(), "", "我的收藏"));
                        ResourceJumpHelper.jump(resource, activity);
                    } else {
                        Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
                        activity.startActivityForResult(intent, 5);
                    }
                }
            } else {
                HomeCategoryActivity.openCollectList(activity, resource);
            }
        }
    }
}
