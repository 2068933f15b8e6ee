/*
 * Shows a list of poker-style lottery bet strings, lets the user set a multiplier from 1 to 99,
 * and turns the list into an encrypted order. Items come from the launching Intent or back from
 * ChoicePKActivity. Each edit to the list or the multiplier ends in setBottomValue, which
 * recomputes the bet count, the shown cost, betAmt and total_fee that makeOrder later sends. In
 * parallel, onResume loads the current issue; its listener stores the issue number and a countdown
 * in seconds. A Timer task decrements that countdown once a second off the main thread and relays
 * each tick through the Handler to the labels, reloading the issue when it reaches zero. submit
 * sends an order only while a usable issue number is held.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.CurrentIssue;
import com.cmcc.wificity.lotteryticket.ticket.entity.DoubleBallBet;
import com.cmcc.wificity.lotteryticket.ticket.entity.PaymentBet;
import com.cmcc.wificity.lotteryticket.ticket.manager.DoubleBallPaymentManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.PKCurrentIssueManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class PkBetListActivity extends BaseFragmentActivity implements View.OnClickListener{
    
	private static final String TAG = PkBetListActivity.class.getSimpleName();
	PkBallAdapter adapter;
	ListView mList;
	EditText mAgainT;
	TextView mAll;
	TextView mMonery;
	private LinearLayout pk_time_layout;
	private TextView pk_issue;
	private TextView pk_time;
	private LinearLayout append_pk;
	/**
	 * Bet strings, each starting with a two-character prefix ("R1" or "BX") followed by
	 * comma-separated numbers; initData replaces this empty list with the Intent's list, and the
	 * adapter shares the same list object, so in-place edits show after notifyDataSetChanged.
	 */
	List<String> items = new ArrayList<String>();
	private TextView comm_title;
	int mCurrPosition = 0;
	DoubleBallBet mCurrBet = null;
	private int mode ;
	/**
	 * Static, so the multiplier survives into the next instance of this screen until onDestroy
	 * resets it to 1; the minus and plus handlers keep it within 1..99.
	 */
	static int mCurrAgain = 1;
	public static boolean  is_success = false;
	private String detailStr = "";//三个的名字
	/**
	 * Lookup for the numbers in "R1" items: a number from 1 to 13 is shown as ranks[number - 1],
	 * so "01" shows "A" and "13" shows "K".
	 */
	String[] ranks = { "A","2", "3", "4", "5", "6", "7", "8", "9","10","J","Q", "K"};
	/**
	 * Order amount as a string, set by setBottomValue to 100 times the shown cost and parsed back
	 * to an int in makeOrder.
	 */
	private String total_fee;
	private String userid;
	private String phone;
	private String passWord;
	/**
	 * Per-item amounts joined by "_", without the multiplier; rebuilt by setBottomValue.
	 */
	private String betAmt = "";
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_double_ball_bet_list);
		// Must be set before initData, which passes it to LoginUtils.
		mActivity = getActivity();
        // initData runs first because initUI builds the adapter from items.
        initData();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, 
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "快乐扑克投注界面"));
	}

	private void initUI() {
		mAgainT = (EditText) findViewById(R.id.again_ed);
		mAll = (TextView) findViewById(R.id.calculate_num);
		mMonery = (TextView) findViewById(R.id.calculate_all);
		mList = (ListView) findViewById(R.id.listView1);
		this.pk_time_layout = (LinearLayout) findViewById(R.id.pk_time_layout);
		this.pk_issue = (TextView) findViewById(R.id.pk_issue);
		this.pk_time = (TextView) findViewById(R.id.pk_time);
		this.pk_time_layout.setVisibility(View.VISIBLE);
		this.append_pk = (LinearLayout) findViewById(R.id.append_pk);
		this.append_pk.setVisibility(View.INVISIBLE);
		this.comm_title = (TextView) findViewById(R.id.comm_title);
		this.comm_title.setText("快乐扑克");
		findViewById(R.id.add_phone_num).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.add_new_num).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.clear_phone_num).setOnClickListener(this);
		findViewById(R.id.bettingrule).setOnClickListener(this);

		//初始化是倍数为1.
		mAgainT.setText(mCurrAgain + "");
		// Puts the cursor after the digits so typing appends to the current value.
		mAgainT.setSelection(mAgainT.getText().toString().length());

		adapter = new PkBallAdapter(mActivity, items);
		mList.setAdapter(adapter);

		// Fills the count and cost labels for the items received in the Intent.
		setBottomValue();
		setCutFalse();
		
		mAgainT.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        String again = s.toString();
		        if (again != null && !again.equals("")) {
		            mCurrAgain = Integer.parseInt(again);
		        } else {
		            mCurrAgain = 1;
		        }
		        // Keeps the minus and plus buttons in step with typed values: minus is disabled at
		        // 1 and plus at 99.
		        if(mCurrAgain == 1){
		            findViewById(R.id.again_jian)
		            .setEnabled(false);
		            findViewById(R.id.again_add)
		            .setEnabled(true);
		        }else if(mCurrAgain == 99){
		            findViewById(R.id.again_add)
		            .setEnabled(false);
		            findViewById(R.id.again_jian)
		            .setEnabled(true);
		        }else{
		            findViewById(R.id.again_jian)
		            .setEnabled(true);
		            findViewById(R.id.again_add)
		            .setEnabled(true);
		        }	
		        setBottomValue();
		    }
		    
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }
		    
		    @Override
		    public void afterTextChanged(Editable s) {
		        String text = s.toString();
		        int len = s.toString().length();
		        // A lone "0" is cleared and the multiplier falls back to 1; clearing fires
		        // onTextChanged again with empty text, which also sets 1 and recomputes the
		        // totals.
		        if(len == 1 && text.equals("0")){
		            s.clear();
		            mCurrAgain = 1;
		        }
		    }
		});	
	}
	private void setCutFalse()
	{
		if(mCurrAgain == 1)
		{
			findViewById(R.id.again_jian)
			.setEnabled(false);
		}
	}

	@SuppressWarnings("unchecked")
	private void initData()
	{
		Intent intent  = this.getIntent();
		items = intent.getStringArrayListExtra("PK_LIST");
		// Falls back to MODE_CHOICE_ONE when the caller passes no mode; mode decides which kind of
		// random bet add_phone_num creates.
		mode = intent.getIntExtra("MODE", ChoicePKActivity.MODE_CHOICE_ONE);
		LoginUtils  utils =LoginUtils.getInstance(mActivity);
		phone = utils.getUserStr("phone");
		passWord = "";
	    userid = utils.getUserStr("user_userId");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.again_jian:{
				updateAgain();
				break;	
			}
			case R.id.again_add:{
				updateAgainAdd();
				break;
			}
			case R.id.add_new_num:{
				gotoChoiceNum(true,null);
				break;
			}
			case R.id.add_phone_num:{
				// Only the two modes shown add a random bet; for any other mode the list is just
				// redrawn.
				switch(mode){
					case ChoicePKActivity.MODE_BAO_XUAN:
						randomBXball();
						break;
					case ChoicePKActivity.MODE_CHOICE_ONE:
						randomChoice1ball();
						break;
			   }
				
				adapter.notifyDataSetChanged();
				setBottomValue();
				break;
			}
			case R.id.clear_phone_num:
				clearList();
				setBottomValue();
				break;
				case R.id.bettingrule:
					Intent intentrules= new Intent(mActivity,BettingRuleActivity.class);
					intentrules.putExtra("detail_title", "《委托投注规则》" );
					intentrules.putExtra("detail_url", "http://rules.lottery.example/lottery/rule/");
					startActivity(intentrules);
					break;
				
			case R.id.submit:
				submit();
				break;
				
			case R.id.comm_back:
				close();
				break;
		}
	}
	
	
	/**
	 * 提交支付
	 * 调用支付接口
	 */
	private void payment(){
		// The same endpoint is used by loadIssue; only the service_name inside the encrypted body
		// differs.
		DoubleBallPaymentManager paymentManager = new DoubleBallPaymentManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/kuailepuke.action");
		try {
			// The JSON order is DES-encrypted with Base64.desKey and sent as a UTF-8 string
			// entity.
			String body = Des.encryptDES(makeOrder(), Base64.desKey);
			StringEntity se = new StringEntity(body, "UTF-8");
			Log.d(TAG, body);
			paymentManager.setManagerListener(onWebLoadListener);
			// makeOrder builds the body a second time here only to test it for null; the request
			// starts only when it is non-null.
			if(makeOrder()!=null)
				paymentManager.startManager(se);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}
	
	private String makeOrder(){
        JSONObject jsonObject = new JSONObject();
        String bodyString = null;
        try {
            jsonObject.put("service_name", "create_order");
            // total_fee is parsed and reformatted, so the server gets a plain integer string such
            // as "1800".
            jsonObject.put("total_fee", String.valueOf(Integer.parseInt(total_fee)));
            jsonObject.put("buyer_id", userid);
            jsonObject.put("phone", phone);
            jsonObject.put("call_type", "3");
            jsonObject.put("mobile_system", "1");
            jsonObject.put("betcontent", createBetContent());
            jsonObject.put("amt", betAmt);
            jsonObject.put("mult_num", String.valueOf(mCurrAgain));
            // poorIssue holds the issue number from the last successful current_issue load; submit
            // has already rejected its "--", "" and "null" values.
            jsonObject.put("issue",poorIssue);
            jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
            bodyString = jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return bodyString;
    }

    /**
     * Splits each item into its two-character prefix and the rest, joined by "|", and joins items
     * with "_"; for example "R101,05," becomes "R1|01,05" and "BX11" becomes "BX|11", giving
     * "R1|01,05_BX|11".
     */
    private String createBetContent(){
        StringBuffer content = new StringBuffer();
        if(items == null|| items.size()==0){
            return "";
        }
        for(int i=0;i<items.size();i++){
            String value = items.get(i);
            String tmp = value.substring(0, 2);
            content.append(tmp+"|");
            // replace removes every occurrence of the prefix in the item, not only the leading
            // one.
            String  str= value.replace(tmp, "");
            if(str.endsWith(",")){
                content.append(str.substring(0, str.length()-1));
            }else{
                content.append(str);
            }
            content.append("_");
        }
        
        String string = content.toString();
        // Drops the trailing "_" added after the last item.
        if(string.length()!=0){
            string = string.substring(0, string.length()-1);
        }
        return string;
    }
	
	int monery(int wager){
		return  wager*2*mCurrAgain;
	}
	
	/**
	 * chuan is null when adding a new bet and the tapped row's string when editing one;
	 * isShowToast is cleared so returning here reloads the issue without the issue-changed toast.
	 */
	private void  gotoChoiceNum(Boolean isZiXuan,String chuan){
		   isShowToast = false;
           // Hands a copy of the current items to ChoicePKActivity through its static list;
           // onActivityResult appends that list back.
           ChoicePKActivity.baseChoiceDataList = new ArrayList<String>(items);
           Intent choice = new Intent(mActivity,ChoicePKActivity.class);
           choice.putExtra("IS_RESOULT", true);
           choice.putExtra("MODE", mode);
           choice.putExtra("CHUAN", chuan);
           choice.putExtra("IS_ZI_XUAN", isZiXuan);
            startActivityForResult(choice,1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==Activity.RESULT_OK)
		{
			 // The returned PK_LIST replaces items and then gets
			 // ChoicePKActivity.baseChoiceDataList appended, so the result is the new selections
			 // plus whatever that static list holds now.
			 items = data.getStringArrayListExtra("PK_LIST");
			 mode = data.getIntExtra("MODE", ChoicePKActivity.MODE_CHOICE_ONE);
			for (int i = 0; i < ChoicePKActivity.baseChoiceDataList.size(); i++) {
				items.add(ChoicePKActivity.baseChoiceDataList.get(i));
			}
			// A new adapter is needed because items now refers to a different list than the one
			// the old adapter holds.
			adapter = new PkBallAdapter(mActivity,items);
			mList.setAdapter(adapter);
			setBottomValue();
		}
	} 

	/**
	 * 增加投注
	 */
	private void updateAgainAdd(){
		if(mCurrAgain == 99){
			findViewById(R.id.again_add)
					.setEnabled(false);
		}else{
			mCurrAgain++;
			if(mCurrAgain == 99){
				findViewById(R.id.again_add)
				.setEnabled(false);
			}
		}
		// After any step up the multiplier is above 1, so minus is always enabled again.
		findViewById(R.id.again_jian	)
		.setEnabled(true);
		// setText also fires the TextWatcher, which recomputes the totals and button states as
		// well.
		mAgainT.setText(mCurrAgain + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	/**
	 * 减少投注
	 */
	private void updateAgain(){
		if(mCurrAgain == 1){
			findViewById(R.id.again_jian)
					.setEnabled(false);
		}else{						
			mCurrAgain--;
			if(mCurrAgain == 1){
				findViewById(R.id.again_jian)
				.setEnabled(false);
			}
		}
		// After any step down the multiplier is below 99, so plus is always enabled again.
		findViewById(R.id.again_add	)
		.setEnabled(true);
		mAgainT.setText(mCurrAgain + "");
		mAgainT.setSelection(mAgainT.getText().toString().length());
		setBottomValue();
	}
	
	/**
	 * Each item's bet count is getSum over its comma-separated parts choosing 1, which equals the
	 * number of parts; for example items "R101,05," and "BX11" at multiplier 3 give counts 2 and
	 * 1, betAmt "400_200", total 3, cost 2*3*3 = 18 and total_fee "1800".
	 */
	private void setBottomValue() {
		int total = 0;
		StringBuffer amtSF = new StringBuffer();
		// The empty statement makes a null or empty list leave total at 0 and betAmt empty.
		if (items == null || items.size() == 0 );
		else {
			for(int i = 0; i < items.size(); i++) {
				
				long zhushu =  getSum(items.get(i).split(","),1);
				
				total += zhushu;
				amtSF.append(zhushu*200);
				if (i != items.size() - 1) amtSF.append("_");
			}
		}
		betAmt = amtSF.toString();
		
		// Each bet costs 2 per multiple; the long literal keeps the product in long arithmetic.
		long monery =  2L*total*mCurrAgain;
		mAll.setText("" + total + "注" + mCurrAgain +"倍");
		mMonery.setText("共" + monery + "元");
		total_fee = String.valueOf(monery*100);		
				
	}

	/**
	 * 监听返回按钮按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the confirmation dialog instead of calling super, so the screen
		// closes only through the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * 关闭
	 */
	private void close() {
		  AlertDialog.Builder tDialog = new AlertDialog.Builder(mActivity);
		  tDialog.setTitle("提示").setMessage("返回购彩大厅将清空所有的已选号码")
		  .setNeutralButton("取消", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int i) {
		   }
		  })
		  .setNegativeButton("确定", new DialogInterface.OnClickListener() {
		   @Override
		   public void onClick(DialogInterface dialog, int which) {
			if (dialog != null) {
               dialog.dismiss();
			}
			finish();
		   }
		  }).show();
	}
	
	private void submit() {
		// Cleared so the issue reload on return does not toast about a switched issue.
		isShowToast = false;
		if (items.size() == 0) {
			NewToast.makeToast(mActivity, "请先投注！", NewToast.SHOWTIME).show();
		} else {
			// "--" is the value before any issue has loaded, and "" is set when the server reports
			// no issue.
			if ("--".equals(poorIssue) || "".equals(poorIssue) || "null".equals(poorIssue)) {
				NewToast.makeToast(mActivity, "对不起，投注已截止！", NewToast.SHOWTIME).show();
			} else {
				payment();
			}
		}
	}

	private void clearList() {
		// Clears in place so the adapter, which holds the same list, sees the change.
		items.clear();
		adapter.notifyDataSetChanged();
	}



	/**
	 * 投注失败
	 */
	protected void payBad2(String message) {
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(message)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
	
	class PkBallAdapter extends ArrayAdapter<String> {
		private List<String> itemList;
		LayoutInflater mInflater;

		public PkBallAdapter(Context context, List<String> objects) {
			// Resource id 0 is never used because getView inflates its own layout.
			super(context, 0, objects);
			this.mInflater = LayoutInflater.from(context);
			this.itemList = objects;
		}
			@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String item =  getItem(position);
			// View holder pattern: a row's views are looked up once and kept in its tag for reuse.
			if (convertView==null) {
				convertView = mInflater.inflate(R.layout.lottery_double_ball_bet_item, null);
				DoubleBalls mRedViewHodler = new DoubleBalls();
				mRedViewHodler.reds = (TextView) convertView.findViewById(R.id.red_balls);
				mRedViewHodler.blues = (TextView) convertView.findViewById(R.id.blue_balls);
				mRedViewHodler.single = (TextView) convertView.findViewById(R.id.single_desc);
				mRedViewHodler.update = (ImageButton) convertView.findViewById(R.id.update_balls);
				mRedViewHodler.delete = (ImageButton) convertView.findViewById(R.id.delete_balls);
				mRedViewHodler.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
				convertView.setTag(mRedViewHodler);
			} 
			DoubleBalls mview = (DoubleBalls) convertView.getTag();
			// Both item kinds show their text in reds and single only, so update and blues stay
			// hidden on every row.
			mview.update.setVisibility(View.GONE);
			mview.blues.setVisibility(View.GONE);
			if(itemList.get(position).startsWith("R1")){
				String choiceOne = itemList.get(position);
				
				// The bet count is the number of comma-separated parts; trailing empty parts are
				// dropped by split.
				int zhushu = choiceOne.split(",").length;
				String showString = "";
				String[] nowString = choiceOne.replaceAll("R1", "").split(",");
				for (int i = 0; i < nowString.length; i++) {
					int index = 1;
					if (!"".equals(nowString[i])) {
						try {
							// A part that is empty or not a number keeps index 1 and so shows as
							// "A"; for example "R101,05," shows "A 5".
							index = Integer.valueOf(nowString[i]);
						} catch (Exception e) {
							
						}
					}
					showString += ranks[index - 1] + " ";
				}
				mview.reds.setText(showString);
				mview.single.setText("任选一  " + zhushu + "注" + (2 * zhushu) + "元");
				
			}
			else if (itemList.get(position).startsWith("BX")) {
				
				// bxDstailSwitch sets detailStr from the item's number, and it is read on the next
				// line; a "BX" item always counts as one bet costing 2.
				bxDstailSwitch(itemList.get(position));
				mview.reds.setText(detailStr);
				mview.single.setText("包选 " + 1 +"注 " + (2 * 1) + "元");
				
			}
			mview.content_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// position is captured when the row is bound, so the listeners act on the item
					// shown at that time.
					mCurrPosition = position;			
					gotoChoiceNum(false, itemList.get(position));
				}
			});
			mview.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Removes from items, which is the adapter's own list, then refreshes the rows
					// and totals.
					items.remove(position);
					adapter.notifyDataSetChanged();
					setBottomValue();
				}
			});
			return convertView;
		}

		class DoubleBalls {
			TextView single;
			TextView reds;
			TextView blues;
			ImageButton update;
			ImageButton delete;
			LinearLayout content_layout;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		synchronized (this) {
			// Resetting to the sentinel under the lock keeps a tick from reaching zero before the
			// fresh countdown arrives.
			mPkPoorTime = Long.MAX_VALUE;
		}
		loadIssue();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The timer stops while the screen is not visible; onResume loads the issue again and
		// starts a new timer.
		if (mTimer != null) {
			mTimer.cancel();
		}
		isShowToast = false;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isShowToast = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTimer != null) {
			mTimer.cancel();
		}
		// Resets the static multiplier so the next instance starts at 1.
		mCurrAgain = 1;
	}

	private void randomBXball() {
		Set<Integer> pk = ObtainBallNum.getPKBXLottery();
		int pInteger = 1;
		// Keeps the last value iterated from the set, or 1 if it is empty; bxSwitch then turns it
		// into a "BX" item.
		for (Integer p : pk) {
			pInteger = p;
		}
		bxSwitch(pInteger + "");
	}
	
	private void randomChoice1ball() {
		Set<Integer> pk = ObtainBallNum.getPKChoice1Lottery();
		int pInteger = 1;
		for (Integer p : pk) {
			pInteger = p;
		}
		// 一位数补零成两位
		if (pInteger >= 10) {
			items.add("R1" + pInteger);
		} else {
			items.add("R10" + pInteger);
		}
	}
	
	/**
	 * Maps 1..5 to a "BX" code and its label, for example "3" to "BX07"; unparsable text keeps 1
	 * and adds "BX11", and numbers outside 1..5 add nothing.
	 */
	private void bxSwitch(String str){
		int index = 1;
		try {
			index = Integer.valueOf(str);
		} catch (Exception e) {
			
		}
		
		switch (index) {
		case 1:
			items.add("BX11");
			detailStr = "对子";
			break;
		case 2:
			items.add("BX10");
			detailStr = "豹子";
			break;
		case 3:
			items.add("BX07");
			detailStr = "同花";
			break;
		case 4: 
			items.add("BX09");
			detailStr = "顺子";
			break;
		case 5:
			items.add("BX08");
			detailStr = "同花顺";
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reverse of bxSwitch: "BX07" parses to 7 and gets the same label bxSwitch gives it; any other
	 * number leaves detailStr as it was.
	 */
	private void bxDstailSwitch(String str) {
		int index = 1;
		try {
			index = Integer.valueOf(str.replace("BX", ""));
		} catch (Exception e) {
			
		}
		
		switch (index) {
		case 7:
			detailStr = "同花";
			break;
		case 8:
			detailStr = "同花顺";
			break;
		case 9:
			detailStr = "顺子";
			break;
		case 10:
			detailStr = "豹子";
			break;
		case 11:
			detailStr = "对子";
			break;
		}
	}
	
	/**
	 * Recursively enumerates every m-element combination of a[0..n-1]: b[m-1] takes each index
	 * from n-1 down to m-1 and the recursion fills lower slots only with smaller indices, so each
	 * set appears once; when m reaches 1 the M chosen values are copied into list, giving C(n, m)
	 * entries, for example 6 for n = 4 and m = 2.
	 */
	public void combine(int[] a,
			  int n, int m, int[] b, int M ,List<int[]> list) {
			  for (int i = n; i >= m; i--) {
			   b[m - 1] = i - 1;
			   if (m > 1) {
			    combine(a, i - 1, m - 1, b, M,list);
			   } else {
			   
			    // 保存结果
			    int[] b1 = new int[M];
			    for (int j = M -1; j >= 0; j--) {
			     
			    	b1[j] = a[b[j]];
			    }
			    list.add(b1);
			   }
			  }
			 }
	
	/**
	 * Returns the number of ways to choose select parts from code, C(code.length, select), by
	 * enumerating them; with select 1, as in setBottomValue, this is code.length.
	 */
	private int getSum(String[] code,int select) {

		// a holds 0..length-1, so the combinations are of indices, and only their count is used.
		int[] a = new int[code.length]  ;
	
		for(int i = 0 ; i < a.length ; i++)
		{
			a[i] = i;
		}
	
		int M = select;
	
		int[] b = new int[M];

		List<int[]> sumList = new ArrayList<int[]>();

		// 保存结果


		combine(a, a.length, M, b, M,sumList);
		return sumList.size();
		
	}
	
	/**
	 * Seconds left in the current issue, decremented by Task under the activity's lock;
	 * Long.MAX_VALUE serves as "no countdown yet" so ticks never reach zero before a real value is
	 * set.
	 */
	private volatile long mPkPoorTime = Long.MAX_VALUE;
	Timer mTimer = null;
	private static final int END_TIME = 1001;
	private static final int CONTINUE_TIMER = 1002;
	/**
	 * Created on the main thread, so timer ticks are turned into label updates on the UI thread.
	 */
	Handler hadler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			
			case END_TIME:
				if (mTimer != null) {
					mTimer.cancel();
				}
				pk_issue.setText("正在请求期数");
				pk_time.setText("");
				// A new issue is requested only after a successful load has set isShowToast; while
				// paused, stopped or on the choice screen the labels just show the requesting
				// text.
				if (isShowToast) {
					loadIssue();
				}
				break;
			case CONTINUE_TIMER:
				setBetTimeToUI();
				break;
			}
		}

	};
	
	/**
	 * Runs every second on the Timer thread; it decrements under the lock and sends END_TIME once
	 * the count is at or below zero, otherwise CONTINUE_TIMER.
	 */
	class Task extends TimerTask {

		@Override
		public void run() {
			Message msg = new Message();
			synchronized (PkBetListActivity.this) {
				if (mPkPoorTime <= 0) {
					msg.what = END_TIME;
				} else {
					mPkPoorTime--;
					if (mPkPoorTime <= 0) {
						msg.what = END_TIME;
					} else {
						msg.what = CONTINUE_TIMER;
					}
				}
			}
			//发送消息到Handler 
			hadler.sendMessage(msg);
		}
	}
	
	/**
	 * 截止时间
	 */
	protected void setBetTimeToUI() {
		if (mPkPoorTime <= 0) {
			// At zero, "00:00" is shown only when a usable issue number is held.
			if (!"null".equals(poorIssue) && !"--".equals(poorIssue)  && !"".equals(poorIssue)) {
				pk_issue.setText("距" + poorIssue + "期截止");
				pk_time.setText("00:00");
			}
		} else {
			pk_issue.setText("距" + poorIssue + "期截止");
			String pkTimeString = computeTimes(mPkPoorTime) + "";
			pk_time.setText(pkTimeString);
		}
	}

	private AbstractWebLoadManager.OnWebLoadListener<CurrentIssue> issueListener = new AbstractWebLoadManager.OnWebLoadListener<CurrentIssue>() {

		@Override
		public void OnStart() {
			if (isFinishing())
				return;
		}

		@Override
		public void OnPaserComplete(CurrentIssue model) {
			// An empty or "null" issue disables betting: the countdown returns to the sentinel and
			// poorIssue becomes "", which submit rejects.
			if (model.getIssue() == null || "".equals(model.getIssue()) || "null".equals(model.getIssue())) {
				synchronized (PkBetListActivity.this) {
					mPkPoorTime = Long.MAX_VALUE;
				}
				poorIssue = "";
				pk_issue.setText("投注已截止");
				pk_time.setText("");
			} else {
				synchronized (PkBetListActivity.this) {
					mPkPoorTime = model.getCountDown();
				}
				   //系统自动切换到下一期时提示信息
				System.out.println("isShowToast = " + isShowToast);
					// The toast compares the new issue with the old poorIssue before it is
					// overwritten; it appears only after an earlier load on this visit set
					// isShowToast.
					if (mPkPoorTime != 0 && isShowToast) {
					if(!model.getIssue().equals(poorIssue))
						 NewToast.makeToast(mActivity, "已切换成" + model.getIssue() + "期", 0).show();		
						}

					isShowToast = true;

					poorIssue = model.getIssue();
				
				// Any running timer is cancelled so only one Task ticks at a time; the new one
				// first runs immediately and then every 1000 ms.
				if (mTimer != null) {
					mTimer.cancel();
				}
				mTimer = new Timer();
				Task mTask = new Task();
				mTimer.schedule(mTask, 0, 1000);
			}
			
		}

		@Override
		public void OnError(String error) {
			// No retry here; after a failed load the timer stays stopped until onResume or another
			// END_TIME calls loadIssue.
			if (isFinishing())
				return;
		}

		@Override
		public void OnCancel() {
			if (isFinishing())
				return;
		}
	};
	
	/**
	 * Gates both the issue-changed toast and the automatic reload at END_TIME; it becomes true
	 * after each successful issue load and false on pause, stop, submit and opening the choice
	 * screen.
	 */
	private boolean isShowToast = false;
	
	/**
	 * Sends a DES-encrypted current_issue request with the stored user id and token; the answer
	 * arrives in issueListener.
	 */
	private void loadIssue() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("service_name", "current_issue");
			jsonObj.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jsonObj.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e) {

			e.printStackTrace();
		}
		String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
		HttpEntity se = null;

		try {
			se = new StringEntity(body,
					"UTF-8");

		} catch (UnsupportedCharsetException e) {

			e.printStackTrace();
		}
		Log.d(TAG, "body:" + body);
		PKCurrentIssueManager Manager = new PKCurrentIssueManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/kuailepuke.action");
		Manager.setManagerListener(issueListener);
		Manager.startManager(se);	
	}
	
	/**
	 * Formats seconds as [HH:]MM:SS with days folded into hours and the hour part omitted when
	 * zero; for example 3725 gives "01:02:05", 125 gives "02:05" and 90000 gives "25:00:00".
	 */
	private String computeTimes(long duration) {
		long day = duration / (3600 * 24);

		long hour = (duration % (3600 * 24)) / 3600;

		long min = (duration % 3600) / 60;

		long sec = duration % 60;

		long interval = day * 24 + hour;
		StringBuffer s = new StringBuffer();
		if (interval != 0) {
			if (interval < 10) {
				s.append("0" + interval + ":");
			} else {
				s.append(interval + ":");
			}
		}
		if (min < 10) {
			s.append("0" + min + ":");
		} else {
			s.append(min + ":");
		}
		if (sec < 10) {
			s.append("0" + sec);
		} else {
			s.append(sec);
		}

		return s.toString();
	}
	
	
	/**
	 * "--" marks that no issue has loaded yet, which submit treats as closed.
	 */
	private String poorIssue = "--";
	
	private AbstractWebLoadManager.OnWebLoadListener<PaymentBet> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<PaymentBet>() {


		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "请稍候", "正在生成订单...");
		}

		@Override
		public void OnPaserComplete(PaymentBet model) {
			ToolHelper.dissDialog();
			if (model != null) {
				// A result of "000000" counts as success: the payment Intent is built from the
				// order id and this screen finishes; any other result shows the server's
				// description.
				if (model.getResult().equals("000000")) {
                    Intent Intentpayment = LoginUtils.getInstance(mActivity).getPayIntent(model.getOrderId());
                    startActivity(Intentpayment);
                    finish();
				} else {
					payBad2(model.getResultdesc());
				}
			} else {
				payBad2("订单生成失败");
			}
		}

		@Override
		public void OnError(String error) {
			// The progress dialog from OnStart is dismissed on both success and error paths.
			ToolHelper.dissDialog();
			payBad2("订单生成失败");
		}

		@Override
		public void OnCancel() {
		}
	};
}
