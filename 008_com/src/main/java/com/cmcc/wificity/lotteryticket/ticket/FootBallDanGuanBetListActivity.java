/*
 * Shows a screen for single-match football win/draw/lose bets: it lets the user toggle outcomes
 * per match, set a multiplier, and submit the chosen bets as a paid order. The match list arrives
 * as the serialized "FOOTBALLBETLIST" extra, and the same extra carries it to
 * ChoiceFootBallActivity and back when matches are added. Every change goes through
 * setSelectedGroupCount, which rebuilds choosebetList from betList and then recomputes the bet
 * count, cost, fee and prize range in setBottomValue. On submit, payment builds a JSON order from
 * those cached totals, DES-encrypts it and posts it; the listener then starts the payment screen
 * when the result code matches.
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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallDanGuanCreateOrderManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBallDanGuanBetListActivity extends BaseFragmentActivity implements OnClickListener {

    private static final String TAG = FootBallDanGuanBetListActivity.class.getSimpleName();
    
    private Activity mActivity;
    private ListView mList;
    private EditText mAgainT;
    private TextView mAll;
    private TextView mMonery;
    private TextView range;
    private TextView open;
    /**
     * Bet multiplier, kept between 1 and 9999 by the plus and minus buttons. It is static, so all
     * instances of this activity share it; initUI resets it to 1 on every creation.
     */
    private static int mCurrAgain = 1;
    private LotteryTakingOnGroup mLotteryTakingOnGroup;
    private FootBallBetAdapter adapter;
    /**
     * Every match shown in the list, selected or not. The adapter is built on this exact list
     * object, so removing from it or clearing it changes what the list displays.
     */
    private List<LotteryTakingOn> betList = new ArrayList<LotteryTakingOn>();
    /**
     * Matches from betList that have at least one selected outcome. setSelectedGroupCount builds a
     * new list on each call, and the counts, odds and bet content all read from it.
     */
    private List<LotteryTakingOn> choosebetList = new ArrayList<LotteryTakingOn>();
	private String phone;
	private String userid;
	/**
	 * Total number of selected outcomes across all chosen matches; each outcome is one bet costing
	 * 2 yuan per multiple.
	 */
	private int betNumber = 0;
	/**
	 * Lowest single-outcome odds among the chosen matches, for one multiple; set by calculateOdds.
	 */
	private float minOdds;
	/**
	 * Sum of each chosen match's highest selected odds, for one multiple; set by calculateOdds.
	 */
	private float maxOdds;
    
	/**
	 * Receives the callbacks of the order-creation request that payment starts: a progress dialog
	 * while the request runs, then either the payment screen or an error dialog.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder>() {

		public void OnStart() {
			ToolHelper.showDialog(mActivity,"请稍候","正在生成订单...");
			
		}

		public void OnPaserComplete(FootBallDanGuanCreateOrder t) {
			ToolHelper.dissDialog();
			if(t!=null){
			// On the success code, the returned orderId is turned into a payment intent, and this
			// screen finishes so that it is not shown again when the user leaves payment.
			if ("000000".equals(t.result)) {
				
				Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.orderId);
				startActivity(intent);
				finish();

			} else {

				// Any other result code shows the server's description text in a dialog; a null
				// parse result shows a generic failure message.
				payBad2(t.resultdesc);
			}
			
			}else{
				payBad2("订单生成失败");
			}
		}

		public void OnError(String error) {
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}

		public void OnCancel() {
		}
	};
	/**
	 * Order amount as a string, equal to 100 times the yuan total. setBottomValue sets it and
	 * payment parses it back to an int.
	 */
	private String total_fee;
	    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_foot_ball_danguan_bet_list);
        mActivity = getActivity();
        // initData must run before initUI, because initUI builds the adapter on the betList that
        // initData loads.
        initData();
        initUI();
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "胜平负（单关）投注界面"));
    }

  
    private void initUI() {
        // 倍数 
        mAgainT = (EditText) findViewById(R.id.again_ed);
        // 注数
        mAll = (TextView) findViewById(R.id.calculate_num);
        // 钱数
        mMonery = (TextView) findViewById(R.id.calculate_all);
        // 奖金范围
        range = (TextView) findViewById(R.id.range);
		// Single line with an ellipsis at the end, so a long prize range is cut off instead of
		// wrapping.
		range.setEllipsize(TextUtils.TruncateAt.END);
		range.setSingleLine();
        open = (TextView) findViewById(R.id.open);
        open.setOnClickListener(this);
        mList = (ListView)findViewById(R.id.listView1);
        ((TextView)findViewById(R.id.comm_title)).setText("胜平负(单关)投注");
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.clear_num).setOnClickListener(this);
		// 投注规则
		findViewById(R.id.bettingrule).setOnClickListener(this);
        // The field is set before the TextWatcher is attached, so this setText does not trigger a
        // recalculation; the explicit call at the end of initUI does that.
        mCurrAgain = 1;
        mAgainT.setText(new StringBuilder().append(mCurrAgain).toString());
        mAgainT.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				String again = s.toString();
				if (again != null && !again.equals(""))
				{
					mCurrAgain = Integer.parseInt(again);
				}
				else
				mCurrAgain = 1;
				
				if (mCurrAgain == 1) {
					findViewById(R.id.again_jian).setEnabled(false);
					findViewById(R.id.again_add).setEnabled(true);
				} else if(mCurrAgain == 9999){
					findViewById(R.id.again_add).setEnabled(false);
					findViewById(R.id.again_jian).setEnabled(true);
				}else {
					findViewById(R.id.again_jian).setEnabled(true);
					findViewById(R.id.again_add).setEnabled(true);
				}
				setSelectedGroupCount();
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,	int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = s.toString().length();
				if (len == 1) {
					if (text.equals("0")) {
						s.clear();
						mCurrAgain = 1;
					}
				} 
			}
		});
        // Button state matching the starting multiplier of 1: minus is disabled and plus is
        // enabled.
        findViewById(R.id.again_jian).setEnabled(false);
        findViewById(R.id.again_add).setEnabled(true);
        adapter = new FootBallBetAdapter(mActivity, betList);
        mList.setAdapter(adapter);
        // First computation of the totals; it also shows the "select at least one match" toast
        // when nothing is selected yet.
        setSelectedGroupCount();
    }
    
    private void initData() {
    	// Reads the logged-in user's phone and id, which payment later sends as phone and
    	// buyer_id.
    	LoginUtils l = LoginUtils.getInstance(mActivity);
    	phone = l.getUserStr("phone");
    	userid = l.getUserStr("user_userId");
        mLotteryTakingOnGroup = (LotteryTakingOnGroup) EncodeSerializableObject.getSerializableExtra(getIntent(), "FOOTBALLBETLIST");
        betList = mLotteryTakingOnGroup.getList();
	    // Starts as the same list as betList; the first setSelectedGroupCount call replaces it
	    // with the filtered subset.
	    choosebetList = betList;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
        // 减
        case R.id.again_jian :
            updateAgain();
            break;
        // 加
        case R.id.again_add :
            updateAgainAdd();
            break;
        // 添加新场次
		case R.id.add_new_num :
            gotoChoiceCompetion();
            break;
        // 投注规则
        case R.id.bettingrule:
			Intent intentrules = new Intent(mActivity,BettingRuleActivity.class);
			intentrules.putExtra("detail_title", "《委托投注规则》");
			intentrules.putExtra("detail_url", "http://rules.example/lottery/rule/");
			startActivity(intentrules);
			break;
        // 提交
        case R.id.submit :
        	// Cap of 20000 yuan on the order. For example, 10 bets at multiple 1001 cost 10*2*1001
        	// = 20020, so the toast is shown and nothing is submitted.
        	if(betNumber*2*mCurrAgain>20000){
        		NewToast.makeToast(mActivity, "投注金额不能超过两万！", NewToast.SHOWTIME).show();
        	}else{
        		submit();
        	}
        	
            break;
        // 返回
        case R.id.comm_back :
			close();
			
			break;
        // 清空 号码
        case R.id.clear_num :
        	// Recomputing after the clear resets the totals to zero and shows the "select at least
        	// one match" toast.
        	clearList();
        	setSelectedGroupCount();
            break;	
        default :
            break;
        }
    }
    
    
    // 添加新场次
    private void gotoChoiceCompetion() {
		// Sends the current betList, wrapped in a new group, with IS_RESOULT true and MODE 2 and
		// request code 1. The edited list comes back through onActivityResult.
		Intent choice = new Intent(mActivity,ChoiceFootBallActivity.class);
		choice.putExtra("IS_RESOULT", true);
		LotteryTakingOnGroup  mLotteryTakingOnGroup = new LotteryTakingOnGroup();
		mLotteryTakingOnGroup.setList(betList);
		EncodeSerializableObject.putExtra(choice, "FOOTBALLBETLIST", mLotteryTakingOnGroup);
		choice.putExtra("MODE", 2);
		startActivityForResult(choice, 1);
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and the request code is not checked. The returned list
		// replaces betList, and a new adapter is built because the old one still holds the old
		// list object.
		if (resultCode==RESULT_OK) {
			mLotteryTakingOnGroup = (LotteryTakingOnGroup) EncodeSerializableObject.getSerializableExtra(data, "FOOTBALLBETLIST");
		    betList = mLotteryTakingOnGroup.getList();
		    adapter = new FootBallBetAdapter(mActivity, betList);
		    mList.setAdapter(adapter);
		    setSelectedGroupCount();
		}
	}
    
    // 倍数 加
    private void updateAgainAdd() {
        // At the 9999 cap the value stays the same; otherwise it increases and disables plus once
        // it reaches the cap. The setText below also fires the TextWatcher, which recomputes the
        // totals before the explicit call does it again.
        if (mCurrAgain == 9999) {
            findViewById(R.id.again_add).setEnabled(false);
        } else {
            mCurrAgain +=1;
            if (mCurrAgain == 9999) {
                findViewById(R.id.again_add).setEnabled(false);
            }
        }
        findViewById(R.id.again_jian).setEnabled(true);
        mAgainT.setText(new StringBuilder().append(mCurrAgain).toString());
        // Moves the cursor to the end of the new text.
        mAgainT.setSelection(mAgainT.getText().toString().length());
        setSelectedGroupCount();
    }

    // 倍数 减
    private void updateAgain() {
        // Mirror of updateAgainAdd: at 1 nothing is subtracted, and minus is disabled once the
        // value reaches 1.
        if (mCurrAgain == 1) {
            findViewById(R.id.again_jian).setEnabled(false);
        } else {
            mCurrAgain -= 1;
            if (mCurrAgain == 1) {
                findViewById(R.id.again_jian).setEnabled(false);
            }
        }
        findViewById(R.id.again_add).setEnabled(true);
        mAgainT.setText(new StringBuilder().append(mCurrAgain).toString());
        mAgainT.setSelection(mAgainT.getText().toString().length());
        setSelectedGroupCount();
    }

 
    
    private void setBottomValue() {
		// calculateBets and calculateOdds fill betNumber and minOdds/maxOdds, which the lines
		// below read, so they must run first.
		calculateBets();
		calculateOdds();
		// Computed as a long of 2 yuan per bet per multiple. For example, 3 bets at multiple 5
		// show "3注5倍" and "共30元", and total_fee becomes "3000".
		long monery = 2L*betNumber*mCurrAgain;
		mAll.setText(new StringBuilder ().append (betNumber).append ("注").append(mCurrAgain).append("倍").toString());
		mMonery.setText("共"+monery+
				"元");
		total_fee = String.valueOf(100*monery);
		
		
		float minSumNew = minOdds * mCurrAgain;
		float maxSumNew = maxOdds * mCurrAgain;
		// Formats with at most two decimal places. For example, odds of 1.5~5.2 at multiple 2
		// display as 3~10.4.
		DecimalFormat df = new DecimalFormat(".##");
		String maxSum_st = df.format(maxSumNew);
		String minSum_st = df.format(minSumNew);
		// 预计奖金
		range.setText("预计奖金:"+minSum_st + "~" + maxSum_st );
	}
    
    /** 计算注数 */
	private void calculateBets() {
		// Counts each selected outcome of each chosen match as one bet. For example, one match
		// with win and draw selected plus one with lose selected gives 3.
		betNumber = 0;
		
		for (int k = 0; k < choosebetList.size(); k++) {
			LotteryTakingOn mLotteryTakingOn = choosebetList.get(k);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
    		if (Selectlist != null && Selectlist.size()>0) {
    			betNumber +=Selectlist.size();
    		}
		}
    }
	
	/** 计算 赔率范围 */
	private void calculateOdds() {
		// For each chosen match, maps selection codes to odds: "1" to getV3, "2" to getV1 and "3"
		// to getV0, using 4.0 when the value is "--". Example: match A has win 1.5 and draw 3.2,
		// and match B has lose 2.0. Then maxOdds = 3.2 + 2.0 = 5.2 and minOdds = min(1.5, 2.0) =
		// 1.5.
		maxOdds = 0;
		minOdds = 0;
		List<ArrayList<Float>> allRoundOdds = new ArrayList<ArrayList<Float>>();
		for (int k = 0; k < choosebetList.size(); k++) {
			ArrayList<Float> roundOdds = new ArrayList<Float>();
			LotteryTakingOn mLotteryTakingOn = choosebetList.get(k);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
    		if (Selectlist != null && Selectlist.size()>0) {
    			for (String value : Selectlist) {
					if ("1".equals(value)) {
						if ("--".equals(mLotteryTakingOn.getV3())) {
							roundOdds.add(4.0f);
						}else{
							roundOdds.add(Float.parseFloat(mLotteryTakingOn.getV3()));
						}
					}
					if ("2".equals(value)) {
						if ("--".equals(mLotteryTakingOn.getV1())) {
							roundOdds.add(4.0f);
						}else{
							roundOdds.add(Float.parseFloat(mLotteryTakingOn.getV1()));
						}
					}
					if ("3".equals(value)) {
						if ("--".equals(mLotteryTakingOn.getV0())) {
							roundOdds.add(4.0f);
						}else{
							roundOdds.add(Float.parseFloat(mLotteryTakingOn.getV0()));
						}
					}
				}
    			
    			allRoundOdds.add(roundOdds);
    			
    			maxOdds += getMaxOdds(roundOdds);
    			// Every entry in choosebetList has a non-empty selection, so index 0 is always the
    			// first contributing match, and it seeds minOdds instead of the starting zero.
    			if(k!=0){
    				minOdds = Math.min(minOdds,getMinOdds(roundOdds));  
    			}else{
    				minOdds = getMinOdds(roundOdds);
    			}
    			
    		}
		}
			
		
    }
    
    /** 求list中最大值  <br>
     * */
	private float getMaxOdds(ArrayList<Float> roundOdds) {
		// Returns 0 for an empty list and the only element for a single-element list; otherwise it
		// scans for the maximum.
		float tempOdds = 0;
		if (roundOdds.isEmpty()) {
			return 0;
		} else if (roundOdds.size() == 1) {
			return roundOdds.get(0);
		} else {
			for (int i = 0, len = roundOdds.size(); i < len; i++) {
				if (i == 0) {
					tempOdds = roundOdds.get(i);
				} else {
					tempOdds = Math.max(tempOdds,roundOdds.get(i));
				}
			}
		}
		return tempOdds;
	}
	
	/** 求list中最小值  */
	private float getMinOdds(ArrayList<Float> roundOdds) {
		// Same scan as getMaxOdds, but keeps the minimum.
		float tempOdds = 0;
		if (roundOdds.isEmpty()) {
			return 0;
		} else if (roundOdds.size() == 1) {
			return roundOdds.get(0);
		} else {
			for (int i = 0, len = roundOdds.size(); i < len; i++) {
				if (i == 0) {
					tempOdds = roundOdds.get(i);
				} else {
					tempOdds = Math.min(tempOdds,roundOdds.get(i));
				}
			}
		}
		return tempOdds;
	}
   
	 
		/**
		 * Adds up the integer values of the strings. Integer.valueOf throws NumberFormatException
		 * on any entry that is not a number.
		 */
		public int getDanAAmt(List<String> betcodes) {
			int zhushu = 0;
			for (int i = 0; i < betcodes.size(); i++) {
				zhushu = zhushu+Integer.valueOf(betcodes.get(i));
			}
			return zhushu;
		}
        
	    /**
	     * List adapter that shows each match's three outcome cells and toggles them on tap. It
	     * also keeps a map from each bet's position key to that bet's selection list, refreshed on
	     * every getView.
	     */
	    class FootBallBetAdapter extends ArrayAdapter<LotteryTakingOn>{
	        
	        LayoutInflater mInflater;
	        
	        
	       
			/**
			 * Holds the same list objects that the bets return from getSelectlist, so toggling an
			 * entry here changes the bet's own selection in place.
			 */
			Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
	        public FootBallBetAdapter(Context context, List<LotteryTakingOn> list) {
	            super(context, 0, list);
	            mInflater = LayoutInflater.from(context);
	        }
	        
	        @Override
	        public View getView(final int position, View convertView, ViewGroup arg2) {
                final LotteryTakingOn bet = getItem(position);
	            ViewHolder holder = null;
	            if (convertView == null) {
	                // Views are recycled through the ViewHolder, so every branch below sets both
	                // the selected and the unselected styling; otherwise a reused row would keep
	                // the previous row's look.
	                convertView = mInflater.inflate(R.layout.lottery_foot_ball_bet_item,  null);
	                holder = new ViewHolder();
	                holder.delete = (ImageButton)convertView.findViewById(R.id.delete_balls);
	                holder.v1View = (TextView)convertView.findViewById(R.id.team1_v);
	                holder.v2View = (TextView)convertView.findViewById(R.id.team2_v);
	                holder.v3View = (TextView)convertView.findViewById(R.id.team3_v);
	                holder.team1View = (TextView)convertView.findViewById(R.id.team1);
	                holder.team2View = (TextView)convertView.findViewById(R.id.team2);
	                holder.team3View = (TextView)convertView.findViewById(R.id.team3);
	                holder.winLayout = (LinearLayout)convertView.findViewById(R.id.win);
	                holder.drawLayout = (LinearLayout)convertView.findViewById(R.id.draw);
	                holder.loseLayout = (LinearLayout)convertView.findViewById(R.id.lose);
	                convertView.setTag(holder);
	            } else {
	                holder = (ViewHolder)convertView.getTag();
	            }
	            
	            holder.v1View.setText("主胜"+bet.getV3());			 
	            holder.v2View.setText("平"+bet.getV1());		 
	            holder.v3View.setText("主负"+bet.getV0());			
	            
	            String team =bet.getTeam();
	            if (team != null && !"".equals(team)) {
	            	// The team string is split on ":" into home and away names. The middle
	            	// team2View is not set here, only restyled.
	            	String[] teams = team.split(":");
	            	holder.team1View.setText(teams[0]);
	            	holder.team3View.setText(teams[1]);
				}
	            
	            final ViewHolder holder1 = holder;
	            List<String> selectDetaillist = bet.getSelectlist();
	            mFootBallBetChoice.put(bet.getPosition(), selectDetaillist);
	            // Codes "1", "2" and "3" mark win, draw and lose as selected; a selected cell gets
	            // the selector background and white text, an unselected one the plain background
	            // and gray text.
	            if (selectDetaillist.contains("1")) {
	            	holder.winLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            	holder.team1View.setTextColor(getResources().getColor(R.color.lottery_white));
	            	holder.v1View.setTextColor(getResources().getColor(R.color.lottery_white));
	            }else{
	            	holder.winLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
					holder.team1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
					holder.v1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
	            }
	            if (selectDetaillist.contains("2")) {
	            	holder.drawLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            	holder.team2View.setTextColor(getResources().getColor(R.color.lottery_white));
	            	holder.v2View.setTextColor(getResources().getColor(R.color.lottery_white));
	            }else{
	            	holder.drawLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
					holder.team2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
					holder.v2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
	            }
	            if (selectDetaillist.contains("3")) {
	            	holder.loseLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            	holder.team3View.setTextColor(getResources().getColor(R.color.lottery_white));
	            	holder.v3View.setTextColor(getResources().getColor(R.color.lottery_white));
	            }
	            else{
	            	holder.loseLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
					holder.team3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
					holder.v3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
	            }
	            holder.winLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Toggles code "1" in the bet's selection list and restyles the cell at
						// once. It then recomputes the totals and refreshes the list so that the
						// other rows and the bottom bar match.
						List<String> flag = mFootBallBetChoice.get(bet.getPosition());
						if (flag.contains("1")) {
							if (flag.remove("1")) {
		            			holder1.winLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
		            			holder1.team1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		            			holder1.v1View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		            		}
						}else{
							flag.add("1");
							holder1.winLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            			holder1.team1View.setTextColor(getResources().getColor(R.color.lottery_white));
	            			holder1.v1View.setTextColor(getResources().getColor(R.color.lottery_white));
	            			
		            	}
						  mFootBallBetChoice.put(bet.getPosition(), flag);
						  bet.setSelectlist(flag);
						  setSelectedGroupCount();
		            	  notifyDataSetChanged();
					}
				});
	            holder.drawLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Same toggle as the win cell, for code "2" (draw).
						List<String> flag = mFootBallBetChoice.get(bet.getPosition());
		            	if (flag.contains("2")) {
		            		if (flag.remove("2")) {
		            			holder1.drawLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
		            			holder1.team2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		            			holder1.v2View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		            		}
						}else{
							flag.add("2");
							holder1.drawLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            			holder1.team2View.setTextColor(getResources().getColor(R.color.lottery_white));
	            			holder1.v2View.setTextColor(getResources().getColor(R.color.lottery_white));
	            		}
		            	mFootBallBetChoice.put(bet.getPosition(), flag);
		            	bet.setSelectlist(flag);
		            	setSelectedGroupCount();
		            	notifyDataSetChanged();

					}
				});
	            holder.loseLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Same toggle as the win cell, for code "3" (lose).
						List<String> flag = mFootBallBetChoice.get(bet.getPosition());
		            	if (flag.contains("3")) {
		            		if (flag.remove("3")) {
		            			holder1.loseLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
		            			holder1.team3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		            			holder1.v3View.setTextColor(getResources().getColor(R.color.lottery_football_text_gray));
		           			}
						}else{
							flag.add("3");
							holder1.loseLayout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
	            			holder1.team3View.setTextColor(getResources().getColor(R.color.lottery_white));
	            			holder1.v3View.setTextColor(getResources().getColor(R.color.lottery_white));
	            			
			            }
		            	mFootBallBetChoice.put(bet.getPosition(), flag);
		            	setSelectedGroupCount();
		            	bet.setSelectlist(flag);
		            	notifyDataSetChanged();
					}
				});
	            holder.delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						 // Removes the item by the position captured when the row was bound, then
						 // refreshes the list and the totals.
						 betList.remove(position);
		            	 adapter.notifyDataSetChanged();
		            	 setSelectedGroupCount();
					}
				});
	            return convertView;
	        }
	        
	        class ViewHolder {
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
	    
		 /**
		  * Central recompute that runs after every change. It collects the matches with a
		  * non-empty selection into a new choosebetList, shows a toast when there are none, and
		  * then updates the bottom bar.
		  */
		 private void setSelectedGroupCount() {
		     	int SelectedGroupCount = 0;
		     	choosebetList = new ArrayList<LotteryTakingOn>();
		        for (int m = 0 ; m<betList.size(); m++) {
		            LotteryTakingOn mLotteryTakingOn = betList.get(m);
		            List<String> Selectlist = mLotteryTakingOn.getSelectlist();
		    		if (Selectlist != null && Selectlist.size()>0) {
		    			SelectedGroupCount ++;
		    			choosebetList.add(mLotteryTakingOn);
		    		}
		        }
		        if (SelectedGroupCount < 1)	{
		        	 ToolHelper.toast(mActivity, "请至少选择1场比赛");
		        }
		        setBottomValue();
		    }
		 
		
		 // 清空 数据
		    private void clearList() {
		    	// Empties the list object the adapter shows, so the list becomes blank after
		    	// notifyDataSetChanged.
		    	betList.clear();
		    	choosebetList.clear();
		        adapter.notifyDataSetChanged();
		    }
		    
	    private void submit() {
	    	// Reads choosebetList as it was at the last recompute; an empty list gives a toast
	    	// instead of an order request.
	    	if(choosebetList.size()<1){
	    		NewToast.makeToast(mActivity, "请至少选择1场比赛", NewToast.SHOWTIME).show();
	    	}else {// 生成订单，跳转到支付
	    		payment();
			}
			
		}
		private void payment(){
	    	// Sends the cached betNumber, total_fee and mCurrAgain, so the totals must be up to
	    	// date before this runs. amt is betNumber * 200 and is not multiplied by the multiple;
	    	// for example, 3 bets give "600".
	    	FootBallDanGuanCreateOrderManager  mCreateOrder = new FootBallDanGuanCreateOrderManager(mActivity, "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCreateOrder.action");
	    	mCreateOrder.setManagerListener(onWebLoadListener);
	    	JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("lotteryType", "sfp");
				jsonObject.put("number", String.valueOf(betNumber));
				jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));
				jsonObject.put("buyer_id", userid);
				jsonObject.put("phone", phone);
				jsonObject.put("call_type", "3");
				jsonObject.put("mobile_system", "1");
				jsonObject.put("betcontent", getBetContent()[0]);
				jsonObject.put("amt", String.valueOf(betNumber*200));
				jsonObject.put("mult_num", String.valueOf(mCurrAgain));
				jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			} catch (JSONException e) {
				e.printStackTrace();
				// A JSON error stops here, before any request is made.
				return;
			}
			// The JSON text is DES-encrypted with the shared key, and the result is sent as a
			// UTF-8 string body.
			String body = Des.encryptDES(jsonObject.toString(), Base64.desKey);
			HttpEntity httpEntity = null;
			try {
				httpEntity = new StringEntity(body,"UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			Log.d(TAG, "body:"+ body);
			mCreateOrder.startManager(httpEntity);
		}
		
		
		/**
		 * betcontent 格式为 500@日期|周编号|场次编号|选项^，每场比赛重复 日期|周编号|场次编号|选项^ 部分
		 */
		private String[] getBetContent() {
			// Example: a match with day D, week id W and team id T, with selections ["1","3"],
			// gives "500@D|W|T|30^". Codes are written in the order of the selection list, mapped
			// "1"→"3", "2"→"1", "3"→"0". The array always has one element, which payment reads as
			// [0].
			StringBuilder betcontentStringBuilder = new StringBuilder();
			// 大标记固定为500
			betcontentStringBuilder.append("500").append("@");
			for (int i = 0,len = choosebetList.size(); i < len; i++) {
				betcontentStringBuilder.append(choosebetList.get(i).getDay());
				betcontentStringBuilder.append("|");
				betcontentStringBuilder.append(choosebetList.get(i).getWeekId());
				betcontentStringBuilder.append("|");
				betcontentStringBuilder.append(choosebetList.get(i).getTeamId());// 场次编号（数字）
				betcontentStringBuilder.append("|");
				LotteryTakingOn mLotteryTakingOn = choosebetList.get(i);
				List<String> Selectlist = mLotteryTakingOn.getSelectlist();
	    		if (Selectlist != null && Selectlist.size()>0) {
	    			for (String value : Selectlist) {
						if ("1".equals(value)) {
							betcontentStringBuilder.append("3");
						}
						if ("2".equals(value)) {
							betcontentStringBuilder.append("1");
						}
						if ("3".equals(value)) {
							betcontentStringBuilder.append("0");
						}
					}
	    		}
				betcontentStringBuilder.append("^");
			}
			return new String[] { betcontentStringBuilder.toString() };
		}

	    
	    
	  
		
		
		/**
		 * 弹框显示提示信息
		 */
		
		protected void payBad2(String str) {
			// The single button only closes the dialog.
			new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).show();
		}
		
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean result;
			// Back is handled by close, which asks for confirmation; the superclass handling is
			// skipped for this key.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				result = false;
				close();
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			return result;
		}
		
		
		private void close() {
			// "确定" finishes this activity; "取消" only closes the dialog.
			new AlertDialog.Builder(mActivity).setTitle("提示")
			.setMessage("返回购彩大厅将清空所有的已选号码")
			.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				// do nothing

				public void onClick(DialogInterface dialog, int whichButton) {
				}

			}).setNegativeButton("确定", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					FootBallDanGuanBetListActivity.this.finish();
				}
			}).show();
		}

		/**
		 * Returns every combination of select items from betcodes, taken by index. For example,
		 * [x,y,z] with select 2 gives [y,z], [x,z], [x,y]. select must be at least 1, and a select
		 * larger than the list size gives an empty result.
		 */
		protected List<List<String>> getBetcodeCollection(List<String> betcodes, int select) {
			int[] a = new int[betcodes.size()];
			for (int i = 0; i < a.length; i++) {
				a[i] = i;
			}
			int[] b = new int[select];
			List<int[]> list = new ArrayList<int[]>();
			combine(a, a.length, select, b, select, list);
			List<List<String>> reList = new ArrayList<List<String>>();
			for(int[] result:list){
				List<String> codeList = new ArrayList<String>();
				for(int p:result){
					codeList.add(betcodes.get(p));
				}
				reList.add(codeList);
			}
			return reList;
		}

		/**
		 * Fills b from its last slot down: b[m-1] takes index i-1, and the recursion picks the
		 * remaining m-1 indices below it. When m reaches 1, a new array is built from a[b[j]] and
		 * added, so the shared b can be reused. Trace for n=3, m=2: [1,2], then [0,2], then [0,1].
		 */
		public static void combine(int[] a, int n, int m, int[] b, final int M, List<int[]> list) {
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

		protected String[] getSelectCode(List<String> betcodes) {
			String[] codes = new String[betcodes.size()];
			for (int i = 0; i < betcodes.size(); i++) {
				// Takes the fourth "|"-separated field of each code, so "D|W|T|30" gives "30";
				// every code needs at least four fields.
				codes[i] = betcodes.get(i).split("\\|")[3];
			}
			return codes;
		}

		protected long mulSelectCode(String[] selects) {
			// Multiplies the lengths of the strings. For example, ["30","1"] gives 2*1 = 2; an
			// empty array gives 1, and any empty string makes the product 0.
			long total = 1;
			for(String select:selects){
                total = total * select.length();
			}
			return total;
		}
}
