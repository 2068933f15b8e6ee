package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/** Casts the vote for the options ticked. */
final class VoteSubmitClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteSubmitClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.selectedOptions.isEmpty()) {
            Toast.makeText(activity, "请选择投票选项", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < activity.selectedOptions.size(); i++) {
            ids.append(i == 0 ? "" : ",").append(activity.selectedOptions.get(i).getOptionid());
        }
        BBSVoteDetailActivity.doVote(activity, ids.toString(), activity.vote.getVoteId(),
                LoginSession.getInstance(activity).getUserId());
    }
}
