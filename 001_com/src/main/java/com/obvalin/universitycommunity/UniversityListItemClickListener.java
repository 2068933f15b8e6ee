/*
 * Passes a click on a university row to the activity's addBrick, with the clicked view and the row
 * position captured when the listener was created.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class UniversityListItemClickListener implements View.OnClickListener {

    final UniversityListActivity.UniversityAdapter holder;
    /**
     * The position is fixed at construction, so a reused row view needs a new listener for its new
     * position.
     */
    private final int position;

    UniversityListItemClickListener(UniversityListActivity.UniversityAdapter universityAdapter, int position) {
        holder = universityAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.activity.addBrick(view, position);
    }
}
