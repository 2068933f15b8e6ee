/*
 * Click handler that, when the fragment has a current film, builds an Intent for
 * MovieCinemaBuyActivity with that film's name under "filmName" and hands it to the fragment's a()
 * method; with no current film a click does nothing.
 */
package com.cmcc.wificity.movie.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;

final class BuyClickListener implements View.OnClickListener {
    final CinemaBuyFragment fragment;

    BuyClickListener(CinemaBuyFragment cinemaBuyFragment) {
        this.fragment = cinemaBuyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.fragment.currentFilm != null) {
            Intent intent = new Intent(this.fragment.h(), MovieCinemaBuyActivity.class);
            intent.putExtra("filmName", this.fragment.currentFilm.filmName);
            this.fragment.a(intent);
        }
    }
}
