package com.obvalin.universitycommunity;

import android.view.View;

/**
 * Deletes the item whose position was fixed when this listener was created.
 */
final class StudentUnionDeleteClickListener implements View.OnClickListener {
    private final int position;
    final StudentUnionActivity.UnionListAdapter adapter;

    StudentUnionDeleteClickListener(StudentUnionActivity.UnionListAdapter unionListAdapter, int i) {
        this.adapter = unionListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        StudentUnionActivity.deleteItem(this.adapter.activity, this.position);
    }
}
