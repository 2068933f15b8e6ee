/*
 * Hosts the lottery home screen: a title bar above a plugin fragment tab host whose three tabs
 * show the ticket hall, account and analysis screens. onCreate inflates the layout, registers a
 * broadcast receiver and builds the tabs, and the tab listener keeps the title text and the
 * remembered tab index in step with the selection. The back key and the title back button both
 * return to the first tab, or finish when already there. The receiver loads an advertisement image
 * or opens a winning reminder screen. onDestroy unregisters the receiver and stops two services
 * obtained from LoginUtils.
 */
package com.cmcc.wificity.lotteryticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.AccountActivity;
import com.cmcc.wificity.lotteryticket.analysis.AnalysisActivity;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.login.WinningRemindActivity;
import com.cmcc.wificity.lotteryticket.ticket.TicketHallActivity;
import com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNoticeList;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Taken from getActivity() in onCreate and used as the context for inflating, dialogs,
	 * services and unregistering the receiver.
	 */
	private Activity mActivity ;
	private FragmentTabHost tabHost;
	private TextView title;
	/**
	 * Tab icons, indexed in the same order the tabs are added (0 hall, 1 account, 2 analysis).
	 */
	private int[] drawables = {R.drawable.lottery_tickethall,R.drawable.lottery_account,
			R.drawable.lottery_analysis};
	/**
	 * Request code checked in onActivityResult; both result branches restore or switch tabs on it.
	 */
	private static final int GOTO_ACCOUNT = 2;
	private boolean CPTisLogin = false;
	private String KT_ACTION = "FINISHKTSERVICE";

	/**
	 * Tag of the selected tab, written by the tab change listener and read by onClick to choose
	 * between finishing and returning to "tab1".
	 */
	private String CurrentTab = "tab1";
	private String CPT_AD_ACTION = "CPT_AD_FINISH"; // 获得广告成功后更新ad
	private String CPT_NOTICE_ACTION = "CPT_HAS_NOTICE";// 获得提醒信息后弹出提醒框
	LoginUtils loginUtils;
	/**
	 * Last selected tab index other than 1 (account), so a cancelled or failed account flow can
	 * switch back to it.
	 */
	private int oldIndex;
	public static boolean isHasShowKTResult = false;
	private boolean isShowPrize = true;
	/**
	 * False when the activity is recreated from saved state, true on a fresh start.
	 */
	boolean isExit = true;

    static {
        System.loadLibrary("wicity");
    }
    
    public static String REG_HOST ="http://203.0.113.1:17090";
    public static String REG_URL = REG_HOST+"/aam/rpc"; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Must be set before initUI, because buildTabSpec and customTabSpecView use it.
	    mActivity = getActivity();
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.lottery_main);
        loginUtils = LoginUtils.getInstance(mActivity);
		
		// Paired with unregisterReceiver in onDestroy.
		registerBoradcastReceiver();
        initUI();
		if(savedInstanceState!=null){
			isExit=false;
		}else{
			isExit=true;
		}
	}


	private void initUI() {
		title = (TextView) findViewById(R.id.comm_title);
		title.setText(R.string.lottery_title_ticket_hall);
		findViewById(R.id.comm_back).setOnClickListener(this);
		
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab call.
        tabHost.setup(getActivity(), getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(buildTabSpec("tab1",
                R.string.lottery_title_ticket_hall, drawables[0]),TicketHallActivity.class,null);
        tabHost.addTab(buildTabSpec("tab2",
        		R.string.lottery_title_account, drawables[1]), AccountActivity.class,null);
        tabHost.addTab(buildTabSpec("tab3",
        		R.string.lottery_title_analysis, drawables[2]),AnalysisActivity.class,null);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				CurrentTab = tabId;
				// Index 1 is never stored, so oldIndex stays on the tab the user was on before
				// entering the account tab.
				if(tabHost.getCurrentTab()!=1){
					oldIndex=tabHost.getCurrentTab();
				}
				if(tabId.equals("tab1")){	
					title.setText(R.string.lottery_title_ticket_hall);
				}else if(tabId.equals("tab2")){
					title.setText(R.string.lottery_title_account);
				}else{
					title.setText(R.string.lottery_title_analysis);
				}
			}
        	
		});
        
	}
	/**
    *
    * @Description: 绘画图标widget
    */
   private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon) {
	   // The same selector resource is loaded for every tab and becomes that tab indicator's
	   // background.
	   Drawable draw = mActivity.getResources().getDrawable(R.drawable.lottery_main_tab_selector);
	   return tabHost.newTabSpec(tag).setIndicator(customTabSpecView(getActivity().getResources().getString(resLabel),
			   		draw,
           getActivity().getResources().getDrawable(resIcon)));
   }
   
   private View customTabSpecView(String txt, Drawable drawable, Drawable iconDrawable) {
       View view = LayoutInflater.from(mActivity).inflate(R.layout.lottery_tabindicator, null, false);
	   TextView tavTV = (TextView)view.findViewById(R.id.tab_name);
       tavTV.setText(txt);
       ImageView iView = (ImageView)view.findViewById(R.id.tab_pic);
       iView.setImageDrawable(drawable);
       // The selector is shown as the view background instead of in this image, so the image is
       // hidden.
       iView.setVisibility(View.GONE);
       view.setBackgroundDrawable(drawable);
       ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
       icon.setImageDrawable(iconDrawable);
       return view;
   }
   
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Requiring repeat count 0 means holding the back key acts only once, not on every repeat.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// On the first tab back finishes the activity; on any other tab it only switches to
			// tab 0.
			if(tabHost.getCurrentTab()==0){
				finish();
			}else{
				tabHost.setCurrentTab(0);
			}
	        handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
	
	private void close() {
		new AlertDialog.Builder(mActivity)
		.setTitle("提示")
		.setMessage("您确定要退出系统？")
		.setNeutralButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
						System.exit(0);
					}
				})
		.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
					}
				}).show();
	}
	

	private void hasPhoneNumber() {
		String phone = loginUtils.getUserStr("phone");
		if(phone==null || phone.equals("")){
			showBindingTip();
		}
	}

	
	@Override
	public void onClick(View v) {
		// Mirrors the back key: finish on "tab1", otherwise reset the title and go to tab 0.
		if(v.getId() == R.id.comm_back){
				if(CurrentTab.equals("tab1")){
					finish();
				}
				else{
					title.setText(R.string.lottery_title_ticket_hall);
					tabHost.setCurrentTab(0);
				}
		}
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For GOTO_ACCOUNT with RESULT_OK the stored "cpt_isLogin" flag decides the tab: true
		// opens tab 1 with the account title, false returns to oldIndex; e.g. coming from tab 2
		// with no login, oldIndex is 2 and tab 2 is shown again.
		if(resultCode==Activity.RESULT_OK){
			switch (requestCode) {
	    	case GOTO_ACCOUNT:
	    		CPTisLogin = PreferenceUtils.getInstance().getSettingBool("cpt_isLogin", false);
    			if(CPTisLogin){
    				title.setText(R.string.lottery_title_account);
    				tabHost.setCurrentTab(1);
    			}else{
    				tabHost.setCurrentTab(oldIndex);
    			}
	    		break;
	    	default:
	    		break;
	    	}
		}else{
			// Any non-OK result for GOTO_ACCOUNT also goes back to oldIndex.
			switch (requestCode) {
	    	case GOTO_ACCOUNT:
	    		tabHost.setCurrentTab(oldIndex);
	    		break;
	    	default:
				break;
			}
		}
	}
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration from onCreate; the two services are stopped afterwards.
		mActivity.unregisterReceiver(mBroadcastReceiver);
		Intent service = LoginUtils.getInstance(mActivity).getHDService();
		mActivity.stopService(service);

		Intent service_notice = LoginUtils.getInstance(mActivity).getPeizeService();
		mActivity.stopService(service_notice);
		finish();
	}
	
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(CPT_AD_ACTION)){
				WebImageViewTwo downAdimg =(WebImageViewTwo)findViewById(R.id.hd_image_down);
				// An empty stored URL means no advertisement has been saved, so the image is left
				// as it is.
				String adurl = PreferenceUtils.getInstance().getSettingStr(BaseResqustURL.AD_IMG,"");
				if(!"".equals(adurl)){
					downAdimg.setURLAsync(adurl);
				}
			}else if(action.equals(CPT_NOTICE_ACTION)){
				// The list is read through the plugin serialization helper; only a non-null list
				// opens the reminder screen.
				PrizeNoticeList list = (PrizeNoticeList) EncodeSerializableObject.getSerializableExtra(intent, "PrizeNoticeList");
				if(list != null){//有提醒
					Intent intent_notice = new Intent(mActivity, WinningRemindActivity.class);
					// Passes a transparent style so the reminder screen is shown over this one.
					intent_notice.putExtra("FLAG_APPLY_STYLE", R.style.LotteryTransparent);
					EncodeSerializableObject.putExtra(intent_notice, "PrizeNoticeList", list);
					// Started through the ProxyActivity remote activity rather than this activity
					// directly.
					ProxyActivity.getRemoteActivity(mActivity).startActivity(intent_notice);
				}
			}
		}
	};

	/**
     * 未绑定手机号时弹出提示框
     */
    private void showBindingTip(){
    	AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(mActivity);
    	// Not cancelable, so the only way out is the button, which finishes this activity.
    	dialogbuilder.setTitle(getString(R.string.lottery_tip))
    	.setCancelable(false)
    	.setMessage(getString(R.string.lottery_no_phone))
    	.setPositiveButton("确定", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			finish();
    		}
    	}).show();	
    }
    
    public void registerBoradcastReceiver(){
    	IntentFilter myIntentFilter = new IntentFilter();
    	myIntentFilter.addAction(CPT_NOTICE_ACTION);
    	myIntentFilter.addAction(CPT_AD_ACTION);
    	// The permission argument limits delivery to senders that hold that permission.
    	getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, "com.cmcc.wificity.permission.LOTTERY_NOTICE", null);
    }
}
