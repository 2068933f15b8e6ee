/*
 * Fragment for the poker lottery's 任选一 play: the user picks card ranks from a grid, and a pick
 * matching any drawn rank wins. The selection list mList is shared by reference with PkAdapter,
 * which shows the 13 ranks. clear and randomball change mList and then ask the adapter to redraw.
 * Shaking the phone or pressing the random button clears the list and adds one random code.
 * gotoSubmit packs all codes into one comma-separated string for PkBetListActivity and finishes
 * the activity.
 */
package com.cmcc.wificity.lotteryticket.fragment;

import android.app.Activity;
import android.app.Service;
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.BeepManager;
import com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity;
import com.cmcc.wificity.lotteryticket.ticket.PkBetListActivity;
import com.cmcc.wificity.lotteryticket.ticket.adapter.PkAdapter;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.Set;

/**
 * @ClassName: PKFragment1
 * @Description: 快乐扑克 任选一
 */

public class PKFragment1 extends Fragment implements SensorEventListener, View.OnClickListener{
	private Activity mActivity;
	private View mView;
	private Button random_balls, clear_balls, submit; // 随机选号、清空选号、提交按钮
	private GridView pkGridView;
	private PkAdapter mAdapter;
	private TextView football_tipView;// 返回说明区域
    private TextView numberView; // 选号总和
	private LinearLayout detail_layout;
	private TextView detail_text,oper_tip;
	
	/**
	 * initUI fills %s with the prize amount wrapped in a red font tag.
	 */
	private String tip = "至少选择1个号，猜对任意1个开奖号（不分花色）即中 %s";
    // 判断是否是从投注页面跳转过来，true为是，false为不是
    private boolean is_reslut = false;
    /**
     * Handed to PkAdapter in initUI, and the adapter keeps that instance; a list set through
     * setmList after initUI is not the one the grid shows.
     */
    private ArrayList<String> mList = new ArrayList<String>();
	///// 摇一摇区域/////
	private SensorManager sensorManager; // 定义传感器管理器
	private static final int SENSOR_SHAKE = 10;
	private Vibrator vibrator; // 震动
	private Button mMoreButton;

	public boolean isIs_reslut() {
		return is_reslut;
	}

	public void setIs_reslut(boolean is_reslut) {
		this.is_reslut = is_reslut;
	}
	
	public ArrayList<String> getmList() {
		return mList;
	}

	public void setmList(ArrayList<String> mList) {
		this.mList = mList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		// 获取系统服务SensorManager对象
		sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
		// 获得Vibrator震动对象
		vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass()
                .getName(), "", "快乐扑克-任选一"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View accountView = inflater.inflate(R.layout.lottery_choice_pk_ball, container, false);
		return accountView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mView = getView();
		initUI();
	}
	
	private void initUI(){
		detail_layout = (LinearLayout) mView.findViewById(R.id.detail_layout);
		detail_text = (TextView) mView.findViewById(R.id.detail_text);
		random_balls = (Button) mView.findViewById(R.id.random_balls);
		submit = (Button) mView.findViewById(R.id.bet_submit);
		clear_balls = (Button) mView.findViewById(R.id.clear_balls);
		football_tipView = (TextView) mView.findViewById(R.id.football_tip);
		numberView = (TextView) mView.findViewById(R.id.calculate_all);
		oper_tip = (TextView) mView.findViewById(R.id.oper_tip);
		// 设置按钮监听
		random_balls.setOnClickListener(this);
		submit.setOnClickListener(this);
		clear_balls.setOnClickListener(this);
		// 操作提示
		oper_tip.setText(Html.fromHtml(String.format(tip, getColorString("5元"))));
		pkGridView = (GridView) mView.findViewById(R.id.gridView1);
		String[] ranks = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
		// This class never writes numberView or detail_text itself; they go to the adapter along
		// with the list and the ranks.
		mAdapter = new PkAdapter(mActivity, mList, ranks, numberView,detail_layout,detail_text);
		pkGridView.setAdapter(mAdapter);
	}
	
	public String getColorString(String str) {
        // Blank or whitespace-only input returns "", so no empty font tag is produced.
        if(StringUtil.isNullOrWhitespaces(str)) {
            return "";
        }
        return "<font color='#c80000'>" + str + "</font>";
    }
	
