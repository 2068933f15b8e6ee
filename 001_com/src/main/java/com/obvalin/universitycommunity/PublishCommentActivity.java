/*
 * Lets the user write a text comment with emoticons and sends it to the campus dispatch service as
 * a JSON "mobileBean" form field. onCreate resolves the user id (from UserInfoManager in debug
 * mode, otherwise from the logged-in session), reads the comment type, target id and activity data
 * from the intent, and wraps one shared response callback in two request objects. The submit view
 * checks the emoticon count, emptiness and length, then sends a "postSave" forum post for type 4
 * or a "savecomment" request for any other type, showing a progress dialog first. Both requests
 * report back through the same callback.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.CacheAwareCallbackRequest;
import com.obvalin.universitycommunity.request.CacheRequest;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishCommentActivity extends UcActivity implements
		View.OnClickListener {
	/**
	 * Codes compared with the "requestCode" extra: type 2 prefixes the reply name and takes the
	 * reply user id, and type 4 posts to the forum instead of saving a comment.
	 */
	public static final String COMMENTTYPE_ACT = "1";
	public static final String COMMENTTYPE_UNIONS = "2";
	public static final String COMMENTTYPE_STYLE = "3";
	public static final String COMMENTTYPE_NOTE = "4";
	EditText contentEdit;
	ProgressDialog progressDialog;
	CacheAwareCallbackRequest commentRequest;
	private String showPhotoId;
	private CampusNoticeAndActivityObject activityData;
	private CacheRequest activityRequest;
	TextView charactersCountText;
	private String commentType = "";
	private String userId = "";
	/**
	 * Loaded from resources in onCreate and used for the input length filter; the submit check
	 * reads the same resource into its own local.
	 */
	int maxCharCount = 0;
	/**
	 * Shared by both request wrappers built in onCreate, so every submission ends in this one
	 * callback.
	 */
	private UcConnect.ResponseCallback requestCallback = new CommentSubmitListener(this);
	private TextWatcher textWatcher = new CommentCountWatcher(this);

	/**
	 * Creates the dialog on the first call and reuses it afterwards; the dialog is always shown
	 * without a title.
	 */
	private void showProgress(String title, String msg) {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, msg);
			// Back can cancel the dialog, but a touch outside it cannot.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		} else {
			progressDialog.setTitle(null);
			progressDialog.setMessage(msg);
			progressDialog.show();
		}
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack_uc_commontitle) {
			finish();
		} else if (v.getId() == R.id.tvOpt2_uc_commontitle) {
			int maxCharCount = getResources().getInteger(
					R.integer.comment_charsets_count);
			String commentString = contentEdit.getText().toString().trim();
			// More than 30 emoticons blocks submission, while the emoticon button stops at 30, so
			// exactly 30 can still be sent.
			if (EmoticonUtil.countEmoticons(commentString) > 30) {
				CustomToast.createToast(PublishCommentActivity.this,
						R.string.uc_max_expression_count,
						Toast.LENGTH_SHORT).show();
			} else {
				if (TextUtils.isEmpty(commentString)) {
					// Type 2 gets the message prompt, types 1, 3 and 4 the comment prompt; any
					// other code shows nothing.
					switch (Integer.valueOf(commentType)) {
					case 1:
					case 3:
						CustomToast.createToast(PublishCommentActivity.this,
								"请输入评论内容").show();
						break;
					case 2:
						CustomToast.createToast(PublishCommentActivity.this,
								"请输入留言内容").show();
						break;
					case 4:
						CustomToast.createToast(PublishCommentActivity.this,
								"请输入评论内容").show();
						break;
					}
				} else if (commentString.length() > maxCharCount) {
					CustomToast.createToast(
							PublishCommentActivity.this,
							String.format("内容请控制在%s个字符以内", maxCharCount))
							.show();
				} else {
					if (COMMENTTYPE_UNIONS.equals(commentType)) {
						// For a reply, the reply-name text from the intent is placed before the
						// typed comment.
						if (this.getIntent().hasExtra("replyName")) {
							commentString = this.getIntent().getStringExtra(
									"replyName")
									+ commentString;
						}
						if (this.getIntent().hasExtra("userId")) {
							userId = this.getIntent().getStringExtra("userId");
						}
					}
					if (COMMENTTYPE_NOTE.equals(commentType)) {
						showProgress(null, this.getString(R.string.uc_wait));
						// activityData comes from the "data" serializable extra and must be
						// present for a type 4 post.
						String postTitle = activityData.activityname;
						String topicId = activityData.activityid;
						// The session helper is attached to the request before it is sent.
						activityRequest.cacheHelper = SessionManager
								.getInstance(PublishCommentActivity.this);
						try {
							JSONObject param = new JSONObject();
							param.put("forumId", "1");
							param.put("postText", commentString);
							param.put("postTitle", postTitle);
							param.put("topicId", topicId);
							param.put("userId", userId);
							param.put("tokenId",
									UserInfoManager.getTokenId(this));
							param.put("appId", AppConfig.appId);
							param.put("appCode", UserInfoManager.appCode);
							JSONObject mobileBean = new JSONObject();
							mobileBean.put("method", "postSave");
							mobileBean.put("appCode", "CAMPUS");
							mobileBean.put("param", param);
							Map<String, String> params = new HashMap<String, String>();
							params.put("mobileBean", mobileBean.toString());
							new UcConnect().request(this,
									"http://203.0.113.10:8010/campus/dispatch.rpc",
									params, null, UcConnect.HttpMethod.POST,
									activityRequest.callback);
						} catch (JSONException e) {
							e.printStackTrace();
							// The callback still runs with null, so a JSON failure ends in the
							// same handler as a server reply.
							activityRequest.callback.onResult(null);
						}
					} else {
						showProgress(null, this.getString(R.string.uc_wait));
						String replyName = this.getIntent()
								.getStringExtra("replyName");
						String userN = "";
						// Removes "回复" and the full-width colon from the reply name, so "回复X："
						// becomes "X"; without a reply name the userName field is sent empty.
						if (replyName != null && !"".equals(replyName)) {
							System.out.println("userN:" + replyName);
							userN = replyName
									.replace("回复", "").replace("：", "");
						}
						try {
							JSONObject param = new JSONObject();
							param.put("comment", commentString);
							param.put("commenttype", commentType);
							// For non-forum types the comment targets the id read from the "id"
							// extra.
							param.put("showphotoId", showPhotoId);
							param.put("userId", userId);
							param.put("userName", userN);
							param.put("appId", AppConfig.appId);
							param.put("appCode", UserInfoManager.appCode);
							param.put("tokenId",
									UserInfoManager.getTokenId(this));
							JSONObject mobileBean = new JSONObject();
							mobileBean.put("method", "savecomment");
							mobileBean.put("appCode", "CAMPUS");
							mobileBean.put("param", param);
							Map<String, String> params = new HashMap<String, String>();
							System.out.println(mobileBean.toString());
							params.put("mobileBean", mobileBean.toString());
							new UcConnect().request(this,
									"http://203.0.113.10:8010/campus/dispatch.rpc",
									params, null, UcConnect.HttpMethod.POST,
									commentRequest.callback);
						} catch (JSONException e) {
							e.printStackTrace();
							commentRequest.callback.onResult(null);
						}
					}
				}
			}

		} else if (v.getId() == R.id.imgFace_uc_publish_comment) {
			// 先判断当前是表情个数是否已达30个,不能再使用
			String commentString = this.contentEdit.getText().toString()
					.trim();
			// Once 30 emoticons are present the picker is not opened.
			if (EmoticonUtil.countEmoticons(commentString) >= 30) {
				CustomToast.createToast(PublishCommentActivity.this,
						R.string.uc_max_expression_count,
						Toast.LENGTH_SHORT).show();
			} else {
				this.contentEdit.requestFocus();
				EmotionAdapter adapter = new EmotionAdapter(this);
				View contentView = View
						.inflate(this, R.layout.uc_emotionview, null);
				GridView emotionListView = (GridView) contentView
						.findViewById(R.id.gv_uc_emotionview);
				emotionListView.setAdapter(adapter);
				// The picker dialog closes on back or on a touch outside it.
				final Dialog emotionDialog = new Dialog(this,
						R.style.uc_emotion_dialog);
				emotionDialog.setContentView(contentView);
				emotionDialog.setCancelable(true);
				emotionDialog.setCanceledOnTouchOutside(true);
				emotionDialog.show();
				// The listener receives both the activity and the picker dialog.
				emotionListView
						.setOnItemClickListener(new CommentEmotionClickListener(
								PublishCommentActivity.this, emotionDialog));
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_publish_comment);
		maxCharCount = getResources().getInteger(
				R.integer.comment_charsets_count);
		if (UserInfoManager.debugMode) {
			UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
			if (userInfo != null) {
				userId = userInfo.userId;
			}
		} else {
			SessionManager sessionManager = SessionManager
					.getInstance(PublishCommentActivity.this);
			if (sessionManager.isLoggedIn()) {
				userId = sessionManager.getUserId("user_userId");
			}
		}
		// Decides in onClick which request is built and which prompt is shown.
		commentType = this.getIntent().getStringExtra("requestCode");
		showPhotoId = getIntent().getStringExtra("id");
		activityData = (CampusNoticeAndActivityObject) this.getIntent()
				.getSerializableExtra("data");
		// Both wrappers share requestCallback; commentRequest also takes this activity, and
		// activityRequest gets its session helper only when a type 4 post is sent.
		commentRequest = new CacheAwareCallbackRequest(requestCallback, this);
		activityRequest = new CacheRequest(requestCallback);
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle_uc_commontitle))
				.setText(getIntent().getStringExtra("title"));
		findViewById(R.id.tvOpt2_uc_commontitle).setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.etContent_uc_publish_comment);
		contentEdit.setHint(this.getIntent().getStringExtra("hint"));
		contentEdit.addTextChangedListener(textWatcher);
		// Caps typing at maxCharCount characters; setFilters replaces any filters set in the
		// layout.
		InputFilter[] filters = { new InputFilter.LengthFilter(maxCharCount) };
		contentEdit.setFilters(filters);
		findViewById(R.id.imgFace_uc_publish_comment).setOnClickListener(this);
		charactersCountText = (TextView) findViewById(R.id.tvCharactersCount_uc_publish_comment);
	}

}
