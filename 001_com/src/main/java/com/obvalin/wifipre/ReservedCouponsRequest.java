package com.obvalin.wifipre;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;
import com.obvalin.wifipre.model.ResCouponReserved;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 已预定优惠券请求工具
 * 
 */
final class ReservedCouponsRequest extends RequestMessage {

	private static final long serialVersionUID = 2288564460457502203L;

	final MineActivity activity;

	ReservedCouponsRequest(MineActivity activity, Handler handler, String url, int limit) {
		super(handler, url, limit);
		this.activity = activity;
	}

	@Override
	protected final void setParameters() throws Exception {}

	/**
	 * Builds activity.reservedCoupons from mResult. Only the page with start 0 clears the list,
	 * and later pages append to it; the list the adapter shows changes on the handler's (main)
	 * thread. Any parse error is printed and swallowed. The handler message is still sent, and
	 * the list stays as it was.
	 */
	@Override
	protected final void parserJson() {
		try {
			System.out.println("我的优惠券" + mResult.toString());
			if (mResult.has("totalCount")) {
				mTotalSize = mResult.getInt("totalCount");
			}
			final boolean firstPage = start == 0;
			final ArrayList<ResCouponReserved> parsed = new ArrayList<ResCouponReserved>();
			if (mResult.has("entities")) {
				// entities is read as a string and parsed again into an array.
				JSONArray entities = new JSONArray(mResult
						.getString("entities"));
				for (int i = 0; i < entities.length(); i++) {
					JSONObject json = entities.getJSONObject(i);
					ResCouponReserved value = new ResCouponReserved();
					value.parseJson(json);
					parsed.add(value);
				}
			}
			// 通知Handler回写结果
			if (mHandler != null) {
				mHandler.post(new Runnable() {
					public void run() {
						if (firstPage) {
							// 第一页，直接清空数据
							activity.reservedCoupons.clear();
						}
						activity.reservedCoupons.addAll(parsed);
					}
				});
				mHandler.obtainMessage(13565963)
						.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				mHandler.obtainMessage(13565963)
						.sendToTarget();
			}
		}
	}

}
