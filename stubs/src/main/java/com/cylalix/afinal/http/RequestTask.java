// Stand-in for the afinal HTTP library: runs one request off the main thread and hands the body text to its ResponseHandler.
package com.cylalix.afinal.http;

import android.os.AsyncTask;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class RequestTask extends AsyncTask<HttpUriRequest, Void, Object> {
	private final DefaultHttpClient client;
	private final HttpContext context;
	private final ResponseHandler<Object> handler;
	private final String charset;

	@SuppressWarnings("unchecked")
	public RequestTask(DefaultHttpClient client, HttpContext context, ResponseHandler<?> handler, String charset) {
		this.client = client;
		this.context = context;
		this.handler = (ResponseHandler<Object>) handler;
		this.charset = charset;
	}

	@Override
	protected void onPreExecute() {
		if (handler != null) {
			handler.onStart();
		}
	}

	@Override
	protected Object doInBackground(HttpUriRequest... requests) {
		HttpUriRequest request = requests[0];
		try {
			if (request instanceof HttpRequestBase) {
				((HttpRequestBase) request).setURI(URI.create(IPUtils.local(request.getURI().toString())));
			}
			HttpResponse response = client.execute(request, context);
			int code = response.getStatusLine().getStatusCode();
			if (code >= 300) {
				return new HttpResponseException(code, response.getStatusLine().getReasonPhrase());
			}
			return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), charset);
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (handler == null) {
			return;
		}
		if (result instanceof Exception) {
			handler.onFailure((Exception) result, ((Exception) result).getMessage());
		} else {
			handler.onSuccess(result);
		}
	}
}
