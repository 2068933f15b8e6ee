/*
 * Handles the coming-soon film list response on behalf of ComingSoonFragment. onStart shows the
 * default loading dialog, and every other callback hides it first. onSuccess stores the films in
 * the owner and gives that one list to both a poster gallery adapter and a card list adapter. Any
 * code other than "000000", or a failure, shows a toast instead.
 */
package com.cmcc.wificity.movie.film;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.MovieCardAdapter;
import com.cmcc.wificity.movie.adapter.PosterTagAdapter;
import com.cmcc.wificity.movie.bean.CinemaScheduleBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class ComingSoonCallback implements LoadListener<CinemaScheduleBean> {
    final ComingSoonFragment owner;

    ComingSoonCallback(ComingSoonFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.showDefaultLoading();
    }

    @Override
    public final void onSuccess(CinemaScheduleBean bean) {
        owner.dismissLoadingDialog();
        // Returns without any toast when h() is null or the bean is null.
        if (owner.h() == null || bean == null)
            return;

        // bean.code must be non-null here, or equals throws.
        if (bean.code.equals("000000")) {
            owner.films = bean.films;
            // Both adapters receive the same films list object.
            owner.galleryAdapter = new PosterTagAdapter(owner.h(), owner.films);
            owner.listAdapter = new MovieCardAdapter(owner.h(), owner.films);
            owner.gallery.setAdapter(owner.galleryAdapter);
            owner.filmList.setAdapter(owner.listAdapter);
        } else {
            CustomToast.create(owner.h(), owner.h().getString(R.string.exception_toast)).show();
        }

    }

    @Override
    public final void onFailure(String msg) {
        owner.dismissLoadingDialog();
        if (owner.h() != null) {
            CustomToast.create(owner.h(), owner.h().getString(R.string.error_toast)).show();
        }
    }

    @Override
    public final void onCancel() {
        owner.dismissLoadingDialog();
    }
}
