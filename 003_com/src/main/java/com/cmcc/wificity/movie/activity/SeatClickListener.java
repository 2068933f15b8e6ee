/*
 * Handles a tap on one seat in CinemaSeatActivity's grid. Ordinary seats are toggled through
 * onSeatClicked. A seat of type "1" or "2" is one half of a love seat: it is toggled only if it is
 * already selected or at most 2 seats are selected. The neighbouring half, found in the same row
 * at column + 1 or column - 1, is then toggled with it.
 */
package com.cmcc.wificity.movie.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaSeatInfo;
import com.cmcc.wificity.movie.view.CustomToast;
import com.cmcc.wificity.movie.view.SeatImageView;

final class SeatClickListener implements OnClickListener {

    final CinemaSeatActivity activity;
    private final SeatImageView seatImage;

    SeatClickListener(CinemaSeatActivity cinemaSeatActivity, SeatImageView seatImageView) {
        this.activity = cinemaSeatActivity;
        this.seatImage = seatImageView;
    }

    @Override
    public final void onClick(View view) {
        // The flag becomes true when this seat is already selected, so the tap would deselect it
        // and the limit does not apply.
        boolean flag = false;
        CinemaSeatInfo seatInfo = this.seatImage.getSeatResult();
        // "1" and "2" mark the two halves of a love seat
        if (seatInfo.seatType.equals("1") || seatInfo.seatType.equals("2")) {
            for (int i = 0; i < this.activity.selectedSeats.size(); i++) {
                if (this.activity.selectedSeats.get(i).seatName.equals(seatInfo.seatName)) {
                    flag = true;
                    break;
                }
            }
            // For example, with 3 seats already selected, tapping an unselected love-seat half
            // shows a toast saying the couple seat cannot be bought and changes nothing.
            if (flag || this.activity.selectedSeats.size() <= 2) {
            	this.activity.onSeatClicked(this.seatImage);
            } else {
                CustomToast.create(this.activity.getActivity(), "已购买" + this.activity.selectedSeats.size() + "张票不能购买情侣座").show();
                return;
            }
        } else {
            this.activity.onSeatClicked(this.seatImage);
        }
        
        if (seatInfo.seatType.equals("1") || seatInfo.seatType.equals("2")) {
            int row = Integer.parseInt(seatInfo.row);
            int column = Integer.parseInt(seatInfo.column);
            // The right neighbour is checked first, and only the first one of the opposite type is
            // toggled before returning.
            int[] columnIndexes = {column + 1, column - 1};
            for (int i=0; i < columnIndexes.length; i++) {
                // Row and column are 1-based, so valid columns run from 1 to columnCount and the
                // array is indexed with the value minus 1. A seat in column 1 checks column 2 and
                // skips column 0.
                if (columnIndexes[i] <= 0 || columnIndexes[i] > activity.columnCount) {
                	continue;
                }
				SeatImageView neighborImage = (SeatImageView) this.activity.seatViews[row - 1][columnIndexes[i] - 1]
						.findViewById(R.id.seatView);
                if (seatInfo.seatType.equals("1") && neighborImage.getSeatResult() != null && neighborImage.getSeatResult().seatType.equals("2")) {
                	this.activity.onSeatClicked(neighborImage);
                    return;
                } else if (seatInfo.seatType.equals("2") && neighborImage.getSeatResult() != null && neighborImage.getSeatResult().seatType.equals("1")) {
                	this.activity.onSeatClicked(neighborImage);
                    return;
                }
            }
        }
    }
}
