/*
 * Fragment for the poker lottery's 包选 play, where the user toggles five hand-type options (each a
 * PkBXView) and sees the bet count, the cost and the possible prize. A tap on an option goes
 * through clickView, which keeps choiceList in step with the views and recomputes the prize text
 * from a code-to-prize map built in onCreate. Shaking the phone or pressing the random button
 * clears the selection, then picks one option through randomball and setTopSwitch. initUI must run
 * after getData, because it adds a preset choice to the new list. gotoSubmit sends choiceList to
 * PkBetListActivity, either as a result or as a new page, and then finishes the activity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.BeepManager;
import com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity;
import com.cmcc.wificity.lotteryticket.ticket.PkBetListActivity;
import com.cmcc.wificity.lotteryticket.views.PkBXView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @ClassName: PKFragment
 * @Description: 快乐扑克 包选
 */

public class PKFragment extends Fragment implements SensorEventListener, View.OnClickListener{
	private Activity mActivity;
	private View mView;
	private Button random_balls, clear_balls, submit; // 随机选号、清空选号、提交按钮
	private PkBXView bx1,bx2,bx3,bx4,bx5;
	private TextView football_tipView;// 返回说明区域
    private TextView numberView; // 选号总和
	private LinearLayout detail_layout;
	private TextView detail_text;
	
	// 判断是否是从投注页面跳转过来，true为是，false为不是
    private boolean is_reslut = false;
    /**
     * Holds the selected bet codes, one entry per code; its size times 2 gives the cost in yuan.
     */
    private ArrayList<String> choiceList ;
    private Integer[] money = {7,500,22,33,535};//money[0]：对子，money[1]：豹子，money[2]：同花，money[3]： 顺子,money[4]：同花顺
    /**
     * Parallel to money: key[i] is the bet code whose prize is money[i]. onCreate joins the two
     * into map, and the same code/prize pairs are written out again in initUI.
     */
    private String[] key = {"BX11","BX10","BX07","BX09","BX08"};
    /**
     * Code-to-prize lookup used by clickView and compare, e.g. "BX10" gives 500.
     */
    HashMap<String , Integer> map = new HashMap<String , Integer>();
	///// 摇一摇区域/////
	private SensorManager sensorManager; // 定义传感器管理器
	private static final int SENSOR_SHAKE = 10;
	private Vibrator vibrator; // 震动
	private Button mMoreButton;
	/**
	 * Preset from the caller. The values 7–11 select the option whose code ends in that number,
	 * and the default 100 selects none.
	 */
	private int presetIndex = 100;
	
	public void setPresetIndex(int presetIndex) {
		this.presetIndex = presetIndex;
	}

	public void setChoiceList(ArrayList<String> choiceList) {
		this.choiceList = choiceList;
	}

