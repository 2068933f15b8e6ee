/*
 * Response listener that drives a CinemaBuyFragment through a film-list request. It shows progress
 * on start and dismisses it on success, failure and finish. A result whose code is "000000" has
 * its films installed into a new MovieTagAdapter and FilmAdapter, which are set on the tag grid
 * and the film list. Any other code, or a failure, shows a MessageDialog built from a string
 * resource.
 */
package com.cmcc.wificity.movie.fragment;

import com.cmcc.wificity.movie.adapter.FilmAdapter;
import com.cmcc.wificity.movie.adapter.MovieTagAdapter;
import com.cmcc.wificity.movie.bean.FilmListResult;
import com.cmcc.wificity.movie.parser.ResponseListener;
import com.cmcc.wificity.movie.view.MessageDialog;

final class BuyResultCallback implements ResponseListener {
    final CinemaBuyFragment fragment;

    BuyResultCallback(CinemaBuyFragment cinemaBuyFragment) {
        this.fragment = cinemaBuyFragment;
    }

    @Override // com.cmcc.wificity.movie.parser.ResponseListener
    public final void onStart() {
        this.fragment.showProgress();
    }

    @Override // com.cmcc.wificity.movie.parser.ResponseListener
    public final void onSuccess(Object obj) {
        FilmListResult filmListResult = (FilmListResult) obj;
        this.fragment.dismissProgress();
        // All UI work is skipped when h() returns null or no result was parsed, so a null result
        // shows neither adapters nor a dialog.
        if (this.fragment.h() != null && filmListResult != null) {
            if (filmListResult.code.equals("000000")) {
                // The fragment's films field backs both new adapters, so the grid and the list
                // show one data set.
                this.fragment.films = filmListResult.films;
                this.fragment.movieTagAdapter = new MovieTagAdapter(this.fragment.h(), this.fragment.films, true);
                this.fragment.filmAdapter = new FilmAdapter(this.fragment.h(), this.fragment.films);
                this.fragment.tagGridView.setAdapter(this.fragment.movieTagAdapter);
                this.fragment.filmListView.setAdapter(this.fragment.filmAdapter);
            } else {
                MessageDialog.create(this.fragment.h(), this.fragment.h().getString(2131230826)).show();
            }
        }
    }

    @Override // com.cmcc.wificity.movie.parser.ResponseListener
    public final void onFailure(String str) {
        this.fragment.dismissProgress();
        if (this.fragment.h() != null) {
            MessageDialog.create(this.fragment.h(), this.fragment.h().getString(2131230827)).show();
        }
    }

    @Override // com.cmcc.wificity.movie.parser.ResponseListener
    public final void onFinish() {
        // This repeats the dismissal already done in onSuccess and onFailure.
        this.fragment.dismissProgress();
    }
}
