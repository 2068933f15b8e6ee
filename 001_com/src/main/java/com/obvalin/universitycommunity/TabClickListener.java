/*
 * Turns a tap on one of the five intro images of CampusActivityIntroFragment into its index, 0 to
 * 4, and asks the fragment to show that picture large.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class TabClickListener implements View.OnClickListener {
    final CampusActivityIntroFragment host;

    TabClickListener(CampusActivityIntroFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any other view id falls back to index 0.
        int i = 0;
        if (view.getId() == R.id.img0_uc_activity_introduce) {
            i = 0;
        } else {
            if (view.getId() == R.id.img1_uc_activity_introduce) {
                i = 1;
            } else if (view.getId() == R.id.img2_uc_activity_introduce) {
                i = 2;
            } else if (view.getId() == R.id.img3_uc_activity_introduce) {
                i = 3;
            } else if (view.getId() == R.id.img4_uc_activity_introduce) {
                i = 4;
            }
        }
        CampusActivityIntroFragment.showBigPicture(this.host, i);
    }
}
