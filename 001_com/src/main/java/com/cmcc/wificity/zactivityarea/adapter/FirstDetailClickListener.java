/*
 * Opens the vote detail screen for the left entry of a VoteAdapter row. On click it targets
 * AAVoteActivity by class name and passes the activity id, name, template id and signup flag taken
 * from the adapter, plus this entry's button label and vote id.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;

final class FirstDetailClickListener implements android.view.View.OnClickListener {
    final VoteAdapter adapter;
    private final VoteInfoBean item;
    private final String buttonLabel;

    FirstDetailClickListener(VoteAdapter adapter, VoteInfoBean item, String btnName1) {
        this.adapter = adapter;
        this.item = item;
        this.buttonLabel = btnName1;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(adapter.context, "com.cmcc.wificity.zactivityarea.AAVoteActivity");

        // The adapter's fields are read at click time, not when the listener is built, so any
        // later change to them is what gets sent.
        intent.putExtra("actId", adapter.actId);
        intent.putExtra("actName", adapter.actName);
        intent.putExtra("tplId", adapter.tplId);
        intent.putExtra("btnName", buttonLabel);
        intent.putExtra("signupFlag", adapter.signupFlag);
        intent.putExtra("voteId", item.getVoteId());


        adapter.context.startActivity(intent);
    }
}
