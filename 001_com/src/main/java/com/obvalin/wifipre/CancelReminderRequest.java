/*
 * Request that sets a reminder's status to 0 with the inherited id, and reports the server's
 * answer to the handler: code 19088770 when the JSON result is true, 19088771 carrying any server
 * message when it is false.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;

import com.obvalin.wifipre.model.RequestMessage;

final class CancelReminderRequest extends RequestMessage {
	private static final long serialVersionUID = 2288564460457502223L;
	final MineActivity activity;
	CancelReminderRequest(MineActivity activity,
												 Handler handler, String url, int limit) {
		super(handler, url, -1);
		this.activity = activity;
	}

	@Override
	protected final void parserJson() {
		try {
			System.out.println("取消提醒："
					+ mResult.toString());
			// Without a result key nothing is sent, so the handler gets no reply at all; parse
			// errors are only printed.
			if (mResult.has("result")) {
				if (!mResult.getBoolean("result")) {
					Message msg = mHandler
							.obtainMessage(19088771);
					if (mResult.has("message")) {
						msg.obj = mResult.getString("message");
					}
					msg.sendToTarget();
				} else {
					mHandler.obtainMessage(19088770).sendToTarget();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void setParameters() throws Exception {
		mJsonObject.put("id", id);
		mJsonObject.put("status", 0);
	}
}
