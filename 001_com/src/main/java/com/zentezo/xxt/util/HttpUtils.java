package com.zentezo.xxt.util;

import com.zentezo.xxt.connection.NetException;
import com.zentezo.xxt.connection.ServerException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.io.IOUtils;

import com.cmcc.wificity.plus.core.utils.IPUtils;

public final class HttpUtils {
	/**
	 * 调用终端的HTTP请求
	 * 
	 * @param url
	 *            请求地址
	 * @param args
	 *            POST参数
	 * @return 服务器返回内容
	 * @throws NetException
	 * @throws ServerException 
	 */
	public static String post(String url, Map<String, String> args)
			throws NetException, ServerException {

		InputStream in = null;
		StringBuffer sb = new StringBuffer();
		String result = null;
		OutputStream os = null;
		try {
			URL siteUrl = new URL(IPUtils.local(url));

			HttpURLConnection con = (HttpURLConnection) siteUrl
					.openConnection();

			Logger.logDebug("cn.cmpp.t", "POST URL: " + siteUrl.toString());

			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// 发送POST请求必须设置如下两行
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestProperty("Content-type",
					"application/x-www-form-urlencoded");
			con.setRequestMethod("POST");

			os = con.getOutputStream();
			if (null != args) {
				sb = new StringBuffer();
				Set<String> argSet = args.keySet();
				int index = 0;
				for (String arg : argSet) {
					if (index > 0) {
						sb.append("&");
					}
					sb.append(arg).append("=")
							.append(URLEncoder.encode(args.get(arg), "UTF-8"));
					index++;
				}

				Logger.logDebug("cn.cmpp.t", "POST Params: " + sb.toString());


				os.write(sb.toString().getBytes("utf-8"));
				os.flush();
			}

			int responseCode = con.getResponseCode();

			Logger.logDebug("cn.cmpp.t", "GET GETRESPONSE: " + responseCode);

			if (responseCode != HttpURLConnection.HTTP_OK) {
				Logger.logDebug("cn.cmpp.t", "请求" + url + "服务器异常, errorCode:"
								+ responseCode);
				throw new ServerException("请求" + url
						+ "服务器返回值为非" + HttpURLConnection.HTTP_OK + ", errorCode:"
						+ responseCode);
			}

			in = con.getInputStream();
			result = IOUtils.toString(in);

			Logger.logInfo("cn.cmpp.t", "web result:" + result);
		} catch (IOException ex) {
			if (ex.toString().indexOf("SocketTimeoutException") >= 0) {
				throw new NetException("请求" + url
						+ " SocketTimeoutException 错误", ex);
			} else if (ex.toString().indexOf("Network unreachable") >= 0) {
				throw new NetException("请求" + url
						+ "Network unreachable 错误", ex);
			} else {
				throw new NetException("请求" + url + "错误", ex);
			}
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(os);
		}

		return result;
	}

	public static String sign(Map<String, String> args, String app_secret) {

		String[] params = new String[args.size()];

		int index = 0;
		Set<Entry<String, String>> entrys = args.entrySet();
		for (Entry<String, String> entry : entrys) {
			String key = entry.getKey();
			params[index] = key;
			index++;
		}

		Arrays.sort(params);

		StringBuffer signStr = new StringBuffer();

		for (String param : params) {
			signStr.append(param).append("=").append(args.get(param)).append("&");
		}

		signStr.append(app_secret);

		MessageDigest md5;

		try {
			md5 = MessageDigest.getInstance("MD5");
			byte[] bytes = md5.digest(signStr.toString().getBytes("UTF-8"));

			StringBuffer hexStr = new StringBuffer();
			
	        for (byte by : bytes) {
	            int i = by & 0xFF;
	            if (i < 16) {
	                hexStr.append("0");
	            }
	            hexStr.append(Integer.toHexString(i));
	        }

			return hexStr.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return signStr.toString();
	}

}
