/*
 * Collects a user's sign-up answers for one event and sends them to the server. onCreate reads the
 * event id from the intent, wires the back and send buttons, and starts an ActivityOptionRequest
 * whose result goes to an ActivityOptionsCallback. submitJoin runs from the send button. It
 * assumes that child i of optionContainer holds the EditText for options.get(i) and that
 * optionValid has a slot for each child. It checks each field, shows a toast for the first invalid
 * one, and otherwise posts the answers as a JSON array with a JoinResultCallback.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.ActivityOption;
import com.cmcc.wificity.bbs.net.ActivityOptionRequest;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BBSActionJoinActivity extends Activity {
	/**
	 * While this is null, submitJoin returns at once and sends nothing.
	 */
	List<ActivityOption> options = null;
	String activityId;
	LayoutInflater inflater;
	LinearLayout optionContainer;
	/**
	 * Flags are indexed like options. A validation pass stops at the first failure, so later slots
	 * keep their values from earlier attempts.
	 */
	boolean[] optionValid;
	private ImageButton backButton;
	private TextView titleView;
	private ImageButton sendButton;

	/**
	 * 校验各报名项的输入，全部合法时提交报名数据。
	 */
	static void submitJoin(BBSActionJoinActivity activity) {
		// Any exception, such as an index mismatch, a malformed pattern or a JSON error, is only
		// printed, so the user sees no message.
		try {
			if (activity.options == null) {
				return;
			}
			// 逐项校验，遇到第一个不合法的输入即停止
			for (int i = 0; i < activity.optionContainer.getChildCount(); i++) {
				EditText text = (EditText) activity.optionContainer.getChildAt(i).findViewById(R.id.edittext);
				String applyReg = activity.options.get(i).getApplyReg();
				if (!TextUtils.isEmpty(applyReg)) {
					// 正则以 /.../ 的形式给出，去掉首尾的斜杠
					String regex = applyReg.substring(applyReg.indexOf("/") + 1, applyReg.lastIndexOf("/"));
					// matches() needs the whole input to fit the pattern, not just a part of it.
					if (!Pattern.compile(regex).matcher(text.getText().toString()).matches()) {
						activity.optionValid[i] = false;
						break;
					}
				} else if (TextUtils.isEmpty(text.getText().toString())) {
					activity.optionValid[i] = false;
					break;
				}
				// Reached only when the field passed its regex or, with no regex, is non-empty.
				activity.optionValid[i] = true;
			}

			for (int i = 0; i < activity.optionValid.length; i++) {
				if (!activity.optionValid[i]) {
					// The message depends on the rule that failed: a regex option reports a bad
					// format, and a plain option reports an empty value.
					if (!TextUtils.isEmpty(activity.options.get(i).getApplyReg())) {
						Toast.makeText(activity, String.valueOf(activity.options.get(i).getApplyName()) + "格式不正确",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, String.valueOf(activity.options.get(i).getApplyName()) + "不能为空",
								Toast.LENGTH_SHORT).show();
					}
					return;
				}
			}

			JSONArray array = new JSONArray();
			for (int i = 0; i < activity.optionContainer.getChildCount(); i++) {
				EditText text = (EditText) activity.optionContainer.getChildAt(i).findViewById(R.id.edittext);
				JSONObject object = new JSONObject();
				// The server reads the keys exactly as spelled here.
				object.put("appley_id", activity.options.get(i).getApplyId());
				object.put("appley_value", text.getText().toString());
				array.put(object);
			}
			String data = array.toString();
			String id = activity.activityId;
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/post/doActivity.action");
			request.callback = new JoinResultCallback(activity);
			List<BasicNameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("activityId", id));
			params.add(new BasicNameValuePair("data", data));
			// The user id comes from the current login session.
			params.add(new BasicNameValuePair("userId", LoginSession.getInstance(activity).getUserId()));
			try {
				request.post(new UrlEncodedFormEntity(params, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bbs_action_join);

        // The same id is used both for the option query and for the join post.
        activityId = this.getIntent().getStringExtra("activityid");

        inflater = LayoutInflater.from(BBSActionJoinActivity.this);
		backButton = (ImageButton) this.findViewById(R.id.back);
		titleView = (TextView) this.findViewById(R.id.titlename);
		titleView.setText("参与报名");
		backButton.setOnClickListener(new FinishClickListener(this));

		// 初始化右键提交报名
		sendButton = (ImageButton) this.findViewById(R.id.rightbtn);
		sendButton.setImageResource(R.drawable.icon_send);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setOnClickListener(new JoinClickListener(this));


		optionContainer = (LinearLayout) this.findViewById(R.id.optioncontainer);
		ActivityOptionRequest request = new ActivityOptionRequest(BBSActionJoinActivity.this,
				"http://203.0.113.10:8787/bbs_cms/front/post/queryActivityOption.action?activityId=" + activityId);
		request.callback = new ActivityOptionsCallback(this);
		request.execute();
	}

}
