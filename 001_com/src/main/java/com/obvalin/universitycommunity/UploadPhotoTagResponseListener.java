/*
 * Turns a tag-list reply into the activity's tagList and shows the tag popup. On "200", each
 * TagModel item becomes a map with tagId and tagName, replacing the previous entries. A null reply
 * shows a connection error toast, and a non-"200" reply shows nothing.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.TagModel;

import java.util.HashMap;
import java.util.Map;

final class UploadPhotoTagResponseListener implements UcConnect.UcConnectListener {

    final UploadPhotoActivity activity;

    UploadPhotoTagResponseListener(UploadPhotoActivity uploadPhotoActivity) {
        activity = uploadPhotoActivity;
    }

    @Override
    public final void onResult(String result) {
        activity.photoUploader.parseResponse(result);
        ResultPage resultPage = activity.photoUploader.response;
        if (resultPage != null) {
            if (resultPage.firstText != null && resultPage.firstText.equals("200")) {
                int i = resultPage.items.size();
                // The list is cleared only on success, so a failed request keeps the earlier tags.
                activity.tagList.clear();
                for (int j = 0; j < i; j++) {
                    // Items of other types are skipped, so the popup can list fewer entries than
                    // items.size().
                    if (resultPage.items.get(j) instanceof TagModel) {
                        TagModel tagModel = (TagModel) resultPage.items.get(j);
                        Map map = new HashMap();
                        map.put("tagId", tagModel.tagId);
                        map.put("tagName", tagModel.tagName);
                        activity.tagList.add(map);
                    }
                }

                UploadPhotoActivity.toggleTagPopup(activity, activity.tagList);
            }
        } else {
            Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        }
        // dismissProgress runs on every outcome, including failure.
        UploadPhotoActivity.dismissProgress(activity);
    }
}
