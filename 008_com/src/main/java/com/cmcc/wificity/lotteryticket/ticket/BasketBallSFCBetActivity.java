/*
 * Drives the bet confirmation screen for basketball winning-margin picks received from the
 * previous screen, and turns them into an encrypted order request. Every change to the list, the
 * chosen combination types (betWay) or the multiple (mCurrAgain) goes through
 * setSelectedGroupCount, which rebuilds choosebetList and then calls setBottomValue.
 * setBottomValue uses the recursive matchHelper and scoreHelper to build the bet content string,
 * count the bets and estimate the prize range. Those helpers share the zhushu, sum and min/max
 * money fields, so they must be reset before each run. submit and payment then send the result as
 * DES-encrypted JSON, and the listener opens the pay screen on success.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingOn;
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
import java.util.HashMap;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞彩-竞彩篮球-胜分差投注
 */
public class BasketBallSFCBetActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = BasketBallSFCBetActivity.class.getSimpleName();
    
    private Activity mActivity;
    /**
     * Maps the digit after a "v0"/"v1" selection prefix to its point-margin label, for example "3"
     * to "11-15". It is filled from key and value by index in onCreate, so both arrays must keep
     * the same length and order.
     */
    HashMap<String, String> hashMap;
    
    /**
     * Group list passed in under "BASKETBALLGROUP". It is only handed on again when the match
     * chooser is opened.
     */
    private List<LotterySFCTakingGroup> groupList = new ArrayList<LotterySFCTakingGroup>();
    /**
     * Every match on screen, with or without selections. It is also the list behind the adapter,
     * so removing from it or clearing it changes the ListView directly.
     */
    private List<LotterySFCTakingOn> betList = new ArrayList<LotterySFCTakingOn>();
    /**
     * Subset of betList whose selection list is non-empty. setSelectedGroupCount rebuilds it, and
     * it drives the combination choices, the bet content and the submit check.
     */
    private List<LotterySFCTakingOn> choosebetList = new ArrayList<LotterySFCTakingOn>();
    /**
     * Chosen combination sizes: 1 means single, n means n-match parlay. Values above the number of
     * chosen matches are dropped by setSelectedGroupCount.
     */
    private List<Integer> betWay = new ArrayList<Integer>();
    
    FootBallBetAdapter adapter;
    
    BasketBallPopSFCWindowShowLoader FootballPopWindowShow;
    
    LotterySFCTakingGroup mLotteryTakingOnGroup;
    
    /**
     * Bet content string built by setBottomValue. submit treats an empty value as "no bet type
     * chosen".
     */
    private String betContent = "";
    
    /**
     * Total bet count over all chosen combination types, copied from sum at the end of
     * setBottomValue.
     */
    private int betNumber = 0;
    
    /**
     * Per-combination-type amounts joined by "_", in the same order as the parts of betContent.
     */
    private String betAmt = "";
    
    private String phone;
    private String userid;
    
    /** 玩法 投注方式 */
    private String open_tip = "<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>";
    
    ListView mList;
    TextView mAll, mMonery, open, range;
    EditText mAgainT;
    /**
     * Multiple, kept between 1 and 9999 by the +/- buttons. It is static, so its value is shared
     * by every instance of this screen, and initUI resets it to 1.
     */
    static int mCurrAgain = 1;
    /**
     * Running bet total that matchHelper adds into across all combination types during one
     * setBottomValue pass.
     */
    int sum;
    /**
     * Order amount: the displayed yuan total times 100, kept as a string for makeOrder.
     */
    private String total_fee;
    
    private String[] value = { "1-5", "6-10", "11-15", "16-20", "21-25", "26+" };
    private String[] key = { "1", "2", "3", "4", "5", "6" };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_foot_ball_guo_guan_bet_list);
        
        mActivity = getActivity();
        
        // The lookup table must be filled before initUI creates the adapter, because getView reads
        // it for every row.
        hashMap = new HashMap<String, String>();
        
        for (int i = 0; i < key.length; i++) {
            hashMap.put(key[i], value[i]);
        }
        
        FootballPopWindowShow = new BasketBallPopSFCWindowShowLoader();
        
        // initData must run before initUI, because initUI hands betList to the adapter.
        initData();
        
        initUI();
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity
                .getClass().getName(), "", "胜分差  投注界面"));
    }
    
    private void initUI() {
        mAgainT = (EditText) findViewById(R.id.again_ed);
        mAll = (TextView) findViewById(R.id.calculate_num);
        mMonery = (TextView) findViewById(R.id.calculate_all);
        range = (TextView) findViewById(R.id.range);
        range.setEllipsize(TextUtils.TruncateAt.END);
        range.setSingleLine();
        open = (TextView) findViewById(R.id.open);
        open.setOnClickListener(this);
        mList = (ListView) findViewById(R.id.listView1);
        
        ((TextView) findViewById(R.id.comm_title)).setText("胜分差投注");
        findViewById(R.id.comm_back).setOnClickListener(this);
        
        findViewById(R.id.add_new_num).setOnClickListener(this);
        findViewById(R.id.again_jian).setOnClickListener(this);
        findViewById(R.id.again_add).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.clear_num).setOnClickListener(this);
        findViewById(R.id.bettingrule).setOnClickListener(this);
        
        mCurrAgain = 1;
        
        // Setting the text fires the watcher below, which recomputes the totals once with the
        // multiple at 1.
        mAgainT.setText(mCurrAgain + "");
        
        mAgainT.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as a multiple of 1, so the totals never drop to zero while
                // the user is typing.
                String again = s.toString();
                if (again == null || again.equals("")) {
                    mCurrAgain = 1;
                } else {
                    mCurrAgain = Integer.parseInt(again);
                }
                // Same button rules as the +/- handlers: minus is off at 1 and plus is off at
                // 9999.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int len = s.toString().length();
                // A lone "0" is wiped. This fires onTextChanged again with empty text, which sets
                // the multiple back to 1.
                if (len == 1 && text.equals("0")) {
                    s.clear();
                    mCurrAgain = 1;
                }
            }
        });
        findViewById(R.id.again_jian).setEnabled(false);
        findViewById(R.id.again_add).setEnabled(true);
        adapter = new FootBallBetAdapter(mActivity, betList);
        mList.setAdapter(adapter);
        setSelectedGroupCount();
    }
    
    private void initData() {
        LoginUtils utils = LoginUtils.getInstance(mActivity);
        phone = utils.getUserStr("phone");
        userid = utils.getUserStr("user_userId");
        
        // Reads the incoming group and the group list in their encoded form. betList is the
        // group's own item list, so later edits change that list in place.
        mLotteryTakingOnGroup = (LotterySFCTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(),
                "BASKETBALLBETLIST");
        groupList = (List<LotterySFCTakingGroup>) EncodeSerializableObject.getSerializableExtra(getIntent(),
                "BASKETBALLGROUP");
        betList = mLotteryTakingOnGroup.getItemList();
        // choosebetList first points at the same list as betList. setSelectedGroupCount later
        // replaces it with a filtered copy.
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
        case R.id.submit:
            // 金额不能超过两万
            if (betNumber * 2 * mCurrAgain > 20000) {
                NewToast.makeToast(mActivity, "投注金额不能超过两万！", NewToast.SHOWTIME).show();
                return;
            }
            submit();
            break;
        case R.id.comm_back:
            close();
            break;
        case R.id.clear_num:
            clearList();
            // Recounting after the clear resets betWay to empty and shows the "select at least one
            // match" toast.
            setSelectedGroupCount();
            break;
        case R.id.open:
            showChuan(v);
            break;
        case R.id.bettingrule:
            Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
            intentrules.putExtra("detail_title", "《委托投注规则》");
            intentrules.putExtra("detail_url", "http://rules.example/lottery/rule/");
            startActivity(intentrules);
            
            break;
        default:
            break;
        }
    }
    
    /**
     * Toggles the combination-type popup. The options follow the number of chosen matches, capped
     * at eight: with 3 chosen matches they are 单关, 2串1 and 3串1.
     */
    private void showChuan(final View v) {
        List<String> msList = new ArrayList<String>();
        
        for (int i = 1; i <= choosebetList.size() && i <= 8; i++) {
            if (i == 1) {
                msList.add("单关");
            }
            else {
                msList.add(i + "串1");
            }
        }
        // 初始化玩法弹出页面
        FootballPopWindowShow.initSortPop(mActivity, msList, betWay);
        FootballPopWindowShow.setListeners(new BasketBallPopSFCWindowShowLoader.PopListeners() {
            
            @Override
            public void onClickItem(List<Integer> name) {
                // Redoes the +/- enabled states from the current multiple before the totals are
                // rebuilt.
                if (mCurrAgain == 9999) {
                    findViewById(R.id.again_add).setEnabled(false);
                } else if (mCurrAgain == 1) {
                    findViewById(R.id.again_jian).setEnabled(false);
                }
                else {
                    findViewById(R.id.again_add).setEnabled(true);
                    findViewById(R.id.again_jian).setEnabled(true);
                }
                // Takes the popup's list as the new betWay. setSelectedGroupCount then trims it
                // against the current match count.
                betWay = new ArrayList<Integer>();
                betWay = name;
                setSelectedGroupCount();
                
            }
            
            @Override
            public void setEditText(int text) {
                // Lets the popup write a multiple into the field. The text watcher then parses it
                // and recomputes.
                mAgainT.setText(text + "");
                
            }
        });
        
        if (FootballPopWindowShow.isShow()) {
            FootballPopWindowShow.hidePop();
        } else {
            FootballPopWindowShow.showPop(v, true);
        }
    }
    
    
    /**
     * Opens the match chooser with the current betList wrapped in a fresh group, under request
     * code 1, in the SFC parlay mode. The chooser's result comes back in onActivityResult.
     */
    private void gotoChoiceCompetion() {
        Intent choice = new Intent(mActivity, ChoiceBasketBallActivity.class);
        choice.putExtra("IS_RESOULT", true);
        LotterySFCTakingGroup mLotteryTakingOnGroup = new LotterySFCTakingGroup();
        mLotteryTakingOnGroup.setItemList(betList);
        EncodeSerializableObject.putExtra(choice, "BASKETBETLIST", mLotteryTakingOnGroup);
        EncodeSerializableObject.putExtra(choice, "BASKETBALLGROUP", (Serializable) groupList);
        choice.putExtra("MODE", ChoiceBasketBallActivity.MODE_SFC_GUO_GUAN);
        startActivityForResult(choice, 1);
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any OK result is used whatever the request code. The new group replaces betList, and
            // a new adapter is made because the old one still holds the previous list.
            mLotteryTakingOnGroup = (LotterySFCTakingGroup) EncodeSerializableObject.getSerializableExtra(data,
                    "BASKETBALLBETLIST");
            betList = mLotteryTakingOnGroup.getItemList();
            
            adapter = new FootBallBetAdapter(mActivity, betList);
            mList.setAdapter(adapter);
            
            setSelectedGroupCount();
        }
    }
    
    private void updateAgainAdd() {
        // Caps the multiple at 9999. Once the cap is reached, the plus button stays disabled.
        if (mCurrAgain == 9999) {
            findViewById(R.id.again_add).setEnabled(false);
        } else {
            mCurrAgain++;
            if (mCurrAgain == 9999) {
                findViewById(R.id.again_add).setEnabled(false);
            }
        }
        findViewById(R.id.again_jian).setEnabled(true);
        mAgainT.setText(mCurrAgain + "");
        // Moves the cursor to the end of the rewritten number. Setting the text also triggers the
        // watcher's recompute.
        mAgainT.setSelection(mAgainT.getText().toString().length());
        setSelectedGroupCount();
    }
    
    private void updateAgain() {
        // Floors the multiple at 1, mirroring updateAgainAdd.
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
    
    /**
     * Rebuilds betContent, betAmt, the bet count, the money total and the prize range from
     * choosebetList, betWay and the multiple. It starts by resetting the accumulators that the
     * recursive helpers write to.
     */
    private void setBottomValue() {
        betNumber = 0;
        betContent = "";
        StringBuffer amtSF = new StringBuffer();
        StringBuffer betContentSF = new StringBuffer();
        sum = 0;
        // minMoney starts at the largest double so the first combination's odds product replaces
        // it. If no combination is found, it is set back to 0 below.
        minMoney = Double.MAX_VALUE;
        maxMoneySum = 0;
        if (betWay.size() == 0) {
            minMoney = 0;
            maxMoney = 0;
        }
        
        for (int i = 0; i < betWay.size(); i++) {
            // Each combination type makes one part: the fixed prefix "50", a type code ("0" for
            // single, otherwise n), then "@".
            StringBuffer sb = new StringBuffer();
            sb.append("50");
            if (betWay.get(i) == 1) {
                sb.append("0");// 投注类型
            }
            else {
                sb.append(betWay.get(i));// 投注类型
            }
            sb.append("@");
            
            for (int j = 0; j < choosebetList.size(); j++) {
                
                LotterySFCTakingOn bean = choosebetList.get(j);
                // Each chosen match adds "day|weekId|teamId|" and then its selections with ':' and
                // 'v' stripped, followed by "^". For example, a selection "v03" becomes "03".
                sb.append(bean.getDay());
                sb.append("|");
                sb.append(bean.getWeekId());
                sb.append("|");
                sb.append(bean.getTeamId());
                sb.append("|");
                List<String> selected = bean.getSelectlist();
                for (String s : selected) {
                    sb.append(s.replace(":", "").replace("v", ""));
                }
                sb.append("^");
                
            }
            String sbContent = sb.toString();
            
            betContentSF.append(sbContent);
            
            // 计算注数
            zhushu = 0;
            
            // foots is sized to the parlay size, so it holds one match index per leg of a
            // combination.
            matchHelper(choosebetList, betWay.get(i), 0, new int[betWay.get(i)]);
            
            // Each bet counts as 200 in amt, which is the 2 yuan per bet times the same factor of
            // 100 used for total_fee.
            amtSF.append(zhushu * 200);
            if (i != betWay.size() - 1) {
                betContentSF.append("_");
                amtSF.append("_");
            }
            betContent = betContentSF.toString();
            betAmt = amtSF.toString();
            
        }
        
        if (minMoney == Double.MAX_VALUE) {
            minMoney = 0;
        }
        // 更新UI
        betNumber = sum;
        // Uses long arithmetic for the yuan total. For example, 11 bets at a multiple of 3 give 66
        // yuan and a total_fee of 6600.
        long monery = 2L * betNumber * mCurrAgain;
        mAll.setText(betNumber + "注" + mCurrAgain + "倍");
        mMonery.setText("共" + monery + "元");
        total_fee = String.valueOf(monery * 100);
        // 更新预计奖金
        if ((int) maxMoneySum == 0 && minMoney == 0) {
            range.setText("预计奖金:" + "0.00~0.00");
            
        } else {
            // The prize is scaled by the multiple and by 2 per bet. For example, a lowest odds
            // product of 14.0 at a multiple of 1 shows 28. The ".##" format keeps at most two
            // decimals, so 33.456 becomes "33.46".
            Double minSumNew = minMoney * mCurrAgain * 2;
            Double maxSumNew = maxMoneySum * mCurrAgain * 2;
            DecimalFormat df = new DecimalFormat(".##");
            String maxSum_st = df.format(maxSumNew);
            String minSum_st = df.format(minSumNew);
            range.setText("预计奖金:" + minSum_st + "~" + maxSum_st);
        }
    }
    
    /** 统计已选比赛，更新投注方式并重算底部数值 */
    private void setSelectedGroupCount() {
        // Counts matches that have at least one selection. Matches without selections stay on
        // screen but take no part in the bet.
        int SelectedGroupCount = 0;
        choosebetList = new ArrayList<LotterySFCTakingOn>();
        for (int i = 0; i < betList.size(); i++) {
            LotterySFCTakingOn mLotteryTakingOn = betList.get(i);
            List<String> Selectlist = mLotteryTakingOn.getSelectlist();
            if (Selectlist != null && Selectlist.size() > 0) {
                SelectedGroupCount++;
                choosebetList.add(mLotteryTakingOn);
            }
        }
        String showopen = "";
        if (SelectedGroupCount >= 1) {
            // 如果之前存在已选中的，取出来
            List<Integer> newbetWay = new ArrayList<Integer>();
            // Keeps only earlier choices from 1 up to the match count. For example, [2,3] with two
            // matches left becomes [2].
            for (int j = 0; j < SelectedGroupCount; j++) {
                if (betWay.contains(j + 1)) {
                    newbetWay.add((j + 1));
                }
            }
            // If nothing survives, one match defaults to single and two matches default to a
            // 2-match parlay. Three or more matches are left without a default.
            if (SelectedGroupCount == 1 && newbetWay.size() == 0) {
                newbetWay.add(1);
            }
            if (SelectedGroupCount == 2 && newbetWay.size() == 0) {
                newbetWay.add(2);
            }
            
            betWay = new ArrayList<Integer>();
            betWay = newbetWay;
            // betWay is in ascending order, so 1 comes first when present. Overwriting instead of
            // appending is then the same as starting the text with "单关,". At most the first nine
            // entries are shown.
            for (int n = 0; n < betWay.size() && n <= 8; n++) {
                if (betWay.get(n) == 1) {
                    showopen = "单关,";
                }
                else
                    showopen += betWay.get(n) + "串1" + ",";
            }
            if ("".equals(showopen)) {
                open.setText(Html.fromHtml(open_tip));
            } else {
                // Drops the trailing comma added after the last label.
                open.setText(showopen.substring(0, showopen.length() - 1));
            }
            
        } else {
            ToolHelper.toast(mActivity, "请至少选择1场比赛");
            betWay = new ArrayList<Integer>();
            open.setText(Html.fromHtml(open_tip));
        }
        
        setBottomValue();
    }
    
    private void clearList() {
        // Clears in place so the adapter, which holds this same list, shows an empty list at once.
        betList.clear();
        choosebetList.clear();
        adapter.notifyDataSetChanged();
    }
    
    private void submit() {
        // Checks in order: at least one match, then a built content string and a chosen type. A
        // missing type reopens the combination-type popup.
        if (choosebetList.size() < 1) {
            NewToast.makeToast(mActivity, "请至少选择1场比赛", NewToast.SHOWTIME).show();
        } else if (betContent.equals("") || betWay.size() == 0) {
            NewToast.makeToast(mActivity, "请选择投注方式", NewToast.SHOWTIME).show();
            showChuan(findViewById(R.id.open));
        } else {
            payment();
        }
        
    }
    
    /**
     * Encrypts the order JSON with DES using the Base64 class's key, wraps it as a UTF-8 body and
     * posts it through the payment manager. Results arrive in onWebLoadListener.
     */
    private void payment() {
        DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity,
                "http://203.0.113.1:8090/cqCityAppFM/phylottery/basketball.action");
        try {
            String source = Des.encryptDES(this.makeOrder(), Base64.desKey);
            StringEntity entity = new StringEntity(source, "UTF-8");
            Log.d(TAG, source);
            payment.setManagerListener(onWebLoadListener);
            // makeOrder is built a second time here only for the null check. It returns null when
            // a JSON put fails.
            if (makeOrder() != null) {
                payment.startManager(entity);
            }
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }
    
    /** 组包 */
    private String makeOrder() {
        // All numbers are sent as strings. total_fee goes through Integer.parseInt, so it must fit
        // in an int: the yuan total times 100 must stay at or below Integer.MAX_VALUE.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service_name", "diff_order");
            jsonObject.put("number", String.valueOf(betNumber));
            jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));
            jsonObject.put("buyer_id", userid);
            jsonObject.put("phone", phone);
            jsonObject.put("call_type", "3");
            jsonObject.put("mobile_system", "1");
            jsonObject.put("betcontent", betContent);
            jsonObject.put("amt", betAmt);
            jsonObject.put("mult_num", String.valueOf(mCurrAgain));
            // userId and token come from saved preferences, while buyer_id and phone come from
            // LoginUtils in initData.
            jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }
    
    /**
     * Handles the order request: it shows a progress dialog on start and always closes it on
     * completion or error.
     */
    private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {
        
        @Override
        public void OnStart() {
            ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
        }
        
        @Override
        public void OnPaserComplete(PaymentBet t) {
            ToolHelper.dissDialog();
            if (t != null) {
                // Only the result code "000000" counts as success. The pay screen is then opened
                // for the returned order id and this screen is finished. Any other code shows the
                // server's description.
                if (t.getResult().equals("000000")) {
                    Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.getOrderId());
                    intent.putExtra("ORDER_ID", t.getOrderId());
                    startActivity(intent);
                    BasketBallSFCBetActivity.this.finish();
                } else {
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
     * Shows a message in a dialog whose only button closes it without further action.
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
     * Shows one row per match in betList, with both team names and the chosen margins. A tap on
     * the picks reopens the chooser, and the delete button removes that match.
     */
    class FootBallBetAdapter extends ArrayAdapter<LotterySFCTakingOn> {
        LayoutInflater mInflater;
        Context mContext;
        
        public FootBallBetAdapter(Context context, List<LotterySFCTakingOn> list) {
            super(context, 0, list);
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the holder tag, so every field is set again below for each
            // position.
            LotterySFCTakingOn bet = getItem(position);
            FootballHolder holder;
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
            
            final String team = bet.getTeam();
            if (team != null && !"".equals(team)) {
                // The team field is "home:away". Each half goes into its own TextView, and an
                // empty field leaves the recycled row's names unchanged.
                final String[] teams = team.split(":");
                holder.team_a.setText(teams[0]);
                holder.team_b.setText(teams[1]);
            }
            String touzhuString = "";
            List<String> selected = bet.getSelectlist();
            for (String s : selected) {
                // "v0" picks are shown as a home win and "v1" picks as an away win, each with the
                // margin label looked up from the rest of the string. For example, "v13" becomes
                // "客胜11-15". Other values are shown as they are.
                if (s.startsWith("v0")) {
                    s = "主胜" + hashMap.get(s.substring(2));
                } else if (s.startsWith("v1")) {
                    s = "客胜" + hashMap.get(s.substring(2));
                }
                touzhuString = touzhuString + " " + s;
            }
            holder.touZhuText.setText(touzhuString);
            
            holder.touZhuText.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    gotoChoiceCompetion();
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    
                    // Removes from the adapter's own list by the position captured when the row
                    // was bound, then recounts so betWay and the totals follow.
                    betList.remove(position);
                    adapter.notifyDataSetChanged();
                    setSelectedGroupCount();
                }
            });
            
            return convertView;
        }
        
        class FootballHolder {
            TextView team_a;
            TextView team_b;
            ImageButton delete;
            TextView touZhuText;
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation first. Returning false stops the key from being handled
        // further, so the screen is only finished by the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
    
    private void close() {
        // Asks before leaving, because finishing drops all selections.
        new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BasketBallSFCBetActivity.this.finish();
                    }
                }).show();
    }
    
    /**
     * Shared state for the recursive helpers: zhushu counts bets for one combination type,
     * maxMoney is the best odds product of the current combination, and minMoney and maxMoneySum
     * are kept across the whole setBottomValue pass.
     */
    int zhushu = 0;
    double maxMoney = 0;
    double minMoney = 0;
    double maxMoneySum = 0;
    /**
     * Scratch list holding the matches of the current combination. It is filled and cleared within
     * each leaf of matchHelper.
     */
    public List<LotterySFCTakingOn> resultList = new ArrayList<LotterySFCTakingOn>();
    
    /**
     * Lists every combination of ways matches in ascending index order and fills foots from the
     * last slot down. The bound size - ways leaves room for the later legs. At each full
     * combination, bets are the product of the selection counts. For example, with counts 2, 1 and
     * 3 and ways 2, the pairs give 2+6+3 = 11.
     */
    public void matchHelper(List<LotterySFCTakingOn> matchs, int ways, int index, int[] foots) {
        for (int i = index; i <= matchs.size() - ways; i++) {
            foots[ways - 1] = i;
            if (ways <= 1) {
                int multSum = 1;
                // Reset per combination, so maxMoneySum adds each combination's own best odds
                // product.
                maxMoney = 0;
                for (int j = 0; j < foots.length; j++) {
                    resultList.add(matchs.get(foots[j]));
                    multSum *= matchs.get(foots[j]).getSelectlist().size();
                }
                
                zhushu += multSum;
                sum += multSum;
                
                // Finds the highest and lowest odds products for this combination, updating
                // maxMoney and the shared minMoney.
                scoreHelper(resultList, 0, new int[resultList.size()]);
                resultList.clear();
                maxMoneySum += maxMoney;
            } else {
                // 递归选择下一场比赛.
                matchHelper(matchs, ways - 1, i + 1, foots);
            }
        }
    }
    
    /**
     * Walks every way of picking one selection per match, using foots[index] as the choice for
     * match index. When the last match is reached, it multiplies the odds of the current picks.
     * For example, odds 3.5 with either 4.0 or an unpriced "--" (counted as 8.00) give products
     * 14.0 and 28.0, so the max is 28 and the min is 14.
     */
    public void scoreHelper(List<LotterySFCTakingOn> matchs, int index, int[] foots) {
        Double moneyTemp = 1.0;
        Double sp = 0.0;
        if (index < matchs.size()) {
            for (int i = 0; i < matchs.get(index).getSelectlist().size(); i++) {
                foots[index] = i;
                if (index < matchs.size()) {
                    // At the last match this call reaches index == size and returns straight away.
                    // The product below is then worked out for the current choice.
                    scoreHelper(matchs, index + 1, foots);
                }
                if (index == matchs.size() - 1) {
                    moneyTemp = 1.0;
                    for (int j = 0; j < matchs.size(); j++) {
                        String sc = matchs.get(j).getSelectlist().get(foots[j]);
                        // Looks up the odds by the raw selection string and parses them as a
                        // decimal string.
                        Object pv = matchs.get(j).getSfcMap().get(sc);
                        // 无赔率时按 8.00 计算
                        if ("--".equals(pv) || "".equals(pv)) {
                            sp = 8.00;
                        } else {
                            sp = Double.parseDouble((String) pv);
                        }
                        moneyTemp *= sp;
                    }
                    // maxMoney is reset per combination by matchHelper, while minMoney keeps the
                    // lowest over all combinations and types in this pass.
                    maxMoney = moneyTemp > maxMoney ? moneyTemp : maxMoney;
                    minMoney = moneyTemp < minMoney ? moneyTemp : minMoney;
                }
            }
        }
    }
}
