/*
 * Turns the seat-list response for CinemaSeatActivity into the size of the seat grid. It keeps the
 * largest row and column numbers, takes the hall and section from the first seat, and computes a
 * seat size that fits the screen. When both dimensions are non-zero it then builds the table.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.SeatListBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class CinemaSeatCallback implements LoadListener {

    final CinemaSeatActivity activity;

    CinemaSeatCallback(CinemaSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.hideLoading();
    }

    @Override
    public final void onFailure(String errorMsg) {
        this.activity.hideLoading();
        if (this.activity.getActivity() != null) {
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_network_error)).show();
        }
    }

    @Override
    public final void onStart() {
        activity.showDefaultLoading();
    }

    @Override
    public final void onSuccess(Object result) {
        SeatListBean seatResult = (SeatListBean) result;
        this.activity.hideLoading();
        if (this.activity.getActivity() == null || seatResult == null) {
            return;
        }
        if (seatResult.code.equals("000000")) {
            // The row and column of each seat are parsed from strings, so a non-numeric value
            // throws NumberFormatException out of this callback. The counts are running maximums
            // that are never reset: seats at (1,1) and (3,8) with both counts at 0 give rowCount 3
            // and columnCount 8.
            this.activity.seatList = seatResult.seats;
            for (int i = 0; i < this.activity.seatList.size(); i++) {
                int rowCount = Integer.parseInt(this.activity.seatList.get(i).row);
                int columnCount = Integer.parseInt(this.activity.seatList.get(i).column);
                this.activity.rowCount = rowCount > this.activity.rowCount ? rowCount : this.activity.rowCount;
                this.activity.columnCount = columnCount > this.activity.columnCount ? columnCount : this.activity.columnCount;
                if (i == 0) {
                    // hallId and sectionId come from the first seat only, so all seats are taken
                    // to share them.
                    this.activity.hallId = this.activity.seatList.get(0).hallId;
                    this.activity.sectionId = this.activity.seatList.get(0).sectionId;
                }
            }
            // An empty seat list leaves a dimension at 0, so the table is not built and the
            // division below never divides by zero.
            if (!(this.activity.rowCount == 0 || this.activity.columnCount == 0)) {
                // fit the seat size to the screen width, clamped between min and max
                this.activity.seatSize = (this.activity.screenWidth - this.activity.dip2px((this.activity.columnCount * 5) + 25)) / this.activity.columnCount;
                // The size reserves 5 dp per column plus 25 dp. For example, with screenWidth
                // 1080, 10 columns and dip2px(75) returning 150, (1080 - 150) / 10 gives 93 by
                // integer division. That value is then clamped to the range from minSeatSize to
                // maxSeatSize.
                this.activity.seatSize = this.activity.seatSize > this.activity.maxSeatSize ? this.activity.maxSeatSize : this.activity.seatSize;
                this.activity.seatSize = this.activity.seatSize < this.activity.minSeatSize ? this.activity.minSeatSize : this.activity.seatSize;
                // initSeatTable runs only after seatSize holds its final clamped value.
                this.activity.initSeatTable();
            }
        } else {
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_schedule_error)).show();
        }
    }
}
