/*
 * Shows a confirmation screen for Big Lotto bets: it builds a list of bet entries from the
 * launching Intent, lets the user add random or hand-picked entries, edit or delete them, and set
 * a multiplier and a period count, then places the order. The `items` list backs the list adapter,
 * and changes to it, to the multiplier, the period count or the append checkbox are followed by
 * setBottomValue, which recomputes the count and amount shown and the total_fee that payment later
 * sends. payment builds a JSON order, DES-encrypts it and posts it through a create-order manager.
 * That manager's listener opens the payment screen on success or shows an error dialog. The
 * multiplier and period count are static, so they carry over to a new instance until onDestroy
 * resets them to 1.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.BigLottoCreateOrder;
import com.cmcc.wificity.lotteryticket.ticket.entity.DoubleBallBet;
import com.cmcc.wificity.lotteryticket.ticket.manager.BigLottoCreateOrderManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class BigLottoOrderConfirmActivity extends BaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	private static final String TAG = BigLottoOrderConfirmActivity.class.getSimpleName();
	/**
	 * Intent extra keys sent to the number picker; EXTRA_IS_RESULT is set on every launch, the
	 * others only when an existing entry is edited.
	 */
	public static final String EXTRA_APPEND_BETTING = "APPEND_BETTING";
	public static final String EXTRA_BLUE_BALLS = "BLUE_BALL";
	public static final String EXTRA_CURRPERIODS = "CURRPERIODS";
	public static final String EXTRA_CURRAGAIN = "CURRAGAIN";
	public static final String EXTRA_UPDATE = "UPDATE";
	public static final String EXTRA_RED_BALLS = "RED_BALL";
	public static final String EXTRA_IS_RESULT = "IS_RESOULT";
	
	/**
	 * 记录倍数的值
	 */
	private static  int mCurrAgain = 1;
	/**
	 * 记录期数的值
	 */
	private static  int mCurrPeriods = 1;
	/**
	 * Bet entries in display and submission order; the adapter wraps this same list, so changing
	 * it and then calling notifyDataSetChanged refreshes the rows.
	 */
	private List<DoubleBallBet> items = new ArrayList<DoubleBallBet>();
	/**
	 * 总注数
	 */
	private TextView mAll;
	/**
	 * 总金额
	 */
	private TextView mMonery;
	
	private ListView mList;
	private Activity mActivity;
	private BigLottoBallAdapter adapter;
	private EditText mAgainT;
	private EditText mPeriodsT;
	/**
	 * Total amount in yuan as a decimal string, rewritten by setBottomValue; payment multiplies it
	 * by 100 before sending.
	 */
	private String total_fee;
	/**
	 * Index of the row opened for editing; onActivityResult with request code 1 replaces the entry
	 * at this index.
	 */
	private int mCurrPosition = 0;
	private CheckBox mAppendBetting;
	/**
	 * Issue number from the ISSUENO extra, sent as "issue" in the order.
	 */
	private String mBigLottoIssue;
	
	private String mNumber;

	/**
	 * 下单时提交的用户信息
	 */
	private String phone;// 手机号码
	private String userid;// 用户ID

	/**
	 * 交易成功的标示
	 */
	public static boolean is_success = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_big_lotto_bet_list);
		mActivity = getActivity();
		// initData must run before initUI, because initUI wraps items in the adapter and computes
		// the totals from the entries initData has filled in.
		initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, 
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "大乐透投注界面"));
	}
	
	private void initUI(){
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mPeriodsT = (EditText) findViewById(R.id.periods_ed);
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		mList = (ListView) findViewById(R.id.listView1);
		
		TextView title = (TextView) findViewById(R.id.comm_title);
		title.setText("大乐透");
		findViewById(R.id.add_phone_num).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.periods_jian).setOnClickListener(this);
		findViewById(R.id.periods_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.clear_phone_num).setOnClickListener(this);
		findViewById(R.id.bettingrule).setOnClickListener(this);	//投注规则
		// The fields show the static values, which may still hold a previous instance's choices.
		mAgainT.setText(new StringBuilder(mCurrAgain+"").toString());
		mPeriodsT.setText(new StringBuilder(mCurrPeriods+"").toString());
		mAgainT.setSelection(mAgainT.getText().toString().length());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		
		mAppendBetting = (CheckBox) findViewById(R.id.append_betting);
		mAppendBetting.setOnCheckedChangeListener(this);
		adapter = new BigLottoBallAdapter(mActivity, items);
		mList.setAdapter(adapter);
		setBottomValue();
		setCutFalse();
		// The watchers are attached after the initial setText calls, so filling the fields does
		// not fire them.
		mAgainT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text counts as multiplier 1; typing "25" sets 25 and enables both buttons.
				String again = s.toString();
				if (again == null || again.equals("")){
					mCurrAgain = 1;
				}else{
					mCurrAgain = Integer.parseInt(again);
				}
				// 1 and 9999 are the same bounds that updateAgain and updateAgainAdd enforce.
				if (mCurrAgain == 1){
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				}else if (mCurrAgain == 9999){
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				}else{
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				setBottomValue();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
		        int len = s.toString().length();
		        // A lone "0" is cleared so the multiplier never becomes zero; clearing fires
		        // onTextChanged again with empty text, which sets 1 and recomputes the totals.
		        if (len == 1 && text.equals("0")) {  
		            s.clear();  
		            mCurrAgain = 1;
		            }  
			}
		});
		
		
		
		mPeriodsT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String periods = s.toString();
				if(!TextUtils.isEmpty(periods)){
					mCurrPeriods = Integer.parseInt(periods);
				}else{
					mCurrPeriods = 1;
				}
				
				// Typed periods are capped at 10; typing "15" sets 10 and rewrites the field,
				// which re-enters this watcher with "10".
				if(mCurrPeriods>10){
					mCurrPeriods = 10;
					mPeriodsT.setText("10");
				}
				
				if (mCurrPeriods == 1){
					findViewById(R.id.periods_jian).setEnabled(false);
					findViewById(R.id.periods_add).setEnabled(true);
				}else if (mCurrPeriods == 10){
					findViewById(R.id.periods_jian).setEnabled(true);
					findViewById(R.id.periods_add).setEnabled(false);
					}else{
						findViewById(R.id.periods_jian).setEnabled(true);
						findViewById(R.id.periods_add).setEnabled(true);
					}
					setBottomValue();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
		        int len = s.toString().length();
		        // A lone "0" is cleared here too, so the period count falls back to 1.
		        if (len == 1 && text.equals("0")) {  
		            s.clear();  
		            mCurrPeriods = 1;
		        }  
			}
		});
	}
	
	/**
	 * Disables only the minus buttons at the minimum of 1; the plus buttons keep their layout
	 * state.
	 */
	private void setCutFalse(){
		if (mCurrAgain == 1){
			findViewById(R.id.again_jian).setEnabled(false);
		}
		
		if (mCurrPeriods == 1){
			findViewById(R.id.periods_jian).setEnabled(false);
		}
	}
	
	/**
	 * Fills items from one of three sources: the RED_BALLS and BLUE_BALLS arrays when SINGLE is
	 * true or missing, the ITEMS string when SINGLE is false and ITEMS is present, and otherwise
	 * the arrays again.
	 */
	private void initData(){
		Intent data = getIntent();
		/**表明是直接跳过来的，对前面传过来的数据进行处理*/
		boolean single = data.getBooleanExtra("SINGLE", true);
		if(single){
			int redSum = data.getStringArrayExtra("RED_BALLS").length;
			int blueSum = data.getStringArrayExtra("BLUE_BALLS").length;
			DoubleBallBet ballBet = new DoubleBallBet();
			ballBet.setBlueBalls(data.getStringArrayExtra("BLUE_BALLS"));
			ballBet.setRedBalls(data.getStringArrayExtra("RED_BALLS"));
			// Exactly 5 red and 2 blue numbers form a single bet worth one wager; any other count
			// is a multiple bet whose wager is getGroup(redSum, 5) times getGroup(blueSum, 2).
			if(blueSum == 2 && redSum == 5)
			{
				ballBet.setSingle(true);
				ballBet.setWager(1);
			}
			else 
			{
				int notes = (int) (ObtainBallNum.getGroup(redSum, 5) * ObtainBallNum.getGroup(blueSum, 2));
				ballBet.setSingle(false);
				ballBet.setWager(notes);
			}
			ballBet.setPeriods(1);
			ballBet.setAgain(1);
			items.add(ballBet);
		}
		/**处理ITEMS中以"!"分隔的多组号码*/
		else if(data.getSerializableExtra("ITEMS")!=null)
		{
			String content= (String) data.getSerializableExtra("ITEMS");
			
			// Only content containing "!" is split; each piece has the form red numbers, "-", blue
			// numbers, with the numbers separated by spaces, as in "01 02 03 04 05-06 07".
			if(content.contains("!"))
			{
				String []allcontents=content.split("!");
				for (int j=0;j<allcontents.length;j++)
				{
					String allcontent=allcontents[j];
					DoubleBallBet ballBet = new DoubleBallBet();
					String []contents=allcontent.split("-");
					int redSum = contents[0].split(" ").length;
					int blueSum = contents[1].split(" ").length;
					ballBet.setBlueBalls(contents[1].split(" "));
					ballBet.setRedBalls(contents[0].split(" "));
					if(blueSum == 2 && redSum == 5)
					{
						ballBet.setSingle(true);
						ballBet.setWager(1);
					}
					else 
					{
						int notes = (int) (ObtainBallNum.getGroup(redSum, 5) * ObtainBallNum.getGroup(blueSum, 2));
						ballBet.setSingle(false);
						ballBet.setWager(notes);
					}
					ballBet.setPeriods(1);
					ballBet.setAgain(1);
					items.add(ballBet);
				}
			}
		}
		else{
			int redSum = data.getStringArrayExtra("RED_BALLS").length;
			int blueSum = data.getStringArrayExtra("BLUE_BALLS").length;
			DoubleBallBet ballBet = new DoubleBallBet();
			ballBet.setBlueBalls(data.getStringArrayExtra("BLUE_BALLS"));
			ballBet.setRedBalls(data.getStringArrayExtra("RED_BALLS"));
			ballBet.setPeriods(1);
			ballBet.setAgain(1);
			if(blueSum == 2 && redSum == 5)
			{
				ballBet.setSingle(true);
				ballBet.setWager(1);
			}
			else 
			{
				int notes = (int) (ObtainBallNum.getGroup(redSum, 5) * ObtainBallNum.getGroup(blueSum, 2));
				ballBet.setSingle(false);
				ballBet.setWager(notes);
			}
			items.add(ballBet);
		}
		// The issue and the user's phone and id are read on every path and later sent by payment.
		mBigLottoIssue = data.getStringExtra("ISSUENO");
		/**获取用户ID|用户唯一标识*/
		LoginUtils utils = LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone");
		userid = utils.getUserStr("user_userId");
	}
	
	/**
	 * Builds one single-bet entry from random 1-based index sets into the picker's number tables;
	 * the caller recomputes the totals afterwards.
	 */
	private void randomBalls(){
		Set<Integer> red = ObtainBallNum.getRandomBigLottoRedBalls();
		Set<Integer> blue = ObtainBallNum.getRandomBigLottoBlueBalls();
		
		DoubleBallBet ballBet = new DoubleBallBet();
		StringBuffer reds = new StringBuffer();
		for (Integer r : red) {
			reds. append(ChoiceBigLottoActivity.RED_BALLS[r-1]+",");
		}
		// The numbers are joined with commas, and the final comma is dropped before splitting back
		// into an array.
		String[] redballs = reds.toString().substring(0, reds.length()-1).split(",");
		ballBet.setRedBalls(redballs);
		
		StringBuffer blues = new StringBuffer();
		for (Integer b : blue) {
			blues.append(ChoiceBigLottoActivity.BLUE_BALLS[b-1]+",");
		}
		String[] Blueballs = blues.toString().substring(0, blues.length()-1).split(",");
		ballBet.setBlueBalls(Blueballs);
		
		ballBet.setAgain(1);
		ballBet.setWager(1);
		ballBet.setPeriods(1);
		ballBet.setSingle(true);
		items.add(ballBet);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The add button opens the picker with request 0, which appends; tapping a row uses
		// request 1, which replaces that row.
		switch (v.getId()) {
		case R.id.again_jian:
			updateAgain();
			break;
		case R.id.again_add:
			updateAgainAdd();
			break;
		case R.id.add_new_num:
			gotoChoiceNum(0, null, null);
			break;
		case R.id.add_phone_num:
			randomBalls();
			setBottomValue();
			break;
		case R.id.clear_phone_num:
			clearList();
			setBottomValue();
			break;
		case R.id.bettingrule:		//投注规则
			Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://hd.ticketapp.example/lottery/rule/");
			startActivity(intentrules);
			break;
		case R.id.periods_jian:
			updatPeriods();
			break;
		case R.id.periods_add:
			updatePeriodsAdd();
			break;
			
		case R.id.submit:
			submit();
			break;
		case R.id.comm_back:
			close();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 生成订单：组装下单参数，DES加密后提交
	 */
	private void payment() {
		String sURL = "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCreateOrder.action";
		BigLottoCreateOrderManager manager = new BigLottoCreateOrderManager(mActivity,
				sURL);
		manager.setManagerListener(onWebLoadListener);
		// Every value is sent as a string; total_fee is multiplied by 100, so "36" becomes "3600".
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("lotteryType", "dlt");
			jsonObject.put("total_fee", String.valueOf(Long.parseLong(total_fee)*100));
			jsonObject.put("buyer_id", userid);
			jsonObject.put("phone", phone);
			// Per-wager amount is 300 with append checked and 200 otherwise, matching
			// getBetContent and the 3 or 2 yuan rates in setBottomValue.
			jsonObject.put("oneMoney", mAppendBetting.isChecked() ? "300" : "200");
			jsonObject.put("call_type", "3");
			jsonObject.put("mobile_system", "1");

			// getBetContent returns the bet numbers, the per-entry amounts and the bet types, in
			// that order.
			String[] strings = getBetContent();
			jsonObject.put("betcontent", strings[0]);
			jsonObject.put("amt", strings[1]);
			jsonObject.put("drawway", strings[2]);
			// The multiplier and period count come from the static fields and are sent as mult_num
			// and addissue.
			jsonObject.put("mult_num", String.valueOf(mCurrAgain));
			jsonObject.put("issue", mBigLottoIssue);
			jsonObject.put("addissue", String.valueOf(mCurrPeriods));
			// The session token is read from settings, with an empty default.
			jsonObject.put("token", LoginUtils.getInstance(mActivity).getSettingStr("usertokenId", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		
		String str = jsonObject.toString();
		/**对json串进行DES加密*/
		String body = Des.encryptDES(str, Base64.desKey);
		HttpEntity httpEntity = null;
		try {
			httpEntity = new StringEntity(body,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "body:"+body);
		// Posts the request; progress and results arrive through onWebLoadListener.
		manager.startManager(httpEntity);
	}
	
	/**
	 * 整理投注内容
	 * @return 投注号码、各注金额、投注方式
	 */
	private String[] getBetContent(){
		// Each entry becomes "r r r r r-b b", and entries are joined with "_"; amt holds rate
		// times wager per entry, and drawway holds "0" for single and "1" for multiple. Two
		// entries, one single and one with wager 6, without append give amt "200_1200" and drawway
		// "0_1".
		StringBuilder mBetcontent = new StringBuilder();
		StringBuilder mAmt = new StringBuilder();
		StringBuilder mDrawway = new StringBuilder();
		int size = items.size();
		for (int i = 0 ;i < size; i++){
			String[] redBallStrings = items.get(i).getRedBalls();
			
			for (int j = 0; j < redBallStrings.length ; j++){
				mBetcontent.append(redBallStrings[j]);
				mBetcontent.append(" ");
			}
			// Drops the trailing space before the "-" separator; the same is done after the blue
			// numbers.
			mBetcontent.deleteCharAt(mBetcontent.length()-1);
			
			mBetcontent.append("-");
			String[] blueBallStrings = items.get(i).getBlueBalls();
			for (int k = 0; k < blueBallStrings.length ; k++){
				mBetcontent.append(blueBallStrings[k]);
				mBetcontent.append(" ");
			}
			mBetcontent.deleteCharAt(mBetcontent.length()-1);
			mBetcontent.append("_");
			
			
			int append = 200;
			if(mAppendBetting.isChecked()){
				append = 300;
			}else{
				append = 200;
			}
			
			mAmt.append(append * items.get(i).getWager());
			mAmt.append("_");
			
			
			if(items.get(i).isSingle()){
				mDrawway.append("0_");
			}else{
				mDrawway.append("1_");
			}
		}
		// Removes each final "_" separator; this needs at least one entry, which submit checks
		// before calling payment.
		mBetcontent.deleteCharAt(mBetcontent.length()-1);
		mAmt.deleteCharAt(mAmt.length()-1);
		mDrawway.deleteCharAt(mDrawway.length()-1);
		
		return new String[]{mBetcontent.toString(), mAmt.toString(), mDrawway.toString()};
	}
	
	/**
	 * For an edit (req 1), passes the entry's numbers plus the current multiplier, period count
	 * and append flag to the picker.
	 */
	private void gotoChoiceNum(int req, String[] blues, String[] reds) 
	{
		Intent choice = new Intent(mActivity, ChoiceBigLottoActivity.class);
		choice.putExtra(EXTRA_IS_RESULT, true);
		if (req == 1) 
		{
			choice.putExtra(EXTRA_UPDATE, true);
			choice.putExtra(EXTRA_BLUE_BALLS, blues);
			choice.putExtra(EXTRA_RED_BALLS, reds);
			choice.putExtra(EXTRA_CURRAGAIN, mCurrAgain);
			choice.putExtra(EXTRA_CURRPERIODS, mCurrPeriods);
			choice.putExtra(EXTRA_APPEND_BETTING, mAppendBetting.isChecked());
		}
		// The request code comes back in onActivityResult to choose between appending and
		// replacing.
		startActivityForResult(choice, req);
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK){
			DoubleBallBet ballBet = new DoubleBallBet();
			ballBet.setAgain(1);
			ballBet.setPeriods(1);
			ballBet.setBlueBalls(data.getStringArrayExtra("BLUE_BALLS"));
			ballBet.setRedBalls(data.getStringArrayExtra("RED_BALLS"));
			ballBet.setWager(data.getIntExtra("WAGER", 1));
			ballBet.setSingle(data.getBooleanExtra("SINGLE_TYPE", true));
			
			// Request 0 appends the entry; any other code replaces the entry at mCurrPosition.
			if (requestCode == 0){
				items.add(ballBet);
			}else {
				items.set(mCurrPosition, ballBet);
			}
			adapter.notifyDataSetChanged();
			setBottomValue();
		 }
	}

	/**
	 * Increments up to 99; the setText below re-enters the period watcher, which reapplies its cap
	 * and button states.
	 */
	private void updatePeriodsAdd(){
		if (mCurrPeriods == 99){
			findViewById(R.id.periods_add).setEnabled(false);
		}else{
			mCurrPeriods ++;
			if (mCurrPeriods == 99){
				findViewById(R.id.periods_add).setEnabled(false);
			}
		}
		findViewById(R.id.periods_jian).setEnabled(true);
		mPeriodsT.setText(new StringBuilder(mCurrPeriods+"").toString());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * Decrements down to 1, disabling the minus button once it is reached; plus is re-enabled.
	 */
	private void updatPeriods(){
		if (mCurrPeriods == 1){
			findViewById(R.id.periods_jian).setEnabled(false);
		}else{
			mCurrPeriods --;
			if (mCurrPeriods == 1){
				findViewById(R.id.periods_jian).setEnabled(false);
			}
		}
		findViewById(R.id.periods_add).setEnabled(true);
		mPeriodsT.setText(new StringBuilder(mCurrPeriods+"").toString());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * Increments the multiplier up to 9999, disabling plus at the limit; the setText also fires
	 * the multiplier watcher.
	 */
	private void updateAgainAdd(){
		if (mCurrAgain == 9999){
			findViewById(R.id.again_add).setEnabled(false);
		}else{
			mCurrAgain++;
			if (mCurrAgain == 9999)
				findViewById(R.id.again_add).setEnabled(false);
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(new StringBuilder(mCurrAgain+"").toString());
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * Decrements the multiplier down to 1; the setText refreshes the field and fires the watcher.
	 */
	private void updateAgain(){
		if (mCurrAgain == 1){
			findViewById(R.id.again_jian).setEnabled(false);
		}else{
			mCurrAgain--;
			if (mCurrAgain == 1)
				findViewById(R.id.again_jian).setEnabled(false);
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(new StringBuilder(mCurrAgain+"").toString());
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * Sums the wagers, then amount = rate × wagers × periods × multiplier, with rate 3 when append
	 * is checked and 2 otherwise. Wagers 1+6, 2 periods and multiplier 3 without append give
	 * 2×7×2×3 = 84 yuan and the label "7注2期3倍".
	 */
	private void setBottomValue(){
		int total = 0;
		for (int i = 0; i <items.size() ; i++){
			total += items.get(i).getWager();
		}
		
		
		long monery = 0;
		if (mAppendBetting.isChecked()){
			// The long literal makes the product long arithmetic, so large multipliers do not
			// overflow int.
			monery = 3L * total * mCurrPeriods * mCurrAgain;
		}else{
			monery = 2L * total * mCurrPeriods * mCurrAgain;
		}
		mAll.setText(new StringBuilder().append(total).append("注")
				.append(mCurrPeriods).append("期").append(mCurrAgain).append("倍").toString());
		mMonery.setText("共"+monery+"元");
		// total_fee is what payment sends, so it must be refreshed after any change to the
		// entries, periods, multiplier or append flag.
		total_fee = String.valueOf(monery);
		mNumber = String.valueOf(mCurrPeriods * total * mCurrAgain);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * Cancel only closes the dialog; confirm finishes the activity, discarding the chosen numbers.
	 */
	private void close(){
		new AlertDialog.Builder(mActivity)
		.setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码")
		.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).show();
	}
	
	private void submit(){
		// An empty list only shows a toast, so getBetContent always sees at least one entry.
		if (items.size() == 0){
			NewToast.makeToast(mActivity, "请先投注！", NewToast.SHOWTIME).show();
		}else{
			payment();
		}
	}
	
	private void clearList(){
		items.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * ArrayAdapter over the activity's items list; resource id 0 is passed because getView
	 * inflates its own row layout.
	 */
	class BigLottoBallAdapter extends ArrayAdapter<DoubleBallBet>{
		
		LayoutInflater mInflater ;
		

		public BigLottoBallAdapter(Context context,
				List<DoubleBallBet> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}
		
		/**
		 * View holder cached in each row's tag, so recycled rows skip findViewById.
		 */
		class DoubleBalls{
			TextView reds;
			TextView blues;
			TextView single;
			ImageButton update;
			ImageButton delete;
			LinearLayout content_layout;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final DoubleBallBet bet = getItem(position);
			if (convertView == null){
				convertView = mInflater.inflate(R.layout.lottery_double_ball_bet_item, null);
				DoubleBalls balls = new DoubleBalls();
				balls.reds = (TextView) convertView.findViewById(R.id.red_balls);
				balls.blues = (TextView) convertView.findViewById(R.id.blue_balls);
				balls.single = (TextView) convertView.findViewById(R.id.single_desc);
				balls.update = (ImageButton) convertView.findViewById(R.id.update_balls);
				balls.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
				balls.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
				convertView.setTag(balls);
			}
			DoubleBalls balls = (DoubleBalls) convertView.getTag();
			StringBuffer buffer=new StringBuffer();
			String showcontent="";
			// Red numbers, then blue, each wrapped in a colored font tag and rendered with
			// Html.fromHtml into a single TextView.
			buffer.append("<font color='#bf1a21'>");
			buffer.append(getStr(bet.getRedBalls()));
			buffer.append("</font>");
			buffer.append("<font color='#003cff'>");
			buffer.append(getStr(bet.getBlueBalls()));
			buffer.append("</font>");
			showcontent=buffer.toString();
			balls.reds.setText(Html.fromHtml(showcontent));
			if(bet.isSingle()){
				balls.single.setText("单式投注  "+bet.getWager()+"注");
			}else{
				balls.single.setText("复式投注  "+bet.getWager()+"注");
			}
			
			// Tapping a row records its position for onActivityResult and opens the picker with
			// the row's numbers.
			balls.content_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mCurrPosition = position;
					gotoChoiceNum(1, bet.getBlueBalls(), bet.getRedBalls());
				}
			});
			
			// Removes the entry at the position captured when the row was bound, then refreshes
			// the list and the totals.
			balls.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					items.remove(position);
					adapter.notifyDataSetChanged();
					setBottomValue();
				}
			});
			return convertView;
		}
		
		/**
		 * Joins the numbers, each followed by a space.
		 */
		private CharSequence getStr(String []redBalls){
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < redBalls.length; i++) {
				s.append(redBalls[i]).append(" ");
			}
			return s.toString();
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			if(items.isEmpty()){
				mAppendBetting.setVisibility(View.GONE);
			}else{
				mAppendBetting.setVisibility(View.VISIBLE);
			}
		}
	} 
	
	/**
	 * Shows a message dialog whose single button only dismisses it.
	 */
	protected void payBad2(String str){
		new AlertDialog.Builder(mActivity)
		.setTitle("提示").setMessage(str)
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
			}).show();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the static multiplier and period count so the next instance starts at 1.
		mCurrAgain=1;
		mCurrPeriods = 1;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setBottomValue();
	}
	
	@SuppressWarnings("deprecation")
	private AbstractWebLoadManager.OnWebLoadListener<BigLottoCreateOrder> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<BigLottoCreateOrder>() {
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}
		@Override
		public void OnPaserComplete(BigLottoCreateOrder t) {
			ToolHelper.dissDialog();
			if (t != null) {
				// On the expected result code, opens the payment Intent for the returned orderId
				// and finishes; any other code shows the server's resultdesc.
				if(t.result.equals("000000")){
					Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.orderId);
					startActivity(intent);
					finish();
				}else{
					payBad2(t.resultdesc);
				}
			}else{
				// A null parse result and OnError both show the same generic failure dialog.
				payBad2("订单生成失败");
			}
		}
		@Override
		public void OnError(final String statusCode) {
			Log.d(TAG, statusCode);
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}
		@Override
		public void OnCancel() {
		}
	};
}
