/*
 * Handles the phone-check response for CinemaSeatActivity while an "authenticating" indicator is
 * shown. The result's film.flag decides the next step: flag "1" opens the order dialog, and every
 * other outcome shows a toast.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmDetailBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class SeatAuthCallback implements LoadListener {

    final CinemaSeatActivity activity;

    SeatAuthCallback(CinemaSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailure(String errorMsg) {
        this.activity.hideLoading();
        CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_order_error)).show();
    }

    @Override
    public final void onStart() {
    	activity.showLoading("认证中...");
    }

    @Override
    public final void onSuccess(Object result) {
        FilmDetailBean filmDetailBean = (FilmDetailBean) result;
        this.activity.hideLoading();
        // A null result and any flag other than "1" or "2" share the generic order-error toast.
        if (filmDetailBean == null) {
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_order_error)).show();
        } else if (filmDetailBean.film.flag.equals("1")) {
            this.activity.orderDialog.show();
        } else if (filmDetailBean.film.flag.equals("2")) {
            CustomToast.create(this.activity.getActivity(), "请输入重庆移动手机号码").show();
        } else {
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_order_error)).show();
        }
    }
}
