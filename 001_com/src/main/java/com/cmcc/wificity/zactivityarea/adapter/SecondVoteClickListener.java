/*
 * Casts a vote for the right entry of a VoteAdapter row.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;

final class SecondVoteClickListener implements android.view.View.OnClickListener {
    final VoteAdapter adapter;
    private final VoteInfoBean item;
    private final int index;
    private final String buttonLabel;

    SecondVoteClickListener(VoteAdapter adapter, VoteInfoBean item, int position, String buttonLabel) {
        this.adapter = adapter;
        this.item = item;
        this.index = position;
        this.buttonLabel = buttonLabel;
    }

    @Override
    public void onClick(View v) {
        // Row position times two plus one is the right entry's index in the flat list: row 3 gives
        // entry 7, beside FirstVoteClickListener's entry 6.
        adapter.submitVote(item.getVoteId(), index * 2 + 1, buttonLabel);
    }
}
