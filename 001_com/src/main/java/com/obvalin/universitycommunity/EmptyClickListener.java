/*
 * Click listener for CampusBBSFragment. It reads the clicked view's id, but every id falls to the
 * default branch and returns, so a click changes nothing.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener  {
	final CampusBBSFragment fragment;

    EmptyClickListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;
        }
    }
}
