package com.cmcc.wificity.lotteryticket.views;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.net.ConnectException;

import org.apache.http.client.HttpResponseException;

final class ManagerCallBack extends AjaxCallBack {
	final AbstractWebLoadManager manager;

	ManagerCallBack(AbstractWebLoadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFailure(Throwable error, String strMsg) {
		super.onFailure(error, strMsg);
		if ((error != null) && (manager.mOnWebLoadListener != null)) {
			// Index into R.array.net_error: 1 for an HTTP status error, 2 for a connection
			// failure, 0 otherwise. The array needs at least three entries. It is the host's:
			// a plug-in screen's own resources do not hold it, the application's do.
			int i = 0;
			if ((error instanceof HttpResponseException)) {
				i = 1;
			} else if ((error instanceof ConnectException)) {
				i = 2;
			}
			manager.mOnWebLoadListener.OnError(manager.mContext.getApplicationContext().getResources()
					.getStringArray(R.array.net_error)[i]);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		// A null body produces no callback at all.
		if (obj != null) {
			manager.stateOKPaser(obj.toString());
		}
	}
	
}
