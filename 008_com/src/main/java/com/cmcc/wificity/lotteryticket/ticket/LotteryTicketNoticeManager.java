/*
 * Parses a notice response into a list of strings for the web load manager. paserJSON returns null
 * when the text is null, isn't a JSON object, or has a missing or empty "info" array; otherwise
 * each array element becomes one string through toString, and an element that fails to read is
 * skipped.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryTicketNoticeManager extends AbstractWebLoadManager<List<String>> {

	private Context mContext;
	private String mUrl;

	public LotteryTicketNoticeManager(Context context, String url) {
		super(context, url);
		mContext = context;
		mUrl = url;
	}

	@Override
	protected List<String> paserJSON(String json) {
		List<String> list = null;
		if (json != null) {
			JSONObject outterJobj = DataUtils.stringToJsonObject(json);
			if(outterJobj!=null){
				JSONArray jArray=outterJobj.optJSONArray("info");
				if(jArray!=null&&!"[]".equals(jArray.toString())){
					list = new ArrayList<String>();
					for(int i=0;i<jArray.length();i++){
						try {
							list.add(jArray.get(i).toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return list;
	}

}
