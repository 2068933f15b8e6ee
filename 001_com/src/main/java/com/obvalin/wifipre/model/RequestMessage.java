/*
 * Builds the JSON body of a paged server request and sends it, turning failures into a handler
 * message. buildJsonString writes the shared keys, then calls the subclass's setParameters so it
 * can add or overwrite keys. sendRequest passes that text, together with this object as a
 * JsonResponseParser, to RequestHelper.send.
 */
package com.obvalin.wifipre.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.net.RequestHelper;
import com.obvalin.wifipre.xml.JsonResponseParser;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

/**
 * Base for paged JSON requests. Subclasses add their own keys in setParameters, and this object
 * goes to RequestHelper.send together with the body.
 */
public abstract class RequestMessage extends JsonResponseParser implements
		Serializable {
	private static final long serialVersionUID = 6021330717708730975L;
	protected String id;
	private String method;
	protected JSONObject mJsonObject;
	/**
	 * A start or limit of -1 keeps that key out of the body.
	 */
	protected int start;
	protected int limit = 20;
	protected int mTotalSize;

	/**
	 * 构建mJsonObject里的公共参数
	 * 
	 * @throws Exception
	 */
	protected String buildJsonString() throws Exception {
		// Rebuilt on every call, so keys from an earlier send never carry over.
		mJsonObject = new JSONObject();

		// A null method or one longer than 30 characters throws, which sendRequest reports as a
		// server error.
		if (method != null && method.length() <= 30) {
			mJsonObject.put("method", method);
		} else {
			throw new Exception("the method is null or length > 30");
		}

		if (start != -1) {
			mJsonObject.put("start", start);
		}

		if (limit != -1) {
			mJsonObject.put("limit", limit);
		}
		
		// The four location values are only sent when the province is known.
		if (!TextUtils.isEmpty(BaiduMapHelper.province)) {
			mJsonObject.put("userType", BaiduMapHelper.street);
			mJsonObject.put("opUserId", BaiduMapHelper.province);
			mJsonObject.put("userMobile", BaiduMapHelper.city);
			mJsonObject.put("userEmail", BaiduMapHelper.cityCode);
		}

		// Runs after the common keys are written, so subclass keys are added last and can replace
		// them.
		this.setParameters();
		System.out.println(mJsonObject.toString());
		return mJsonObject.toString();
	}

	protected abstract void setParameters() throws Exception;

	public RequestMessage(Handler handler, String method, int start) {
		super(handler);

		this.method = method;
		this.start = start;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return this.limit;
	}

	public void sendRequest() {

		// Stays null on success. ConnectException and SocketTimeoutException map to the timeout
		// text, and any other exception maps to the server-error text; the specific catches must
		// come before the general one.
		String errMsg = null;
		try {
			RequestHelper.send(buildJsonString(),this);
		} catch (ConnectException e1) {
			e1.printStackTrace();
			errMsg = WicityApplication.getAppInstance().getString(R.string.predetermine_timeout_try_later);
		} catch(SocketTimeoutException e2) {
			e2.printStackTrace();
			errMsg = WicityApplication.getAppInstance().getString(R.string.predetermine_timeout_try_later);
		}catch (Exception e) {
			e.printStackTrace();
			errMsg = WicityApplication.getAppInstance().getString(R.string.predetermine_server_error);
		}

		if(!TextUtils.isEmpty(errMsg)){
			// 错误消息
			Message msg = mHandler.obtainMessage(13565953);
			msg.obj = errMsg;
			msg.sendToTarget();
		}
	}

	/**
	 * Sets the new start and sends again with the current limit and parameters.
	 */
	public void reRequest(int start) {
		
		this.start = start;
		this.sendRequest();
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getStart() {
		return this.start;
	}

	
	public void setID(String id){
		this.id = id;
	}
	
	public int getTotalSize(){
		return mTotalSize;
	}

}
