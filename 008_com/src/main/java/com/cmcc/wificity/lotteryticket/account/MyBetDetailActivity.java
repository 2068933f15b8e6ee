/*
 * Shows the details of one saved lottery bet and lets the user bet again from it. onCreate reads
 * the bet bean and a type string from the launching Intent, binds the views in initUI, and then
 * calls setData, which picks a layout and a path for the type. For the number lotteries,
 * fillLotteryNumbers colours the draw and the user's numbers as HTML. For the football and
 * basketball match bets, one of the inner ArrayAdapters renders each match by matching it against
 * entries parsed by getBetDetail. The buttons route through gotobet or open a match-selection
 * screen, and each checks the static can-bet flags on TicketHallActivity first.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBean;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.BigLottoOrderConfirmActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceBasketBallActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceBigLottoActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceDoubleBallActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceFootBallActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceLecaParticulariActivity;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceWelfareBallActivity;
import com.cmcc.wificity.lotteryticket.ticket.DoubleBallBetListActivity;
import com.cmcc.wificity.lotteryticket.ticket.LecaParticulariBetListActivity;
import com.cmcc.wificity.lotteryticket.ticket.TicketHallActivity;
import com.cmcc.wificity.lotteryticket.ticket.WelfareBallListActivity;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.Welfare;
import com.cmcc.wificity.lotteryticket.views.LinearListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every piece of state is filled in onCreate before any view is drawn: type and mMybetBean come
 * from the Intent, and hashMap is built from the key/value arrays. The adapters and button
 * handlers read these fields later.
 */
public class MyBetDetailActivity extends BaseFragmentActivity{

	private Activity mActivity;
	/**
	 * The bet being shown. It is deserialized from the "MyBetBean" extra, and nearly every method
	 * dereferences it without a null check, so the Intent must carry it.
	 */
	private MybetBean mMybetBean;
	/**
	 * The lottery or play name from the "SEARCH_TYPE" extra. setData and gotobet compare it
	 * against fixed names. A value matching none of them leaves the type-specific views untouched,
	 * and the rebet and new-bet buttons then do nothing.
	 */
	private String type ="";
	private ImageView mImageView;
	private TextView ballname_txt , issue_txt , reward_txt , bonusnumber_txt , 
	bonusnumber_time , betnumber_txt , bonusnumber_left,
	amount;
	
	/**
	 * Issue number and open flag passed as extras when this screen opens the double-ball betting
	 * screens. Nothing in this class changes them from their initial values.
	 */
	String doubleBallissueno = "";
	boolean doubleBallCanBet = true;
	
	String lecaissueno = "";
	boolean lecaCanBet = true;
	
	private TextView tc_bonusnumber;
	
	String welfareissueno = "";
	boolean welfareCanBet = true;

	private LinearListView listView;
	private TextView team4View;
	private TextView team5;
	private LinearLayout betnumber_layout;
	private Button rebetbtn , newbetbtn,footballbet;
	private LinearLayout first_account_item;
	private String phone;
	private LinearLayout football_detail;
	
	private int basketType = 0;
	
	/**
	 * Paired by index with key, so key "3" maps to "11-15". hashMap built from the two arrays
	 * turns the second digit of a basketball winning-margin pick code into its range label.
	 */
	private String[] value = new String[]{"1-5" ,"6-10" , "11-15" , "16-20" , "21-25" , "26+"};
	private String[] key = new String[]{"1" ,"2" , "3" , "4" , "5" , "6"};
	
	/**
	 * Built in onCreate before setData creates any adapter. BasketBallItemAdapter reads it when
	 * rendering type-3 picks.
	 */
	HashMap<String, String> hashMap;

	/**
	 * The order matters: initUI must bind the views before setData writes to them, and hashMap
	 * must exist before setData attaches an adapter that reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_account_mybet_detail);
		mActivity = getActivity();
		type = (String) EncodeSerializableObject.getSerializableExtra(getIntent(),"SEARCH_TYPE");
		phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		
		mMybetBean = (MybetBean) EncodeSerializableObject.getSerializableExtra(getIntent(),"MyBetBean");
		hashMap = new HashMap<String, String>();
		for(int i =0 ; i <key.length ; i++){
			hashMap.put(key[i], value[i]);
		}
		initUI();
		setData();
		// Reports this page view with the title "投注详情" under the lottery app id.
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "投注详情"));
	}
	
	/**
	 * Looks up every view that setData and the parse methods write to, and attaches the shared
	 * click listener to the three bet buttons. team4View and team5 are column headers inside the
	 * first_account_item header row, not inside a list row.
	 */
	private void initUI() {
		((TextView) findViewById(R.id.comm_title)).setText("投注详情");
		
		ImageButton backbtn = (ImageButton) findViewById(R.id.comm_back);
		backbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ballname_txt = (TextView) findViewById(R.id.ballname);
		issue_txt = (TextView) findViewById(R.id.issue);
		reward_txt = (TextView) findViewById(R.id.betmoney);
		bonusnumber_txt = (TextView) findViewById(R.id.lottery_bonusnumber);
		bonusnumber_time = (TextView) findViewById(R.id.lottery_time);
		betnumber_txt = (TextView) findViewById(R.id.lottery_betnumber);
		bonusnumber_left = (TextView) findViewById(R.id.lottery_bonusnumber_left);
		mImageView = (ImageView) findViewById(R.id.ball_img);
		rebetbtn = (Button) findViewById(R.id.rebet);
		newbetbtn = (Button) findViewById(R.id.newbet);
		footballbet = (Button) findViewById(R.id.footballbet);
		rebetbtn.setOnClickListener(mOnClickListener);
		newbetbtn.setOnClickListener(mOnClickListener);
		footballbet.setOnClickListener(mOnClickListener);
		
		football_detail = (LinearLayout) findViewById(R.id.football_detail);
		betnumber_layout = (LinearLayout) findViewById(R.id.betnumber_layout);
		
		listView = (LinearListView) findViewById(R.id.footballlist);
		tc_bonusnumber = (TextView) findViewById(R.id.tc_bonusnumber);
		amount = (TextView) findViewById(R.id.amount);
		
		first_account_item = (LinearLayout) findViewById(R.id.first_account_item);
		team4View = (TextView) first_account_item.findViewById(R.id.team2);
		team5 = (TextView) first_account_item.findViewById(R.id.team5);
		
	}
	
