/*
 * Shows the quick-pay application screen, where the user must tick the agreement box before
 * applying. Tapping apply goes straight to submitBind when REGSTATUS is 0. Any positive REGSTATUS
 * first shows a warning that re-applying replaces the linked phone and payment password.
 * submitBind posts an order request, and its result goes to a listener object that is handed this
 * activity. sendBindSms is the other route forward: it texts the application code, then opens the
 * confirmation page.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cmcc.wificity.zhifu.manager.PayOrderManager;
import com.cmcc.wificity.zhifu.quickpay.PayUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

public class BindKuaiJieActivity extends Activity implements View.OnClickListener {

	private Button applyButton;
	private Button backButton;
	private TextView treatyText;
	private CheckBox agreementCheck;
	/**
	 * Read from the REGSTATUS intent extra, defaulting to 0; any value above 0 routes the apply
	 * button through the re-apply warning.
	 */
	private int regStatus = 0;

	/**
	 * 网络请求回调
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> loadListener = new BindKuaiJieLoadListener(this);
	/**
	 * Stays null until showProgress runs, which is why dismissProgress checks for null.
	 */
	ProgressDialog progressDialog;

	final void submitBind() {
		// When PayUtils reports payment unavailable, only its notice is shown and no request is
		// sent.
		if (!PayUtils.isPayAvailable(this)) {
			PayUtils.showPayUnavailable(this);
		} else {
			PayOrderManager orderManager = new PayOrderManager(this, IPUtils.order_url);
			orderManager.setManagerListener(loadListener);
			// A new manager is built for every submit and cancel() is called on it before it
			// starts.
			orderManager.cancel();
			try {
				StringEntity entity;
				// The first argument is an empty string here, whereas the gesture page passes the
				// drawn pattern. On a charset or JSON error the trace is printed and nothing is
				// sent, so the listener gets no callback.
				entity = new StringEntity(PayUtils.buildOrderRequest("", this), "UTF-8");
				orderManager.startManager(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "请稍后......");
		// Not cancelable, so the back key cannot hide the dialog while the request runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 发送快捷支付开通短信，然后进入确认页面
	 */
	void sendBindSms() {
		// The text is "KJZF#" + Wi-Fi MAC + "#" + user id, and the id is empty when the preference
		// is unset. divideMessage splits long text and each part is sent separately, with no sent
		// or delivery intents.
		SmsManager manager = SmsManager.getDefault();
		Iterator<String> iterator = manager.divideMessage("KJZF#" + PhoneUtils.getWifiMacAddress(this) + "#"
				+ PreferenceUtils.getInstance().getSettingStr("user_userId", "")).iterator();
		while (iterator.hasNext()) {
			manager.sendTextMessage("10658777", null, iterator.next(), null, null);
		}
		// Finishing after the start keeps this screen out of the back stack.
		startActivity(new Intent(this, BindQueRenActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_treaty:
			new AlertDialog.Builder(this).setTitle("用户协议").setMessage(R.string.pay_usertreaty)
					.setPositiveButton(R.string.ok, null).create().show();
			LocalPageCountUtil.sendLocalPage(this, "",
          	        LocalPageCountUtil.getUrlData(getClass().getName(), "", "快捷支付协议"));
			break;
		case R.id.btn_shenqin:
			// The agreement check comes first, so an unticked box blocks even the re-apply
			// warning.
			if (!agreementCheck.isChecked()) {
				AlertDialog.Builder agree = new AlertDialog.Builder(this);
				agree.setTitle("提示");
				agree.setMessage("请同意用户协议");
				agree.setPositiveButton("确定", new AgreeTreatyDialogListener(this));
				agree.show();
			} else if (regStatus > 0) {
				AlertDialog.Builder tip = new AlertDialog.Builder(this);
				tip.setTitle("提示");
				tip.setMessage("您已开通过『快捷支付』。重新申请，将删除已关联的手机和支付密码。是否重新申请并设置新的支付密码？");
				tip.setPositiveButton("确定", new RebindConfirmListener(this))
						.setNegativeButton(R.string.cancel, null);
				tip.show();
			} else {
				submitBind();
			}
			break;
		case R.id.btn_shenqin_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kjzf_shenqin);
		regStatus = getIntent().getIntExtra("REGSTATUS", 0);
		applyButton = (Button) findViewById(R.id.btn_shenqin);
		applyButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_shenqin_back);
		backButton.setOnClickListener(this);
		treatyText = (TextView) findViewById(R.id.user_treaty);
		// HTML markup underlines the title so it reads as a link.
		treatyText.setText(Html.fromHtml("《<u>用户协议</u>》"));
		treatyText.setOnClickListener(this);
		agreementCheck = (CheckBox) findViewById(R.id.xieyi_check);
		LocalPageCountUtil.sendLocalPage(this, "",
 	        LocalPageCountUtil.getUrlData(getClass().getName(), "", "快捷支付申请"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
