/*
 * Finishes the activity that hosts the given CampusBBSFragment when its view is clicked, which
 * also ends the fragment.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final CampusBBSFragment fragment;

    FinishClickListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.getActivity().finish();
    }
}
