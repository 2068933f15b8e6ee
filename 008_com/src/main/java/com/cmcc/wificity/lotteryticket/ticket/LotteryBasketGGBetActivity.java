/*
 * Runs the basketball parlay betting slip: it takes the chosen matches from the launching intent,
 * lets the user toggle home-win ("3") and home-loss ("0") picks, pick one or more "N串1" parlay
 * ways and set a multiplier, then shows the bet count, cost and estimated prize range. The shared
 * state is betList (every match on the slip), choosebetList (only matches with at least one pick),
 * betWay (way indices, where index + 2 is the parlay size) and the static multiplier mCurrAgain.
 * Nearly every user action ends in setSelectedGroupCount, which rebuilds choosebetList, prunes
 * betWay, then runs getMinAndMaxOdds before setBottomValue, because setBottomValue reads minSum
 * and maxSum. On submit, makeOrder builds a JSON order that is DES-encrypted and posted through
 * DoubleBallPaymentManager, and a success result opens the payment intent.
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
import android.view.View.OnClickListener;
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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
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

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞彩篮球投注界面
 */
public class LotteryBasketGGBetActivity extends BaseFragmentActivity implements OnClickListener {

	private static final String TAG = LotteryBasketGGBetActivity.class.getSimpleName();
	/**竞彩模式，2代表胜负，4代表让分胜负*/
	private int mode;
  
	/**
	 * Multiplier kept between 1 and 9999 by the +/- buttons. It is static, so every instance of
	 * this screen shares it, and initUI resets it to 1.
	 */
	static int mCurrAgain = 1;
	/**
	 * Match groups received from the intent; this screen only hands them on to the match-choice
	 * screen.
	 */
	private List<LotteryBasketBallTakingGroup> groupList = new ArrayList<LotteryBasketBallTakingGroup>();
	/**
	 * Every match on the slip, picked or not. The list adapter is built on this same list, so
	 * removing from it changes what the list shows.
	 */
	private List<LotteryBasketBallTakingOn> betList = new ArrayList<LotteryBasketBallTakingOn>();
	/**
	 * Matches from betList whose pick list is non-empty. setSelectedGroupCount rebuilds it; bet
	 * counting, odds and submit checks all read this list.
	 */
	private List<LotteryBasketBallTakingOn> choosebetList = new ArrayList<LotteryBasketBallTakingOn>();
	/**
	 * Selected parlay ways stored as indices: 0 means 2串1, 1 means 3串1, and so on up to 6 for 8串1.
	 */
	private List<Integer> betWay	 = new ArrayList<Integer>();
	/**
	 * Bet code string that setBottomValue builds for the order, with one segment per way joined by
	 * "_".
	 */
	private String betContent ="";
	/**
	 * Total bet count over all selected ways, without the multiplier.
	 */
	private int betNumber = 0;
	/**
	 * Per-way amounts joined by "_", each equal to that way's bet count times 200, without the
	 * multiplier.
	 */
	private String betAmt = "";
	TextView mAll, mMonery, range, comm_title, open;
	/** 倍数 */
	EditText mAgainT;
	ListView mList;
	LotteryBasketballBetAdapter adapter; 
	BasketBallPopWindowShowLoader FootballPopWindowShow;
	LotteryBasketBallTakingGroup mLotteryTakingOnGroup;	
	private Activity mActivity;
	/**
	 * Order total in hundredths of a yuan: the cost in yuan times 100, as a string.
	 */
	private String total_fee;
	private String phone;
	private String userid;
	private String open_tip = "<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>";
	/**
	 * Estimated prize bounds for a multiplier of 1; both zero means no estimate, and
	 * setBottomValue then shows 0.00~0.00.
	 */
	Double maxSum = 0d,minSum = 0d ;
	/**title的值*/
	String titleString = "竞彩篮球投注界面";
	/** 赔率为"--"时使用的缺省赔率 */
	String lv = "0.00";

