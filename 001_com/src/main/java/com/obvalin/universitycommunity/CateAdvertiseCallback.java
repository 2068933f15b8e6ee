/*
 * Handles the banner advertisement response for NewStuNearbyCateFragment. On status "200" it
 * appends the returned items to the fragment's categories; otherwise it only logs. In every case
 * it then rebuilds the indicators, which may also drop the banner header.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class CateAdvertiseCallback implements ResponseListener {
    final NewStuNearbyCateFragment fragment;

    CateAdvertiseCallback(NewStuNearbyCateFragment newstunearbycatefragment) {
        this.fragment = newstunearbycatefragment;
    }

    public final void onResponseComplete(ResultPage response) {
        // Set before the result is checked, so a failed or empty response still counts as returned
        // when onLoadFailed decides whether to remove the banner header.
        fragment.advertiseLoaded = true;
        if (response == null) {
            DebugLogger.logInfo("NewStuNearbyCateActivity", "加载广告位失败1");
        } else if ("200".equals(response.firstText)) {
            for (ResponseData data : response.items) {
                // Every item in a "200" response must be a NewStuCateAdvertiseObject, or this cast
                // throws.
                fragment.categories.add((NewStuCateAdvertiseObject) data);
            }
            if (fragment.categories.size() == 0) {
                DebugLogger.logInfo("NewStuNearbyCateActivity",
                        "加载广告位失败：" + fragment.getString(R.string.uc_noResult));
            }
        } else if (response.secondText != null) {
            DebugLogger.logInfo("NewStuNearbyCateActivity", "加载广告位失败：" + response.secondText);
        }
        // Runs on success and failure alike, so the dots, title and header always match
        // categories.
        fragment.refreshIndicators();
    }
}
