/*
 * Casts a vote for the left entry of a VoteAdapter row.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;

final class FirstVoteClickListener implements android.view.View.OnClickListener {
    private final int index;
    final VoteAdapter adapter;
    private final VoteInfoBean item;
    private final String buttonLabel;

    FirstVoteClickListener(VoteAdapter adapter, VoteInfoBean item, int index, String btnName1) {
        this.adapter = adapter;
        this.item = item;
        this.index = index;
        this.buttonLabel = btnName1;
    }

    @Override
    public void onClick(View v) {
        // Row position times two is the entry's index in the flat list: row 3 maps to entry 6, and
        // SecondVoteClickListener uses 7 for the same row.
        adapter.submitVote(item.getVoteId(), index * 2, buttonLabel);
    }
}
