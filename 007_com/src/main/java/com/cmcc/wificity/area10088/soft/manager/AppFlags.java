package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.util.AccountUtils;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/** The zone's state flags, its requests to the business server and the phone fields they share. */
public final class AppFlags {
	public static final String URL = "http://203.0.113.10:8080/prefectureFM/client/business";

	/** Set once the main screen was created / while it shows. */
	public static boolean mainCreated;
	public static boolean mainVisible;
	/** Asks the recommend tab to load again on its next resume. */
	public static boolean needReload;

	private static final AppFlags instance = new AppFlags();

	public static AppFlags getInstance() {
		return instance;
	}

	/** The form of an action for the signed-in user, with name/value pairs after it. */
	public static HttpEntity buildEntity(String action, String... pairs) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", action));
		params.add(new BasicNameValuePair("tokenId", AccountUtils.getTokenId()));
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		try {
			return new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The request to buy (order) the phone of this id. */
	public static HttpEntity buildPhoneEntity(String phoneId) {
		return buildEntity("buyPhoneAction", "phoneId", phoneId);
	}

	public static HttpEntity buildActionEntity(String action, String phoneId) {
		return buildEntity(action, "phoneId", phoneId);
	}

	/** Posts the form; the listener gets the answer's code and message, its result as text. */
	public void sendRequest(Context context, String url, HttpEntity params, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> listener) {
		TextAnswerLoader loader = new TextAnswerLoader(context, url);
		loader.setManagerListener(listener);
		loader.startManager(params);
	}

	public void sendActionRequest(Context context, String url, HttpEntity params, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> listener) {
		sendRequest(context, url, params, listener);
	}

	/** Loads the detail of the phone of this id (its answer: one PhoneDetail). */
	@SuppressWarnings("unchecked")
	public void loadPhoneDetail(Context context, String phoneId, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<PhoneDetail>> listener) {
		PhoneDetailManager manager = new PhoneDetailManager(this, context, URL);
		manager.setManagerListener(listener);
		manager.startManager(buildEntity("requestPhoneDetailAction", "phoneId", phoneId));
	}

	/** Reads the fields every phone answer has (prices -1 when missing). */
	public static void parsePhoneInfo(JSONObject object, PhoneSimpleInfo phone) {
		phone.id = object.optString("ID");
		phone.model = object.optString("MODEL");
		phone.img_url = object.optString("IMG_URL");
		phone.description = object.optString("DESCRIPTION");
		phone.pre_price = (float) object.optDouble("PRE_PRICE", -1);
		phone.price = (float) object.optDouble("PRICE", -1);
		phone.score = object.optInt("SCORE");
		phone.sale_num = object.optInt("SALE_NUM");
		phone.praise_num = object.optInt("PRAISE_NUM");
		phone.com_num = object.optInt("COM_NUM");
		JSONObject comment = object.optJSONObject("newestComment");
		if (comment != null) {
			phone.newestCommentInfo.phoneNumber = comment.optString("PHONE");
			phone.newestCommentInfo.createDate = comment.optString("CREATE_DATE");
			phone.newestCommentInfo.content = comment.optString("CONTENT");
		}
	}

	/** An answer whose result is kept as text. */
	static final class TextAnswerLoader extends AbstractWebLoadManager<ApiResponse<String>> {
		TextAnswerLoader(Context context, String url) {
			super(context, url);
		}

		@Override
		protected ApiResponse<String> paserJSON(String json) {
			JSONObject object = ZoneLoader.object(json);
			if (object == null) {
				return null;
			}
			ApiResponse<String> response = ZoneLoader.head(object);
			response.result = object.optString("result");
			return response;
		}
	}
}
