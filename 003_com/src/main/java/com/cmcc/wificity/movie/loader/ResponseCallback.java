/*
 * Receives FinalHttp results for one HttpLoader. On failure it chooses an error message from a
 * string array in resources and gives it to the listener. On success it turns the response into
 * text, optionally re-decodes it with the loader's encoding, and hands it to parseAsync.
 */
package com.cmcc.wificity.movie.loader;

import com.cmcc.wificity.movie.R;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.client.HttpResponseException;

/**
 * 请求回调：失败时提示错误，成功时解析结果
 *
 */
final class ResponseCallback extends AjaxCallBack {
	
	final HttpLoader owner;
	
	ResponseCallback(HttpLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(Throwable t, String strMsg) {
		/**
		 * 利用FinalHttp提醒网络连接错误
		 */
		super.onFailure(t, strMsg);
		if (t != null && owner.listener!=null) {
			// Index into the error array: 1 for HttpResponseException, 2 for ConnectException, 0
			// for any other throwable, so the array needs at least three entries.
			int error = 0;
			if(t instanceof HttpResponseException){
				error = 1;
			} else if(t instanceof ConnectException){
				error = 2;
			}
			String errors[] = owner.context.getResources().getStringArray(R.array.movie_str_array_net_errors);
			owner.listener.onFailure(errors[error]);
		}
	}
	
	@Override
	public final void onSuccess(Object t) {
		super.onSuccess(t);
		// A null response is ignored, and the listener gets neither success nor failure.
		if (t != null) {
			final String response = t.toString();
			if (owner.encoding == null) {
				owner.parseAsync(new String(response));
			} else {
				try {
					// The text is encoded with the platform default charset and decoded with
					// encoding; if that charset is unsupported, nothing is parsed and the listener
					// gets no callback.
					owner.parseAsync(new String(response.getBytes(), owner.encoding));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
