/*
 * Shows a list of football matches for a win/draw/loss pass bet and lets the user toggle outcomes
 * per match, choose "N串1" pass types and set a multiplier. It turns those choices into a bet
 * count, a cost, a prize range and an encrypted order. Matches arrive in the intent extra
 * "FOOTBALLBETLIST" and live in betList, which the inner adapter shows and edits in place. Every
 * selection, pass-type, multiplier or list change ends in setSelectedGroupCount, which rebuilds
 * choosebetList and betWay and then runs getMinAndMaxOdds before setBottomValue, so the totals use
 * fresh odds. Submitting checks the 20000 cap and the selections; payment then posts the
 * DES-encrypted JSON from makeOrder and, on a "000000" result, opens the pay screen for the
 * returned order id.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.PaymentBet;
import com.cmcc.wificity.lotteryticket.ticket.manager.DoubleBallPaymentManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBallBetListActivity extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG =  FootBallBetListActivity.class.getSimpleName();

	/**
	 * Read from the login store in initData and copied into the order JSON by makeOrder.
	 */
	private String phone,userid;
	
	private Activity mActivity;
	
	ListView mList;
	
	/**
	 * mAll shows bets and multiplier, mMonery the total in yuan, range the prize estimate, and
	 * open the chosen pass types; tapping open shows the pass-type popup.
	 */
	TextView mAll,mMonery,range,open;
	
	EditText mAgainT;
	
	/**
	 * One popup instance is reused by every showChuan call, and its listener is replaced each
	 * time.
	 */
	FootballPopWindowShowLoader FootballPopWindowShow;
	
	/**
	 * Group last read from an intent; its list becomes betList.
	 */
	LotteryTakingOnGroup mLotteryTakingOnGroup;
	FootBallBetAdapter adapter;
	/**
	 * Every match on screen; this same list object backs the adapter, so removing from or clearing
	 * it in place only needs notifyDataSetChanged.
	 */
	private List<LotteryTakingOn> betList = new ArrayList<LotteryTakingOn>();
	/**
	 * Subset of betList whose matches have at least one chosen outcome, rebuilt by
	 * setSelectedGroupCount; all bet and odds maths reads this list.
	 */
	private List<LotteryTakingOn> choosebetList = new ArrayList<LotteryTakingOn>();
	/**
	 * Chosen pass types as indices, where index i means (i+2)串1, e.g. [0,2] is 2串1 and 4串1;
	 * setSelectedGroupCount keeps it ascending, so getMinOdds can treat the first entry as the
	 * smallest pass.
	 */
	private List<Integer> betWay = new ArrayList<Integer>();
	/**
	 * One segment per pass type, joined by "_", built in setBottomValue.
	 */
	private String betContent = "";
	/**
	 * Total bets over all pass types at multiplier 1.
	 */
	private int betNumber = 0;
	/**
	 * Per-pass-type cost in fen at multiplier 1, joined by "_" in the same order as betContent.
	 */
	private String   betAmt = "";
	/**
	 * Total cost in fen, including the multiplier.
	 */
	private String total_fee;
	/**
	 * Placeholder label shown on open while no pass type is chosen.
	 */
	private String open_tip =  "<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>";
	/**
	 * Prize estimates at multiplier 1; when both are zero, setBottomValue shows 0.00~0.00.
	 */
	Double maxSum = 0.00;
	Double minSum = 0.00;
	/**
	 * Multiplier, stepped between 1 and 9999 by the buttons; being static it is shared by every
	 * instance, which is why initUI resets it.
	 */
	static int mCurrAgain = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_foot_ball_bet_list);
		mActivity = this.getActivity();
		FootballPopWindowShow = new FootballPopWindowShowLoader();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),
						"", "胜平负（过关） 投注界面"));
		// initData has to run first because initUI builds the adapter over betList and computes
		// totals from it.
		initData();
		initUI();
	}
	
	private void  initUI() {
		mAgainT = (EditText)findViewById(R.id.again_ed);
		mAll = (TextView)findViewById(R.id.calculate_num);
		mMonery = (TextView)findViewById(R.id.calculate_all);
		range = (TextView)findViewById(R.id.range);
		// Keeps the prize range to one line, truncated at the end.
		range.setEllipsize(TextUtils.TruncateAt.END);
		range.setSingleLine();
		open = (TextView)findViewById(R.id.open);
		open.setOnClickListener(this);
		open.setText(Html.fromHtml(open_tip));
		mList = (ListView)findViewById(R.id.listView1);
		TextView commTitle = (TextView) findViewById(R.id.comm_title);
		commTitle.setText("胜平负(过关)投注");
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.clear_num).setOnClickListener(this);
		findViewById(R.id.bettingrule).setOnClickListener(this);
		// Resets the shared static value so a previous screen's multiplier does not carry over.
		mCurrAgain = 1;
		mAgainT.setText(mCurrAgain+"");
		mAgainT.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text counts as 1; the values 1 and 9999 disable the minus or plus button.
				String again = s.toString();
				if (again==null||again.equals("")) {
					mCurrAgain = 1;
				}else{
					mCurrAgain = Integer.parseInt(again);
				}
				if (mCurrAgain == 1) {
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				}else if(mCurrAgain == 9999){
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				}else{
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				// Plus, minus and the popup's setEditText all write this field, so every
				// multiplier change reaches the totals through here.
				setSelectedGroupCount();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = s.toString().length();
				// A lone "0" is cleared, which fires onTextChanged again with empty text and so
				// sets the multiplier back to 1.
				if (len == 1 && text.equals("0")) {
					s.clear();
					mCurrAgain = 1;
				}
			}
			
		});
		// The multiplier starts at 1, so minus starts disabled.
		findViewById(R.id.again_jian).setEnabled(false);
		findViewById(R.id.again_add).setEnabled(true);
		
		// The adapter wraps betList itself, not a copy, so the adapter and the activity edit one
		// list.
		adapter = new FootBallBetAdapter(mActivity,betList);
		mList.setAdapter(adapter);
		// First pass that builds choosebetList, the pass-type label and the bottom totals.
		setSelectedGroupCount();
	}
	
	private void initData() {
		LoginUtils utils = LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone");
		userid = utils.getUserStr("user_userId");
		mLotteryTakingOnGroup = (LotteryTakingOnGroup) EncodeSerializableObject.getSerializableExtra(getIntent(),"FOOTBALLBETLIST");
		// choosebetList starts as the same list; setSelectedGroupCount replaces it with a filtered
		// new list once initUI runs.
		betList = mLotteryTakingOnGroup.getList();
		choosebetList = betList;
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.comm_back:
			close();
			break;
		case R.id.add_new_num:
			gotoChoiceCompetion();
			break;
		case R.id.again_jian:
			updateAgain();
			break;
		case R.id.again_add:
			updateAgainAdd();
			break;
		case R.id.submit:
			// Cost in yuan is 2 per bet times the multiplier; e.g. 5 bets at 2001 times is 20010
			// and is refused before submit.
			if(betNumber*2*mCurrAgain > 20000){
				NewToast.makeToast(mActivity,"投注金额不能超过两万！",NewToast.SHOWTIME).show();
			}else{
				submit();
			}
			break;
		case R.id.clear_num:
			clearList();
			setBottomValue();
			break;
		case R.id.open:
			showChuan(v);
			break;
		case R.id.bettingrule:
			Intent intentrules = new Intent(mActivity,BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://rules.example/lottery/rule/");
			startActivity(intentrules);
			break;
		default:
			break;
		}
	}
	
	private void showChuan(View v){
		List<String> msList = new ArrayList<String>();
		// Options run from 2串1 up to the number of chosen matches, capped at 8串1; e.g. 3 matches
		// give 2串1 and 3串1, at list positions 0 and 1, matching betWay's index meaning.
		for (int i = 2;i<=choosebetList.size();i++) {
			if(i>8){
				break;
			}else{
				msList.add(i+"串1");
			}
		}
		FootballPopWindowShow.initSortPop(mActivity,msList,betWay);
		
		FootballPopWindowShow.setListeners(new FootballPopWindowShowLoader.PopListeners() {
			
			@Override
			public void onClickItem(List<Integer> name) {
				// Refreshes the multiplier buttons from the current value when the popup reports a
				// choice.
				if (mCurrAgain == 9999) {
					findViewById(R.id.again_add).setEnabled(false);
				}else if(mCurrAgain == 1){
					findViewById(R.id.again_jian).setEnabled(false);
				}else{
					findViewById(R.id.again_add).setEnabled(true);
					findViewById(R.id.again_jian).setEnabled(true);
				}
				betWay = new ArrayList<Integer>();
				// The popup's list becomes betWay; setSelectedGroupCount then drops indices too
				// large for the match count and refreshes the label and totals.
				betWay = name;
				setSelectedGroupCount();
			}
			
			@Override
			public void setEditText(int text) {
				// Writing the field runs the TextWatcher, which parses the value and recomputes.
				mAgainT.setText(text+"");
			}
		});
		
		// The same tap toggles the popup open or closed.
		if (FootballPopWindowShow.isShow()) {
			FootballPopWindowShow.hidePop();
		} else {
			FootballPopWindowShow.showPop(v, true);
		}
	}
	
	private void gotoChoiceCompetion(){
		// Sends the current matches to the match-choice screen in mode 1; the reply comes back in
		// onActivityResult with request code 1.
		Intent choice =  new Intent(mActivity,ChoiceFootBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		LotteryTakingOnGroup mLotteryTakingOnGroup = new LotteryTakingOnGroup();
		mLotteryTakingOnGroup.setList(betList);
		choice.putExtra("MODE",1);
		EncodeSerializableObject.putExtra(choice,"FOOTBALLBETLIST",mLotteryTakingOnGroup);
		startActivityForResult(choice, 1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply replaces the matches; a new adapter is needed because betList now
		// refers to a different list object.
		if(resultCode == Activity.RESULT_OK){
			mLotteryTakingOnGroup = (LotteryTakingOnGroup) EncodeSerializableObject.getSerializableExtra(data,"FOOTBALLBETLIST");
			betList = mLotteryTakingOnGroup.getList();
			adapter = new FootBallBetAdapter(mActivity,betList);
			mList.setAdapter(adapter);	
			setSelectedGroupCount();
		}
		
	}

	private void updateAgainAdd(){
		// Plus stops at 9999; reaching it disables plus, and minus is enabled again in every case.
		if (mCurrAgain == 9999) {
			findViewById(R.id.again_add).setEnabled(false);
		}else{
			mCurrAgain++;
			if (mCurrAgain == 9999) {
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(mCurrAgain+"");
		// Moves the cursor to the end of the rewritten number.
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
	}
	
	private void  updateAgain(){
		// Minus stops at 1; reaching it disables minus, and plus is enabled again in every case.
		if (mCurrAgain == 1) {
			findViewById(R.id.again_jian).setEnabled(false);
		}else{
			mCurrAgain--;
			if(mCurrAgain==1){
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(mCurrAgain+"");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
	}

	
	/**
	 * Builds betContent, betNumber, betAmt and total_fee from choosebetList and betWay, then
	 * writes the counts, cost and prize range to the bottom bar. Each pass type gives the segment
	 * "50"+N+"@" followed by "day|weekId|teamId|codes^" for each chosen match.
	 */
	private void setBottomValue(){
		betNumber = 0;
		betContent = "";
		StringBuffer betContentSF = new StringBuffer();
		StringBuffer amtSF = new StringBuffer();
		for (int n=0;n<betWay.size();n++) {
			StringBuffer sb = new StringBuffer();
			sb.append("50");
			// Index back to match count, e.g. index 1 is 3串1.
			int betWayitem = betWay.get(n)+2;
			sb.append(betWayitem);
			sb.append("@");
			for (int i = 0; i < choosebetList.size(); i++) {
				LotteryTakingOn bean = choosebetList.get(i);
				sb.append(bean.getDay());
				sb.append("|");
				sb.append(bean.getWeekId());
				sb.append("|");
				sb.append(bean.getTeamId());
				sb.append("|");
				List<String> selected = bean.getSelectlist();
				// Outcome "1" is written as 3, "2" as 1 and "3" as 0, always in that order, so "1"
				// and "3" together become "30".
				if (selected.contains("1")) {
					sb.append("3");
				}
				if (selected.contains("2")) {
					sb.append("1");
				}
				if (selected.contains("3")) {
					sb.append("0");
				}
				sb.append("^");
			}
			// Splitting on "^" drops the trailing empty piece, and the "50N@" prefix only joins
			// the first match's day field, so every piece still holds its codes at field 3.
			String sbContent = sb.toString();
			List<List<String>> list = getBetcodeCollection(
					Arrays.asList(sbContent.split("\\^")),betWayitem);
			// Bets for this pass type: the sum, over every N-match combination, of the product of
			// code counts; e.g. 3 matches with 2, 1 and 1 outcomes at 2串1 give 2·1+2·1+1·1 = 5.
			long zhushu = 0;
			for (List<String> codes:list){
				String[] codelength = getSelectCode(codes);
				zhushu += mulSelectCode(codelength);
			}
			
			betNumber += zhushu;
			
			betContentSF.append(sbContent);
			// 200 fen per bet, so 5 bets give 1000.
			amtSF.append(zhushu*200);
			// Separator only between segments, never after the last one.
			if (n!=betWay.size()-1) {
				betContentSF.append("_");
				amtSF.append("_");
			}
		}
		// 投注内容
		betContent = betContentSF.toString();
		//总金额
		long monery = 2L*betNumber*mCurrAgain;
		//单倍金额
		betAmt = amtSF.toString();
		// E.g. 5 bets at 3 times shows "5注3倍" and 30 yuan, and total_fee becomes 3000 fen.
		mAll.setText(betNumber+"注"+mCurrAgain+"倍");
		mMonery.setText("共"+monery+"元");
		// 单位：分
		total_fee = String.valueOf(monery*100);
		
		// Estimates scale with the multiplier; the ".##" pattern keeps at most two decimals with
		// no forced zeros, e.g. 27.0 prints "27" and 0.5 prints ".5".
		if (minSum == 0&&maxSum == 0) {
			range.setText("预计奖金:0.00~0.00");
		}else{
			Double minSumNew = minSum*mCurrAgain;
			Double maxSumNew = maxSum*mCurrAgain;
			DecimalFormat df = new DecimalFormat(".##");
			String maxSum_st = df.format(maxSumNew);
			String minSum_st = df.format(minSumNew);
			range.setText("预计奖金:"+minSum_st+"~"+maxSum_st);
		}
	} 
	
	/**
	 * Rebuilds choosebetList from matches with any chosen outcome, trims betWay to pass types that
	 * fit, updates the pass-type label and recomputes odds and totals.
	 */
	private void setSelectedGroupCount() {
		int SelectedGroupCount = 0;
		choosebetList = new ArrayList<LotteryTakingOn>();
		for (int i = 0; i < betList.size(); i++) {
			LotteryTakingOn mLotteryTakingOn = betList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
			if (Selectlist!=null&&Selectlist.size()>0) {
				SelectedGroupCount++;
				choosebetList.add(mLotteryTakingOn);
			}
		}
		
		// With two or more matches, only indices below count-1 survive, i.e. N at most the count;
		// e.g. 3 matches keep indices 0 and 1 only.
		if (SelectedGroupCount >= 2) {
			List<Integer> newbetWay = new ArrayList<Integer>();
			for (int j = 0;j<SelectedGroupCount-1;j++) {
				if(betWay.contains(j)){
					newbetWay.add(j);
				}
			}
			// With exactly two matches 2串1 is the only option, so it is chosen when nothing is.
			if(SelectedGroupCount == 2&&newbetWay.size() == 0){
				newbetWay.add(0);
			}
			betWay = new ArrayList<Integer>();
			betWay = newbetWay;
			String showopen = "";
			for (int n=0;n<betWay.size();n++) {
				if(n>8)
				{
					break;
				}
				showopen+=(betWay.get(n)+2)+"串1,";
			}
			if ("".equals(showopen)) {
				open.setText(Html.fromHtml(open_tip));
			} else {
				// Drops the trailing comma from the joined label.
				open.setText(showopen.substring(0, showopen.length()-1));
			}
		}else{
			// Under two matches, pass types are cleared and the prompt toast appears on every
			// recompute.
			ToolHelper.toast(mActivity, "请至少选择2场比赛");
			betWay = new ArrayList<Integer>();
			open.setText(Html.fromHtml(open_tip));
		}
		// Odds must come first because setBottomValue reads minSum and maxSum.
		getMinAndMaxOdds();
		setBottomValue();
	}

	
	private void clearList() {
		// Clearing in place empties the adapter's own list as well.
		betList.clear();
		choosebetList.clear();
		adapter.notifyDataSetChanged();
		setSelectedGroupCount();
	}
	
	private void submit() {
		// Order of checks: enough matches, then a pass type, then payment.
		if(choosebetList.size()<2)
		{
			NewToast.makeToast(mActivity,"请至少选择2场比赛",NewToast.SHOWTIME).show();
		}
		else
		if(betContent.equals("")||betWay.size() == 0)
		{
			NewToast.makeToast(mActivity,"请选择投注方式",NewToast.SHOWTIME).show();
			// Opens the pass-type popup anchored at the label so the user can choose right away.
			showChuan(findViewById(R.id.open));
		}
		else
		{
			payment();
		}	
	}
	
	private void payment(){
		DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCreateOrder.action");
		try {
			// The order JSON is DES-encrypted with Base64.desKey and sent as a UTF-8 text body.
			String source = Des.encryptDES(makeOrder(), Base64.desKey);
			StringEntity entity = new StringEntity(source,"UTF-8");
			// The listener is set before the request starts, so OnStart can show the progress
			// dialog.
			payment.setManagerListener(onWebLoadListener);
			if(makeOrder()!=null)
			payment.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
	}
	

	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}

		@Override
		public void OnPaserComplete(PaymentBet t) {
			ToolHelper.dissDialog();
			if (t != null) {
				// "000000" marks success; the pay intent is built from the returned order id and
				// this screen finishes.
				if(t.getResult().equals("000000"))
				{
					Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.getOrderId());
					startActivity(intent);
					finish();
				}
				else
					payBad2(t.getResultdesc());
			} else {
				payBad2("订单生成失败");
			}

		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
			// Failures are logged and shown as a generic order failure.
			Log.d(TAG, "OnError:"+error);
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}

	};

	

	/**
	 * One-button notice dialog; the button only dismisses it.
	 */
	protected void payBad2(String str) {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str)
				.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Back is answered with the confirmation dialog instead of the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag; 
	}

	/**
	 *关闭界面
	 */
	private void close() {
		// Asks before leaving because leaving drops all chosen matches; only the confirm button
		// finishes.
		new AlertDialog.Builder(mActivity).setTitle("提示")
			.setMessage("返回购彩大厅将清空所有的已选号码")
			.setNeutralButton("取消",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setNegativeButton("确定",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
	}
	
	/**
	 * Builds the order JSON with every value as a string; returns null if a JSONException occurs.
	 * The token comes from preferences, defaulting to empty.
	 */
	private String makeOrder(){
		String s = null;
		JSONObject json = new JSONObject();
		try {
			json.put("number",String.valueOf(betNumber));
			// total_fee is the full cost in fen; amt is the per-pass-type fen list matching
			// betcontent.
			json.put("total_fee", total_fee);
			json.put("buyer_id",userid);
			json.put("phone", phone);
			json.put("call_type", "3");
			json.put("mobile_system", "1");
			json.put("betcontent", betContent);
			json.put("amt", betAmt);
			json.put("mult_num", String.valueOf(mCurrAgain));
			json.put("lotteryType", "sfp");
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			s = json.toString();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return s;
		
	}
	
	/**
	 * Returns every way to pick select elements of betcodes, as lists in ascending index order;
	 * the result is empty when select exceeds the list size. Callers always pass at least 2.
	 */
	protected List<List<String>> getBetcodeCollection(List<String> betcodes, int select) {
		//生成list的下标数组作为组合数的参数
		int[] a = new int[betcodes.size()];
		for(int i=0;i<a.length;i++){
			a[i]=i;
		}
		
		int b[] = new int[select];
		
		List<int[]> list = new ArrayList<int[]>();
		combine(a,a.length,select,b,select,list);
		//把下标组合换成对应的元素
		List<List<String>> reList = new ArrayList<List<String>>();
		for (int[] result : list) {
			List<String> codeList = new ArrayList<String>();
			for (int p : result) {
				codeList.add(betcodes.get(p));
			}
			reList.add(codeList);
		}
		return reList;
	}
	
	
	/**
	 * Recursive generator of m-of-n index combinations: slot m-1 takes each index from n-1 down to
	 * m-1 and the lower slots are filled from the indices below it. E.g. n=3, m=2 yields [1,2],
	 * [0,2], [0,1]; M is the full combination length used when m reaches 1.
	 */
	public static void combine(int[] a,int n, int m, int b[], int M,
			List<int[]> list) {
		for (int i = n; i >= m; i--) {
			b[m - 1] = i - 1;
			if (m > 1) {
				combine(a, i - 1, m - 1, b, M, list);
			} else {
				int[] result = new int[M];
				for (int j = M - 1; j >= 0; j--) {
					result[j] = a[b[j]];
				}
				list.add(result);
			}
		}
	}
	
	/**
	 * Takes field 3 of each "day|weekId|teamId|codes" piece, i.e. the outcome codes of one match.
	 */
	protected String[] getSelectCode(List<String> betcodes) {
		String[] codes = new String[betcodes.size()];
		for (int i=0;i< betcodes.size();i++) {
			codes[i] = betcodes.get(i).split("\\|")[3];
		}
		return codes;
	}

	/**
	 * Product of code-string lengths, the bets one combination yields; an empty array gives 1.
	 */
	protected long mulSelectCode(String[] selects) {
		long total = 1;
		for (String select : selects) {
			total *= select.length();
		}
		return total;

	}
	
	/**
	 * Finds each chosen match's lowest and highest odds among its selected outcomes, then derives
	 * minSum and maxSum; both stay 0 without two matches and a pass type.
	 */
	private void getMinAndMaxOdds(){
		minSum = 0.00;
		maxSum = 0.00;
		if (choosebetList.size() >= 2&&betWay.size()>=1) {
			Double [] MinOdds = new Double[choosebetList.size()];
			String [] MaxOdds = new String[choosebetList.size()];
			for (int i = 0;i<choosebetList.size();i++) {
				LotteryTakingOn selecter = choosebetList.get(i);
				List<String> odds = selecter.getSelectlist();
				Double minOdd = 0.00;
				String maxOdd = "";
				for (int j = 0;j<odds.size();j++) {
					String flag = odds.get(j);
					String minOddItem;
					String maxOddItem;
					// Outcome "3" uses V0, "2" uses V1 and any other (i.e. "1") uses V3, the same
					// odds the row labels show.
					if (flag.equals("3")) {
						minOddItem = selecter.getV0();
						maxOddItem = selecter.getV0();
					}else if(flag.equals("2")){
						minOddItem = selecter.getV1();
						maxOddItem = selecter.getV1();
					}else{
						minOddItem = selecter.getV3();
						maxOddItem = selecter.getV3();
					}
					// The first outcome seeds both extremes.
					if (j == 0) {
						minOdd = Double.valueOf(minOddItem);
						maxOdd = maxOddItem;
					}else{
						if (Double.valueOf(minOddItem)<minOdd) {
							minOdd = Double.valueOf(minOddItem);
						}
						if (Double.valueOf(maxOddItem)>Double.valueOf(maxOdd)) {
							maxOdd = maxOddItem;
						}
					}
				}
				MinOdds[i] = minOdd;
				MaxOdds[i] = maxOdd;
			}
			getMinOdds(MinOdds);
			getMaxOdds(MaxOdds);	
		}
	}
	
	/**
	 * Sorts ascending and multiplies the lowest odds across the smallest chosen pass, times 2
	 * yuan; e.g. odds 1.5, 1.8, 2.0 at 2串1 give 1.5·1.8·2 = 5.4.
	 */
	private void getMinOdds(Double [] MinOdds){
		Arrays.sort(MinOdds);
		int minbetWay = betWay.get(0)+2;
		minSum = MinOdds[0]*MinOdds[1]*2;
		for (int i = 2;i<minbetWay;i++) {
			minSum = minSum*MinOdds[i];
		}
	}
	
	/**
	 * Sums the product of the highest odds over every combination of every chosen pass type; e.g.
	 * 2.0, 3.0, 1.5 at 2串1 give 6+3+4.5 = 13.5, doubled to 27.0.
	 */
	private void getMaxOdds(String [] MaxOdds){
		List<String> listMaxOdds = new ArrayList<String>();
		for (String odd:MaxOdds) {
			listMaxOdds.add(odd);
		}
		for (int n=0;n<betWay.size();n++) {
			int betWayitem = betWay.get(n)+2;
			List<List<String>> OddCollection = getBetcodeCollection(listMaxOdds,betWayitem);
			for (List<String> list:OddCollection){
				Double maxSumitem = 1.00;
				for(String item:list){
					maxSumitem = maxSumitem*Double.valueOf(item);
				}
				maxSum += maxSumitem;
			}
		}
		// Doubled for the 2-yuan stake per bet.
		maxSum = maxSum*2;
	}
	

	/**
	 * Row adapter over betList that shows each match's odds and toggles its outcomes; each toggle
	 * writes back to the match and recomputes the activity's totals.
	 */
	class FootBallBetAdapter extends ArrayAdapter<LotteryTakingOn>{

		/**
		 * Maps each match's getPosition value to its select list, so click handlers edit the same
		 * list the match holds.
		 */
		Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
		LayoutInflater mInflater;

		public FootBallBetAdapter(Context context,List<LotteryTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final FootballHolder holder;
			final LotteryTakingOn bet = getItem(position);
			if (convertView == null) {
				// The inflated row keeps its views in a holder tag, so recycled rows skip the
				// lookups.
				convertView = mInflater.inflate(R.layout.lottery_foot_ball_bet_item,null);
				holder = new FootballHolder();
				holder.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
				holder.v1View = (TextView) convertView.findViewById(R.id.team1_v);
				holder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
				holder.v3View = (TextView) convertView.findViewById(R.id.team3_v);
				holder.team1View = (TextView) convertView.findViewById(R.id.team1);
				holder.team2View = (TextView) convertView.findViewById(R.id.team2);
				holder.team3View = (TextView) convertView.findViewById(R.id.team3);
				holder.winLayout = (LinearLayout) convertView.findViewById(R.id.win);
				holder.drawLayout = (LinearLayout) convertView.findViewById(R.id.draw);
				holder.loseLayout = (LinearLayout) convertView.findViewById(R.id.lose);
				convertView.setTag(holder);
			} else {
				holder = (FootballHolder) convertView.getTag();
			}

			// Row labels: win shows V3, draw V1 and loss V0.
			holder.v1View.setText("主胜" + bet.getV3());
			holder.v2View.setText("平" + bet.getV1());
			holder.v3View.setText("主负" + bet.getV0());
			String team = bet.getTeam();
			if (team != null && !"".equals(team)) {
				// Team text is split on ":" into home and away; the draw column's team view is not
				// set from it.
				String[] teams = team.split(":");
				holder.team1View.setText(teams[0]);
				holder.team3View.setText(teams[1]);
			}
			final List<String> selectDetaillist = bet.getSelectlist();
			mFootBallBetChoice.put(bet.getPosition(), selectDetaillist);
			// Each outcome column is highlighted when its code is in the select list and greyed
			// otherwise.
			if (selectDetaillist.contains("1")) {
				holder.winLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
				holder.team1View.setTextColor(getResources().getColor(R.color.lottery_white));
				holder.v1View.setTextColor(getResources().getColor(R.color.lottery_white));
			} else {
				holder.winLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
				holder.team1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
				holder.v1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
				
			}
			if (selectDetaillist.contains("2")) {
				holder.drawLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
				holder.team2View.setTextColor(getResources().getColor(R.color.lottery_white));
				holder.v2View.setTextColor(getResources().getColor(R.color.lottery_white));
			} else {
				holder.drawLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
				holder.team2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
				holder.v2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
			}
			if (selectDetaillist.contains("3")) {
				holder.loseLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
				holder.team3View.setTextColor(getResources().getColor(R.color.lottery_white));
				holder.v3View.setTextColor(getResources().getColor(R.color.lottery_white));
			} else {
				holder.loseLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
				holder.team3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
				holder.v3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
			}

			// Toggles "1" in the match's list and swaps the highlight to match.
			holder.winLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(bet.getPosition());
					if (flag.contains("1")) {
						if (flag.remove("1")) {
							holder.winLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
							holder.team1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
							holder.v1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
						}
					} else {
						flag.add("1");
						holder.winLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
						holder.team1View.setTextColor(getResources().getColor(R.color.lottery_white));
						holder.v1View.setTextColor(getResources().getColor(R.color.lottery_white));
					}

					// Stores the list back, recomputes totals and redraws every row.
					mFootBallBetChoice.put(bet.getPosition(), flag);
					bet.setSelectlist(flag);
					setSelectedGroupCount();
					notifyDataSetChanged();
				}
			});

			// Same toggle for the draw column with code "2".
			holder.drawLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(bet.getPosition());
					if (flag.contains("2")) {
						if (flag.remove("2")) {
							holder.drawLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
							holder.team2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
							holder.v2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
						}
					} else {
						flag.add("2");
						holder.drawLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
						holder.team2View.setTextColor(getResources().getColor(R.color.lottery_white));
						holder.v2View.setTextColor(getResources().getColor(R.color.lottery_white));
					}
					mFootBallBetChoice.put(bet.getPosition(), flag);
					bet.setSelectlist(flag);
					setSelectedGroupCount();
					notifyDataSetChanged();
				}
			});

			// Same toggle for the loss column with code "3".
			holder.loseLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(bet.getPosition());
					if (flag.contains("3")) {
						if (flag.remove("3")) {
							holder.loseLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg));
							holder.team3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
							holder.v3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
						}
					} else {
						flag.add("3");
						holder.loseLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_football_choose_bg_selector));
						holder.team3View.setTextColor(getResources().getColor(R.color.lottery_white));
						holder.v3View.setTextColor(getResources().getColor(R.color.lottery_white));
					}
					mFootBallBetChoice.put(bet.getPosition(), flag);
					setSelectedGroupCount();
					bet.setSelectlist(flag);
					notifyDataSetChanged();
				}
			});

			// Removes by the position captured when the row was bound; betList is the adapter's
			// list, so a refresh and recompute follow.
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					betList.remove(position);
					adapter.notifyDataSetChanged();
					setSelectedGroupCount();
				}
			});

			return convertView;
		}

		/**
		 * View references for one row, stored as the row's tag.
		 */
		class FootballHolder {
			ImageButton delete;
			TextView team1View;
			TextView team2View;
			TextView team3View;
			TextView v1View;
			TextView v2View;
			TextView v3View;
			LinearLayout winLayout;
			LinearLayout drawLayout;
			LinearLayout loseLayout;
		}

	}
	
	
}
