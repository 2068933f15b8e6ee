/*
 * Lists the double-ball bets the user has picked, lets them set one multiplier and one period
 * count shared by all bets, and submits the whole list as a single order. initData fills items
 * from the launching Intent and DoubleBallAdapter renders that same list. Changes to items, the
 * multiplier or the periods are followed by setBottomValue, which redraws the count and total and
 * stores total_fee and mNumber for the order. submit checks the list, payment posts the form built
 * by makeOrder and createContent, and onWebLoadListener opens the pay screen or shows an alert.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.DoubleBallBet;
import com.cmcc.wificity.lotteryticket.ticket.entity.PaymentBet;
import com.cmcc.wificity.lotteryticket.ticket.manager.DoubleBallPaymentManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class DoubleBallBetListActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	/**网页使用到的参数**/
	private String mNumber;
	/**
	 * Total price in yuan as text; written only by setBottomValue and sent as the total_fee form
	 * field.
	 */
	private String total_fee;
	private String passWord;
	/**
	 * Read from LoginUtils in initData and DES-encrypted before it goes into the order form.
	 */
	private String phone;
	/**
	 * Sent as buyer_id in the order form.
	 */
	private String userid;

	/**
	 * Order-creation endpoint handed to DoubleBallPaymentManager in payment().
	 */
	private static final String PAYMENT = "http://203.0.113.1:8090/cqCityAppFM/lottery/createOrderAction.action";
	/**订单信息**/
	private PaymentBet bet;
	
	/**
	 * Callbacks for the order request started in payment(): a progress dialog opens in OnStart and
	 * is dismissed in both OnError and OnPaserComplete.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}

		@Override
		public void OnError(String error) {
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}

		@Override
		public void OnPaserComplete(PaymentBet response) {
			ToolHelper.dissDialog();
			if (response != null) {

				// Only the result code "000000" counts as success; any other code shows the
				// server's resultdesc text in an alert.
				if (response.getResult().equals("000000")) {

					// The pay Intent is built from the returned order id, and finish() removes
					// this list so the user does not come back to bets already ordered.
					Intent payIntent = LoginUtils.getInstance(mActivity)
							.getPayIntent(response.getOrderId());
					startActivity(payIntent);
					finish();
				}else{
					payBad2(response.getResultdesc());
				}


			} else {
				// A null parse result gets the same failure alert as a network error.
				payBad2("订单生成失败");
			}
		}

		@Override
		public void OnCancel() {
		}
	};

	/**Activity引用**/
	private Activity mActivity;
	
	/** 号码数据集合 **/
	List<DoubleBallBet> items = new ArrayList<DoubleBallBet>();
	
	/** 列表 **/
	ListView mList;
	
	/**倍数**/
	static int mCurrAgain = 1;
	
	/**倍数text**/
	EditText mAgainT;
	
	/**期数**/
	static int mCurrPeriods = 1;
	
	/**期数text**/
	EditText mPeriodsT;
	
	/**选择的注数**/
	TextView mAll;
	
	/**共多少元**/
	TextView mMonery;
	
	/**列表的position **/
	int mCurrPosition = 0;
	
	/**当前的号码**/
	DoubleBallBet mCurrBet = null;
	public static boolean is_success = false; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, and mActivity must be set before
		// initData, which passes it to LoginUtils; initData fills items before initUI builds the
		// adapter on them.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_double_ball_bet_list);
		mActivity = getActivity();
		initData();
		initUI();
		
		// Reports a visit to this page with its class name and a display title.
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "双色球投注界面"));
		
	}

	private void initUI() {
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mPeriodsT = (EditText) findViewById(R.id.periods_ed);
		
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		
		mList = (ListView) findViewById(R.id.listView1);
		((TextView) findViewById(R.id.comm_title)).setText("双色球");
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
		// The fields are filled before the TextWatchers are attached, so this first setText does
		// not run the watcher logic; setSelection puts the cursor at the end of the text.
		mAgainT.setText(mCurrAgain + "");
		mPeriodsT.setText(mCurrPeriods + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());

		// The adapter wraps the items list itself, so code that changes items only has to call
		// notifyDataSetChanged for the rows to refresh.
		adapter = new DoubleBallAdapter(mActivity, items);
		mList.setAdapter(adapter);
		setBottomValue();
		// Disables the minus buttons when the restored static values are already 1.
		setCutFalse();

		mAgainT.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text counts as 1. The parsed value decides the button states: at 1 minus
				// is disabled, at 99 plus is disabled, and otherwise both are enabled. For
				// example, typing 5 enables both and recomputes the total.
				String again = s.toString();
				if (again == null || again.equals(""))
					mCurrAgain = 1;
				else
					mCurrAgain = Integer.parseInt(again);
				if (mCurrAgain == 1) {
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				} else if (mCurrAgain == 99) {
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				} else {
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				setBottomValue();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = s.toString().length();
				// A lone "0" is cleared. Clearing the Editable fires onTextChanged again with
				// empty text, which sets the value back to 1 and recomputes the total.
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
				if (periods == null || periods.equals(""))
					mCurrPeriods = 1;
				else {
					// If the text does not parse, mCurrPeriods keeps its previous value and only
					// the buttons and totals are refreshed.
					try {

							mCurrPeriods = Integer.parseInt(periods);
						
					
					} catch (Exception e) {
					}
				}
				if (mCurrPeriods == 1) {
					findViewById(R.id.periods_jian).setEnabled(false);
					findViewById(R.id.periods_add).setEnabled(true);
				} else if (mCurrPeriods == 99) {
					findViewById(R.id.periods_jian).setEnabled(true);
					findViewById(R.id.periods_add).setEnabled(false);
				} else {
					findViewById(R.id.periods_jian).setEnabled(true);
					findViewById(R.id.periods_add).setEnabled(true);
				}
				setBottomValue();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = s.toString().length();
				if (len == 1 && text.equals("0")) {
					s.clear();
					mCurrPeriods = 1;
				} 
			}
		});
	}

	/**
	 * Only disables buttons; it never re-enables them, because the watchers and the plus and minus
	 * handlers do that.
	 */
	private void setCutFalse() {
		if (mCurrAgain == 1)
			findViewById(R.id.again_jian).setEnabled(false);
		if (mCurrPeriods == 1)
			findViewById(R.id.periods_jian).setEnabled(false);
	}

	/**
	 * 获取数据.
	 */
	private void initData() {
		Intent intent = getIntent();
		// SINGLE defaults to true. In that case the Intent carries one bet as red and blue arrays;
		// otherwise BALLS carries several bets as one comma-separated list.
		boolean single = intent.getBooleanExtra("SINGLE", true);
		
		if (single) {

			/** 单一投注 **/
			DoubleBallBet bet = new DoubleBallBet();
			bet.setAgain(1);
			bet.setBlueBalls(intent.getStringArrayExtra("BLUE_BALLS"));
			bet.setRedBalls(intent.getStringArrayExtra("RED_BALLS"));
			bet.setWager(intent.getIntExtra("WAGER", 1));
			bet.setPeriods(1);
			bet.setSingle(intent.getBooleanExtra("SINGLE_TYPE", true));
			items.add(bet);
		} else {
			
			/** 多注号码，每注7个球 **/
			String[] alls = intent.getStringExtra("BALLS").split(",");
			// Each bet takes 7 tokens, 6 red and 1 blue, so 14 tokens give 2 bets; with 15 tokens
			// the extra token is ignored by the integer division.
			int count = alls.length / 7;
			for (int i = 0; i < count; i++) {
				String[] temp = copy(i, alls);
				DoubleBallBet bet = new DoubleBallBet();
				bet.setAgain(1);
				// From the 7-token slice, index 6 becomes the single blue ball and indexes 0 to 5
				// become the reds.
				bet.setBlueBalls(getBalls(temp, false));
				bet.setRedBalls(getBalls(temp, true));
				bet.setWager(1);
				bet.setPeriods(1);
				bet.setSingle(true);
				items.add(bet);
			}
		}
		// The phone and user id are read now because makeOrder needs them when the order is
		// submitted.
		LoginUtils login = LoginUtils.getInstance(mActivity);
		phone = login.getUserStr("phone");
		passWord = "";
		userid = login.getUserStr( "user_userId");
	}
	
	/**
	 * With b true it returns the first six entries as reds; with b false it returns a one-element
	 * array holding entry 6, so temp needs at least 7 entries.
	 */
	private String[] getBalls(String[] temp, boolean b) {
		String[] strings;
		if (b) {
			strings = new String[6];
			for (int i = 0; i < strings.length; i++) {
				strings[i] = temp[i];
			}
			return strings;
		} else {
			strings = new String[1];
			strings[0] = temp[6];
			return strings;
		}
	}
	
	/**
	 * Copies the i-th group of 7 tokens; for example i = 1 copies source indexes 7 through 13.
	 */
	private String[] copy(int i, String[] betballs) {
		String[] tmp = new String[7];
		for (int j = 0; j < tmp.length; j++) {
			tmp[j] = betballs[i * 7 + j];
		}
		return tmp;
	}
	
	/**
	 * Builds one random single bet. Each number n from the ObtainBallNum sets is turned into the
	 * label at index n - 1 of ChoiceDoubleBallActivity.RED_BALLS. The caller must call
	 * setBottomValue afterwards, because this method only refreshes the list.
	 */
	private void randomBalls() {
		Set<Integer> blue = ObtainBallNum.getDoubleBlueLottery();
		Set<Integer> red = ObtainBallNum.getDoubleRedLottery();
		
		DoubleBallBet bet = new DoubleBallBet();
		StringBuffer reds = new StringBuffer();
		for (Integer r : red) {
			reds.append(ChoiceDoubleBallActivity.RED_BALLS[r - 1] + ",");
		}
		// The labels are joined with commas, the trailing comma is cut off and the string is split
		// again; this relies on the red set not being empty.
		String[] redballs = reds.toString().substring(0, reds.length() - 1).split(",");
		bet.setRedBalls(redballs);
		// Each pass sets a fresh one-element blue array, so the bet keeps the blue label from the
		// last number the set yields.
		for (Integer b : blue) {
			String[] blues = new String[1];
			blues[0] = ChoiceDoubleBallActivity.RED_BALLS[b - 1];
			bet.setBlueBalls(blues);
		}
		bet.setAgain(1);
		bet.setWager(1);
		bet.setPeriods(1);
		bet.setSingle(true);
		items.add(bet);
		adapter.notifyDataSetChanged();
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
			// Adding by hand and adding at random both stop at 5 bets in the list.
			if (items.size() >= 5) {
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				break;
			}
			gotoChoiceNum(0, null, null);
			break;
			
		case R.id.add_phone_num:
			if (items.size() >= 5) {
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				break;
			}
			randomBalls();
			setBottomValue();
			break;
			
		// Empties the shared list and then recomputes the totals, which drop to zero.
		case R.id.clear_phone_num:
			clearList();
			setBottomValue();
			break;
		case R.id.bettingrule:
			// 投注规则
			Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://rules-host.example/lottery/rule/");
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
	
	private void payment() {
		// A null result from makeOrder means phone encryption or form encoding failed, and in that
		// case no request is started. makeOrder is called a second time to build the body that is
		// actually sent.
		DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity, PAYMENT);
		//加监听
		payment.setManagerListener(onWebLoadListener);
		if (makeOrder() == null) {

		} else {

			payment.startManager(makeOrder());
		}
	}

	/**
	 * 根据获取的参数生成订单
	 * 
	 * @return
	 * 				网络请求参数
	 */
	private HttpEntity makeOrder() {
		List<BasicNameValuePair> entity = new ArrayList<BasicNameValuePair>();
		// Price is fixed at 2, matching the 2 yuan per bet used by setBottomValue; Number and
		// total_fee come from the last setBottomValue call.
		entity.add(new BasicNameValuePair("Price", "2"));
		entity.add(new BasicNameValuePair("Number", mNumber));
		entity.add(new BasicNameValuePair("total_fee", total_fee));
		entity.add(new BasicNameValuePair("buyer_id", userid));

		try {
			// The phone is DES-encrypted with Base64.desKey; if that throws, a toast is shown and
			// null is returned, which stops payment().
			entity.add(new BasicNameValuePair("phone", Des.encryptDES(phone, Base64.desKey)));
		} catch (Exception e) {
			e.printStackTrace();
			NewToast.makeToast(mActivity, "空手机号，请重试", NewToast.SHOWTIME).show();
			return null;
		}
		entity.add(new BasicNameValuePair("call_type", "3"));
		entity.add(new BasicNameValuePair("mobile_system", "1"));
		entity.add(new BasicNameValuePair("lottery_type", "双色球"));
		entity.add(new BasicNameValuePair("betcontent", createBetContent()));
		entity.add(new BasicNameValuePair("accessType", "01"));
		// The token is read from preferences with an empty default and encrypted the same way as
		// the phone.
		entity.add(new BasicNameValuePair("token", 	Des.encryptDES(PreferenceUtils.getInstance().getSettingStr("usertokenId", ""), Base64.desKey)));

		UrlEncodedFormEntity entity1 = null;

		try {
			// The fields are form-encoded as UTF-8; if that encoding is unsupported the method
			// falls through and returns null.
			entity1 = new UrlEncodedFormEntity(entity, "utf-8");

			return entity1;

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

		}

		return null;
	}

	/**
	 * 生成投注内容
	 * 
	 * @return
	 * 			投注内容
	 */
	private String createBetContent() {
		String betcontent = "";
		// An empty list gives an empty bet content; submit() already refuses to order an empty
		// list.
		if (items == null || items.size() == 0) {
			return betcontent;
		} else {
			DoubleBallBet sub1 = items.get(0);
			betcontent = createContent(items);
		}
		
		return betcontent;

	}

	private String ontegetContent(String sub) {
		StringBuffer content = new StringBuffer(sub);
		content.append("#").append(mCurrAgain).append("#").append(mCurrPeriods);
		
		return content.toString();
	}

	/**
	 * 获取号码字符串.
	 * 
	 * @param bet
	 * @return
	 */
	private String getBalls(DoubleBallBet bet) {
		// Joins the red labels and then the blue labels with no separator between them.
		String[] reds = bet.getRedBalls();
		
		StringBuffer r = new StringBuffer();
		for (int j = 0, lenr = reds.length; j < lenr; j++) {
			r.append(reds[j]);
		}
		String[] blues = bet.getBlueBalls();
		StringBuffer b = new StringBuffer();
		for (int j = 0, lenb = blues.length; j < lenb; j++) {
			b.append(blues[j]);
		}
		return r.toString() + b.toString();
	}

	/**
	 * Builds a JSON-style ticket by hand; for example sum 4, multiplier 2 and 1 period give
	 * {"BeiShu":2,"Issu":1,"Money":4,"SMSContent":"…","TicketCount":1}.
	 */
	private String getTicket(int sum, String content) {
		StringBuffer ticket = new StringBuffer();
		ticket.append("{\"BeiShu\":").append(mCurrAgain).append(",\"Issu\":").append(mCurrPeriods).append(",\"Money\":")
				.append(sum).append(",\"SMSContent\":\"").append(content).append("\",").append("\"TicketCount\":1}");
		return ticket.toString();
	}

	/**
	 * 计算投注金额
	 * 
	 * @param wager
	 * @return
	 */
	int monery(int wager) {
		int money = 0;
		// Price is 2 per bet times periods times multiplier; for example 3 bets, 2 periods and
		// multiplier 5 give 60.
		money = 2 * wager * mCurrPeriods * mCurrAgain;
		return money;
	}

	/**
	 * 
	 * 根据投注号码生成content.
	 * 
	 * @param list
	 * @return
	 */
	private String createContent(List<DoubleBallBet> list) {

		StringBuffer betcontent = new StringBuffer();
		// The red and blue labels of each bet are joined with no separator, and bets are separated
		// by commas. The prefix depends only on the first bet: a single bet gives "221#" followed
		// by all bets, while a compound bet gives "222#" followed by that bet's reds, a comma and
		// its blues. "#multiplier#periods" is then appended. submit() only lets a compound bet
		// through when it is alone in the list.
		DoubleBallBet bet = list.get(0);
		
		String[] reds = bet.getRedBalls();
		
		StringBuffer r = new StringBuffer();
		for (int j = 0, lenr = reds.length; j < lenr; j++) {
			r.append(reds[j]);
		}
		String[] blues = bet.getBlueBalls();
		StringBuffer b = new StringBuffer();
		for (int j = 0, lenb = blues.length; j < lenb; j++) {
			b.append(blues[j]);
		}
		betcontent.append(r.toString()).append(b.toString());
		for (int i = 1; i < list.size(); i++) {
			DoubleBallBet bet2 = list.get(i);
			String[] reds2 = bet2.getRedBalls();
			
			StringBuffer r2 = new StringBuffer();
			for (int j = 0, lenr2 = reds2.length; j < lenr2; j++) {
				r2.append(reds2[j]);
			}
			String[] blues2 = bet2.getBlueBalls();
			
			StringBuffer b2 = new StringBuffer();
			for (int j = 0, lenb2 = blues2.length; j < lenb2; j++) {
				b2.append(blues2[j]);
			}
			betcontent.append(",").append(r2.toString()).append(b2.toString());
		}
		
		StringBuffer content = new StringBuffer();
		if (bet.isSingle()) {
			content.append("221#").append(betcontent.toString());
		} else {
			content.append("222#").append(r.toString()).append(",").append(b.toString());
		}
		content.append("#").append(mCurrAgain).append("#").append(mCurrPeriods);
		
		return content.toString();

	}

	/**
	 * 修改或新增投注内容
	 * 
	 * @param req
	 *            0:新增, 1:修改
	 * 
	 * @param blues
	 * @param reds
	 */
	private void gotoChoiceNum(int req, String[] blues, String[] reds) {
		// The request code is req itself, so onActivityResult can tell adding (0) from editing
		// (1). An edit also sends the bet's balls and the shared multiplier and period values.
		Intent choice = new Intent(mActivity, ChoiceDoubleBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		if (req == 1) {
			choice.putExtra("UPDATE", true);
			choice.putExtra("BLUE_BALL", blues);
			choice.putExtra("RED_BALL", reds);
			choice.putExtra("CURRAGAIN", mCurrAgain);
			choice.putExtra("CURRPERIODS", mCurrPeriods);
		}
		startActivityForResult(choice, req);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The new bet's own multiplier and periods are set to 1, because totals use the shared
		// values. Request code 0 appends the bet; any other code replaces the row at
		// mCurrPosition.
		if (resultCode == RESULT_OK) {
			DoubleBallBet bet = new DoubleBallBet();
			bet.setAgain(1);
			bet.setPeriods(1);
			bet.setBlueBalls(data.getStringArrayExtra("BLUE_BALLS"));
			bet.setRedBalls(data.getStringArrayExtra("RED_BALLS"));
			bet.setWager(data.getIntExtra("WAGER", 1));
			bet.setSingle(data.getBooleanExtra("SINGLE_TYPE", true));
			if (requestCode == 0) {
				items.add(bet);
			} else {
				items.set(mCurrPosition, bet);
			}
			adapter.notifyDataSetChanged();
			setBottomValue();
		}
	}

	private void updatePeriodsAdd() {
		// Stops at 99. setText runs the watcher, which also updates the buttons and totals;
		// setBottomValue is then called again directly.
		if (mCurrPeriods == 99) {
			findViewById(R.id.periods_add).setEnabled(false);
		} else {
			mCurrPeriods++;
			if (mCurrPeriods == 99) {
				findViewById(R.id.periods_add).setEnabled(false);
			}
		}
		findViewById(R.id.periods_jian).setEnabled(true);
		mPeriodsT.setText(mCurrPeriods + "");
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}

	private void updatPeriods() {
		// Stops at 1, then re-enables plus and pushes the value to the field just as
		// updatePeriodsAdd does.
		if (mCurrPeriods == 1) {
			findViewById(R.id.periods_jian).setEnabled(false);
		} else {
			mCurrPeriods--;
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
		// Same as updatePeriodsAdd, but for the multiplier field and buttons.
		if (mCurrAgain == 99) {
			findViewById(R.id.again_add).setEnabled(false);
		} else {
			mCurrAgain++;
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
		// Same as updatPeriods, but for the multiplier field and buttons.
		if (mCurrAgain == 1) {
			findViewById(R.id.again_jian).setEnabled(false);
		} else {
			mCurrAgain--;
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
	 * 设置底部的值
	 */
	private void setBottomValue() {
		
		// Sums the wagers, since a compound bet counts as several. For example, wagers 1 and 7
		// with 2 periods and multiplier 3 give total 8, a price of 2 × 8 × 2 × 3 = 96 and mNumber
		// "48". The price is computed as a long.
		int total = 0;
		for (int i = 0; i < items.size(); i++) {
			total = total + items.get(i).getWager();
		}
		long monery = 2L * total * mCurrPeriods * mCurrAgain;

		mAll.setText(new StringBuilder().append(total).append("注").append(mCurrPeriods).append("期").append(mCurrAgain)
				.append("倍").toString());
		mMonery.setText("共" + monery + "元");
		
		total_fee = String.valueOf(monery);
		mNumber = String.valueOf(mCurrPeriods * total * mCurrAgain);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does not finish the screen directly; it opens the same confirm dialog as
		// the title-bar back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * Only the confirm button finishes the screen; the cancel button just closes the dialog.
	 */
	private void close() {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码")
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

	private void submit() {
		// An empty list only shows a toast. When there is more than one bet, any compound bet
		// blocks payment, so a compound bet can only be paid for when it is alone.
		if (items.size() == 0) {
			NewToast.makeToast(mActivity, "请先投注！", NewToast.SHOWTIME).show();
		} else {
			boolean isSameType = true;
			if (items.size() > 1) {
				for (int i = 0; i < items.size(); i++) {
					if (!items.get(i).isSingle()) {
						isSameType = false;
						break;
					}
				}
			}
			
			if (!isSameType) {
				ToolHelper.alertDialog(mActivity, "提示", "由于福彩限制，不能单式投注和复式投注混合。请最多只选择5注单式或者1注复式进行付款！");
			} else {
				payment();
			}
		}
	}

	/**
	 * The caller must recompute the totals after this.
	 */
	private void clearList() {
		items.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows a message in an alert whose single button only closes it.
	 */
	protected void payBad2(String str) {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	
	/**
	 * Resource id 0 is passed because getView inflates its own row layout; the child views are
	 * cached in a DoubleBalls holder stored in the row's tag.
	 */
	class DoubleBallAdapter extends ArrayAdapter<DoubleBallBet> {

		LayoutInflater mInflater;
		public DoubleBallAdapter(Context context, List<DoubleBallBet> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final DoubleBallBet bet = getItem(position);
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
			
			// The red and blue labels go into one TextView as HTML, each group in its own font
			// colour.
			StringBuffer buffer = new StringBuffer();
			buffer.append("<font color='#bf1a21'>");
			buffer.append(getStr(bet.getRedBalls()));
			buffer.append("</font>");
			buffer.append("<font color='#003cff'>");
			buffer.append(getStr(bet.getBlueBalls()));
			buffer.append("</font>");
			String showcontent = buffer.toString();
			balls.reds.setText(Html.fromHtml(showcontent));

			if (bet.isSingle()) {
				balls.single.setText("单式投注  " + bet.getWager() + "注");
			} else {
				balls.single.setText("复式投注  " + bet.getWager() + "注");
			}

			// position and bet are captured for this row; tapping the row records the position and
			// opens the picker in edit mode with this bet's balls.
			balls.content_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					mCurrPosition = position;
					gotoChoiceNum(1, bet.getBlueBalls(), bet.getRedBalls());
				}
			});
			// Removes the bet at the captured position and then refreshes the list and totals.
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
		 * Joins the labels with a trailing space after each one; it is used for both the red and
		 * the blue groups.
		 */
		private CharSequence getStr(String[] redBalls) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < redBalls.length; i++) {
				s.append(redBalls[i]).append(" ");
			}
			return s.toString();
		}

		/**
		 * View holder that caches the row's child views so they are not looked up again for each
		 * recycled row.
		 */
		class DoubleBalls {

			TextView reds;

			TextView blues;

			TextView single;

			ImageButton update;

			ImageButton delete;

			LinearLayout content_layout;

		}
	};

	DoubleBallAdapter adapter;
	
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
		// Resets the static multiplier and periods so the next instance of this screen starts at 1
		// and 1.
		mCurrAgain = 1;
		mCurrPeriods = 1;
	}
}
