/*
 * Base for each screen of the payment flow: a vertical LinearLayout that fills itself from
 * getContent while it is constructed and then runs onInit. Network calls go through SdkClient with
 * one response handler per page, which routes results back to onResponse; its default shows a
 * toast for transport errors. Back navigation pops the owning activity's pageStack and shows the
 * previous page again.
 */
package com.dorrafen.flow;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.dorrafen.request.Request;
import com.dorrafen.request.RequestBuilder;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.SdkClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面组件，所有页面都继承于这个类
 */
public abstract class PageView extends LinearLayout implements View.OnClickListener {

	public BaseActivity activity;

	public SDKApplication app;

	private HttpsResponseHandler responseHandler;

	public static void onEnter() {

	}

	public static void onFinish() {

	}

	public static void onNewIntent() {

	}

	public static void onPause() {

	}

	public static void onRestart() {

	}

	public static void onStart() {

	}

	public static void onStartActivity() {

	}

	public static void onStartActivityForResult() {

	}

	public static Request newRequest() {
		Request req = new RequestBuilder().build();
		return req;
	}

	/**
	 * getContent and onInit run inside this constructor, before a subclass's own field
	 * initializers and constructor body, so overrides must not depend on fields the subclass sets
	 * there. getContent may return a layout resource id, which is inflated into this view, or a
	 * View, which is added filling both directions; null or any other type adds nothing.
	 */
	public PageView(BaseActivity activity) {
		super(activity);
		this.setOrientation(LinearLayout.VERTICAL);
		this.activity = activity;
		this.app = SDKApplication.getInstance();
		this.responseHandler = new PageResponseHandler(this);
		Object obj = getContent();
		if (obj != null) {
			if (obj instanceof Integer) {
				LayoutInflater.from(activity).inflate((Integer) obj, this);
			} else if (obj instanceof View) {
				this.addView((View) obj,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
			}
		}
		onInit();
	}

	protected Object getContent() {
		return null;
	}

	/**
	 * Both post methods set ctrProgress on the page's single handler before posting, so the flag
	 * holds whatever the latest call set; postRequest always clears it.
	 */
	public final void postRequest(Map<String, String> params) {
		responseHandler.ctrProgress = false;
		SdkClient.post(params, responseHandler);
	}

	public final void postWithProgress(Map<String, String> params,
			boolean showProgress) {
		responseHandler.ctrProgress = showProgress;
		SdkClient.post(params, responseHandler);
	}

	protected final void showResultMessage(JSONObject json) {
		try {
			showToast(json.getString("resultMessage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void showToast(String msg) {
		Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Treats the toast's own view as a ViewGroup whose first child is a TextView, which holds
		// only for the platform's default toast layout.
		ViewGroup toastLayout = (ViewGroup) toast.getView();
		TextView messageTextView = (TextView) toastLayout.getChildAt(0);
		messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		messageTextView.setTextColor(Color.WHITE);
		toast.show();
	}

	public void onActivityResult(int resultCode, Intent data) {

	}

	/**
	 * With two or fewer pages on the stack the activity finishes. Otherwise both the current and
	 * the previous page are popped, and showing the previous one pushes it back: stack [A, B, C]
	 * becomes [A], then [A, B] with B showing. Any exception here also finishes the activity.
	 */
	public void onBackPressed() {
		if (this.activity.pageStack.size() <= 2) {
			this.activity.finish();
		} else {
			try {
				this.activity.pageStack.pop();
				PageView page = this.activity.pageStack.pop();
				page.onResume();
				this.activity.showPage(page);
			} catch (Exception e) {
				this.activity.finish();
			}
		}
	}

	@Override
	public void onClick(View v) {

	}

	protected void onInit() {

	}

	public void onResponse(int errno, String errstr, JSONObject resp,
			Throwable throwable) {
		if (throwable != null) {
			// SocketTimeoutException is itself an IOException, so it must be tested first or
			// timeouts would get the connection message. With a null throwable nothing is shown.
			if (throwable instanceof SocketTimeoutException) {
				showToast("网络请求超时");
			} else if (throwable instanceof IOException) {
				showToast("服务器连接错误");
			} else {
				showToast("请求数据错误");
			}
		}
	}

	public void onResume() {

	}

	public void onStop() {

	}

}
