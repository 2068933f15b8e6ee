/*
 * Lets the user pick red and blue balls for a Big Lotto bet by tapping grid cells, pressing a
 * random button or shaking the device, and shows the live price of the selection. Each grid
 * adapter keeps the picks in the activity's shared index-keyed maps, and every change recomputes
 * the price from those maps. Submitting checks the minimum picks and sends the chosen numbers,
 * issue and wager count to the order-confirm screen, either as a new screen or as a result to the
 * caller. A sliding panel loads the recent draw list once, through an encrypted request, the first
 * time it is collapsed or anchored.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Registered as its own click listener for the header, the buttons and the popup, and as an
 * accelerometer listener while resumed.
 */
public class ChoiceBigLottoActivity extends BaseFragmentActivity implements View.OnClickListener, SensorEventListener {

    private static final String TAG = ChoiceBigLottoActivity.class.getSimpleName();

    /**
     * Labels for the 35 red cells; a cell's position in this array is also its key in
     * mRedBallChoice, and getAllRedBalls reads labels back from it by that key.
     */
    public static final String[] RED_BALLS = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31", "32", "33", "34", "35"};

    /**
     * Labels for the 12 blue cells, indexed the same way as mBlueBallChoice.
     */
    public static final String[] BLUE_BALLS = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    private Button submit, randomBall, clearBall, reloadbtn;
    private GridView redGrid, blueGrid;
    private TextView calculateTotal, loadingTx;
    private RedBallAdapter mRedadapter;
    private BlueBallAdapter mBlueAdapter;
    private Activity mActivity;
    private BeepManager beepManager;
    private PopWindowShow popWindowShow;
    /**
     * Issue number taken from the launching intent and only passed through to the confirm screen.
     */
    private String mBigLottoIssue;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private ListView mListView;
    private ProgressBar progressBar;
    private LinearLayout tiplayout;
    /**
     * True when the screen was opened to hand its selection back to the caller rather than start
     * the confirm screen itself.
     */
    private boolean mIsReslut;
    /**
     * Guards the recent-draw request so that panel events fetch it at most once; the reload button
     * calls getRecentLottery without checking it.
     */
    private boolean isLoadPond = false;
    /**
     * Selects the per-note multiplier in calculateRMB: 3 when true, 2 otherwise.
     */
    private boolean isAppendBetting = false;