	/**
	 * A field initializer, so it is already non-null when initUI attaches it during onCreate.
	 * "newbet" opens a fresh selection and "rebet" resends the same numbers; both go through
	 * gotobet. "footballbet" opens the basketball chooser when type starts with "竞彩篮球" and the
	 * football chooser otherwise.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			switch (id) {
			case R.id.newbet:
				gotobet(false);
				break;
			case R.id.rebet:
				gotobet(true);
				break;
			case R.id.footballbet:
				if(type.startsWith("竞彩篮球")){
					Intent intent = new Intent(mActivity , ChoiceBasketBallActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(mActivity , ChoiceFootBallActivity.class);
					startActivity(intent);
				}
				
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * When b is true, resends the numbers of this bet to the matching bet-list or order-confirm
	 * screen; when b is false, opens the number-selection screen for the same lottery. Each
	 * lottery is first checked against its static flag on TicketHallActivity, and a toast is shown
	 * instead when betting has closed. Types other than the four number lotteries fall through and
	 * nothing happens.
	 */
	private void gotobet(boolean b) {
		String balls = mMybetBean.getAnteCode();
		if(type.equals("双色球")){
			if(!TicketHallActivity.doubleBallCanBet){
				ToolHelper.toast(mActivity, "此彩种已截止投注");
			}else if(b){
				
				Intent betListIntent = new Intent(mActivity , DoubleBallBetListActivity.class);
				// Ante codes with "#" are split into red balls before the last "#" and blue balls
				// after it, and passed as arrays. Any other code is forwarded unparsed under
				// "BALLS" with SINGLE set to false.
				if(balls.contains("#")){
					betListIntent.putExtra("SINGLE", true);
					String[] redballs = null,
							blueballs = null;
					if(balls.contains("#")){
						redballs = balls.substring(0, balls.lastIndexOf("#")).split(",");
						blueballs = balls.substring(balls.lastIndexOf("#") + 1 , balls.length()).split(",");
					}else{
						redballs = balls.substring(0, balls.lastIndexOf(",")).split(",");
						blueballs = new String[1];
						blueballs[0] = balls.substring(balls.lastIndexOf(",") +1 , balls.length());
					}
					int choiceRed = redballs.length;
					int choiceBlue = blueballs.length;
					int all = 1;
					// Six reds and one blue form a single ticket. Otherwise the wager count is the
					// blue count times ObtainBallNum.getGroup(redCount, 6). For example, 7 reds
					// and 2 blues give WAGER = 2 × getGroup(7, 6).
					if(choiceBlue == 1 && choiceRed == 6){
						betListIntent.putExtra("SINGLE_TYPE", true);
						betListIntent.putExtra("WAGER", 1);
						
					}else{
						long count = ObtainBallNum.getGroup(choiceRed, 6);
						all = (int) (choiceBlue * count);
						betListIntent.putExtra("SINGLE_TYPE", false);
						betListIntent.putExtra("WAGER", all);
					}
					betListIntent.putExtra("RED_BALLS", redballs);
					betListIntent.putExtra("BLUE_BALLS", blueballs);
					
				}else{
					betListIntent.putExtra("SINGLE", false);
					betListIntent.putExtra("BALLS", balls);
				}
				betListIntent.putExtra("ISSUENO", doubleBallissueno);
				betListIntent.putExtra("CANBET", doubleBallCanBet);
				startActivity(betListIntent);
			}else{
				Intent doubleBall = new Intent(mActivity , ChoiceDoubleBallActivity.class);
				doubleBall.putExtra("ISSUENO", doubleBallissueno);
				doubleBall.putExtra("CANBET", doubleBallCanBet);
				startActivity(doubleBall);
			}
			
		}else if(type.equals("福彩3D")){
			
			if(!TicketHallActivity.welfareCanBet){
				ToolHelper.toast(mActivity, "此彩种已截止投注");
			}else{
				if(b){
					// Commas are stripped and each remaining character becomes one digit. For
					// example, "1,2,3" becomes ["1","2","3"], which getDirect reads as one
					// three-digit group.
					balls = balls.replace(",", "");
					Welfare welfare = null;
					String[] welfareballs = new String[balls.length()];
					for(int i=0; i < balls.length(); i++){
						welfareballs[i] = balls.substring(i,i+1);
					}
					String playingMethod = mMybetBean.getPlayingMethod();
					// A missing playing method is treated as "321", which the next branch handles
					// as 直选 (direct selection). Any other method is treated as a group selection:
					// equal first and second digits mean 组三, different ones mean 组六. This needs at
					// least two digits.
					if(playingMethod==null || "".equals(playingMethod)) {
						playingMethod = "321";
					}
					if("321".equals(playingMethod)) {
						welfare = getDirect(welfareballs, "直选");
					} else {
						//组选
						if(welfareballs[0].equals(welfareballs[1])){
							welfare = getDirect(welfareballs, "组三");
						}else{
							welfare = getDirect(welfareballs, "组六");
						}
					}
					if (welfare != null) {
						Intent inte = new Intent(mActivity , WelfareBallListActivity.class);
						EncodeSerializableObject.putExtra(inte, "WELFARE_DATA", welfare);
						inte.putExtra("ISSUENO", welfareissueno);
						inte.putExtra("FROMBET", true);
						startActivity(inte);
					} 
					// Returns here so that the rebet path never also falls through to opening
					// ChoiceWelfareBallActivity below.
					return;
				}
				Intent welfareBall = new Intent(mActivity , ChoiceWelfareBallActivity.class);
				welfareBall.putExtra("ISSUENO", welfareissueno);
				welfareBall.putExtra("CANBET", welfareCanBet);
				startActivity(welfareBall);
			}
			
		}else if(type.equals("七乐彩")){
			if(!TicketHallActivity.lecaCanBet){
				ToolHelper.toast(mActivity, "此彩种已截止投注");
			}else if(b){
				Intent betListIntent = new Intent(mActivity , LecaParticulariBetListActivity.class);
				
				// For 七乐彩 the "#" meaning is the reverse of 双色球's. "#" separates several tickets
				// (SINGLE false), while a plain comma list is one ticket: 7 balls give wager 1,
				// and more balls give getGroup(count, 7).
				if(balls.contains("#")){
					betListIntent.putExtra("SINGLE", false);
					betListIntent.putExtra("LECA_BALLS", balls.split("#"));
				}else{
					betListIntent.putExtra("SINGLE", true);
					String[] Lecaballs = balls.split(",");
					if(Lecaballs.length == 7){
						betListIntent.putExtra("SINGLE_TYPE", true);
						betListIntent.putExtra("WAGER", 1);
					}else{
						long count = ObtainBallNum.getGroup(Lecaballs.length, 7);
						betListIntent.putExtra("SINGLE_TYPE", false);
						betListIntent.putExtra("WAGER", count);
					}
					betListIntent.putExtra("LECA_BALLS", Lecaballs);
					
				}
				betListIntent.putExtra("ISSUENO", lecaissueno);
				
				startActivity(betListIntent);
			}else{
				Intent leca = new Intent(mActivity , ChoiceLecaParticulariActivity.class);
				leca.putExtra("ISSUENO", lecaissueno);
				leca.putExtra("CANBET", lecaCanBet);
				startActivity(leca);
			}
			
		}else if(type.equals("大乐透")){
			if(!TicketHallActivity.isDltCanBet){
				ToolHelper.toast(mActivity, "此彩种已截止投注");
			}else if(b){
				
				Intent intent = new Intent(mActivity,BigLottoOrderConfirmActivity.class);
				// A bet content with "!" holds several tickets and is passed whole as ITEMS.
				// Otherwise it is one ticket written as "reds-blues" with spaces inside each part.
				// For example, "01 02 03 04 05-06 07" gives five red and two blue strings.
				String betContent = mMybetBean.getBetcontent();
				if(betContent.contains("!")){
					intent.putExtra("SINGLE_TYPE", false);
					intent.putExtra("WAGER", 1);
					intent.putExtra("SINGLE", false);
					intent.putExtra("ITEMS", (Serializable) betContent);
				}else{
					String []s = betContent.split("-");
					intent.putExtra("SINGLE", true);
					intent.putExtra("SINGLE_TYPE", true);
					intent.putExtra("WAGER", 1);
					intent.putExtra("RED_BALLS", s[0].split(" "));
					intent.putExtra("BLUE_BALLS", s[1].split(" "));
				}
				intent.putExtra("ISSUENO", mMybetBean.getIssueNumber());
				intent.putExtra("CANBET", TicketHallActivity.isDltCanBet);
				startActivity(intent);
			}else{
				Intent intent = new Intent(mActivity,ChoiceBigLottoActivity.class);
				intent.putExtra("ISSUENO", mMybetBean.getIssueNumber());
				intent.putExtra("CANBET", TicketHallActivity.isDltCanBet);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Splits the digit list into consecutive triples of hundreds, tens and units. For example,
	 * ["1","2","3","4","5","6"] gives group 2 with hundreds [1,4], tens [2,5] and units [3,6], and
	 * the wager count is the number of triples. 直选 keeps all three positions. 组六 puts every digit
	 * into the units balls. 组三 puts the hundreds into the tens slot and the units into the units
	 * slot. Any other type string sets only the common fields.
	 */
	private Welfare getDirect(String[] balls , String type) {
		int group = balls.length / 3;
		String[] hundreds = new String[group];
		String[] tens = new String[group];
		String[] units = new String[group];
		for(int i = 0; i < group; i++){
			hundreds[i] = balls[i*3];
			tens[i] = balls[i*3+1];
			units[i] = balls[i*3+2];
		}
		Welfare welfare = new Welfare();
		if(type.equals("直选")){
			welfare.setBaiBalls(hundreds);
			welfare.setShiBalls(tens);
			welfare.setBalls(units);
			welfare.setUnit(true);
		}else if(type.equals("组六")){
			welfare.setBalls(balls);
			welfare.setUnit(true);
		}
		else if(type.equals("组三")){
			welfare.setShiBalls(hundreds);
			welfare.setBalls(units);
			welfare.setUnit(false);
		}
		
		welfare.setAgain(1);
		welfare.setSingle(true);
		welfare.setType(type);
		welfare.setWager(group);
		return welfare;
	}

	
	
	/**
	 * Fills the header, buttons and detail area for the current type. The four number lotteries
	 * show issue, amount and coloured numbers. The football and basketball plays hide the number
	 * area, show the match list with the matching adapter, and swap the rebet/new-bet buttons for
	 * the single footballbet button. The reward line and buy time are then set for every type.
	 */
	private void setData() {
		if("双色球".equals(type)){
			ballname_txt.setText(getString(R.string.lottery_double_ball));
			newbetbtn.setText("双色球投注");
			mImageView.setBackgroundResource(R.drawable.doubleball_small);
			issue_txt.setText(mMybetBean.getIssueNumber() +"期");
			amount.setVisibility(View.VISIBLE);
			// The amount is stored in fen. For example, "1200" / 100 gives 12, which is formatted
			// with two decimals before 元 is appended.
			amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
			fillLotteryNumbers(mMybetBean.getWinCode());
		}else if("福彩3D".equals(type)){
			ballname_txt.setText(getString(R.string.lottery_welfare_lottery_ticket));
			newbetbtn.setText("福彩3D投注");
			mImageView.setBackgroundResource(R.drawable.welfare_small);
			issue_txt.setText(mMybetBean.getIssueNumber() +"期");
			amount.setVisibility(View.VISIBLE);
			amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
			fillLotteryNumbers(mMybetBean.getWinCode());
		}else if("七乐彩".equals(type)){
			ballname_txt.setText(getString(R.string.lottery_leca_particulari));
			newbetbtn.setText("七乐彩投注");
			mImageView.setBackgroundResource(R.drawable.leca_small);
			issue_txt.setText(mMybetBean.getIssueNumber() +"期");
			amount.setVisibility(View.VISIBLE);
			amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
			fillLotteryNumbers(mMybetBean.getWinCode());
		}else if("竞彩足球胜平负".equals(type)){
			ballname_txt.setText("竞足胜平负");
			newbetbtn.setText("竞足胜平负");
			team5.setVisibility(View.GONE);
			team4View.setText("主队/客队");
			mImageView.setBackgroundResource(R.drawable.football_small);
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			if(mMybetBean.getBetcontent().startsWith("500")){
				footballbet.setText("竞彩足球投注");
			}else{
				footballbet.setText("竞彩足球投注");
			}
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			issue_txt.setText("胜负平");
			// The match list and the "N场 ... 倍" summary are only built when the bean carries a
			// match list. Without one the list area stays empty and the amount line is not filled
			// in.
			if(mMybetBean.getTakingonList() !=null){
				footballItemAdapter adapter = new footballItemAdapter(mActivity , mMybetBean.getTakingonList());
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}else if("竞彩足球总进球数".equals(type)){
			ballname_txt.setText("竞足总进球");
			newbetbtn.setText("竞足总进球");
			team5.setVisibility(View.GONE);
			team4View.setText("主队/客队");
			mImageView.setBackgroundResource(R.drawable.football_small);
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			if(mMybetBean.getBetcontent().startsWith("500")){
				footballbet.setText("竞彩足球投注");
			}else{
				footballbet.setText("竞彩足球投注");
			}
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			if(mMybetBean.getTakingonList() !=null){
				footballTotalItemAdapter adapter = new footballTotalItemAdapter(mActivity , mMybetBean.getTakingonList());
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}else if("竞彩足球比分".equals(type)){
			ballname_txt.setText("竞足比分");
			newbetbtn.setText("竞足比分");
			team5.setVisibility(View.GONE);
			team4View.setText("主队/客队");
			mImageView.setBackgroundResource(R.drawable.football_small);
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			if(mMybetBean.getBetcontent().startsWith("500")){
				footballbet.setText("竞彩足球投注");
			}else{
				footballbet.setText("竞彩足球投注");
			}
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			if(mMybetBean.getTakingonList() !=null){
				footballItemBifenAdapter adapter = new footballItemBifenAdapter(mActivity , mMybetBean.getTakingonList());
				listView.setAdapter(adapter);
				// Only the score play uses getFootMatchersList, which checks for "500" anywhere in
				// the content rather than only at its start.
				getFootMatchersList();
			}
		}else if("大乐透".equals(type)){
			ballname_txt.setText("大乐透");
			newbetbtn.setText("大乐透投注");
			mImageView.setImageResource(R.drawable.lottery_bit_lotto_logo_small);
			issue_txt.setText(mMybetBean.getIssueNumber() +"期");
			amount.setVisibility(View.VISIBLE);
			amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
			fillLotteryNumbers(mMybetBean.getWinCode());
		}else if("竞彩篮球胜负".equals(type)){
			ballname_txt.setText("竞彩篮球胜负");
			newbetbtn.setText("竞彩篮球胜负");
			team4View.setText("客队/主队");
			team5.setVisibility(View.GONE);
			mImageView.setBackgroundResource(R.drawable.football_small);
			
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			footballbet.setText("竞彩篮球投注");
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			issue_txt.setText("竞彩篮球胜负");
			if(mMybetBean.getTakingonList() !=null){
				// The last argument selects the basketball play: 1 win/lose, 2 handicap, 3 winning
				// margin, 4 over/under. BasketBallItemAdapter branches on it for the extra column,
				// the pick text and the result text.
				BasketBallItemAdapter adapter = new BasketBallItemAdapter(mActivity , mMybetBean.getTakingonList() , 1);
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}else if("竞彩篮球让分胜负".equals(type)){
			ballname_txt.setText("竞彩篮球让分胜负");
			newbetbtn.setText("竞彩篮球让分胜负");
			team4View.setText("客队/主队");
			team5.setVisibility(View.VISIBLE);
			team5.setText("让分");
			mImageView.setBackgroundResource(R.drawable.football_small);
			
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			footballbet.setText("竞彩篮球投注");
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			issue_txt.setText("竞彩篮球让分胜负");
			if(mMybetBean.getTakingonList() !=null){
				BasketBallItemAdapter adapter = new BasketBallItemAdapter(mActivity , mMybetBean.getTakingonList() , 2);
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}else if("竞彩篮球大小分".equals(type)){
			ballname_txt.setText("竞彩篮球大小分");
			newbetbtn.setText("竞彩篮球大小分");
			team4View.setText("客队/主队");
			team5.setVisibility(View.VISIBLE);
			team5.setText("基准分");
			mImageView.setBackgroundResource(R.drawable.football_small);
			
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			footballbet.setText("竞彩篮球投注");
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			issue_txt.setText("竞彩篮球大小分");
			if(mMybetBean.getTakingonList() !=null){
				BasketBallItemAdapter adapter = new BasketBallItemAdapter(mActivity , mMybetBean.getTakingonList() , 4);
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}else if("竞彩篮球胜分差".equals(type)){
			ballname_txt.setText("竞彩篮球胜分差");
			newbetbtn.setText("竞彩篮球胜分差");
			team4View.setText("客队/主队");
			team5.setVisibility(View.GONE);
			mImageView.setBackgroundResource(R.drawable.football_small);
			
			football_detail.setVisibility(View.VISIBLE);
			betnumber_layout.setVisibility(View.GONE);
			footballbet.setText("竞彩篮球投注");
			footballbet.setVisibility(View.VISIBLE);
			rebetbtn.setVisibility(View.GONE);
			newbetbtn.setVisibility(View.GONE);
			bonusnumber_left.setText("选号详情");
			issue_txt.setText("竞彩篮球胜分差");
			if(mMybetBean.getTakingonList() !=null){
				BasketBallItemAdapter adapter = new BasketBallItemAdapter(mActivity , mMybetBean.getTakingonList() , 3);
				listView.setAdapter(adapter);
				getMatchersList();
			}
		}
		String rewardmoney = mMybetBean.getRewardMoney();
		// A null, empty or "0" reward shows "--元". Any other value is treated as fen, so "2500"
		// becomes "25.00元".
		if(rewardmoney != null && !rewardmoney.equals("") && !rewardmoney.equals("0")){
			
			reward_txt.setText(Html.fromHtml("<font color='#8c8c8c'>中奖金额：</font><font color='#ab2227'>" 
					+ String.format(Locale.CHINA, "%.2f", Float.parseFloat(rewardmoney) / 100) + "元</font>"));
			
		}else{
			rewardmoney = "--";
			reward_txt.setText(Html.fromHtml("<font color='#8c8c8c'>中奖金额：</font><font color='#ab2227'>" + rewardmoney + "元</font>"));
		}
		bonusnumber_time.setText(mMybetBean.getBuyTime());
	}

	/**
	 * Draws the winning numbers and colours the user's bet against them. The lottery is chosen by
	 * the bean's own lottery type, not by the type extra. An empty win code, or any exception
	 * while parsing it (such as a code without ":" for the ball lotteries), falls back to
	 * parseException.
	 */
	private void fillLotteryNumbers(String t){
		try {
			if(TextUtils.isEmpty(t)){
				parseException();
			}else{
				if("双色球".equals(mMybetBean.getLotteryType())){
					parseSsqLottery(t);
					parseSsqBet(t);
				}else if("大乐透".equals(mMybetBean.getLotteryType())){
					parseDltLottery(t);
					parseDltBet(t);
				}else if("福彩3D".equals(mMybetBean.getLotteryType())){
					parseFc3dLottery(t);
					parseFc3dBet(t);
				}else if("七乐彩".equals(mMybetBean.getLotteryType())){
					parseQlcLottery(t);
					parseQlcBet(t);
				}
			}
		} catch (Exception e) {
			parseException();
		}
		
	}
	
	/**
	 * Shows the "本期暂未开奖" notice and re-renders the bet with an empty draw string. Every ball then
	 * fails the contains test, so all numbers show in grey. The raw bet content set first stays
	 * visible only for lottery types with no bet parser.
	 */
	private void parseException(){
		StringBuffer sb = new StringBuffer();
		sb.append("<font color=\'#bf1a21\'>");
		sb.append("本期暂未开奖");
		sb.append("</font");
		bonusnumber_txt.setText(Html.fromHtml(sb.toString()));
		betnumber_txt.setText(mMybetBean.getBetcontent());
		if("双色球".equals(mMybetBean.getLotteryType())){
			parseSsqBet("");
		}else if("大乐透".equals(mMybetBean.getLotteryType())){
			parseDltBet("");
		}else if("福彩3D".equals(mMybetBean.getLotteryType())){
			parseFc3dBet("");
		}else if("七乐彩".equals(mMybetBean.getLotteryType())){
			parseQlcBet("");
		}
	}
	
	/**
	 * The win code is read as red numbers before ":" and blue numbers after it, each in its own
	 * colour with ":" between them. A code without ":" throws on index 1 and is caught by
	 * fillLotteryNumbers.
	 */
	private void parseSsqLottery(String t){
		StringBuffer sb = new StringBuffer();
		String[] redAndBlueArr = t.split(":");
		sb.append("<font color=\'#bf1a21\'>");
		sb.append(redAndBlueArr[0]);
		sb.append(" ");
		sb.append("</font>");
		sb.append(":");
		sb.append("<font color=\'#003cff\'>");
		sb.append(" ");
		sb.append(redAndBlueArr[1]);
		sb.append("</font>");
		bonusnumber_txt.setText(Html.fromHtml(sb.toString()));
	}
	
	/**
	 * With "#", the count of numbers before "#" sets how many leading numbers are treated as red,
	 * and the rest are blue. Without "#", content longer than seven numbers is cut into
	 * consecutive tickets of 6 reds and 1 blue, one per line. Numbers past the last full group of
	 * seven are not drawn.
	 */
	private void parseSsqBet(String t){
		
		StringBuffer betBuffer = new StringBuffer();
		if (mMybetBean.getBetcontent().contains("#")) {
			String[] s = mMybetBean.getBetcontent().split("#");
			String[] betStrings = mMybetBean.getBetcontent().replace("#", ",")
					.split(",");
			parseSsqSingleBet(t, betBuffer, betStrings, s[0].split(",").length);
		} else {
			String[] betStrings = mMybetBean.getBetcontent().split(",");
			
			if(betStrings.length > 7){
				String[] singleBet = new String[7];
				for(int i = 0; i < betStrings.length / 7 ; i ++){
					System.arraycopy(betStrings, i * 7, singleBet, 0, 7);
					parseSsqSingleBet(t, betBuffer, singleBet,6);
					betBuffer.append("<br/>");
				}
			}else{
				parseSsqSingleBet(t, betBuffer, betStrings,6);
			}
		}
		betnumber_txt.setText(Html.fromHtml(betBuffer.toString()));
	}

	/**
	 * Each of the first len numbers is red if it appears as a substring of the drawn red part, and
	 * grey otherwise. Later numbers are tested against the blue part. The first of them is
	 * prefixed with ": " and the rest with a space, so the ticket reads like the draw.
	 */
	private void parseSsqSingleBet(String t, StringBuffer betBuffer,
			String[] betStrings, int len) {
		boolean isSetBlueSplit = false;
		String[] redAndBlueArr = t.split(":");
		String redBall = TextUtils.isEmpty(redAndBlueArr[0]) ? ""
				: redAndBlueArr[0];
		String blueBall = TextUtils.isEmpty(redAndBlueArr[0]) ? ""
				: redAndBlueArr[1];

		for (int i = 0; i < betStrings.length; i++) {
			if (i < len) {
				if (redBall.contains(betStrings[i])) {
					betBuffer.append("<font color=\'#bf1a21\'>");
					betBuffer.append(betStrings[i]);
					betBuffer.append(" ");
					betBuffer.append("</font>");
				} else {
					betBuffer.append("<font color=\'#6c6c6c\'>");
					betBuffer.append(betStrings[i]);
					betBuffer.append(" ");
					betBuffer.append("</font>");
				}
			} else {
				if (blueBall.contains(betStrings[i])) {
					betBuffer.append("<font color=\'#003cff\'>");
					if (!isSetBlueSplit) {
						betBuffer.append(": ");
					} else {
						betBuffer.append(" ");
					}
					betBuffer.append(betStrings[i]);
					betBuffer.append("</font>");
					isSetBlueSplit = true;
				} else {
					betBuffer.append("<font color=\'#6c6c6c\'>");
					if (!isSetBlueSplit) {
						betBuffer.append(": ");
					} else {
						betBuffer.append(" ");
					}
					betBuffer.append(betStrings[i]);
					betBuffer.append("</font>");
					isSetBlueSplit = true;
				}
			}
		}
	}
	
	/**
	 * Same layout as the double-ball draw: red part before ":" and blue part after it.
	 */
	private void parseDltLottery(String t){
		StringBuffer sb = new StringBuffer();
		String[] redAndBlueArr = t.split(":");
		sb.append("<font color=\'#bf1a21\'>");
		sb.append(redAndBlueArr[0]);
		sb.append(" ");
		sb.append("</font>");
		sb.append(":");
		sb.append("<font color=\'#003cff\'>");
		sb.append(" ");
		sb.append(redAndBlueArr[1]);
		sb.append("</font>");
		bonusnumber_txt.setText(Html.fromHtml(sb.toString()));
	}
	
	/**
	 * "!" separates tickets, and each is drawn on its own line. Inside a ticket, "-" divides reds
	 * from blues, so it is replaced with a space to give one flat list of numbers while the
	 * original text is kept to count the reds.
	 */
	private void parseDltBet(String t){
		
		StringBuffer betBuffer = new StringBuffer();
		String[] betStrings;
		if (mMybetBean.getBetcontent().contains("!")) {
			String[] betStringArr = mMybetBean.getBetcontent().split("!");
			for (int j = 0; j < betStringArr.length; j++) {

				parseDltBetSingle(t, betBuffer, betStringArr[j].replace("-", " ")
						.split(" "),betStringArr[j]);
				betBuffer.append("<br/>");
			}

		} else {
			betStrings = mMybetBean.getBetcontent().replace("-", " ").split(" ");
			parseDltBetSingle(t, betBuffer, betStrings,mMybetBean.getBetcontent());
		}
		betnumber_txt.setText(Html.fromHtml(betBuffer.toString()));
	}
	
	/**
	 * The red count comes from the part of content before "-". For example, "01 02 03 04 05-06 07"
	 * makes the first five numbers red candidates and the last two blue candidates.
	 */
	private void parseDltBetSingle(String t , StringBuffer betBuffer , String []betStrings , String content){
		boolean isSetBlueSplit = false;
		String[] redAndBlueArr = t.split(":");
		String []s = content.split("-");
		String redBall = TextUtils.isEmpty(redAndBlueArr[0])?"":redAndBlueArr[0];
		String blueBall = TextUtils.isEmpty(redAndBlueArr[0])?"":redAndBlueArr[1];
		for(int i = 0; i < betStrings.length; i ++){
			if(i < s[0].split(" ").length){
				if(redBall.contains(betStrings[i])){
					betBuffer.append("<font color=\'#bf1a21\'>");
					betBuffer.append(betStrings[i]);
					betBuffer.append(" ");
					betBuffer.append("</font>");
				}else{
					betBuffer.append("<font color=\'#6c6c6c\'>");
					betBuffer.append(betStrings[i]);
					betBuffer.append(" ");
					betBuffer.append("</font>");
				}
			}else{
				if(blueBall.contains(betStrings[i])){
					betBuffer.append("<font color=\'#003cff\'>");
					if(!isSetBlueSplit){
						betBuffer.append(": ");
					}else{
						betBuffer.append(" ");
					}
					betBuffer.append(betStrings[i]);
					betBuffer.append("</font>");
					isSetBlueSplit = true;
				}else{
					betBuffer.append("<font color=\'#6c6c6c\'>");
					if(!isSetBlueSplit){
						betBuffer.append(": ");
					}else{
						betBuffer.append(" ");
					}
					betBuffer.append(betStrings[i]);
					betBuffer.append("</font>");
					isSetBlueSplit = true;
				}
			}
		}
	}
	
	private void parseQlcLottery(String t){
		StringBuffer sb = new StringBuffer();
		String[] redAndBlueArr = t.split(":");
		sb.append("<font color=\'#bf1a21\'>");
		sb.append(redAndBlueArr[0]);
		sb.append(" ");
		sb.append("</font>");
		sb.append(":");
		sb.append("<font color=\'#003cff\'>");
		sb.append(" ");
		sb.append(redAndBlueArr[1]);
		sb.append("</font>");
		bonusnumber_txt.setText(Html.fromHtml(sb.toString()));
	}
	
	/**
	 * 七乐彩 bets have no blue section. "#" separates tickets, one per line, and commas separate
	 * numbers within a ticket.
	 */
	private void parseQlcBet(String t){
		
		StringBuffer betBuffer = new StringBuffer();
		String[] betStrings;
		if (mMybetBean.getBetcontent().contains("#")) {
			String[] betStringArr = mMybetBean.getBetcontent().split("#");
			for (int j = 0; j < betStringArr.length; j++) {
				parseQlcBetSingle(t, betBuffer, betStringArr[j].split(","));
				betBuffer.append("<br/>");
			}

		}else {
			betStrings = mMybetBean.getBetcontent().split(",");
			parseQlcBetSingle(t, betBuffer, betStrings);
		}
		
		betnumber_txt.setText(Html.fromHtml(betBuffer.toString()));
	}
	
	/**
	 * Only the red part of the draw (before ":") is used. Each bet number is highlighted if it
	 * appears in that text, and greyed otherwise.
	 */
	private void parseQlcBetSingle(String t , StringBuffer betBuffer , String []betStrings){
		String[] redAndBlueArr = t.split(":");
		String redBall = TextUtils.isEmpty(redAndBlueArr[0])?"":redAndBlueArr[0];
		
		for(int i = 0; i < betStrings.length; i ++){
			if(redBall.contains(betStrings[i])){
				betBuffer.append("<font color=\'#bf1a21\'>");
				betBuffer.append(betStrings[i]);
				betBuffer.append(" ");
				betBuffer.append("</font>");
			}else{
				betBuffer.append("<font color=\'#6c6c6c\'>");
				betBuffer.append(betStrings[i]);
				betBuffer.append(" ");
				betBuffer.append("</font>");
			}
		}
		
	}
	
	/**
	 * The 3D draw is shown whole in red, with no ":" split.
	 */
	private void parseFc3dLottery(String t){
		StringBuffer sb = new StringBuffer();
		sb.append("<font color=\'#bf1a21\'>");
		sb.append(t);
		sb.append("</font>");
		bonusnumber_txt.setText(Html.fromHtml(sb.toString()));
	}
	
	/**
	 * Commas separate tickets here, one per line, unlike the other lotteries where commas separate
	 * numbers. Each ticket is a run of single digits.
	 */
	private void parseFc3dBet(String t){
		
		StringBuffer betBuffer = new StringBuffer();
		String[] betStrings;
		if (mMybetBean.getBetcontent().contains(",")) {
			betStrings = mMybetBean.getBetcontent().split(",");
			for (int i = 0; i < betStrings.length; i++) {
				parseFc3dBetSingle(t,betBuffer,betStrings[i]);
				betBuffer.append("<br/>");
			}

		}else{
			parseFc3dBetSingle(t,betBuffer,mMybetBean.getBetcontent());
		}
		betnumber_txt.setText(Html.fromHtml(betBuffer.toString()));
	}
	
	/**
	 * Compares character by character. Each digit is red if it occurs anywhere in the draw string,
	 * whatever its position. For example, bet "123" against draw "321" shows all three in red.
	 */
	private void parseFc3dBetSingle(String t, StringBuffer betBuffer, String betStrings) {
		for (int i = 0; i < betStrings.length(); i++) {
			if (t.contains(String.valueOf(betStrings.charAt(i)))) {
				betBuffer.append("<font color=\'#bf1a21\'>");
				betBuffer.append(betStrings.charAt(i));
				betBuffer.append(" ");
				betBuffer.append("</font>");
			} else {
				betBuffer.append("<font color=\'#6c6c6c\'>");
				betBuffer.append(betStrings.charAt(i));
				betBuffer.append(" ");
				betBuffer.append("</font>");
			}
		}
	}
	
	/**
	 * 按分差 a-b 返回胜分差区间
	 */
	private String compare(int a,int b){
		// Only positive differences map to a range. For example, compare(98, 85) gives 13, which
		// is "11-15". A difference of zero or less gives "--", so callers pass the larger score
		// first.
		int s=a-b;
		if(s>=1&&s<=5){
			return "1-5";
		}else if(s>=6&&s<=10){
			return "6-10";
		}else if(s>=11&&s<=15){
			return "11-15";
		}else if(s>=16&&s<=20){
			return "16-20";
		}else if(s>=21&&s<=25){
			return "21-25";
		}else if(s>=26){
			return "26+";
		}else{
			return "--";
		}
	}
	  
	/**
	 * Builds the summary line. For example, 3 matches with "502@" and "503@" in content not
	 * starting with "500" give "3场 ,2串1,3串1" plus ",2倍" for multiple 2. Content starting with
	 * "500" gives "3场 ,单关" instead. The trailing comma is cut before the multiple is added. The
	 * line then hides the issue and shows the amount in yuan.
	 */
	private void getMatchersList() {
		StringBuffer sb = new StringBuffer();
		sb.append(mMybetBean.getTakingonList().size()+"场"+" ,");
		
		if(!mMybetBean.getBetcontent().startsWith("500")){
			String betContent = mMybetBean.getBetcontent();
			for(int i=2; i<=8; i++){
				if(betContent.contains(("50"+i+"@"))){
					sb.append(i+"串1"+",");
				}
			}
			String bonusnumber = sb.toString();
			String show_bonusnumber = bonusnumber.substring(0,bonusnumber.length()-1);
			tc_bonusnumber.setText(show_bonusnumber+","+mMybetBean.getLotMulti()+"倍");
		}else{
			sb.append("单关");
			tc_bonusnumber.setText(sb.toString()+","+mMybetBean.getLotMulti()+"倍");
		}
		
		issue_txt.setVisibility(View.GONE);
		amount.setVisibility(View.VISIBLE);
		amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
		
	}
	
	private void getFootMatchersList(){
		StringBuffer sb = new StringBuffer();
		sb.append(mMybetBean.getTakingonList().size()+"场"+" ,");
		String betContent = mMybetBean.getBetcontent();
		// Unlike getMatchersList, both the "单关" label and the 2 to 8 "串1" labels can appear
		// together, and "500" may occur anywhere in the content.
		if(betContent.contains("500")){
			sb.append("单关,");
		}
		for(int i=2; i<=8; i++){
			if(betContent.contains(("50"+i+"@"))){
				sb.append(i+("串1,"));
			}
		}
		String bonusnumber = sb.toString();
		String show_bonusnumber = bonusnumber.substring(0,bonusnumber.length()-1);
		tc_bonusnumber.setText(show_bonusnumber+","+ mMybetBean.getLotMulti()+"倍");
		
		issue_txt.setVisibility(View.GONE);
		amount.setVisibility(View.VISIBLE);
		amount.setText("投注金额：" + String.format(Locale.CHINA, "%.2f", Float.parseFloat(mMybetBean.getAmount()) / 100) + "元");
	}
	
	/**
	 * Renders the football win/draw/lose play. Each row shows the weekday and match id, the two
	 * teams from "home:away", the user's picks for that match, and the result from the final
	 * score.
	 */
	class footballItemAdapter extends ArrayAdapter<LotteryTakingOn>{
		
		LayoutInflater mInflater;
		
		public footballItemAdapter(Activity context,
				List<LotteryTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		/**
		 * Rows are recycled through the HolderView tag. getBetDetail reparses the whole bet
		 * content for every row, and a bet entry applies to this row only when both its team id
		 * and day match the bean.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LotteryTakingOn bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_account_football_detail_item, null);
				holderView = new HolderView();
				holderView.v1View = (TextView) convertView.findViewById(R.id.team1);
				holderView.v2View = (TextView) convertView.findViewById(R.id.team2);
				holderView.v3View= (TextView) convertView.findViewById(R.id.team3);
				holderView.v4View = (TextView) convertView.findViewById(R.id.team4);
				
				convertView.setTag(holderView);
			} else
				holderView = (HolderView) convertView.getTag();
			
			String weekid = bean.getWeekId();
			// weekid is 1-based, so "1" selects weeks[0]. A non-numeric or out-of-range id throws
			// here.
			holderView.v1View.setText(BaseResqustURL.weeks[Integer.parseInt(weekid)-1] + "\n" + bean.getTeamId());
			String[]teams = bean.getTeam().split(":");
			holderView.v2View.setText(teams[0] + "\n" + "VS" + "\n" + teams[1]);
			List<String[]> betlist = getBetDetail();
			
			for (int i = 0; i < betlist.size(); i++) {
				String [] item = betlist.get(i);
				String day = item[0];
				// A day field longer than 8 characters carries a prefix up to "@", and only the
				// part after it is compared with the bean's day.
				if(day.length() > 8){
					day = day.substring(day.indexOf("@") + 1 , day.length());
				}
				String betteamid = item[2];
				if(betteamid.equals(bean.getTeamId()) && day.equals(bean.getDay())){
					
					String bet = item[3];
					StringBuffer sb = new StringBuffer();
					if(bet.contains("3")){
						sb.append("胜,");
					}
					if(bet.contains("1")){
						sb.append("平,");
					}
					if(bet.contains("0")){
						sb.append("负");
					}
					String show = sb.toString();
					// The labels "胜," and "平," are two characters and "负" is one, so an even
					// length means the text ends with a comma that should be cut. For example,
					// pick "3" gives "胜," and then "胜", while "30" gives "胜,负" unchanged.
					if(show.length() % 2 == 0){
						show = show.substring(0,show.length()-1);
					}
					holderView.v3View.setText(show);
				}
			}
			
			// The score "h:a" decides the label: h > a shows 胜, equal shows 平, otherwise 负. A
			// missing score or one without ":" shows "无".
			if(bean.getResult() != null && bean.getResult().contains(":")){
				String[] results = bean.getResult().split(":");
				if(Integer.parseInt(results[0]) > Integer.parseInt(results[1])){
					holderView.v4View.setText("胜" + "\n" + bean.getResult());
				}else if(Integer.parseInt(results[0]) == Integer.parseInt(results[1])){
					holderView.v4View.setText("平" +"\n" + bean.getResult());
				}else{
					holderView.v4View.setText("负" + "\n" + bean.getResult());
				}
			}else{
				holderView.v4View.setText("无" );
			}
			return convertView;
		}
		
	}
	
	
	/**
	 * Renders the correct-score play. It shares the row layout and result logic with
	 * footballItemAdapter, but decodes the picks as two-digit score codes.
	 */
	class footballItemBifenAdapter extends ArrayAdapter<LotteryTakingOn>{
		
		LayoutInflater mInflater;
		
		public footballItemBifenAdapter(Activity context,
				List<LotteryTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LotteryTakingOn bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_account_football_detail_item, null);
				holderView = new HolderView();
				holderView.v1View = (TextView) convertView.findViewById(R.id.team1);
				holderView.v2View = (TextView) convertView.findViewById(R.id.team2);
				holderView.v3View= (TextView) convertView.findViewById(R.id.team3);
				holderView.v4View = (TextView) convertView.findViewById(R.id.team4);
				
				convertView.setTag(holderView);
			} else
				holderView = (HolderView) convertView.getTag();
			
			String weekid = bean.getWeekId();
			holderView.v1View.setText(BaseResqustURL.weeks[Integer.parseInt(weekid)-1] + "\n" + bean.getTeamId());
			String[]teams = bean.getTeam().split(":");
			holderView.v2View.setText(teams[0] + "\n" + "VS" + "\n" + teams[1]);
			List<String[]> betlist = getBetDetail();
			
			for (int i = 0; i < betlist.size(); i++) {
				String [] item = betlist.get(i);
				String day = item[0];
				if(day.length() > 8){
					day = day.substring(day.indexOf("@") + 1 , day.length());
				}
				String betteamid = item[2];
				if(betteamid.equals(bean.getTeamId()) && day.equals(bean.getDay())){
					
					String bet = item[3];
					StringBuffer sb = new StringBuffer();
					// The pick string is read two characters at a time. "09", "90" and "99" are
					// the catch-all 负其他, 胜其他 and 平其他; any other pair is shown as a score. For
					// example, "1009" gives "1:0,负其他".
					for(int j = 0; j < bet.length() / 2; j++){
						String pickCode = null;
						if(j == 0){
							pickCode = bet.substring(0,2);
						}else{
							pickCode = bet.substring(j*2,(j+1)*2);
						}
						String tempString = null;
						if("09".equals(pickCode)){
							tempString = "负其他,";
						}else if("90".equals(pickCode)){
							tempString = "胜其他,";
						}else if("99".equals(pickCode)){
							tempString = "平其他,";
						}else{
							tempString = pickCode.charAt(0) +":" + pickCode.charAt(1) + ",";
						}
						
						sb.append(tempString);
					}
					
					String show = sb.toString();
					
					// Every code adds at least four characters ending in a comma, so any non-empty
					// text is longer than 3 and loses its final comma.
					if(show.length() > 3){
						show = show.substring(0,show.length()-1);
					}
					holderView.v3View.setText(show);
				}
			}
			
			if(bean.getResult() != null && bean.getResult().contains(":")){
				String[] results = bean.getResult().split(":");
				if(Integer.parseInt(results[0]) > Integer.parseInt(results[1])){
					holderView.v4View.setText("胜" + "\n" + bean.getResult());
				}else if(Integer.parseInt(results[0]) == Integer.parseInt(results[1])){
					holderView.v4View.setText("平" +"\n" + bean.getResult());
				}else{
					holderView.v4View.setText("负" + "\n" + bean.getResult());
				}
			}else{
				holderView.v4View.setText("无" );
			}
			return convertView;
		}
		
	}
	
	/**
	 * Renders the total-goals play. The pick string is shown as it is, and the result column shows
	 * the sum of both scores above the score, so "2:1" displays 3.
	 */
	class footballTotalItemAdapter extends ArrayAdapter<LotteryTakingOn>{
		
		LayoutInflater mInflater;
		
		public footballTotalItemAdapter(Activity context,
				List<LotteryTakingOn> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LotteryTakingOn bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_account_football_detail_item, null);
				holderView = new HolderView();
				holderView.v1View = (TextView) convertView.findViewById(R.id.team1);
				holderView.v2View = (TextView) convertView.findViewById(R.id.team2);
				holderView.v3View= (TextView) convertView.findViewById(R.id.team3);
				holderView.v4View = (TextView) convertView.findViewById(R.id.team4);
				
				convertView.setTag(holderView);
			} else
				holderView = (HolderView) convertView.getTag();
			
			String weekid = bean.getWeekId();
			holderView.v1View.setText(BaseResqustURL.weeks[Integer.parseInt(weekid) - 1] + "\n" + bean.getTeamId());
			String[]teams = bean.getTeam().split(":");
			holderView.v2View.setText(teams[0] + "\n" + "VS" + "\n" + teams[1]);
			
			List<String[]> betlist = getBetDetail();
			
			for (int i = 0; i < betlist.size(); i++) {
				String [] item = betlist.get(i);
				String day = item[0];
				if(day.length() > 8){
					day = day.substring(day.indexOf("@") + 1 , day.length());
				}
				String betteamid = item[2];
				if(betteamid.equals(bean.getTeamId()) && day.equals(bean.getDay())){
					
					String bet = item[3];
					StringBuffer sb = new StringBuffer();
					
					sb.append(bet);
					
					String show = sb.toString();
					
					holderView.v3View.setText(show);
				}
			}
			
			if(bean.getResult() != null && bean.getResult().contains(":")){
				String[] results = bean.getResult().split(":");
				int total = (Integer.parseInt(results[0]) + Integer.parseInt(results[1]));
				holderView.v4View.setText(total + "\n" + bean.getResult());
			}else{
				holderView.v4View.setText("无" );
			}
			return convertView;
		}
		
	}
	
	//竞彩篮球
	class BasketBallItemAdapter extends ArrayAdapter<LotteryTakingOn>{
		
		/**
		 * Play code passed by setData (1 win/lose, 2 handicap, 3 margin, 4 over/under). It shadows
		 * the activity's type string inside this adapter.
		 */
		int type = 0;
		LayoutInflater mInflater;
		
		public BasketBallItemAdapter(Context context,
				List<LotteryTakingOn> list,int type) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
			this.type = type;
		}

		/**
		 * Basketball rows put the team after ":" first (teams[1] over teams[0]) and print scores
		 * as results[1]:results[0], matching the "客队/主队" header. The fifth column appears only for
		 * handicap (let point) and over/under (base point), and shows "--" when that value is
		 * missing or the text "null".
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LotteryTakingOn bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_account_football_detail_item, null);
				holderView = new HolderView();
				holderView.v1View = (TextView) convertView.findViewById(R.id.team1);
				holderView.v2View = (TextView) convertView.findViewById(R.id.team2);
				holderView.v3View= (TextView) convertView.findViewById(R.id.team3);
				holderView.v4View = (TextView) convertView.findViewById(R.id.team4);
				holderView.v5View = (TextView) convertView.findViewById(R.id.team5);
				convertView.setTag(holderView);
			} else
				holderView = (HolderView) convertView.getTag();
			if(type == 4){
				holderView.v5View.setVisibility(View.VISIBLE);
				String base = bean.getBasePoint();
				if(base != null && !"".equals(base) && !"null".equals(base)){
					holderView.v5View.setText(base);
				}else{
					holderView.v5View.setText("--");
				}
			}else if(type == 2){
				holderView.v5View.setVisibility(View.VISIBLE);
				String base = bean.getLetPoint();
				if(base != null && !"".equals(base) && !"null".equals(base)){
					holderView.v5View.setText(base);
				}else{
					holderView.v5View.setText("--");
				}
			}else{
				holderView.v5View.setVisibility(View.GONE);
			}
			String weekid = bean.getWeekId();
			holderView.v1View.setText(BaseResqustURL.weeks[Integer.parseInt(weekid) - 1] + "\n" + bean.getTeamId());
			String[]teams = bean.getTeam().split(":");
			holderView.v2View.setText(teams[1] + "\n" + "VS" + "\n" + teams[0]);
			List<String[]> betlist = getBetDetail();
			
			for (int i = 0; i < betlist.size(); i++) {
				String [] item = betlist.get(i);
				String day = item[0];
				if(day.length() > 8){
					day = day.substring(day.indexOf("@") + 1 , day.length());
				}
				String betteamid = item[2];
				if(betteamid.equals(bean.getTeamId()) && day.equals(bean.getDay())){
					
					String bet = item[3];
					StringBuffer sb = new StringBuffer();
					if(type == 3){
						for(int j = 0; j < bet.length() / 2; j++){
							String pickCode = null;
							if(j == 0){
								pickCode = bet.substring(0,2);
							}else{
								pickCode = bet.substring(j*2,(j+1)*2);
							}
							// A code starting with "0" becomes 主胜 and one starting with "1"
							// becomes 客胜, followed by the range that hashMap gives for the second
							// digit. For example, "03" becomes "主胜11-15". Codes starting with any
							// other digit add nothing.
							if(pickCode.startsWith("0")){
								sb.append("主胜" + hashMap.get(pickCode.substring(1)) + ",");
							}else if(pickCode.startsWith("1")){
								sb.append("客胜" + hashMap.get(pickCode.substring(1)) + ",");
							}
						}
						
						String show = sb.toString();
						// Any decoded margin label is longer than 5 characters with its trailing
						// comma, so the comma is cut. Empty text is left as it is.
						if(show.length() > 5){
							show = show.substring(0,show.length()-1);
						}
						holderView.v3View.setText(show);
					}else{
						if(type == 4){
							if(bet.contains("1")){
								sb.append("大分,");
							}
							if(bet.contains("2")){
								sb.append("小分");
							}
							String show = sb.toString();
							// "大分," is three characters and "小分" is two, so a length divisible by
							// 3 means only the first label was added and its comma is cut. "大分,小分"
							// has length 5 and stays whole. The 主胜/主负 branch below uses the same
							// arithmetic.
							if(show.length() % 3 == 0){
								show = show.substring(0,show.length()-1);
							}
							holderView.v3View.setText(show);
						}else{
							if(bet.contains("3")){
								sb.append("主胜,");
							}
							if(bet.contains("0")){
								sb.append("主负");
							}
							String show = sb.toString();
							if(show.length() % 3 == 0){
								show = show.substring(0,show.length()-1);
							}
							holderView.v3View.setText(show);
						}
						
					}
				}
			}
			if(bean.getResult() != null && bean.getResult().contains(":")){
				double r = 0.0 ;
				String[] results = bean.getResult().split(":");
				// a is the score after ":" and b the one before it, in the same order as the team
				// names above. A zero outcome for any play shows "--" for both the label and the
				// score.
				int a = Integer.parseInt(results[1]);
				int b = Integer.parseInt(results[0]);
				if(type == 3){
					 r = (a-b);
					if(r > 0.0){
						holderView.v4View.setText("客胜" + compare(a,b) + "\n" + results[1] + ":" + results[0]);
					}else if(r == 0.0){
						holderView.v4View.setText("--"+ "\n" + "--");
					}else if(r < 0.0){
						holderView.v4View.setText("主胜" + compare(b,a)  + "\n" + results[1] + ":" + results[0]);
					}
				}else if(type == 2){
					double left = 0;
					String leftString = bean.getLetPoint();
					if(leftString != null && !"".equals(leftString) && !"null".equals(leftString)){
						// The first character of the let point is dropped as its sign, and the
						// sign decides the adjustment. For example, "-4.5" with a=90 and b=100
						// gives 90+4.5-100 = -5.5, which shows "主胜". A let point containing
						// neither "+" nor "-" leaves r at 0.
						left = Double.valueOf(leftString.substring(1, leftString.length()));
						if(leftString.contains("+")){
							r = (a-b-left);
						}else if(leftString.contains("-")){
							r = (a+left-b);
						}
						if(r > 0.0){
							holderView.v4View.setText("主负\n" + results[1] + ":" + results[0]);
						}else if(r == 0.0){
							holderView.v4View.setText("--"+ "\n" + "--");
						}else if(r < 0.0){
							holderView.v4View.setText("主胜\n" + results[1] + ":" + results[0]);
						}
					}else{
						holderView.v4View.setText("--\n" + results[1] + ":" + results[0]);
					}
				}else if(type == 4){
					double basePoint = 0;
					String basePointText = bean.getBasePoint();
					if(basePointText != null && !"".equals(basePointText) && !"null".equals(basePointText)){
						basePoint = Double.valueOf(basePointText);
						
						// Over/under compares the combined score with the base point. For example,
						// a base of 200.5 and scores 100 and 98 give -2.5, which shows "小分".
						r = a+b-basePoint;
						if(r > 0.0){
							holderView.v4View.setText("大分" + "\n" + results[1] + ":" + results[0]);
						}else if(r == 0.0){
							holderView.v4View.setText("--"+ "\n" + "--");
						}else if(r < 0.0){
							holderView.v4View.setText("小分\n" + results[1] + ":" + results[0]);
						}
					}else{
						holderView.v4View.setText("--\n" + results[1] + ":" + results[0]);
					}
				}else{
					r = a-b;
					if(r > 0.0){
						holderView.v4View.setText("主负\n" + results[1] + ":" + results[0]);
					}else if(r == 0.0){
						holderView.v4View.setText("--"+ "\n" + "--");
					}else if(r < 0.0){
						holderView.v4View.setText("主胜\n" + results[1] + ":" + results[0]);
					}
				}
				
			}else{
				holderView.v4View.setText("无");
			}
			
			
			return convertView;
		}
		
	}
	
	/**
	 * Caches a row's text views in the row's tag so recycled rows skip findViewById. Only
	 * BasketBallItemAdapter sets v5View.
	 */
	static class HolderView {
		TextView v1View,v2View,v3View,v4View,v5View;
	}

	/**
	 * Splits the bet content into one String[] per match entry. Everything from the first "_"
	 * onward is dropped, "^" separates entries, and "|" separates fields. The adapters read field
	 * 0 as the day (possibly prefixed up to "@"), field 2 as the match id and field 3 as the pick
	 * codes, so each entry needs at least four fields.
	 */
	private List<String[]> getBetDetail() {

		String betContent = mMybetBean.getBetcontent();
		if(betContent.contains("_")){
			betContent = betContent.substring(0,betContent.indexOf("_"));
		}
		List<String> betlist = Arrays.asList(betContent.split("\\^"));
		List<String[]> betlistitem = new ArrayList<String[]>();
		for (int i = 0; i < betlist.size(); i++) {
			String[] codes = betlist.get(i).split("\\|");
			betlistitem.add(codes);
		}
		return betlistitem;
	}
}
