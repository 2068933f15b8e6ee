/*
 * Hosts the main screen: four pages in a ViewPager driven by a RadioGroup tab bar, a floating gift
 * image, and background arrival-reminder requests. onCreate registers a home-key receiver and
 * actionReceiver, builds the pages, starts a request for all line data, and opens either the page
 * from the "pageNo" extra or, after a delay, the initial page. A 50 ms Timer runs FloatMoveTask
 * for the floating window, and a pair of handlers and several web listeners are built with this
 * activity. finish and onDestroy both unregister the receivers and null the fields, so the second
 * of the two skips that step. onPause stops location and the timers, and onResume restarts
 * location and runs ResumeDelayTask after a short delay.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wificity.busplusnew.SmartBusGiftActivity;
import com.cmcc.wificity.busplusnew.bean.AllSearchInfo;
import com.cmcc.wificity.busplusnew.bean.GiftResult;
import com.cmcc.wificity.busplusnew.bean.GiftState;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.GetAllSearchInfoManager;
import com.cmcc.wificity.busplusnew.manager.GiftResultManager;
import com.cmcc.wificity.busplusnew.manager.GiftStateManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineRemindManager;
import com.cmcc.wificity.busplusnew.utils.HomeKeyEventBroadCastReceiver;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 主页面
 */
public class NewSmartBusMainActivity extends SmartBusBaseActivity implements View.OnClickListener, FragmentBtnListener {
    String stationName = "";
    ProgressDialog progressDialog;
    WindowManager windowManager;
    WindowManager.LayoutParams floatLayoutParams;
    GiftImageView giftImageView;
    int windowX;
    int windowY;
    int touchX;
    int touchY;
    /**
     * The tab and page that onCreate selects first. A "pageNo" extra that matches it goes through
     * scheduleInitialPage instead of a page change.
     */
    int currentPage = 0;
    RadioGroup tabGroup;
    ViewPager mainPager;
    /**
     * Holds the four pages in tab order. Their type is GiftHistoryListener, so each page must
     * implement it.
     */
    List<GiftHistoryListener> fragments;
    private MainPagerAdapter pagerAdapter;

    private IntentFilter actionFilter;
    private HomeKeyEventBroadCastReceiver homeKeyReceiver;

    Timer floatTimer;
    FloatMoveTask floatTask;

    GiftState giftState;

    private String phoneNumber;

    RemindPollTask remindTask;
    Timer remindTimer;

    private boolean isLoggedIn;

    /**
     * 获得所有线路信息的listener
     */
    private OnWebLoadListener<AllSearchInfo> searchInfoListener = new SearchInfoListener(this);


    OnWebLoadListener<GiftState> giftStateListener = new GiftStateListener(this);

    private OnWebLoadListener<GiftResult> giftResultListener = new GiftResultListener(this);

    private static int defaultSizeDip = 60;
    /**
     * Converted from dip to pixels once, when the instance is created.
     */
    int floatWidth = DisplayUtils.dipToPixel(defaultSizeDip);
    int floatHeight = DisplayUtils.dipToPixel(defaultSizeDip);
    int floatMarginLeft = 2;
    int floatMarginTop = 2;
    int floatOffset = 0;

    Handler refreshHandler = new FloatHandler(this);

    Handler remindHandler = new RemindHandler(this);


    OnWebLoadListener<LineArraivlTime> remindListener = new RemindListener(this);


