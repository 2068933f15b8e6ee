package com.obvalin.universitycommunity;

import android.view.View;

/**
 * Replies to the leave note whose position was fixed when this listener was created.
 */
final class StudentUnionDeleteClickListener implements View.OnClickListener {
    private final int position;
    final StudentUnionActivity.UnionListAdapter adapter;

    StudentUnionDeleteClickListener(StudentUnionActivity.UnionListAdapter unionListAdapter, int position) {
        this.adapter = unionListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.replyPosition = this.position;
        this.adapter.activity.openPublishComment();
    }
}
