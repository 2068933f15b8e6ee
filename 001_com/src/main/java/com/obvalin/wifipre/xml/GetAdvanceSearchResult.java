/*
 * Runs an advanced search at a path the caller gives and collects the hits into result as Shop or
 * Coupon objects, both held as Score. The criteria come from setSearchParameter and must be set
 * before setParameters runs; without them the body gets no search fields. After parsing,
 * ADVANCESEARCH_SUCCESS is posted.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.RequestMessage;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.model.Shop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAdvanceSearchResult extends RequestMessage{
	private static final long serialVersionUID = -3422288147737499456L;
	/**
	 * 高级搜索返回成功
	 */
	public static final int ADVANCESEARCH_SUCCESS = 13565954;
	private SearchParameter mParams;
	
	public ArrayList<Score> result = new ArrayList<Score>();
	public GetAdvanceSearchResult(Handler handler, String path) {
		super(handler, path, 0);
	}
	@Override
	protected void setParameters() throws Exception {
		if(mParams!=null){
			mJsonObject.put("type", mParams.type);
			mJsonObject.put("range", mParams.range);
			mJsonObject.put("keyword", mParams.keyword);
			mJsonObject.put("zone", mParams.zone);
			mJsonObject.put("lng", mParams.lng);
			mJsonObject.put("lat", mParams.lat);
			mJsonObject.put("vtype", mParams.vtype);
			mJsonObject.put("property", mParams.property);
			
			
		}
	}
	@Override
	protected void parserJson() {
			try {
				if (mResult.has("totalCount")) {
					mTotalSize = mResult.getInt("totalCount");
				}
				result.clear();
				if (mResult.has("entities")) {
					String entities = mResult.getString("entities");
					JSONArray array = new JSONArray(entities);
					for (int i = 0; i < array.length(); i++) {
						JSONObject rollerObject = array.getJSONObject(i);
						// Each entity's jtype picks the model: 1 becomes a Shop and 2 a Coupon.
						// Entities with any other jtype, or none, are dropped, so result can be
						// shorter than the entities array.
						if (rollerObject.has("jtype")) {
							int jtype = rollerObject.getInt("jtype");
							if (jtype == 1) {
								Shop shop = new Shop();
								shop.parseJson(rollerObject);
								result.add(shop);
							} else if (jtype == 2) {
								Coupon coupon = new Coupon();
								coupon.parseJson(rollerObject);
								result.add(coupon);
							}
						}
					}
				}
				// The handler receives only the message code, so result and mTotalSize are read
				// from this object.
				if(mHandler!=null){
					mHandler.obtainMessage(ADVANCESEARCH_SUCCESS).sendToTarget();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}	
	}
	public void setSearchParameter(SearchParameter params){
		this.mParams = params;
	}

}