	/**
	 * initData must run before initUI, because initUI builds the adapter from betList and
	 * recomputes with the mode-dependent default odds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_foot_ball_bet_list);
		mActivity = this.getActivity();
		FootballPopWindowShow = new BasketBallPopWindowShowLoader();
		initData();
		initUI();
		// Reports this page view under the app id, labelled with the mode title followed by the
		// fixed page name.
		LocalPageCountUtil.sendLocalPage(mActivity
				,BaseResqustURL.CPTAppId
				,LocalPageCountUtil.getUrlData(
						mActivity.getClass().getName(),""
						,titleString+"竞彩篮球投注界面"));
	}

	/**
	 * Binds the views and click handlers, installs the multiplier watcher, then runs the first
	 * recompute so the bottom bar and way label are filled from the start.
	 */
	private void initUI() {
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		range = (TextView) findViewById(R.id.range);
		range.setEllipsize(TextUtils.TruncateAt.END);
		range.setSingleLine();
		open = (TextView) findViewById(R.id.open);
		open.setOnClickListener(this);
		open.setText(Html.fromHtml(open_tip));
		mList = (ListView) findViewById(R.id.listView1);
		comm_title = (TextView) findViewById(R.id.comm_title);
		comm_title.setText(titleString);
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.clear_num).setOnClickListener(this);
		findViewById(R.id.bettingrule).setOnClickListener(this);
		// Reset here because the static value may still hold a previous slip's multiplier.
		mCurrAgain = 1;
		mAgainT.setText(mCurrAgain + "");
		// Every edit of the multiplier field updates mCurrAgain, sets the +/- buttons' enabled
		// state at the 1 and 9999 bounds, and recomputes totals.
		mAgainT.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String again = s.toString();
				// An empty field counts as a multiplier of 1, so totals never drop to zero while
				// the user is typing.
				if (again == null || again.equals("")) {
					mCurrAgain = 1;
				} else {
					mCurrAgain = Integer.parseInt(again);
				}

