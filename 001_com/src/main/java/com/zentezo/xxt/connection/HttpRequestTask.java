package com.zentezo.xxt.connection;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.zentezo.xxt.core.NetworkType;
import com.zentezo.xxt.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class HttpRequestTask implements Runnable {

	private String url = null;
	private Thread thread = null;
	private ActionCallback callback = null;
	private String postdata = null;
	private int connectTimeout = 15000;
	private int readTimeout = 15000;
	private Handler handler = null;
	private int requestId = -1;
	private Context context;
	private boolean cancelled = false;

	public HttpRequestTask(String url, String postdata, Context context) {
		this.url = url;
		this.postdata = postdata;
		this.context = context;
		this.callback = (ActionCallback) context;
	}

	@Override
	public void run() {

		HttpURLConnection con = null;
		InputStream is = null;
		if ((null == this.url) || this.url.equals("") || (null == this.callback)) {
			return;
		}

		try {

			new NetworkType(context);
			int rt = NetworkType.getNetworkType();
			if (-1 == rt) {
				this.callback.action(3, new Integer(rt));
				return;
			} else {
				this.connectTimeout = 30000;
				this.readTimeout = 50000;
			}

			// if the postdata is null, post the request as
			// a GET request.
			if (postdata == null) {
				StringBuffer buffer = new StringBuffer(this.url);

				Logger.logDebug("cn.cmpp.t", "GET URL: " + buffer.toString());

				try {
					URL url;
					url = new URL(IPUtils.local(buffer.toString()));
					con = (HttpURLConnection) url.openConnection();

					con.setRequestMethod("GET");
					con.setDoInput(true);
					con.setConnectTimeout(connectTimeout);
					con.setReadTimeout(readTimeout);

					con.connect();

					int responseCode = con.getResponseCode();

					this.callback.action(1, new Integer(responseCode));

					if (responseCode != 200) {
						this.callback.action(4, null);
						throw new Exception("Connection Impl bad response:" + responseCode);
					}

					is = con.getInputStream();
					if (null != is) {
						Logger.logDebug("cn.cmpp.t", "GETRESPONSE: " + responseCode);
					}

					if (this.requestId != -1) {
						this.callback.action(2, new Object[] { new Integer(this.requestId), is });
					} else {
						this.callback.action(2, is);
					}
				} catch (IOException e) {
					e.printStackTrace();
					this.callback.action(4, null);
				} finally {
					if (null != is)
						is.close();
					if (null != con)
						con.disconnect();
				}
			} else {

				StringBuilder url = new StringBuilder(this.url);

				Logger.logDebug("cn.cmpp.t", "POST URL: " + url.toString());
				try {
					Logger.logDebug("cn.cmpp.t", "POST URL: " + postdata);
					byte[] content = postdata.getBytes("UTF-8");
					URL siteUrl = new URL(IPUtils.local(url.toString()));
					con = (HttpURLConnection) siteUrl.openConnection();
					// specify that we will send output and accept input
					con.setRequestMethod("POST");
					con.setConnectTimeout(connectTimeout);
					con.setReadTimeout(readTimeout);
					con.setDoOutput(true);
					con.setUseCaches(false);
					con.setRequestProperty("Accept", "text/plain");
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					con.setRequestProperty("Connection", "Close");
					con.setRequestProperty("Content-Length", String.valueOf(content.length));
					con.connect();
					OutputStream os = con.getOutputStream();
					os.write(content);
					os.flush();
					os.close();
					int i = con.getResponseCode();
					if (i == 200) {
						is = con.getInputStream();

						if (is != null) {
							Log.d("cn.wlct.t", "GETRESPONSE:" + i);
						}

						if (this.requestId != -1)
							this.callback.action(2, new Object[] { new Integer(this.requestId), is });
						else {
							this.callback.action(2, is);
						}
					} else {
						Log.d("cn.wlct.t", "GETRESPONSE:" + i);
						this.callback.action(4, null);
					}
				} catch (IOException e) {
					e.printStackTrace();
					this.callback.action(4, null);
				} finally {
					if (null != is)
						is.close();
					if (null != con)
						con.disconnect();
				}
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
