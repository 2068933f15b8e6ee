/*
 * Shows a full-screen advertisement before the main screen, once the user is logged in through an
 * external login screen. checkTime decides from stored settings whether the ad applies now. If it
 * does, a countdown starts whose TimerTask posts ticks from its own thread to the Handler, which
 * updates the counter on the UI thread and ends the splash. Exits by countdown, by tapping the
 * image or by a rejected ad all go through goToHome, which starts services, opens MainActivity and
 * finishes this activity.
 */
package com.cmcc.wificity.lotteryticket.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.MainActivity;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.plus.core.manager.CacheFileManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.manager.ImageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class HDActivity extends BaseFragmentActivity{
	/**
	 * 广告显示结束
	 */
    private static final int END_TIME=1001;
    /**
     * 广告显示继续
     */
    private static final int CONTINUE_TIMER=1002;
    /**
     * 手动跳转到主页
     */
    private static final int TOUCH_GO_HOME=1003;
    Timer mTimer=null;
    private TextView timetx;
    /**
     * Ticks run at 0 ms and then every 1000 ms, so the label shows 4, 3, 2, 1, and the fifth tick,
     * about four seconds in, brings count to 0 and sends END_TIME.
     */
    private int count=5;
	/**
	 * A TimerTask can be scheduled only once, so startTimerTask must run at most once per
	 * activity.
	 */
	private TimerTask task=new TimerTask() {
		
		@Override
		public void run() {
			Message msg=new Message();
			if(count <= 0){
				msg.what=END_TIME;
			}else{
				count=count-1;
			}
			if(count <= 0){
				msg.what = END_TIME;
			}else{
				msg.what=CONTINUE_TIMER;
				msg.arg1=count;
			}
			hadler.sendMessage(msg);
		}
	};
	
	/**
	 * Built on the main thread, so messages sent from the Timer thread are handled where timetx
	 * may be touched.
	 */
	Handler hadler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case END_TIME:
				   // Cancelling stops later ticks. mTimer is set here because END_TIME only comes
				   // from the scheduled task.
				   mTimer.cancel();
				  goToHome();
				break;
			case CONTINUE_TIMER:
				
				timetx.setText(msg.arg1+"");
				break;
			case TOUCH_GO_HOME:
				  mTimer.cancel();
				  goToHome();
				break;

			default:
				break;
			}
		};
	};
    private Activity mActivity;
    /**
     * 登录工具
     * 
     */
    LoginUtils loginUtils;
    /**
     * 网络图片
     */
    WebImageViewTwo mWebImageView;
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mActivity = getActivity();
		CacheFileManager.init(mActivity);
		CacheUtils.init(mActivity);
		ImageManager.init(mActivity);
		// PreferenceUtils must be initialised before checkTime and goToHome read settings through
		// it.
		initImageLoader(mActivity);
		PreferenceUtils.init(mActivity);
		
		setContentView(R.layout.hd_view);
        loginUtils = LoginUtils.getInstance(mActivity);
		mWebImageView = (WebImageViewTwo)findViewById(R.id.hd_image);
		timetx=(TextView) findViewById(R.id.time);
		mWebImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mTimer != null)mTimer.cancel();
				goToHome();
			}
		});
		// Without the host login flag, the login screen opens with request code 100 and the flow
		// resumes in onActivityResult.
		if(!loginUtils.isUserLogin()){
	        Intent intent = loginUtils.getLoginIntent();
	        startActivityForResult(intent, 100);
		}
		if(loginUtils.isUserLogin()){
			checkTime();
		}
	}
	
    /**
     * Lowered thread priority, one cached size per image, MD5-based disk file names, and LIFO
     * order so the newest request loads first.
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }
	
	/**
	 * 定时器运行
	 */
	private void startTimerTask(){
		 mTimer = new Timer();
		 mTimer.schedule(task, 0, 1000);
	}
	
	private void checkTime () {
		String online_time = PreferenceUtils.getInstance().getSettingStr(BaseResqustURL.AD_ONLINE_TIME, "");
		String offline_time = PreferenceUtils.getInstance().getSettingStr(BaseResqustURL.AD_OFFLINE_TIME, "");
		String time = PreferenceUtils.getInstance().getSettingStr(BaseResqustURL.AD_TIME, "");
		String adurl = PreferenceUtils.getInstance().getSettingStr(BaseResqustURL.AD_IMG, "");
		if("".equals(adurl)) {
			goToHome();
		}else {
			// Formatting and reparsing the current time drops milliseconds, matching the second
			// precision of the stored online and offline times. A stored time that fails to parse
			// sends the user home.
			SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String Currentdate = format.format(new Date());
			try {
				//当前时间
				Date todayTime = format.parse(Currentdate);
				//广告上线时间
				Date adOnlineTime = format.parse(online_time);
				//广告结束时间
				Date adOfflineTime = format.parse(offline_time);
				//当前时间
				long CurrentTime = todayTime.getTime();
				//广告开始时间
				long OnlineTime = adOnlineTime.getTime();
				//广告结束时间
				long OfflineTime = adOfflineTime.getTime();
				// Online time is inclusive, offline time exclusive.
				if(CurrentTime >= OnlineTime && (CurrentTime < OfflineTime)) {
					// The countdown starts before the slot check, so it still ends the splash when
					// no slot matches and no image is set.
					startTimerTask();
					boolean flag = false;
					SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
					String hm = sf.format(new Date());
					if(time != null && !"".equals(time)){
						String[] showTime = null;
						if(time.contains(",")){
							showTime = time.split(",");
						}else{
							showTime = new String[1];
							showTime[0] = time;
						}
						
						// AD_TIME holds comma-separated HH:mm-HH:mm slots compared by minute, with
						// both ends inclusive. At 19:05 with 08:00-10:00,18:30-20:00, the second
						// slot sets flag. A slot without a hyphen makes substring throw, which the
						// generic catch turns into goToHome.
						for (int j = 0; j < showTime.length; j++) {
							String st = showTime[j].substring(0, showTime[j].indexOf("-"));
							String et = showTime[j].substring(showTime[j].indexOf("-") + 1, showTime[j].length());
							Date hmTime = sf.parse(hm);
							Date stTime = sf.parse(st);
							Date etTime = sf.parse(et);
							long hml = hmTime.getTime();
							long stl = stTime.getTime();
							long etl = etTime.getTime();
							if(hml >= stl && hml <= etl){
								flag = true;
								break;
							}
						}
					}else{
						// An empty AD_TIME allows the ad at any hour.
						flag = true;
					}
					if(flag){
						mWebImageView.setURLAsync(adurl);
					}
				}else {
					goToHome();
				}
			}catch (ParseException e){
				goToHome();
			}catch(Exception e){
				goToHome();
			}
		}
	}

	/**
	 * The prize-notice service starts only when a phone number is stored. Finishing removes the
	 * splash from the back stack.
	 */
	private void goToHome(){
		String phone = LoginUtils.getInstance(mActivity).getUserStr(LoginUtils.USER_phone);
		if (!"".equals(phone)) {
			Intent service = LoginUtils.getInstance(mActivity).getPeizeService();
			mActivity.startService(service);
		}
		Intent service = LoginUtils.getInstance(mActivity).getHDService();
		mActivity.startService(service);
		Intent intent = new Intent(mActivity, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// mTimer stays null when the ad was never scheduled.
		if(mTimer != null)mTimer.cancel();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked: a cancelled login just finishes, and a successful one runs
		// the ad check.
		if (resultCode == RESULT_CANCELED) {
			finish();
		}else if (resultCode == RESULT_OK) {
			checkTime();
		}
	};
	
	@Override
	public void onBackPressed() {
		// Back leaves without starting the services or MainActivity; onDestroy stops the timer.
		finish();
	}

}