				if (mCurrAgain == 1) {
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				} else if (mCurrAgain == 9999) {
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				} else {
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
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
				// A lone "0" is cleared. Clearing fires onTextChanged again with empty text, which
				// sets the multiplier back to 1.
				if (len == 1 && text.equals("0")) {
					s.clear();
					mCurrAgain = 1;
				}
			}
		});
		findViewById(R.id.again_jian).setEnabled(false);
		findViewById(R.id.again_add).setEnabled(true);
		// The adapter is created only after the watcher exists, and setSelectedGroupCount follows
		// so that choosebetList and betWay match the picks received.
		adapter = new LotteryBasketballBetAdapter(mActivity, betList);
		mList.setAdapter(adapter);
		setSelectedGroupCount();
	}

	/**
	 * Reads the user's phone and id, the slip and group list from the intent, and the play mode,
	 * which picks both the title and the default odd used when a match shows "--".
	 */
	private void initData() {
		LoginUtils utils = LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone");
		userid = utils.getUserStr("user_userId");
		mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
				.getSerializableExtra(getIntent(), "BASKETBALLBETLIST");
		groupList = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
				.getSerializableExtra(getIntent(), "BASKETBALLGROUP");

		// Mode 1 is the fallback; if it matches neither mode constant, the default odd stays
		// "0.00" and the title stays unchanged.
		mode = getIntent().getIntExtra("Mode", 1);
		if (mode == ChoiceBasketBallActivity.MODE_SF_GUO_GUAN) {
			lv = "2.00";
			titleString = "胜负";
		} else if (mode == ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN) {
			lv = "1.5";
			titleString = "让分胜负";
		}
		betList = mLotteryTakingOnGroup.getItemList();
		// At first this points at the same list as betList; setSelectedGroupCount then replaces it
		// with a new filtered list.
		choosebetList = betList;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.again_jian:
			updateAgain();
			break;
		case R.id.again_add:
			updateAgainAdd();
			break;
		case R.id.add_new_num:
			gotoChoiceCompetion();
			break;
		case R.id.bettingrule:
			Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url",
					"http://rules.example/lottery/rule/");
			startActivity(intentrules);
			break;
		case R.id.submit:
			// Each bet costs 2 yuan, so the cost is 2 × bets × multiplier. For example, 100 bets
			// at 101× comes to 20200 yuan, which is over the 20000 cap, so submit is blocked.
			if((2*betNumber*mCurrAgain)>20000){
				NewToast.makeToast(mActivity,"投注金额不能超过两万！", NewToast.SHOWTIME).show();
				break;
			}
			submit();
			break;
		case R.id.comm_back:
			close();
			break;
		case R.id.clear_num:
			clearList();
			// Once both lists are empty, the odds step returns zero bounds and setBottomValue
			// finds no combinations, so the bet count and cost drop to 0.
			getMinAndMaxOdds();
			setBottomValue();
			break;
		case R.id.open:
			showChuan(v);
			break;
		default:
			break;
		}
	}
	/**
	 * Offers one "N串1" option for each size from 2 up to the number of picked matches, capped at
	 * 8. With 4 picked matches the options are 2串1, 3串1 and 4串1.
	 */
	private void showChuan(View v){
		List<String> msList = new ArrayList<String>();
		for (int i = 2; i <= choosebetList.size() && i<=8; i++) {
			msList.add(i+"串1");
		}
		FootballPopWindowShow.initSortPop(mActivity, msList,
				betWay);
		FootballPopWindowShow.setListeners(new BasketBallPopWindowShowLoader.PopListeners() {

			@Override
			public void onClickItem(List<Integer> name) {
				if (mCurrAgain == 9999) {
					findViewById(R.id.again_add).setEnabled(false);
				} else if (mCurrAgain == 1) {
					findViewById(R.id.again_jian).setEnabled(false);
				} else {
					findViewById(R.id.again_add).setEnabled(true);
					findViewById(R.id.again_jian).setEnabled(true);
				}
				// The popup's chosen indices replace betWay outright, and the recompute then drops
				// any index the current match count cannot support.
				betWay = new ArrayList<Integer>();
				betWay = name;
				setSelectedGroupCount();
			}

			@Override
			public void setEditText(int text) {
				mAgainT.setText(text + "");
			}
		});
		// Tapping the same view again closes the popup instead of opening a second one.
		if (FootballPopWindowShow.isShow()) {
			FootballPopWindowShow.hidePop();
		} else {
			FootballPopWindowShow.showPop(v, true);
		}
	}
	
	/**
	 * Opens the match-choice screen in result mode with the current slip, groups and mode; the
	 * answer comes back through onActivityResult with request code 1.
	 */
	private void gotoChoiceCompetion() {
		Intent choice = new Intent(mActivity, ChoiceBasketBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		LotteryBasketBallTakingGroup mLotteryTakingOnGroup = new LotteryBasketBallTakingGroup();
		mLotteryTakingOnGroup.setItemList(betList);
		EncodeSerializableObject.putExtra(choice, "BASKETBETLIST",
				mLotteryTakingOnGroup);
		EncodeSerializableObject.putExtra(choice, "BASKETBALLGROUP",(Serializable) groupList);
		choice.putExtra("MODE", mode);
		startActivityForResult(choice, 1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replaces the slip. The adapter is rebuilt on the returned list, because
		// the old adapter still holds the previous list.
		if (resultCode == RESULT_OK) {
			mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
					.getSerializableExtra(data, "BASKETBALLBETLIST");
			betList = mLotteryTakingOnGroup.getItemList();
			adapter = new LotteryBasketballBetAdapter(mActivity, betList);
			mList.setAdapter(adapter);
			setSelectedGroupCount();
		}
	}
	
	/**
	 * Raises the multiplier by one and stops at 9999. setText also fires the watcher, which
	 * recomputes; the explicit recompute after it runs the same steps again.
	 */
	private void updateAgainAdd() {
		if (mCurrAgain == 9999) {
			findViewById(R.id.again_add).setEnabled(false);
		} else {
			mCurrAgain = mCurrAgain + 1;

			if (mCurrAgain == 9999) {
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(mCurrAgain + "");
		// Puts the cursor at the end of the new value so that typing continues after it.
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
	}
	
	/**
	 * Lowers the multiplier by one and stops at 1, the mirror of updateAgainAdd.
	 */
	private void updateAgain() {
		if (mCurrAgain == 1) {
			findViewById(R.id.again_jian).setEnabled(false);
		} else {
			mCurrAgain = mCurrAgain - 1;
			if (mCurrAgain == 1) {
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(mCurrAgain + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
	}
	//设置bettZhushu
	private void setBottomValue() { 
		// For each selected way, builds a segment made of a fixed "50" prefix, the parlay size,
		// "@", and then "day|weekId|teamId|picks^" for each picked match. It then counts the bets
		// as the sum, over every combination of that size, of the product of how many outcomes
		// were picked per match.
		betNumber = 0;
		betContent = "";
		StringBuffer betContentSF = new StringBuffer();
		StringBuffer amtSF = new StringBuffer();
		for(int n = 0;n<betWay.size();n++){
			StringBuffer sb = new StringBuffer();
			sb.append("50");
			int betWayitem = betWay.get(n)+2;
			sb.append(betWayitem);
			sb.append("@");
			for (int i = 0; i < choosebetList.size(); i++) {
				LotteryBasketBallTakingOn bean = choosebetList.get(i);
				sb.append(bean.getDay());
				sb.append("|");
				sb.append(bean.getWeekId());
				sb.append("|");
				sb.append(bean.getTeamId());
				sb.append("|");
				List<String> selected = bean.getSelectlist();
				// Picks are written in a fixed order, "0" before "3", so a match with both picks
				// yields "03" and one with a single pick yields "0" or "3".
				if (selected.contains("0")) {
					sb.append("0");
				}
				if (selected.contains("3")) {
					sb.append("3");
				}
				sb.append("^");
			}
			String sbContent = sb.toString();
			// 不同的拆分过程玩法
			List<List<String>> list = getBetcodeCollection(Arrays.asList(sbContent.split("\\^"))
					, betWayitem);
			// Example for 2串1 over three matches with 2, 1 and 1 picks: the pairs give 2×1 + 2×1 +
			// 1×1 = 5 bets. Splitting on "^" drops the trailing empty piece, so each match appears
			// once.
			long zhushu = 0;
			for (List<String> codes : list) {
				// 找到玩法
				String[] codelength = getSelectCode(codes);
				zhushu += mulSelectCode(codelength);
			}
			betNumber +=zhushu;
			betContentSF.append(sbContent);
			// At 2 yuan per bet in hundredths, 5 bets give an amount of 1000 for this way.
			amtSF.append(zhushu*200);
			if(n!=betWay.size()-1){
				betContentSF.append("_");
				amtSF.append("_");
			}
		}
		betContent = betContentSF.toString();
		// The cost in yuan includes the multiplier. For example, 5 bets at 3× cost 30 yuan, so
		// total_fee becomes "3000".
		long monery = 2L*betNumber*mCurrAgain;
		betAmt = amtSF.toString();
		mAll.setText(betNumber + "注" + mCurrAgain + "倍");
		mMonery.setText("共" + monery + "元");
		total_fee = String.valueOf(monery*100);
		//设置奖金
		if(minSum.doubleValue()==0d&&maxSum.doubleValue()==0d){
			range.setText("预计奖金:0.00~0.00");
		}else{
			// The prize bounds are stored for a multiplier of 1 and scaled here, so a multiplier
			// change alone needs no new odds pass.
			Double minSumNew = minSum*mCurrAgain;
			Double maxSumNew = maxSum*mCurrAgain;
			// The ".##" pattern keeps up to two decimals and drops trailing zeros, so 7.50 prints
			// as 7.5.
			DecimalFormat df = new DecimalFormat(".##");
			String maxSum_st = df.format(maxSumNew);
			String minSum_st = df.format(minSumNew);
			range.setText("预计奖金:" + minSum_st + "~" + maxSum_st);
		}
	}
	/**
	 * 统计已选场次并更新串关方式
	 * 
	 */
	private void setSelectedGroupCount() {
		// Any pick list that is non-empty counts its match, whichever outcomes it holds.
		int SelectedGroupCount = 0;
		choosebetList = new ArrayList<LotteryBasketBallTakingOn>();
		for (int i = 0; i < betList.size(); i++) {
			LotteryBasketBallTakingOn mLotteryTakingOn = betList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
			if (Selectlist != null && Selectlist.size() > 0) {
				SelectedGroupCount++;
				choosebetList.add(mLotteryTakingOn);
			}
		}
		if(SelectedGroupCount>=2){
			List<Integer> newbetWay = new ArrayList<Integer>();
			// Keeps only the ways whose size fits the match count. With 3 picked matches only
			// indices 0 and 1 (2串1 and 3串1) survive, so a previously chosen 4串1 is dropped.
			for(int j=0;j<SelectedGroupCount-1;j++){
				if(betWay.contains(j)){
					newbetWay.add(j);
				}
			}
			// With exactly two matches only 2串1 is possible, so it is chosen automatically when
			// nothing else is left.
			if (SelectedGroupCount == 2&&newbetWay.size()==0) {
				newbetWay.add(0);
			}
			betWay  = new ArrayList<Integer>();
			betWay  = newbetWay;
			//设置页面显示
			String showopen = "";
			// Builds a label such as "2串1,3串1," and removes the trailing comma below; the n<=8
			// bound limits the label to nine entries.
			for(int n = 0;n<betWay.size()&&n<=8;n++){		
				showopen += (betWay.get(n)+2)+"串1,";
			}
			if("".equals(showopen)){
				open.setText(Html.fromHtml(open_tip));
			}else{
				open.setText(showopen.substring(0,showopen.length()-1));
			}
		}else{
			// With fewer than two picked matches no parlay is possible, so the ways are cleared
			// and the prompt label comes back.
			ToolHelper.toast(mActivity, "请至少选择2场比赛");
			betWay = new ArrayList<Integer>();
			open.setText(Html.fromHtml(open_tip));
		}
		getMinAndMaxOdds();
		setBottomValue();
	}

	/**
	 * Empties both lists and refreshes the list view; the caller then recomputes the totals.
	 */
	private void clearList() { // 清空列表
		betList.clear();
		choosebetList.clear();
		adapter.notifyDataSetChanged();
	}
	private void submit() {
		// Checks the minimum match count first, then that a bet code and a way exist; if the way
		// is missing, the way popup opens for the user.
		if (choosebetList.size()<2) {
			NewToast.makeToast(mActivity,"请至少选择2场比赛", NewToast.SHOWTIME).show();
			return;
		}
		if(betContent.equals("")||betWay.size()==0){
			NewToast.makeToast(mActivity,"请选择投注方式", NewToast.SHOWTIME).show();
			showChuan(findViewById(R.id.open));
			return;
		}
		payment();
	}
	
	/**
	 * 竞彩支付
	 */
	private void payment(){
		// The order JSON is DES-encrypted with the shared key and sent as a UTF-8 string body;
		// results reach onWebLoadListener.
		DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity, 
				"http://203.0.113.10:8090/app/phylottery/basketball.action");
		try {
			// makeOrder runs here and again in the null check below. Both calls read the same
			// fields, so they build the same JSON.
			String encryptedOrder = Des.encryptDES(makeOrder(), Base64.desKey);
			StringEntity entity = new StringEntity(encryptedOrder, "UTF-8");
			Log.d(TAG, encryptedOrder);
			// 步骤2：添加收听
			payment.setManagerListener(onWebLoadListener);
			// 步骤3：发送请求并且在收听者中处理返回
			if(makeOrder()!=null)payment.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成支付订单
	 * @return
	 */
	private String makeOrder(){
		// service_name depends on the mode and is left out for any other mode. number, total_fee,
		// betcontent, amt and mult_num come from the last setBottomValue run, so totals must be
		// current before this is called.
		JSONObject json = new JSONObject();
		try {
			if(mode==ChoiceBasketBallActivity.MODE_SF_GUO_GUAN){
				json.put("service_name", "vs_order");
			}else if(mode==ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN){
				json.put("service_name", "letVs_order");
			}
			
			json.put("number", String.valueOf(betNumber));
			json.put("total_fee", total_fee);
			json.put("buyer_id", userid);
			json.put("phone", phone);
			json.put("call_type", "3");
			json.put("mobile_system", "1");
			json.put("betcontent", betContent);
			json.put("amt", betAmt);
			json.put("mult_num", String.valueOf(mCurrAgain));
			json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId",""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId",""));
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Shows a progress dialog while the order is created. On a "000000" result it starts the
	 * payment intent for the returned order id and finishes this screen; any other result, a null
	 * parse or an error dismisses the dialog and shows a message.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {

		@Override
		public void OnStart() {
			//请稍等，正在生成订单...
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}
		
		@Override
		public void OnPaserComplete(PaymentBet t) {
			ToolHelper.dissDialog();
			if (t != null) {
				if (t.getResult().equals("000000") ) {
					// 支付
					Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.getOrderId());
					startActivity(intent);
					finish();
				}else{
					payBad2(t.getResultdesc());
				}
			} else {
				payBad2("订单生成失败");
			}
		}
		
		@Override
		public void OnError(String error) {
			Log.d(TAG, "OnError:" + error);
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}
		
		@Override
		public void OnCancel() {
			
		}
	};
	
	/**
	 * Shows the message in an alert whose only button simply closes it.
	 */
	protected void payBad2(String message) {
		new AlertDialog.Builder(mActivity).setTitle("提示")
				.setMessage(message)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to the same confirmation dialog as the title-bar back button instead
		// of the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	
	
	/**
	 * Warns that leaving clears the picked numbers; only the confirm button finishes the activity.
	 */
	private void close() {
		new AlertDialog.Builder(mActivity).setTitle("提示")
				.setMessage("返回购彩大厅将清空所有的已选号码")
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.show();
	}
	
	
	//组合计算方法
	/**
	 * 返回从betcodes中任选select个的所有组合
	 * 
	 */
	protected List<List<String>> getBetcodeCollection(List<String> betcodes,
			int select) {
		// Works on indices 0..n-1 so that equal strings, such as two matches with the same odds,
		// still count as separate items. combine yields the index sets, which are mapped back to
		// the strings. For n=3 and select=2 the result order is [1,2], [0,2], [0,1]; if select is
		// larger than n the result is empty.
		int[] indexes = new int[betcodes.size()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
		int[] chosen = new int[select];
		List<int[]> list = new ArrayList<int[]>();
		combine(indexes, indexes.length, select, chosen, select, list);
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
	 * Recursively fills chosen from its last slot backwards. Each level places an index from
	 * count-1 down to select-1 in slot select-1 and recurses with only the smaller indices, so
	 * every result is in ascending order and each combination appears exactly once. size stays
	 * fixed as the full length to copy.
	 */
	public static void combine(int[] values, int count, int select,
			int[] chosen, int size, List<int[]> list) {
		for (int i = count; i >= select; i--) {
			chosen[select - 1] = i - 1;
			if (select > 1) {
				combine(values, i - 1, select - 1, chosen, size, list);
			} else {
				// A new array is made for each result, because chosen is reused and overwritten by
				// later iterations.
				int[] result = new int[size];
				for (int j = size - 1; j >= 0; j--) {
					result[j] = values[chosen[j]];
				}
				list.add(result);
			}
		}
	}

	/**
	 * Takes the fourth "|" field of each match code, which holds the picks such as "03".
	 */
	protected String[] getSelectCode(List<String> betcodes) {
		String[] codes = new String[betcodes.size()];
		for (int i = 0; i < betcodes.size(); i++) {
			codes[i] = betcodes.get(i).split("\\|")[3];
		}
		return codes;
	}

	/**
	 * Each picked outcome multiplies the bet count; for example, picks "03", "3" and "0" give
	 * 2×1×1 = 2 bets.
	 */
	protected long mulSelectCode(String[] selects) {
		long total = 1;
		for (String select : selects) {
			total *= select.length();
		}
		return total;
	}	
	/**
	 * 获取该注的最大、最小奖金
	 * 
	 */
	//获取最大，最小赔率
	private void getMinAndMaxOdds(){
		// Reset first, so that returning early leaves zero bounds, which setBottomValue shows as
		// 0.00~0.00.
		minSum = 0d;
		maxSum = 0d;
		if(choosebetList.size()<2 || betWay.size()<1){
			return;
		}
		Double[] MinOdds = new Double[choosebetList.size()];
		String[] MaxOdds = new String[choosebetList.size()];
		
		// For each picked match, finds the lowest and highest odd among its picks, replacing "--"
		// with the mode's default odd. For example, V0 1.50 and V3 2.40 with both picked give 1.50
		// and "2.40".
		for(int i=0; i<choosebetList.size(); i++){
			LotteryBasketBallTakingOn selecter = choosebetList.get(i);	
			List<String> odds = selecter.getSelectlist();
			Double minOdd = 0.00;
			String maxOdd = "";
			for(int j=0; j<odds.size(); j++){
				String minOddItem = "";
				String maxOddItem = "";
				String flag = odds.get(j);	
				//主负
				if(flag.equals("0")){							
					if("--".equals(selecter.getV0())){
						minOddItem = lv;
						maxOddItem = lv;
					}else{
						minOddItem = selecter.getV0();
						maxOddItem = selecter.getV0();
					}
				}
				//主胜
				else if(flag.equals("3")){						
					if("--".equals(selecter.getV3())){
						minOddItem = lv;
						maxOddItem = lv;
					}else{
						minOddItem = selecter.getV3();
						maxOddItem = selecter.getV3();
					}
				}
				// The first pick seeds both values; later picks are compared numerically, although
				// the maximum is kept as a string.
				if(j == 0){
					minOdd = Double.valueOf(minOddItem);
					maxOdd = maxOddItem;
				}else{
					if(Double.valueOf(minOddItem)<minOdd)minOdd = Double.valueOf(minOddItem);
					if(Double.valueOf(maxOddItem)>Double.valueOf(maxOdd))maxOdd = maxOddItem;
				}
			}
			MinOdds[i] = minOdd;
			MaxOdds[i] = maxOdd;
		}
		//获取最小赔率
		getMinOdds(MinOdds);	
		//获取最大赔率
		getMaxOdds(MaxOdds);
	}
	/**
	 * 获取最小赔率
	 * 
	 */
	private void getMinOdds(Double[] MinOdds)  
    {  
        //从小到大排序  
        Arrays.sort(MinOdds);  
        // Sorts in place ascending and multiplies the smallest k odds, where k is the first
        // selected way's size, then multiplies by 2 yuan. For example, odds 1.2, 1.5, 2.0 with 2串1
        // give 1.2×1.5×2 = 3.6.
        int minbetWay = betWay.get(0)+2;
        //最小赔率之积 * 2元
        minSum = MinOdds[0]*MinOdds[1]*2;
        for(int i=2; i<minbetWay; i++){
        	minSum = minSum*MinOdds[i];  
        }
    }
	/**
	 * 获取最大赔率
	 * 
	 */
	private void getMaxOdds(String[] MaxOdds){
		// Sums the product of highest odds over every combination of every selected way, then
		// multiplies by 2 yuan. For example, 1.5, 2.4, 2.0 with 2串1 give (3.6+3.0+4.8)×2 = 22.8.
		List<String> listMaxOdds = new ArrayList<String>();
		for(String odd:MaxOdds){
			listMaxOdds.add(odd);
		}
		for(int n = 0;n<betWay.size();n++){
			int betWayitem = betWay.get(n)+2;
			List<List<String>> OddCollection = getBetcodeCollection(listMaxOdds, betWayitem);
			for(List<String> list:OddCollection){
				Double maxSumitem = 1d;
				for(String item:list){
					maxSumitem = maxSumitem*Double.valueOf(item);
				}
				maxSum += maxSumitem;
			}
		}
		maxSum = maxSum*2;
	}
	/**
	 * Renders one row per match with two tappable outcome cells and a delete button. Each tap
	 * rewrites that match's pick list, then triggers the activity's full recompute and a list
	 * refresh.
	 */
	class LotteryBasketballBetAdapter extends ArrayAdapter<LotteryBasketBallTakingOn> {
		LayoutInflater mInflater;
		/**
		 * Pick lists keyed by each match's position string; the click listeners read their
		 * starting list from here when the row is bound.
		 */
		Map<String, List<String>> mBasketBallBetChoice = new HashMap<String, List<String>>();
		Context mContext;

		public LotteryBasketballBetAdapter(Context context,
				List<LotteryBasketBallTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
			mContext = context;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final LotteryBasketBallTakingOn bet = getItem(position);
			final BasketBallHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lottery_basketball_bet_item, null);
				holder = new BasketBallHolder();
				holder.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
				holder.v1View = (TextView) convertView.findViewById(R.id.team1_v);
				holder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
				holder.team1View = (TextView) convertView.findViewById(R.id.team1);
				holder.team2View = (TextView) convertView.findViewById(R.id.team2);
				holder.winLayout = (LinearLayout) convertView.findViewById(R.id.win);
				holder.team2_1 = (TextView) convertView.findViewById(R.id.team2_1);
				holder.loseLayout = (LinearLayout) convertView.findViewById(R.id.lose);
				convertView.setTag(holder);
			} else {
				holder = (BasketBallHolder) convertView.getTag();
			}
			// The "3" outcome is shown in the v2/team2/lose cells and "0" in the v1/team1/win
			// cells, and the highlighting and click handlers below use the same pairing.
			holder.v2View.setText("主胜"+bet.getV3());
			holder.v1View.setText("主负"+bet.getV0());
			String team = bet.getTeam();
			if(team == null || "".equals(team)){
			}else{
				// The team string is split on ":", with the second part placed in team1View and
				// the first in team2View.
				String[] teams = team.split(":");
				holder.team1View.setText(teams[1]);
				holder.team2View.setText(teams[0]);
			}
			if(mode == ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN){
				holder.team2_1.setVisibility(View.VISIBLE);
				// In the let-points mode the handicap is shown, red when it contains "+" and green
				// otherwise.
				if(bet.getLetPoint().contains("+")){
					holder.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_red));
				}else{
					holder.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_green));
				}
				holder.team2_1.setText(bet.getLetPoint());
			}else{
				holder.team2_1.setVisibility(View.GONE);
			}
			final List<String> matchList = bet.getSelectlist();
			mBasketBallBetChoice.put(bet.getPosition(), matchList);
			if (matchList!=null&&matchList.contains("3")) {
				setBackGroundRed(holder.loseLayout, holder.team2View, holder.v2View);
			} else {
				setbackGroundWhite(holder.loseLayout, holder.team2View, holder.v2View);
			}

			if (matchList!=null&&matchList.contains("0")) {
				setBackGroundRed(holder.winLayout, holder.team1View, holder.v1View);
			} else {
				setbackGroundWhite(holder.winLayout, holder.team1View, holder.v1View);
			}
			holder.winLayout.setOnClickListener(new OnClickListener() {
				
				// Captured once when the row is bound; each toggle adds or removes "0", then
				// writes the list back to both the map and the match so that the recompute sees
				// it.
				List<String> flag = mBasketBallBetChoice.get(bet.getPosition());
				
				@Override
				public void onClick(View v) {
					if (flag!=null&&flag.contains("0")) {
						if (flag.remove("0")) {
							setbackGroundWhite(holder.winLayout, holder.team1View, holder.v1View);
						}
					} else {
						if (flag == null) {
							flag = new ArrayList<String>();
						}
						flag.add("0");
						setBackGroundRed(holder.winLayout, holder.team1View, holder.v1View);
					}
					mBasketBallBetChoice.put(bet.getPosition(), flag);
					bet.setSelectlist(flag);
					setSelectedGroupCount();
					LotteryBasketballBetAdapter.this.notifyDataSetChanged();// 会更新一整个 耽误时间
				}
			});
			holder.loseLayout.setOnClickListener(new OnClickListener() {
				
				// Same toggle as the other cell, but for the "3" outcome.
				List<String> flag = mBasketBallBetChoice.get(bet.getPosition());
				
				@Override
				public void onClick(View v) {
					if (flag!=null&&flag.contains("3")) {
						if (flag.remove("3")) {
							setbackGroundWhite(holder.loseLayout, holder.team2View, holder.v2View);
						}
					} else {
						if (flag == null) {
							flag = new ArrayList<String>();
						}
						flag.add("3");
						setBackGroundRed(holder.loseLayout, holder.team2View, holder.v2View);
					}
					mBasketBallBetChoice.put(bet.getPosition(), flag);
					bet.setSelectlist(flag);
					setSelectedGroupCount();
					LotteryBasketballBetAdapter.this.notifyDataSetChanged();
				}
			});

			holder.delete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removes by the position captured at bind time; the adapter shares betList,
					// so refreshing it is enough to drop the row before the totals are recomputed.
					betList.remove(position);
					adapter.notifyDataSetChanged();
					setSelectedGroupCount();
				}
			});
			return convertView;
		}

		private void setBackGroundRed(View layout, TextView team, TextView vView) {
			layout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
			team.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			vView.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		}

		private void setbackGroundWhite(View layout, TextView team, TextView vView) {
			layout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
			team.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			vView.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}

		class BasketBallHolder {
			ImageButton delete;
			TextView v1View, v2View, team1View, team2View, team2_1;
			LinearLayout winLayout, loseLayout;
		}
	}
}
