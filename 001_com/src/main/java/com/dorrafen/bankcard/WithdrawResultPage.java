/*
 * Shows the outcome of a withdrawal from the "WITHDRAW_RESULT" string in the shared app map.
 * onInit matches that string against a fixed set of codes, sets the status text, its colour and a
 * message, shows the amount from "WITHDRAW_MONEY" for success and processing, and sets the
 * matching ResultCodes value as the activity result. Any unmatched value, including "" or a
 * missing one, falls to an unknown-error branch. Both the back key and the confirm button finish
 * the whole activity, and a WithdrawResultTask is posted to run five seconds after onInit.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.ResultCodes;

public class WithdrawResultPage extends PageView {

	private View commitButton;

	private TextView messageText, amountText, statusText;

	public WithdrawResultPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Back finishes the activity instead of returning to the withdraw page.
	 */
	@Override
	public final void onBackPressed() {
		activity.finish();
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_cmt_selector);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		commitButton = findViewById(R.color.ad_gprs_use_color);// 确定
		commitButton.setOnClickListener(this);
		messageText = (TextView) findViewById(R.color.fast_bg);
		amountText = (TextView) findViewById(R.color.faint_yellow);
		statusText = (TextView) findViewById(R.color.orange_deep);
		// Written by WithdrawPage after a withdraw reply; the cast requires the stored value to be
		// a String or null.
		String withdraw_result = (String) app.get("WITHDRAW_RESULT");
		// String concatenation turns a missing value into the text "null", so a missing amount
		// would show as "null元".
		String withdraw_money = "" + app.get("WITHDRAW_MONEY");
		// The amount text is filled only in the success and processing branches.
		if ("WITHDRAW_FAIL".equals(withdraw_result)) {
			statusText.setText("提现申请失败");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("尊敬的用户您好！抱歉，提现申请失败");
			activity.setResult(ResultCodes.WITHDRAW_FAIL);
		} else if ("WITHDRAW_SUCCESS".equals(withdraw_result)) {
			statusText.setText("提现申请成功");
			statusText.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			messageText.setText("尊敬的用户您好！您已申请提现成功");
			amountText.setText(withdraw_money + "元");
			activity.setResult(ResultCodes.WITHDRAW_SUCCESS);
		} else if ("WITHDRAW_PROCESSING".equals(withdraw_result)) {
			statusText.setText("提现申请处理中");
			statusText.setTextColor(0xff1baccb);
			messageText.setText("尊敬的用户您好！您已申请提现成功");
			amountText.setText(withdraw_money + "元");
			activity.setResult(ResultCodes.WITHDRAW_PROCESSING);
		} else if ("UN_CERTIFY".equals(withdraw_result)) {
			statusText.setText("实名认证");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("您还未上传身份证正反面照片进行强实名认证，暂不能提现，请尽快提交照片进行强实名认证！");
			// Three codes share ResultCodes.REJECTED: UN_CERTIFY, WRONG_PASSWORD and
			// THREE_TIMES_ERROR.
			activity.setResult(ResultCodes.REJECTED);
		} else if ("WRONG_PASSWORD".equals(withdraw_result)) {
			statusText.setText("密码错误");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("尊敬的用户您好！密码错误，请重新输入");
			activity.setResult(ResultCodes.REJECTED);
		} else if ("THREE_TIMES_ERROR".equals(withdraw_result)) {
			statusText.setText("3次密码错误");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("尊敬的用户您好！您15分钟内支付密码输错超过3次，24小时以后才可以进行操作！");
			activity.setResult(ResultCodes.REJECTED);
		} else if ("USER_STATUS_ERROR".equals(withdraw_result)) {
			statusText.setText("账户异常");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("您的账户目前为冻结状态，暂不能提现，请联系示例支付运营进行账户解冻！");
			// USER_STATUS_ERROR and USER_WRONG both give ResultCodes.ACCOUNT_ERROR.
			activity.setResult(ResultCodes.ACCOUNT_ERROR);
		} else if ("USER_WRONG".equals(withdraw_result)) {
			statusText.setText("未激活");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("您的账户还未激活，暂不能操作，请尽快激活！");
			activity.setResult(ResultCodes.ACCOUNT_ERROR);
		} else {
			statusText.setText("未知错误");
			statusText.setTextColor(0xffe84a49);
			messageText.setText("尊敬的用户您好！抱歉，提现申请失败");
			activity.setResult(ResultCodes.UNKNOWN_ERROR);
		}
		// The progress indicator is dismissed here too, whichever branch was taken.
		PageUtil.dismissProgress();
		// Posts WithdrawResultTask through the confirm button's view to run 5000 ms later.
		commitButton.postDelayed(new WithdrawResultTask(this), 5000);
	}

	@Override
	public void onClick(final View v) {
		// 退出
		if (v.getId() == R.color.ad_gprs_use_color) {// 确定
			activity.finish();
		}
	}
}
