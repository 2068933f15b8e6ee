/*
 * Starts PublishTopicActivity from a two-choice dialog and fills the extras from the stored user
 * info. Choice 0 publishes to forum "1" with topicType 3. Choice 1 sends the manager id as
 * collegeunitid with topicType 2.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.UserInfoObject;

final class PublishDialogClickListener implements DialogInterface.OnClickListener {

	final MyCampusNoticeAndActivityActivity activity;
	
	PublishDialogClickListener(MyCampusNoticeAndActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		final Intent intent = new Intent(activity, PublishTopicActivity.class);
        // Both branches read info fields directly, so stored user info must exist when the dialog
        // is shown.
        final UserInfoObject info = UserInfoManager.getUserInfo(activity);
        
		if(which == 0){
			intent.putExtra("forumId", "1");
            intent.putExtra("forumName", info.managername);
            intent.putExtra("creatorId", info.manager);
            intent.putExtra("topicType", 3);
		}
		else if(which == 1){
			intent.putExtra("collegeunitid", info.manager);
            intent.putExtra("creatorId", info.manager);
            intent.putExtra("forumName", info.managername);
            intent.putExtra("topicType", 2);
		}
		
		// A which value other than 0 or 1 still starts the screen, just without extras.
		activity.startActivity(intent);
	}
	
}
