package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The comments given on an order's goods (goods_comment by order). */
public final class CommentRequestManager extends com.cylalix.afinal.a.a {

	public CommentRequestManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			ResultBean result = new ResultBean();
			result.setResult_code(object.optString("status"));
			JSONObject data = object.optJSONObject("data");
			JSONArray array = data == null ? null : data.optJSONArray("data");
			List<CommentBean> comments = new ArrayList<CommentBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				CommentBean comment = new CommentBean();
				comment.goodsName = item.optString("GOODS_NAME");
				comment.commentScore = item.optString("COMMENT_SCORE");
				comment.commentText = item.optString("COMMENT_TEXT");
				comments.add(comment);
			}
			result.setResult(comments);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
