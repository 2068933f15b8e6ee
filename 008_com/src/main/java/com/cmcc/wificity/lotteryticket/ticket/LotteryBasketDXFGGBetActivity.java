/*
 * Lets the user review the basketball matches picked earlier, toggle the two outcome choices ("1"
 * and "2") on each row, pick one or more "N串1" parlay sizes and a multiplier, and then place an
 * encrypted order. Matches arrive from intent extras into betList. Every change (a toggle, a
 * delete, a multiplier edit, a parlay pick, or a return from the match chooser) goes through
 * setSelectedGroupCount. That method rebuilds choosebetList from matches that have a selection,
 * prunes betWay, and recomputes the prize range (getMinAndMaxOdds) and then the note count and
 * payload (setBottomValue). submit checks that state, payment posts makeOrder's JSON through
 * DoubleBallPaymentManager, and onWebLoadListener opens the payment screen on success.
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

public class LotteryBasketDXFGGBetActivity  extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG = LotteryBasketDXFGGBetActivity.class.getSimpleName();
	/** 当前倍投次数 */
	static int mCurrAgain = 1;
	/**
	 * Popup listing the parlay sizes; the user's picks come back through PopListeners.onClickItem
	 * as the new betWay.
	 */
	BasketBallPopDXFWindowShowLoader FootballPopWindowShow;
	//赛程list
	private List<LotteryBasketBallTakingGroup> groupList = new ArrayList<LotteryBasketBallTakingGroup>();
	/**所有投注对象**/
	private List<LotteryBasketBallTakingOn> betList = new ArrayList<LotteryBasketBallTakingOn>();
	/**所有选择的投注对象**/
	private List<LotteryBasketBallTakingOn> choosebetList = new ArrayList<LotteryBasketBallTakingOn>();
	/**
	 * Zero-based parlay indices: value k means (k+2)串1, so 0 is 2串1. setSelectedGroupCount
	 * rebuilds it in ascending order and keeps each value no greater than the chosen-match count
	 * minus 2.
	 */
	private List<Integer> betWay= new  ArrayList<Integer>();
	/**
	 * betContent, betNumber and betAmt are derived only by setBottomValue. betNumber is the note
	 * total across all ways before the multiplier is applied.
	 */
	private String betContent  = "";
	private int betNumber  = 0;
	private String betAmt  = "";
	/**显示当前列表的bet*/
	LotteryBasketBallTakingGroup mLotteryTakingOnGroup;
	LotteryBasketballBetAdapter adapter;
	EditText mAgainT;
	TextView mAll;
	TextView mMonery;
	TextView range;
	TextView open;
	ListView mList;
	TextView comm_title;
	private String open_tip = "<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>";
	private String phone;
	private String userid;
	private Activity mActivity;
	/**
	 * 100 times the yuan total, stored as a string for the order JSON.
	 */
	private String total_fee;
	/**竞彩混合体状传递标记**/
	private  int mode;
	/**
	 * Prize estimate for a multiplier of 1; setBottomValue shows "0.00~0.00" while both are zero.
	 */
	Double maxSum = 0.00;
	Double minSum = 0.00;
	/**
	 * Fallback odds used when a match shows "--" or an empty value for the chosen outcome.
	 */
	String lv="1.75";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_foot_ball_bet_list);
		mActivity = this.getActivity(); 
		FootballPopWindowShow  = new BasketBallPopDXFWindowShowLoader();

		// Must run before initUI, because the adapter and the first setSelectedGroupCount read
		// betList.
		initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "竞彩篮球大小分 投注界面"));
	}
	
	private void initUI() {
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		range = (TextView)findViewById(R.id.range);
		range.setEllipsize(TextUtils.TruncateAt.END);
		range.setSingleLine(); 
		open = (TextView)findViewById(R.id.open);
		open.setOnClickListener(this);
		open.setText(Html.fromHtml(open_tip));
		mList = (ListView) findViewById(R.id.listView1);
		comm_title = (TextView) findViewById(R.id.comm_title);
		comm_title.setText("大小分");
		// 返回
		findViewById(R.id.comm_back).setOnClickListener(this);
		// 增加号码
		findViewById(R.id.add_new_num).setOnClickListener(this);

		// 倍投-
		findViewById(R.id.again_jian).setOnClickListener(this);
		// 倍投+
		findViewById(R.id.again_add).setOnClickListener(this);
		//提交
		findViewById(R.id.submit).setOnClickListener(this);
		//清空
		findViewById(R.id.clear_num).setOnClickListener(this);
		findViewById(R.id.bettingrule).setOnClickListener(this);
		// Resets the shared static so a previous screen's multiplier does not carry over.
		mCurrAgain = 1;
		mAgainT.setText(mCurrAgain+"");

		mAgainT.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				String again = s.toString();
				// Runs on every edit, so each keystroke recomputes the totals; empty text counts
				// as a multiplier of 1.
				if (again != null && !again.equals("")) // 新编辑
					{
					mCurrAgain = Integer.parseInt(again);
				} else // 为空
				{
					mCurrAgain = 1;
				}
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
				// Clearing a lone "0" fires the watcher again with empty text, which sets the
				// multiplier back to 1, so 0 never remains.
				if (len == 1 && text.equals("0")) {
					s.clear();
					mCurrAgain = 1;
				}
			}
		});

		// Button state matching the initial multiplier of 1.
		findViewById(R.id.again_jian).setEnabled(false);
		findViewById(R.id.again_add)
				.setEnabled(true);

		adapter = new LotteryBasketballBetAdapter(mActivity, betList);
		mList.setAdapter(adapter);
		// First pass builds choosebetList, the default betWay and the bottom texts; with fewer
		// than 2 selected matches it shows a toast.
		setSelectedGroupCount();
	}

	private void initData() {
		LoginUtils utils = LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone"); //电话
		userid = utils.getUserStr("user_userId"); //id
		mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(), "BASKETBALLBETLIST");
		// Only passed back to the chooser in gotoChoiceCompetion.
		groupList = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject.getSerializableExtra(getIntent(),"BASKETBALLGROUP");
		mode = getIntent().getIntExtra("Mode", ChoiceBasketBallActivity.MODE_DXF_GUO_GUAN);
		betList = mLotteryTakingOnGroup.getItemList();
		// choosebetList aliases betList until setSelectedGroupCount replaces it with a filtered
		// list.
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
		case R.id.bettingrule:{//投注规则
			Intent intentrules = new Intent(mActivity,BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://hd.lottery.example/lottery/rule/");
			startActivity(intentrules);
			break;
		}
		case R.id.submit:
			// Money is 2 per note times the multiplier, computed in int. For example, 100 notes at
			// ×101 gives 20200, which is rejected.
			if(betNumber*2*mCurrAgain>20000){
				NewToast.makeToast(mActivity, "投注金额不能超过两万！", NewToast.SHOWTIME).show();
				return;
			}
			submit();
			break;
		case R.id.comm_back:
			close();
			break;
		case R.id.clear_num:
			// With betWay emptied by clearList, setBottomValue yields 0 notes and 0 元.
			clearList();
			setBottomValue();
			break;
		case R.id.open:
			showChuan(v);
			break;

		default:
			break;
		}
	}

	private void showChuan(View v) {
		List<String> msList = new ArrayList<String>();
		// Offers 2串1 up to min(chosen, 8)串1; with 5 chosen matches the list is 2..5串1. The entry
		// at position p corresponds to betWay index p.
		for (int i = 2; i <= choosebetList.size() && i <= 8; i++) {
			msList.add(i + "串1");
		}
		FootballPopWindowShow.initSortPop(mActivity, msList,betWay);
		FootballPopWindowShow.setListeners(new BasketBallPopDXFWindowShowLoader.PopListeners() {
			@Override
			public void onClickItem(List<Integer>  name) {
				//设置加减
				if(mCurrAgain == 9999){
					findViewById(R.id.again_add).setEnabled(false);
				}else if(mCurrAgain == 1){
					findViewById(R.id.again_jian).setEnabled(false);
				}else {
					findViewById(R.id.again_add).setEnabled(true);
					findViewById(R.id.again_jian).setEnabled(true);
				}
				// Takes the popup's list as is; setSelectedGroupCount then drops sizes that are
				// too large and re-sorts it.
				betWay = new ArrayList<Integer>();
				betWay = name;
				 setSelectedGroupCount();
			}
			@Override
			public void setEditText(int text) {
				mAgainT.setText(text + "");
			}
		});
		 // The same view toggles the popup open and shut.
		 if (FootballPopWindowShow.isShow()) {
			 FootballPopWindowShow.hidePop();
		 } else {
			 FootballPopWindowShow.showPop(v,true);
		 }
	}


	private void gotoChoiceCompetion() {

		Intent choice = new Intent(mActivity,ChoiceBasketBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		// Local variable that shadows the field; it wraps the current betList so the chooser
		// starts from the present picks.
		LotteryBasketBallTakingGroup mLotteryTakingOnGroup = new LotteryBasketBallTakingGroup();
		mLotteryTakingOnGroup.setItemList(betList);
		EncodeSerializableObject.putExtra(choice, "BASKETBETLIST", mLotteryTakingOnGroup);
    	EncodeSerializableObject.putExtra(choice, "BASKETBALLGROUP",(Serializable) groupList);
    	choice.putExtra("MODE", mode);
		// onActivityResult checks only the result code, not this request code.
		startActivityForResult(choice, 1);
		}
	
	  @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        if(resultCode == Activity.RESULT_OK){

	        	// Replaces the whole list. A new adapter is built because the old one still wraps
	        	// the previous list.
	        	mLotteryTakingOnGroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject.getSerializableExtra(data, "BASKETBALLBETLIST");
	    		betList = mLotteryTakingOnGroup.getItemList();
	    		adapter = new LotteryBasketballBetAdapter(mActivity, betList);
	    		mList.setAdapter(adapter);
	    		setSelectedGroupCount();
	        }
	    }
	
	// 倍投+1
	private void updateAgainAdd() {
		// Upper bound 9999; at the bound the press only disables the + button.
		if (mCurrAgain == 9999) {
			findViewById(R.id.again_add).setEnabled(false);
		} else {
			++mCurrAgain;
			if(mCurrAgain == 9999){
				findViewById(R.id.again_add).setEnabled(false);
			}
		}
		findViewById(R.id.again_jian).setEnabled(true);
		// setText fires the text watcher, which recomputes the totals as well as the explicit call
		// below.
		mAgainT.setText(String.valueOf(mCurrAgain));
		Editable etext = mAgainT.getText();
		// Keeps the cursor after the last digit.
		mAgainT.setSelection(etext.toString().length());
		setSelectedGroupCount();
	}

	// 倍投-
	private void updateAgain() {
		// Lower bound 1; at the bound the press only disables the - button.
		if (mCurrAgain == 1) {
			findViewById(R.id.again_jian).setEnabled(false);
		} else {
			--mCurrAgain;
			if(mCurrAgain == 1){
				findViewById(R.id.again_jian).setEnabled(false);
			}
		}
		findViewById(R.id.again_add).setEnabled(true);
		mAgainT.setText(String.valueOf(mCurrAgain));
		Editable etext = mAgainT.getText();
		mAgainT.setSelection(etext.toString().length());
		setSelectedGroupCount();
	}
	
    /**同步底部文字信息*/
	private void setBottomValue() {
		// Rebuilds everything from scratch on each call, so it must follow any change to betWay,
		// choosebetList or the multiplier.
		betNumber = 0;
		betContent  = "";
		StringBuffer betContentSF = new StringBuffer();
		StringBuffer amtSF = new StringBuffer();

		for(int n=0;n<betWay.size();n++){
			StringBuffer sb = new StringBuffer();
				// Each way's block starts with "50", the parlay size and "@". For example, 3串1
				// gives "503@" followed by one segment per chosen match.
				sb.append("50");
			int betWayitem = betWay.get(n)+2;
			sb.append(betWayitem);
			sb.append("@");
			for(int i =0;i<choosebetList.size();i++){
				LotteryBasketBallTakingOn bean = choosebetList.get(i);
				// Segment format is day|weekId|teamId|codes^. In the first segment the "50N@"
				// prefix ends up inside the day field, so only field 3 is read later.
				sb.append(bean.getDay()).append("|").append(bean.getWeekId()).append("|").append(bean.getTeamId()).append("|");
				List<String> selected = bean.getSelectlist();
				// Appends "1" before "2", so a match's code string is "1", "2" or "12", and its
				// length is the number of outcomes picked.
				if(selected.contains("1")){sb.append("1");}
				if(selected.contains("2")){sb.append("2");}				
				sb.append("^");	
			}
			String sbContent = sb.toString();
			// Splits back into one entry per match (the trailing empty piece is dropped by split)
			// and lists every size-betWayitem combination of matches.
			List<List<String>> list = getBetcodeCollection(Arrays.asList(sbContent.split("\\^")),betWayitem);
			long zhushu = 0;
			for (List<String> codes : list) {
				String[] codelength = getSelectCode(codes);
				// A combination's notes are the product of its code lengths. For example, with 3
				// matches of lengths 2,1,1 at 2串1: 2+2+1 = 5 notes.
				zhushu = zhushu+mulSelectCode(codelength);
			}
			betNumber = (int) (betNumber+zhushu);
			betContentSF.append(sbContent);
			// Per-way amount is 200 per note, the same 100× scale as total_fee, and it excludes
			// the multiplier; ways are separated by "_".
			amtSF.append(200*zhushu);
			if(n != betWay.size()-1){
				betContentSF.append("_");
				amtSF.append("_");
			}
		}
		betContent = betContentSF.toString();	
		// Computed in long: 2 元 per note times the multiplier.
		long monery = 2L*betNumber*mCurrAgain;
		betAmt = amtSF.toString();
        mAll.setText(new StringBuilder(betNumber + "").append("注").append(mCurrAgain).append("倍").toString());
        mMonery.setText(new StringBuilder("共").append(monery).append("元").toString());
		total_fee = String.valueOf(100*monery);
		// 预计奖金范围
	    if(minSum == 0 && maxSum == 0){
	    	range.setText("预计奖金:"+"0.00~0.00");
	    }else{
		    Double minSumNew = minSum*mCurrAgain;
		    Double maxSumNew = maxSum*mCurrAgain;
		    // ".##" shows at most two decimals and no forced leading zero, e.g. 0.5 becomes ".5"
		    // and 12.345 becomes "12.35".
		    DecimalFormat df = new DecimalFormat(".##");
		    String maxSum_st = df.format(maxSumNew);
		    String minSum_st = df.format(minSumNew);
		    range.setText("预计奖金:" + minSum_st +"~" + maxSum_st);
	    }
	}
	
	/**设置选中的组数以及可选中的方式**/
	private void setSelectedGroupCount() {
		int SelectedGroupCount = 0;
		// Keeps only matches whose selection list is non-empty, in betList order.
		choosebetList = new ArrayList<LotteryBasketBallTakingOn>();
		for(int i = 0;i<betList.size();i++){
			LotteryBasketBallTakingOn mLotteryTakingOn = betList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
			if(Selectlist!=null&&Selectlist.size()>0){
				SelectedGroupCount++;
				choosebetList.add(mLotteryTakingOn);
			}
		}
		
		if(SelectedGroupCount>=2){
			List<Integer> newbetWay =new ArrayList<Integer>();
			// Keeps a chosen index j only while j+2 does not exceed the selected count. For
			// example, after dropping from 4 to 3 matches, 4串1 (index 2) is removed.
			for(int j=0;j<SelectedGroupCount-1;j++){
				if(betWay.contains(j)){
					newbetWay.add(j);
				}
			}
			// With exactly two matches and nothing chosen, 2串1 becomes the default.
			if(SelectedGroupCount==2&&newbetWay.size()==0){
				newbetWay.add(0);
			}
			betWay = new ArrayList<Integer>();
			betWay =newbetWay;
			String showopen ="";
			// Builds labels like "2串1,3串1," for at most the first nine entries.
			for(int n=0;n<betWay.size()&&n<=8;n++){
				showopen = showopen+(betWay.get(n)+2)+"串1,";
			}
			if("".equals(showopen)){
				open.setText(Html.fromHtml(open_tip));
			}else{
				// Drops the trailing comma.
				open.setText(showopen.substring(0, showopen.length()-1));
			}
		}else {
			// The toast repeats on every recomputation while fewer than two matches are selected.
			ToolHelper.toast(mActivity, "请至少选择2场比赛");
			betWay = new ArrayList<Integer>();
			open.setText(Html.fromHtml(open_tip));
		}
		// Order matters: setBottomValue scales the minSum and maxSum that were just computed.
		getMinAndMaxOdds();
		setBottomValue();
	}

	/**清空**/
	private void clearList() {
		// The adapter wraps betList, so this also empties the visible rows.
		betList.clear();
		choosebetList.clear();
		betWay = new ArrayList<Integer>();
		minSum = 0.00;
		maxSum = 0.00;
		open.setText(Html.fromHtml(open_tip));
		adapter.notifyDataSetChanged();
	}
	
	private void submit(){
		// Re-checked here because the totals may be stale if the list has changed.
		if(choosebetList.size()<2){
			NewToast.makeToast(mActivity, "请至少选择2场比赛", NewToast.SHOWTIME).show();
			return;
		}
		if(betContent.equals("")||betWay.size()==0){
			NewToast.makeToast(mActivity, "请选择投注方式", NewToast.SHOWTIME).show();
			// Opens the parlay popup so the user can pick a way directly.
			showChuan(findViewById(R.id.open));
			return;
		}
		payment();
	}
    /**支付处理**/
	private void payment() {
		/**支付**/
		DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity,"http://203.0.113.10:8090/lottery/phylottery/basketball.action");
		try {
			// The JSON is DES-encrypted with Base64.desKey and posted as a UTF-8 string body.
			String source = Des.encryptDES(makeOrder(), Base64.desKey);
			StringEntity entity = new StringEntity(source, "UTF-8");
			Log.d(TAG, source);
			payment.setManagerListener(onWebLoadListener);
			// makeOrder is rebuilt for this check and returns null only if a JSONException
			// occurred.
			if(makeOrder()!=null){
				payment.startManager(entity);
			}
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

    /**
     * Collects the current totals, payload, multiplier and user identity; returns null if any put
     * fails.
     */
    private String makeOrder(){
    	JSONObject json = new JSONObject();
    	String s = null ;
		try {
			json.put("service_name","bs_order");
			json.put("number", String.valueOf(betNumber));//注数
			json.put("total_fee", total_fee);
			json.put("buyer_id", userid);//id
			json.put("phone", phone);
			json.put("call_type", "3");//订单渠道
			json.put("mobile_system", "1");//手机类型
			System.out.println(betContent);
			json.put("betcontent", betContent);
			json.put("amt", betAmt);
			json.put("mult_num", String.valueOf(mCurrAgain));
			json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId",""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId",""));
			s =  json.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return s;	
    }
    
	/**
	 * On "000000" it opens the pay intent for the returned order id and closes this screen; any
	 * other result, or a null result, shows payBad2 with a message.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener =new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}

		@Override
		public void OnCancel() {

		}

		@Override
		public void OnError(String error) {
			Log.d(TAG, "OnError:"+ error);
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}

		@Override
		public void OnPaserComplete(PaymentBet t) {
			ToolHelper.dissDialog();
			if (t != null) {
				if (t.getResult().equals("000000")) {
					Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.getOrderId());
					startActivity(intent);
					finish();
				} else {
					payBad2(t.getResultdesc());
				}
			} else {
				payBad2("订单生成失败");
			}
		}
	};

	/**
	 * Plain notice dialog whose only button just dismisses it.
	 */
	protected void payBad2(String str) {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage((str))
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false after showing the confirm dialog, so the back key alone does not finish
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Leaving requires confirmation; finish runs from the "确定" button, which is registered as the
	 * negative button, while "取消" does nothing.
	 */
	private void close() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

		DialogInterface.OnClickListener neutralListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();

			}
		};

		builder.setTitle("提示");
		builder.setMessage("返回购彩大厅将清空所有的已选号码");
		builder.setNeutralButton("取消", neutralListener);
		builder.setNegativeButton("确定", positiveListener);
		builder.show();
	}

	/**
	 * 获取组合集合
	 * */
	protected List<List<String>> getBetcodeCollection(List<String> betcodes,
			int select) {
		// Works on indices 0..n-1 and maps each index combination back to the strings. If select
		// exceeds the list size, the result is empty.
		int[] a = new int[betcodes.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = i;
		}
		int[] b = new int[select];
		List<int[]> list = new ArrayList<int[]>();
		combine(a, a.length, select, b, select, list);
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
	
	/***
	 * 此方法将用来取得组合运算，并将结果存入集合
	 * **/
	public static void combine(int[] a, int n, int m, int b[], int M, List<int[]> list) {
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
	 * 取出每注内容中的选号部分
	 * */
	protected String[] getSelectCode(List<String> betcodes) {
		String[] codes = new String[betcodes.size()];
		for (int i = 0; i < betcodes.size(); i++) {
			// Field 3 of day|weekId|teamId|codes is the outcome code string.
			codes[i] = betcodes.get(i).split("\\|")[3];
		}
		return codes;
	}

	/**
	 * 返回各选号长度之积
	 * */
	protected long mulSelectCode(String[] selects) {
		// Returns 1 for an empty array.
		long total = 1;
		for (String select : selects) {
			total = total * select.length();
		}
		return total;
	}
	
	/**
	 * Per match, takes the lowest and highest odds among the chosen outcomes ("1" reads G, "2"
	 * reads L), then combines them into the minimum and maximum prize for a multiplier of 1.
	 */
	private void getMinAndMaxOdds(){
		minSum = 0.00;
		maxSum = 0.00;
		if(choosebetList.size() < 2){return ;}
		if(betWay.size() < 1){return ;}
		Double MinOdds[] = new Double[choosebetList.size()];
		String MaxOdds[] = new String[choosebetList.size()];
		for (int i = 0; i < choosebetList.size(); i++) {
			LotteryBasketBallTakingOn selecter = choosebetList.get(i);
			List<String> odds = selecter.getSelectlist();			
			Double minOdd  = 0.00;
			String maxOdd = ""; 
			for (int j = 0; j < odds.size(); j++) {
				String minOddItem = "";
				String maxOddItem = "";
				String flag = odds.get(j);
				if (flag.equals("1")) {
					String g = selecter.getG();
					// Missing odds fall back to lv, so a match without a quote is treated as 1.75.
					if("--".equals(g)||"".equals(g)){
						minOddItem = lv;
						maxOddItem = lv;
					}else{
						minOddItem = selecter.getG();
						maxOddItem = selecter.getG();
					}
				}else if (flag.equals("2")) {
					String l = selecter.getL();
					if("--".equals(l)||"".equals(l)){
						minOddItem = lv;
						maxOddItem = lv;
					}else{
						minOddItem = selecter.getL();
						maxOddItem = selecter.getL();
					}
				}
				// The first selected outcome seeds both extremes; later ones can only lower the
				// minimum or raise the maximum.
				if (j == 0) {
					minOdd = Double.valueOf(minOddItem);
					maxOdd = maxOddItem;
				} else {
					if (Double.valueOf(minOddItem) < minOdd) {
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
			//获得最小值
			getMinOdds(MinOdds);
			//获得最大值
			getMaxOdds(MaxOdds);					
	}
	
	private void getMinOdds(Double[] MinOdds){
		// Relies on betWay being ascending, so betWay.get(0)+2 is the smallest parlay size.
		Arrays.sort(MinOdds);	
		int minbetWay  =  betWay.get(0) + 2 ;//最小串关方式	
		 // The minimum prize is the product of the k lowest per-match odds times 2 元. For example,
		 // odds 1.5, 1.8, 2.0 at 2串1 give 1.5×1.8×2 = 5.4.
		 minSum = MinOdds[0]*MinOdds[1]*2;
			for (int i = 2; i < minbetWay ; i++) {
				minSum = minSum * MinOdds[i];
			}	
	}

	private void getMaxOdds(String[] MaxOdds){
		List<String> listMaxOdds = new ArrayList<String>();
		for(String odd:MaxOdds){
			listMaxOdds.add(odd);
		}
	    // Adds the product of the maximum odds over every combination of every chosen way, as if
	    // all picks win.
	    for(int  n=0;n< betWay.size();n++){
	    	int betWayitem = betWay.get(n)+2;
			List<List<String>> OddCollection = getBetcodeCollection(listMaxOdds,betWayitem);//得到奖金list
			for (List<String> list : OddCollection) {
				Double maxSumitem = 1.00;
				for(String item:list){
					maxSumitem = maxSumitem *  Double.valueOf(item);
				}
				maxSum = maxSum + maxSumitem;		
			}
	    }
		// Times the 2 元 stake. For example, max odds 1.8, 2.0, 1.6 at 2串1 give (3.6+2.88+3.2)×2 =
		// 19.36.
		maxSum =  maxSum*2;
	}
	
	class LotteryBasketballBetAdapter extends ArrayAdapter<LotteryBasketBallTakingOn> {
		LayoutInflater mInflater;
		Context mContext;
		/**
		 * Maps each bet's position to the selection list read in getView, so click listeners can
		 * find it.
		 */
		Map<String,List<String>> mBasketBallBetChoice = new HashMap<String,List<String>>(); // 界面选中的集合
		public LotteryBasketballBetAdapter(Context context, List<LotteryBasketBallTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
			mContext = context;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final LotteryBasketBallTakingOn bet = getItem(position);
			BasketBallHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.basketball_bet_dxf_item, null);
				holder = new BasketBallHolder();
				holder.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
				holder.team1View = (TextView) convertView.findViewById(R.id.team_a);
				holder.team2View = (TextView) convertView.findViewById(R.id.team_b);
				holder.win1 = (TextView) convertView.findViewById(R.id.win_1);
				holder.lose1 = (TextView) convertView.findViewById(R.id.lose_1);
				holder.win2 = (TextView) convertView.findViewById(R.id.win_2);
				holder.lose2 = (TextView) convertView.findViewById(R.id.lose_2);
				holder.winLayout = (LinearLayout)convertView.findViewById(R.id.win);
				holder.loseLayout = (LinearLayout)convertView.findViewById(R.id.lose);
				holder.vs = (TextView)convertView.findViewById(R.id.vs);
				convertView.setTag(holder);
			}else{
				holder = (BasketBallHolder) convertView.getTag();
			}
			
			// Shows the base point, or "--" when it is empty.
			if(!"".equals(bet.getBasePoint())){
				holder.vs.setText(bet.getBasePoint()); 
			}else{
				holder.vs.setText("--"); 
			}
			holder.win1.setText(bet.getG()); // 胜
			holder.lose1.setText(bet.getL()); // 负
			String team = bet.getTeam();
			if(team!=null&&!"".equals(team)){
				// The team string is split on ":" and shown in reverse order, part 1 first.
				String [] teams = team.split(":");
				holder.team1View.setText(teams[1]); 			
				holder.team2View.setText(teams[0]); 
			}
			
			final List<String> matchList = bet.getSelectlist();	
			// Registered before the listeners below are created, so their flag fields read this
			// list.
			mBasketBallBetChoice.put(bet.getPosition(), matchList);
			if (matchList != null && matchList.contains("2")) {
				setBackGroundRed(holder.loseLayout, holder.lose2, holder.lose1);
			} else {
				setbackGroundWhite(holder.loseLayout, holder.lose2, holder.lose1);
			}
			if (matchList != null && matchList.contains("1")) {
				setBackGroundRed(holder.winLayout, holder.win2, holder.win1);
			} else {
				setbackGroundWhite(holder.winLayout, holder.win2, holder.win1);
			}

			final BasketBallHolder holder1 = holder;
			holder.winLayout.setOnClickListener(new View.OnClickListener() {
				
				// Captured when the listener is created; it is null if the bet had no list yet,
				// and then the first click creates one.
				List<String> flag = mBasketBallBetChoice.get(bet.getPosition());
				@Override
				public void onClick(View arg0) {
					if (flag != null && flag.contains("1")){
						if(flag.remove("1")){
							setbackGroundWhite(holder1.winLayout, holder1.win2, holder1.win1);
						}
                   }else{
                	    if(flag==null){flag = new ArrayList<String>();};
                       	flag.add("1");
                       	setBackGroundRed(holder1.winLayout, holder1.win2, holder1.win1); 
                   }
					mBasketBallBetChoice.put(bet.getPosition(), flag);
					// Writes the list back to the bet, which matters when a new list was just
					// created, then recomputes every total.
					bet.setSelectlist(flag);
					setSelectedGroupCount();
					notifyDataSetChanged();
				}
			});
			
			holder.loseLayout.setOnClickListener(new View.OnClickListener() {
				List<String> flag = mBasketBallBetChoice.get(bet.getPosition());
				@Override
				public void onClick(View arg0) {
	                 if (flag != null && flag.contains("2")){
	               	   if(flag.remove("2")){
	               		  setbackGroundWhite(holder1.loseLayout, holder1.lose2, holder1.lose1);
	               	   }
	                  }else{
	                	  if(flag==null){flag = new ArrayList<String>();};
	                       flag.add("2");
	                       setBackGroundRed(holder1.loseLayout, holder1.lose2, holder1.lose1); 
	                  }
	                 mBasketBallBetChoice.put(bet.getPosition(), flag);
	                 bet.setSelectlist(flag);
	                 setSelectedGroupCount();
	                 notifyDataSetChanged();
					
				}
			});
			
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Uses the position captured when this row was bound; the list refresh rebinds
					// positions afterwards.
					betList.remove(position);
					adapter.notifyDataSetChanged();
					setSelectedGroupCount();

				}
			});			
			return convertView;
		}
		
		/**
		 * Marks an outcome as picked: red background with white texts.
		 */
		private void setBackGroundRed(View layout, TextView team, TextView vView) {
			layout.setBackgroundResource(R.drawable.lottery_football_choose_new_item_bg_red);
			team.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			vView.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		}
		
		private void setbackGroundWhite(View layout, TextView team, TextView vView) {
			layout.setBackgroundResource(R.drawable.lottery_football_choose_new_item_bg);
			team.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			vView.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}
		
		class BasketBallHolder {
			TextView team1View; // 主队
			TextView team2View; // 客队
			TextView num;
			TextView leagueView; // 联赛
			TextView endtimeView; // 截止时间
			ImageButton delete;

			TextView win1;// 胜
			TextView win2;

			TextView lose1;
			TextView lose2;
			
			LinearLayout winLayout;
			LinearLayout loseLayout;
			
			TextView vs;
		}
		
	}

}
