/*
 * A ticket-activity detail screen built as a LinearLayout whose layout is inflated from an XML
 * file found by appid. The constructor reads appid, title and id from the Bundle, binds widgets in
 * initView and then calls startLoad, which fetches the detail and hands the parsed result to
 * setupView. setupView fills the texts and picks the buy button's state. It also starts one of two
 * countdowns and, while tickets remain, a timer that re-queries the remaining count every two
 * minutes. A photo pager advances itself from a background thread. The host must call onResume and
 * onDestroy itself; onDestroy stops every timer and the thread.
 */
package com.cmcc.wificity.app.tour.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.app.tour.TourGlobals;
import com.cmcc.wificity.app.tour.util.JsonUtils;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MarqueeTitleView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.WicityUtils;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 门票详情页面
 */
public class TicketDetailView extends LinearLayout {

	/**
	 * Used for inflating, toasts, dialogs and starting activities; the constructor casts it to
	 * Activity when the id is missing, so it must be an Activity then.
	 */
	private Context mContext;
	private String appid;
	private ProgressDialog mProgressDialog;

	private LinearLayout detail_layout;
	private ViewPager viewpager;
	private LinearLayout flag_layout;
	/**
	 * 广告标志数量
	 */
	private int dot_count = 0;
	/**
	 * Running slide counter for ScrollTask; it only grows, and the shown page is this value modulo
	 * dot_count.
	 */
	private int mCurrentId = 0;
	private TextView title;
	private String titleName = "";
	private TextView detail_addr;
	private TextView detail_buy_vipprice;
	private TextView detail_buy_oldprice;
	private TextView detail_time;
	private TextView detail_num;
	// 活动简介
	private TextView detail_introduce;
	// 门票说明
	private TextView detail_ticketNotice;
	// 活动描述
	private TextView detail_desc;
	// 行车路线
	private TextView detail_luxian;
	private TextView top_detail_desc;
	private TextView top_detail_luxian;
	private TextView top_detail_ticketNotice;
	private TextView top_detail_introduce;

	private Button detail_btn_buy;
	private Button detail_btn_call;
	private LinearLayout detail_layout_btn_buy;
	/**
	 * Base address of the detail request; startLoad appends the id argument to it.
	 */
	private String url = "http://203.0.113.10:9400/cqtravelinterface/task/activity!getActivityDetail.action?id=";
	private String id = "";
	/**
	 * Milliseconds of the selling window still to run, measured from now or from the start time;
	 * fed to startIngCount.
	 */
	private long startIngCountTime = 0;
	/**
	 * Milliseconds until selling opens; stays 0 when selling has already begun.
	 */
	private long startPreCountTime = 0;
	/**
	 * Created as a daemon timer; it runs only the remaining-count refresh task and is cancelled on
	 * destroy, on sell-out and when the selling countdown ends.
	 */
	private Timer mTimer = new Timer(true);

	private TimerTask mTimerTask;
	private CountDownTimer mIngCount;
	private CountDownTimer mPreCount;
	private ScrollTask mScrollTask;
	private boolean isLogin = false;
	private String userId = "";

	private String isKd;// 是否邮寄
	private double postage;// 邮寄费用
	/**
	 * Price options from the detail response; gotoOrder chooses its next screen by this list's
	 * size.
	 */
	private List<PriceBean> mList;
	private Double price;// 如果门票列表为空 返回一个门票价格 如果大于等于0 则直接下单

	/**
	 * 定时刷新中剩余名额
	 */
	private Handler timeHandler = new Handler() {
		// The TimerTask runs on the timer thread, so it posts here and the count request starts on
		// the thread that built this view.
		public void handleMessage(android.os.Message msg) {

			Log.i("mTimerTask", "-------" + (new Date()).toLocaleString()
					+ "-------");

			getNowNum();
		};
	};

