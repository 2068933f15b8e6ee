/*
 * Lets the user pick numbers for the 七乐彩 lottery from a grid of 30 balls, shows the bet cost, and
 * passes the selection to LecaParticulariBetListActivity, either by starting it or by returning it
 * as a result. The inner adapter and the activity share mRedBallChoice, a map from ball index to a
 * selected flag. Every count, toggle, random pick and submission reads or writes that map. Random
 * picks come from the random button or from an accelerometer shake, which is routed through a
 * Handler. A sliding panel fetches the recent prize list once, by posting an encrypted JSON
 * request through LotteryRecordsManager, and shows the result in a ListView.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.LotteryBallPraiseAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;
import com.cmcc.wificity.lotteryticket.ticket.manager.LotteryRecordsManager;
import com.cmcc.wificity.lotteryticket.views.SlidingUpPanelLayout;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.views.PopWindowShow;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceLecaParticulariActivity extends BaseFragmentActivity implements View.OnClickListener, SensorEventListener {

    private static final String TAG = ChoiceLecaParticulariActivity.class.getSimpleName();
    /**
     * Ball labels 01 to 30. Array index i is mRedBallChoice key i, so ball number n sits at index
     * n-1, which updateRedBallColor relies on when parsing labels.
     */
    public static final String[] LECA_BALLS = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
            "29", "30" };

    /**
     * True when the caller expects a result; submission then returns the bet list Intent through
     * setResult instead of starting that activity.
     */
    boolean is_resoult = false;

    private Activity mActivity;
    Button randomBall;
    Button clearBall;
    GridView redGrid;
    TextView calculateNum;
    TextView calculateTotal;
    LecaParticulariAdapter mLecaAdapter;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    /**
     * Message code the shake detector sends to handler; handleMessage reacts only to this value.
     */
    private static final int SENSOR_SHAKE = 10;
    Button submit;
    /**
     * Bet multiple and number of periods; both default to 1, are changed only from the launching
     * Intent, and feed every cost line.
     */
    private int mCurrAgain = 1;
    private int mCurrPeriods = 1;
    /**
     * Issue number read from the launching Intent and forwarded unchanged with the submitted
     * balls.
     */
    private String issueno;
    /**
     * Whether betting is open; when false the submit button is greyed and pressing it only shows a
     * toast.
     */
    private boolean isCanbet;
    private PopWindowShow popWindowShow;
    ProgressBar progressBar;
    TextView loadingTx;
    Button reloadbtn;
    LinearLayout tiplayout;
    /**
     * Makes the panel trigger the prize list request once; the reload button does not check it.
     */
    private boolean isLoadPond = false;
    ListView mListView;
	private BeepManager beepManager;
    /**
     * Selection state keyed by ball index 0 to 29 and filled with false by the adapter
     * constructor; shared by the adapter, the cost calculation and the submission code.
     */
    public Map<Integer, Boolean> mRedBallChoice = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_choice_leca_particulari_new);
        mActivity = this.getActivity();
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // initUI must run before initData, because restoring a previous selection uses
        // mLecaAdapter, calculateNum and submit, which initUI creates.
        initUI();
        initData();
        // Passes this class name and the lottery title to LocalPageCountUtil together with the app
        // id.
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity
                .getClass().getName(), "", "七乐彩"));
    }

    private void initUI() {
        randomBall = (Button) findViewById(R.id.random_balls);
        clearBall = (Button) findViewById(R.id.clear_balls);
        redGrid = (GridView) findViewById(R.id.gridView1);
        calculateNum = (TextView) findViewById(R.id.calculate_num);
        calculateTotal = (TextView) findViewById(R.id.calculate_all);

        // Creating the adapter also resets mRedBallChoice to 30 false entries.
        mLecaAdapter = new LecaParticulariAdapter(mActivity, LECA_BALLS);
        redGrid.setAdapter(mLecaAdapter);

        TextView title = (TextView) findViewById(R.id.comm_title);
        Button introduce = (Button) this.findViewById(R.id.comm_help);
        introduce.setVisibility(View.VISIBLE);
        introduce.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_menu));
        introduce.setOnClickListener(this);
        title.setText("七乐彩");
        randomBall.setOnClickListener(this);
        clearBall.setOnClickListener(this);

        this.findViewById(R.id.comm_back).setOnClickListener(this);
        this.findViewById(R.id.comm_help_layout).setOnClickListener(this);
        submit = (Button) findViewById(R.id.bet_submit);
        submit.setOnClickListener(this);

		// 菜单
		popWindowShow = new PopWindowShow();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.lottery_progressbar));
        loadingTx = (TextView) findViewById(R.id.loading_tip);
        reloadbtn = (Button) findViewById(R.id.reloading);
        reloadbtn.setOnClickListener(this);
        tiplayout = (LinearLayout) findViewById(R.id.tiplayout);
        mListView = (ListView) findViewById(R.id.pondList);

        SlidingUpPanelLayout layout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        layout.setShadowDrawable(getResources().getDrawable(R.drawable.above_shadow));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The panel anchors at 44 percent. Its collapsed height depends on screen width: 130 dp
        // below 720 px wide, 215 dp otherwise.
        layout.setAnchorPoint(0.44f);
        if (dm.widthPixels < 720) {
            layout.setPanelHeight(DisplayUtils.dipToPixel(130));
        } else {
            layout.setPanelHeight(DisplayUtils.dipToPixel(215));
        }

        layout.setEnableDragViewTouchEvents(true);
        layout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelExpanded(View panel) {
            }

            @Override
            public void onPanelCollapsed(View panel) {
                // The prize list is fetched only when the panel first settles collapsed or
                // anchored; isLoadPond makes later settles skip the request.
                if (!isLoadPond) {
                    isLoadPond = true;
                    loadData();
                }
            }

            @Override
            public void onPanelAnchored(View panel) {
                if (!isLoadPond) {
                    isLoadPond = true;
                    loadData();
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reload ignores isLoadPond, so a failed fetch can be retried any number of times.
            case R.id.reloading:
                loadData();
                break;
            case R.id.clear_balls:
                clearBalls();
                break;
            case R.id.bet_submit:
                if (isCanbet) {
                    obtionLecaParticulari();
                } else {
                    ToolHelper.toast(mActivity, "此彩种已截止投注");
                }
                break;
            case R.id.comm_back:
                finish();
                break;
            case R.id.comm_help:
            case R.id.comm_help_layout:
                // The pop menu is rebuilt and its listener reattached on every tap; more_btn1 has
                // no case and falls to default.
                setPopWindowItem();
                popWindowShow.setListeners(new PopWindowShow.PopListeners() {
                    @Override
                    public void onClickItem(Integer index, View v) {
                        switch (index) {
                            case R.id.more_btn2:
                                gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_QLC);
                                break;
                            case R.id.more_btn3: {
                                Intent intent = new Intent(mActivity, TicketIntroduceActivity.class);
                                intent.putExtra("type", "leca");
                                startActivity(intent);
                            }
                                break;
                            default:
                                break;
                        }
                    }
                });
                popWindowShow.showPop(v, false);
                break;
            case R.id.random_balls:
            	// Beeps before the random pick, the same as the shake path does.
            	beepManager.playBeepSound();
                randomBalls();
                break;
        }

    }

    private void initData() {
        Intent data = getIntent();
        // IS_RESOULT and UPDATE together mean an existing bet is being edited: its balls, multiple
        // and periods are restored and the cost line is recomputed.
        is_resoult = data.getBooleanExtra("IS_RESOULT", false);
        if (is_resoult) {
            boolean type = data.getBooleanExtra("UPDATE", false);
            if (type) {
                String[] balls = data.getStringArrayExtra("LECA_BALLS");
                mCurrAgain = data.getIntExtra("LECA_CURRAGAIN", 1);
                mCurrPeriods = data.getIntExtra("LECA_CURRPERIODS", 1);
                showChoiceNum(balls);
                calculateBet();
            }
        }
        issueno = data.getStringExtra("ISSUENO");
        // A missing CANBET extra counts as open for betting.
        isCanbet = data.getBooleanExtra("CANBET", true);
        if (!isCanbet) {
            submit.setBackgroundResource(R.drawable.lottery_greymall_btn);
        }
        
        // beepManager is created only here, so the beeps from the random button and from shakes
        // depend on initData having run in onCreate.
        beepManager = new BeepManager(mActivity);
    }

    private void showChoiceNum(String[] balls) {
        mLecaAdapter.updateRedBallColor(balls);
    }

    /**
     * 将所选号码提交到投注列表
     */
    private void obtionLecaParticulari() {
        // calculateBet refreshes the cost text and also returns how many balls are selected. Fewer
        // than 7 stops submission with a toast.
        int choiceBalls = calculateBet();
        if (choiceBalls >= 7) {
            String[] balls = getLecaBalls();

            Intent betListIntent = new Intent(mActivity, LecaParticulariBetListActivity.class);
            // Exactly 7 balls is a single bet with WAGER 1. More balls go as a multiple bet whose
            // WAGER is the count ObtainBallNum.getGroup returns for choosing 7 from them.
            if (choiceBalls == 7) {
                betListIntent.putExtra("SINGLE_TYPE", true);
                betListIntent.putExtra("WAGER", 1);
            } else {
                long count = ObtainBallNum.getGroup(choiceBalls, 7);
                betListIntent.putExtra("SINGLE_TYPE", false);
                betListIntent.putExtra("WAGER", count);
            }
            betListIntent.putExtra("LECA_BALLS", balls);
            betListIntent.putExtra("ISSUENO", issueno);

            // In result mode the Intent goes back to the caller; either way this screen finishes.
            if (is_resoult) {
                mActivity.setResult(RESULT_OK, betListIntent);
            } else {
                startActivity(betListIntent);
            }
            finish();
        } else {
            ToolHelper.toast(mActivity, getString(R.string.lottery_leca_choice));
        }
    }

    /**
     * Walks indices 0 to size-1 in order, so balls come out ascending. For example, with indices 0
     * and 9 selected it builds "01,10,", cuts the last comma and splits to {"01","10"}. At least
     * one ball must be selected, which obtionLecaParticulari ensures by requiring 7.
     */
    private String[] getLecaBalls() {
        StringBuffer reds = new StringBuffer();
        for (int i = 0; i < mRedBallChoice.size(); i++) {
            if (mRedBallChoice.get(i)) {
                reds.append(LECA_BALLS[i] + ",");
            }
        }
        String[] balls = reds.substring(0, reds.length() - 1).split(",");
        return balls;
    }

    /**
     * Counts selected balls and writes the cost as 2 yuan times bets times multiple times periods.
     * With 8 selected, if getGroup returns 8, multiple 2 and periods 1 give 2*8*2*1 = 32 yuan.
     * Below 7 balls the line shows 0 bets and 0 yuan.
     */
    protected int calculateBet() {
        int sum = 0;
        for (int i = 0; i < mRedBallChoice.size(); i++) {
            if (mRedBallChoice.get(i)) {
                sum++;
            }
        }
        if (sum >= 7) {
            long count = ObtainBallNum.getGroup(sum, 7);

            long c = 2 * count * mCurrAgain * mCurrPeriods;
            calculateNum.setText("2元x" + count + "注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
            calculateTotal.setText(c + "元");
        } else {
            calculateNum.setText("2元x0注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
            calculateTotal.setText(0 + "元");
        }
        return sum;
    }

    /**
     * Grid adapter over the 30 labels; it keeps no selection of its own and reads and writes the
     * outer mRedBallChoice.
     */
    class LecaParticulariAdapter extends ArrayAdapter<String> {
        LayoutInflater mInflater;
        Context context;

        public LecaParticulariAdapter(Context context, String[] objects) {
            super(context, 0, objects);
            this.context = context;
            mInflater = LayoutInflater.from(context);
            initMap(objects);
        }

        /**
         * Puts false for every index, so it serves both as initial setup and as the clear step
         * used by clearBalls.
         */
        private void initMap(String[] objects) {
            for (int i = 0; i < objects.length; i++) {
                mRedBallChoice.put(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String c = getItem(position);
            // Recycled views keep their TextView in the tag, so only new rows are inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
                TextView ball = (TextView) convertView.findViewById(R.id.ball);
                convertView.setTag(ball);
            }
            TextView view = (TextView) convertView.getTag();
            view.setText(c);
            // Paints the ball from its stored state without changing that state.
            setRedBallBackground(view, position, false);
            // A new listener is set on every bind, so the captured position always matches the
            // recycled view.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
	                // Above 19 means 20 balls are already chosen. An unselected ball is then
	                // refused, while a selected one can still be tapped to deselect it. The count
	                // is run again after the toggle to refresh the cost line.
	                if ((calculateBet() > 19) && !mRedBallChoice.get(position)) {
	                    ToolHelper.toast(context, "最多只能选择20个");
	                } else {
	                	setRedBallBackground(view, position);
	                	calculateBet();
	                }
                }
            });

            return convertView;
        }

        /**
         * isSelected is not read; the colour follows the map: gray with red text when unselected,
         * red with white text when selected.
         */
        private void setRedBallBackground(View view, int position, boolean isSelected) {
            final boolean flag = mRedBallChoice.get(position);
            TextView tv = (TextView) view;
            if (!flag) {
                tv.setBackgroundResource(R.drawable.ball_gray);
                tv.setTextColor(getResources().getColor(R.color.red));
            } else {
                tv.setBackgroundResource(R.drawable.ball_red);
                tv.setTextColor(getResources().getColor(R.color.lottery_white));
            }
        }

        /**
         * Toggles a ball: reads the old flag, paints the colours of the opposite state, then
         * stores the flipped value. For a selected ball this paints gray and stores false.
         */
        private void setRedBallBackground(View view, int position) {
            final boolean flag = mRedBallChoice.get(position);
            TextView tv = (TextView) view;
            if (flag) {
                tv.setBackgroundResource(R.drawable.ball_gray);
                tv.setTextColor(getResources().getColor(R.color.red));
            } else {
                tv.setBackgroundResource(R.drawable.ball_red);
                tv.setTextColor(getResources().getColor(R.color.lottery_white));
            }
            mRedBallChoice.put(position, !flag);
        }

        /**
         * Parses each label as a number and marks index number-1 as selected, so "07" and "7" both
         * select index 6. A non-numeric label makes parseInt throw NumberFormatException. Other
         * entries are left unchanged, which is why randomBalls clears first.
         */
        public void updateRedBallColor(String[] balls) {
            for (int i = 0; i < balls.length; i++) {
                int ball = Integer.parseInt(balls[i]);
                mRedBallChoice.put(ball - 1, true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Resets the map and redraws the grid, then writes the zero cost line directly instead of
     * going through calculateBet.
     */
    private void clearBalls() {
        mLecaAdapter.initMap(LECA_BALLS);
        mLecaAdapter.notifyDataSetChanged();

        calculateNum.setText("2元x0注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
        calculateTotal.setText("0元");
    }

    /**
     * 机选一注
     */
    private void randomBalls() {
        // Clearing first makes the random pick replace the old selection instead of adding to it.
        clearBalls();

        // The numbers in the set are joined with commas, the trailing comma is dropped, and the
        // string is split again for updateRedBallColor. This needs a non-empty set, since
        // substring(0, -1) throws on an empty buffer.
        Set<Integer> leca = ObtainBallNum.getLecaParticulari();
        StringBuffer lecas = new StringBuffer();
        for (Integer l : leca) {
            lecas.append(l + ",");
        }

        String[] redballs = lecas.toString().substring(0, lecas.length() - 1).split(",");
        mLecaAdapter.updateRedBallColor(redballs);
        calculateBet();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer values are in m/s² and include gravity, which is about 9.8, so 16 on any
        // one axis takes a clear shake.
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        int medumValue = 16;// 摇一摇触发阈值
        if (Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue) {
			// Vibrates for 500 ms and beeps, then posts to handler so that randomBalls runs
			// through the main-thread queue.
			vibrator.vibrate(500);
			beepManager.playBeepSound();
            Message msg = new Message();
            msg.what = SENSOR_SHAKE;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created on the main thread when the activity is constructed, so its messages are handled on
     * the UI thread, where the grid can be updated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SENSOR_SHAKE:
                    randomBalls(); // 随机选号
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Listening only between onResume and onPause stops shakes from re-picking numbers while
        // the screen is not in front.
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);// 取消监听器
        super.onStop();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);// 取消监听器
        super.onPause();
    }

    /**
     * Builds the menu from the three button ids; the listener set in onClick maps the clicked id
     * to a screen.
     */
    private void setPopWindowItem() {
        final Integer viewid[] = { R.id.more_btn1, R.id.more_btn2, R.id.more_btn3 };
        popWindowShow.initSortPop(mActivity, R.layout.lottery_more_btn, viewid);
    }

    /** 数据加载监听 */
    private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>>() {

        // Callbacks from LotteryRecordsManager. Start shows the spinner and hides reload; cancel,
        // error and parse completion first check isFinishing, so views are not touched once the
        // activity is closing.
        @Override
        public void OnStart() {
            progressBar.setVisibility(View.VISIBLE);
            loadingTx.setText("获取开奖记录...");
            loadingTx.setVisibility(View.VISIBLE);
            reloadbtn.setVisibility(View.GONE);
        }

        @Override
        public void OnCancel() {
            if (!isFinishing()) {
                progressBar.setVisibility(View.GONE);
                loadingTx.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnError(String error) {
            if (!isFinishing()) {
                progressBar.setVisibility(View.GONE);
                loadingTx.setText("获取开奖记录失败");
                loadingTx.setVisibility(View.VISIBLE);
                reloadbtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void OnPaserComplete(List<LotteryBallResult> t) {
            if (!isFinishing()) {
                progressBar.setVisibility(View.GONE);
                // A null or empty list is treated like an error, with the failure text and the
                // reload button.
                if (t != null && t.size() > 0) {
                    showPraiseList(t);
                } else {
                    loadingTx.setText("获取开奖记录失败");
                    reloadbtn.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Builds the request for page 1 with 20 records of lottery code qlc. It encrypts the JSON with
     * Des and Base64.desKey, wraps the cipher text as a UTF-8 StringEntity, and hands it to
     * LotteryRecordsManager, whose callbacks go to onWebLoadListener. A JSONException is only
     * printed, so the request is still sent with whatever fields were set.
     */
    private void loadData() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("lotno", "qlc");
            jsonObj.put("service_name", "getLotteryPraiseList");
            jsonObj.put("pageNum", "1");
            jsonObj.put("pageCount", "20");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, jsonObj.toString());
        String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
        HttpEntity httpEntity = null;
        try {
            httpEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "body:" + body);
        LotteryRecordsManager manager = new LotteryRecordsManager(mActivity,
                "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
        manager.setManagerListener(onWebLoadListener);
        manager.startManager(httpEntity);
    }

    /**
     * Hides the loading tip and shows the records. The footer is added before setAdapter and is
     * not selectable, and tapping any record or the footer opens the recent draws screen for this
     * lottery.
     */
    private void showPraiseList(List<LotteryBallResult> list) {
        tiplayout.setVisibility(View.GONE);
        if (list.size() > 0) {
            View v = getLayoutInflater().inflate(R.layout.lottery_praiselist_footer, null);
            mListView.addFooterView(v, null, false);

            LotteryBallPraiseAdapter adapter = new LotteryBallPraiseAdapter(mActivity, list, 3);
            mListView.setAdapter(adapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_QLC);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_QLC);
                }
            });
        }
    }

    /**
     * Passes the lottery type as LOTTERY_TYPE; used by the menu, the list items and the footer.
     */
    private void gotoRecentLotteryScreen(int type) {
        Intent i = new Intent(mActivity, LotteryBallRecentLotteryActivity.class);
        i.putExtra("LOTTERY_TYPE", type);
        startActivity(i);
    }

}
