package com.obvirio.epaper.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.obvirio.epaper.ConfigureManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * The e-paper module's HTTP requests. They go out only while the user's network switch is on
 * and, with "wifi only", on wifi; they carry the client version and the subscriber id.
 */
public class NetworkRequest {
	private final Context mContext;
	private final ConfigureManager mConfigureManager;

	public NetworkRequest(Context context) {
		mContext = context;
		mConfigureManager = new ConfigureManager(context);
	}

	/** The body of a request answered 2xx. */
	public InputStream buildRequestInputStream(String url, String method, byte[] data)
			throws NetworkConnectionException {
		HttpResponse response = buildHttpClientResponse(url, method, data, null);
		int status = response.getStatusLine().getStatusCode();
		if (status / 100 != 2) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				try {
					if (entity instanceof ConnectionReleaseTrigger) {
						((ConnectionReleaseTrigger) entity).abortConnection();
					} else {
						entity.consumeContent();
					}
				} catch (IOException ignored) {
				}
			}
			throw new NetworkConnectionException(status / 100 == 5 ? 1002 : status / 100 == 3 ? 1003 : 1001);
		}
		try {
			return response.getEntity().getContent();
		} catch (IOException e) {
			throw new NetworkConnectionException(1016);
		}
	}

	/** The response of a GET or POST; range, when given, is the value of the Range header. */
	public HttpResponse buildHttpClientResponse(String url, String method, byte[] data, String range)
			throws NetworkConnectionException {
		checkNetwork();
		try {
			new URL(url);
		} catch (MalformedURLException e) {
			throw new NetworkConnectionException(1);
		}
		HttpRequestBase request;
		if ("POST".equalsIgnoreCase(method)) {
			HttpPost post = new HttpPost(IPUtils.local(url));
			if (data != null) {
				post.setEntity(new ByteArrayEntity(data));
			}
			request = post;
		} else {
			request = new HttpGet(IPUtils.local(url));
		}
		request.setHeader("User-Agent", mConfigureManager.getSoftwareVersion());
		String uid = mConfigureManager.getUID();
		if (!TextUtils.isEmpty(uid)) {
			request.setHeader("uid", uid);
		}
		if (range != null) {
			request.setHeader("Range", range);
		}
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), mConfigureManager.getDefaultTimeOut());
		HttpConnectionParams.setSoTimeout(client.getParams(), mConfigureManager.getDefaultTimeOut());
		try {
			return client.execute(request);
		} catch (UnknownHostException e) {
			throw new NetworkConnectionException(4);
		} catch (SocketTimeoutException e) {
			throw new NetworkConnectionException(5);
		} catch (ConnectException e) {
			throw new NetworkConnectionException(3);
		} catch (IOException e) {
			throw new NetworkConnectionException(3);
		}
	}

	private void checkNetwork() throws NetworkConnectionException {
		if (!mConfigureManager.isNetworkOpen()) {
			throw new NetworkConnectionException(6);
		}
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			throw new NetworkConnectionException(2);
		}
		if (mConfigureManager.isWifiOnly() && info.getType() != ConnectivityManager.TYPE_WIFI) {
			throw new NetworkConnectionException(7);
		}
	}
}
