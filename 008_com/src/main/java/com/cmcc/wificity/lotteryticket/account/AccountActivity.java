/*
 * Shows the lottery account home screen as a fragment: it reports a page visit when created,
 * inflates the account layout, masks the logged-in phone number and wires four entries to one
 * click listener. Three entries open their own screens directly. The withdrawal entry opens a
 * dialog offering two account types, taken from the static array by index. The fragment's host
 * activity, cached in onCreate, is used for every intent, dialog and window lookup.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.Fragment;

public class AccountActivity extends Fragment {
	private Activity mActivity;
	private View mView;
	private TextView phoneview;
	private TextView balanceView;
	private TextView mybetView;
	private TextView moneytophoneView;
	private TextView moneyfetchView;
	/**
	 * One listener serves all four entries and branches on the clicked view's id, so any view
	 * wired in initUI must have one of these ids or the click falls to the default case and does
	 * nothing.
	 */
	private OnClickListener mListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.account_balance:
				Intent balanceIntent = new Intent(mActivity, AccountBalanceActivity.class);
				balanceIntent.putExtra("ACTIVITYID", "24");
				startActivity(balanceIntent);
				break;
			case R.id.account_mybet:
				Intent betListIntent = new Intent(mActivity, MyBetListActivity.class);
				// This extra is an int, while the other screens get the string extra ACTIVITYID.
				betListIntent.putExtra("SEARCH_TYPE", 1);
				startActivity(betListIntent);
				break;
			case R.id.account_moneytophone:
				Intent moneyToPhoneIntent = new Intent(mActivity, AccountMoneyToPhoneActivity.class);
				moneyToPhoneIntent.putExtra("ACTIVITYID", "22");
				startActivity(moneyToPhoneIntent);
				break;
			case R.id.account_moneyfetch:
				// A new dialog is built on each click, and all four inner handlers close it after
				// starting the withdrawal screen.
				final Dialog dialog = new Dialog(mActivity, R.style.LotteryFetchDialog);
				dialog.setContentView(R.layout.lottery_ticket_fetch_dialog);
				LinearLayout item1 = (LinearLayout) dialog.findViewById(R.id.item1);
				LinearLayout item2 = (LinearLayout) dialog.findViewById(R.id.item2);
				final RadioButton button1 = (RadioButton) dialog.findViewById(R.id.radio1);
				final RadioButton button2 = (RadioButton) dialog.findViewById(R.id.radio2);
				button1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mActivity, AccountMoneyFetchActivity.class);
						intent.putExtra("ACCOUNT_TYPE", moneyfetchType[0]);
						startActivity(intent);
						dialog.dismiss();
					}
				});
				button2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mActivity, AccountMoneyFetchActivity.class);
						intent.putExtra("ACCOUNT_TYPE", moneyfetchType[1]);
						startActivity(intent);
						dialog.dismiss();
					}
				});
				// Tapping a row flips its radio button's checked state, then opens the same screen
				// with the same account type as tapping that radio button.
				item1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						if (button1.isChecked()) {
							button1.setChecked(false);
						} else {
							button1.setChecked(true);
						}
						Intent intent = new Intent(mActivity, AccountMoneyFetchActivity.class);
						intent.putExtra("ACCOUNT_TYPE", moneyfetchType[0]);
						startActivity(intent);
						dialog.dismiss();
					}
				});
				item2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						if (button2.isChecked()) {
							button2.setChecked(false);
						} else {
							button2.setChecked(true);
						}
						Intent intent = new Intent(mActivity, AccountMoneyFetchActivity.class);
						intent.putExtra("ACCOUNT_TYPE", moneyfetchType[1]);
						startActivity(intent);
						dialog.dismiss();
					}
				});
				dialog.setCanceledOnTouchOutside(true);// 设置窗口外点击关闭
				dialog.setCancelable(true);
				Window dialogWindow = dialog.getWindow();
				LayoutParams params = dialogWindow.getAttributes();// 获取Dialog布局的参数对象
				WindowManager windowManager = mActivity.getWindowManager();
				windowManager.getDefaultDisplay();
				// Fills the screen width and wraps the content height; with the centre gravity
				// below this gives a full-width dialog in the middle of the screen.
				dialogWindow.setLayout(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);

				dialogWindow.setGravity(Gravity.CENTER);// 设置重心
				dialogWindow.setAttributes(params);
				dialog.show();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Index 0 goes with the first radio button and row, index 1 with the second; the chosen string
	 * is passed on as ACCOUNT_TYPE.
	 */
	public static String[] moneyfetchType = {"体彩账户", "福彩账户"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached here because the listener and initUI both need the host activity, and onCreate
		// runs before the view exists or any click can happen.
		mActivity = getActivity();
		/** 进入页面计数 */
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "我的账户首页"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View accountView = inflater.inflate(R.layout.lottery_account_main, container, false);
		return accountView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView returns the layout from onCreateView, so initUI can only run from here or later,
		// never in onCreate.
		mView = getView();
		initUI();
	}

	private void initUI() {
		phoneview = (TextView) mView.findViewById(R.id.phone);
		String phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		// Only an 11-character value is masked: 13812345678 keeps characters 0–2 and 7–10 and
		// becomes 138****5678. A null value or one of any other length leaves the layout's own
		// text in place.
		if (phone != null && phone.length() == 11) {
			// 隐藏号码中间四位
			phone = phone.substring(0, 3) + "****" + phone.substring(7);
			phoneview.setText(phone);
		}
		balanceView = (TextView) mView.findViewById(R.id.account_balance);
		mybetView = (TextView) mView.findViewById(R.id.account_mybet);
		moneytophoneView = (TextView) mView.findViewById(R.id.account_moneytophone);
		moneyfetchView = (TextView) mView.findViewById(R.id.account_moneyfetch);

		// The listener is attached only after every view is found, so a missing id in the layout
		// fails here, not on a click.
		balanceView.setOnClickListener(mListener);
		mybetView.setOnClickListener(mListener);
		moneytophoneView.setOnClickListener(mListener);
		moneyfetchView.setOnClickListener(mListener);
	}
}
