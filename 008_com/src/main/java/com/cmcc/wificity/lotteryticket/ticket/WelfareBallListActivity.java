/*
 * Shows the bet list for the 福彩3D lottery. It reads a selection passed in the intent and splits it
 * into single bets, then lets the user add, random-pick, edit or delete bets and set a multiple
 * and a period count. Finally it posts an order and opens the pay screen. initData fills the items
 * list, which the inner adapter shares and renders, and changes to the list or the counters are
 * followed by setBottomValue, whose totals makeOrder later sends. The multiple and period counters
 * are static, so they carry over between instances until onDestroy resets them, and edits
 * round-trip through ChoiceWelfareBallActivity into onActivityResult.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
import com.cmcc.wificity.lotteryticket.ticket.entity.PaymentBet;
import com.cmcc.wificity.lotteryticket.ticket.entity.Welfare;
import com.cmcc.wificity.lotteryticket.ticket.manager.DoubleBallPaymentManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 福彩3D 投注界面
 */
public class WelfareBallListActivity extends BaseFragmentActivity implements View.OnClickListener{

	static final String SMS_URI = "content://sms/";
	CheckBox agree;
	EditText mAgainT,mPeriodsT;
	TextView mAll,mMonery;
	
	ListView mList;
	/**
	 * Multiple applied to every bet, kept between 1 and 99 by the buttons; static, so it survives
	 * across instances of this screen and is reset to 1 in onDestroy.
	 */
	static int mCurrAgain = 1;
	/**
	 * Number of periods to buy, with the same 1 to 99 button range and static lifetime as
	 * mCurrAgain.
	 */
	static int mCurrPeriods = 1;
	/**
	 * The same list instance is handed to the adapter, so any change here followed by
	 * notifyDataSetChanged is what the ListView shows.
	 */
	List<Welfare> items = new ArrayList<Welfare>();
	WelfareBallAdapter adapter = null;
	/**
	 * Index of the bet being edited; set by the row click in the adapter and read back in
	 * onActivityResult for request code 1.
	 */
	int mCurrPosition = 0;
	Welfare mCurrBet = null;
	private Activity mActivity;
	private String phone,passWord,issueno;
	private String userid;
	private String mNumber;
	/**
	 * Both are strings written only by setBottomValue and read by makeOrder, so they are only
	 * current after setBottomValue has run for the latest state.
	 */
	private String total_fee;
	private long currentTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_double_ball_bet_list);
		mActivity = getActivity();
		// initData must run before initUI, because the adapter is built on items and
		// setBottomValue sums their wagers.
		initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "福彩3D投注界面"));
	}
	private void initUI() {
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mPeriodsT = (EditText) findViewById(R.id.periods_ed);
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		mList = (ListView) findViewById(R.id.listView1);
		
		
		((TextView)findViewById(R.id.comm_title)).setText("福彩3D");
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
		findViewById(R.id.bettingrule).setOnClickListener(this);
		agree = (CheckBox)findViewById(R.id.bettingrule_agree);
		
		// The fields are static, so a second open of the screen shows whatever values the previous
		// instance left unless onDestroy reset them.
		mAgainT.setText(mCurrAgain + "");
		mPeriodsT.setText(mCurrPeriods + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		adapter = new WelfareBallAdapter(mActivity, items);
		mList.setAdapter(adapter);
		
		// Computes the initial totals and disables the minus buttons that start at 1, before the
		// watchers are attached.
		setBottomValue();
		setCutFalse();
		mAgainT.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String strAgain = s.toString();
				// Empty text counts as 1, so clearing the field never leaves the multiple at 0;
				// the minus button is disabled at 1 and the plus button at 99.
				if(strAgain!=null&&!strAgain.equals("")){
				    mCurrAgain = Integer.parseInt(strAgain);
				}else{
					mCurrAgain = 1;
				}
				if(mCurrAgain == 1){
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				}else if(mCurrAgain == 99){
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				}else{
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				setBottomValue();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String strAgain = s.toString();
				int length = s.toString().length();
				// A lone "0" is wiped; clear() fires this watcher again with empty text, which
				// onTextChanged maps to 1.
				if(length == 1 && strAgain.equals("0")){
					s.clear();
					mCurrAgain = 1;
				}
			}
		});
		mPeriodsT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				String strPeriods = s.toString();
				if(strPeriods!=null&&!strPeriods.equals("")){
					mCurrPeriods = Integer.parseInt(strPeriods);
				}else{
					mCurrPeriods = 1;
				}
				if(mCurrPeriods == 1){
					findViewById(R.id.periods_jian).setEnabled(false);
					findViewById(R.id.periods_add).setEnabled(true);
				}else if(mCurrPeriods == 99){
					findViewById(R.id.periods_jian).setEnabled(true);
					findViewById(R.id.periods_add).setEnabled(false);
				}else{
					findViewById(R.id.periods_jian).setEnabled(true);
					findViewById(R.id.periods_add).setEnabled(true);
				}
				setBottomValue();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String strPeriods = s.toString();
				int length = s.toString().length();
				// Same zero guard as the multiple field: a single "0" is cleared and the period
				// count falls back to 1.
				if(length == 1 && strPeriods.equals("0")){
					s.clear();
					mCurrPeriods = 1;
				}
			}
		});
	}
	/**
	 * Only disables the minus buttons; the plus buttons are left in their layout state.
	 */
	private void setCutFalse() {
		if(mCurrAgain == 1){
			findViewById(R.id.again_jian).setEnabled(false);
		}
		if(mCurrPeriods == 1){
			findViewById(R.id.periods_jian).setEnabled(false);
		}
	}
	private void initData() {
		Intent intent = getIntent();
		// The selection arrives serialized under WELFARE_DATA; FROMBET chooses the splitters that
		// read already-paired arrays rather than building every combination.
		Welfare welfare = (Welfare) EncodeSerializableObject.getSerializableExtra(getIntent(), "WELFARE_DATA");
		boolean isFrom = intent.getBooleanExtra("FROMBET", false);
		if(welfare.getType().equals("直选")){
			if(isFrom){
				splitMutiDirectFromBet(welfare);
			}else{
				splitDirectBetting(welfare);
			}
		}else if(welfare.getType().equals("组六")){
			if(isFrom){
				splitSixFromBet(welfare);
			}else{
				splitSixBetting(welfare);
			}
		}else{
			if(isFrom){
				splitThreeFromBet(welfare);
			}else{
				// Any type other than 直选 or 组六 is kept as one item when it is not FROMBET.
				items.add(welfare);	
			}
		}
		LoginUtils utils = LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone");
		passWord = "";
		issueno = intent.getStringExtra("ISSUENO");
		// A missing issue number is sent as an empty string in the order.
		if(issueno == null){
			issueno = "";
		}
		userid = utils.getUserStr("user_userId");
	}
	/**
	 * 直选 复式 拆分
	 * 
	 * @param welfare
	 */
	private void splitMutiDirectFromBet(Welfare welfare) {
		
		// Pairs the three arrays by index, so one bet per hundreds digit; the tens and units
		// arrays must be at least as long as the hundreds array.
		String[] array_h = welfare.getBaiBalls();
		String[] array_d = welfare.getShiBalls();
		String[] array_u = welfare.getBalls();
		for (int i = 0; i < array_h.length; i++) {
			String[] baiball = new String[1];
			String[] shiball = new String[1];
			String[] unitball = new String[1];
			baiball[0] = array_h[i];
			shiball[0] = array_d[i];
			unitball[0] = array_u[i];
			Welfare w = new Welfare();
			w.setBaiBalls(baiball);
			w.setShiBalls(shiball);
			w.setBalls(unitball);
			w.setAgain(1);
			w.setSingle(true);
			w.setType("直选");
			w.setUnit(true);
			w.setWager(1);
			items.add(w);
		}
	}
	/**
	 * 组六拆分
	 * 
	 * @param welfare
	 */
	private void splitSixFromBet(Welfare welfare) {
		
		String[] balls = welfare.getBalls();
		// Balls are read as consecutive triples and integer division drops any tail, e.g. 7 balls
		// give 2 bets from indexes 0-2 and 3-5.
		int group = balls.length / 3;
		for (int i = 0; i < group; i++) {
			String[] sixball = {
					balls[i * 3], balls[i * 3 + 1],
					balls[i * 3 + 2] };
			Welfare w = new Welfare();
			w.setBalls(sixball);
			w.setSingle(false);
			w.setType("组六");
			w.setUnit(true);
			items.add(w);
		}
	}
	/**
	 * 组三 拆分
	 * 
	 * @param welfare
	 */
	private void splitThreeFromBet(Welfare welfare) {
		String[] balls = welfare.getBalls();
		int group = balls.length / 3;
		for (int i = 0; i < group; i++) {
			String[] hundreds = new String[1];
			String[] units = new String[1];
			// Only the first and third ball of each triple are kept: the first as the repeated
			// digit in ShiBalls, the third as the single digit in Balls.
			hundreds[0] = balls[i * 3];
			units[0] = balls[i * 3 + 2];
			Welfare w = new Welfare();
			w.setShiBalls(hundreds);
			w.setBalls(units);
			w.setUnit(false);
			w.setAgain(1);
			w.setSingle(true);
			w.setType("组三");
			w.setWager(1);
			items.add(w);
		}
	}
	/**
	 * 直选投注拆分
	 * 
	 * @param welfare
	 */
	private void splitDirectBetting(Welfare welfare) {

		String[] array_h = welfare.getBaiBalls();
		String[] array_d = welfare.getShiBalls();
		String[] array_u = welfare.getBalls();
		int len_h = array_h.length;
		int len_d = array_d.length;
		int len_u = array_u.length;
		// Builds the cross product of the three position arrays, one single bet per combination;
		// e.g. 2 hundreds, 3 tens and 1 units digit give 6 bets.
		for (int h = 0; h < len_h; h++) {// 百位
			for (int d = 0; d < len_d; d++) {// 十位
				for (int u = 0; u < len_u; u++) {// 个位
					String[] baiball = new String[1];
					String[] shiball = new String[1];
					String[] unitball = new String[1];
					baiball[0] = array_h[h];
					shiball[0] = array_d[d];
					unitball[0] = array_u[u];
					Welfare w = new Welfare();
					w.setBaiBalls(baiball);
					w.setShiBalls(shiball);
					w.setBalls(unitball);
					w.setAgain(1);
					w.setSingle(true);
					w.setType("直选");
					w.setUnit(true);
					w.setWager(1);
					items.add(w);
				}
			}
		}
	}
	/**
	 * 组六投注拆分
	 * 
	 * @param welfare
	 */
	private void splitSixBetting(Welfare welfare) {

		String[] balls = welfare.getBalls();
		for (int i = 0; i < balls.length; i++) {
			for (int j = i + 1; j < balls.length; j++) {
				// Together, k starting at i+2 and the k > j test keep i < j < k, so each 3-ball
				// combination appears once; e.g. 4 balls give the 4 sets (0,1,2), (0,1,3),
				// (0,2,3), (1,2,3).
				if (i + 2 < balls.length) {
					for (int k = i + 2; k < balls.length; k++) {
						if (k != j && k > j) {
							String[] sixball = { balls[i], balls[j],
									balls[k] };
							Welfare w = new Welfare();
							w.setBalls(sixball);
							w.setSingle(false);
							w.setType("组六");
							w.setUnit(true);
							items.add(w);
						}
					}
				}
			}
		}
	}
	private void randomBalls(){
		// The play type comes from the tab index ChoiceWelfareBallActivity holds statically: 0 for
		// 直选, 1 for 组三, 2 for 组六.
		int tab = ChoiceWelfareBallActivity.mCurrentIndex;
		Welfare welfare = null;
		switch (tab) {
		case 0:
			welfare = getDirect();
			welfare.setSingle(true);
			welfare.setType("直选");
			welfare.setUnit(true);
			break;
		case 1:
			welfare = getSan();
			welfare.setSingle(true);
			welfare.setType("组三");
			welfare.setUnit(false);
			break;
		case 2:
			welfare = getSix();
			welfare.setSingle(false);
			welfare.setType("组六");
			welfare.setUnit(true);
			break;
		default:
			break;
		}
		// Each random pick counts as one bet at multiple 1, whatever the current counters are.
		welfare.setAgain(1);
		welfare.setWager(1);
		items.add(welfare);
		adapter.notifyDataSetChanged();
	}
	private Welfare getSix() {
		Set<Integer> centum = ObtainBallNum.getSixWelfare();
		StringBuffer centums = new StringBuffer();
		for (Integer cen : centum) {
			centums.append(cen + ",");
		}
		// Joins the drawn numbers with commas, drops the trailing comma, and splits again to get a
		// String array.
		String[] balls = centums.toString().substring(0, centums.length() - 1).split(",");
		Welfare welfare = new Welfare();
		welfare.setBalls(balls);
		return welfare;
	}
	
	private Welfare getSan() {
		Set<Integer> centum = ObtainBallNum.getWelfare();
		Set<Integer> ten = ObtainBallNum.getWelfare();
		// Redraws while ten holds every number in centum, so it stops once centum has a number not
		// in ten; for one-number sets this means the two digits differ.
		while(ten.containsAll(centum)){//十位数跟百位数重复了
			ten = ObtainBallNum.getWelfare();//重新获得
		}
		Set<Integer> unit = ObtainBallNum.getWelfare();
		while(unit.containsAll(ten)){//个位数跟十位重复了
			unit = ObtainBallNum.getWelfare();//重新获得
		}
		StringBuffer centums = new StringBuffer();
		for (Integer cen : centum) {
			centums.append(cen + ",");
		}
		String[] centumballs = centums.toString().substring(0, centums.length() - 1).split(",");
		StringBuffer tens = new StringBuffer();
		for (Integer t : ten) {
			tens.append(t + ",");
		}
		String[] tenBalls = tens.toString().substring(0, tens.length() - 1).split(",");
		
		Welfare welfare = new Welfare();
		// For 组三 the first drawn set becomes the repeated digit and the second the odd digit; the
		// third draw is not stored.
		welfare.setShiBalls(centumballs);
		welfare.setBalls(tenBalls);
		return welfare;
	}
	private Welfare getDirect() {
		Set<Integer> centum = ObtainBallNum.getWelfare();
		Set<Integer> ten = ObtainBallNum.getWelfare();
		while(ten.containsAll(centum)){//十位数跟百位数重复了
			ten = ObtainBallNum.getWelfare();//重新获得
		}
		Set<Integer> unit = ObtainBallNum.getWelfare();
		while(unit.containsAll(ten)){//个位数跟十位重复了
			unit = ObtainBallNum.getWelfare();//重新获得
		}
		StringBuffer centums = new StringBuffer();
		for (Integer cen : centum) {
			centums.append(cen + ",");
		}
		String centumsText = centums.toString();
		String centumStr = centumsText.substring(0, centumsText.length() - 1);
		String[] centumballs = centumStr.split(",");
		StringBuffer tens = new StringBuffer();
		for (Integer t : ten) {
			tens.append(t + ",");
		}
		String ts = tens.toString().substring(0, tens.length() - 1);
		String[] tenBalls = ts.split(",");
		StringBuffer units = new StringBuffer();
		for (Integer un : unit) {
			units.append(un + ",");
		}
		String unts = units.toString().substring(0, units.length() - 1);
		String[] unitBalls = unts.split(",");
		Welfare welfare = new Welfare();
		welfare.setBaiBalls(centumballs);
		welfare.setShiBalls(tenBalls);
		welfare.setBalls(unitBalls);
		return welfare;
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
			// New and random bets are refused once the list holds 5 items, matching the limit
			// submit checks.
			if (items.size() >= 5){
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				break;
			}
			gotoChoiceNum(0, null, 0);
			break;
		case R.id.add_phone_num:
			if (items.size() >= 5){
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				break;
			}
			randomBalls();
			setBottomValue();
			break;
		case R.id.clear_phone_num:
			clearList();
			setBottomValue();
			break;
		case R.id.bettingrule:
			Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://hd.rules-site.example/lottery/rule/");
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
	private void submit() {
		 mMonery.getText().toString();
		 currentTime = System.currentTimeMillis();/** 当前时间**/
		// Orders go out only when the list is non-empty, every item has the same type as the
		// first, and there are at most 5 items.
		if(items.size() != 0){
			boolean isSave = true;
			String itemType = items.get(0).getType();
			for(int i=1;i<items.size();i++){
				if(!itemType.equals(items.get(i).getType())){
					isSave = false;
					break;
				}
			}
			if(isSave && items.size()<= 5){
				payment();
			}else{
				ToolHelper.alertDialog(mActivity, "提示", "由于福彩限制，不能单式投注和复式投注混合。请最多只选择5注同一玩法进行付款！");
			}
		}else{
			NewToast.makeToast(mActivity, "请先投注！", NewToast.SHOWTIME).show();
		}
		
	}
	private void payment() {
		DoubleBallPaymentManager  payment = new DoubleBallPaymentManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/lottery/createOrderAction.action");
		payment.setManagerListener(onWebLoadListener);
		// makeOrder returns null when phone encryption fails or the form entity cannot be built;
		// in that case no request is started.
		if(makeOrder() != null){
			payment.startManager(makeOrder());
		}
	}
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {
		
		@Override
		public void OnPaserComplete(PaymentBet t) {
			ToolHelper.dissDialog();
			if (t != null) {
				if (t.getResult().equals("000000")) {
					Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(
							t.getOrderId());
					startActivity(intent);
					finish();
				} else {

					payBad2(t.getResultdesc());
				}
			} else {

				payBad2("订单生成失败");
			}
		}
		
		@Override
		public void OnError(String error) {
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}
		
		@Override
		public void OnCancel() {
		}
		
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在生成订单...");
		}
	};
	protected PaymentBet bet;
	/**
	 * Shows the message in a dialog whose only button just dismisses it.
	 */
	protected void payBad2(String str) {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str)
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}
	private HttpEntity makeOrder() {
		List<BasicNameValuePair> parameeList = new ArrayList<BasicNameValuePair>();
		// Price is fixed at 2 per bet; Number and total_fee come from the last setBottomValue
		// call.
		parameeList.add(new BasicNameValuePair("Price",2+""));
		parameeList.add(new BasicNameValuePair("Number",mNumber));
		parameeList.add(new BasicNameValuePair("total_fee", total_fee));
		
		parameeList.add(new BasicNameValuePair("buyer_id", userid));
		// A failed phone encryption stops the order: a toast is shown and null is returned to
		// payment.
		try {
			parameeList.add(new BasicNameValuePair("phone", Des.encryptDES(phone, Base64.desKey)));
		} catch (Exception e1) {
			e1.printStackTrace();
			NewToast.makeToast(mActivity, "空手机号，请重试", NewToast.SHOWTIME).show();
			return null;
		}
		
		parameeList.add(new BasicNameValuePair("call_type", "3"));
		parameeList.add(new BasicNameValuePair("mobile_system", 1 + ""));
		parameeList.add(new BasicNameValuePair("lottery_type", "福彩3D"));
		parameeList.add(new BasicNameValuePair("issueno", issueno));
		parameeList.add(new BasicNameValuePair("betcontent", createBetContent()));
		parameeList.add(new BasicNameValuePair("accessType", "01"));
		String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		parameeList.add(new BasicNameValuePair("token", Des.encryptDES(tokenId, Base64.desKey)));
		UrlEncodedFormEntity e = null;
		try {
			e = new UrlEncodedFormEntity(parameeList, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return e;
	}
	
	
	
	/**
	 * Builds prefix#numbers#multiple#periods, taking the type of the first item for all; e.g.
	 * direct bets 123 and 456 at multiple 2 for 1 period give "321#123,456#2#1".
	 */
	private String createBetContent() {
		if(items == null || items.size() == 0 ){
			return "";
		}
		Welfare welfare = items.get(0);
		
		StringBuffer content = new StringBuffer();
		if(welfare.getType().equals("直选")){
			content.append("321#");
			content.append(createDirect(items));
		}else if(welfare.getType().equals("组三")){
			content.append("324#");
			content.append(createSan(items));
		}else{
			content.append("324#");
			content.append(createSix(items));
		}
		content.append("#"+ mCurrAgain + "#" + mCurrPeriods);
		
		return content.toString();
	}
	 /**
	  * Same cost rule as setBottomValue: 2 per bet times periods times multiple, e.g. 3 bets, 2
	  * periods and 5 times give 60.
	  */
	 int monery(int wager) {
			return wager*2*mCurrPeriods*mCurrAgain;
		}
	private String createDirect(List<Welfare> list) {
		StringBuffer context = new StringBuffer();
		Welfare welfare ;
		for (int i = 0; i < list.size(); i++) {
			welfare = list.get(i);
			context.append(welfare.getBaiBalls()[0]).append(welfare.getShiBalls()[0]).append(welfare.getBalls()[0]).append(",");
		}
		
		// Each bet adds three digits and a comma, and the last comma is cut off; an empty list
		// gives "".
		return context.length()>=1?context.substring(0,context.length()-1).toString():"";
	}
	private String createSan(List<Welfare> list) {
		StringBuffer con = new StringBuffer();
		Welfare ball ;
		for (int i = 0; i < list.size(); i++) {
			ball = list.get(i);
			String[] array_d = ball.getShiBalls();
			String[] array_u = ball.getBalls();
			// The repeated digit is written twice before the odd one, e.g. ShiBalls "3" and Balls
			// "7" give "337".
			con.append(array_d[0]).append(array_d[0]).append(array_u[0]).append(",");
		}
		return con.substring(0,con.length() -1).toString();
	}
	private String createSix(List<Welfare> list) {
		StringBuffer con = new StringBuffer();
		Welfare ball ;
		for (int i = 0; i < list.size(); i++) {
			ball = list.get(i);
			// Each 组六 item must carry at least three balls; they are written as one three-digit
			// group.
			String[] sixball = {ball.getBalls()[0], ball.getBalls()[1] ,ball.getBalls()[2]};
			con.append(sixball[0]).append(sixball[1]).append(sixball[2]).append(",");
		}
		return con.substring(0,con.length() -1).toString();
	}
	/**
	 * Request code 0 opens an empty picker for a new bet; code 1 passes the item at mCurrPosition,
	 * its type index and the current counters so it can be edited.
	 */
	private void gotoChoiceNum(int req, Welfare data , int type) {
		Intent choice = new Intent(mActivity, ChoiceWelfareBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		if (req == 1) {
			choice.putExtra("WELFARE_CURR_INDEX", mCurrPosition);
			choice.putExtra("WELFARE_TYPE", type);
			choice.putExtra("UPDATE", true);
			EncodeSerializableObject.putExtra(choice, "WELFARE_DATA", data);
			choice.putExtra("WELFARE_CURRAGAIN", mCurrAgain);
			choice.putExtra("WELFARE_CURRPERIODS", mCurrPeriods);
		}
		startActivityForResult(choice, req);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			Welfare welfare = (Welfare) EncodeSerializableObject.getSerializableExtra(data, "WELFARE_DATA");
			// Code 0 appends: 直选 and 组六 are split into single bets, and other types are added
			// whole.
			if (requestCode == 0) {
				if(welfare.getType().equals("直选")){
					splitDirectBetting(welfare);
				}else if(welfare.getType().equals("组六")){
					splitSixBetting(welfare);
				}else{
					items.add(welfare);
				}
			} else {
				if(welfare.getType().equals("直选")){
					// When editing, 直选 and 组六 remove the old item and append the new split bets at
					// the end of the list, while other types replace the item in place.
					items.remove(mCurrPosition);
					splitDirectBetting(welfare);
				}else if(welfare.getType().equals("组六")){
					items.remove(mCurrPosition);
					splitSixBetting(welfare);
				}else{
					items.set(mCurrPosition, welfare);
				}
			}
			adapter.notifyDataSetChanged();
			setBottomValue();
		}
	}

	/**
	 * Stops at 99 and always re-enables minus; setting the text also fires the field watcher,
	 * which re-parses the same value.
	 */
	private void updatePeriodsAdd() {
		if(mCurrPeriods == 99){
			findViewById(R.id.periods_add).setEnabled(false);
		}else{
			mCurrPeriods = mCurrPeriods + 1;
			if (mCurrPeriods == 99) {
				findViewById(R.id.periods_add).setEnabled(false);
			}
		}
		findViewById(R.id.periods_jian).setEnabled(true);
		mPeriodsT.setText(mCurrPeriods + "");
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}
	/**
	 * Stops at 1 and always re-enables plus, then mirrors the value into the field.
	 */
	private void updatPeriods() {
		if(mCurrPeriods == 1){
			findViewById(R.id.periods_jian).setEnabled(false);
		}else{
			mCurrPeriods = mCurrPeriods - 1;
			if (mCurrPeriods == 1) {
				findViewById(R.id.periods_jian).setEnabled(false);
			}
		}
		findViewById(R.id.periods_add).setEnabled(true);
		mPeriodsT.setText(mCurrPeriods + "");
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}
	private void updateAgainAdd() {
		if(mCurrAgain == 99){
			findViewById(R.id.again_add).setEnabled(false);
		}else{
			mCurrAgain = mCurrAgain + 1;
			if (mCurrAgain == 99) {
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(mCurrAgain + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	private void updateAgain() {
		if(mCurrAgain == 1){
			findViewById(R.id.again_jian).setEnabled(false);
		}else{
			mCurrAgain = mCurrAgain - 1;
			if (mCurrAgain == 1) {
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(mCurrAgain + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	/**
	 * Sums the bets' wagers and derives the totals; e.g. 3 bets, 2 periods and 5 times give 60
	 * yuan and a Number of 30.
	 */
	private void setBottomValue() {
		int total = 0;
		if (items != null && items.size() > 0)
			for (int i = 0; i < items.size(); i++) {
				total += items.get(i).getWager();
			}
		// Computed as long so the product of the counters and the sum is built in 64-bit
		// arithmetic.
		long monery = 2L * total * mCurrPeriods * mCurrAgain;
		mAll.setText(total + "注" + mCurrPeriods + "期" + mCurrAgain + "倍");
		mMonery.setText("共" + monery + "元");
		
		total_fee = monery+"";
		mNumber = (mCurrPeriods * total * mCurrAgain)+"";
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the same confirm dialog as the title back button instead of finishing
		// at once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Only the confirm button finishes the activity, and the message warns that the chosen numbers
	 * are discarded.
	 */
	private void close(){
		new AlertDialog.Builder(mActivity)
		.setTitle("提示")
		.setMessage("返回购彩大厅将清空所有的已选号码")
		.setNeutralButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
								
					}
				})
		.setNegativeButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
					}
				}).show();
	}
	private void clearList() {
		items.clear();
		adapter.notifyDataSetChanged();
	}
	class WelfareBallAdapter extends ArrayAdapter<Welfare> {
		LayoutInflater mInflater;
		public WelfareBallAdapter(Context context, List<Welfare> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Welfare ball = getItem(position);
			if (convertView == null) {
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
			String str = "";
			// Single unit bets show hundreds, tens and units; single bets without the unit flag
			// (组三) show the repeated digit twice then the odd one; others show all balls.
			if(ball.isSingle() && ball.isUnit()){
				str = getStr(ball.getBaiBalls())+getStr(ball.getShiBalls())+getStr(ball.getBalls());
				balls.reds.setText(str);
			}else if(ball.isSingle() && !ball.isUnit()){
				str = getStr(ball.getShiBalls())+getStr(ball.getShiBalls())+getStr(ball.getBalls());
			}else{
				str = getStr(ball.getBalls());
			}
			balls.reds.setText(str);
			//多行变单行
			balls.reds.setSingleLine();
			balls.reds.setEllipsize(TextUtils.TruncateAt.END);
			
			balls.blues.setTextColor(getResources().getColor(R.color.lottery_black));
			balls.blues.setText("["+ball.getType()+"]");
			balls.single.setText(ball.getWager() + "注");
			balls.content_layout.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Remembers which row is being edited so onActivityResult can replace
							// or remove it; the type index is 0 for 直选, 1 for 组三 and 2 otherwise.
							mCurrPosition = position;
							int type = 2;
							if(ball.getType().equals("直选")){
								type = 0;
							}else if(ball.getType().equals("组三")){
								type = 1;
							}
							gotoChoiceNum(1, ball,type);
						}
					});
			balls.delete.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Removes by the position captured when this row was bound, then recomputes
					// the totals.
					items.remove(position);
					adapter.notifyDataSetChanged();
					setBottomValue();
				}
			});
			return convertView;
		}
		/**
		 * Each ball is followed by a space, e.g. {"1","2"} gives "1 2 ".
		 */
		private String getStr(String[] balls) {
			StringBuffer s = new StringBuffer();
			for(int i = 0;i < balls.length;i++){
				s.append(balls[i]).append(" ");
			}
			return s.toString();
		}
		class DoubleBalls {
			TextView reds, blues, single;
			ImageButton update, delete;
			LinearLayout content_layout;
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// adapter is null only before initUI has run; afterwards the list and totals are refreshed
		// on every return to this screen.
		if(adapter!=null ){
			adapter.notifyDataSetChanged();
			setBottomValue();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the static counters here and in ChoiceWelfareBallActivity so the next bet session
		// starts at multiple 1 and period 1.
		mCurrAgain = 1;
		mCurrPeriods = 1;
		ChoiceWelfareBallActivity.mCurrAgain = 1;
		ChoiceWelfareBallActivity.mCurrPeriods = 1;
	}
}
