/*
 * On a null response it shows a connection-error toast. On "200" it rebuilds the list and calls
 * toggleTagPopup. Any other code changes nothing and shows no message. dismissProgress runs in all
 * three cases.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.TagModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Rebuilds the activity's tag list from the detail response and passes it to toggleTagPopup.
 */
final class TagListListener implements UcConnect.ResponseCallback {
    final CampusStyleDetailActivity activity;

    TagListListener(CampusStyleDetailActivity campusstyledetailactivity)
    {
        this.activity = campusstyledetailactivity;
    }

    @Override
    public final void onResult(String s)
    {
        activity.detailRequest.parseResponse(s);
        ResultPage response = activity.detailRequest.response;
        if(response == null)
        {
            Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else
        if(response.firstText != null && response.firstText.equals("200"))
        {
            // Cleared first, so repeated fetches do not pile up duplicate tags.
            activity.tagList.clear();
            int viewSize = response.items.size();
            for(int i = 0; i < viewSize; i++)
            {
                // Items that are not TagModel are skipped. For example, 3 items with one non-tag
                // produce 2 maps.
                if(!(response.items.get(i) instanceof TagModel))
                    continue;
                TagModel tagModel = (TagModel)response.items.get(i);
                // Each tag becomes a map with "tagId" and "tagName" keys, the form that
                // toggleTagPopup receives.
                Map tagMap = new HashMap();
                tagMap.put("tagId", tagModel.tagId);
                tagMap.put("tagName", tagModel.tagName);
                activity.tagList.add(tagMap);
            }

            CampusStyleDetailActivity.toggleTagPopup(activity, activity.tagList);
        }
        CampusStyleDetailActivity.dismissProgress(activity);
    }
}
