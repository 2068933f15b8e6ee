/*
 * Posted by AutoHideScrollListener to set that listener's indicator view to GONE, so the view
 * leaves the layout rather than only becoming invisible.
 */
package com.obvalin.universitycommunity.common;

import android.view.View;

final class HideIndicatorTask implements Runnable
{
    final AutoHideScrollListener owner;

    HideIndicatorTask(AutoHideScrollListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.indicatorView.setVisibility(View.GONE);
    }
}
