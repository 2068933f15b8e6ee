/*
 * Builds the trend-chart settings dialog. It pre-selects each radio group from saved preferences,
 * wires the left and right buttons to caller listeners, and opens a help page from a text view.
 * The issue-count choice is split across two radio groups, issue1 and issue2. One shared listener
 * clears the other group whenever either changes, and the static changeGroup flag keeps that clear
 * from triggering the reverse clear. The dialog does not save the selections; the button listeners
 * receive the dialog and can read its views.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.BettingRuleActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

public class DialogUtils {
	
	/**
	 * Not assigned; each dialog's listener finds the issue groups from its own views.
	 */
	static RadioGroup issue1Group;
	static RadioGroup issue2Group;	
	
	/**
	 * This guards against re-entry. clearCheck on the other group fires this same listener, and
	 * while the flag is true that nested call skips its branch.
	 */
	private static Boolean changeGroup = false;
	
	/**
	 * A null dialog is accepted and ignored.
	 */
	public static void closeDialog(Dialog mDialog) {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * 双按钮dialog样式
	 */
	public static Dialog showFriendTwoButtonDialog(final Context context,
			String buttonLeftTitle, String buttonRightTitle,
			final DialogListener listenerLeft,
			final DialogListener listenerRight) {
		final Dialog dialog = new Dialog(context, R.style.LotteryTradeDialog);
		dialog.setContentView(R.layout.lottery_trade_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// The context must be an Activity, because its WindowManager is reached through a cast.
		WindowManager m = ((Activity) context).getWindowManager();
		m.getDefaultDisplay();
		// The dialog width fills the screen, its height wraps the content, and it is centred.
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(params);
		dialog.show();
		
		RadioGroup issue1Group = (RadioGroup)dialog.findViewById(R.id.issue1);
		RadioGroup issue2Group = (RadioGroup)dialog.findViewById(R.id.issue2);
		// Both issue groups share one listener, so checking a button in either group clears the
		// other.
		issue1Group.setOnCheckedChangeListener(mOnCheckedChangeListener);
		issue2Group.setOnCheckedChangeListener(mOnCheckedChangeListener);
		
		RadioGroup brokenlineGroup = (RadioGroup)dialog.findViewById(R.id.brokenline);
		RadioGroup omitGroup = (RadioGroup)dialog.findViewById(R.id.omit);
		RadioGroup statisticsGroup = (RadioGroup)dialog.findViewById(R.id.statistics);
		// These groups get the same listener, but it acts only on the issue1 and issue2 ids, so
		// here it changes nothing.
		brokenlineGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
		omitGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
		statisticsGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
		
		RadioButton issue1 = (RadioButton) dialog.findViewById(R.id.thirty);
		RadioButton issue2 = (RadioButton)dialog.findViewById(R.id.fifty);
		RadioButton issue3 = (RadioButton)dialog.findViewById(R.id.hundred);

		RadioButton brokenline1 = (RadioButton) dialog.findViewById(R.id.showbrokenline);
		RadioButton brokenline2 = (RadioButton)dialog.findViewById(R.id.hidebrokenline);

		RadioButton omit1 = (RadioButton) dialog.findViewById(R.id.showomit);
		RadioButton omit2 = (RadioButton)dialog.findViewById(R.id.hideomit);

		RadioButton statistics1 = (RadioButton) dialog.findViewById(R.id.showstatistics);
		RadioButton statistics2 = (RadioButton)dialog.findViewById(R.id.hidestatistics);

		// 根据已保存的设置选中对应选项
		String count = PreferenceUtils.getInstance().getSettingStr("cpt_trade_issue", "30");
		// Any saved value other than "100" or "50", including the default "30", checks the thirty
		// button.
		if(count.equals("100")){
			issue3.setChecked(true);
		}else if (count.equals("50")){
			issue2.setChecked(true);
		}else{
			issue1.setChecked(true);
		}
		// A missing setting defaults to true, so the show option is checked.
		boolean brokenline = PreferenceUtils.getInstance().getSettingBool("cpt_trade_isfold", true);
		if(brokenline){
			brokenline1.setChecked(true);
		}else{
			brokenline2.setChecked(true);
		}
		boolean omit = PreferenceUtils.getInstance().getSettingBool("cpt_trade_omit", true);
		if(omit){
			omit1.setChecked(true);
		}else{
			omit2.setChecked(true);
		}
		
		boolean statics = PreferenceUtils.getInstance().getSettingBool("cpt_trade_statics", true);
		if(statics){
			statistics1.setChecked(true);
		}else{
			statistics2.setChecked(true);
		}
		
		Button leftButton = (Button) dialog.findViewById(R.id.commondialog_leftbtn);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no left listener the button only dismisses the dialog. A listener receives
				// the dialog, which stays open unless the listener dismisses it.
				if(listenerLeft !=null){
					listenerLeft.onClick(dialog);
				} else{
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}
		});
		Button rightButton = (Button) dialog.findViewById(R.id.commondialog_rightbtn);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The right button follows the same rule: it dismisses when no listener is given,
				// and otherwise hands the dialog to the listener.
				if(listenerRight==null){
					if (dialog != null) {
						dialog.dismiss();
					}
				}else {
					listenerRight.onClick(dialog);
				}
			}
		});
		TextView help = (TextView)dialog.findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens BettingRuleActivity with the page title and help address passed as the
				// "detail_title" and "detail_url" extras.
				Intent intenthelp = new Intent(context, BettingRuleActivity.class);
				intenthelp.putExtra("detail_title", "走势图帮助");
				intenthelp.putExtra("detail_url", "http://help.trendchart.example/lottery/zst/");
				context.startActivity(intenthelp);
			}
		});

		return dialog;
	}

	/**
	 * 浮层接口
	 */
	public interface DialogListener {
		void onClick(Dialog dialog);
	}

	/**
	 * The listener is static and shared by every dialog, so it reaches the sibling group through
	 * getRootView. Example: checking thirty in issue1 clears issue2. That clear re-enters here
	 * with changeGroup set to true and stops.
	 */
	private static RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			int id = radioGroup.getId();
			if(id==R.id.issue1&&!changeGroup){
				changeGroup = true;
				((RadioGroup) radioGroup.getRootView().findViewById(R.id.issue2)).clearCheck();
				changeGroup = false;
			}else if(id==R.id.issue2&&!changeGroup){
				changeGroup = true;
				((RadioGroup) radioGroup.getRootView().findViewById(R.id.issue1)).clearCheck();
				changeGroup = false;
			}
		}
	};


}
