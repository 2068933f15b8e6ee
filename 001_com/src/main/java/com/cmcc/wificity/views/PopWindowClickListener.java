/*
 * Forwards pop-window item clicks to the registered item listener, using the clicked view's id and
 * the view itself, then dismisses the sort popup.
 */
package com.cmcc.wificity.views;

import android.view.View;

final class PopWindowClickListener implements View.OnClickListener {
    final PopWindowShow popWindow;

    PopWindowClickListener(PopWindowShow popWindowShow) {
        popWindow = popWindowShow;
    }

    @Override
    public final void onClick(View view) {
        // With no listener registered the click does nothing, and the popup also stays open.
        if (popWindow.listeners != null) {
            popWindow.listeners.onClickItem(view.getId(), view);
            // The popup is dismissed after the listener runs, and only if it exists and is still
            // showing.
            if (popWindow.sortPop != null && popWindow.sortPop.isShowing()) {
                popWindow.sortPop.dismiss();
            }
        }
    }
}
