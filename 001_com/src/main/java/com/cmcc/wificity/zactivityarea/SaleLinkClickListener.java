/*
 * Opens the purchase screen named in AASaleActivity.buyLink when its view is clicked. The link is
 * split on a fixed separator, and the second part is a class name loaded with Class.forName as the
 * Intent target. A third part, if present, rides along as the "androidBuyLink" extra. The activity
 * starts only if isIntentAvailable accepts the Intent; otherwise a toast is shown. An empty link,
 * or one without the separator, does nothing.
 */
package com.cmcc.wificity.zactivityarea;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cylalix.wicity.core.StringUtil;

final class SaleLinkClickListener implements android.view.View.OnClickListener {
    SaleLinkClickListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onClick(View view) {
        if (StringUtil.isNullOrEmpty(activity.buyLink))
            return;
        String as[] = activity.buyLink.split("\u222E\u222E");
        if (as == null)
            return;
        if (as.length > 1) {
            // With parts [a, className, url], className becomes the target and url the extra; any
            // parts after the third are ignored.
            String s = as[1];
            Intent intent = new Intent();
            try {
                intent.setClass(activity.context, Class
                        .forName(s));
            } catch (ClassNotFoundException classnotfoundexception) {
                classnotfoundexception.printStackTrace();
            }
            if (as.length >= 3)
                intent.putExtra("androidBuyLink", as[2]);
            if (activity.isIntentAvailable(activity.context, intent))
                activity.startActivity(intent);
            else
                Toast.makeText(activity.context,
                        "",
                        Toast.LENGTH_SHORT).show();
        }
    }

    final AASaleActivity activity;
}
