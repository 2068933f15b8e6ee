/*
 * Shows the matches picked for a total-goals parlay bet, lets the user pick which N-match parlays
 * (2 to 8) to play and a multiplier from 1 to 9999, and turns the picks into an encrypted order
 * for a payment manager. betList holds every picked match. setSelectedGroupCount filters it into
 * choosebetList (matches with at least one choice), prunes betWay to parlay sizes that still fit,
 * and then calls setBottomValue. setBottomValue builds the bet content and per-size amounts, and
 * uses matchHelper and scoreHelper to count bets and estimate the prize range in shared fields.
 * submit checks the counts, payment encrypts the JSON from makeOrder, and onWebLoadListener opens
 * the pay screen when the reply code matches "000000".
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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBallTotalGuoGuanBetListActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = FootBallTotalGuoGuanBetListActivity.class.getSimpleName();
    ListView mList;
    TextView mAll;
    TextView mMonery;
    TextView range;
    EditText mAgainT;
    /**
     * Group received in the launching intent or returned from ChoiceFootBallActivity; only its
     * child list is read.
     */
    LotteryTotalTakingGroup mLotteryTakingOnGroup;

    FootBallBetAdapter adapter;
    private Activity mActivity;
    /**
     * Every match shown in the list, each with its own list of picked goal choices; the adapter
     * wraps this exact list object, so replacing the list also needs a new adapter.
     */
    private List<LotteryTotalTakingOn> betList = new ArrayList<LotteryTotalTakingOn>();
    /**
     * Subset of betList whose select lists are non-empty, rebuilt by setSelectedGroupCount;
     * counting, content building and the size menu all read this list, not betList.
     */
    private List<LotteryTotalTakingOn> choosebetList = new ArrayList<LotteryTotalTakingOn>();
    /**
     * Chosen parlay sizes, each the N of "N串1"; setSelectedGroupCount prunes it so no size exceeds
     * the number of chosen matches.
     */
    private List<Integer> betWay = new ArrayList<Integer>();
    TextView open;
    FootballTotalGuoGuanPopWindowShowLoader FootballPopWindowShow;
    /**
     * One segment per entry of betWay, joined with "_"; an empty string means no size is chosen,
     * which submit rejects.
     */
    private String betContent = "";
    /**
     * Total bets over all chosen sizes, copied from sum after each recount; money is 2 yuan per
     * bet times the multiplier.
     */
    private int betNumber = 0;
    /**
     * Per-size amounts joined by "_" in the same order as betContent, each being that size's bet
     * count times 200.
     */
    private String betAmt = "";
    /**
     * 当前倍率
     */
    static int mCurrAgain = 1;
    /**
     * Money scaled by 100 from the yuan amount, as a string; makeOrder parses it back to an int,
     * so setBottomValue must have run before an order is built.
     */
    private String total_fee;
    private String phone, userid;
    /**
     * HTML hint shown on the size button whenever no parlay size is selected.
     */
    private String open_tip = "<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>";

    /**
     * Order matters: mActivity must be set first, and initData must fill betList before initUI
     * builds the adapter on it and computes the first totals.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_foot_ball_guo_guan_bet_list);
        mActivity = getActivity();
        FootballPopWindowShow = new FootballTotalGuoGuanPopWindowShowLoader();
        initData();
        initUI();
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
                .getUrlData(mActivity.getClass().getName(), "", "总进球（过关）投注界面"));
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
        open.setText(Html.fromHtml(open_tip));
        mList = (ListView) findViewById(R.id.listView1);
        ((TextView) findViewById(R.id.comm_title)).setText("总进球(过关)投注");
        findViewById(R.id.comm_back).setOnClickListener(this);
        findViewById(R.id.add_new_num).setOnClickListener(this);
        findViewById(R.id.again_jian).setOnClickListener(this);
        findViewById(R.id.again_add).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.clear_num).setOnClickListener(this);
        findViewById(R.id.bettingrule).setOnClickListener(this);
        // The multiplier field is static, so it is reset here rather than trusting a value left by
        // an earlier instance.
        mCurrAgain = 1;
        mAgainT.setText(mCurrAgain + "");
        // Every edit re-reads the multiplier and recounts, whether it is typed, set by the
        // plus/minus buttons or written by the pop window.
        mAgainT.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String again = s.toString();
                // Empty text counts as multiplier 1; any other text goes through Integer.parseInt,
                // which throws on non-digit text, so the field is expected to hold digits only.
                if (again == null || again.equals("")) {
                    mCurrAgain = 1;
                } else {
                    mCurrAgain = Integer.parseInt(again);
                }
                // Button states mirror the bounds: at 1 only plus is enabled, at 9999 only minus,
                // in between both.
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
                // A lone "0" is cleared; clearing fires onTextChanged again with empty text, which
                // also sets the multiplier to 1.
                if (len == 1 && text.equals("0")) {
                    s.clear();
                    mCurrAgain = 1;
                }
            }
        });
        // Starting state for multiplier 1.
        findViewById(R.id.again_jian).setEnabled(false);
        findViewById(R.id.again_add).setEnabled(true);

        // The adapter wraps betList itself, so in-place removals (delete button, clearList) show
        // after notifyDataSetChanged.
        adapter = new FootBallBetAdapter(mActivity, betList);
        mList.setAdapter(adapter);
        // First recount: prunes betWay against the incoming picks and fills the bottom totals.
        setSelectedGroupCount();
    }

    /**
     * Reads the user's phone and id for the order, then takes the picked matches from the intent
     * extra, which is expected to carry a FOOTBALLBETLIST group.
     */
    private void initData() {
        LoginUtils utils = LoginUtils.getInstance(mActivity);
        phone = utils.getUserStr("phone");
        userid = utils.getUserStr("user_userId");
        mLotteryTakingOnGroup = (LotteryTotalTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(),
                "FOOTBALLBETLIST");
        betList = mLotteryTakingOnGroup.getChild();
        // Until the first recount both fields refer to the same list object.
        choosebetList = betList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_back:
                close();
                break;
            case R.id.bettingrule:
                Intent intentrules = new Intent(mActivity, BettingRuleActivity.class);
                intentrules.putExtra("detail_title", "《委托投注规则》");
                intentrules.putExtra("detail_url", "http://rules.example/lottery/rule/");
                startActivity(intentrules);
                break;
            case R.id.clear_num:
                clearList();
                setBottomValue();
                break;
            case R.id.add_new_num:
                gotoChoiceCompetion();
                break;
            case R.id.again_jian:
                updateAgain();
                break;
            case R.id.again_add:
                updateAgainAdd();
                break;
            case R.id.submit:
                // Limit check on bets times 2 yuan times multiplier; e.g. 3000 bets at multiplier
                // 4 make 24000 and are refused with a toast instead of submitting.
                if (betNumber * 2 * mCurrAgain > 20000) {
                    NewToast.makeToast(mActivity, "投注金额不能超过两万！", 3 * 1000).show();
                } else {
                    submit();
                }
                break;
            case R.id.open:
                showChuan(v);
                break;
            default:
                break;
        }
    }

    /**
     * Offers parlay sizes from 2 up to the number of chosen matches, capped at 8; with 5 chosen
     * matches the menu lists 2串1 through 5串1.
     */
    private void showChuan(View v) {
        List<String> msList = new ArrayList<String>();

        for (int i = 2; i <= choosebetList.size() && i <= 8; i++) {
            msList.add(i + "串1");
        }

        FootballPopWindowShow.initSortPop(mActivity, msList, betWay);
        FootballPopWindowShow.setListeners(new FootballTotalGuoGuanPopWindowShowLoader.PopListeners() {

            @Override
            public void onClickItem(List<Integer> betWay) {
                if (mCurrAgain == 9999) {
                    findViewById(R.id.again_add).setEnabled(false);
                } else if (mCurrAgain == 1) {
                    findViewById(R.id.again_jian).setEnabled(false);
                } else {
                    findViewById(R.id.again_add).setEnabled(true);
                    findViewById(R.id.again_jian).setEnabled(true);
                }
                FootBallTotalGuoGuanBetListActivity.this.betWay = new ArrayList<Integer>();
                // Only this assignment lasts: betWay ends up referring to the list object handed
                // over by the pop window.
                FootBallTotalGuoGuanBetListActivity.this.betWay = betWay;
                setSelectedGroupCount();

            }

            @Override
            public void setEditText(int text) {
                mAgainT.setText(text + "");
            }
        });

        // The same button toggles the pop window open and closed.
        if (FootballPopWindowShow.isShow()) {
            FootballPopWindowShow.hidePop();
        } else {
            FootballPopWindowShow.showPop(v, true);
        }
    }

    /**
     * Sends the whole betList, not only matches with choices, to the choice screen in mode 3 with
     * request code 1; onActivityResult reads the edited group back.
     */
    private void gotoChoiceCompetion() {
        final Intent choice = new Intent(mActivity, ChoiceFootBallActivity.class);
        choice.putExtra("IS_RESOULT", true);
        LotteryTotalTakingGroup mLotteryTakingOnGroup = new LotteryTotalTakingGroup();
        mLotteryTakingOnGroup.setChild(betList);
        EncodeSerializableObject.putExtra(choice, "FOOTBALLBETLIST", mLotteryTakingOnGroup);
        choice.putExtra("MODE", 3);
        startActivityForResult(choice, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mLotteryTakingOnGroup = (LotteryTotalTakingGroup) EncodeSerializableObject.getSerializableExtra(data,
                    "FOOTBALLBETLIST");

            betList = mLotteryTakingOnGroup.getChild();
            adapter = new FootBallBetAdapter(mActivity, betList);
            mList.setAdapter(adapter);
            setSelectedGroupCount();
        }
    }

    /**
     * Raises the multiplier by one up to 9999 and keeps the caret at the end; setText also fires
     * the watcher, so setSelectedGroupCount runs twice per press.
     */
    private void updateAgainAdd() {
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
        mAgainT.setSelection(mAgainT.getText().toString().length());
        setSelectedGroupCount();
    }

    /**
     * Mirror of updateAgainAdd, lowering the multiplier by one down to 1.
     */
    private void updateAgain() {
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
     * Rebuilds bet content, per-size amounts, bet count, money and prize range from choosebetList
     * and betWay. sum, zhushu, maxMoneySum and minMoney are fields that matchHelper and
     * scoreHelper add into, so they are reset here before any enumeration.
     */
    private void setBottomValue() {
        betNumber = 0;
        betContent = "";

        StringBuffer amtSF = new StringBuffer();
        StringBuffer betContentSF = new StringBuffer();
        sum = 0;

        // minMoney starts at the largest double so the first product scoreHelper sees becomes the
        // minimum; with no size chosen both ends are forced to 0 so the range reads 0.00~0.00.
        minMoney = Double.MAX_VALUE;
        maxMoneySum = 0.0;
        if (betWay.size() == 0) {
            minMoney = 0.0;
            maxMoney = 0.0;
        }
        for (int i = 0; i < betWay.size(); i++) {
            StringBuffer sb = new StringBuffer();
            // Each segment starts with the literal "50" and the parlay size, with size 1 written
            // as "0"; for 3串1 the prefix is "503".
            sb.append("50");
            if (betWay.get(i) == 1) {
                sb.append("0");
            } else
                sb.append(betWay.get(i));
            sb.append("@");

            // Then one "day|weekId|teamId|choices^" block per chosen match, with the choices
            // concatenated without separators.
            for (int j = 0; j < choosebetList.size(); j++) {
                LotteryTotalTakingOn bean = choosebetList.get(j);
                sb.append(bean.getDay());
                sb.append("|");
                sb.append(bean.getWeekId());
                sb.append("|");
                sb.append(bean.getTeamId());
                sb.append("|");
                List<String> selected = bean.getSelectlist();
                for (String s : selected) {
                    sb.append(s);
                }
                sb.append("^");
            }
            String sbContent = sb.toString();
            betContentSF.append(sbContent);
            // zhushu counts bets for this size only, while sum keeps the running total across
            // sizes.
            zhushu = 0;
            // Enumerates every combination of betWay.get(i) matches from choosebetList; the new
            // int array is matchHelper's scratch space for picked indices.
            matchHelper(choosebetList, betWay.get(i), 0, new int[betWay.get(i)]);
            // E.g. 3 matches with 2 choices each under 2串1 give 3 pairs of 4 bets each, so 12 bets
            // and an amount of "2400".
            amtSF.append(zhushu * 200);
            // Separators go only between sizes, so the last segment has no trailing "_".
            if (i != betWay.size() - 1) {
                betContentSF.append("_");
                amtSF.append("_");
            }
            betContent = betContentSF.toString();
            betAmt = amtSF.toString();
        }

        betNumber = sum;
        // Computed as long: 2 yuan times bets times multiplier; 12 bets at multiplier 5 give 120
        // yuan and a total_fee of "12000".
        long monery = 2L * betNumber * mCurrAgain;
        mAll.setText(betNumber + "注" + mCurrAgain + "倍");
        mMonery.setText("共" + monery + "元");
        total_fee = String.valueOf(100 * monery);


        // Both ends are zero only in the reset case above; otherwise the odds products are scaled
        // by the multiplier and the 2-yuan stake.
        if ((int) maxMoneySum == 0 && minMoney == 0.0) {
            range.setText("预计奖金:0.00~0.00");
        } else {
		// The low end is the lowest single-combination product; the high end adds up each
		// combination's highest product, e.g. best products 3.0 and 4.5 at multiplier 2 give (3.0
		// + 4.5) * 2 * 2 = 30.
		Double minSumNew = minMoney * mCurrAgain * 2;
		Double maxSumNew = maxMoneySum * mCurrAgain * 2;
		// Pattern ".##" keeps at most two decimals and has no minimum integer digit, so 0.5 prints
		// as ".5" and 30.0 as "30".
		DecimalFormat df = new DecimalFormat(".##");
		String maxSum_st = "";
		String minSum_st = "";
		maxSum_st = df.format(maxSumNew);
		minSum_st = df.format(minSumNew);
		range.setText("预计奖金:" + minSum_st + "~" + maxSum_st);
        }

    }

    /**
     * Central recount: rebuilds choosebetList from betList, keeps only parlay sizes that fit the
     * new match count, refreshes the size label and then calls setBottomValue.
     */
    private void setSelectedGroupCount() {
        int SelectedGroupCount = 0;
        choosebetList = new ArrayList<LotteryTotalTakingOn>();
        for (int i = 0; i < betList.size(); i++) {
            LotteryTotalTakingOn mLotteryTakingOn = betList.get(i);
            List<String> Selectlist = mLotteryTakingOn.getSelectlist();
            // Matches with a null or empty select list are left out of the chosen set.
            if (Selectlist != null) {
                if (Selectlist.size() > 0) {
                    SelectedGroupCount++;
                    choosebetList.add(mLotteryTakingOn);
                }
            }
        }

        if (SelectedGroupCount >= 2) {
            List<Integer> newbetWay = new ArrayList<Integer>();
            // Keeps sizes 2 up to the match count, ascending, and only those already chosen; with
            // 4 chosen matches and betWay [2, 5, 3] the result is [2, 3].
            for (int j = 0; j < SelectedGroupCount -1; j++) {
                if (betWay.contains(j + 2)) {
                    newbetWay.add(j + 2);
                }
            }

            // With exactly two matches the only possible size is 2, so it is selected
            // automatically when none survived.
            if (SelectedGroupCount==2&&newbetWay.size() == 0) {
                newbetWay.add(2);
            }
            betWay = new ArrayList<Integer>();
            betWay = newbetWay;

            String showopen = "";
            // Label lists the kept sizes as "N串1" followed by commas; the last comma is cut off
            // below.
            for (int n = 0; n < betWay.size() && n <= 8; n++) {
                showopen = showopen + betWay.get(n) + "串1,";
            }

            if ("".equals(showopen)) {
                open.setText(Html.fromHtml(open_tip));
            } else {
                open.setText(showopen.substring(0, showopen.length() - 1));
            }
        } else {
            // Fewer than two matches: a toast asks for at least two and every size is dropped, so
            // the totals fall to zero.
            ToolHelper.toast(mActivity, "请至少选择2场比赛");
            betWay = new ArrayList<Integer>();
            open.setText(Html.fromHtml(open_tip));
        }
        // Runs on both branches, so the bottom totals always match the current picks.
        setBottomValue();
    }

    /**
     * Empties betList in place so the adapter sees the change; choosebetList is cleared too, as it
     * may be the same object, and the caller then runs setBottomValue.
     */
    private void clearList() {
        betList.clear();
        choosebetList.clear();
        betWay = new ArrayList<Integer>();
        open.setText(Html.fromHtml(open_tip));
        adapter.notifyDataSetChanged();
    }

    /**
     * Guards before paying: at least two chosen matches, then non-empty content and at least one
     * size; with no size set, the size menu is opened for the user.
     */
    private void submit() {
        if (choosebetList.size() < 2) {
            NewToast.makeToast(mActivity, "请至少选择2场比赛", 3 * 1000).show();
        } else {
            if (betContent.equals("") || betWay.size() == 0) {
                NewToast.makeToast(mActivity, "请选择投注方式", 3 * 1000).show();
                showChuan(findViewById(R.id.open));
            } else {
                payment();
            }
        }
    }

    /**
     * Serializes the order, DES-encrypts it with the shared key and posts it as a UTF-8 string
     * entity; the reply comes back through onWebLoadListener.
     */
    private void payment() {
        DoubleBallPaymentManager payment = new DoubleBallPaymentManager(mActivity,
                "http://203.0.113.10:8090/cqCityAppFM/phylottery/football.action");
        try {
            String entityString = makeOrder();
            String source = Des.encryptDES(entityString, Base64.desKey);
            StringEntity entity = new StringEntity(source, "UTF-8");
            Log.d(TAG, source);
            payment.setManagerListener(onWebLoadListener);
            // Sends only when makeOrder yields a non-null string.
            if (makeOrder() != null) {
                payment.startManager(entity);
            }
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * 封装生成订单数据
     */
    private String makeOrder() {
        // Stays null if any put throws JSONException; total_fee goes through Integer.parseInt, so
        // it must hold an int-sized number.
        String string = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // number, total_fee, betcontent and amt come from the last setBottomValue run, so the
            // order matches the totals shown on screen.
            jsonObject.put("service_name", "goal_order");
            jsonObject.put("number", String.valueOf(betNumber));
            jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));

            jsonObject.put("buyer_id", userid);
            jsonObject.put("phone", phone);

            jsonObject.put("call_type", "3");
            jsonObject.put("mobile_system", "1");
            /** 投注内容 **/
            jsonObject.put("betcontent", betContent);

            /** 总金额amt 2元*注数 **/
            jsonObject.put("amt", betAmt);
            /** 倍数multNum **/
            jsonObject.put("mult_num", String.valueOf(mCurrAgain));
            /** 用户id **/
            jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            // User id and token are read from stored preferences, falling back to empty strings.
            jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));

            string = jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return string;
    }

    /**
     * Handles the order reply: a progress dialog while it runs, the pay screen on success, and an
     * alert dialog on an error or any other result.
     */
    private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {

        @Override
        public void OnStart() {
            ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
        }

        @Override
        public void OnError(String error) {
            Log.d(TAG, "OnError:" + error);
            ToolHelper.dissDialog();
            payBad2("订单生成失败");
        }

        @Override
        public void OnPaserComplete(PaymentBet t) {
            ToolHelper.dissDialog();
            if (t != null) {
                // Success code: opens the pay intent built for the returned order id and finishes
                // this screen.
                if (t.getResult().equals("000000")) {
                    Intent intent = LoginUtils.getInstance(mActivity).getPayIntent(t.getOrderId());
                    startActivity(intent);
                    FootBallTotalGuoGuanBetListActivity.this.finish();
                } else {
                    // The server's own description of the failure is shown as is.
                    payBad2(t.getResultdesc());
                }

            } else {
                payBad2("订单生成失败");
            }
        }

        @Override
        public void OnCancel() {

        }
    };

    /**
     * Shows a message dialog whose single button only dismisses it.
     */
    protected void payBad2(String str) {
        new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(str)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Warns that the picked numbers will be cleared and finishes only on the confirm button; the
     * other button just closes the dialog.
     */
    private void close() {
        new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        }).show();
    }

    /**
     * Running bet count over all parlay sizes, added to by matchHelper and reset in
     * setBottomValue.
     */
    int sum;

    /**
     * Row adapter over betList showing the two teams, the picked choices and a delete button per
     * match.
     */
    class FootBallBetAdapter extends ArrayAdapter<LotteryTotalTakingOn> {
        LayoutInflater mInflater;
        Context mContext;

        public FootBallBetAdapter(Context context, List<LotteryTotalTakingOn> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        class FootballHolder {
            ImageButton delete;
            TextView team_a;
            TextView team_b;
            TextView touZhuText;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FootballHolder holder = null;
            LotteryTotalTakingOn bet = getItem(position);

            // View holder reuse: inflate and cache the child views once per row view, then read
            // them back from the tag.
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
            // Team text is split on ":", with the first part on team_a and the second on team_b.
            if (team != null && !"".equals(team)) {
                String[] teams = team.split(":");
                holder.team_a.setText(teams[0]);
                holder.team_b.setText(teams[1]);
            }

            String touzhuString = "";
            List<String> selected = bet.getSelectlist();
            // Choices are shown with a space before each one.
            for (String s : selected) {
                touzhuString = touzhuString + " " + s;
            }
            holder.touZhuText.setText(touzhuString);

            // Tapping the choices reopens the choice screen with the whole list, the same way the
            // add button does.
            holder.touZhuText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    final Intent choice = new Intent(mContext, ChoiceFootBallActivity.class);
                    choice.putExtra("IS_RESOULT", true);
                    LotteryTotalTakingGroup mLotteryTakingOnGroup = new LotteryTotalTakingGroup();
                    mLotteryTakingOnGroup.setChild(betList);
                    EncodeSerializableObject.putExtra(choice, "FOOTBALLBETLIST", mLotteryTakingOnGroup);
                    choice.putExtra("MODE", 3);
                    startActivityForResult(choice, 1);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Removes by the position captured when this row was bound, then recounts so
                    // the sizes and totals follow.
                    betList.remove(position);
                    adapter.notifyDataSetChanged();
                    setSelectedGroupCount();
                }
            });
            return convertView;
        }
    }

    /**
     * Highest odds product in the current combination; matchHelper resets it per combination and
     * scoreHelper raises it.
     */
    double maxMoney = 0.0;
    /**
     * Lowest odds product seen over every combination of every size in the last recount.
     */
    double minMoney = 0.0;
    /**
     * Sum of each combination's maxMoney over the last recount.
     */
    double maxMoneySum = 0.0;
    /**
     * Bet count for the parlay size currently being enumerated.
     */
    int zhushu = 0;

    /**
     * Enumerates every combination of {@code ways} matches, adding up the bet count
     * and the best prize of each combination.
     */
    public void matchHelper(List<LotteryTotalTakingOn> matchs, int ways, int index, int[] foots) {
        // foots is filled from its last slot down: this level picks index i for slot ways-1 and
        // the recursion picks later indices for lower slots, so each combination appears once; 3
        // matches at ways 2 yield {0,1}, {0,2}, {1,2}.
        for (int i = index; i <= matchs.size() - ways; i++) {
            foots[ways - 1] = i;
            // At the last slot the combination is complete; its bet count is the product of the
            // choice counts, e.g. matches with 2, 3 and 1 choices make 6 bets.
            if (ways <= 1) {
                int multSum = 1;
                maxMoney=0.0;
                for (int j = 0; j < foots.length; j++) {
                    resultList.add(matchs.get(foots[j]));
                    multSum *= matchs.get(foots[j]).getSelectlist().size();
                }
                zhushu+=multSum;
                sum += multSum;
                // resultList collects the combination's matches for scoreHelper and is cleared
                // afterwards so the next combination starts empty.
                scoreHelper(resultList, 0, new int[resultList.size()]);
                resultList.clear();
                // maxMoney was reset before scoreHelper ran, so only this combination's best
                // product is added.
                maxMoneySum+=maxMoney;
            } else {
                matchHelper(matchs, ways - 1, i + 1, foots);
            }
        }

    }

    public List<LotteryTotalTakingOn> resultList = new ArrayList<LotteryTotalTakingOn>();

    /**
     * Walks every choice per match of the combination and tracks the highest and
     * lowest product of odds ("--" odds count as 5).
     */
    public void scoreHelper(List<LotteryTotalTakingOn> matchs, int index, int[] foots) {
        // Recurses one match per level, setting foots[index] to each choice index in turn, so
        // every pick of one choice per match is reached.
        if (index < matchs.size()) {
            for (int i = 0; i < matchs.get(index).getSelectlist().size(); i++) {
                foots[index] = i;
                if (index < matchs.size()) {
                    scoreHelper(matchs, index + 1, foots);
                }
                // Only the deepest level prices a pick: its recursive call returns at once because
                // index + 1 equals the size.
                if (index == matchs.size() - 1) {
                    double moneyTemp = 1.0;
                    double moneyNow = 0.0;
                    for (int j = 0; j < matchs.size(); j++) {
                        // Choice strings "0" through "7" select getV0 through getV7 of that
                        // match's goal odds; odds text other than "--" goes through
                        // Double.parseDouble.
                        String a = matchs.get(j).getSelectlist().get(foots[j]);
                        if ("0".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV0())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV0());
                            }
                        }
                        if ("1".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV1())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV1());
                            }
                        }
                        if ("2".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV2())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV2());
                            }
                        }
                        if ("3".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV3())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV3());
                            }
                        }
                        if ("4".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV4())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV4());
                            }
                        }
                        if ("5".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV5())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV5());
                            }
                        }
                        if ("6".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV6())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV6());
                            }
                        }
                        if ("7".equals(a)) {
                            if ("--".equals(matchs.get(j).getGoal().getV7())) {
                                moneyNow = 5.0;
                            } else {
                                moneyNow = Double.parseDouble(matchs.get(j).getGoal().getV7());
                            }
                        }
                        // Product over the matches, e.g. odds 3.2 and 4.0 give 12.8; only the full
                        // product at the last match updates maxMoney and minMoney.
                        moneyTemp *= moneyNow;
                        if (j == matchs.size() - 1) {
                            maxMoney = moneyTemp > maxMoney ? moneyTemp : maxMoney;
                            minMoney = moneyTemp < minMoney ? moneyTemp : minMoney;
                        }
                    }


                }
            }
        }
    }
}
