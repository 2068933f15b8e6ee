/*
 * Screen for writing and sending an internal letter to one recipient. onCreate takes the user id
 * from UserInfoManager in debug mode, otherwise from SessionManager when logged in, and reads the
 * letter type and recipient id from the intent. It also wraps responseListener in requestHandler.
 * Pressing send checks the emoticon count, emptiness and length, then shows a progress dialog and
 * posts a "stationSave" JSON envelope asynchronously through UcConnect, with the reply going to
 * requestHandler.callback. The face button opens an emoticon picker dialog.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.CallbackRequest;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendInternalLetterActivity extends UcActivity implements View.OnClickListener
{

	private Context						context;
	EditText							contentEdit;
	CallbackRequest						requestHandler;
	ProgressDialog						progressDialog;
	/**
	 * Stays 0 until onCreate loads the resource limit, which also sets the edit field's
	 * LengthFilter.
	 */
	int									maxChars				= 0;
	TextView							charsCountView;
	private String						type					= "0";
	private String						consigneeId				= "";
	private String						userId;
	/**
	 * Handed to requestHandler in onCreate, and that handler's callback receives the send reply.
	 */
	private UcConnect.ResponseCallback	responseListener		= new SendLetterResponseListener(this);
	private TextWatcher					textWatcher				= new RemainingCharWatcher(this);

	/**
	 * Takes the activity explicitly and does nothing when no dialog was ever created or it is
	 * already hidden.
	 */
	static void dismissProgressDialog(SendInternalLetterActivity activity)
	{
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.imgBack_uc_commontitle)
		{
			finish();
		}
		else if (v.getId() == R.id.tvOpt2_uc_commontitle)
		{
			// The checks run in order: more than 30 emoticons, then empty, then longer than the
			// limit, all on the trimmed text. The local value is read from the same resource as
			// the field.
			final int maxChars = getResources().getInteger(R.integer.comment_charsets_count);
			String content = contentEdit.getText().toString().trim();
			if (EmoticonUtil.countEmoticons(content) > 30)
			{
				CustomToast.createToast(this, R.string.uc_max_expression_count, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(content))
			{
				CustomToast.createToast(SendInternalLetterActivity.this, "请输入站内信内容！").show();
				return;
			}
			if (content.length() > maxChars)
			{
				CustomToast.createToast(SendInternalLetterActivity.this, String.format("内容请控制在%s个字符以内", maxChars)).show();
				return;
			}
			String wait_message = getString(R.string.uc_wait);
			// The dialog is created on the first send and then reused by resetting its message and
			// showing it again.
			if (progressDialog == null)
			{
				progressDialog = ProgressDialog.show(this, null, wait_message);
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			else
			{
				progressDialog.setTitle(null);
				progressDialog.setMessage(wait_message);
				progressDialog.show();
			}

			String url = "http://203.0.113.1:8010/campus/dispatch.rpc";
			CallbackRequest handler = requestHandler;
			Context context = this.context;
			Map<String, String> params = new HashMap<String, String>();

			try
			{
				// Builds an envelope like
				// {"method":"stationSave","appCode":"CAMPUS","param":{content, consigneeid,
				// userId, type, appId, appCode}}. The inner appCode is the channel, and the outer
				// one is the fixed "CAMPUS".
				JSONObject param = new JSONObject();
				param.put("content", content);
				param.put("consigneeid", consigneeId);
				param.put("userId", userId);
				param.put("type", type);
				param.put("appId", UserInfoManager.deviceName);
				param.put("appCode", UserInfoManager.appChannel);
				JSONObject paramS = new JSONObject();
				paramS.put("method", "stationSave");
				paramS.put("appCode", "CAMPUS");
				paramS.put("param", param);

				// The whole envelope travels as the single form field "mobileBean" in an
				// asynchronous POST.
				params.put("mobileBean", paramS.toString());
				System.out.println("" + paramS.toString());

				UcConnect connect = new UcConnect();
				connect.requestAsync(context, url, params, null, UcConnect.HttpMethod.POST, handler.callback);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				handler.callback.onResult(null); // 给客户手写的JSON解析出错后，直接回调onResult()以触发错误处理逻辑
			}
		}
		else if (v.getId() == R.id.imgFace_uc_publish_comment)
		{
			// The picker opens only while the text has fewer than 30 emoticons, which leaves room
			// below the 30 allowed at send time.
			if (EmoticonUtil.countEmoticons(contentEdit.getText().toString().trim()) >= 30)
			{
				CustomToast.createToast(this, R.string.uc_max_expression_count, Toast.LENGTH_SHORT).show();
				return;
			}
			contentEdit.requestFocus();

			EmotionAdapter adapter = new EmotionAdapter(this);
			View view = View.inflate(this, R.layout.uc_emotionview, null);
			GridView gridView = (GridView) view.findViewById(R.id.gv_uc_emotionview);
			gridView.setAdapter(adapter);
			Dialog emotionDialog = new Dialog(this, R.style.uc_emotion_dialog);
			emotionDialog.setContentView(view);
			emotionDialog.setCancelable(true);
			emotionDialog.setCanceledOnTouchOutside(true);
			emotionDialog.show();
			// The listener is given the dialog as well as the activity.
			gridView.setOnItemClickListener(new EmojiPickItemClickListener(this, emotionDialog));
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.uc_publish_comment);
		maxChars = getResources().getInteger(R.integer.comment_charsets_count);

		// 判断是否登陆
		if (UserInfoManager.debugMode)
		{
			UserInfoObject userInfoObject = UserInfoManager.getUserInfo(this);
			if (userInfoObject != null)
			{
				userId = userInfoObject.userId;
			}
		}
		else
		{
			SessionManager sessionManager = SessionManager.getInstance(this);
			if (sessionManager.isLoggedIn())
			{
				userId = sessionManager.getUserId("user_userId");
			}
		}
		// getStringExtra returns null for an absent extra, which replaces the field defaults of
		// "0" and "".
		type = getIntent().getStringExtra("type");
		consigneeId = getIntent().getStringExtra("consigneeid");
		// This must be set before any send, because onClick reads requestHandler.callback.
		requestHandler = new CallbackRequest(responseListener);
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText("写站内信");
		((TextView) findViewById(R.id.ibtnPublish_uc_publishtopicactivity)).setText("发送");
		findViewById(R.id.tvOpt2_uc_commontitle).setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.etContent_uc_publish_comment);
		contentEdit.addTextChangedListener(textWatcher);
		// Blocks typing beyond maxChars; the send-time length check still runs on the trimmed
		// text.
		InputFilter[] filters =
		{ new InputFilter.LengthFilter(maxChars) };
		contentEdit.setFilters(filters);

		findViewById(R.id.imgFace_uc_publish_comment).setOnClickListener(this);
		charsCountView = (TextView) findViewById(R.id.tvCharactersCount_uc_publish_comment);

	}
}
