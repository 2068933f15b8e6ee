/*
 * Opens an in-app browser page where the current user edits the left entry of a vote row, or the
 * signup page when the entry has no vote id. VoteAdapter attaches this listener only when the
 * logged-in user created the entry and its status is not "3".
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;
import com.cylalix.wicity.core.StringUtil;

final class FirstEditClickListener implements android.view.View.OnClickListener {
    final VoteAdapter adapter;
    private final VoteInfoBean item;

    FirstEditClickListener(VoteAdapter adapter, VoteInfoBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url;
        String signUpUrl = ProxyRequestHelper.cachedToken + "/city/index.php?m=activities&c=toupiao&a=signup&actid=" + adapter.actId + "&acttypeid=1&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");

        // A vote id that is null or only whitespace falls back to the signup URL. Both URLs end
        // with the token saved under "usertokenId", or an empty value when none is saved.
        if (!StringUtil.isNullOrWhitespaces(item.getVoteId())) {

            String editUrl = ProxyRequestHelper.cachedToken + "/city/index.php?m=activities&c=toupiao&a=eidtsign&actid=" + adapter.actId + "&voteid=" + item.getVoteId() + "&acttypeid=1&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");

            url = editUrl;
        } else {

            url = signUpUrl;
        }
        Intent intent = new Intent(adapter.context, BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", url);
        String tag = "编辑";
        intent.putExtra("TITLE", tag);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
