/*
 * Base parser for JSON replies. initJosn parses the text into mResult, and baseJson builds
 * mResponseObject from "success" and "errors". Subclass parserJson runs only when success is true.
 * Every failure reaches the handler as REQUEST_DATA_FAILURE, with text in msg.obj: the "blackword"
 * entry when the server sends one, or else the generic server-error string. The failure paths call
 * the handler without a null check, so it must be non-null.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifipre.model.ApiResult;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class JsonResponseParser
{
	public static final int REQUEST_DATA_FAILURE = 0xCF0001;
	public ApiResult mResponseObject;
	public JSONObject mResult;
	protected Handler mHandler;

	public JsonResponseParser(Handler handler)
	{
		mHandler = handler;
	}

    public ApiResult getResponseObject()
    {
        return mResponseObject;
    }

	public void initJosn(String jsonContent)
	{
		try {
			mResult = new JSONObject(jsonContent);

			baseJson();
			System.out.println(mResponseObject.success);
			// When success is false, baseJson has already posted the failure, so the subclass
			// parser is skipped.
			if (mResponseObject.success) {
				parserJson();
			}

		} catch (Exception e) {
		   // This catch also takes exceptions thrown by a subclass parserJson, and those are
		   // reported as the generic server error as well.
		   e.printStackTrace();
           Message msg = mHandler.obtainMessage(REQUEST_DATA_FAILURE);
           msg.obj = WicityApplication.getInstance().getString(R.string.predetermine_server_error);
           msg.sendToTarget();
		}
	}

	abstract protected void parserJson();

	protected void baseJson() throws Exception
	{
		mResponseObject = new ApiResult();
		mResponseObject.items = new ArrayList<>();

		if (mResult.has("success")) {
			mResponseObject.success = mResult.getBoolean("success");
		}

		// A failed response without an "errors" object sends the generic server-error text.
		if (!mResponseObject.success) {
			if (mResult.has("errors")) {
				JSONObject jsErrmsg = mResult.getJSONObject("errors");
				if (jsErrmsg.has("blackword")) {
					Message msg = mHandler.obtainMessage(REQUEST_DATA_FAILURE);
					msg.obj = jsErrmsg.get("blackword");
					msg.sendToTarget();
				} else {
					Message msg = mHandler.obtainMessage(REQUEST_DATA_FAILURE);
					msg.obj = WicityApplication.getInstance().getString(R.string.predetermine_server_error);
					msg.sendToTarget();
				}
			} else {
				Message msg = mHandler.obtainMessage(REQUEST_DATA_FAILURE);
				msg.obj = WicityApplication.getInstance().getString(R.string.predetermine_server_error);
				msg.sendToTarget();
			}
		} else {
			// On success an optional errors.message is kept in mResponseObject.message, where
			// subclasses such as SubmitComment can read it.
			if (mResult.has("errors")) {
				JSONObject jsErrmsg = mResult.getJSONObject("errors");
				if (jsErrmsg.has("message")) {
					mResponseObject.message = jsErrmsg.getString("message");
				}
			}
		}
	}
}
