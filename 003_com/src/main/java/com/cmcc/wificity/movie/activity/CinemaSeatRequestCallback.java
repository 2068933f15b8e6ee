/*
 * Handles the seat map request. On success it scans all seats for the largest row and column
 * numbers and takes the grid offsets from the first seat. It then derives one seat size that fits
 * the widest row on screen and has the activity build the seat grid. Loading is hidden on every
 * outcome; failures and other result codes show a message dialog.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.bean.SeatItem;
import com.cmcc.wificity.movie.bean.SeatMapResult;
import com.cmcc.wificity.movie.parser.ResponseListener;
import com.cmcc.wificity.movie.view.MessageDialog;

final class CinemaSeatRequestCallback implements ResponseListener {
	final CinemaSeatActivity activity;

	CinemaSeatRequestCallback(CinemaSeatActivity activity) {
		this.activity = activity;
	}

	public final void onRequestStart() {
		activity.showLoading();
	}

	public final void onRequestSuccess(Object paramObject) {
		SeatMapResult seatmapresult = (SeatMapResult) paramObject;
		activity.dismissLoading();
		if (activity.getActivity() == null) {
			return;
		}
		if (seatmapresult == null) {
			return;
		}
		if (seatmapresult.code.equals("000000")) {
			activity.seatList = seatmapresult.seats;
			for (int i = 0; i < activity.seatList.size(); i++) {
				// Row and column arrive as text and are parsed here, so a non-numeric value throws
				// NumberFormatException.
				int row = Integer.parseInt(((SeatItem) activity.seatList.get(i)).row);
				int column = Integer.parseInt(((SeatItem) activity.seatList.get(i)).column);
				CinemaSeatActivity rowTarget = activity;
				int largerRow;
				// The maxima are compared with the values the activity already holds, so they can
				// only grow during this loop.
				if (row > activity.maxRow)
					largerRow = row;
				else
					largerRow = activity.maxRow;
				rowTarget.maxRow = largerRow;
				CinemaSeatActivity columnTarget = activity;
				int largerColumn;
				if (column > activity.maxColumn)
					largerColumn = column;
				else
					largerColumn = activity.maxColumn;
				columnTarget.maxColumn = largerColumn;
				// Only the first seat supplies offsetRow and offsetColumn.
				if (i == 0) {
					activity.offsetRow = ((SeatItem) activity.seatList.get(0)).offsetRow;
					activity.offsetColumn = ((SeatItem) activity.seatList.get(0)).offsetColumn;
				}
			}
			// A zero maximum would mean dividing by zero below, so in that case the grid is not
			// built.
			if (activity.maxRow == 0 || activity.maxColumn == 0)
				return;
			// fit the seats of the widest row into the screen width, bounded by the min and max seat size
			activity.seatSize = (activity.screenWidth - CinemaSeatActivity.getSeatPadding(activity, 5 * activity.maxColumn + 25)) / activity.maxColumn;
			CinemaSeatActivity maxSizeTarget = activity;
			int cappedSize;
			// Cap first, then floor. For example, width 720, padding 120 and 10 columns give 60,
			// which is cut to maxSeatSize if larger; if minSeatSize exceeds maxSeatSize, the floor
			// wins.
			if (activity.seatSize > activity.maxSeatSize)
				cappedSize = activity.maxSeatSize;
			else
				cappedSize = activity.seatSize;
			maxSizeTarget.seatSize = cappedSize;
			CinemaSeatActivity minSizeTarget = activity;
			int flooredSize;
			if (activity.seatSize < activity.minSeatSize)
				flooredSize = activity.minSeatSize;
			else
				flooredSize = activity.seatSize;
			minSizeTarget.seatSize = flooredSize;
			CinemaSeatActivity.buildSeatGrid(activity);
			return;
		} else {
			MessageDialog.build(activity.getActivity(), activity.getString(2131230826)).show();
			return;
		}
	}

	public final void onRequestFailure(String paramString) {
		activity.dismissLoading();
		if (activity.getActivity() == null) {
			return;
		}
		MessageDialog.build(activity.getActivity(), activity.getString(2131230827)).show();
	}

	public final void onRequestEnd() {
		activity.dismissLoading();
	}
}
