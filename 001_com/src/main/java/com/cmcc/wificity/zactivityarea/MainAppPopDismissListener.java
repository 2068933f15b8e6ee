/*
 * Restores the app selector view when its popup list closes. The background returns to the
 * search-item drawable, and the padding becomes 5 dp left and 20 dp right, converted to pixels
 * through DisplayUtils.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.DisplayUtils;

final class MainAppPopDismissListener implements
        com.cmcc.wificity.views.AAListPopWindow.PopDismissListener {
    MainAppPopDismissListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        activity.appsView
                .setBackgroundResource(R.drawable.aa_search_item_bg);
        activity.appsView.setPadding(DisplayUtils.dipToPixel(5),
                0, DisplayUtils.dipToPixel(20), 0);
    }

    final AAMainActivity activity;
}
