/*
 * Shows the total-goals single-match bets passed in through the intent and lets the user set a
 * multiplier, remove or re-edit matches, and submit the order. initData must fill betList before
 * initUI builds the list adapter over that same list object. Every change to the selections or the
 * multiplier goes through setSelectedGroupCount, which rebuilds choosebetList, and then through
 * setBottomValue, which recomputes the bet count, the cost, the fee in cents and the prize range.
 * Submission runs submit, then payment, which posts DES-encrypted JSON through
 * FootBallDanGuanCreateOrderManager; onWebLoadListener then opens the payment intent or shows an
 * alert.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.FootBallDanGuanCreateOrder;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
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
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 足球总进球单关投注List
 */
public class FootBallTotalDanGuanBetListActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Log tag used when printing the encrypted request body.
     */
    private static final String TAG = FootBallTotalDanGuanBetListActivity.class.getSimpleName();

    /**
     * Set from getActivity() in onCreate and used as the context for dialogs, toasts, intents and
     * the adapter.
     */
    private Activity mActivity;
    private ListView mList;
    private EditText mAgainT;// 倍数
    private TextView mAll; // 合计总注数
    private TextView mMonery; // 合计总金额
    private TextView range;// 奖金范围
    /**
     * Group read from the "FOOTBALLBETLIST" intent extra; its child list becomes betList.
     */
    private LotteryTotalTakingGroup mLotteryTakingOnGroup; // 总投注对象

    private FootBallBetAdapter adapter; // ListView adapter
    /**
     * Static, so the value outlives an instance; initUI resets it to 1, and the buttons keep it
     * between 1 and 9999.
     */
    private static int mCurrAgain = 1; // 倍数

    /**
     * Every match shown in the list; the adapter wraps this same list, so remove or clear on it
     * changes the rows after notifyDataSetChanged.
     */
    private List<LotteryTotalTakingOn> betList = new ArrayList<LotteryTotalTakingOn>();
    /**
     * Subset of betList holding only matches with a non-empty selection, rebuilt by
     * setSelectedGroupCount; counts, odds and bet content are all computed from it.
     */
    private List<LotteryTotalTakingOn> choosebetList = new ArrayList<LotteryTotalTakingOn>();
    private TextView open;

    private String betContent = "";
    /**
     * Sum of selection sizes over choosebetList, set by calculateBets.
     */
    private int betNumber = 0;
    private String betAmt = "";
    private String phone;
    private String userid;
    /**
     * Cost in cents as text, set by setBottomValue; e.g. 3 bets at multiplier 2 cost 12 yuan,
     * giving "1200".
     */
    private String total_fee;

	/**
	 * Sum of each chosen match's highest selected odds, from calculateOdds.
	 */
	private float maxOdds;
	/**
	 * Lowest single selected odds across all chosen matches, from calculateOdds.
	 */
	private float minOdds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.lottery_foot_ball_total_danguan_bet_list);

        mActivity = getActivity();

        // initData has to come first because initUI builds the adapter over betList, which
        // initData fills.
        initData();
        initUI();
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "总进球（单关）投注界面"));// 发送页面接口

    }

    private void initUI() {
        mAgainT = (EditText) findViewById(R.id.again_ed);
        mAll = (TextView) findViewById(R.id.calculate_num);
        mMonery = (TextView) findViewById(R.id.calculate_all);
        range = (TextView) findViewById(R.id.range);
        // Keeps the prize range on one line and cuts long text at the end.
        range.setEllipsize(TextUtils.TruncateAt.END);
        range.setSingleLine();
        open = (TextView) findViewById(R.id.open);
        open.setOnClickListener(this);
        mList = (ListView) findViewById(R.id.listView1);

        ((TextView) findViewById(R.id.comm_title)).setText("总进球(单关)投注");

        findViewById(R.id.comm_back).setOnClickListener(this);
        findViewById(R.id.add_new_num).setOnClickListener(this);
        findViewById(R.id.again_jian).setOnClickListener(this);
        findViewById(R.id.again_add).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.clear_num).setOnClickListener(this);
        findViewById(R.id.bettingrule).setOnClickListener(this);


        // Reset because the static value may still hold the multiplier from an earlier screen.
        mCurrAgain = 1;
        mAgainT.setText("" + mCurrAgain);

        mAgainT.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as multiplier 1; any other text is parsed as an integer.
                String again = s.toString();
                if (again == null || again.equals("")) {
                    mCurrAgain = 1;
                } else {
                    mCurrAgain = Integer.parseInt(again);
                }
                // Disables minus at 1 and plus at 9999 so the buttons cannot move past those
                // bounds.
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
                // Each edit, including setText from the plus and minus buttons, recalculates the
                // bottom values.
                setSelectedGroupCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                int len = s.toString().length();
                // A lone "0" is cleared; clearing fires onTextChanged again with empty text, which
                // also gives multiplier 1.
                if (len == 1 && (text.equals("0"))) {
                    s.clear();
                    mCurrAgain = 1;
                }
            }
        });

        // Button states matching the starting multiplier of 1.
        findViewById(R.id.again_jian).setEnabled(false);
        findViewById(R.id.again_add).setEnabled(true);

        adapter = new FootBallBetAdapter(mActivity, betList);
        mList.setAdapter(adapter);
        // First count; if nothing is selected, this already shows the "select at least 1 match"
        // toast.
        setSelectedGroupCount();

    }

    /**
     * 初始化Data
     */
    private void initData() {

        // Phone and user id come from the login store and are sent in the order body.
        LoginUtils utils = LoginUtils.getInstance(mActivity);
        phone = utils.getUserStr("phone");
        userid = utils.getUserStr("user_userId");
        // The group must be present in the intent, since its child list is read straight away.
        mLotteryTakingOnGroup = (LotteryTotalTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(), "FOOTBALLBETLIST");
        betList = mLotteryTakingOnGroup.getChild();
        // Aliases betList only until the first setSelectedGroupCount replaces it with a filtered
        // list.
        choosebetList = betList;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.comm_back:
                close();
                break;

            case R.id.add_new_num:
                gotoChoiceCompetion();
                break;


            // Clears, then recounts, which shows the "select at least 1 match" toast.
            case R.id.clear_num:
                clearList();
                setSelectedGroupCount();
                break;

            case R.id.bettingrule: {
                Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
                intentrules.putExtra("detail_title", "《委托投注规则》");
                intentrules.putExtra("detail_url", "http://hd.lottery.example/lottery/rule/");
                startActivity(intentrules);
                break;
            }


            case R.id.again_add:
                updateAgainAdd();
                break;
            case R.id.again_jian:
                updateAgain();
                break;

            case R.id.submit:
                
            	// Cost is betNumber × 2 yuan × multiplier; e.g. 10 bets at multiplier 1001 give
            	// 20020, which is refused.
            	if((betNumber * 2 * mCurrAgain) >20000){
            		NewToast.makeToast(mActivity, "投注金额不能超过两万！", NewToast.SHOWTIME).show();
            	}else{
            		submit();
            	}

                break;
            default:
                break;
        }


    }


    /* 
     * 添加赛程
     */
    private void gotoChoiceCompetion() {
        // Opens the match chooser in MODE 4 with the current betList; request code 1 comes back
        // through onActivityResult.
        Intent choice = new Intent(mActivity, ChoiceFootBallActivity.class);
        choice.putExtra("IS_RESOULT", true);
        // This local group shadows the field and only wraps betList for the extra.
        LotteryTotalTakingGroup mLotteryTakingOnGroup = new LotteryTotalTakingGroup();
        mLotteryTakingOnGroup.setChild(betList);
        EncodeSerializableObject.putExtra(choice, "FOOTBALLBETLIST", mLotteryTakingOnGroup);
        choice.putExtra("MODE", 4);
        startActivityForResult(choice, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and requestCode is not checked, so the adapter's edit launch,
        // which also uses 1, takes this same path.
        if (resultCode == Activity.RESULT_OK) {

            mLotteryTakingOnGroup = (LotteryTotalTakingGroup) EncodeSerializableObject.getSerializableExtra(data, "FOOTBALLBETLIST");
            betList = mLotteryTakingOnGroup.getChild();
            // A new adapter is needed because betList now refers to a different list object.
            adapter = new FootBallBetAdapter(mActivity, betList);
            mList.setAdapter(adapter);
            setSelectedGroupCount();
        }
    }

    /** 添加一倍  **/
    private void updateAgainAdd() {
        // At 9999 only the plus button is disabled; otherwise the value goes up by one and plus is
        // disabled on reaching 9999.
        if (mCurrAgain == 9999) {
            findViewById(R.id.again_add).setEnabled(false);
        } else {
            mCurrAgain++;
            if (mCurrAgain == 9999) {
                findViewById(R.id.again_add).setEnabled(false);
            }
        }
        findViewById(R.id.again_jian).setEnabled(true);

        // setText fires the TextWatcher, which parses the value again and recounts.
        mAgainT.setText(mCurrAgain + "");
        // Keeps the cursor after the last digit.
        mAgainT.setSelection(mAgainT.getText().toString().length());
        setSelectedGroupCount();
    }

    /** 减少一倍  **/
    private void updateAgain() {
        // Mirror of updateAgainAdd: at 1 only minus is disabled, otherwise the value goes down and
        // minus is disabled on reaching 1.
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
        setSelectedGroupCount();
    }

    

	/** 设置底部注数、倍数、金额  */
    private void setBottomValue() {
		// calculateBets must run before the cost line because the cost uses betNumber;
		// calculateOdds fills minOdds and maxOdds.
		calculateBets();
		calculateOdds();
		// e.g. 5 bets at multiplier 3 give 30 yuan.
		long monery = 2L * betNumber * mCurrAgain;
        mAll.setText(betNumber + "注" + mCurrAgain + "倍");
		mMonery.setText("共" + monery + "元");
		// Converted to cents; 30 yuan becomes "3000".
		total_fee = String.valueOf(monery*100);

		// Both bounds of the range scale with the multiplier; maxOdds 7.5 at multiplier 2 gives
		// 15.
		float minSumNew = minOdds * mCurrAgain;
		float maxSumNew = maxOdds * mCurrAgain;

		// The ".##" pattern drops a zero integer part and unused decimals, so 15.0 prints "15" and
		// 0.5 prints ".5".
		DecimalFormat df = new DecimalFormat(".##");
		String maxSum_st = df.format(maxSumNew);
		String minSum_st = df.format(minSumNew);
		range.setText("预计奖金:" + minSum_st + "~" + maxSum_st);

	}

	/**
	 * 计算注数
	 */
	private void calculateBets() {
		// Each selected outcome counts as one bet; match A with {"1","3"} and match B with {"0"}
		// give 3.
		betNumber = 0;
		for (int i = 0; i < choosebetList.size(); i++) {

			LotteryTotalTakingOn mLotteryTakingOn = choosebetList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();

			if (Selectlist != null && Selectlist.size() > 0) {
				betNumber = betNumber + Selectlist.size();
			}
		}

	}

	/**
	 * calculateOdds(计算奖金)
	 */
	private void calculateOdds() {
		// Reset so that an empty choosebetList leaves both values at 0.
		maxOdds = 0;
		minOdds = 0;
		ArrayList<ArrayList<Float>> allRoundOdds = new ArrayList<ArrayList<Float>>();
		for (int i = 0; i < choosebetList.size(); i++) {
			ArrayList<Float> roundOdds = new ArrayList<Float>();
			LotteryTotalTakingOn mLotteryTakingOn = choosebetList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();
			if (Selectlist != null && Selectlist.size() > 0) {

				// Each code "0" to "7" reads the matching getV0 to getV7 odds; "--" is replaced by
				// 10, other text is parsed as a float, and unknown codes add nothing.
				for (String s : Selectlist) {
					if ("0".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV0())){
						roundOdds.add((float) 10);
						}else{
						roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV0()));
						}
					}
					if ("1".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV1())){
							roundOdds.add((float) 10);
							}else{
						    roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV1()));
							}
					}
					if ("2".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV2())){
							roundOdds.add((float) 10);
							}else{
					   roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV2()));
					   
					   }
					}
					if ("3".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV3())){
							roundOdds.add((float) 10);
							}else{
						roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV3()));
						}
					}
					if ("4".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV4())){
					   roundOdds.add((float) 10);
					   }else{
					   roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV4()));
					   }
					}
					if ("5".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV5())){
							roundOdds.add((float) 10);
							}else{
						roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV5()));
						}
					}
					if ("6".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV6())){
							roundOdds.add((float) 10);
							}else{
						roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV6()));
						}
					}
					if ("7".equals(s)) {
						if("--".equals(mLotteryTakingOn.getGoal().getV7())){
							roundOdds.add((float) 10);
							}else{
						roundOdds.add(Float.parseFloat(mLotteryTakingOn.getGoal().getV7()));
						}
					}
			}	
				allRoundOdds.add(roundOdds);
				// maxOdds adds up each match's highest odds.
				maxOdds += getMaxOdds(roundOdds);
				// The first chosen match sets minOdds and later ones keep the smaller value; e.g.
				// A {3.2, 6.5} and B {4.0} give max 10.5 and min 3.2.
				if(i!=0){
				minOdds = Math.min(minOdds, getMinOdds(roundOdds));
                 }else{
                	 minOdds =getMinOdds(roundOdds);
                 }

			}

		}

	}

	/**
	 * Returns 0 for an empty list, otherwise the largest element.
	 */
	private float getMaxOdds(ArrayList<Float> roundOdds) {
		float tempOdds = 0;
		if (roundOdds.isEmpty()) {
			tempOdds = 0;
		} else if (roundOdds.size() == 1) {
			tempOdds = roundOdds.get(0);
		} else {
			int size = roundOdds.size();

			for (int i = 0; i < size; i++) {
				if (i == 0) {
					tempOdds = roundOdds.get(i);
				} else {
					tempOdds = Math.max(tempOdds, roundOdds.get(i));
				}
			}

		}
		return tempOdds;
	}

	/**
	 * Returns 0 for an empty list, otherwise the smallest element.
	 */
	private float getMinOdds(ArrayList<Float> roundOdds) {
		float tempOdds = 0;
		if (roundOdds.isEmpty()) {
			tempOdds = 0;
		} else if (roundOdds.size() == 1) {
			tempOdds = roundOdds.get(0);
		} else {
			int size = roundOdds.size();

			for (int i = 0; i < size; i++) {
				if (i == 0) {
					tempOdds = roundOdds.get(i);
				} else {
					tempOdds = Math.min(tempOdds, roundOdds.get(i));
				}
			}

		}
		return tempOdds;
	}

    /** 获得单关总注数 **/
    public int getDanAAmt(List<String> betcodes) {
        // Sums the codes read as integers; a non-numeric code throws NumberFormatException.
        int i, zhushu = 0;
        for (i = 0; i < betcodes.size(); i++) {
            zhushu += Integer.valueOf(betcodes.get(i));
        }
        return zhushu;
    }

    /**
     * 统计已选场次（至少选择1场比赛），并刷新底部数值
     */
    private void setSelectedGroupCount() {
        int SelectedGroupCount = 0;
        // A new list on every call, so clearList's choosebetList.clear only empties the current
        // filtered list.
        choosebetList = new ArrayList<LotteryTotalTakingOn>();
        for (int i = 0; i < betList.size(); i++) {
            LotteryTotalTakingOn mLotteryTakingOn = betList.get(i);
            List<String> Selectlist = mLotteryTakingOn.getSelectlist();
            if (Selectlist != null && Selectlist.size() > 0) {
                SelectedGroupCount++;
                choosebetList.add(mLotteryTakingOn);
            }
        }
        // Runs whenever no match has a selection, including after clear or after deleting the last
        // row.
        if (SelectedGroupCount < 1) {
            ToolHelper.toast(mActivity, "请至少选择1场比赛");
        }

        setBottomValue();
    }

    /**
     * 清空列表 
     */
    private void clearList() {
        betList.clear();
        choosebetList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交投注订单
     */
    private void submit() {
        // Checks for an empty selection again, because the cost check in onClick lets 0 through.
        int select_num = choosebetList.size(); // 最后选择场次
        if (select_num < 1) {
            NewToast.makeToast(mActivity, "请至少选择1场比赛", NewToast.SHOWTIME).show();
        } else {
            payment();
        }
    }
    
    /**
     * 订单生成
     */
    private void payment() {
        // The manager posts the body and reports back through onWebLoadListener.
        FootBallDanGuanCreateOrderManager manager = new FootBallDanGuanCreateOrderManager(mActivity, "http://203.0.113.10:8090/cqCityAppFM/phylottery/football.action");
        manager.setManagerListener(onWebLoadListener);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service_name", "goal_order");
            // number is the bet count; total_fee is in cents and at most 2,000,000 after the
            // 20000-yuan check, so it fits an int.
            jsonObject.put("number", String.valueOf(betNumber));
            jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));
            jsonObject.put("buyer_id", userid);
            jsonObject.put("phone", phone);
            jsonObject.put("call_type", "3");
            jsonObject.put("mobile_system", "1");
            jsonObject.put("betcontent", getBetContent()[0]);
            // amt is betNumber × 200 cents, the cost at multiplier 1, with mult_num sent
            // separately.
            jsonObject.put("amt", String.valueOf(betNumber * 200));
            jsonObject.put("mult_num", String.valueOf(mCurrAgain));
            jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        // The JSON text is DES-encrypted with Base64.desKey, and the result becomes the UTF-8
        // string body.
        String body = Des.encryptDES(jsonObject.toString(), Base64.desKey);
        HttpEntity httpEntity = null;
        try {
            httpEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "body:" + body);
        manager.startManager(httpEntity);
    }

    /**
     * 获取投注内容
     *
     * @return
     */
    private String[] getBetContent() {

        // Format: "500@", then for each match "day|weekId|teamId|codes^"; day D, week W, team T
        // with {"1","3"} gives "500@D|W|T|13^".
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
			LotteryTotalTakingOn mLotteryTakingOn = choosebetList.get(i);
			List<String> Selectlist = mLotteryTakingOn.getSelectlist();

			// Only codes "0" to "7" are appended, in selection order; any other code is skipped.
			if (Selectlist != null && Selectlist.size() > 0) {
				for ( String s : Selectlist) {
					if ("0".equals(s)) {
						betcontentStringBuilder.append("0");
					}
					if ("1".equals(s)) {
						betcontentStringBuilder.append("1");
					}
					if ("2".equals(s)) {
						betcontentStringBuilder.append("2");
					}
					if ("3".equals(s)) {
						betcontentStringBuilder.append("3");
					}
					if ("4".equals(s)) {
						betcontentStringBuilder.append("4");
					}
					if ("5".equals(s)) {
						betcontentStringBuilder.append("5");
					}
					if ("6".equals(s)) {
						betcontentStringBuilder.append("6");
					}
					if ("7".equals(s)) {
						betcontentStringBuilder.append("7");
					}

				}

			}
			betcontentStringBuilder.append("^");
        }

        return new String[]{betcontentStringBuilder.toString()};
    }

    /**
     * OnStart shows a progress dialog, which OnError and OnPaserComplete both dismiss.
     */
    private AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<FootBallDanGuanCreateOrder>() {

        @Override
        public void OnCancel() {
        }

        @Override
        public void OnError(String str) {
            ToolHelper.dissDialog();
            payBad2("订单生成失败");
        }

        @Override
        public void OnPaserComplete(FootBallDanGuanCreateOrder obj) {
            ToolHelper.dissDialog();
            if (obj != null) {
               
                    // Only when result equals this fixed code does it open the pay intent for
                    // orderId and finish this screen; otherwise the server's resultdesc is shown.
                    if ("000000".equals(obj.result)) {
                        Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(obj.orderId);
                        startActivity(intent);
                        finish();
                    } else {
                        payBad2(obj.resultdesc);
                    }
            } else {
                payBad2("订单生成失败");
            }

        }

        @Override
        public void OnStart() {
            ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
        }
    };

    /**
     * Alert whose single button only dismisses it, leaving the screen as it was.
     */
    protected void payBad2(String str) {
        new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str).setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Back opens the confirm dialog instead of the default close and returns false; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    private void close() {
        // Warns that the selections will be dropped; only the confirm button finishes the
        // activity.
        new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码").setNeutralButton("取消", new DialogInterface.OnClickListener() {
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

    /** 某一注号码的组合情况 **/
    protected List<List<String>> getBetcodeCollection(List<String> betcodes, int select) {
        // Builds every combination of select codes by index; for [a,b,c] with select 2 the order
        // is [b,c], [a,c], [a,b]. select must be at least 1, and a value larger than the list size
        // gives an empty result.
        int[] car = new int[betcodes.size()];
        for (int i = 0; i < car.length; i++) {
            car[i] = i;
        }
        int[] set = new int[select];
        List<int[]> list = new ArrayList<int[]>();
        combine(car, car.length, select, set, select, list);
        List<List<String>> reList = new ArrayList<List<String>>();
        for (int[] re : list) {
            List<String> codeList = new ArrayList<String>();
            for (int p : re) {
                codeList.add(betcodes.get(p));
            }
            reList.add(codeList);
        }
        return reList;
    }

    /** 排列组合代码  **/
    public static void combine(int[] array, int n, int m, int[] set, int k, List<int[]> list) {
        // Fixes slot m-1 at each index from high to low, then fills the lower slots from smaller
        // indices; at m==1 the finished set is mapped through array into a new result.
        for (int i = n; i >= m; i--) {
            set[m - 1] = i - 1;
            if (m > 1) {
                combine(array, i - 1, m - 1, set, k, list);
            } else {
                int[] result = new int[k];
                for (int j = k - 1; j >= 0; j--)
                    result[j] = array[set[j]];
                list.add(result);
            }
        }
    }

    /**  获取注号码的 投注号码 **/
    protected String[] getSelectCode(List<String> betcodes) {
        String[] codes = new String[betcodes.size()];
        for (int i = 0; i < betcodes.size(); i++) {
            // Takes the fourth "|"-separated field, so "D|W|T|13" gives "13"; every code needs at
            // least four fields.
            codes[i] = betcodes.get(i).split("\\|")[3];
        }
        return codes;
    }

    /** 计算总值  **/
    protected long mulSelectCode(String[] selects) {
        // Multiplies the string lengths: ["13","0"] gives 2, and an empty array gives 1.
        long total = 1;
        for (String select : selects) {
            total *= select.length();
        }
        return total;
    }


    class FootBallBetAdapter extends ArrayAdapter<LotteryTotalTakingOn> {
        LayoutInflater mInflater;
        Context mContext;

        /**
         * Wraps the given list directly, so changes to betList show after notifyDataSetChanged.
         */
        public FootBallBetAdapter(Context context, List<LotteryTotalTakingOn> list) {
            super(context, 0, list);
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LotteryTotalTakingOn bet = getItem(position);
            FootballHolder holder;
            // Reuses a recycled row's holder to skip repeated findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lottery_foot_ball_total_bet_item, null);
                holder = new FootballHolder();
                holder.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
                holder.team_a = (TextView) convertView.findViewById(R.id.team_a);
                holder.team_b = (TextView) convertView.findViewById(R.id.team_b);
                holder.touZhuText = (TextView) convertView.findViewById(R.id.touzhu_text);
                convertView.setTag(holder);
            } else {
                holder = (FootballHolder) convertView.getTag();
            }
            
            String team = bet.getTeam();
            if (team != null && !"".equals(team)) {
                // Expects "home:away"; text without ":" leaves no second element for teams[1].
                String[] teams = team.split(":");
                holder.team_a.setText(teams[0]);
                holder.team_b.setText(teams[1]);
            }

			String touzhuString = "";
			List<String> selectlist = bet.getSelectlist();
			// Joins the codes, each with a leading space, so {"1","3"} shows " 1 3".
			for (String s : selectlist) {
				touzhuString = touzhuString + " " + s;
			}
			holder.touZhuText.setText(touzhuString);
			// Tapping the selections reopens the chooser with the whole betList under request code
			// 1, the same as add_new_num.
			holder.touZhuText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent choice = new Intent(mContext, ChoiceFootBallActivity.class);
					choice.putExtra("IS_RESOULT", true);
					LotteryTotalTakingGroup mLotteryTakingOnGroup = new LotteryTotalTakingGroup();
					mLotteryTakingOnGroup.setChild(betList);
					EncodeSerializableObject.putExtra(choice, "FOOTBALLBETLIST", mLotteryTakingOnGroup);
					choice.putExtra("MODE", 4);
					startActivityForResult(choice,1);
				}
			});
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// position is captured when the row is bound; the match is removed from
                	// betList, the list refreshes, and the counts are redone.
                	betList.remove(position);
                    adapter.notifyDataSetChanged();
                    setSelectedGroupCount();
                }
            });

            return convertView;
        }

        /**
         * Caches a row's views so a recycled row can be filled again without new lookups.
         */
        class FootballHolder {
        	TextView team_a;
        	TextView team_b;
        	TextView touZhuText;
            ImageButton delete;
        }

    }
}
