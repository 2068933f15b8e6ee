/*
 * Reads draw records from the "PraiseList" array of a JSON response into LotteryBallResult
 * objects, each holding the issue and two ball fields. Handling is all-or-nothing. An empty body,
 * invalid JSON, a missing array, or any entry that is not an object returns null instead of a
 * partial list.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开奖数据请求
 */
public class LotteryRecordsManager extends AbstractWebLoadManager<List<LotteryBallResult>> {
	private static final String TAG = LotteryRecordsManager.class.getSimpleName();

	public LotteryRecordsManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<LotteryBallResult> paserJSON(String json) {
		// 判断返回数据
		if(TextUtils.isEmpty(json)){
			return null;
		}

		List<LotteryBallResult> list=new ArrayList<LotteryBallResult>();
		JSONObject object;
		try {
			object = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		JSONArray jsonArray;
		try {
			// getJSONArray throws when the key is absent or not an array, and the catch turns that
			// into a null result.
			jsonArray=object.getJSONArray("PraiseList");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		for (int i = 0; i < jsonArray.length(); i++) {
			LotteryBallResult lbr=new LotteryBallResult();
			try {
				// One bad entry discards every record read so far.
				JSONObject jsonObject=jsonArray.getJSONObject(i);
				// Fields are assigned directly, and missing keys give empty strings, not null.
				lbr.ISSUE=jsonObject.optString("ISSUE");
				lbr.BALL_ONE=jsonObject.optString("BALL_ONE");
				lbr.bALL_TWO=jsonObject.optString("BALL_TWO");
				list.add(lbr);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			
		}

		return list;
	}

}
