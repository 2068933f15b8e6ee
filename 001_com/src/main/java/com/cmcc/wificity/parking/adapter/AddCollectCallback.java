/*
 * Handles the add-favourite request from a lot row and keeps the row position and the lot so the
 * UI step can update that row. The no-argument a() hides the progress; a(ae) parses the status
 * string and posts AddCollectUiRunnable through the adapter's context.
 */
package com.cmcc.wificity.parking.adapter;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.parse.ResultParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.ae;

final class AddCollectCallback implements okhttp3.g {
	final CollectClickListener parent;
	private final int position;
	private final ParkingLot parkingLot;

	AddCollectCallback(CollectClickListener parent, int position,
			ParkingLot parkingLot) {
		this.parent = parent;
		this.position = position;
		this.parkingLot = parkingLot;
	}

	@Override
	public final void a() {
		parent.adapter.hideProgress();
	}

	@Override
	public final void a(ae response) throws IOException {
		Map<String, String> map;
		String result = response.e().d();
		map = ResultParser.getInstance().parseStatus(result);

		parent.adapter.context.runOnUiThread(new AddCollectUiRunnable(this,
				map, position, parkingLot));
	}

}
