/*
 * Opens SearchActivity from the lottery category list and passes the current forumId as formid
 * together with type.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

final class ForumSearchClickListener implements View.OnClickListener {

    final BBSCategoryListActivityForLottery activity;

    ForumSearchClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("formid", activity.forumId);
        // type is sent as the string "1", not as an int.
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }
}
