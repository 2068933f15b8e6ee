/*
 * Forwards a tap on a student union list row to activity.supportUnion, passing the tapped view and
 * the row position fixed when this listener was built.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class StudentUnionListItemClickListener implements View.OnClickListener {
    private final int position;
    final StudentUnionListActivity.StudentUnionAdapter adapter;

    StudentUnionListItemClickListener(StudentUnionListActivity.StudentUnionAdapter studentUnionAdapter, int position) {
        this.adapter = studentUnionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.supportUnion(view, this.position);
    }
}
