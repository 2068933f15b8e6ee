/*
 * Handles taps on the category grid. It reads the tapped ResourceSchema from the adapter, ignores
 * null and the whiteBlack item, and stores the item in AppUtils.resourceSchema. Channel items go
 * to HomeCategoryActivity1.openChannel. The myCollectName item opens only for a logged-in user,
 * after a local page report, and otherwise starts the login activity. Every other item is passed
 * to ResourceOpener and then ResourceJumpHelper.
 */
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

final class HomeCategoryActivity1ItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final HomeCategoryActivity1 activity;

    HomeCategoryActivity1ItemClickListener(HomeCategoryActivity1 homecategoryactivity1) {
        activity = homecategoryactivity1;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int index,
            long l) {
        ResourceSchema resourceschema = (ResourceSchema) (adapterview.getAdapter())
                .getItem(index);
        if (resourceschema != null
                && !"whiteBlack".equals(resourceschema.getResname()))
            if (resourceschema != null) {
                // Set before any branch, so it holds the tapped item even when the login screen
                // opens instead.
                AppUtils.resourceSchema = resourceschema;
                if (!resourceschema.isIschannel())
                {
                    if (!resourceschema.getResname().equals(
                            activity.myCollectName)) {
                        ResourceOpener.open(resourceschema, activity);
                        ResourceJumpHelper.jump(resourceschema, activity);
                    } else {
                        // The is_login setting defaults to false, so a missing preference counts
                        // as logged out.
                        if (PreferenceUtils.getInstance().getSettingBool(
                                "is_login", false))
                        {
                            // Reports the collect page view under page code A1 with this
                            // listener's class name before jumping.
                            LocalPageCountUtil
                                    .sendLocalPage(activity, "A1", LocalPageCountUtil.getUrlData(getClass().getName(), "", "我的收藏"));
                            ResourceJumpHelper.jump(resourceschema, activity);
                        } else {
                            Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
                            // Launched for a result with request code 5, so the activity's result
                            // callback can tell this login apart.
                            activity.startActivityForResult(intent, 5);
                        }
                    }
                } else {
                    HomeCategoryActivity1.openChannel(activity,
                            resourceschema);
                }
            }
    }

}