	private Handler handler = new Handler() {
		// Receives the page index from ScrollTask in msg.what, then turns the pager and redraws
		// the dots on this handler's thread.
		public void handleMessage(android.os.Message msg) {
			viewpager.setCurrentItem(msg.what);
			generatePageControl(msg.what);
		};
	};
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * The layout must be inflated before initView, because every widget there is found by its tag
	 * inside the inflated tree.
	 */
	public TicketDetailView(Context context, AttributeSet attrs,
			Bundle arguments) {
		super(context, attrs);
		mContext = context;

		if (arguments != null) {
			appid = arguments.getString("appid");
			titleName = arguments.getString("title");
			id = arguments.getString("id");
		}

		String layoutPath = Utility.getLayoutPath(appid,
				"app2_ticket_detail.xml");

		XmlInflater.inflate(context, layoutPath, this);

		// Without an id no request can be built; the activity is asked to finish, though the rest
		// of the constructor still runs afterwards.
		if (StringUtil.isNullOrWhitespaces(id)) {
			showToast("参数丢失!");
			((Activity) mContext).finish();
		}
		
		// Clears both shared flags so state left by an earlier detail screen does not trigger a
		// refresh in onResume.
		TourGlobals.isNeedRefreshNum = false;
		TourGlobals.isOrdered = false;
		
		initView();

		startLoad();
	}

	public TicketDetailView(Context context, Bundle arguments) {
		this(context, null, arguments);

	}
	
	/**
	 * Not a View callback; runs only when the host calls it, and then refreshes the remaining
	 * count only if the shared flag asks for it.
	 */
	protected void onResume () {
		
		if(TourGlobals.isNeedRefreshNum) {
			getNowNum();
		}
		
		TourGlobals.isOrdered = false;
	}

