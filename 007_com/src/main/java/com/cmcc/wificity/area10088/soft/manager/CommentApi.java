package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.bean.user.Wicityer;
import com.cmcc.wificity.area10088.soft.util.AccountUtils;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The comments on phones: one page of a phone's comments, and who wrote one. */
public final class CommentApi {
	private static final CommentApi instance = new CommentApi();

	public static CommentApi getInstance() {
		return instance;
	}

	/** Whether the number is the signed-in user's. */
	public boolean isCurrentUser(Context context, String phoneNumber) {
		Wicityer user = AccountUtils.getWicityer();
		return phoneNumber != null && user != null && phoneNumber.equals(user.getWicityerPhone());
	}

	public static void parseComment(JSONObject object, Comment comment) {
		comment.phoneNumber = object.optString("PHONE");
		comment.createDate = object.optString("CREATE_DATE");
		comment.content = object.optString("CONTENT");
		comment.ADMIN_CONTENT = object.optString("ADMIN_CONTENT");
		JSONArray imgs = object.optJSONArray("imgs");
		if (imgs != null && imgs.length() > 0) {
			comment.imgs = new ArrayList<String>();
			for (int i = 0; i < imgs.length(); i++) {
				comment.imgs.add(imgs.optString(i));
			}
		}
	}

	/** Page pageNum (from 1) of pageSize comments on the phone, newest first. */
	public void loadComments(Context context, String phoneId, int pageNum, int pageSize, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<Comment>>> listener) {
		new ZoneLoader<List<Comment>>(context) {
			@Override
			List<Comment> parseResult(JSONObject answer) throws JSONException {
				List<Comment> comments = new ArrayList<Comment>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					Comment comment = new Comment();
					parseComment(list.getJSONObject(i), comment);
					comments.add(comment);
				}
				return comments;
			}
		}.load(listener, AppFlags.buildEntity("commentListAction", "phoneId", phoneId, "pageNum", String.valueOf(pageNum), "pageSize", String.valueOf(pageSize)));
	}
}
