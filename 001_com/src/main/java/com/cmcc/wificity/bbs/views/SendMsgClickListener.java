/*
 * Submit handler for the private-message dialog. It checks the typed text, then posts a form
 * through StateParser, with SendMsgCallback reporting the result. The form holds the send time,
 * the logged-in user's id as sender, the dialog's userId as recipient, type "1" and the text.
 */
package com.cmcc.wificity.bbs.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.StateParser;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

final class SendMsgClickListener implements android.view.View.OnClickListener {
	final SendPrivateMsgDialog dialog;

	SendMsgClickListener(SendPrivateMsgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String text = dialog.contentEdit.getText().toString();
		// Text made only of whitespace counts as empty. The length check below uses the untrimmed
		// text, so "  ab" (4 characters) passes.
		if (TextUtils.isEmpty(text.trim())) {
			Toast.makeText(dialog.getContext(), "内容不能为空", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Both limits are inclusive: 3 and 200 characters are accepted, 2 and 201 are rejected.
		if (text.length() < 3 || text.length() > 200) {
			Toast.makeText(dialog.getContext(), "请输入3-200个字",
					Toast.LENGTH_SHORT).show();
			return;
		}
		StateParser mStateParser = new StateParser(dialog.getContext(),
				"http://203.0.113.10:8787/bbs_cms/front/user/sendPrivmsg.action");
		mStateParser.callback = new SendMsgCallback(dialog);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("privmsgsDate",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		params.add(new BasicNameValuePair("privmsgsFromUserid", LoginSession.getInstance(dialog.getContext())
				.getUserId()));
		params.add(new BasicNameValuePair("privmsgsToUserid", dialog.userId));
		params.add(new BasicNameValuePair("privmsgsType", "1"));
		params.add(new BasicNameValuePair("privmsgsText", text));

		try {
			// The form is encoded as UTF-8 so Chinese text is kept intact. Java always supports
			// UTF-8, so this encoding name does not cause the exception.
			mStateParser.post(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
