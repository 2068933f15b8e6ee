/*
 * Manages the list of pending bets for one lottery game: the user adds picks by hand through
 * ChoiceLecaParticulariActivity or at random, edits or deletes rows, sets a multiple and a number
 * of periods, and then submits an order. initData turns the launching Intent's extras into
 * DoubleBallBet entries in items, and initUI binds the views and an adapter over that same list.
 * Changes to items, the multiple or the periods are followed by setBottomValue, which recomputes
 * the summary and stores total_fee and mNumber for the order. Submitting runs submit, payment,
 * then makeOrder and createContent, and onWebLoadListener either opens the payment screen or shows
 * an error dialog.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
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
import java.util.Timer;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * One onClick method handles every registered button, dispatching on the view id.
 */
public class LecaParticulariBetListActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	
	EditText mAgainT;
	EditText mPeriodsT;
	TextView mAll;
	TextView mMonery;
	ListView mList;
	private Activity mActivity;
	DoubleBallAdapter adapter;
	CheckBox agree;
	/**
	 * Shared with DoubleBallAdapter as its backing list, so code that adds, replaces or removes
	 * entries must call adapter.notifyDataSetChanged afterwards.
	 */
	List<DoubleBallBet> items=new ArrayList<DoubleBallBet>();
	/**
	 * Static, so the multiple and the period count outlive a single instance until onDestroy
	 * resets them to 1; both are kept between 1 and 99 by the buttons and watchers.
	 */
	static int mCurrAgain = 1;
	static int mCurrPeriods = 1;
	/**
	 * Index of the row being edited; set when a row is tapped and read by onActivityResult for
	 * request code 1.
	 */
	int mCurrPosition = 0;
	DoubleBallBet mCurrBet = null;
	Timer timer = new Timer();
	private String phone;
	private String passWord;
	private String issueno;
	private long time = 30;
	long currentTime = 0;
	private String userid; //用户id 
	/**
	 * Filled only by setBottomValue and sent unchanged by makeOrder.
	 */
	private String total_fee; //订单金额
	private String mNumber;
	private SmsObserver observer = null;
	protected PaymentBet bet;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_double_ball_bet_list);
		mActivity = getActivity();
		// initData must run first because initUI builds the adapter over items and computes the
		// summary from it.
		initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),"","七乐彩投注界面"));
	}
	
	private void initUI()
	{
		mAgainT = (EditText)findViewById(R.id.again_ed);
		mPeriodsT = (EditText)findViewById(R.id.periods_ed);
		mAll = (TextView)findViewById(R.id.calculate_num);
		mMonery = (TextView)findViewById(R.id.calculate_all);
		
		mList = (ListView)findViewById(R.id.listView1);
		
		((TextView)findViewById(R.id.comm_title)).setText("七乐彩");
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
		// The texts are set before the TextWatchers are attached, so this initial fill does not
		// run the watchers.
		mAgainT.setText(mCurrAgain + "");
		mPeriodsT.setText(mCurrPeriods + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		adapter = new DoubleBallAdapter(mActivity,items);
		mList.setAdapter(adapter);
		// Fills the summary before any user input arrives.
		setBottomValue();
		setCutFalse();
		// Parses the typed multiple; empty text counts as 1, and the minus and plus buttons are
		// disabled at the bounds 1 and 99. Typing "5" gives mCurrAgain 5, enables both buttons and
		// recomputes the totals.
		mAgainT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String again = s.toString();
				 if (again!=null&&!again.equals("")) {
					 mCurrAgain = Integer.parseInt(again);
				} else {
					mCurrAgain = 1;
				}
				
				if (mCurrAgain==1) {
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				}else if(mCurrAgain==99){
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
				// A lone "0" is cleared; the clear fires onTextChanged again with empty text,
				// which sets the value back to 1 and recomputes the totals.
				if(s.toString().length()==1 && s.toString().equals("0")){
					s.clear();
					mCurrAgain = 1;
				}
			}
		});

		// Same handling as the multiple field, applied to the period count.
		mPeriodsT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String periods = s.toString();
				 if (periods!=null&&!periods.equals("")) {
					 mCurrPeriods = Integer.parseInt(periods);
				} else {
					mCurrPeriods = 1;
				}
				 
				 if (mCurrPeriods==1) {
					findViewById(R.id.periods_jian).setEnabled(false);
					findViewById(R.id.periods_add).setEnabled(true);
				}else if(mCurrPeriods==99){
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
				if(s.toString().length()==1 && s.toString().equals("0")){
					s.clear();
					mCurrPeriods = 1;
				}
			}
		});

	}


	/**
	 * Disables each minus button whose value already sits at the lower bound of 1.
	 */
	private void setCutFalse() {
		if (mCurrAgain==1) {
			findViewById(R.id.again_jian).setEnabled(false);
		}
		
		if (mCurrPeriods==1) {
			findViewById(R.id.periods_jian).setEnabled(false);
		}
		
	}

	/**
	 * With SINGLE true (the default) the whole LECA_BALLS array becomes one bet, taking WAGER
	 * (default 1) and SINGLE_TYPE from the Intent. With SINGLE false, each array element is a
	 * comma-separated pick such as "a,b,c", and each becomes its own single bet with a wager of 1.
	 */
	private void initData() {
		Intent data = getIntent();
		boolean single = data.getBooleanExtra("SINGLE", true);
		String[] balls = data.getStringArrayExtra("LECA_BALLS");
		if (single) {
			DoubleBallBet bet = new DoubleBallBet();
			bet.setAgain(1);
			bet.setRedBalls(balls);
			bet.setWager((int) data.getLongExtra("WAGER", 1));
			bet.setPeriods(1);
			bet.setSingle(data.getBooleanExtra("SINGLE_TYPE", true));
			items.add(bet);
		}else{
			for(int i=0;i<balls.length;i++){	//多注单式，每注号码以逗号分隔
				DoubleBallBet bet = new DoubleBallBet();
				bet.setAgain(1);
				bet.setRedBalls(balls[i].split(","));
				bet.setWager(1);
				bet.setPeriods(1);
				bet.setSingle(true);
				items.add(bet);
			}
		}
		
		LoginUtils loginUtils = LoginUtils.getInstance(mActivity);
		phone = loginUtils.getUserStr("phone");
		passWord = "";
		issueno = data.getStringExtra("ISSUENO");
		// A missing ISSUENO extra is stored as an empty string.
		if (issueno == null) {
			issueno = "";
		}
		userid = loginUtils.getUserStr("user_userId");
	}
	
	/**
	 * Maps each number from ObtainBallNum to ChoiceLecaParticulariActivity.LECA_BALLS[r - 1], so
	 * the numbers are treated as 1-based. It joins them with commas, drops the trailing comma and
	 * splits them again into the ball array. The caller must call setBottomValue afterwards.
	 */
	private void randomBalls() //机选一注
	{
				String lecas;
				Set<Integer> leca = ObtainBallNum.getLecaParticulari();
				StringBuffer sb = new StringBuffer();
				
				DoubleBallBet bet = new DoubleBallBet();
				for (Integer r : leca) {
					String reds = ChoiceLecaParticulariActivity.LECA_BALLS[r - 1];
					sb.append(reds + ",");
				}
				lecas = sb.toString().substring(0,sb.length()-1);
				String[] islecas = lecas.split(",");
				bet.setRedBalls(islecas);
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
		case R.id.comm_back:
			close();
			break;
		case R.id.again_jian://倍数减少
			
			updateAgain();
			break;
		case R.id.again_add://倍数增加
			
			updateAgainAdd();
			break;
		case R.id.add_new_num:	//自选投注
			// Both add paths refuse once the list holds 5 entries.
			if (items.size()>=5) {
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				return;
			}
			// Request code 0 tells onActivityResult to append the returned bet.
			gotoChoiceNum(0,null);
			return;
		case R.id.add_phone_num:
			if (items.size()>=5) {
				NewToast.makeToast(mActivity, "由于福彩投注限制，一次性选号不能超过5注", NewToast.SHOWTIME).show();
				return;
			}
			randomBalls();
			setBottomValue();
			
			return;
		case R.id.clear_phone_num:
			clearList();
			setBottomValue();
			break;
		case R.id.bettingrule://查看规则
			Intent intentrules = new Intent(mActivity,BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://rules.example/lottery/rule/");
			startActivity(intentrules);
			break;
		case R.id.periods_jian://期数减少
			
			updatPeriods();
			break;
		case R.id.periods_add://期数增加
			
			updatePeriodsAdd();
			break;
		case R.id.submit://付款
			submit();
			break;
		}
	}

	
	/**
	 * An empty list shows a toast. When there is more than one entry and any entry is not single,
	 * an alert blocks payment. A lone compound bet or up to five single bets are allowed through
	 * to payment.
	 */
	private void submit() {//付款
		mMonery.getText().toString();
		if(items.size()==0){
			NewToast.makeToast(mActivity, "请先投注！", NewToast.SHOWTIME).show();
		}else {
			boolean isSame = true;
			if (items.size()>1) {
				for(int i=0;i<items.size();i++){
					if (!items.get(i).isSingle()) {	//如果有复式
						isSame=false;
						break;
					}
				}
			}
			if (!isSame) {
				ToolHelper.alertDialog(mActivity, "提示", "由于福彩限制，不能单式投注和复式投注混合。请最多只选择5注单式或者1注复式进行付款！");
			}else{
				payment();
			}
		}
	}
	/**
	 * The manager posts the form to the order-creation service and reports back through
	 * onWebLoadListener. Nothing is sent when makeOrder returns null, which happens when the phone
	 * number cannot be encrypted or the form cannot be encoded.
	 */
	private void payment() {
		DoubleBallPaymentManager wmm = new DoubleBallPaymentManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/lottery/createOrderAction.action");
		wmm.setManagerListener(onWebLoadListener);
		if (makeOrder()!=null) {
			wmm.startManager(makeOrder());
		}
	}

	/**
	 * Builds the order form. Number and total_fee hold whatever setBottomValue last stored, while
	 * the phone number and the stored user token are DES-encrypted with Base64.desKey before they
	 * are added.
	 */
	private HttpEntity makeOrder() {

		List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
		//追加参数
		data.add(new BasicNameValuePair("Price", "2"));
		data.add(new BasicNameValuePair("Number", mNumber));
		data.add(new BasicNameValuePair("total_fee", total_fee));
		data.add(new BasicNameValuePair("buyer_id", userid));
		try {
			data.add(new BasicNameValuePair("phone",
					Des.encryptDES(phone, Base64.desKey)));
		} catch (Exception e1) {
			e1.printStackTrace();
			NewToast.makeToast(mActivity, "空手机号，请重试", NewToast.SHOWTIME).show();
			return null;
		}
		data.add(new BasicNameValuePair("call_type", "3"));
		data.add(new BasicNameValuePair("mobile_system", "1"));
		data.add(new BasicNameValuePair("lottery_type", "七乐彩"));
		data.add(new BasicNameValuePair("betcontent", createBetContent()));
		data.add(new BasicNameValuePair("accessType", "01"));
		data.add(new BasicNameValuePair("token", Des.encryptDES(PreferenceUtils
				.getInstance().getSettingStr("usertokenId", ""), Base64.desKey)));
		UrlEncodedFormEntity formEntity = null;
		try {
			formEntity = new UrlEncodedFormEntity(data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return formEntity;
	}
	
	/**
	 * Returns an empty string when there are no bets; otherwise it delegates to createContent.
	 */
	private String createBetContent() {	//创建betcontext
		String content = "";
		if (items!=null && items.size()!=0) {
			DoubleBallBet dou = items.get(0);
			content = createContent(items);
		}
		return content;
	}
	
	/**
	 * Computes wager × 2 × periods × multiple; for example, 3 wagers over 2 periods at multiple 5
	 * gives 60.
	 */
	int monery(int wager){
		return wager*2*mCurrPeriods*mCurrAgain;
	}
	
	/**
	 * OnStart shows a progress dialog, and the completion and error callbacks close it. A null
	 * result or an error shows a failure dialog. A result code of "000000" opens the payment
	 * Intent for the returned order id and finishes this screen; any other code shows the server's
	 * result description.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {
		
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在生成订单...");
		}
		
		@Override
		public void OnPaserComplete(PaymentBet result) {
			ToolHelper.dissDialog();
			if (result == null) {
				payBad2("订单生成失败");
			} else {
				if(result.getResult().equals("000000")){
					Intent payIntent = LoginUtils.getInstance(mActivity).getPayIntent(result.getOrderId());
					startActivity(payIntent);
					finish();
				}else{
					payBad2(result.getResultdesc());
				}
			}
		}
		
		
		@Override
		public void OnError(String reason) {
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}
		
		
		@Override
		public void OnCancel() {
		}
	};
	
	/**
	 * Joins each bet's balls with no separator and separates the bets with commas. The first bet
	 * alone picks the prefix, "721#" if single and "722#" otherwise, and the string ends with
	 * "#multiple#periods". For example, bets {x,y} and {z,w} with multiple 2 and 3 periods give
	 * "721#xy,zw#2#3".
	 */
	private String createContent(List<DoubleBallBet> items)	//用于封装串
	{
		StringBuffer r=new StringBuffer();
		DoubleBallBet dou = items.get(0);
		String[] reds = dou.getRedBalls();
		int lenr = reds.length;
		for(int j=0;j<lenr;j++)
		{
			r.append(reds[j]);
		}
	    for(int index = 1;index<items.size();index++){
	    	DoubleBallBet dou2 = items.get(index);
			String[] reds2 = dou2.getRedBalls();
			int lenr2 = reds2.length;
	    	r.append(",");
			for(int j=0;j<lenr2;j++){
				r.append(reds2[j]);
			}
	    }
		
		StringBuffer content = new StringBuffer();
		if (dou.isSingle()) {
			content.append("721#").append(r.toString());
		}else{
			content.append("722#").append(r.toString());
		}
		content.append("#").append(mCurrAgain).append("#").append(mCurrPeriods);
		return content.toString();
	}
	
	/**
	 * Request code 0 opens an empty picker for a new bet. Request code 1 also passes the row's
	 * balls and the current multiple and period count, so the picker opens in update mode.
	 */
	private void gotoChoiceNum(int req,String[] reds) { //跳转界面
		Intent intent = new Intent(mActivity, ChoiceLecaParticulariActivity.class);
		intent.putExtra("IS_RESOULT", true);
		if (req==1) {
			intent.putExtra("UPDATE", true);
			intent.putExtra("LECA_BALLS", reds);
			intent.putExtra("LECA_CURRAGAIN", mCurrAgain);
			intent.putExtra("LECA_CURRPERIODS", mCurrPeriods);
		}
		startActivityForResult(intent,req);
	}
	
	
	/**
	 * Builds a fresh bet from the returned extras, resetting its own multiple and periods to 1.
	 * Request code 0 appends it and any other code replaces the entry at mCurrPosition. Results
	 * other than RESULT_OK change nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	//用于返回刷新数据，req==1 结果集为单条数据
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			DoubleBallBet bet = new DoubleBallBet();
			bet.setAgain(1);
			bet.setPeriods(1);
			bet.setRedBalls(data.getStringArrayExtra("LECA_BALLS"));
			bet.setWager((int) data.getLongExtra("WAGER", 1));
			bet.setSingle(data.getBooleanExtra("SINGLE_TYPE", true));
			if (requestCode == 0) {
				items.add(bet);
			}else{
				items.set(mCurrPosition, bet);
			}
			adapter.notifyDataSetChanged();
			setBottomValue();
		}
	}

	/**
	 * Stops at 99. setText also runs the periods TextWatcher, which parses the same value again,
	 * and setSelection keeps the cursor at the end of the text.
	 */
	private void updatePeriodsAdd() {	//期数加
		if (mCurrPeriods==99) {
			findViewById(R.id.periods_add).setEnabled(false);
		}else {
			mCurrPeriods ++;
			if (mCurrPeriods==99) {
				findViewById(R.id.periods_add).setEnabled(false);
			}
		}
		findViewById(R.id.periods_jian).setEnabled(true);
		mPeriodsT.setText(""+mCurrPeriods);
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}

	/**
	 * Mirror of updatePeriodsAdd with a floor of 1 instead of a ceiling of 99.
	 */
	private void updatPeriods() {	//期数减
		if (mCurrPeriods==1) {
			findViewById(R.id.periods_jian).setEnabled(false);
		}else {
			mCurrPeriods --;
			if (mCurrPeriods==1) {
				findViewById(R.id.periods_jian).setEnabled(false);
			}
		}
		findViewById(R.id.periods_add).setEnabled(true);
		mPeriodsT.setText(""+mCurrPeriods);
		mPeriodsT.setSelection(mPeriodsT.getText().toString().length());
		setBottomValue();
	}

	/**
	 * Same clamping and refresh for the multiple, capped at 99.
	 */
	private void updateAgainAdd() {	//倍数加
		if (mCurrAgain==99) {
			findViewById(R.id.again_add).setEnabled(false);
		}else {
			mCurrAgain ++;
			if (mCurrAgain==99) {
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		mAgainT.setText(""+mCurrAgain);
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}


	/**
	 * Decrements the multiple, stopping at 1 and disabling the minus button there.
	 */
	private void updateAgain() {	//倍数减
		if (mCurrAgain==1) {
			findViewById(R.id.again_jian).setEnabled(false);
		}else {
			mCurrAgain --;
			if (mCurrAgain==1) {
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(""+mCurrAgain);
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * An ArrayAdapter over the activity's own items list, so mutations of items appear after
	 * notifyDataSetChanged. The resource id 0 is never inflated because getView supplies each row.
	 */
	class DoubleBallAdapter extends ArrayAdapter<DoubleBallBet>{
		LayoutInflater mInflater;
		public DoubleBallAdapter(Context context,
				List<DoubleBallBet> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final DoubleBallBet bet = getItem(position);
			// A new row inflates the layout once and caches its child views in a DoubleBalls tag,
			// so recycled rows skip the findViewById lookups.
			if (convertView==null) {
				convertView = mInflater.inflate(R.layout.lottery_double_ball_bet_item, null);
				DoubleBalls balls = new DoubleBalls();
				balls.reds = (TextView)convertView.findViewById(R.id.red_balls);
				balls.blues = (TextView)convertView.findViewById(R.id.blue_balls);
				balls.single = (TextView)convertView.findViewById(R.id.single_desc);
				balls.update = (ImageButton)convertView.findViewById(R.id.update_balls);
				balls.delete = (ImageButton)convertView.findViewById(R.id.delete_balls);
				balls.content_layout = (LinearLayout)convertView.findViewById(R.id.content_layout);
				convertView.setTag(balls);
			}
			DoubleBalls balls = (DoubleBalls) convertView.getTag();
			
			balls.reds.setText(getStr(bet.getRedBalls()));
			// Only the red-ball array is displayed, and the blue-ball text is always hidden.
			balls.blues.setVisibility(View.GONE);
			
			if (bet.isSingle()) {
				balls.single.setText("单式投注  "+bet.getWager()+"注");
			}else{
				balls.single.setText("复式投注  "+bet.getWager()+"注");
			}
			// Listeners are rebound on every call because a recycled row may now show a different
			// position.
			balls.content_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mCurrPosition = position;
					gotoChoiceNum(1, bet.getRedBalls());
				}
			});
			
			balls.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Removes by the position this row was bound with and recomputes the totals.
					items.remove(position);
					adapter.notifyDataSetChanged();
					setBottomValue();
				}
			});
			return convertView;	
		}

		/**
		 * Joins the balls with one space after each, including a trailing space.
		 */
		private CharSequence getStr(String[] reds) {
			StringBuffer str = new StringBuffer();
			for (int i = 0; i < reds.length; i++) {
				str.append(reds[i] + " ");
			}
			return str.toString();
		}
		
		class DoubleBalls{
			TextView reds;
			TextView blues;
			TextView single;
			ImageButton update;
			ImageButton delete;
			LinearLayout content_layout;
			
		}

	}
	
	/**
	 * Sums the wagers of all bets, then money = 2 × total × periods × multiple. For example, 3
	 * wagers over 2 periods at multiple 5 give "3注2期5倍", "共60元", total_fee "60" and mNumber "30".
	 */
	private void setBottomValue() {	//底部中间
		int total =0;
		for(int i=0;i<items.size();i++)
		{
			total+=items.get(i).getWager();
		}
		long monery = 2L*total*mCurrPeriods*mCurrAgain;
		String content = total+"注"+mCurrPeriods+"期"+mCurrAgain+"倍";
		String cay = "共"+monery+"元";
		mAll.setText(content);
		mMonery.setText(cay);
		total_fee = String.valueOf(monery);
		//请求参数----投注总倍数
		mNumber = String.valueOf((mCurrPeriods * total*mCurrAgain));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	

	/**
	 * Only the confirm button finishes the activity; the neutral button just dismisses the dialog.
	 */
	private void close() {
		new AlertDialog.Builder(mActivity)
		.setTitle("提示")
		.setMessage("返回购彩大厅将清空所有的已选号码")
		.setNeutralButton("取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
		.setNegativeButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				}).show();
	}

	private void clearList() {
		items.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows the given message in a dialog whose only button simply dismisses it.
	 */
	protected void payBad2(String s) {
		new AlertDialog.Builder(mActivity)
		.setTitle("提示")
		.setMessage(s)
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
			
		})
		.show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		mCurrAgain = 1;
		mCurrPeriods = 1;
	}
}