	public void setIs_reslut(boolean is_reslut) {
		this.is_reslut = is_reslut;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		// 获取系统服务SensorManager对象
		sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
		// 获得Vibrator震动对象
		vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
		
		// Index i pairs key[i] with money[i], so both arrays must keep the same length and order.
		for (int i = 0; i < money.length; i++) {
			map.put(key[i], money[i]);
		}
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass()
                .getName(), "", "快乐扑克 包选"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View accountView = inflater.inflate(R.layout.pk_baoxuan_fragment, container, false);
		return accountView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mView = getView();
		// getData runs before initUI so that setDetailTopSwitch adds its preset to a new empty
		// list; a list passed earlier through setChoiceList is replaced here.
		getData();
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
		
		bx1 = (PkBXView) mView.findViewById(R.id.bx1);
		bx2 = (PkBXView) mView.findViewById(R.id.bx2);
		bx3 = (PkBXView) mView.findViewById(R.id.bx3);
		bx4 = (PkBXView) mView.findViewById(R.id.bx4);
		bx5 = (PkBXView) mView.findViewById(R.id.bx5);
		// The prize numbers shown here match money and the clickView calls below, so a change has
		// to be made in all three places.
		this.bx1.setView(R.drawable.pk_shuoming_duizi, "对子", 7);
		this.bx2.setView(R.drawable.pk_shuoming_baozi, "豹子", 500);
		this.bx3.setView(R.drawable.pk_shuoming_tonghua, "同花", 22);
		this.bx4.setView(R.drawable.pk_shuoming_shunzi, "顺子", 33);
		this.bx5.setView(R.drawable.pk_shuoming_tonghuashun, "同花顺", 535);
		
		// 设置按钮监听
		random_balls.setOnClickListener(this);
		submit.setOnClickListener(this);
		clear_balls.setOnClickListener(this);
		// 推荐 设置样式
		this.setDetailTopSwitch(presetIndex);
		// Only the default 100 hides the detail area here; other values leave its visibility
		// unchanged.
		if (presetIndex == 100) {
			detail_layout.setVisibility(View.GONE);
		}
		bx1.setMpKonClickListener(new PkBXView.PKonClickListener() {
			@Override
			public void pkOnItemClick() {
				clickView(bx1, "BX11", 7);
			}
		});
		bx2.setMpKonClickListener(new PkBXView.PKonClickListener() {
			@Override
			public void pkOnItemClick() {
				clickView(bx2, "BX10", 500);
			}
		});
		bx3.setMpKonClickListener(new PkBXView.PKonClickListener() {
			@Override
			public void pkOnItemClick() {
				clickView(bx3, "BX07", 22);
			}
		});
		bx4.setMpKonClickListener(new PkBXView.PKonClickListener() {
			@Override
			public void pkOnItemClick() {
				clickView(bx4, "BX09", 33);
			}
		});
		bx5.setMpKonClickListener(new PkBXView.PKonClickListener() {
			@Override
			public void pkOnItemClick() {
				clickView(bx5, "BX08", 535);
			}
		});
	}
	/**
	 * @Title: getData 
	 * @Description: 获取 数据 
	 */
	private void getData() {
		choiceList = new ArrayList<String>();
	}
	/**
	 * Toggles one option: a code already in choiceList is removed and its view reset, otherwise it
	 * is added and highlighted. The nowMoney argument is replaced by the map prize of the one
	 * remaining code. For example, deselecting BX10 while BX11 stays chosen shows prize 7, profit
	 * 5.
	 */
	private void clickView(PkBXView view, String which, int nowMoney) {
		if (choiceList.contains(which)) {
			choiceList.remove(which);
			view.setBottm();
		} else {
			view.setTop();
			choiceList.add(which);
		}
		// Two or more choices show a prize range from compare; one shows a fixed prize minus the
		// 2-yuan stake; none hides the detail area.
		if (choiceList.size() > 1) {
			compare(choiceList);
			detail_layout.setVisibility(View.VISIBLE);
		} else if (choiceList.size() == 1) {
			nowMoney = map.get(choiceList.get(0));
			detail_layout.setVisibility(View.VISIBLE);
			detail_text.setText("如中奖 : 奖金"+ nowMoney + "元,盈利" + (nowMoney - 2) + "元");
		} else {
			detail_layout.setVisibility(View.GONE);
		}
		// Each code is one 2-yuan bet, so three choices read 共3注 6元.
		numberView.setText("共"+choiceList.size() + "注 " + choiceList.size() * 2 + "元");
	}
	/**
	 * 计算所选包选的奖金范围和盈利范围
	 * @param selectedCodes 所选包选的编号
	 */
	private void compare(List<String> selectedCodes) {
		// 结果：盈利，手动写入list,
		List<String> prizes = new ArrayList<String>();
		// Prizes are kept as strings so that the combination checks below can use contains and
		// remove on values such as "22".
		int size = selectedCodes.size();
		for (int i = 0; i < size; i++) {
			prizes.add("" + String.valueOf(map.get(selectedCodes.get(i))));
		}
		/****** 如果包选里面有包含特殊的情况 ，去除原有的，添加新的至末尾，最后从小到大排序 ******/
		if(prizes.contains("22") && prizes.contains("33") && !prizes.contains("535")){//同花，顺子
			// 同花 and 顺子 can win together, so their prizes merge into one outcome of 22+33=55. The
			// other branches merge the same way into 557 (22+535), 568 (33+535) and 590 (all
			// three). The last branch is reached only when all three are present, because each
			// earlier branch excludes one of them.
			prizes.remove("22");
			prizes.remove("33");
			prizes.add("55");
		} else if (prizes.contains("22") && prizes.contains("535") && !prizes.contains("33")) { // 同花，同花顺
			prizes.remove("22");
			prizes.remove("535");
			prizes.add("557");
		} else if (prizes.contains("33") && prizes.contains("535") && !prizes.contains("22")) { //顺子，同花顺
			prizes.remove("33");
			prizes.remove("535");
			prizes.add("568");
		} else if (prizes.contains("22") && prizes.contains("33") && prizes.contains("535") ) { // 同花，顺子，同花顺
			prizes.remove("22");
			prizes.remove("535");
			prizes.remove("33");
			prizes.add("590");
		}
		// Parses the strings back to ints; a blank or unparsable entry becomes 0.
		int[] nums = new int[prizes.size()];
		for (int i = 0; i < prizes.size(); i++) {
			int num = 0;
			if (!"".equals(prizes.get(i))) {
				try {
					num  = Integer.valueOf(prizes.get(i));
				} catch (Exception e) {
					num = 0;
				}
			}
			nums[i] = num;
		}
		// Bubble sort in ascending order, so nums[0] is the smallest prize and the last entry is
		// the largest.
		for (int i = 0; i < nums.length; i++) {
			for (int j = 0; j < nums.length - i - 1; j++) {
				if (nums[j] > nums[j + 1]) {
					int big = nums[j];
					nums[j] = nums[j + 1];
					nums[j + 1] = big;
				}
			}
		}
		// result
		int betCost = choiceList.size() * 2;
		// The cost is 2 yuan per code in choiceList, the same list that clickView passes in.
		// Example: BX11 and BX10 give nums [7, 500] and a cost of 4, shown as prize 7至500, profit
		// 3至496. BX07 and BX09 merge into [55], shown as 55至55, profit 51至51.
		int numSize = nums.length;
		if (numSize >0) {
			detail_text.setText("如中奖 : 奖金"+ nums[0] + "至" + nums[numSize-1] +"元，盈利" 
					+ (nums[0]-betCost)+"至"+(nums[numSize-1]-betCost)+"元");
		}
	}
	
