/*
 * Moves the picture pager forward one page per click, and closes the screen when the pager is
 * already on its last page.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class BigPictureNextListener implements View.OnClickListener {
    final BigPictureActivity activity;

    BigPictureNextListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Compares against the adapter's item count.
        // Finishes once on the last picture.
        if (this.activity.picturePager.getCurrentItem() < this.activity.picturePager.getAdapter().getCount() - 1) {
            // With 4 pictures, positions 0 to 2 step forward and position 3 finishes the activity.
            this.activity.picturePager.setCurrentItem(this.activity.picturePager.getCurrentItem() + 1);
        } else {
            this.activity.finish();
        }
    }
}