    final void showProgress(String msg) {
        if (getActivity().isFinishing())
            return;
        // Any dialog already open is closed first, so the field never loses track of a dialog that
        // is still showing.
        dismissProgress();
        progressDialog = ProgressDialog.show(getActivity(), null, msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    final void dismissProgress() {
        if (getActivity().isFinishing())
            return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    boolean giftAutoShow = true;
    boolean isFloatingShown;

    // 参数未使用，始终置为已显示
    final void setFloatingShown(boolean shown) {
        isFloatingShown = true;
    }

    final void stopFloatingWindow() {
        isFloatingShown = false;
        if (floatTimer != null) {
            floatTimer.cancel();//退出定时器
            // purge removes the cancelled tasks from the timer's queue. Calling cancel again on a
            // timer that is already cancelled has no effect.
            floatTimer.purge();
        }
        if (windowManager != null && giftImageView != null) {
            // The view is removed and then nulled, so a second call skips removeView.
            // WindowManager throws when asked to remove a view that is not attached.
            windowManager.removeView(giftImageView);
            giftImageView = null;
        }

    }

    /**
     * 每50毫秒执行一次悬浮窗任务
     */
    final void startFloatingTimer() {
        // A cancelled java.util.Timer cannot take new tasks, so a new Timer and a new
        // FloatMoveTask are made on every start. FloatMoveTask runs on the timer's own background
        // thread, not the UI thread.
        if (floatTimer != null) {
            floatTimer.cancel();
            floatTimer.purge();
        }
        floatTimer = new Timer();
        floatTask = new FloatMoveTask(this);
        floatTimer.schedule(floatTask, 50L, 50L);
    }

    // 参数未使用，始终置为 true
    final void setActivityActive(boolean active) {
        isActivityActive = true;
    }

    final void scheduleInitialPage() {
        // 延迟1秒执行
        new Handler().postDelayed(new InitialPageTask(this), 1000);
    }


    private int loginRequestCode = 1;

    private void closeAllAndFinish() {
        // Other pages are closed through SmartBusMainActivity before this activity finishes
        // itself.
        SmartBusMainActivity.closeAll();
        getActivity().finish();
    }

    /**
     * 查询所有已设置提醒的线路
     */
    final void requestRemindArrivals() {
        List<SmartBusRemindBean> allRemind = SmartBusRemindDatabase.getInstance(getApplicationContext())
                .getAllRemind();
        if (allRemind != null && allRemind.size() > 0) {
            for (SmartBusRemindBean bean : allRemind) {
                String params = "lineNumber=" + bean.getLineNumber() + "&FBackSign=" + bean.getFback()
                        + "&DeviceID=" + bean.getDeviceID();
                String url = Tools.SMART_BUS_URL + "?m=arrivleRemind"
                        + Tools.getNewMKeys(params, getApplicationContext());
                SmartBusLineRemindManager m = new SmartBusLineRemindManager(getApplicationContext(), url);
                m.setManagerListener(remindListener);
                m.startManager();
            }
        }
    }

    final void requestGiftState() {
        GiftStateManager m = new GiftStateManager(getApplicationContext(), Tools.GIFT_URL);
        m.setManagerListener(giftStateListener);
        // The body is built by HttpUtil.getGiftStateEntity and sent to Tools.GIFT_URL, and the
        // result goes to giftStateListener.
        m.startManager(HttpUtil.getGiftStateEntity(getApplicationContext()));
    }

    protected final void checkLoginAndGift() {
        // The config is initialized on first use so that the login flag can be read.
        BaseConfig.init2(getActivity());
        isLoggedIn = BaseConfig.getInstance2().getBoolean("is_login", false);
        // Three outcomes. Logged in with a valid phone: the gift result is requested, but only if
        // giftState is set. Logged in with an invalid phone: the gift page opens with type 1. Not
        // logged in: the gift page opens with type 0 and the no-login tip. That last branch reads
        // giftState without a null check, so giftState must be set before this runs while logged
        // out.
        if (isLoggedIn) {
            phoneNumber = BaseConfig.getInstance2().getString("phone", "");
            if (StringUtil.isPhoneNOValid(phoneNumber)) {
                if (giftState != null) {
                    // 通过接口获取
                    GiftResultManager m = new GiftResultManager(
                            getApplicationContext(), Tools.GIFT_URL);
                    m.setManagerListener(giftResultListener);
                    m.startManager(HttpUtil.getGiftResultEntity(
                            giftState.getLtyId(), getApplicationContext()));
                }
            } else {// 跳转到我要领取
                // giftAutoShow is cleared in both branches that open the gift page, and both open
                // it with the same request code, loginRequestCode.
                giftAutoShow = false;
                Intent intent = new Intent(getApplicationContext(),
                        SmartBusGiftActivity.class);
                intent.putExtra("FLAG_APPLY_STYLE",
                        R.style.Theme_InstantMessaging_Default_NoBar_NoAnimation);
                intent.putExtra("type", 1);
                // The page is started through ProxyActivity's remote activity rather than this
                // object.
                ProxyActivity.getRemoteActivity(getActivity()).startActivityForResult(intent, loginRequestCode);
            }
        } else {
            giftAutoShow = false;
            Intent intent = new Intent(getApplicationContext(),
                    SmartBusGiftActivity.class);
            intent.putExtra("FLAG_APPLY_STYLE",
                    R.style.Theme_InstantMessaging_Default_NoBar_NoAnimation);
            intent.putExtra("type", 0);
            intent.putExtra("message", giftState.getNoLoginTip());
            ProxyActivity.getRemoteActivity(getActivity()).startActivityForResult(intent,
                    loginRequestCode);
        }
    }


    BroadcastReceiver actionReceiver = new ActionReceiver(this);


    @Override
    public void finish() {
        // Cleanup runs before super.finish. Location and the progress dialog are stopped, then
        // each receiver is unregistered and its field nulled so onDestroy does not unregister it a
        // second time. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        Tools.isMainFront = false;
        Tools.stopLocation();
        dismissProgress();
        if (homeKeyReceiver != null) {
            getActivity().unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        if (actionReceiver != null) {
            getActivity().unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        // 停止提醒轮询
        if (remindTimer != null) {
            remindTimer.cancel();
            remindTimer.purge();
        }
        // All stored reminders are cleared when the main screen finishes.
        SmartBusRemindDatabase.getInstance(getApplicationContext()).clear();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // 系统销毁(未调用finish)时也注销广播接收者
        if (homeKeyReceiver != null) {
            getActivity().unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        if (actionReceiver != null) {
            getActivity().unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartbus_new_main_activity);

        // 注册广播接收者
        homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
        // The home-key receiver listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends
        // when, for example, the home key is pressed.
        getActivity().registerReceiver(homeKeyReceiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        actionFilter = new IntentFilter();
        actionFilter.addAction(Tools.CYGC_ITEM_REFRESH);
        actionFilter.addAction(Tools.CYGC_COUNT_VALUE);
        actionFilter.addAction(Tools.CYGC_DELETE_TOPIC);
        actionFilter.addAction(Tools.CYGC_DELETE_DISSCUSS);
        actionFilter.addAction(Tools.CYGC_INSERT_DISSCUSS);
        actionFilter.addAction(Tools.CYGC_INSERT_DISSCUSS2);
        actionFilter.addAction(Tools.CYGC_INSERT_VIEWS);
        // 添加乘公交提醒广播
        actionFilter.addAction(Tools.COM_BUS_REMIND_STATION);
        // actionReceiver is created when the instance is built, so it is never null here. It gets
        // the community actions and the bus-reminder action listed above.
        getActivity().registerReceiver(actionReceiver, actionFilter);

        mainPager = (ViewPager) findViewById(R.id.main_pager);
        tabGroup = (RadioGroup) findViewById(R.id.tabs);
        ((RadioButton) tabGroup.getChildAt(currentPage)).setChecked(true);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));

        // On a new instance the list is null, so the four pages are built in this order.
        if (fragments == null || fragments.size() != 4) {
            fragments = new ArrayList<GiftHistoryListener>();
            fragments.add(new HomeFragment());
            fragments.add(new BusLineFragment());
            fragments.add(new NearbyFragment());
            fragments.add(new FinishClickListener());
        }

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                fragments);
        mainPager.setAdapter(pagerAdapter);
        mainPager.setCurrentItem(currentPage);
        // With four pages, a limit of 4 keeps every page alive when it goes off screen.
        mainPager.setOffscreenPageLimit(4);
        mainPager.setOnPageChangeListener(new PageChangeListener(this));

        GetAllSearchInfoManager m = new GetAllSearchInfoManager(getActivity(), Tools.GET_ALL_LINES);
        m.setManagerListener(searchInfoListener);
        m.startManager(HttpUtil.getAllSearchInfoEntity());

        int page = getIntent().getIntExtra("pageNo", 0);
        stationName = getIntent().getStringExtra("station");
        if (mainPager != null && mainPager.getAdapter() != null) {
            // setCurrentItem to the page already shown fires no page change, so in that case the
            // delayed InitialPageTask does the first-page work. Any other page goes through
            // PageChangeListener.
            if (currentPage == page) {
                scheduleInitialPage();
            } else {
                mainPager.setCurrentItem(page);
            }
        }

    }

    @Override
    public void onFragmentBtnClick(int id) {
        // -1 means close every page. Any other id is used as a page index.
        if (id == -1) {
            closeAllAndFinish();
        } else {
            mainPager.setCurrentItem(id);
        }
    }

    /**
     * 返回键：在首页时关闭全部页面，否则回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainPager.getCurrentItem() == 0) {
                // The floating window is removed before the pages close, so the gift view is not
                // left in WindowManager.
                stopFloatingWindow();
                closeAllAndFinish();
            } else {
                // false jumps to the first page with no scroll animation.
                mainPager.setCurrentItem(0, false);
            }
            // Back is always consumed, so the default back action never runs.
            result = true;
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // onCreate does not run again for a reused instance, so the new Intent is stored for any
        // later getIntent call.
        setIntent(newIntent);
    }

    /**
     * 将程序转移到后台
     */
    @Override
    public void onPause() {
        Tools.stopLocation();
        // 停止提醒轮询
        if (remindTimer != null) {
            remindTimer.cancel();
            remindTimer.purge();
        }
        super.onPause();
        stopFloatingWindow();
        // This is cleared only after the floating window has been stopped.
        isActivityActive = false;
    }

    boolean isActivityActive;

    /**
     * 将程序从后台拿出来用
     */
    @Override
    public void onResume() {
        Tools.startLocation();
        super.onResume();
        // ResumeDelayTask runs on the main thread, half a second after the resume.
        new Handler().postDelayed(new ResumeDelayTask(this), 500);
    }


    /**
     * 获取状态栏高度
     */
    static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The status bar height's resource id is read by reflection from the internal R$dimen
            // class, then turned into pixels. Any failure along the way, such as the class or
            // field not existing, is caught, and the method returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