	/**
	 * Falls back to a fixed title when the Bundle title is blank.
	 */
	private void initView() {
		MarqueeTitleView mMarqueeTitleView = (MarqueeTitleView) this
				.findViewWithTag("title");
		mMarqueeTitleView
				.setTilte(StringUtil.isNullOrWhitespaces(titleName) ? "景区详情"
						: titleName);

		/***
		初始化广告视图
		*/
		initAdView();

		detail_addr = (TextView) findViewWithTag("detail_addr");
		detail_buy_vipprice = (TextView) findViewWithTag("detail_buy_vipprice");
		detail_buy_oldprice = (TextView) findViewWithTag("detail_buy_oldprice");
		detail_time = (TextView) findViewWithTag("detail_time");
		detail_num = (TextView) findViewWithTag("detail_num");

		detail_introduce = (TextView) findViewWithTag("detail_introduce");
		detail_ticketNotice = (TextView) findViewWithTag("detail_ticketNotice");
		detail_desc = (TextView) findViewWithTag("detail_desc");
		detail_luxian = (TextView) findViewWithTag("detail_luxian");

		top_detail_desc = (TextView) findViewWithTag("top_detail_desc");
		top_detail_luxian = (TextView) findViewWithTag("top_detail_luxian");
		top_detail_ticketNotice = (TextView) findViewWithTag("top_detail_ticketNotice");
		top_detail_introduce = (TextView) findViewWithTag("top_detail_introduce");
		// One drawable is shared as the background of all four section headings.
		Drawable d = TYDrawableHelper.getDrawable(mContext, appid,
				"app2_ticket_detail_tx_bg.9.png");
		top_detail_desc.setBackgroundDrawable(d);
		top_detail_luxian.setBackgroundDrawable(d);
		top_detail_ticketNotice.setBackgroundDrawable(d);
		top_detail_introduce.setBackgroundDrawable(d);

		detail_layout_btn_buy = (LinearLayout) findViewWithTag("detail_layout_btn_buy");
		detail_layout_btn_buy.setBackgroundDrawable(TYDrawableHelper
				.getDrawable(mContext, appid, "app2_ticket_buy_bg.9.png"));

		detail_btn_buy = (Button) findViewWithTag("detail_btn_buy");
		// Both buttons start out leading to the login and purchase-limit check; setupView swaps
		// the call button to the phone dialog when a phone number is present.
		detail_btn_buy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoCheck();
			}
		});

		detail_btn_call = (Button) findViewWithTag("detail_btn_call");
		detail_btn_call.setBackgroundDrawable(TYDrawableHelper
				.buildBackgroundDrawable(mContext, appid,
						"app2_tour_ticket_call.9.png",
						"app2_tour_ticket_call_selected.9.png",
						"app2_tour_ticket_call_disable.9.png"));

		detail_btn_call.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoCheck();
			}
		});

		detail_layout = (LinearLayout) findViewWithTag("detail_layout");

	}

	/**
	 * Runs once from the constructor; the listener callbacks show and dismiss the shared progress
	 * dialog around the request.
	 */
	private void startLoad() {
		ActivityDetailManager manager = new ActivityDetailManager(mContext, url
				+ id);
		manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ActivityBean>() {

			@Override
			public void OnStart() {
				showDialog();
				// The detail area stays hidden until setupView succeeds, so after an error or an
				// unknown result code it remains hidden.
				detail_layout.setVisibility(View.GONE);
			}

			@Override
			public void OnCancel() {
				dismissDialog();
			}

			@Override
			public void OnError(String error) {
				dismissDialog();
				NewToast.makeToast(mContext, "网络异常!", NewToast.SHOWTIME).show();
			}

			@Override
			public void OnPaserComplete(ActivityBean t) {
				dismissDialog();
				// Result code "000" means success and "001" a missing id; a null result or any
				// other code shows a generic error.
				if (t != null && "000".equals(t.getResult_code())) {
					setupView(t);
				}else if(t != null && "001".equals(t.getResult_code())){
					NewToast.makeToast(mContext, "编号不能为空!", NewToast.SHOWTIME).show();
				}
				else {
					NewToast.makeToast(mContext, "系统异常!", NewToast.SHOWTIME).show();
				}
			}
		});
		manager.startManager();
	}

	/**
	 * The button state is set in three passes, and each later pass can only disable it further.
	 */
	protected void setupView(final ActivityBean t) {

		detail_layout.setVisibility(View.VISIBLE);

		detail_addr.setText(t.getActivityAddress());
		mList = t.getmPriceList();
		detail_buy_vipprice.setText("￥" + t.getActivityVipPrice());

		detail_buy_oldprice.setText("原￥" + t.getActivityTicketPrice());

		// A VIP price that fails to parse becomes -1, which gotoOrder treats as no direct order.
		try {
			price = Double.valueOf(t.getActivityVipPrice());
		} catch (Exception e) {
			price = -1.0;
		}

		// Strikes through from index 2 so the two-character prefix stays plain; for "原￥120" the
		// span covers 2 to 5, the digits "120".
		String oldPriceText = detail_buy_oldprice.getText().toString();
		SpannableString mspPrice = new SpannableString(oldPriceText);
		mspPrice.setSpan(new StrikethroughSpan(), 2, oldPriceText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		detail_buy_oldprice.setText(mspPrice);

		detail_introduce.setText(t.getActivityAbout());
		detail_desc.setText(t.getActivityIntroduce());
		detail_ticketNotice.setText(t.getActivityTicketingNotice());
		detail_luxian.setText(t.getActivityTrafficRoute());

		detail_num.setText("剩余名额：" + t.getActivityNowTicket());

		// First pass by order state: 0 not started, 1 open, 2 and 3 ended, and any other value
		// disabled with its text left as is.
		if (t.getActivityIsOrder() == 0) {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setText("未开始");
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy_unstart.9.png",
							"app2_tour_ticket_buy_unstart.9.png"));
			detail_btn_buy.setTextColor(0xFFFF4E53);

		} else if (t.getActivityIsOrder() == 1) {
			detail_btn_buy.setEnabled(true);
			detail_btn_buy.setText("立即抢购");
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(Color.WHITE);

		} else if (t.getActivityIsOrder() == 2) {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setText("已结束");
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(0xFFBABABA);
		} else if (t.getActivityIsOrder() == 3) {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setText("已结束");
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(0xFFBABABA);
		} else {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(0xFFBABABA);
		}

		// Second pass: the two-minute refresh starts only while ordering is open and at least one
		// ticket remains; otherwise the button is greyed out.
		if (t.getActivityIsOrder() == 1 && t.getActivityNowTicket() > 0) {
			startRefreshNum();
		} else {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(0xFFBABABA);
		}

		// Third pass by server time. With now 1000, start 5000 and end 9000, the wait is 4000 ms
		// and the selling window 4000 ms. With now 6000, only the 3000 ms left are counted. From
		// end time onward the button is disabled.
		if (t.getActivityNowDate() >= t.getActivityStartDate()
				&& t.getActivityNowDate() < t.getActivityExpTime()) {
			startPreCountTime = 0;
			startIngCountTime = t.getActivityExpTime()
					- t.getActivityNowDate();
			startIngCount();
		} else if (t.getActivityNowDate() < t.getActivityStartDate()) {
			startPreCountTime = t.getActivityStartDate()
					- t.getActivityNowDate();
			startIngCountTime = t.getActivityExpTime()
					- t.getActivityStartDate();
			startPreCount();
		} else {
			detail_btn_buy.setEnabled(false);
			detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
					.buildBackgroundDrawable(mContext, appid,
							"app2_tour_ticket_buy.9.png",
							"app2_tour_ticket_buy_selected.9.png",
							"app2_tour_ticket_buy_disable.9.png"));
			detail_btn_buy.setTextColor(0xFFBABABA);
		}

		// Without a phone number the call button keeps its gotoCheck listener from initView.
		if (!StringUtil.isNullOrWhitespaces(t.getActivityMobilePhone()))
			detail_btn_call.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showCall(t.getActivityMobilePhone());
				}
			});

		if (t.getmPhotoList() != null && t.getmPhotoList().size() > 0) {
			setupADView(t.getmPhotoList());
		}
		
		// Kept for gotoOrder, which passes these delivery fields to the order screens.
		isKd = t.getIsKd();
		postage = t.getPostage();
	}

	/**
	 * Each call makes a new task on the shared timer; the first refresh comes after 60 s and then
	 * every 120 s.
	 */
	private void startRefreshNum() {
		mTimerTask = new TimerTask() {
			public void run() {
				TicketDetailView.this.timeHandler.sendMessage(Message
						.obtain(timeHandler));
			}
		};

		mTimer.schedule(mTimerTask, 1000 * 60, 1000 * 60 * 2);

	}

	/**
	 * Cancels the refresh task, the timer, the countdown timers and the slideshow thread.
	 */
	protected void onDestroy() {
		if (mIngCount != null) {
			mIngCount.cancel();
		}
		if (mPreCount != null) {
			mPreCount.cancel();
		}
		if (mScrollTask != null) {
			mScrollTask.interrupt();
		}
		// 如果存在注销timer计时器
		if (mTimerTask != null) {
			mTimerTask.cancel();
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	/**
	 * Asks the server for the remaining ticket count and updates the label; errors and a negative
	 * count leave the screen unchanged.
	 */
	private void getNowNum() {

		GetNowNumManager manager = new GetNowNumManager(mContext,
				"http://203.0.113.10:9400/cqtravelinterface/task/activity!getActivityNowTicket.action?id="
						+ id);
		manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<Integer>() {

			@Override
			public void OnStart() {

			}

			@Override
			public void OnCancel() {

			}

			@Override
			public void OnError(String error) {

			}

			@Override
			public void OnPaserComplete(Integer t) {
				// A positive count only updates the label. A count of zero ends the activity
				// locally: the button is disabled, the timer stops and the refresh flag is
				// cleared.
				if (t > 0) {
					detail_num.setText("剩余名额：" + t);
					TourGlobals.isNeedRefreshNum = false;
				} else if (t == 0) {
					detail_num.setText("剩余名额：0");
					detail_btn_buy.setEnabled(false);
					detail_btn_buy.setText("已结束");
					detail_btn_buy
							.setBackgroundDrawable(TYDrawableHelper
									.buildBackgroundDrawable(mContext, appid,
											"app2_tour_ticket_buy.9.png",
											"app2_tour_ticket_buy_selected.9.png",
											"app2_tour_ticket_buy_disable.9.png"));
					detail_btn_buy.setTextColor(0xFFBABABA);
					// 如果存在注销timer计时器
					if (mTimerTask != null) {
						mTimerTask.cancel();
					}
					if (mTimer != null) {
						mTimer.cancel();
					}
					
					TourGlobals.isNeedRefreshNum = false;
				} else if (t < 0) {

				}
			}
		});
		manager.startManager();

	}

	/**
	 * ACTION_CALL places the call directly instead of opening the dialer, which needs the
	 * phone-call permission on the device.
	 */
	protected void showCall(final String phone) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setIcon(
				TYDrawableHelper.getDrawable(mContext, appid,
						"app2_teamtravel_ico_phone.png")).setTitle("活动咨询电话");

		builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ phone));
				mContext.startActivity(intent);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// The number appears as the dialog's only list item; the null listener makes tapping it do
		// nothing.
		String[] strs = { phone };

		builder.setItems(strs, null);
		builder.show();
	}

	/**
	 * Ticks every second down to the end of selling; when it reaches zero it disables buying and
	 * stops the count refresh, just as a sold-out count does.
	 */
	private void startIngCount() {

		CountDownTimer mCount = new CountDownTimer(startIngCountTime, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				detail_time.setText(getDatetoString(millisUntilFinished)
						+ "后结束");
			}

			@Override
			public void onFinish() {
				detail_btn_buy.setEnabled(false);
				detail_time.setText("剩余时间：0天0时0分0秒");
				detail_btn_buy.setText("已结束");
				detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
						.buildBackgroundDrawable(mContext, appid,
								"app2_tour_ticket_buy.9.png",
								"app2_tour_ticket_buy_selected.9.png",
								"app2_tour_ticket_buy_disable.9.png"));
				detail_btn_buy.setTextColor(0xFFBABABA);
				// 如果存在注销timer计时器
				if (mTimerTask != null) {
					mTimerTask.cancel();
				}
				if (mTimer != null) {
					mTimer.cancel();
				}
				
				TourGlobals.isNeedRefreshNum = false;
			}
		};
		mIngCount = mCount;
		mCount.start();
	}

	private void startPreCount() {

		// Counts down to the opening time; on finish it enables buying and switches to the selling
		// countdown and the count refresh.
		CountDownTimer mCount = new CountDownTimer(startPreCountTime, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				detail_time.setText(getDatetoString(millisUntilFinished)
						+ "后开始");
			}

			@Override
			public void onFinish() {
				// 开始倒计时
				detail_time
						.setText(getDatetoString(startIngCountTime) + "后结束");
				detail_btn_buy.setEnabled(true);
				detail_btn_buy.setText("立即抢购");
				detail_btn_buy.setBackgroundDrawable(TYDrawableHelper
						.buildBackgroundDrawable(mContext, appid,
								"app2_tour_ticket_buy.9.png",
								"app2_tour_ticket_buy_selected.9.png",
								"app2_tour_ticket_buy_disable.9.png"));
				detail_btn_buy.setTextColor(Color.WHITE);
				startIngCount();
				startRefreshNum();
			}
		};
		mPreCount = mCount;
		mCount.start();
	}

	/**
	 * Splits milliseconds into whole days, hours, minutes and seconds, with each part truncated.
	 */
	public String getDatetoString(long time) {

		String format = "%s天%s时%s分%s秒";
		// For 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, since 86400000 +
		// 3600000 + 60000 + 1000 = 90061000.
		String day = String.valueOf(time / (1000 * 60 * 60 * 24));
		String hour = String.valueOf(time / (1000 * 60 * 60) % 24);
		String minute = String.valueOf(time / (1000 * 60) % 60);
		String second = String.valueOf(time / 1000 % 60);
		return String.format(format, day, hour, minute, second);
	}

	/**
	 * The login state and user id are read from preferences on every tap, so logging in elsewhere
	 * takes effect on the next click.
	 */
	protected void gotoCheck() {
		isLogin = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		if (!isLogin) {
			showToast("您没有登录无法使用该业务，请登录！");
			Intent intent = new Intent();
			// The login activity is named by class name and started only if some activity resolves
			// it; otherwise a toast is shown.
			intent.setClassName(mContext,
					"com.cmcc.wificity.activity.WicityValidationLoginActivity");
			if (WicityUtils.isIntentAvailable(mContext, intent)) {
				mContext.startActivity(intent);
			} else {
				showToast("未找到相关页面!");
			}
		} else {
			userId = PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "");

			// With an empty user id or activity id it returns without any message or request.
			if (StringUtil.isNullOrEmpty(userId)
					|| StringUtil.isNullOrEmpty(id))
				return;

			CheckManager manager = new CheckManager(
					mContext,
					"http://203.0.113.10:9400/cqtravelinterface/task/activity!checkActivityUserTimes.action?id="
							+ id + "&userId=" + userId);
			manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<CheckBean>() {

				@Override
				public void OnStart() {
					showDialog();
				}

				@Override
				public void OnCancel() {
					dismissDialog();
				}

				@Override
				public void OnError(String error) {
					dismissDialog();
					NewToast.makeToast(mContext, "网络异常!", NewToast.SHOWTIME).show();
				}

				@Override
				public void OnPaserComplete(CheckBean t) {
					dismissDialog();
					if(t != null){
						// Only "000" moves on to ordering; "001" reports the per-user limit, "002"
						// and "003" missing ids, and anything else a system error.
						if ("000".equals(t.getResult_code())) {
							gotoOrder();
						} else if("001".equals(t.getResult_code())){
							NewToast.makeToast(
									mContext,
									"每人限购" + t.getOrderticket() + "张票，您已成功购买了"
											+ t.getOrderticket() + "张，敬请期待下期活动，谢谢参与!", NewToast.SHOWTIME)
									.show();
						}else if("002".equals(t.getResult_code())){
							NewToast.makeToast(mContext,
									"用户编号不能为空!", NewToast.SHOWTIME).show();
						}else if("003".equals(t.getResult_code())){
							NewToast.makeToast(mContext,
									"活动编号不能为空!", NewToast.SHOWTIME).show();
						}
						else {
							NewToast.makeToast(mContext, "系统异常!", NewToast.SHOWTIME).show();
						}
					}else{
						NewToast.makeToast(mContext, "系统异常!", NewToast.SHOWTIME).show();
					}
				}
			});
			manager.startManager();
		}
	}

	/**
	 * Picks the next screen: one price option goes straight to pre-order with that option, and
	 * several go to a price list passed as JSON.
	 */
	protected void gotoOrder() {
		// A list that is present but empty matches neither branch, so nothing opens.
		if (mList != null) {
			if (mList.size() == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("name", titleName);
				bundle.putString("id", id);

				bundle.putString("userId", userId);
				bundle.putString("isKd", isKd);
				bundle.putDouble("postage", postage);
				bundle.putString("priceId", mList.get(0).getId() + "");
				bundle.putDouble("price", mList.get(0).getVipPrice());
				
				TourGlobals.isOrdered = false;
				
				LauncherLoader.startLauncherActivity(mContext, appid,
						"com.cmcc.wificity.app.tour.ticket.TicketPreOrderLauncher",
						bundle);
			} else if (mList.size() > 1) {
				Bundle bundle = new Bundle();
				bundle.putString("name", titleName);
				bundle.putString("id", id);

				bundle.putString("userId", userId);
				bundle.putString("isKd", isKd);
				bundle.putDouble("postage", postage);
				bundle.putString("list", JsonUtils.getJsonFromList(mList));

				TourGlobals.isOrdered = false;
				
				LauncherLoader.startLauncherActivity(mContext, appid,
						"com.cmcc.wificity.app.tour.ticket.TicketPriceListLauncher",
						bundle);
			}
		} else if (price != null && price >= 0) {
			// Without a price list, a parsed VIP price of at least 0 opens pre-order with an empty
			// priceId. A price of -1, or null before setupView has run, does nothing.
			Bundle bundle = new Bundle();
			bundle.putString("name", titleName);
			bundle.putString("id", id);

			bundle.putString("userId", userId);
			bundle.putString("priceId", "");
			bundle.putDouble("price", price);
			bundle.putString("isKd", isKd);
			bundle.putDouble("postage", postage);
			
			TourGlobals.isOrdered = false;
			
			LauncherLoader.startLauncherActivity(mContext, appid,
					"com.cmcc.wificity.app.tour.ticket.TicketPreOrderLauncher",
					bundle);
		}

	}

	/**
	 * Swipes by the user redraw the dots through this listener; automatic slides redraw them
	 * through the handler.
	 */
	private void initAdView() {
		viewpager = (ViewPager) this.findViewWithTag("viewpager");
		flag_layout = (LinearLayout) this.findViewWithTag("page_layout");
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				generatePageControl(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Rebuilds all dots on every page change, marking only the dot whose index equals
	 * currentIndex.
	 */
	private void generatePageControl(int currentIndex) {

		flag_layout.removeAllViews();

		LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lLayout.rightMargin = 3;

		// With fewer than two photos the dot row is hidden, and nothing here shows it again.
		if (dot_count < 2) {
			flag_layout.setVisibility(View.GONE);
		}

		for (int i = 0; i < dot_count; i++) {
			ImageView image = new ImageView(mContext);
			image.setLayoutParams(lLayout);
			if (i == currentIndex) {
				image.setImageDrawable(TYDrawableHelper.getDrawable(mContext,
						appid, "app2_point_selected.png"));
			} else {
				image.setImageDrawable(TYDrawableHelper.getDrawable(mContext,
						appid, "app2_point_normal.png"));
			}
			flag_layout.addView(image);
		}
	}

	/**
	 * dot_count must be set before the dots are drawn and the slide thread starts, since both read
	 * it.
	 */
	private void setupADView(List<PhotoBean> items) {
		dot_count = items.size();
		PhotoAdapter adapter = new PhotoAdapter(mContext, items, appid);
		viewpager.setAdapter(adapter);
		/** 底部的原点 **/
		generatePageControl(0);
		/** 设置自动播放 **/
		mScrollTask = new ScrollTask();
		mScrollTask.start();
	}

	/**
	 * Sleeps 5 s, advances the counter and posts the next index to handler; it only touches the
	 * pager through that handler.
	 */
	private class ScrollTask extends Thread {
		public void run() {
			while (true) {
				int nextIndex;
				try {
					// onDestroy's interrupt wakes this sleep with InterruptedException, which ends
					// the loop by returning.
					sleep(5000);
					mCurrentId++;

					// If dot_count were zero the division would throw ArithmeticException, which
					// is caught here so page 0 is used.
					try {
						nextIndex = mCurrentId % dot_count;
					} catch (Exception e) {
						nextIndex = 0;
					}

					handler.sendEmptyMessage(nextIndex);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}

			}
		}
	}
	
	private void showToast(String messager) {
        NewToast.makeToast(mContext, messager, NewToast.SHOWTIME).show();
    }

	/**
	 * A null title falls back to a default loading text. The dialog can be cancelled by the user,
	 * and any exception while showing it is only logged.
	 */
	protected void showDialog(CharSequence title) {
		try {
			if (title == null) {
				title = "正在加载...";
			}
			mProgressDialog = ProgressDialog.show(mContext, null, title);
			mProgressDialog.setCancelable(true);
			if (mProgressDialog != null && !mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {
			Log.d(TAG, "progressDialog error", e);
		}
	}

	protected void showDialog() {
		showDialog(null);
	}

	/**
	 * Dismisses only a dialog that is still showing, so repeated callbacks are harmless.
	 */
	protected void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
