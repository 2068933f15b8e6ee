/*
 * Parses the response to posting a reply into a CygcPostReplyBean. It holds the "retcode" text
 * and, when a "post" block is present, the new post as a CygcCommentBean with the same fields a
 * listed comment carries. Text that is not valid JSON prints the exception and yields null.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CygcPostReplyManager extends AbstractWebLoader<CygcPostReplyBean> {

	public CygcPostReplyManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected CygcPostReplyBean paserJSON(String jsonString) {
		CygcPostReplyBean bean = null;
		try {
			JSONObject json = new JSONObject(jsonString);
			bean = new CygcPostReplyBean();
			
			// A missing "retcode" is stored as an empty string; the bean is returned even when
			// "post" is absent.
			bean.setRetcode(json.optString("retcode"));
			
			JSONObject postJson = json.optJSONObject("post");
			if(postJson != null){
				CygcCommentBean comt = new CygcCommentBean();
				comt.setContent(postJson.optString("postText"));
				comt.setDate(postJson.optString("postTime"));
				comt.setLevel(postJson.optString("gradename"));
				comt.setPraiseCount(postJson.optInt("praiseCount"));
				comt.setUserid(postJson.optString("userId"));
				comt.setUsername(postJson.optString("nickname"));
				comt.setHeadimg(postJson.optString("headimage"));
				comt.setPostid(postJson.optString("postId"));
				comt.setImgurls(getCommentImgs(postJson.optJSONArray("piclist")));
				comt.setAdminlevel(postJson.optString("adminLevel"));
				// A zero or missing praiseFlag means not praised.
				comt.setPraised(postJson.optInt("praiseFlag")==0?false:true);
				comt.setStatus(postJson.optString("status"));
				
				//cbean.replylist is empty
				comt.setReplylist(new ArrayList<CygcReplyBean>());
				
				bean.setCbean(comt);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	/**
	 * Keeps non-empty "imageurl" values in array order and returns an empty list when the array is
	 * missing or empty.
	 */
	private List<String> getCommentImgs(JSONArray imgarr){
		List<String> imgList = new ArrayList<String>();
		if(imgarr != null && imgarr.length() > 0){
			for (int j = 0; j < imgarr.length(); j++) {
				JSONObject image = imgarr.optJSONObject(j);
				if (!TextUtils.isEmpty(image.optString("imageurl"))) {
					imgList.add(image.optString("imageurl"));
				}
			}
		}
		return imgList;
	}

}
