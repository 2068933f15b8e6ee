package com.cmcc.wificity.zhifu.kuaijie;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.userinfo.award.MyBookDetailLoader;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cmcc.wificity.zhifu.manager.PayOrderManager;
import com.cylalix.HashUtil;
import com.umpay.huafubao.HuafubaoListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手势密码解锁：绘制的手势作为快捷支付密码提交订单支付（PAY_TYPE 8 话费、9 积分）
 */
public class UnlockGesturePasswordActivity extends WicityBaseCommenActivity implements HuafubaoListener {

	LockPatternView patternView;
	TextView hintText;
	Animation shakeAnimation;
	Runnable clearRunnable = new UnlockClearPatternRunnable(this);
	String toastMessage;
	CountDownTimer countDownTimer;
	String resultDesc;
	MyBookBean orderDetail;
	private int errorCount;
	private ProgressDialog progressDialog;
	Handler handler = new UnlockGestureHandler(this);

	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> checkListener = new UnlockResultListener(this);
	private AbstractWebLoadManager.OnWebLoadListener<MyBookBean> payListener = new QuickPayListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_unlock);
		orderDetail = (MyBookBean) getIntent().getSerializableExtra("ORDERDETAIL");
		patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		hintText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
		patternView.setOnPatternListener(new UnlockPatternListener(this));
		patternView.setTactileFeedbackEnabled(true);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
		findViewById(R.id.gesturepwd_unlock_forget).setOnClickListener(new ResetPayClickListener(this));
	}

	void setErrorCount(int count) {
		errorCount = count;
	}

	/** 提交手势密码支付订单 */
	void checkPassword(String password) {
		PayOrderManager manager = new PayOrderManager(this, IPUtils.order_url, 60000);
		manager.setManagerListener(checkListener);
		try {
			JSONObject json = new JSONObject();
			json.put("service_name", "order_payment_req");
			json.put("call_type", "3");
			json.put("order_id", orderDetail.getOrder_id());
			json.put("pay_type", PersistentHelper.getInstance().readObject("PAY_TYPE"));
			json.put("user_id", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			json.put("mobile", PreferenceUtils.getInstance().getSettingStr("phone", ""));
			json.put("password", HashUtil.digest(password, "SHA-256"));
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 话费支付：密码校验通过后重新取订单，交给话费支付 SDK */
	void reGetPassword() {
		MyBookDetailLoader loader = new MyBookDetailLoader(this, IPUtils.order_url + "?service_name=order_view_req&user_id="
				+ PreferenceUtils.getInstance().getSettingStr("user_userId", "") + "&tokenId="
				+ PreferenceUtils.getInstance().getSettingStr("usertokenId", "") + "&order_id=" + orderDetail.getOrder_id());
		loader.setManagerListener(payListener);
		loader.startManager();
	}

	/** 话费支付 SDK 的订单参数：金额以分计 */
	static Map buildPayParams(UnlockGesturePasswordActivity activity, MyBookBean bean) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", bean.getOrder_id());
		params.put("amount", String.valueOf(Math.round(bean.getTotal_fee() * 100)));
		params.put("mobileId", bean.getContact_mobile());
		params.put("goodsInf", bean.getProd_name());
		params.put("code", activity.resultDesc);
		return params;
	}

	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "正在支付，请稍后......");
	}

	@Override
	public void dismissProgress() {
		super.dismissProgress();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void showNewToast(String text) {
		NewToast.makeToast(this, text, 2500).show();
	}

	static void showLoading(UnlockGesturePasswordActivity activity) {
		activity.showLoading("正在加载...");
	}

	static void dismissLoading(UnlockGesturePasswordActivity activity) {
		activity.dismissProgress();
	}

	static void showMessage(UnlockGesturePasswordActivity activity, String text) {
		activity.showNewToast(text);
	}

	@Override
	public boolean onError(int code, String message) {
		toastMessage = message;
		handler.sendEmptyMessage(1);
		return true;
	}
}
