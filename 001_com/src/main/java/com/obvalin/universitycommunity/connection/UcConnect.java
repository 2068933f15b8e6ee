/*
 * Sends HTTP requests on a fresh background thread each and hands the response body back as a
 * string through a callback. requestAsync starts a RequestThread, whose run calls doRequest.
 * doRequest builds the request with buildRequest, executes it with a new client, reads the body,
 * and posts the callback and body as one Message to the handler. The handler then calls the
 * callback on the thread that created this UcConnect. GET and POST alike get the current user id
 * folded into the mobileBean parameter when that parameter is present.
 */
package com.obvalin.universitycommunity.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.UserInfoObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class UcConnect 
{
	/**
	 * Chooses between a query-string GET and a multipart POST in buildRequest.
	 */
	public static enum HttpMethod{
		GET,
		POST,
	}
	
	public static interface ResponseCallback{
		void onResult(String jsonObject);
	}

	/** The callback under the names its callers use. */
	public static interface UcConnectListener extends ResponseCallback{
	}

	public static interface RequestCallback extends ResponseCallback{
	}
	
	/**
	 * Created together with the UcConnect, so under Android's Handler rules it is bound to the
	 * Looper of the constructing thread. That thread must have a Looper, and every callback runs
	 * on it.
	 */
	Handler handler = new ResponseHandler(this);
	
	/**
	 * Returns an HttpPost with a multipart body, or an HttpGet with the parameters in the query
	 * string, or null if building the POST fails. It writes into the caller's params map, so a map
	 * reused across calls keeps the added user id.
	 */
	private static HttpUriRequest buildRequest(Context context, 
											   String url, 
											   Map<String, String> params, 
											   Map<String, String> fileParams, 
											   HttpMethod httpMethod)
	{
		HttpUriRequest request = null;
		
		UserInfoObject uio = UserInfoManager.getUserInfo(context);
		
		// Example: mobileBean {"param":{"page":1}} becomes
		// {"param":{"page":1,"opUserId":<userId>}}, and a missing param object is created. This
		// runs only when a user is known and mobileBean is non-empty; on a JSON error the map
		// stays unchanged because the put comes last.
		if (params != null && uio != null){
			try {
				String key = "mobileBean";
				String mobileBean = params.get(key);
				
				if (!TextUtils.isEmpty(mobileBean)){
					JSONObject jsonMobileBean = new JSONObject(mobileBean);
					
					JSONObject jsonParams = null;
					if (jsonMobileBean.has("param")){
						jsonParams = jsonMobileBean.getJSONObject("param");
					}else{
						jsonParams = new JSONObject();
					}

					jsonParams.put("opUserId", uio.userId);
					jsonMobileBean.put("param", jsonParams);
					params.put(key, jsonMobileBean.toString());
				}			
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
		// POST sends every parameter as a UTF-8 text part of one multipart body, followed by the
		// file parts.
		if (httpMethod.equals(HttpMethod.POST))
		{
			try {
				MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				
				if (params != null)
				{
					Iterator<String> paramIterator = params.keySet().iterator();
					while (paramIterator.hasNext())
					{
						String key = paramIterator.next();
						if (UserInfoManager.debugMode){
							System.out.println("发送请求：" + params.get(key));
						}
						multipartEntity.addPart(key, new StringBody(params.get(key), Charset.forName("UTF-8")));
					}
				}
				
				if (fileParams != null)
				{
					Iterator<String> paramIterator = fileParams.keySet().iterator();
					while (paramIterator.hasNext())
					{
						String key = paramIterator.next();
						File file = new File(fileParams.get(key));
						// A file that does not exist on disk is skipped without notice, and the
						// request still goes out without it.
						if (file.exists()){
							multipartEntity.addPart(key, new FileBody(file));
						}
					}
				}
				
				request = new HttpPost(url);
				((HttpPost)request).setEntity(multipartEntity);
			} catch (Exception e) {
				e.printStackTrace();
				// A null request makes doRequest treat the call as failed and deliver null.
				request = null;
			}
		}
		else
		{
			if (url.indexOf("?") < 0){
				url += "?";
			}
			if (params != null)
			{
				Iterator<String> paramIterator = params.keySet().iterator();
				while (paramIterator.hasNext())
				{
					String key = paramIterator.next();
					
					try {
						// Only values are encoded; keys go in as given. A pair whose encoding
						// fails is left out.
						url += "&"+key+"="+URLEncoder.encode(params.get(key), "utf-8"); // 参数值做URL编码
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			request = new HttpGet(url);
		}
		
		return request;
	}
	
	/**
	 * Starts one new thread per call, with no pooling or limit. It returns at once, and the result
	 * arrives later through the callback on the handler's thread.
	 */
	public final void requestAsync(final Context context, 
			 					   final String url, 
			 					   final Map<String,String> params, 
			 					   final LinkedHashMap<String, String> filesParams, 
			 					   final HttpMethod httpMethod, 
			 					   final ResponseCallback callback)
	{
		Thread t = new RequestThread(this, context, url, params, filesParams, httpMethod, callback);
		t.start();
	}
	
	/**
	 * Same as requestAsync.
	 */
	public final void request(Context context, String url, Map<String,String> params,
			LinkedHashMap<String, String> filesParams, HttpMethod httpMethod, ResponseCallback callback)
	{
		requestAsync(context, url, params, filesParams, httpMethod, callback);
	}

	/**
	 * Blocks the calling thread. Non-200 status, I/O errors or a request that cannot be built
	 * deliver null to the callback.
	 */
	public final void doRequest(Context context, 
								String url, 
								Map<String, String> param, 
								LinkedHashMap<String, String> filesParams, 
								HttpMethod httpMethod, 
								ResponseCallback callback)
	{
		String response = null;
		
		BufferedReader reader = null;
		HttpClient client = null;
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			// Allows 15 s to connect and 30 s between reads; a timeout ends as an IOException and
			// a null result.
			HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
			HttpConnectionParams.setSoTimeout(httpParams, 30000);
			
		    // Each call uses its own client, shut down in finally, so no connections are kept
		    // between requests.
		    client = new DefaultHttpClient(httpParams);
		    
		    HttpUriRequest request = buildRequest(context, IPUtils.local(url), param, filesParams, httpMethod);
		    		    
		    if (request == null) {
				Log.e("UcConnect", "invalid request params");
				// Thrown so that this failure joins the I/O path below and the callback still
				// receives null.
				throw new IOException("invalid request params");
			}

		    HttpResponse httpResponse = client.execute(request);
			// Any status other than 200 leaves response null without reading the body.
			if (httpResponse.getStatusLine().getStatusCode() == 200)
			{
				reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "utf-8"));
				
				StringBuilder sb = new StringBuilder();
				String line = reader.readLine();
				while (line != null)
				{
					// Lines are joined without separators, so line breaks in the body do not reach
					// the callback.
					sb.append(line);
					line = reader.readLine();
				}
				response = sb.toString();
			}
		} catch (ClientProtocolException e) {
			Log.e("UcConnect", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("UcConnect", e.getMessage(), e);
		}
		finally
		{
			if (reader != null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		
		// what = 1 is the only code ResponseHandler acts on; the message carries this call's own
		// callback with its response.
		Message message = new Message();
		message.what = 1;
		message.obj = new Object[] { callback, response };
		handler.sendMessage(message);
	}
}
