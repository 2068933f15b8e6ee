/*
 * Parses an activity-detail JSON response into an ActivityBean for the web-load manager, which
 * hands paserJSON the raw response text. The static paserResult does the work and returns null
 * when the text yields no usable object. Otherwise it fills the scalar fields, using defaults for
 * missing keys, and builds the photo and price lists only when those arrays have entries.
 */
package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDetailManager extends AbstractWebLoadManager<ActivityBean>{

	public ActivityDetailManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected ActivityBean paserJSON(String result) {
		return paserResult(result);
	}
	
	/**
	 * Returns null unless the text parses to a non-empty object; a bean holding only a result_code
	 * still counts as a response.
	 */
	public static ActivityBean paserResult(String result){
		ActivityBean mBean = null;
		JSONObject mJSONObject = DataUtils.stringToJsonObject(result);
		// Rejects a null parse result and any object whose text form is empty, "{}" or "null", so
		// callers get null rather than a bean full of defaults.
		if (mJSONObject!=null && !"".equals(mJSONObject.toString()) && !"{}".equals(mJSONObject.toString()) && !mJSONObject.toString().equalsIgnoreCase("null")) {
			mBean = new ActivityBean();
			String result_code = mJSONObject.optString("result_code");
			mBean.setResult_code(result_code);
			mBean.setActivityAbout(mJSONObject.optString("activityAbout"));
			mBean.setActivityAddress(mJSONObject.optString("activityAddress"));
			mBean.setActivityId(mJSONObject.optString("activityId"));
			mBean.setActivityIntroduce(mJSONObject.optString("activityIntroduce"));
			mBean.setActivityMobilePhone(mJSONObject.optString("activityMobilePhone"));
			mBean.setActivityName(mJSONObject.optString("activityName"));
			mBean.setActivityTicketingNotice(mJSONObject.optString("activityTicketingNotice"));
			mBean.setActivityTrafficRoute(mJSONObject.optString("activityTrafficRoute"));
			// A missing order flag reads as -1, and a missing remaining-ticket count reads as 0.
			mBean.setActivityIsOrder(mJSONObject.optInt("activityIsOrder", -1));
			mBean.setActivityNowTicket(mJSONObject.optInt("activityNowTicket", 0));
			mBean.setActivityTicketPrice(mJSONObject.optString("activityTicketPrice"));
			mBean.setActivityVipPrice(mJSONObject.optString("activityVipPrice"));
			// All three timestamps default to 0 when absent; the JSON key activityExpDate feeds
			// the bean's expiry time.
			Long activityNowDate = mJSONObject.optLong("activityNowDate", 0l);
			Long activityExpTime = mJSONObject.optLong("activityExpDate", 0l);
			Long startTime = mJSONObject.optLong("activityStartDate", 0l);
			mBean.setActivityExpTime(activityExpTime);
			mBean.setActivityNowDate(activityNowDate);
			mBean.setActivityStartDate(startTime);
			mBean.setIsKd(mJSONObject.optString("isKd"));
			mBean.setPostage(mJSONObject.optDouble("postage", 0));
			
			// setmPhotoList is called only when photoList exists and has entries, so an absent or
			// empty array leaves the bean's photo list untouched.
			JSONArray mJSONArray = mJSONObject.optJSONArray("photoList");
			if (mJSONArray!=null && !"[]".equals(mJSONArray.toString()) && !"".equals(mJSONArray.toString()) && !mJSONArray.toString().equalsIgnoreCase("null")) {
				List<PhotoBean> mList = new ArrayList<PhotoBean>();
				for (int i = 0; i < mJSONArray.length(); i++) {
					// Photos are added in array order, one PhotoBean per element.
					JSONObject mPhotoJson = mJSONArray.optJSONObject(i);
					PhotoBean mPhotoBean = new PhotoBean();
					mPhotoBean.setId(mPhotoJson.optString("id"));
					mPhotoBean.setName(mPhotoJson.optString("name"));
					mPhotoBean.setUrl(mPhotoJson.optString("url"));
					mPhotoBean.setSurl(mPhotoJson.optString("surl"));
					mPhotoBean.setOrder(mPhotoJson.optString("order"));
					mList.add(mPhotoBean);
				}
				mBean.setmPhotoList(mList);
			}
			
			JSONArray mArray = mJSONObject.optJSONArray("priceList");
			if (mArray!=null && !"[]".equals(mArray.toString()) && !"".equals(mArray.toString()) && !mArray.toString().equalsIgnoreCase("null")) {
				List<PriceBean> mList = new ArrayList<PriceBean>();
				for (int i = 0; i < mArray.length(); i++) {
					JSONObject mPriceJson = mArray.optJSONObject(i);
					PriceBean mPriceBean = new PriceBean();
					mPriceBean.setId(mPriceJson.optString("id"));
					mPriceBean.setName(mPriceJson.optString("name"));
					// A missing ticketprice or vipprice becomes -1, so an absent price is not read
					// as a free price of 0.
					mPriceBean.setTickrtPrice(mPriceJson.optDouble("ticketprice", -1));
					mPriceBean.setVipPrice(mPriceJson.optDouble("vipprice", -1));
					mList.add(mPriceBean);
				}
				mBean.setmPriceList(mList);
			}
			
		}
		return mBean;
	}

}
