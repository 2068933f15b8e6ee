/*
 * Confirmation page shown after the quick-pay application SMS. onCreate posts resultRunnable, an
 * object given this activity. queryBindResult sends a status query whose reply goes to
 * queryListener. The flags paySucceeded, resultShown and smsSending are package-visible state
 * shared with those helper objects. Tapping the gesture row or the info text opens the matching
 * page and closes this one. onDestroy closes the dialog and cancels any timer.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.gsm.SmsManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.UserInfoModifyActivityNew;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;
import com.cmcc.wificity.zhifu.kuaijie.loader.QuickPayLoader;
import com.cmcc.wificity.zhifu.quickpay.PayUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

/**
 * 开通确认页面
 */
@SuppressWarnings("deprecation")
public class BindQueRenActivity extends Activity implements View.OnClickListener {
	TextView titleText, contentText, infoText;
	ImageView resultIcon;
	LinearLayout gestureLayout;
	ProgressDialog progressDialog;
	ProgressBar progressBar;
	/**
	 * Null until a timer is assigned; onDestroy cancels it only when it is non-null.
	 */
	CountDownTimer countDownTimer = null;
	boolean paySucceeded = false;
	boolean resultShown = false;
	boolean smsSending = false;

	Runnable resultRunnable = new RefreshRunnable(this);

	/**
	 * 网络请求回调
	 */
	AbstractWebLoadManager.OnWebLoadListener<QuickPayBean> queryListener = new BindResultListener(this);

	/**
	 * 注销进度条
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 查询开通结果
	 */
	void queryBindResult() {
		// A new loader is built per query and posts a UTF-8 body from buildQueryRequest to
		// order_url. On a charset or JSON error only the trace is printed and no callback follows.
		QuickPayLoader quickPayManager = new QuickPayLoader(this, IPUtils.order_url);
		quickPayManager.setManagerListener(queryListener);
		try {
			quickPayManager.startManager(new StringEntity(PayUtils.buildQueryRequest(this), "UTF-8"));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void markPaySucceeded(boolean succeeded) {
		paySucceeded = true;
	}

	void clearResultShown(boolean shown) {
		resultShown = false;
	}

	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "请稍后......");
		// Cancelable, unlike the apply page's dialog, so the user can dismiss the wait.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * 重新发送开通短信并再次刷新
	 */
	void resendBindSms() {
		SmsManager manager = SmsManager.getDefault();
		// Same message format as the apply page: "KJZF#" + MAC + "#" + user id.
		Iterator<String> iterator = manager.divideMessage("KJZF#" + PhoneUtils.getWifiMacAddress(this) + "#"
				+ PreferenceUtils.getInstance().getSettingStr("user_userId", "")).iterator();
		while (iterator.hasNext()) {
			manager.sendTextMessage("10658777", null, iterator.next(), null, null);
		}
		// Both flags are reset before the runnable is posted again, so the result check restarts
		// from a clean state.
		paySucceeded = false;
		smsSending = false;
		new Handler().post(resultRunnable);
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only these two views register this listener, so one case always sets a target class
		// before startActivity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.shenq_shoushimima_ll:
			intent.setClass(this, CreateGesturePasswordActivity.class);
			break;
		case R.id.shenq_geren_info_tv:
			intent.setClass(this, UserInfoModifyActivityNew.class);
			break;
		}
		startActivity(intent);
		finish();
	}

	/**
	 * 页面创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kjzf_shenqin_res_layout);
		gestureLayout = (LinearLayout) findViewById(R.id.shenq_shoushimima_ll);
		gestureLayout.setOnClickListener(this);
		// The row starts non-clickable, so its click listener does nothing until clickability is
		// turned back on.
		gestureLayout.setClickable(false);
		resultIcon = (ImageView) findViewById(R.id.shenq_isok_iv);
		titleText = (TextView) findViewById(R.id.shenq_result_title_tv);
		contentText = (TextView) findViewById(R.id.shenq_content_tv);
		infoText = (TextView) findViewById(R.id.shenq_geren_info_tv);
		infoText.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.horizontal_indeterminate);
		// Set before the first post so the runnable sees it on its first run.
		resultShown = true;
		LocalPageCountUtil.sendLocalPage(this, "",
                LocalPageCountUtil.getUrlData(getClass().getName(), "", "快捷支付申请确认"));
		// The Handler belongs to the main thread, so the runnable runs there after onCreate
		// returns.
		new Handler().post(resultRunnable);
	}

	/**
	 * 销毁时调用 释放资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is closed here so it does not outlive the window.
		dismissProgress();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
