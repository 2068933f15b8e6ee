/*
 * Responds to a selection in the coming-soon list. It enlarges the selected item, shrinks every
 * other attached child, and then fills the owner fragment's title, score, release time, review and
 * position views from the chosen film. Finally it reschedules a delayed handler message.
 */
package com.cmcc.wificity.movie.film;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.TextStyleUtil;

final class ComingSoonItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ComingSoonFragment owner;

    ComingSoonItemSelectedListener(ComingSoonFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens until the owner's film list is set, because position indexes straight
        // into it.
        if (owner.films != null) {
            Animation enlargeAnimation = AnimationUtils.loadAnimation(owner.h(), R.anim.enlarge_center_scale);
            Animation reduceAnimation = AnimationUtils.loadAnimation(owner.h(), R.anim.reduce_center_scale);
            // Fill-after keeps each view at its scaled size once the animation ends.
            enlargeAnimation.setFillAfter(true);
            reduceAnimation.setFillAfter(true);
            view.startAnimation(enlargeAnimation);

            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != view) {
                    child.startAnimation(reduceAnimation);
                }
            }

            owner.selectedFilm = owner.films.get(position);
            owner.titleView.setText(owner.selectedFilm.filmName);
            owner.infoView.setText(TextStyleUtil.buildStyledText(owner.selectedFilm.score, 20, 16));
            owner.countView.setText(owner.selectedFilm.releaseTime + "上映");

            String announcement = owner.selectedFilm.aWordComment;
            // A literal "null" string counts as missing too and shows the placeholder.
            if (TextUtils.isEmpty(announcement) || announcement.equals("null"))
                owner.reviewView.setText("暂无影评");
            else
                owner.reviewView.setText(announcement);

            owner.indexView.setVisibility(View.VISIBLE);
            // Position is zero-based, so position 0 of 12 films shows "1 / 12".
            owner.indexView.setText(1 + position + " / " + owner.films.size());
            // Dropping the pending message first restarts the delay from the latest selection.
            owner.hideHandler.removeMessages(1);
            owner.hideHandler.sendEmptyMessageDelayed(1, owner.gallerySwitchDelay);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