    // 确定按钮
    private void gotoSubmit() {
        // These three poorIssue values mean there is no open issue, so the bet is refused before
        // the selection is checked.
        if ("--".equals(ChoicePKActivity.poorIssue) || "null".equals(ChoicePKActivity.poorIssue)
                || "".equals(ChoicePKActivity.poorIssue)) {
            // 没有可投注的期号，不能投注
            ToolHelper.toast(mActivity, "投注已截止！");
            return;
        } else {
            // 确认投注
            if (choiceList.size() >= 1) {
                // 跳转到投注页面
                Intent betListIntent = new Intent(mActivity, PkBetListActivity.class);
                // Each selected code travels as its own list element, tagged with the 包选 mode.
                betListIntent.putStringArrayListExtra("PK_LIST", choiceList);
                betListIntent.putExtra("MODE", ChoicePKActivity.MODE_BAO_XUAN);
                if (is_reslut) {
                    // When opened from the bet list, the choices go back as the result instead of
                    // opening a new page. The activity finishes in both cases.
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
	
	// 系统重写方法onResume()
	@Override
	public void onResume() {
		// The accelerometer is registered on every resume. onPause and onStop both unregister it,
		// so shakes are not handled while the fragment is paused.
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

		// Readings are in m/s². 16 is above resting gravity (about 9.8) on a single axis, so a
		// phone lying still does not trigger a shake.
		int medumValue = 16;// 触发摇一摇的加速度阈值

		if (Math.abs(x) > medumValue || Math.abs(y) > medumValue
				|| Math.abs(z) > medumValue) {
			vibrator.vibrate(500);
			// 获取声音实例，调用系统声音资源
			BeepManager beepManager = BeepManager.getInstance(mActivity);
			beepManager.playBeepSound();
			Message msg = new Message();
			msg.what = SENSOR_SHAKE;
			// clear and randomball run later from handleMessage, after this sensor callback has
			// returned.
			handler.sendMessage(msg);
		}
	}
	
	// 摇动手机handler
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SENSOR_SHAKE:
				// clear comes first because setTopSwitch appends to choiceList without removing
				// earlier picks.
				clear();
				randomball();
				break;
			}
		}
	};
	
	/**
	 * 
	 * @Title: clear 
	 * @Description: 清空
	 */
	private void clear() {
		choiceList.clear();
		numberView.setText("");
		detail_layout.setVisibility(View.GONE);
		bx1.setBottm();
		bx2.setBottm();
		bx3.setBottm();
		bx4.setBottm();
		bx5.setBottm();
	}
	
	/**
	 * @Title: randomball 
	 * @Description:随机取一个球
	 */
	private void randomball() {
		// Keeps the last element the set yields; if the set is empty, index 1 (对子, bx1) is used.
		Set<Integer> pk = ObtainBallNum.getPKBXLottery();
		int pInteger = 1;
		for (Integer p : pk) {
			pInteger = p.intValue();
		}
		setTopSwitch(pInteger);
	}
	
	// 随机选择号码
    public void setTopSwitch(int index) {
        // Index 1–5 maps to bx1–bx5 in display order. Any other index adds nothing but still
        // refreshes the count. Unlike clickView, this method does not change the detail text or
        // its layout.
        switch (index) {
            case 1:
                choiceList.add("BX11");
                bx1.setTop();
                break;
            case 2:
            	choiceList.add("BX10");
            	bx2.setTop();
                break;
            case 3:
            	choiceList.add("BX07");
            	bx3.setTop();
                break;
            case 4:
            	choiceList.add("BX09");
            	bx4.setTop();
                break;
            case 5:
            	choiceList.add("BX08");
            	bx5.setTop();
                break;
		}
        numberView.setText("共"+choiceList.size() + "注 " + choiceList.size() * 2 + "元");
    }
    
    // 详情界面推荐 样式改变
    public void setDetailTopSwitch(int presetIndex) {
        // Preset numbers are the numeric part of the bet codes (7 → BX07 → 同花), not the view
        // order. Each case writes its prize and that prize minus the 2-yuan stake.
        switch (presetIndex) {
            case 7:
                choiceList.add("BX07");
                detail_text.setText("如中奖 : 奖金22元,盈利20元");
                bx3.setTop();
                break;
            case 8:
            	choiceList.add("BX08");
            	detail_text.setText("如中奖 : 奖金535元,盈利533元");
            	bx5.setTop();
                break;
            case 9:
            	choiceList.add("BX09");
            	detail_text.setText("如中奖 : 奖金33元,盈利31元");
            	bx4.setTop();
                break;
            case 10:
            	choiceList.add("BX10");
            	detail_text.setText("如中奖 : 奖金500元,盈利498元");
            	bx2.setTop();
                break;
            case 11:
            	choiceList.add("BX11");
            	detail_text.setText("如中奖 : 奖金7元,盈利5元");
            	bx1.setTop();
                break;
		}
        numberView.setText("共" + choiceList.size() + "注 " + choiceList.size() * 2 + "元");
    }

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
			// Same sequence as a shake, with the beep but without vibration.
			clear();
			BeepManager beepManager = BeepManager.getInstance(mActivity);
			beepManager.playBeepSound();
			randomball();
			break;
		}
	}
	
}
