/*
 * Receives the result of the user's comment request for MyFilmCommentFragment. onStart shows a
 * loading message, and every other callback hides it first. For a non-null bean with code
 * "000000", onSuccess stores the comments, builds a MovieInfoAdapter over them, clears
 * loginPending and toggles the empty view. A null bean, any other code, or a failure shows a
 * toast.
 */
package com.cmcc.wificity.movie.film;

import android.view.View;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CityFilmBean;
import com.cmcc.wificity.movie.adapter.MovieInfoAdapter;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class MyFilmCommentCallback implements LoadListener<CityFilmBean> {
    final MyFilmCommentFragment owner;

    MyFilmCommentCallback(MyFilmCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.showLoadingDialog("正在加载...");
    }

    @Override
    public final void onSuccess(CityFilmBean cityFilmBean) {
        owner.dismissLoadingDialog();
        // When h() is null nothing is updated and no toast is shown.
        if (owner.h() == null)
            return;

        if (cityFilmBean != null) {
            // cityFilmBean.code must be non-null here, or equals throws.
            if (cityFilmBean.code.equals("000000")) {
                owner.comments = cityFilmBean.comments;
                owner.adapter = new MovieInfoAdapter(owner.h(), owner.comments);
                owner.commentList.setAdapter(owner.adapter);
                owner.loginPending = false;
                // Relies on comments being non-null whenever the code is "000000"; for example,
                // zero comments makes the empty view visible, and three hide it.
                if (owner.comments.size() > 0)
                    owner.emptyView.setVisibility(View.INVISIBLE);
                else
                    owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                CustomToast.create(owner.h(), owner.h().getString(R.string.exception_toast)).show();
            }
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
