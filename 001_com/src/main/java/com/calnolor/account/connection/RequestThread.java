/*
 * Runs one HTTP request off the calling thread and hands the body, or null, back through the
 * owner's handler. The thread first stores its callback on the owner, then has
 * UcConnect.buildRequest assemble the request and reads a 200 response as UTF-8 text. After
 * success and after caught I/O failures alike it posts message 1, so the callback hears about
 * both.
 */
package com.calnolor.account.connection;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class RequestThread extends Thread {

	final UcConnect owner;

	private final Context context;

	private final String url;

	private final Map params;

	private final LinkedHashMap files;

	private final UcConnect.HttpMethod method;

	private final UcConnect.ResultCallback callback;

	RequestThread(UcConnect owner, Context context, String url, Map params, LinkedHashMap files, UcConnect.HttpMethod method, UcConnect.ResultCallback callback) {
		this.owner = owner;
		this.context = context;
		this.url = url;
		this.params = params;
		this.files = files;
		this.method = method;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// The callback is kept on the shared owner rather than in the message, so when two
		// requests on one UcConnect overlap, the handler calls whichever callback was stored last.
		owner.callback = callback;
		String result = null;
		BufferedReader reader = null;
		HttpClient client = null;
		try {
			BasicHttpParams httpParameters = new BasicHttpParams();
			// Both the connect and read timeouts are 600000 ms, which is ten minutes each.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 600000);
			HttpConnectionParams.setSoTimeout(httpParameters, 600000);
			client = new DefaultHttpClient(httpParameters);
			HttpUriRequest request = UcConnect.buildRequest(context, IPUtils.local(url), params, files, method);
			// buildRequest returns null only when it cannot assemble a POST body; throwing here
			// sends that case to the IOException handler, so result stays null.
			if (request == null) {
				Log.e("UcConnect", "invalid request params");
				throw new IOException("invalid request params");
			}
			HttpResponse httpResponse = client.execute(request);
			// Any status other than 200 leaves result null. readLine strips line endings and the
			// loop adds none back, so a body of "a\nb" becomes "ab".
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "utf-8"));
				StringBuilder sb = new StringBuilder();
				String line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result = sb.toString();
			}
		} catch (ClientProtocolException e) {
			Log.e("UcConnect", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("UcConnect", e.getMessage(), e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Each run makes its own client, and shutting down its connection manager releases
			// that client's connections.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		// Message code 1 is the only one ConnectHandler acts on; obj carries the body or null.
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		owner.handler.sendMessage(message);
	}
}
