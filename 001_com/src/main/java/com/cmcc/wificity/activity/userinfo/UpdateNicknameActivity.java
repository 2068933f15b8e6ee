/*
 * Edits the user's nickname on a reused email-binding layout that is relabelled for nicknames.
 * onCreate pre-fills the stored username, limits input to 11 characters and wires the confirm
 * button. checkNickname trims the input and shows a toast if it is empty. Otherwise it posts an
 * account.checkNickname request whose result goes to updateNicknameListener. The static helpers
 * take the activity as an argument so they can drive its dialog and input from outside an instance
 * method.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * @desc 昵称修改窗口
 */
public class UpdateNicknameActivity extends Activity {

	private Button confirmButton;
	ProgressDialog progressDialog;
	EditText nicknameInput;
	String nickname;
	private String tokenId;

	/**
	 * @desc 构造检查昵称的请求参数
	 */
	static HttpEntity buildCheckNicknameParams(String nickname) {
		// Body shape: {"method":"account.checkNickname","params":{"nickname":…}}. Any exception
		// leaves the result null.
		JSONObject entityJson = new JSONObject();
		HttpEntity entity = null;
		try {
			entityJson.put("method", "account.checkNickname");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("nickname", nickname);
			entityJson.put("params", paramsJson);
			entity = new StringEntity(entityJson.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> updateNicknameListener = new UpdateNicknameListener(this);

	static void showProgressDialog(UpdateNicknameActivity activity) {
		// Unlike the guard in the calendar screen, every call creates and shows a new dialog.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	static void dismissProgressDialog(UpdateNicknameActivity activity) {
		// Safe to call before any dialog was shown: null or closed dialogs are skipped.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	final void showToast(String msg) {
		NewToast.makeToast(this, msg, NewToast.SHOWTIME).show();
	}

	/** 读取输入的昵称并提交检查 */
	static void checkNickname(UpdateNicknameActivity activity) {
		// Trimmed first, so input of only spaces counts as empty and no request is sent.
		activity.nickname = activity.nicknameInput.getText().toString().trim();
		if (StringUtil.isEmpty(activity.nickname)) {
			activity.showToast("昵称不能为空！");
		} else {
			String nickname = activity.nickname;
			CollectionParser accountRequestManager = new CollectionParser(activity, ServerConfig.API_URL);
			accountRequestManager.setManagerListener(activity.updateNicknameListener);
			accountRequestManager.startManager(buildCheckNicknameParams(nickname));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_email);
		((TextView) findViewById(R.id.title_name)).setText("昵称修改");
		((TextView) findViewById(R.id.email)).setText("昵称");

		// Pre-fills the field with the stored username; it is empty when none is stored.
		String nickname = PreferenceUtils.getInstance().getSettingStr("username", "");
		nicknameInput = (EditText) findViewById(R.id.email_value);
		// 昵称不能超过11位
		final int nickName_length = 11;
		// The LengthFilter caps edits at 11 characters, so setText below is cut to 11 characters
		// as well.
		final InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(nickName_length);
		nicknameInput.setFilters(FilterArray);
		nicknameInput.setText(nickname);
		confirmButton = (Button) findViewById(R.id.sendvalemail);
		confirmButton.setText(getResources().getString(R.string.confirm_modify));
		confirmButton.setOnClickListener(new UpdateNicknameClickListener(this));
		tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
	}

}
