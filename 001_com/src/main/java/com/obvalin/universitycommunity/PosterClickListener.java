/*
 * Opens NewStuDetailsBaseActivity for the poster shown on the main activity's ViewPager, passing
 * it as the NewStuPoster extra; nothing happens while the poster list is still null.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.NewStuPoster;

final class PosterClickListener implements View.OnClickListener {
    final NewStuMainActivity.PosterPagerAdapter adapter;

    PosterClickListener(NewStuMainActivity.PosterPagerAdapter posterpageradapter) {
        this.adapter = posterpageradapter;
    }

    public final void onClick(View view) {
        if (this.adapter.activity.posters != null) {
            // The poster is picked by the pager's current page, not by which view was clicked.
            int i = this.adapter.activity.viewPager.getCurrentItem();
            NewStuPoster poster = (NewStuPoster) this.adapter.activity.posters.get(i);
            Intent intent = new Intent(this.adapter.activity, NewStuDetailsBaseActivity.class);
            intent.putExtra("NewStuPoster", poster);
            this.adapter.activity.startActivity(intent);
        }
    }
}
