/*
 * Receives the transit route search result for the transfer screen. On success it stores the whole
 * result in the static TransitRouteHolder and logs every plan, its walking segments and its
 * transit lines. It then saves the origin and terminus texts on the fragment, sends 5377 to close
 * the dialog and opens TransferResultActivity with both texts as extras. On a non-zero code it
 * sends 5378 with that code as arg1 and attaches the address result as msg.obj when there is one.
 * TransferHandler uses that obj to show an address choice when arg1 is 4. Any exception ends in an
 * empty 5378, which shows the generic error text.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TransitRouteHolder;

import java.lang.reflect.Field;

/**
 * 处理换乘查询结果的回调，并完成后续动作 <br>
 * 
 */
final class TransitRouteListener extends SearchCallback {

	final TransferFragment fragment;

	/**
	 * Texts the search was started with; they are written back to the fragment and passed on only
	 * after a successful result.
	 */
	private final String origin;

	private final String terminus;

	TransitRouteListener(TransferFragment fragment, String origin, String terminus) {
		this.fragment = fragment;
		this.origin = origin;
		this.terminus = terminus;
	}

	/**
	 * errCode is the search result code, and only 0 counts as success. params[0] must be the transit
	 * result. Any exception, including a bad cast, sends an empty error message, so arg1 is 0 and
	 * the generic text shows.
	 */
	@Override
	public final void onResult(int errCode, Object... params) {
		try {
			// The cast comes before the errCode check, so the error branch can still read the
			// address result from res.
			MKTransitRouteResult res = (MKTransitRouteResult) params[0];
			if (errCode == 0) {

				// Static storage read outside this class; it is set before the result activity
				// starts.
				TransitRouteHolder.routeResult = res;
				Log.i("TransferFragment", "路线起点: " + res.getStart().name);
				Log.i("TransferFragment", "路线终点: " + res.getEnd().name);

				int nplan = res.getNumPlan();
				Log.i("TransferFragment", "方案数目: " + nplan);
				// The loops below only write to the log and have no effect on the data passed on.
				for (int m = 0; m < nplan; m++) {
					Log.i("TransferFragment", "第" + (m + 1) + "个方案");
					MKTransitRoutePlan plan = res.getPlan(m);
					Log.i("TransferFragment", "方案" + (m + 1) + "始终坐标(" + plan.getStart().getLongitudeE6() + "," + plan.getStart().getLatitudeE6() + ")、(" + plan.getEnd().getLongitudeE6() + "," + plan.getEnd().getLatitudeE6() + ")");
					Log.i("TransferFragment", "方案距离" + plan.getDistance() + "，单位：米");
					Log.i("TransferFragment", "方案具体描述: " + plan.getContent());

					int step = plan.getNumRoute();
					Log.i("TransferFragment", "步行线路段数: " + step);
					for (int j = 0; j < step; j++) {
						MKRoute route = plan.getRoute(j);

						Log.i("TransferFragment", "步行" + (j + 1) + "始终坐标(" + route.getStart().getLongitudeE6() + "," + route.getStart().getLatitudeE6() + ")、(" + route.getEnd().getLongitudeE6() + "," + route.getEnd().getLatitudeE6() + ")");

						try {
							// Reads the declared field "j" by reflection for this log line; any
							// failure is caught per segment, so only that line is lost and the
							// loop goes on.
							Field f = route.getClass().getDeclaredField("j");
							f.setAccessible(true);
							Log.i("TransferFragment", "步行(" + route.getDistance() + "米):" + f.get(route).toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					int busline = plan.getNumLines();
					Log.i("TransferFragment", "公交线路段数: " + busline);
					for (int j = 0; j < busline; j++) {
						Log.i("TransferFragment", "公交: " + (j + 1));
						MKLine line = plan.getLine(j);

						Log.i("TransferFragment", "公交" + (j + 1) + "始终坐标(" + line.getGetOnStop().pt.getLongitudeE6() + "," + line.getGetOnStop().pt.getLatitudeE6() + ")、(" + line.getGetOffStop().pt.getLongitudeE6() + "," + line.getGetOffStop().pt.getLatitudeE6() + ")");
						Log.i("TransferFragment", "本段公交线路的距离: " + line.getDistance());
						Log.i("TransferFragment", "上车的站点: " + line.getGetOnStop().address + ", " + line.getGetOnStop().name);
						Log.i("TransferFragment", "下车的站点: " + line.getGetOffStop().address + ", " + line.getGetOffStop().name);
						Log.i("TransferFragment", "公交线路途经的车站个数: " + line.getNumViaStops());
						Log.i("TransferFragment", "公交线路的名称: " + line.getTitle());
						// Type 0 is logged as bus, every other value as subway.
						Log.i("TransferFragment", "线路类型: " + (line.getType() == 0 ? "公交" : "地铁"));
					}

				}

				fragment.originText = origin;
				fragment.terminusText = this.terminus;
				// The progress dialog is dismissed before the result screen is started.
				fragment.handler.sendEmptyMessage(5377);
				Intent intent = new Intent(fragment.getActivity(), TransferResultActivity.class);
				intent.putExtra("txtOrigin", origin);
				intent.putExtra("txtTerminus", this.terminus);
				fragment.startActivity(intent);
			} else {

				// The address result goes in msg.obj so that TransferHandler, for arg1 4, can
				// offer address choices.
				if (null != res && null != res.getAddrResult()) {
					fragment.handler.obtainMessage(5378, errCode, 0, res.getAddrResult()).sendToTarget();
				} else {
					fragment.handler.obtainMessage(5378, errCode, 0).sendToTarget();
				}

				Log.i("TransferFragment", "查询返回错误");
			}
		} catch (Exception e) {
			fragment.handler.sendEmptyMessage(5378);
			e.printStackTrace();
			Log.i("TransferFragment", "异常2： " + e.getMessage());
			return;
		}
	}

}
