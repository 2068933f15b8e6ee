/*
 * Shows a bet slip for single-match basketball bets, where each match can carry a home-win pick
 * "3" and a home-loss pick "0". The slip also has a stake multiplier from 1 to 9999 and submits an
 * encrypted order. betList holds every match on the slip. setSelectedGroupCount copies the matches
 * that have picks into choosebetList, then setBottomValue derives betNumber, the cost, total_fee
 * and the odds range from that list. Multiplier edits, pick toggles, deletes, clearing and
 * returning from the match picker all end in setSelectedGroupCount, so the values that submit
 * reads stay current. A successful order opens the payment intent and finishes the activity.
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
import com.cmcc.wificity.lotteryticket.ticket.entity.FootBallDanGuanCreateOrder;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallDanGuanCreateOrderManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞彩篮球投注页
 */
public class LotteryBasketBetActivity extends BaseFragmentActivity implements OnClickListener{
	private static final String TAG = LotteryBasketBetActivity.class.getSimpleName();
	private TextView mAll;
	private TextView mMonery;
	private TextView range;//预计奖金范围
	private TextView open;
	private EditText mAgainT;//倍数
	private LotteryBasketballBetAdapter adapter;//适配器
	private Activity mActivity;
	private LotteryBasketBallTakingGroup mLotteryTakingOnGroup;//从选择比赛页面返回的数据
	/**
	 * Static, so every instance of this activity shares it; initUI resets it to 1 so a new slip
	 * does not inherit an old multiplier.
	 */
	private static int mCurrAgain = 1;//倍数
	private TextView comm_title;
	private ListView mList;//投注列表
	private List<LotteryBasketBallTakingGroup> groupList = new ArrayList<LotteryBasketBallTakingGroup>();
	private List<LotteryBasketBallTakingOn> betList =new ArrayList<LotteryBasketBallTakingOn>();//投注        --全部的场次
	private List<LotteryBasketBallTakingOn> choosebetList =new ArrayList<LotteryBasketBallTakingOn>();//投注  --选中的场次
	/**
	 * Amount in fen as a string, set by setBottomValue as yuan × 100; 3 bets at multiplier 2 cost
	 * 12 yuan and give "1200".
	 */
	private String total_fee;//总金额（分）
	/**
	 * Sum of each selected match's highest pick odds, at multiplier 1.
	 */
	private float maxOdds;//预计单倍最高奖金
	/**
	 * Smallest single pick odds across all selected matches, at multiplier 1.
	 */
	private float minOdds;//预计单倍最低奖金
	private int mode;//1是篮彩胜负，3是让分（胜负）
	private String phone;//手机号码
	private String userid;//用户id
	/**
	 * One bet per selected outcome; a match with both picks counts as two bets.
	 */
	private int betNumber = 0;//记录下总共有多少注
	/**
	 * initData replaces this with a title for the chosen mode before initUI shows it.
	 */
	String titleString = "竞彩篮球投注界面" ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.lottery_foot_ball_danguan_bet_list);
		mActivity = getActivity();
		// initData must run first, because initUI builds the adapter over betList and shows
		// titleString.
		initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", titleString+"竞彩篮球投注界面"));
	}
	
	/**
	 * 初始化UI
	 */
	private void initUI() {
		//倍数编辑框
		mAgainT = (EditText) findViewById(R.id.again_ed);
		//共可投注数
		mAll = (TextView) findViewById(R.id.calculate_num);
		//共可投注金额
		mMonery = (TextView) findViewById(R.id.calculate_all);
		//预计奖金范围
		range = (TextView) findViewById(R.id.range);
		range.setEllipsize(TextUtils.TruncateAt.END);//超长时末尾省略
		range.setSingleLine();
		open = (TextView) findViewById(R.id.open);
		open.setOnClickListener(this);
		mList = (ListView) findViewById(R.id.listView1);
		comm_title = ((TextView) findViewById(R.id.comm_title));
		comm_title.setText(titleString);
		
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		//清空
		findViewById(R.id.clear_num).setOnClickListener(this);
		//投注规则
		findViewById(R.id.bettingrule).setOnClickListener(this);
		
		// Reset the shared static value; the text is set before the watcher below is registered,
		// so no recalculation fires here.
		mCurrAgain = 1;
		mAgainT.setText(mCurrAgain + "");
		//输入业务约束：倍数下限为1倍，上限为9999倍
		mAgainT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Empty text counts as multiplier 1, so clearing the box still prices one
				// multiple.
				String again = s.toString();
				if(again == null || again.equals("")){
					mCurrAgain = 1;
				}else{
					mCurrAgain = Integer.parseInt(again);
				}
				// Minus is disabled at 1 and plus at 9999, matching the limits enforced by
				// updateAgain and updateAgainAdd.
				if(mCurrAgain == 1){
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				}else if(mCurrAgain == 9999){
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				}else{
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				setSelectedGroupCount();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = s.toString().length();
				//输入为0时清空，倍数按1倍计
				if(len == 1 && text.equals("0")){
		            s.clear();
		            mCurrAgain = 1;
		        }
			}
		});
		
		// Start state for multiplier 1: minus disabled, plus enabled.
		findViewById(R.id.again_jian).setEnabled(false);
		findViewById(R.id.again_add).setEnabled(true);
		//添加适配器
		adapter = new LotteryBasketballBetAdapter(mActivity, betList);
		mList.setAdapter(adapter);
		// First calculation of the bottom bar, which also fills choosebetList.
		setSelectedGroupCount();
	}
	

	/**
	 * 初始化数据
	 */
	private void initData() {
		
		LoginUtils loginUtils = LoginUtils.getInstance(mActivity);
		phone =loginUtils.getUserStr("phone");
		userid = loginUtils.getUserStr("user_userId");
		// The match group chosen on the previous page; its item list becomes betList.
		mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(), "BASKETBALLBETLIST");
		groupList = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
		// Defaults to win/lose mode when the intent carries no mode.
		mode = getIntent().getIntExtra("Mode", ChoiceBasketBallActivity.MODE_SF_DAN_GUAN);
        if(mode==ChoiceBasketBallActivity.MODE_SF_DAN_GUAN){
        	titleString = "胜负（单关）";
        }else if(mode==ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN){
        	titleString = "让分胜负（单关）";
        }
		betList = mLotteryTakingOnGroup.getItemList();
		// For now this points to the same list as betList; setSelectedGroupCount replaces it with
		// a new list.
		choosebetList =betList;
	
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			//倍数减一
			case R.id.again_jian:
				updateAgain();
				break;
			//倍数加一
			case R.id.again_add:
				updateAgainAdd();
				break;
			//增加比赛场次
			case R.id.add_new_num:
				gotoChoiceCompetion();
				break;
			//清空
			case R.id.clear_num:
				clearList();
				setSelectedGroupCount();
				break;
			case R.id.bettingrule://投注规则
				Intent intentrules = new Intent(mActivity ,BettingRuleActivity.class);
				intentrules.putExtra("detail_title", "《委托投注规则》");
				intentrules.putExtra("detail_url", "http://rules.lottery.example/lottery/rule/");
				startActivity(intentrules);
				break;
			case R.id.submit://提交
				// Each bet costs 2 yuan times the multiplier; 5 bets at 2001× is 20010 yuan, which
				// is rejected.
				if((betNumber*2*mCurrAgain)>20000){//支付上限为2w
					NewToast.makeToast(mActivity, "投注金额不能超过两万！", NewToast.SHOWTIME).show();
				}else {
					submit();
				}
				break;
			case R.id.comm_back://返回
				close();
				break;
			default:
				break;
			}
	}
	/**
	 * Sends the current slip to the match picker as a new group wrapping betList, with groupList
	 * and mode. Request code 1 and onActivityResult receive the edited list.
	 */
	private void gotoChoiceCompetion() {
		Intent choice = new Intent(mActivity ,ChoiceBasketBallActivity.class);
		choice.putExtra("IS_RESOULT",true);
		
		// This local shadows the field; the field changes only when a result comes back.
		LotteryBasketBallTakingGroup mLotteryTakingOnGroup = new LotteryBasketBallTakingGroup();
		mLotteryTakingOnGroup.setItemList(betList);
		
		EncodeSerializableObject.putExtra(choice, "BASKETBETLIST", mLotteryTakingOnGroup);
		EncodeSerializableObject.putExtra(choice, "BASKETBALLGROUP", (Serializable) groupList);
		choice.putExtra("MODE", mode);
		startActivityForResult(choice, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replaces the slip. A new adapter is needed because betList is now a
		// different list from the one the old adapter holds.
		if(resultCode == RESULT_OK){
			mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject.getSerializableExtra(data, "BASKETBALLBETLIST");
			betList = mLotteryTakingOnGroup.getItemList();
			adapter = new LotteryBasketballBetAdapter(mActivity, betList);
			mList.setAdapter(adapter);
			setSelectedGroupCount();
		}
	}
		
	/**
	 * Stops at 9999; otherwise adds one and disables plus on reaching 9999. setText also fires the
	 * TextWatcher, and the selection call keeps the cursor at the end of the text.
	 */
	private void updateAgainAdd() {
		if(mCurrAgain == 9999){
			findViewById(R.id.again_add).setEnabled(false);
		}else{
			mCurrAgain++;
			if(mCurrAgain == 9999){
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(mCurrAgain+"");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
		
	}

	/**
	 * Mirror of updateAgainAdd: stops at 1, otherwise subtracts one and disables minus on reaching
	 * 1.
	 */
	private void updateAgain() {
		if(mCurrAgain == 1){
			findViewById(R.id.again_jian).setEnabled(false);
		}else{
			mCurrAgain--;
			if(mCurrAgain == 1){
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(mCurrAgain+"");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setSelectedGroupCount();
		
	}
	
	/**
	 * Derives the bottom bar from choosebetList and the multiplier. Example: 3 bets at 2× show
	 * "3注2倍" and "共12元", and total_fee becomes "1200". Odds of 1.5 to 4.2 become "3~8.4", because
	 * the ".##" pattern drops trailing zeros and leading integer zeros, so 0.5 shows as ".5".
	 */
	private void setBottomValue() {
		//计算注数
		calculateBets();
		calculateOdds(); 
		// Computed as long so the product cannot overflow int.
		long monery = 2L * betNumber * mCurrAgain;
		
		
		mAll.setText("" + betNumber + "注" + mCurrAgain + "倍");
		mMonery.setText("共" + monery + "元");

		total_fee = String.valueOf(monery * 100);
		float minSumNew = minOdds* mCurrAgain;
		float maxSumNew = maxOdds* mCurrAgain;
		DecimalFormat df = new DecimalFormat(".##");
		String maxSum_st = df.format(maxSumNew);
		String minSum_st = df.format(minSumNew);

		range.setText("预计奖金:" + minSum_st + "~" + maxSum_st);
	}
		/**
		 * 成功选择的注数
		 */
		private void calculateBets() {
			// Reset before summing pick counts; picks [3,0] on one match and [3] on another give 3
			// bets.
			betNumber =0;
			for (int i = 0; i < choosebetList.size(); i++) {
				LotteryBasketBallTakingOn mLotteryTakingOn = choosebetList.get(i);
				List<String> Selectlist = mLotteryTakingOn.getSelectlist();
				if (Selectlist != null && Selectlist.size() > 0 ) {
					betNumber += Selectlist.size();
				}
			}
		}
		/**
		 * @msg:根据选中场次计算最高、最低预计赔率
		 */
		private void calculateOdds() {
			// Maps each pick to its odds: "0" reads v0 and "3" reads v3, and "--" or empty odds
			// are replaced by 3.0. maxOdds adds each match's best odds, and minOdds keeps the
			// lowest odds seen; matches [1.6, 2.3] and [1.9] give max 4.2 and min 1.6.
			maxOdds = 0.00f;
			minOdds = 0.00f;
			ArrayList<ArrayList<Float>> allRoundOdds = new ArrayList<ArrayList<Float>>();
			for (int i = 0; i < choosebetList.size(); i++) {
				ArrayList<Float> roundOdds = new ArrayList<Float>();//某场赔率
				LotteryBasketBallTakingOn mLotteryTakingOn = choosebetList.get(i);
				List<String> Selectlist = mLotteryTakingOn.getSelectlist();
				if (Selectlist != null && Selectlist.size() > 0 ) {
					for (String string : Selectlist) {
						if("0".equals(string)){
							String v0 = mLotteryTakingOn.getV0();
							if("--".equals(v0) || "".equals(v0)){
								roundOdds.add(3.0f);
							}else{
								roundOdds.add(Float.parseFloat(v0));
							}
						}
						if("3".equals(string)){
							String v3 = mLotteryTakingOn.getV3();
							if("--".equals(v3) || "".equals(v3)){
								roundOdds.add(3.0f);
							}else{
								roundOdds.add(Float.parseFloat(v3));
							}
						}
					}
					allRoundOdds.add(roundOdds);
					//获取该场比赛最高赔率，并累加到maxOdds
					maxOdds += getMaxOdds(roundOdds);

					// choosebetList holds only matches with picks, so index 0 always seeds minOdds
					// here. A pick other than "0" or "3" leaves roundOdds empty, and that match
					// then gives 0.
					if(i!=0){
						//与之前场次的最小赔率比较
						minOdds = Math.min(minOdds,getMinOdds(roundOdds));
					}
					else{
						minOdds = getMinOdds(roundOdds);
					}
				}
			}
			
		}
		/**
		 * @msg:获取注单最高赔率
		 */
		private float getMaxOdds(ArrayList<Float> roundOdds) {
			float tempOdds=0.00f;
			if(roundOdds.isEmpty()){
				return tempOdds;
			}else if(roundOdds.size()==1){
				return roundOdds.get(0);
			}else{
				int size = roundOdds.size();
				for (int i=0;i<size;i++) {
					if(i==0){
						tempOdds = roundOdds.get(i);
					}else{
						tempOdds = Math.max(tempOdds, roundOdds.get(i));
					}
				}
				return tempOdds;
			}
		}
		/**
		 * @msg:获取非空场次最小赔率
		 */
		private float getMinOdds(ArrayList<Float> roundOdds) {
			float tempOdds=0.00f;
			if(roundOdds.isEmpty()){
				return tempOdds;
			}else if(roundOdds.size()==1){
				return roundOdds.get(0);
			}else{
				int size = roundOdds.size();
				for (int i=0;i<size;i++) {
					if(i==0){
						tempOdds = roundOdds.get(i);
					}else{
						tempOdds = Math.min(tempOdds, roundOdds.get(i));
					}
				}
				return tempOdds;
			}
		}
		
		//篮球单关的注数相加
		public int getDanAAmt(List<String> betcodes) {
			int zhushu = 0;
			for (int i = 0; i < betcodes.size(); i++) {
				zhushu += Integer.valueOf(betcodes.get(i));
			}
			return zhushu;
		}
		
		private void setSelectedGroupCount() {
			int SelectedGroupCount =  0;
			// A fresh list is needed because choosebetList may point to betList itself, from
			// initData; adding to it would then grow betList.
			choosebetList =  new ArrayList<LotteryBasketBallTakingOn>();//必须重新new 一个对象
			for (int i = 0; i < betList.size(); i++) {
				LotteryBasketBallTakingOn mLotteryTakingOn = betList.get(i);
				List<String> Selectlist = mLotteryTakingOn.getSelectlist();
				if (Selectlist != null && Selectlist.size() > 0 ) {//表示选中了
					SelectedGroupCount++;
					choosebetList.add(mLotteryTakingOn);
				}
			}
			// This toast also shows after clearing or deleting the last match, since every
			// recalculation passes through here.
			if (SelectedGroupCount < 1) {
				ToolHelper.toast(mActivity, "请至少选择1场比赛");
			}
			setBottomValue();
		}
		
		//清空
		private void clearList(){
			// Clears the adapter's own list in place, so the notify shows an empty slip; the
			// caller then recalculates.
			betList.clear();
			choosebetList.clear();
			adapter.notifyDataSetChanged();
		}
		
		/**
		 * 支付
		 */
		private void submit() {
			
			// choosebetList is current because every edit recalculates it.
			if (choosebetList.size() < 1) {
				NewToast.makeToast(mActivity, "请至少选择1场比赛", NewToast.SHOWTIME).show();
			} else {
				payment();
			}
		}
		/**
		 * Builds the order JSON, encrypts it with DES and posts it; onWebLoadListener handles the
		 * reply. "amt" is the cost at multiplier 1 in fen, while "total_fee" includes the
		 * multiplier: 3 bets at 2× give amt "600" and total_fee "1200". Modes other than the two
		 * checked add no service_name.
		 */
		private void payment() {

			FootBallDanGuanCreateOrderManager fManager = new FootBallDanGuanCreateOrderManager(mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action");
			fManager.setManagerListener(onWebLoadListener);
			JSONObject jsonObject = new JSONObject();
			try {
				if(mode == ChoiceBasketBallActivity.MODE_SF_DAN_GUAN){
					jsonObject.put("service_name","vs_order");
				}else if(mode == ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN){
					jsonObject.put("service_name","letVs_order");
				}
				jsonObject.put("number", String.valueOf(betNumber));
				// total_fee comes from setBottomValue; the 20000-yuan cap keeps it at or below
				// 2,000,000 fen, which fits in an int.
				jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));
				jsonObject.put("buyer_id", userid);
				jsonObject.put("phone", phone);
				jsonObject.put("call_type", "3");
				jsonObject.put("mobile_system", "1");
				jsonObject.put("betcontent", getBetContent());
				jsonObject.put("amt", String.valueOf(betNumber*200));
				jsonObject.put("mult_num", String.valueOf(mCurrAgain));
				jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
				jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			} catch (JSONException e1) {
				e1.printStackTrace();
				// No request is sent if the JSON cannot be built.
				return;
			}
			// The whole JSON body is DES-encrypted with the key held by Base64 before being
			// wrapped as the request entity.
			String enryText = Des.encryptDES(jsonObject.toString(), Base64.desKey);
			
			HttpEntity httpEntity = null;
			try {
				httpEntity= new StringEntity(enryText,"UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			Log.d(TAG, "body:"+enryText);
			fManager.startManager(httpEntity);
		}
		
		/**
		 * Shows a progress dialog while the order is created. On a parsed reply whose result
		 * equals the code checked below, it opens the payment intent for the returned orderId and
		 * closes this page. Any other result, a null reply or an error shows a dialog, with a
		 * fixed message when no text is available.
		 */
		private AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder>() {

			@Override
			public void OnStart() {
				ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
			}

			@Override
			public void OnPaserComplete(FootBallDanGuanCreateOrder t) {
				ToolHelper.dissDialog();
				if (t != null) {
					if ("000000".equals(t.result)) {
						Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.orderId);
						startActivity(intent);
						finish();
					}else {
						payBad2(t.resultdesc);
					}
				} else {
					payBad2("订单生成失败");
				}
			}

			@Override
			public void OnError(String error) {
				ToolHelper.dissDialog();
				payBad2(TextUtils.isEmpty(error) ? "订单生成失败" : error);
			}

			@Override
			public void OnCancel() {

			}
		};
		/**
		 * 生成订单put到betcotent中
		 */
		private String getBetContent() {
			StringBuilder betcontentStringBuilder = new StringBuilder();
			betcontentStringBuilder.append("500@");
			int size = choosebetList.size();
			for (int i = 0; i < size; i++) {
				betcontentStringBuilder.append(choosebetList.get(i).getDay());
				betcontentStringBuilder.append("|");
				betcontentStringBuilder.append(choosebetList.get(i).getWeekId());
				betcontentStringBuilder.append("|");
				betcontentStringBuilder.append(choosebetList.get(i).getTeamId());
				betcontentStringBuilder.append("|");
					LotteryBasketBallTakingOn mLotteryTakingOn = choosebetList.get(i);
					List<String> Selectlist = mLotteryTakingOn.getSelectlist();
					if (Selectlist != null && Selectlist.size() > 0 ) {
						for (String string : Selectlist) {
							if("0".equals(string)){
							betcontentStringBuilder.append("0");
							}
							if("3".equals(string)){
							betcontentStringBuilder.append("3");
							}
						}
					}
			betcontentStringBuilder.append("^");
			}
			return betcontentStringBuilder.toString();
		}
		
		
		/**
		 * Renders one row per match and toggles its picks. mBasketBallBetChoice maps each match's
		 * position key to its pick list so the click handlers share it with the match.
		 */
		class LotteryBasketballBetAdapter extends ArrayAdapter<LotteryBasketBallTakingOn>{
			LayoutInflater mInflater;
			Context mContext;
			Map<String,List<String>> mBasketBallBetChoice = new HashMap<String,List<String>>();
			public LotteryBasketballBetAdapter(Context context, List<LotteryBasketBallTakingOn> list) {
				super(context, 0, list);
				mInflater = LayoutInflater.from(context);
				mContext = context;
			}

			@Override
			public View getView(final int position, View convertView,ViewGroup parent) {
				final LotteryBasketBallTakingOn bet = getItem(position);
				final BasketBallHolder holder1;
				if(convertView == null){
					convertView= mInflater.inflate(R.layout.lottery_basketball_bet_item, null);
					holder1 = new BasketBallHolder();
					holder1.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
					holder1.v1View = (TextView) convertView.findViewById(R.id.team1_v);
					holder1.v2View = (TextView) convertView.findViewById(R.id.team2_v);
					holder1.team1View = (TextView) convertView.findViewById(R.id.team1);
					holder1.team2View = (TextView) convertView.findViewById(R.id.team2);
					holder1.winLayout = (LinearLayout) convertView.findViewById(R.id.win);
					holder1.team2_1 = (TextView) convertView.findViewById(R.id.team2_1);
					holder1.loseLayout = (LinearLayout) convertView.findViewById(R.id.lose);
					convertView.setTag(holder1);
				}else{
					holder1 = (BasketBallHolder) convertView.getTag();
				}
				// v2View shows the home-win odds v3, and v1View shows the home-loss odds v0.
				holder1.v2View.setText("主胜"+bet.getV3());
				holder1.v1View.setText("主负"+bet.getV0());
				
				String team = bet.getTeam();
				if (team !=null && !"".equals(team)) {
					// The team string is read as "home:away": part 0 goes to team2View and part 1
					// to team1View.
					String[] teams = team.split(":");
					//客队
					holder1.team1View.setText(teams[1]);
					//主队
					holder1.team2View.setText(teams[0]);
				}
				if(mode==ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN){
					holder1.team2_1.setVisibility(View.VISIBLE);
					// Only in handicap mode: a let point containing "+" is coloured red, any other
					// value green.
					if(bet.getLetPoint().contains("+")){
						holder1.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_red));
					}else{
						holder1.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_green));
					}
					holder1.team2_1.setText(bet.getLetPoint());
				}else{
					holder1.team2_1.setVisibility(View.GONE);
				}
				//初始化主胜，主负按钮的状态
				final List<String> matchList = bet.getSelectlist();
				// Stores the match's own pick list under its position key so the handlers below
				// edit that same list.
				mBasketBallBetChoice.put(bet.getPosition(), matchList);
				
				// Pick "3" highlights loseLayout with team2View and v2View; pick "0" highlights
				// winLayout with team1View and v1View.
				if(matchList!=null && matchList.contains("3")){//主胜
					setBackGroundRed(holder1.loseLayout, holder1.team2View, holder1.v2View);
				}else{
					setbackGroundWhite(holder1.loseLayout, holder1.team2View, holder1.v2View);
				}
				if(matchList!=null && matchList.contains("0")){//主负
					setBackGroundRed(holder1.winLayout, holder1.team1View, holder1.v1View);
				}else{
					setbackGroundWhite(holder1.winLayout, holder1.team1View, holder1.v1View);
				}

				
				holder1.winLayout.setOnClickListener(new OnClickListener() {
					// Captured when the row is bound; if the match had no pick list, the first
					// click creates one and writes it back through setSelectlist and the map.
					List<String> flag = mBasketBallBetChoice.get(bet.getPosition());

					@Override
					public void onClick(View arg0) {
						// Toggles "0": removes it if present, otherwise adds it, and restyles the
						// cell to match.
						if (flag!=null && flag.contains("0")) {
							if(flag.remove("0")){
								setbackGroundWhite(holder1.winLayout, holder1.team1View, holder1.v1View);
							}
						} else {
							if(flag==null)
								flag = new ArrayList<String>();
							flag.add("0");
							setBackGroundRed(holder1.winLayout, holder1.team1View, holder1.v1View);
						}
						mBasketBallBetChoice.put(bet.getPosition(), flag);
						bet.setSelectlist(flag);
						// Recalculates the totals from the updated picks, then rebinds the rows so
						// every cell reflects its list.
						setSelectedGroupCount();
						notifyDataSetChanged();
					}
				});
				
				holder1.loseLayout.setOnClickListener(new OnClickListener() {
					List<String> flag = mBasketBallBetChoice.get(bet.getPosition());

					@Override
					public void onClick(View arg0) {
						// Same toggle as the home-loss cell, but for pick "3".
						if (flag!=null && flag.contains("3")) {
							if(flag.remove("3")){
								setbackGroundWhite(holder1.loseLayout, holder1.team2View, holder1.v2View);
							}
						} else {
							if(flag==null)
							flag = new ArrayList<String>();
							flag.add("3");
							setBackGroundRed(holder1.loseLayout, holder1.team2View, holder1.v2View);
						}
						mBasketBallBetChoice.put(bet.getPosition(), flag);
						bet.setSelectlist(flag);
						setSelectedGroupCount();
						notifyDataSetChanged();
					}
				});
				
				holder1.delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// position is the index captured when this row was bound; the match is
						// removed from the shared betList, then the list and totals refresh.
						betList.remove(position);
						adapter.notifyDataSetChanged();
						setSelectedGroupCount();
					}
				});
				
				return convertView;
			}
			class BasketBallHolder {
				ImageButton delete;
				TextView v1View;//主负
				TextView v2View;
				TextView team1View;//客队
				TextView team2View;//主队
				TextView team2_1;//让分
				LinearLayout winLayout;//主负
				LinearLayout loseLayout;//主胜
			}
			
			/**
			 * Selected style: highlighted background with white team and odds text.
			 */
			private void setBackGroundRed(View layout,TextView team,TextView vView){
				layout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
				team.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
				vView.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			}
			/**
			 * Unselected style: plain background, black team text and grey odds text.
			 */
			private void setbackGroundWhite(View layout,TextView team,TextView vView){
				layout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
				team.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
				vView.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
			}
		}
		
		/**
		 * Shows str in a dialog whose button only dismisses it; used for failed order creation.
		 */
		protected void payBad2(String str) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
			alertDialog.setTitle("提示");//标题
			alertDialog.setMessage(str);
			alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			alertDialog.show();
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key goes to the confirmation dialog instead of closing directly; the page
			// finishes only when the user confirms.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				close();
				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		
		/**
		 * Cancel leaves the slip as it is; confirm finishes the activity and drops the selections.
		 */
		private void close() {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
			alertDialog.setTitle("提示");//标题
			alertDialog.setMessage("返回购彩大厅将清空所有的已选号码");
			alertDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.show();
		}
}