    @SuppressLint("UseSparseArrays")
    public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Boolean> mBlueBallChoice = new HashMap<Integer, Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_activity_choice_big_lotto);
        mActivity = getActivity();
        sensorManager = (SensorManager) mActivity.getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) mActivity.getSystemService(VIBRATOR_SERVICE);
        // initViews must run before getDataFromIntent, because applying preset balls goes through
        // the adapters and the price label it creates.
        initViews();
        getDataFromIntent();
        // Passes this class name and the screen title to LocalPageCountUtil.
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
                LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "大乐透"));
    }

    private void initViews() {
        randomBall = (Button) findViewById(R.id.random_balls);
        clearBall = (Button) findViewById(R.id.clear_balls);
        redGrid = (GridView) findViewById(R.id.gridView1);
        blueGrid = (GridView) findViewById(R.id.gridView2);
        calculateTotal = (TextView) findViewById(R.id.calculate_all);

        // Building the adapter also fills mRedBallChoice with false for all 35 positions, so the
        // maps are ready before any click or intent data arrives.
        mRedadapter = new RedBallAdapter(mActivity, RED_BALLS);
        redGrid.setAdapter(mRedadapter);

        TextView title = (TextView) findViewById(R.id.comm_title);
        Button introduce = (Button) findViewById(R.id.comm_help);
        introduce.setOnClickListener(this);
        introduce.setVisibility(View.VISIBLE);
        introduce.setBackgroundResource(R.drawable.top_menu);
        title.setText("大乐透");

        mBlueAdapter = new BlueBallAdapter(mActivity, BLUE_BALLS);
        blueGrid.setAdapter(mBlueAdapter);
        randomBall.setOnClickListener(this);
        clearBall.setOnClickListener(this);
        findViewById(R.id.comm_back).setOnClickListener(this);
        findViewById(R.id.comm_help_layout).setOnClickListener(this);
        submit = (Button) findViewById(R.id.bet_submit);
        submit.setOnClickListener(this);
        beepManager = new BeepManager(mActivity);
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
        layout.setAnchorPoint(0.44f);
        // Screens narrower than 720 pixels get a 130 dip panel; wider ones get 215 dip.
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
                // The first collapse or anchor of the panel triggers the draw-list request; later
                // panel moves do nothing.
                if (isLoadPond == false) {
                    isLoadPond = true;
                    getRecentLottery();
                }
            }

            @Override
            public void onPanelAnchored(View panel) {
                if (isLoadPond == false) {
                    isLoadPond = true;
                    getRecentLottery();
                }
            }
        });
        TextView oper_tip = (TextView) findViewById(R.id.oper_tip);
        oper_tip.setText("至少选择5个红球2个蓝球");
    }

    private void getDataFromIntent() {
        Intent data = getIntent();
        // The selection is preset only when both IS_RESOULT and UPDATE are set; APPEND_BETTING is
        // read only in that case, so otherwise the price uses the multiplier 2.
        mIsReslut = data.getBooleanExtra("IS_RESOULT", false);
        if (mIsReslut) {

            boolean type = data.getBooleanExtra("UPDATE", false);
            if (type) {
                String[] blues = data.getStringArrayExtra("BLUE_BALL");
                String[] reds = data.getStringArrayExtra("RED_BALL");
                isAppendBetting = data.getBooleanExtra("APPEND_BETTING", false);
                updateChoicedNum(blues, reds);
                // Refreshes the price label for the preset balls, which no click would otherwise
                // recompute.
                calculateRMB();
            }
        }
        // Read whatever the flags are, so a missing extra simply leaves the issue null.
        mBigLottoIssue = data.getStringExtra("ISSUENO");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_back:
                finish();
                break;
            case R.id.comm_help_layout:
            case R.id.comm_help:
                // The popup is rebuilt and gets a new listener on each open; index is one of the
                // view ids given in setPopWindowItem.
                setPopWindowItem();
                popWindowShow.setListeners(new PopWindowShow.PopListeners() {

                    @Override
                    public void onClickItem(Integer index, View v) {
                        switch (index) {
                            case R.id.more_btn2:
                                gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_DLT);
                                break;
                            case R.id.more_btn3:
                                gotoIntroScreen();
                                break;
                            default:
                                break;
                        }
                    }
                });
                popWindowShow.showPop(v, false);
                break;
            case R.id.clear_balls:
                clearBalls();
                break;
            case R.id.random_balls:
                // The button plays a beep but does not vibrate; the shake path in onSensorChanged
                // does both.
                beepManager.playBeepSound();
                randomBalls();
                break;
            case R.id.reloading:
                getRecentLottery();
                break;
            case R.id.bet_submit:
                gotoBigLottoOrderConfirmScreen();
                break;
            default:
                break;
        }

    }

    private void randomBalls() {
        // Clearing first makes the random set replace the current picks instead of adding to them.
        clearBalls();
        Set<Integer> blue = ObtainBallNum.getRandomBigLottoBlueBalls();
        Set<Integer> red = ObtainBallNum.getRandomBigLottoRedBalls();

        StringBuffer reds = new StringBuffer();
        for (Integer r : red) {
            reds.append(r + ",");
        }
        StringBuffer blues = new StringBuffer();
        for (Integer b : blue) {
            blues.append(b + ",");
        }
        // Numbers are joined with commas, the last comma is cut off and the string is split again,
        // so the adapters get strings like "7" that they parse into 1-based ball numbers.
        String[] redballs = reds.toString().substring(0, reds.length() - 1).split(",");
        mRedadapter.updateRedBallColor(redballs);
        Log.d(TAG, reds.toString());
        String[] blueballs = blues.toString().substring(0, blues.length() - 1).split(",");
        mBlueAdapter.updateBlueBallColor(blueballs);
        Log.d(TAG, blues.toString());
        calculateRMB();
    }

    private void clearBalls() {
        mBlueAdapter.initBlue(BLUE_BALLS);
        mRedadapter.initMap(RED_BALLS);
        mBlueAdapter.notifyDataSetChanged();
        mRedadapter.notifyDataSetChanged();
        // Sets the price text directly instead of calling calculateRMB, since no balls remain.
        calculateTotal.setText("0元");

    }

    private void setPopWindowItem() {

        // The ids of the two entries in the popup layout; onClickItem switches on these same
        // values.
        Integer[] viewid = new Integer[]{R.id.more_btn2, R.id.more_btn3};

        popWindowShow.initSortPop(mActivity, R.layout.lottery_big_lotto_more, viewid);
    }

    /**
     * Shows 0元 until at least 5 red and 2 blue balls are chosen; otherwise the price is
     * getGroup(red, 5) times getGroup(blue, 2) times the multiplier. For example, with getGroup
     * values of 6 and 3, nots is 18 and the label reads 36元, or 54元 when isAppendBetting is set.
     */
    private void calculateRMB() {
        int redSum = calculateSelectedRedBalls();
        Log.d(TAG, "redSum:" + redSum);
        if (redSum <= 4) {
            calculateTotal.setText("0元");
        } else {
            int blueSum = calculateSelectedBlueBalls();
            Log.d(TAG, "blueSum:" + blueSum);
            if (blueSum <= 1) {
                calculateTotal.setText("0元");
            } else {
                // Computed as a long, so large red and blue counts multiply without int overflow
                // before formatting.
                long nots = ObtainBallNum.getGroup(redSum, 5) * ObtainBallNum.getGroup(blueSum, 2);
                int base;
                if (isAppendBetting) {

                    base = 3;
                } else {

                    base = 2;
                }
                calculateTotal.setText(String.format("%s元", String.valueOf(nots * base)));
            }
        }

    }

    /**
     * Counts true entries by walking keys 0 to size-1, which depends on initMap having put every
     * position.
     */
    private int calculateSelectedRedBalls() {
        int sum = 0;
        int size = mRedBallChoice.size();
        for (int i = 0; i < size; i++) {
            if (mRedBallChoice.get(i)) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Same counting as the red version, over the 12 blue positions.
     */
    private int calculateSelectedBlueBalls() {
        int sum = 0;
        int size = mBlueBallChoice.size();
        for (int i = 0; i < size; i++) {
            if (mBlueBallChoice.get(i)) {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            // Listening starts on resume and is dropped in onPause and onStop, so shakes are
            // handled only while the screen is in front.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    /**
     * Any single axis reading above 16 counts as a shake; each such event vibrates for 100 ms,
     * beeps and re-randomizes, so one long shake can fire several times.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // Shaking the device picks a random set of balls
        int medumValue = 16;
        if (Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue) {
            vibrator.vibrate(100);
            beepManager.playBeepSound();
            // Run on the UI thread because randomBalls changes adapters and the price label.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    randomBalls();
                }
            });
        }
    }

    /**
     * Grid adapter for red balls; it has no selection state of its own and reads and writes the
     * activity's mRedBallChoice.
     */
    class RedBallAdapter extends ArrayAdapter<String> {
        Context context;
        LayoutInflater mInflater;

        public RedBallAdapter(Context context, String[] objects) {
            super(context, 0, objects);
            this.context = context;
            mInflater = LayoutInflater.from(context);
            initMap(objects);
        }

        /**
         * Resets every red position to unselected; clearBalls must call notifyDataSetChanged
         * afterwards for the grid to repaint.
         */
        private void initMap(String[] objects) {
            for (int i = 0; i < objects.length; i++) {
                mRedBallChoice.put(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            String c = getItem(position);
            // A new cell stores its ball TextView as the tag, so a recycled cell can be rebound
            // without another findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
                TextView ball = (TextView) convertView.findViewById(R.id.ball);
                convertView.setTag(ball);
            }
            TextView view = (TextView) convertView.getTag();
            view.setText(c);
            // The color and click listener are reset on every bind, because a recycled view may
            // have belonged to another position.
            setRedBallBackground(view, position, false);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Allows at most 20 reds: with 20 already chosen, tapping an unchosen ball
                    // only shows a toast, while tapping a chosen one still deselects it, leaving
                    // 19.
                    if ((calculateSelectedRedBalls() > 19) && (!mRedBallChoice.get(position))) {
                        ToolHelper.toast(mActivity, "红球最多只能选择20个");
                    } else {
                        setRedBallBackground(view, position);
                        calculateRMB();
                    }
                }
            });
            return convertView;
        }

        /**
         * Paints the cell from its stored state without changing it; the boolean argument is not
         * read.
         */
        private void setRedBallBackground(View view, int position, boolean is) {
            boolean flag = mRedBallChoice.get(position);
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
         * Toggles a ball: it paints the opposite of the stored state and then stores the flipped
         * value, so the view and the map agree after the click.
         */
        private void setRedBallBackground(View view, int position) {
            boolean flag = mRedBallChoice.get(position);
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
         * Marks the given 1-based numbers as chosen without clearing others, then repaints. For
         * example, "12" sets key 11; callers clear first when they want a replacement.
         */
        public void updateRedBallColor(String[] balls) {
            if (balls != null) {
                for (int i = 0; i < balls.length; i++) {
                    int ball = Integer.parseInt(balls[i]);

                    mRedBallChoice.put(ball - 1, true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter for blue balls; it works like RedBallAdapter on mBlueBallChoice, but blue picks
     * have no upper limit.
     */
    class BlueBallAdapter extends ArrayAdapter<String> {
        Context context;
        LayoutInflater mInflater;

        public BlueBallAdapter(Context context, String[] objects) {
            super(context, 0, objects);
            this.context = context;
            mInflater = LayoutInflater.from(context);
            initBlue(objects);
        }

        /**
         * Resets all 12 blue positions to unselected; the caller repaints.
         */
        private void initBlue(String[] objects) {
            for (int i = 0; i < objects.length; i++) {
                mBlueBallChoice.put(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            String c = getItem(position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
                TextView ball = (TextView) convertView.findViewById(R.id.ball);
                convertView.setTag(ball);
            }
            TextView view = (TextView) convertView.getTag();
            view.setText(c);
            setBlueBallBackground(view, position, false);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Unlike the red grid, every tap toggles at once with no count check.
                    setBlueBallBackground(view, position);
                    calculateRMB();
                }
            });
            return convertView;
        }

        /**
         * Paints from the stored state only; the boolean argument is not read.
         */
        private void setBlueBallBackground(TextView view, int position, boolean is) {
            boolean flag = mBlueBallChoice.get(position);
            if (!flag) {
                view.setBackgroundResource(R.drawable.ball_gray);
                view.setTextColor(getResources().getColor(R.color.blue));
            } else {
                view.setBackgroundResource(R.drawable.ball_blue);
                view.setTextColor(getResources().getColor(R.color.lottery_white));
            }
        }

        /**
         * Paints the opposite state, then stores the flipped flag, keeping view and map in step.
         */
        private void setBlueBallBackground(View view, int position) {
            boolean flag = mBlueBallChoice.get(position);
            TextView tv = (TextView) view;
            if (flag) {
                tv.setBackgroundResource(R.drawable.ball_gray);
                tv.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tv.setBackgroundResource(R.drawable.ball_blue);
                tv.setTextColor(getResources().getColor(R.color.lottery_white));
            }
            mBlueBallChoice.put(position, !flag);
        }

        /**
         * Parses each 1-based number and sets key number-1 to true, then repaints the grid.
         */
        public void updateBlueBallColor(String[] balls) {
            if (balls != null) {
                for (int i = 0; i < balls.length; i++) {
                    int ball = Integer.parseInt(balls[i]);

                    mBlueBallChoice.put(ball - 1, true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Requests the first page of 20 recent Big Lotto draw entries: the JSON request is encrypted
     * with Des.encryptDES and Base64.desKey, wrapped as a UTF-8 body and handed to
     * LotteryRecordsManager, whose progress and results arrive in onWebLoadListener.
     */
    private void getRecentLottery() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("lotno", "dlt");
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
     * Drives the loading area of the sliding panel; the cancel, error and result callbacks return
     * early once the activity is finishing, so they leave the views of a closing screen alone.
     */
    private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>>() {

        @Override
        public void OnStart() {
            // Hides the reload button while a request is running, so only one retry can be pressed
            // at a time.
            progressBar.setVisibility(View.VISIBLE);
            loadingTx.setText("获取开奖记录...");
            loadingTx.setVisibility(View.VISIBLE);
            reloadbtn.setVisibility(View.GONE);
        }

        @Override
        public void OnCancel() {
            if (isFinishing()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            loadingTx.setVisibility(View.GONE);
        }

        @Override
        public void OnError(String error) {
            Log.d(TAG, "OnError:" + error);

            if (isFinishing()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            loadingTx.setText("获取开奖记录失败");
            loadingTx.setVisibility(View.VISIBLE);
            reloadbtn.setVisibility(View.VISIBLE);
        }

        @Override
        public void OnPaserComplete(List<LotteryBallResult> t) {

            if (isFinishing()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            // A null or empty list is shown as a failure and offers the reload button, like
            // OnError.
            if (t == null || t.size() <= 0) {
                loadingTx.setText("获取开奖记录失败");
                reloadbtn.setVisibility(View.VISIBLE);
                return;
            }
            showPraiseList(t);
        }
    };

    private void showPraiseList(List<LotteryBallResult> list) {

        // Hides the loading and tip area once data is present.
        tiplayout.setVisibility(View.GONE);
        if (list.size() > 0) {
            View v = getLayoutInflater().inflate(R.layout.lottery_praiselist_footer, null);
            // The footer is added as not selectable; it gets its own click listener below, which
            // opens the same recent-draw screen as the rows.
            mListView.addFooterView(v, null, false);
            LotteryBallPraiseAdapter adapter = new LotteryBallPraiseAdapter(mActivity, list, 4);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_DLT);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_DLT);
                }
            });
        }
    }

    /**
     * Opens the rules screen, marked with type "biglotto".
     */
    private void gotoIntroScreen() {
        Intent intent = new Intent(mActivity, BigLottoIntroduceActivity.class);
        intent.putExtra("type", "biglotto");
        startActivity(intent);
    }

    /**
     * Opens the recent-draw screen for the given lottery type; used by the popup, the list rows
     * and the list footer.
     */
    private void gotoRecentLotteryScreen(int type) {

        Intent i = new Intent(mActivity, LotteryBallRecentLotteryActivity.class);
        i.putExtra("LOTTERY_TYPE", type);
        startActivity(i);
    }

    /**
     * Submits the selection: it rejects fewer than 5 red or 2 blue balls, and marks exactly 5+2 as
     * a single bet with wager 1. Larger picks get wager getGroup(red, 5) times getGroup(blue, 2),
     * the same count calculateRMB prices.
     */
    private void gotoBigLottoOrderConfirmScreen() {
        int redSum = calculateSelectedRedBalls();
        int blueSum = calculateSelectedBlueBalls();
        if (redSum < 5 || blueSum < 2) {
            ToolHelper.toast(mActivity, "你选择的球不符合大乐透规则");
            return;
        }
        String[] redBalls = getAllRedBalls();
        String[] blueBalls = getAllBlueBalls();
        Intent intent = new Intent(mActivity, BigLottoOrderConfirmActivity.class);

        if (blueSum == 2 && redSum == 5) {

            intent.putExtra("SINGLE_TYPE", true);
            intent.putExtra("WAGER", 1);

        } else {

            // Cast to int for the intent extra; calculateRMB keeps this product as a long.
            int nots = (int) (ObtainBallNum.getGroup(redSum, 5) * ObtainBallNum.getGroup(blueSum, 2));

            intent.putExtra("SINGLE_TYPE", false);
            intent.putExtra("WAGER", nots);
        }
        intent.putExtra("RED_BALLS", redBalls);
        intent.putExtra("BLUE_BALLS", blueBalls);
        intent.putExtra("ISSUENO", mBigLottoIssue);

        // When opened for a result the intent goes back to the caller; otherwise the confirm
        // screen is started. Either way this screen then finishes.
        if (mIsReslut) {
            mActivity.setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        finish();
    }

    /**
     * Lists the chosen red labels in ascending order by walking positions in sequence; picks at
     * keys 2 and 9 build "03,10,", which is trimmed and split into ["03", "10"].
     */
    private String[] getAllRedBalls() {
        StringBuffer reds = new StringBuffer();
        for (int i = 0; i < mRedBallChoice.size(); i++) {
            if (mRedBallChoice.get(i)) {
                reds.append(RED_BALLS[i] + ",");
            }
        }

        String[] balls = reds.substring(0, reds.length() - 1).split(",");
        return balls;
    }

    private String[] getAllBlueBalls() {
        StringBuffer blues = new StringBuffer();
        for (int i = 0; i < mBlueBallChoice.size(); i++) {
            if (mBlueBallChoice.get(i)) {
                blues.append(BLUE_BALLS[i] + ",");
            }
        }

        // The trailing comma is kept here, but String.split drops trailing empty strings, so the
        // result has the same form as the red list.
        String[] balls = blues.substring(0, blues.length()).split(",");
        return balls;
    }

    /**
     * Applies preset picks from the launching intent on top of the freshly cleared maps; each
     * adapter repaints itself.
     */
    private void updateChoicedNum(String[] blues, String[] reds) {
        mRedadapter.updateRedBallColor(reds);
        mBlueAdapter.updateBlueBallColor(blues);

    }
}