	@Override
	public void onResume() {
		if (sensorManager != null) {// 注册监听器
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			// 第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
		}
		super.onResume();
	}
	
	// 系统重写方法onPause()
	@Override
	public void onPause() {
		// The listener is removed in both onPause and onStop; only onResume registers it again.
		sensorManager.unregisterListener(this); // 取消监听器
		super.onPause();
	}
	@Override
	public void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}
	
	// 摇动手机执行事件
	@Override
	public void onSensorChanged(SensorEvent event) {

		float[] values = event.values;
		float x = values[0]; // x轴方向的重力加速度，向右为正
		float y = values[1]; // y轴方向的重力加速度，向前为正
		float z = values[2]; // z轴方向的重力加速度，向上为正

		// Same shake threshold as 包选: 16 m/s² on any axis, which is above resting gravity.
		int medumValue = 16;// 触发摇一摇的加速度阈值

		if (Math.abs(x) > medumValue || Math.abs(y) > medumValue
				|| Math.abs(z) > medumValue) {
			vibrator.vibrate(500);
			// 获取声音实例，调用系统声音资源
			BeepManager beepManager = BeepManager.getInstance(mActivity);
			beepManager.playBeepSound();
			Message msg = new Message();
			msg.what = SENSOR_SHAKE;
			handler.sendMessage(msg);
		}
	}
	
	// 摇动手机handler
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SENSOR_SHAKE:
				// clear runs first because randomball appends to mList.
				clear();
				randomball();
				break;
			}
		}
	};


	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case (R.id.clear_balls):
			clear();
			break;
		case (R.id.bet_submit):
			gotoSubmit();
			break;
		case (R.id.random_balls):
			clear();
			BeepManager beepManager = BeepManager.getInstance(mActivity);
			beepManager.playBeepSound();
			randomball();
			break;
		}
	}
	
	/**
	 * @Title: randomball 
	 * @Description:随机取一个球
	 */
	private void randomball() {
		// Uses the last element the set yields, or 1 if the set is empty.
		Set<Integer> pk = ObtainBallNum.getPKChoice1Lottery();
		int pInteger = 1;
		for (Integer p : pk) {
			pInteger = p.intValue();
		}
		// 编号为 "R1" 加两位数字
		if (pInteger >= 10) {
			// With pInteger 12 this gives "R112"; the else branch pads a single digit, so 3 gives
			// "R103".
			mList.add("R1"+pInteger);
		}else{
			mList.add("R10"+pInteger);
		}
		// The adapter shares mList, so this redraws the grid with the new pick.
		mAdapter.notifyDataSetChanged();
	}
	
	private void clear() {
		mList.clear();
		mAdapter.notifyDataSetChanged();
	}
	
    // 确定按钮
    private void gotoSubmit() {
        // Same closed-issue check as 包选: "--", "null" or an empty string means betting has closed.
        if ("--".equals(ChoicePKActivity.poorIssue) || "null".equals(ChoicePKActivity.poorIssue)
                || "".equals(ChoicePKActivity.poorIssue)) {
            // 没有可投注的期号，不能投注
            ToolHelper.toast(mActivity, "投注已截止！");
            return;
        } else {
            // Unlike 包选, all picks travel as one element of this list.
            ArrayList<String> listBase = new ArrayList<String>();
            // 确认投注
            if (mList.size() >= 1) {
                // 跳转到投注页面
                Intent betListIntent = new Intent(mActivity, PkBetListActivity.class);
                String slistStr = "";
				// Builds a string that ends with a comma, e.g. ["R101","R112"] becomes
				// "R101,R112,".
				for (int i = 0; i < mList.size(); i++) {
						slistStr  = slistStr + mList.get(i) + ",";
				}
                listBase.add(slistStr);
                betListIntent.putStringArrayListExtra("PK_LIST", listBase);
                // The 任选一 mode constant travels with the packed list.
                betListIntent.putExtra("MODE", ChoicePKActivity.MODE_CHOICE_ONE);
                if (is_reslut) {
                    // When opened from the bet list, the picks return as the result; otherwise the
                    // bet list is started. The activity finishes either way.
                    mActivity.setResult(Activity.RESULT_OK, betListIntent);
                } else {
                    startActivity(betListIntent);
                }
                mActivity.finish();
            } else {
                ToolHelper.toast(mActivity, "请投注");
            }
        }
    }
	
}
