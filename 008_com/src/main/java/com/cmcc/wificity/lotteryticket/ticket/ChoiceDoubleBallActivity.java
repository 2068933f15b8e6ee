/*
 * Runs a number-picking screen for a lottery with 33 red and 16 blue balls, where the player picks
 * balls by tapping, by pressing a random button or by shaking the device. The two grid adapters
 * share the selection maps (`mRedBallChoice`, `mBlueBallChoice`) with the activity: taps flip map
 * entries, and `calculateRedBalls` recounts them and rewrites the bet-count and cost labels.
 * Submitting checks for at least 6 reds and 1 blue, then hands the chosen numbers and wager count
 * to the bet list, either by starting it or by returning a result. A sliding panel loads a list of
 * recent winners from a web service the first time it is collapsed or anchored.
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

public class ChoiceDoubleBallActivity extends BaseFragmentActivity implements View.OnClickListener, SensorEventListener {

    private static final String TAG = ChoiceDoubleBallActivity.class.getSimpleName();
    /**
     * Message code that `onSensorChanged` posts and the handler matches before it draws random
     * balls.
     */
    private static final int SENSOR_SHAKE = 10;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private BeepManager beepManager;

    Button clearBall;
    Button randomBall;
    GridView redGrid;
    GridView blueGrid;
    TextView calculateNum;
    TextView calculateTotal;

    /**
     * Set from the "IS_RESOULT" extra: when true, a valid submission is returned to the caller
     * through `setResult` instead of opening the bet list.
     */
    private boolean is_reslut = false;
    /**
     * The multiple and the period count, both 1 by default. They are read from the intent only
     * when an existing selection is being updated, and they multiply into the cost shown by
     * `calculateRedBalls`.
     */
    private int mCurrAgain = 1;
    private int mCurrPeriods = 1;

    private String issueno;// 期数
    /**
     * Defaults to true when the extra is absent. When false, the submit button is greyed out and a
     * tap on it only shows a toast.
     */
    private boolean isCanbet;

    ProgressBar progressBar;
    TextView loadingTx;
    Button reloadbtn;
    private Activity mActivity;

    LinearLayout tiplayout;
    ListView mListView;

    /**
     * Guards the winners request so the panel's collapse and anchor callbacks start `loadData`
     * only once. The reload button calls `loadData` directly, bypassing this flag.
     */
    private boolean isLoadPond = false;

    /**
     * Created when the activity object is built, so a shake message posted here makes
     * `randomBalls` run on that thread and not inside the sensor callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case SENSOR_SHAKE:
                randomBalls();
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_choice_double_ball_new);
        mActivity = getActivity();
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // `initUI` must run first: `initData` uses `submit` and both adapters, and those adapters
        // fill the selection maps in their constructors.
        initUI();
        initData();
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
                LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "双色球"));
    }

    /**
     * Reads the launch extras. An earlier selection is restored only when both "IS_RESOULT" and
     * "UPDATE" are true; the issue number and the betting flag are read in every case.
     */
    private void initData() {
        Intent data = getIntent();
        is_reslut = data.getBooleanExtra("IS_RESOULT", false);
        if (is_reslut) {
            boolean type = data.getBooleanExtra("UPDATE", false);
            if (type) {
                String[] blues = data.getStringArrayExtra("BLUE_BALL");
                String[] reds = data.getStringArrayExtra("RED_BALL");
                mCurrAgain = data.getIntExtra("CURRAGAIN", 1);
                mCurrPeriods = data.getIntExtra("CURRPERIODS", 1);
                // Marks the passed numbers on fresh maps, then recounts so the labels show the
                // restored bet count and cost with the restored multiple and periods.
                showChoiceNum(blues, reds);
                calculateRedBalls();
            }
        }
        issueno = data.getStringExtra("ISSUENO");
        isCanbet = data.getBooleanExtra("CANBET", true);
        if (!isCanbet) {
            submit.setBackgroundResource(R.drawable.lottery_greymall_btn);
        }

        beepManager = new BeepManager(mActivity);
    }

    /**
     * Argument order is blues first, then reds. Each array holds ball numbers as strings such as
     * "05", which the adapters map to index 4.
     */
    private void showChoiceNum(String[] blues, String[] reds) {
        mRedadapter.updateRedBallColor(reds);
        mBlueAdapter.updateBlueBallColor(blues);
    }

    private void initUI() {
        randomBall = (Button) findViewById(R.id.random_balls);
        clearBall = (Button) findViewById(R.id.clear_balls);
        redGrid = (GridView) findViewById(R.id.gridView1);
        blueGrid = (GridView) findViewById(R.id.gridView2);
        calculateNum = (TextView) findViewById(R.id.calculate_num);
        calculateTotal = (TextView) findViewById(R.id.calculate_all);
        // Constructing each adapter also writes every index of its selection map as false, so the
        // maps are complete before any count or toggle reads them.
        mRedadapter = new RedBallAdapter(mActivity, RED_BALLS);
        redGrid.setAdapter(mRedadapter);

        TextView title = (TextView) findViewById(R.id.comm_title);
        Button introduce = (Button) findViewById(R.id.comm_help);
        introduce.setVisibility(View.VISIBLE);
        introduce.setOnClickListener(this);
        introduce.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_menu));
        title.setText("双色球");

        mBlueAdapter = new BlueBallAdapter(mActivity, BLUE_BALLS);
        blueGrid.setAdapter(mBlueAdapter);
        randomBall.setOnClickListener(this);
        clearBall.setOnClickListener(this);
        findViewById(R.id.comm_back).setOnClickListener(this);
        findViewById(R.id.comm_help_layout).setOnClickListener(this);
        submit = (Button) findViewById(R.id.bet_submit);
        submit.setOnClickListener(this);

        popWindowShow = new PopWindowShow();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.lottery_progressbar));
        loadingTx = (TextView) findViewById(R.id.loading_tip);
        reloadbtn = (Button) findViewById(R.id.reloading);
        reloadbtn.setOnClickListener(this);

        tiplayout = (LinearLayout) findViewById(R.id.tiplayout);
        mListView = (ListView) findViewById(R.id.pondList);

        // **待中奖名单控制
        SlidingUpPanelLayout layout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        layout.setShadowDrawable(getResources().getDrawable(R.drawable.above_shadow));

        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The panel anchors at 0.44. Displays narrower than 720 pixels get a 130 dip panel, wider
        // ones 215 dip.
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
                // Collapse and anchor share the same one-time trigger, so whichever happens first
                // fetches the winners list.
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
        // **待中奖名单控制 end

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.reloading: {
            loadData();
            break;
        }
        case R.id.clear_balls: {
            clearBalls();
            break;
        }
        case R.id.bet_submit: {
            if (isCanbet) {
                // Betting is allowed only when the launch extras did not disable it; the
                // ball-count rules are checked inside `obtionAllBalls`.
                obtionAllBalls();
            } else {
                ToolHelper.toast(mActivity, "此彩种已截止投注");
            }
            break;
        }
        case R.id.comm_back: {
            finish();
            break;
        }
        case R.id.comm_help_layout:
        case R.id.comm_help:
            // The popup is re-initialised with its three button ids on every tap, and the listener
            // receives the tapped view's id as `index`.
            setPopWindowItem();
            popWindowShow.setListeners(new PopWindowShow.PopListeners() {
                @Override
                public void onClickItem(Integer index, View v) {
                    switch (index) {
                    case R.id.more_btn1: {
                        // Counting the reds also refreshes the cost labels as a side effect. A
                        // colour with no chosen balls is sent as null, because `getAllRedBalls`
                        // cannot build an array from zero selections.
                        int choiceRed = calculateRedBalls();
                        int choiceBlue = calculateBlueBalls();
                        String[] redBalls = null;
                        String[] blueBalls = null;
                        if (choiceRed > 0) {
                            redBalls = getAllRedBalls();
                        }
                        if (choiceBlue > 0) {
                            blueBalls = getAllBlueBalls();
                        }
                        Intent intent = new Intent(mActivity, TradeActivity.class);
                        intent.putExtra("TRADE_REDS", redBalls);
                        intent.putExtra("TRADE_BLUES", blueBalls);
                        startActivity(intent);
                        break;
                    }
                    case R.id.more_btn2:
                        gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_SSQ);
                        break;
                    case R.id.more_btn3:
                        Intent intent = new Intent(mActivity, TicketIntroduceActivity.class);
                        intent.putExtra("type", "db");
                        startActivity(intent);
                        break;
                    }
                }
            });
            popWindowShow.showPop(v, false);
            break;
        case R.id.random_balls: {
            beepManager.playBeepSound();
            randomBalls();
            break;
        }
        default:
            break;
        }
    }

    /**
     * Validates the selection (at least 6 reds and 1 blue) and builds the intent for the bet list.
     * Anything less only shows a rule toast and keeps the screen open.
     */
    private void obtionAllBalls() {
        int choiceRed = calculateRedBalls();
        int choiceBlue = calculateBlueBalls();
        if (choiceRed >= 6 && choiceBlue >= 1) {
            String[] redBalls = getAllRedBalls();
            String[] blueBalls = getAllBlueBalls();

            Intent betListIntent = new Intent(mActivity, DoubleBallBetListActivity.class);
            // Exactly 6 reds and 1 blue is flagged as a single ticket with a wager of 1. Any
            // larger pick is marked multiple and carries its own wager count.
            if (choiceBlue == 1 && choiceRed == 6) {
                betListIntent.putExtra("SINGLE_TYPE", true);
                betListIntent.putExtra("WAGER", 1);
            } else {
                // The wager is the blue count times `getGroup(choiceRed, 6)`. For example, if that
                // call yields 7 for seven reds and two blues are picked, `all` is 14.
                long count = ObtainBallNum.getGroup(choiceRed, 6);
                int all = (int) (choiceBlue * count);
                betListIntent.putExtra("SINGLE_TYPE", false);
                betListIntent.putExtra("WAGER", all);
            }
            betListIntent.putExtra("RED_BALLS", redBalls);
            betListIntent.putExtra("BLUE_BALLS", blueBalls);
            betListIntent.putExtra("ISSUENO", issueno);
            // When editing, the bet-list intent itself becomes the result data for the caller.
            // Otherwise a new bet list is opened. Either way this screen then finishes.
            if (is_reslut) {
                mActivity.setResult(Activity.RESULT_OK, betListIntent);
            } else {
                startActivity(betListIntent);
            }
            finish();
        } else {
            ToolHelper.toast(mActivity, "你选择的球不符合双色球规则");
        }
    }

    /**
     * Collects chosen red numbers in ascending index order by joining them with commas, trimming
     * the last comma, and splitting. It needs at least one chosen red, so callers check the count
     * first.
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
        // No trim is done here. `String.split` drops the trailing empty string, so "03,09," still
        // yields {"03","09"}.
        String[] balls = blues.substring(0, blues.length()).split(",");
        return balls;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];

        // 摇晃判定阈值
        int medumValue = 16;

        if (Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue) {

            vibrator.vibrate(500);
            beepManager.playBeepSound();//嘟声

            Message msg = new Message();
            msg.what = SENSOR_SHAKE;
            handler.sendMessage(msg);
        }
    }

    /**
     * Resets every index of both maps to false and redraws the grids. The labels are written
     * directly with zero bets, keeping the current multiple and periods.
     */
    private void clearBalls() {
        mBlueAdapter.initBlue(BLUE_BALLS);
        mRedadapter.initMap(RED_BALLS);
        mBlueAdapter.notifyDataSetChanged();
        mRedadapter.notifyDataSetChanged();
        calculateNum.setText("2元x0注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
        calculateTotal.setText("0元");
    }

    /**
     * Clears first, because `updateRedBallColor` and `updateBlueBallColor` only set entries to
     * true and never unset old picks.
     */
    private void randomBalls() {
        clearBalls();

        Set<Integer> blue = ObtainBallNum.getDoubleBlueLottery();
        Set<Integer> red = ObtainBallNum.getDoubleRedLottery();

        StringBuffer reds = new StringBuffer();
        for (Integer r : red) {
            reds.append(r + ",");
        }
        StringBuffer blues = new StringBuffer();
        for (Integer b : blue) {
            blues.append(b + ",");
        }

        // Numbers from the sets are turned into a comma string and split back into strings, the
        // form the adapters parse. Each set must hold at least one number for the last-comma trim
        // to work.
        String[] redballs = reds.toString().substring(0, reds.length() - 1).split(",");
        mRedadapter.updateRedBallColor(redballs);
        String[] blueballs = blues.toString().substring(0, blues.length() - 1).split(",");
        mBlueAdapter.updateBlueBallColor(blueballs);

        // Refreshes the bet-count and cost labels for the new draw.
        calculateRedBalls();
    }

    /**
     * Counts chosen reds, writes the summary labels and returns the red count. Every tap, draw and
     * restore calls this to keep the labels in step with both maps.
     */
    private int calculateRedBalls() {
        int sum = 0;
        for (int i = 0; i < mRedBallChoice.size(); i++) {
            if (mRedBallChoice.get(i)) {
                sum++;
            }
        }
        // Fewer than 6 reds, or no blue, shows 0 bets and 0 cost whatever else is chosen.
        if (sum >= 6) {
            int blue = calculateBlueBalls();
            if (blue >= 1) {
                long count = ObtainBallNum.getGroup(sum, 6);
                long all = count * blue;
                // Cost is 2 per bet times bets times multiple times periods, computed in long. For
                // example, 14 bets at multiple 2 over 3 periods gives 2*14*2*3 = 168.
                long m = 2 * all * mCurrAgain * mCurrPeriods;
                calculateNum.setText("2元x" + all + "注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
                calculateTotal.setText(m + "元");
            } else {
                calculateNum.setText("2元x0注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
                calculateTotal.setText("0元");
            }
        } else {
            calculateNum.setText("2元x0注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
            calculateTotal.setText("0元");
        }
        return sum;
    }

    /**
     * Counts chosen blues only; unlike `calculateRedBalls`, it never touches the labels.
     */
    private int calculateBlueBalls() {
        int sum = 0;
        for (int i = 0; i < mBlueBallChoice.size(); i++) {
            if (mBlueBallChoice.get(i)) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Static, so code outside this instance can hand in a selection. `onResume` applies it only
     * when the flag is set.
     */
    public static String[] tradeReds, tradeBlues;
    public static boolean isTradeChooseUpdate = false;

    @Override
    public void onResume() {
        super.onResume();
        // 在onResume()注册，在onPause()反注册
        if (sensorManager != null)
            sensorManager.registerListener(this /*
                                                 * 注册listener
                                                 */, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        // 是否从走势图跳转过来的选号
        if (isTradeChooseUpdate) {
            // The flag is cleared before use so the selection is applied once. Both maps are reset
            // because the update methods only add selections.
            isTradeChooseUpdate = false;
            mRedadapter.initMap(RED_BALLS);
            mBlueAdapter.initBlue(BLUE_BALLS);
            showChoiceNum(tradeBlues, tradeReds);
            calculateRedBalls();
        }
    }

    @Override
    public void onStop() {
        // Unregistered in both `onPause` and `onStop`; registration happens again in `onResume`.
        // Shakes are therefore only detected while the screen is in the foreground.
        sensorManager.unregisterListener(this);// 取消注册

        super.onStop();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);// 取消注册
        super.onPause();
    }

    /**
     * Display labels for the grids. Index i in these arrays is key i in the matching selection
     * map, so ball number n uses key n-1.
     */
    public static final String[] RED_BALLS = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31", "32", "33" };
    public static final String[] BLUE_BALLS = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16" };

    /**
     * Selection state per zero-based ball index. These maps are written by the adapters and the
     * random and clear paths, and read by the counters and the array builders.
     */
    public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
    public Map<Integer, Boolean> mBlueBallChoice = new HashMap<Integer, Boolean>();

    RedBallAdapter mRedadapter;
    BlueBallAdapter mBlueAdapter;

    private PopWindowShow popWindowShow;

    /**
     * Grid adapter for the 33 red balls. It paints each cell from `mRedBallChoice` and toggles
     * that map when a cell is tapped.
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
         * Writes false for every index, which deselects all reds without notifying the grid;
         * callers notify when needed.
         */
        private void initMap(String[] objects) {
            for (int i = 0; i < objects.length; i++) {
                mRedBallChoice.put(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String c = getItem(position);
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
                TextView ball = (TextView) convertView.findViewById(R.id.ball);
                convertView.setTag(ball);
            }
            // The cell's TextView is cached in the tag, so a recycled `convertView` skips
            // `findViewById`.
            TextView view = (TextView) convertView.getTag();
            view.setText(c);
            // The colour is re-applied from the map on every bind, because a recycled cell may
            // carry another ball's colour.
            setRedBallBackground(view, position, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recount happens before the toggle. A new red is allowed while 19 or
                    // fewer are chosen, so the limit is 20, and an already chosen red can always
                    // be deselected.
                    if (calculateRedBalls() <= 19 || mRedBallChoice.get(position)) {
                        setRedBallBackground(v, position);
                        calculateRedBalls();
                    } else {
                        ToolHelper.toast(mActivity, "红球最多只能选择20个");
                    }
                }

            });
            return convertView;
        }

        /**
         * Paints the cell to match the current map state without changing it. The boolean argument
         * is not read.
         */
        private void setRedBallBackground(View view, int position, boolean isAdd) {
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
         * Toggles a ball: it paints the opposite of the stored state, then stores the flipped
         * value, so the colour and the map agree after the tap.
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
         * Marks each given number as chosen by parsing it and using it minus one as the key, so
         * "01" becomes index 0. A null array leaves the map as it is but still refreshes the grid.
         */
        public void updateRedBallColor(String[] balls) {
            if (null != balls) {
                for (int i = 0; i < balls.length; i++) {
                    int ball = Integer.parseInt(balls[i]);
                    mRedBallChoice.put(ball - 1, true);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Blue grid counterpart of the red adapter, backed by `mBlueBallChoice`, with no limit on how
     * many blues can be chosen.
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

        private void initBlue(String[] objects) {
            for (int i = 0; i < objects.length; i++) {
                mBlueBallChoice.put(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String c = getItem(position);
            if (null == convertView) {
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
                    // Toggles the blue ball, then recounts through the red method, since that
                    // method writes labels that depend on both colours.
                    setBlueBallBackground(view, position);
                    calculateRedBalls();
                }
            });
            return convertView;
        }

        /**
         * Paints the cell from its stored state without flipping it. The boolean argument is not
         * read.
         */
        private void setBlueBallBackground(TextView view, int position, boolean isAdd) {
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
         * Flips the stored blue state after painting the colour it is about to take.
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
         * Sets each parsed number minus one to true, adding to any existing blue picks; callers
         * clear the map first when replacing a selection.
         */
        public void updateBlueBallColor(String[] balls) {
            if (null != balls) {
                for (int i = 0; i < balls.length; i++) {
                    int ball = Integer.parseInt(balls[i]);
                    mBlueBallChoice.put(ball - 1, true);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Binds the popup layout to its three item ids. The same ids come back as `index` in the
     * listener's click handler.
     */
    private void setPopWindowItem() {
        Integer[] viewid = new Integer[] { R.id.more_btn1, R.id.more_btn2, R.id.more_btn3 };
        popWindowShow.initSortPop(mActivity, R.layout.lottery_more_btn1, viewid);
    }

    /**
     * Requests page 1 with 20 winners for this lottery. The JSON is encrypted with `Des` using
     * `Base64.desKey`, sent as a UTF-8 string body, and the results go to `onWebLoadListener`.
     */
    private void loadData() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("lotno", "ssq");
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
        } catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        Log.d(TAG, "body:" + body);

        LotteryRecordsManager manager = new LotteryRecordsManager(mActivity,
                "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
        manager.setManagerListener(onWebLoadListener);
        manager.startManager(httpEntity);
    }

    /**
     * Drives the loading area: a spinner and text while loading, then the list on success, or a
     * failure text with a reload button.
     */
    private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>>() {
        @Override
        public void OnStart() {
            progressBar.setVisibility(View.VISIBLE);
            loadingTx.setText("获取开奖记录...");
            loadingTx.setVisibility(View.VISIBLE);
            reloadbtn.setVisibility(View.GONE);
        }

        @Override
        public void OnCancel() {
            // The `isFinishing` checks keep late network callbacks from updating views of a screen
            // that is closing.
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
                // A null or empty result is treated as a failure. The loading text stays visible
                // with the failure message and the reload button is shown.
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
     * Hides the loading tip and fills the winners list. Tapping any row or the footer opens the
     * recent-draw screen for this lottery type.
     */
    private void showPraiseList(List<LotteryBallResult> list) {
        tiplayout.setVisibility(View.GONE);
        if (list.size() > 0) {
            View v = getLayoutInflater().inflate(R.layout.lottery_praiselist_footer, null);
            // The footer is added before `setAdapter`, as older ListView versions require. It is
            // passed as not selectable, so it does not act as a list row.
            mListView.addFooterView(v, null, false);
            LotteryBallPraiseAdapter adapter = new LotteryBallPraiseAdapter(mActivity, list, 1);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_SSQ);
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_SSQ);
                }
            });
        }
    }

    /**
     * Opens the recent-draw screen, passing the lottery type as the "LOTTERY_TYPE" extra.
     */
    private void gotoRecentLotteryScreen(int type) {
        Intent i = new Intent(mActivity, LotteryBallRecentLotteryActivity.class);
        i.putExtra("LOTTERY_TYPE", type);
        startActivity(i);
    }

    /**
     * Bet submit button, assigned in `initUI` and greyed out in `initData` when betting is closed.
     */
    Button submit;
}
