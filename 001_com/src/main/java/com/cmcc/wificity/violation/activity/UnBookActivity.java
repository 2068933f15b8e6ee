package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.os.Bundle;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.book.MessageFragment;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.manager.ResultHeadManager;
import com.cmcc.wificity.weizhangchaxun.manager.ZgdBookManager;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Cancels the SMS reminder: the order requests of MessageFragment with request type "02" (cancel)
 * in place of "01" (order); the free trial ("3") through its own order action.
 */
public class UnBookActivity extends ViolationBaseActivity {

	private static final String BASE = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket";

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_unbook);
		context = this;
		findViewById(R.id.btn_unbook).setOnClickListener(new UnBookClickListener(this));
	}

	final void showConfirmDialog() {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(this);
		builder.title = "提示";
		builder.message = "3".equals(MessageFragment.currentPageType) ? "确定取消违章免费体验？" : "确定取消短信提醒服务？";
		builder.setPositiveButton("确定", -1, new UnBookConfirmListener(this));
		builder.setNegativeButton("返回", -1, new DialogDismissListener(this));
		builder.create().show();
	}

	final void unBook() {
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String token = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		String url;
		if ("3".equals(MessageFragment.currentPageType)) {
			url = BASE + "&methodName=wzOrderForActive&MobNum=" + Des.encrypt(phone, Base64.key) + "&ReqType=02&OrderTime="
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "&accessType=01&userId=" + userId + "&tonken=" + token;
		} else {
			url = BASE + "&methodName=wzOrderToBoss&phone=" + phone + "&reqType=02&userId=" + userId + "&tonken=" + token;
		}
		ResultHeadManager manager = new ResultHeadManager(this, url);
		manager.setManagerListener(new UnBookResultListener(this));
		manager.startManager();
	}

	final void sendCancelRequest() {
		unBook();
	}

	final void zgdUnBook() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("MobNum", Des.encrypt(PreferenceUtils.getInstance().getSettingStr("phone", ""), Base64.key)));
		params.add(new BasicNameValuePair("ReqType", "02"));
		params.add(new BasicNameValuePair("OrderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
		params.add(new BasicNameValuePair("accessType", "01"));
		ZgdBookManager manager = new ZgdBookManager(this, BASE + "&methodName=wzOrderForZGD");
		manager.setManagerListener(new ZgdUnBookResultListener(this));
		try {
			manager.startManager(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	static void cancelByMode(UnBookActivity activity) {
		activity.zgdUnBook();
	}

	final void onUnBookSuccess() {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(this);
		builder.title = "提示";
		builder.message = "3".equals(MessageFragment.currentPageType) ? "已取消违章免费体验" : "已取消短信提醒服务";
		ViolationDialog dialog = builder.setPositiveButton("确定", -1, new DialogFinishListener(this)).create();
		dialog.setCancelable(false);
		dialog.show();
	}
}
