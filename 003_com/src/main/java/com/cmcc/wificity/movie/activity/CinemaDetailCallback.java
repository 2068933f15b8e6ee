/*
 * Reacts to the cinema-detail load on behalf of CinemaDetailActivity by showing or hiding its
 * loading indicator for each load event. On a successful response it stores the result on the
 * activity, labels the two date tabs and calls showCinemaDetail. A network failure or a
 * non-success code shows a toast instead.
 */
package com.cmcc.wificity.movie.activity;

import android.util.Log;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaDetailBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class CinemaDetailCallback implements LoadListener {

    final CinemaDetailActivity activity;

    CinemaDetailCallback(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.hideLoading();
    }

    @Override
    public final void onFailure(String errorMsg) {
        this.activity.hideLoading();
        // The toast is shown only while getActivity() returns non-null, but the loading indicator
        // is hidden in every case.
        if (this.activity.getActivity() != null) {
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_network_error)).show();
        }
    }

    @Override
    public final void onStart() {
        this.activity.showDefaultLoading();
    }

    @Override
    public final void onSuccess(Object resultBean) {
        CinemaDetailBean cinemaDetailBean = (CinemaDetailBean) resultBean;
        Log.d(CinemaDetailActivity.TAG, "OnPaserComplete");
        this.activity.hideLoading();
        // A missing result, or a call that arrives after getActivity() is null, ends here with
        // only the indicator hidden.
        if (this.activity.getActivity() == null || cinemaDetailBean == null) {
            return;
        }
        // Only the code "000000" counts as success; any other code falls through to the
        // schedule-error toast.
        if (cinemaDetailBean.code.equals("000000")) {
            // detailBean must be assigned first, because the tab labels and showCinemaDetail both
            // read it back through the activity.
            this.activity.detailBean = cinemaDetailBean;
            this.activity.firstTabButton.setText("今天" + " " + activity.detailBean.result.today);
            this.activity.secondTabButton.setText("明天" + " " + activity.detailBean.result.tomorrow);
            CinemaDetailActivity.showCinemaDetail(this.activity, this.activity.detailBean);
            return;
        }
        CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_schedule_error)).show();
    }
}
