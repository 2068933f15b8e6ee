/*
 * Handles a tap on a label in the selected-seats list of CinemaSeatActivity. The label's text is
 * the seat name, which is found by scanning the grid. That seat is deselected, dropped from
 * selectedSeats and redrawn, and for a love seat the adjacent half is released the same way.
 */
package com.cmcc.wificity.movie.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaSeatInfo;
import com.cmcc.wificity.movie.view.SeatImageView;
import com.cmcc.wificity.movie.view.SeatSelectTextView;

final class SeatSelectListener implements OnClickListener {

    final CinemaSeatActivity activity;
    private final SeatSelectTextView seatSelect;

    SeatSelectListener(CinemaSeatActivity cinemaSeatActivity, SeatSelectTextView seatSelectTextView) {
        this.activity = cinemaSeatActivity;
        this.seatSelect = seatSelectTextView;
    }

    @Override
    public final void onClick(View view) {
        // The grid is scanned in row-major order up to rowCount × columnCount. Cells without seat
        // info are skipped.
        String selectSeat = this.seatSelect.getText().toString();
        for (int i = 0; i < this.activity.rowCount; i++) {
            for (int j = 0; j < this.activity.columnCount; j++) {
                SeatImageView seatImage = (SeatImageView) this.activity.seatViews[i][j].findViewById(R.id.seatView);
                CinemaSeatInfo seatInfo = seatImage.getSeatResult();
                if (seatInfo != null && seatInfo.seatName.equals(selectSeat)) {
                    // toggleSeat returns the new state, and that value is stored on the view so
                    // that updateSeatBackground draws it.
                    seatImage.selected = this.activity.toggleSeat(seatInfo);
                    // The seat is removed from selectedSeats whatever toggleSeat returned, so the
                    // seat leaves the list on every tap of its label.
                    this.activity.selectedSeats.remove(seatInfo);
                    CinemaSeatActivity.updateSeatBackground(seatImage);
                    // a love seat also releases its other half
                    if (seatInfo.seatType.equals("1") || seatInfo.seatType.equals("2")) {
                        int rowIndex = Integer.parseInt(seatInfo.row);
                        int columnIndex = Integer.parseInt(seatInfo.column);
                        int[] columnIndexes = {columnIndex + 1, columnIndex - 1};
                        for (int k=0; k < columnIndexes.length; k++) {
                            // As in the grid tap, the 1-based columns are bounds-checked and
                            // shifted by 1 to index seatViews. The right neighbour is tried before
                            // the left.
                            if (columnIndexes[k] > 0 && columnIndexes[k] <= this.activity.columnCount) {
                                SeatImageView neighborImage = (SeatImageView) this.activity.seatViews[rowIndex - 1][columnIndexes[k] - 1]
										.findViewById(R.id.seatView);
                                if (seatInfo.seatType.equals("1") && neighborImage.getSeatResult() != null && neighborImage.getSeatResult().seatType.equals("2")) {
                                    neighborImage.selected = this.activity.toggleSeat(neighborImage.getSeatResult());
                                    this.activity.selectedSeats.remove(neighborImage.getSeatResult());
                                    CinemaSeatActivity.updateSeatBackground(neighborImage);
                                    // Only the first neighbour of the opposite half-type is
                                    // released.
                                    break;
                                } else if (seatInfo.seatType.equals("2") && neighborImage.getSeatResult() != null && neighborImage.getSeatResult().seatType.equals("1")) {
                                    neighborImage.selected = this.activity.toggleSeat(neighborImage.getSeatResult());
                                    this.activity.selectedSeats.remove(neighborImage.getSeatResult());
                                    CinemaSeatActivity.updateSeatBackground(neighborImage);
                                    break;
                                }
                            }
                        }
                    }
                    // The scan stops at the first seat with a matching name, so any later seat
                    // with the same name is left alone.
                    break;
                }
            }
        }
    }
}
