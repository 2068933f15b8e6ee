/*
 * Passes response text from a worker thread to the owning UcConnect's current callback, on the
 * thread that created this handler; messages whose what is not 1 are ignored.
 */
package com.calnolor.account.connection;

import android.os.Handler;
import android.os.Message;

final class ConnectHandler extends Handler {

	final UcConnect connect;

	ConnectHandler(UcConnect connect) {
		this.connect = connect;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (message.obj != null) {
				String result = (String) message.obj;
				connect.callback.onResult(result);
			} else {
				connect.callback.onResult(null);
			}
		}
	}

}
