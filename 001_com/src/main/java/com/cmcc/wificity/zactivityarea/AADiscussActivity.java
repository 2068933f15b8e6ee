package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.RefreshableView;
import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.cmcc.wificity.zactivityarea.parser.CommentListLoader;
import com.cmcc.wificity.zactivityarea.parser.ResultHeadLoadManager;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All comments of one activity (extras actId, actName, actTypeId), with a box to comment or reply.
 */
public class AADiscussActivity extends Activity {

	Context context;
	String actId = "", actName = "", actTypeId = "";
	EditText commentEdit;
	String lastComment = "", replyCmtId = "";
	RefreshableView refreshView;
	private ListView listView;
	private TextView countText;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_discuss);
		context = this;
		actId = getIntent().getStringExtra("actId");
		actName = getIntent().getStringExtra("actName");
		actTypeId = getIntent().getStringExtra("actTypeId");
		((TextView) findViewById(R.id.title_name)).setText(actName);
		findViewById(R.id.btn_back).setOnClickListener(new DiscussCloseClickListener(this));
		findViewById(R.id.aa_detail_btn_share).setOnClickListener(new DiscussShareClickListener(this));
		findViewById(R.id.tv_biaoqing).setOnClickListener(new DiscussEmoticonToggleListener(this));
		countText = (TextView) findViewById(R.id.aa_detail_go_discuss_count);
		listView = (ListView) findViewById(R.id.detail_discuss_list);
		refreshView = (RefreshableView) findViewById(R.id.refreshView);
		refreshView.setRefreshEnabled(true);
		refreshView.setRefreshListener(new DiscussRefreshListener(this));
		commentEdit = (EditText) findViewById(R.id.et_cmt);
		commentEdit.addTextChangedListener(new DiscussReplyTextWatcher(this));
		findViewById(R.id.btn_cmt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendComment();
			}
		});
		loadComments();
	}

	/** Request params of the comment list; currentPage stays "***" for the adapter's paging. */
	private String listParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("actId", actId);
			params.put("actTypeId", actTypeId);
			params.put("cmtTarget", "ACT_ID_0");
			params.put("pageSize", "20");
			params.put("currentPage", "***");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return params.toString();
	}

	final void loadComments() {
		CommentListLoader loader = new CommentListLoader(context, ProxyRequestHelper.proxyUrl);
		loader.setManagerListener(new DiscussWebLoadListener(this));
		loader.startManager(ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req", listParams().replace("***", "1")));
	}

	final void reloadComments() {
		loadComments();
	}

	/** The total is carried by every row; an empty or failed list shows 0. */
	final void showComments(List<CMTBean> list) {
		if (list == null) {
			list = new ArrayList<CMTBean>();
		}
		countText.setText(String.valueOf(list.isEmpty() ? 0 : list.get(0).getTotalResults()));
		CommentListAdapter adapter = new CommentListAdapter(context, list, listParams());
		adapter.setCommentListener(new DiscussReplySetter(this));
		listView.setAdapter(adapter);
	}

	/** The list reload that follows a post brings the new total. */
	final void refreshCommentCount() {
	}

	private void sendComment() {
		if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
			startActivity(new Intent(context, WicityValidationLoginActivity.class));
			return;
		}
		String text = commentEdit.getText().toString();
		if (StringUtil.isNullOrWhitespaces(text) || text.trim().equals(lastComment)) {
			NewToast.makeToast(getApplicationContext(), "评论内容不能为空!", NewToast.SHOWTIME).show();
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("oper", "1");
			params.put("cmtId", "");
			params.put("actId", actId);
			params.put("actTypeId", actTypeId);
			params.put("cmtTarget", "ACT_ID_0");
			params.put("replyCmtId", replyCmtId);
			params.put("cmtContent", text);
			params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			params.put("userName", PreferenceUtils.getInstance().getSettingStr("username", ""));
			params.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
			params.put("email", PreferenceUtils.getInstance().getSettingStr("mail", ""));
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		ResultHeadLoadManager manager = new ResultHeadLoadManager(context, ProxyRequestHelper.proxyUrl);
		manager.setManagerListener(new CommentSubmitLoadListener(this));
		manager.startManager(ProxyRequestHelper.buildParamsEntity("ams_cmt_manager_req", params.toString()));
	}

	final void share() {
		Intent intent = new Intent("android.intent.action.cqcshare");
		intent.putExtra("share_content", "我正在参加【重庆城】" + actName + "活动");
		startActivity(intent);
	}

	final void showEmoticons() {
		commentEdit.requestFocus();
		View view = View.inflate(context, R.layout.uc_emotionview, null);
		GridView grid = (GridView) view.findViewById(R.id.gv_uc_emotionview);
		grid.setAdapter(new EmotionAdapter(context));
		Dialog dialog = new Dialog(context, R.style.uc_emotion_dialog);
		dialog.setContentView(view);
		dialog.show();
		grid.setOnItemClickListener(new DiscussEmojiItemClickListener(this, dialog));
	}

	final void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(context, null, getString(R.string.loading_message));
			progressDialog.setCancelable(true);
		}
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
