/*
 * Runs the bus home screen: line or station search, a history/favourites list, arrival-reminder
 * polling, tip banners, ad banners and a gift icon floating over the window. Network requests go
 * through manager objects whose OnWebLoadListener callbacks update fields, show toasts or open
 * other screens. Timer tasks post what=1 messages to giftRefreshHandler and remindRefreshHandler,
 * which do the view and request work on the handler's thread. onResume reloads the list, tips and
 * unread badge and may ask for gift state, whose reply starts the 50 ms icon timer; onPause stops
 * it and removes the icon.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.HistoryCollectAdatper;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.busplusnew.bean.GiftResult;
import com.cmcc.wificity.busplusnew.bean.GiftState;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.CygcUserInfoManager;
import com.cmcc.wificity.busplusnew.manager.GiftResultManager;
import com.cmcc.wificity.busplusnew.manager.GiftStateManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusErrorManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineRemindManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineSearchManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cmcc.wificity.busplusnew.views.PopWindowShow;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class SmartBusMainNewActivity extends BaseFragmentActivity
{
    private IntentFilter mintentFliter;
    private RelativeLayout rl_nearby_station;
    private ImageButton iv_smart_bus_search;
    EditText et_station_search;
    private ImageButton btn_back;
    private ImageButton right_btn;
    private ImageButton btn_setting;
    private ImageButton btn_cygc;
    LinearLayout ll_smart_bus_my_collect;
    LinearLayout ll_smart_bus_history;
    TextView tv_search_cond;
    
    private ListView listView_history_collect;
    
    int lineFlag = 0;// 0表示线路查询 1表示站点查询
    
    int type = 0; // 0表示历史线路 1 表示收藏线路
    /**
     * Rows behind listView_history_collect; the click and long-click handlers index into it by
     * position, so it must be the same list the current adapter was built on.
     */
    List<SmartBusDBean> listHisCol;
    private HistoryCollectAdatper hisColAdapter;
    boolean is_frist = true;
    private Button btn_alarm;
    
    private Timer remindTimer;
    private RemindTimerTask remindTimerTask;
    
    String line;
    public String lineSearchUrls;
    
    private NewAdvertLoopView top_adview;
    private NewAdvertLoopView bottom_adview;
    
    public String errorUrls;
    
    private ImageButton btn_top_alarm;
    private ImageButton btn_alarm_tip_close;
    private Timer giftTimer;
    
    private GiftTimerTask giftTimerTask;
    
    private ImageButton btn_transfer_tip_close;
    LinearLayout alarm_tip_main;
    LinearLayout transfer_tip_main;
    LinearLayout cygc_tip_main;
    FrameLayout go_cygc_tip_main;
    private ImageView go_cygc_tip;
    ImageView cygc_point;
    private ImageView cygc_enter;
    
    /**
     * True while moveImageView is attached to the window manager; it picks the attach or the move
     * branch in giftRefreshHandler and tells stopMove whether removeView is needed.
     */
    boolean isMove = false;
    /**
     * Side of the gift icon in dp; itemWidth and itemHeight hold it in pixels and are used both
     * for the window size and for the edge bounce checks.
     */
    private static int ICON_SIZE = 60;
    
    GiftImageView moveImageView;
    /**
     * Top-left corner of the gift icon in window pixels, copied into windowParams on each tick.
     */
    int currX;
    int currY;
    /**
     * Bounce limits: display width, and display height minus the status bar. They are read on the
     * first attach, when they are still 0, and kept after that.
     */
    int maxX;
    int maxY;
    int itemWidth = DisplayUtils.dipToPixel(ICON_SIZE);
    int itemHeight = DisplayUtils.dipToPixel(ICON_SIZE);
    /**
     * Pixels moved per 50 ms tick on each axis; the sign is the direction and flips on a bounce.
     * Both start at 2, which speed modes other than "2" keep for the whole run.
     */
    int speedX = 2;
    int speedY = 2;
    /**
     * Tick counter for speed mode "2"; the step is re-rolled whenever it is 0, which happens once
     * every 20 ticks.
     */
    int speedCount = 0;
    
    WindowManager windowManager = null;
    WindowManager.LayoutParams windowParams = null;
    /**
     * Last gift state from the server; set by giftStateListener and read by the gift handler,
     * getGiftData and giftClick.
     */
    GiftState mGiftState;
    /**
     * Cleared right before the gift screen is opened so the next onResume skips getGiftState once;
     * onResume sets it back to true afterwards.
     */
    boolean isGiftRefresh = true;
    /**
     * Request code for the gift screen; onActivityResult retries the draw only for this code.
     */
    private int gift_recode = 1;
    private boolean isLogin = false;
    private ProgressDialog mProgressDialog;
    private String mobnum;
    
    /**
     * True between onResume and onPause; a gift state that arrives while the screen is in the
     * background does not start the icon.
     */
    boolean isFront = false;
    
    /**
     * Keeps the gift state and starts the icon timer when a non-null state arrives, no icon is
     * shown yet and the screen is in front. Error and cancel leave mGiftState unchanged.
     */
    private OnWebLoadListener<GiftState> giftStateListener = new OnWebLoadListener<GiftState>()
    {
        @Override
        public void OnCancel()
        {
            
        }
        
        @Override
        public void OnError(String content)
        {
            
        }
        
        @Override
        public void OnPaserComplete(GiftState state)
        {
            // Assigned before the null check, so a null reply clears the previous state and
            // getGiftData then sends nothing.
            mGiftState = state;
            if (state != null)
            {
                if (!isMove && isFront)
                {
                    startMove();
                }
            }
        }
        
        @Override
        public void OnStart()
        {
            
        }
        
    };
    
    /**
     * Handles the reply to a draw request. Cancel, error and a parsed reply all close the progress
     * dialog; only a parsed reply opens the gift screen.
     */
    private OnWebLoadListener<GiftResult> giftResultListener = new OnWebLoadListener<GiftResult>()
    {
        @Override
        public void OnCancel()
        {
            dismissDialog();
        }
        
        @Override
        public void OnError(String content)
        {
            dismissDialog();
        }
        
        @Override
        public void OnPaserComplete(GiftResult result)
        {
            dismissDialog();
            Intent intent = new Intent(getApplicationContext(), SmartBusGiftActivity.class);
            intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
            // Stops the coming onResume from fetching gift state, which would otherwise restart
            // the icon as soon as the gift screen closes.
            isGiftRefresh = false;
            // type 2 carries the draw result and ltyId; type 3 is sent when either the result or
            // mGiftState is null.
            if (result != null && mGiftState != null)
            {
                intent.putExtra("type", 2);
                intent.putExtra("ltyId", mGiftState.getLtyId());
                IntentSerializer.putSerializedExtra(intent, "result", result);
                startActivity(intent);
                
            }
            else
            {
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        }
        
        @Override
        public void OnStart()
        {
            showDialog("正在抽奖，请稍后！");
        }
        
    };
    
    /**
     * Driven by GiftTimerTask every 50 ms. Before the icon is attached, each tick checks whether
     * its image has loaded and, once it has, adds it as a floating window; after that each tick
     * moves it by speedX/speedY and bounces it off the screen edges.
     */
    Handler giftRefreshHandler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            // Messages still queued after stopMove set giftTimer to null are dropped here, so a
            // late tick cannot re-add an icon that was just removed.
            if (msg.what == 1 && giftTimer != null)
            {
                if (!isMove)
                {
                    // The view is built on the first tick and kept, so later ticks poll isLoaded
                    // on the same view until its image is ready.
                    if (moveImageView == null)
                    {
                        moveImageView = new GiftImageView(getActivity());
                        moveImageView.setURLAsync(mGiftState.getLtyImgUrl());
                    }
                    
                    // While the image is not loaded the tick does nothing and the next one checks
                    // again.
                    if (moveImageView.isLoaded(mGiftState.getLtyImgUrl()))
                    {
                        
                        windowManager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
                        // Example: a 1920 px tall display with a 72 px status bar gives maxY 1848;
                        // if getStatusBarHeight fails it returns 0 and maxY is the full height.
                        if (maxX == 0)
                        {
                            maxX = windowManager.getDefaultDisplay().getWidth();
                        }
                        if (maxY == 0)
                        {
                            maxY = windowManager.getDefaultDisplay().getHeight() - getStatusBarHeight(getActivity());
                        }
                        
                        // The second comma-separated field of position picks a start cell in a 3x3
                        // grid of the screen. With fewer than two fields the icon starts 20 dp
                        // from the left and 95 dp above the bottom; a field outside "1" to "9"
                        // keeps the current currX/currY.
                        if (mGiftState.getPosition().split(",").length < 2)
                        {
                            currX = DisplayUtils.dipToPixel(20);
                            currY = maxY - DisplayUtils.dipToPixel(95);
                        }
                        else
                        {
                            String position = mGiftState.getPosition().split(",")[1];
                            if ("1".equals(position))
                            {
                                // 方向左上角
                                currX = 0;
                                currY = 0;
                            }
                            else if ("2".equals(position))
                            {
                                // 方向上
                                currX = maxX / 3;
                                currY = 0;
                            }
                            else if ("3".equals(position))
                            {
                                // Example: with maxX 1080 this gives currX 720, the start of the
                                // right third.
                                currX = maxX *2 / 3;
                                currY = 0;
                            }
                            else if ("4".equals(position))
                            {
                                // 方向左
                                currX = 0;
                                currY = maxY / 3;
                            }
                            else if ("5".equals(position))
                            {
                                // 方向中间
                                currX = maxX/3;
                                // Example: on a 1080 x 1848 area cell "5" starts the icon at 360,
                                // 616.
                                currY = maxY/3;
                            }
                            else if ("6".equals(position))
                            {
                                // 方向右
                                currX = maxX * 2 / 3;
                                currY = maxY / 3;
                            }
                            else if ("7".equals(position))
                            {
                                // 方向左下角
                                currX = 0;
                                currY = maxY * 2 / 3;
                            }
                            else if ("8".equals(position))
                            {
                                // 方向下
                                currX = maxX / 3;
                                currY = maxY * 2 / 3;
                            }
                            else if ("9".equals(position))
                            {
                                // 方向右下角
                                currX = maxX * 2 / 3;
                                currY = maxY * 2 / 3;
                            }
                        }
                        
                        // Built fresh on each attach. LEFT|TOP gravity makes x and y plain offsets
                        // from the top-left corner; NOT_FOCUSABLE and NOT_TOUCH_MODAL leave key
                        // input and touches outside the icon to the activity.
                        windowParams = new WindowManager.LayoutParams();
                        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
                        windowParams.x = currX;
                        windowParams.y = currY;
                        windowParams.width = itemWidth;
                        windowParams.height = itemHeight;
                        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        windowParams.format = PixelFormat.TRANSLUCENT;
                        windowParams.windowAnimations = 0;
                        // Icon is drawn at 80% opacity with no window animation, so each position
                        // update shows without a transition.
                        windowParams.alpha = 0.8f;
                        // isMove is set right after addView so the next ticks take the move branch
                        // and stopMove knows it must remove the view.
                        windowManager.addView(moveImageView, windowParams);
                        isMove = true;
                        
                        // A click removes the icon and stops the timer first, then runs the login
                        // and draw flow.
                        moveImageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                stopMove();
                                giftClick();
                            }
                        });
                    }
                }
                else
                {
                    // Speed mode "2" re-rolls the step every 20 ticks to 1..5 px, keeps the
                    // current direction of each axis and gives both axes the same size. Example:
                    // speedX -3, speedY 2 and a roll of 4 give speedX -4, then speedY = -(-4) = 4.
                    if ("2".equals(mGiftState.getSpeed()))
                    {
                        if (speedCount == 0)
                        {
                            if (speedX > 0)
                            {
                                speedX = new Random().nextInt(5) + 1;
                            }
                            else
                            {
                                speedX = - (new Random().nextInt(5) + 1);
                            }
                            if (speedX > 0)
                            {
                                if (speedY > 0)
                                {
                                    speedY = speedX;
                                }
                                else
                                {
                                    speedY = - speedX;
                                }
                            }
                            else
                            {
                                if (speedY > 0)
                                {
                                    speedY = - speedX;
                                }
                                else
                                {
                                    speedY = speedX;
                                }
                            }
                        }
                        // speedCount runs 1..19 and wraps to 0 on the 20th tick, which triggers
                        // the next re-roll.
                        speedCount = speedCount + 1;
                        if (speedCount == 20)
                        {
                            speedCount = 0;
                        }
                    }
                    
                    // Each axis bounces on its own: the step is reversed if it would put the icon
                    // past the right edge or left of 0, then applied. Example: maxX 1080,
                    // itemWidth 180, currX 898, speedX 3: 898 + 3 + 180 = 1081 > 1080, so speedX
                    // becomes -3 and currX 895.
                    if (currX + speedX + itemWidth > maxX)
                    {
                        speedX = - speedX;
                    }
                    if (currX + speedX < 0)
                    {
                        speedX = - speedX;
                    }
                    currX = currX + speedX;
                    
                    // Same bounce on the vertical axis, using maxY, which already excludes the
                    // status bar.
                    if (currY + speedY + itemHeight > maxY)
                    {
                        speedY = - speedY;
                    }
                    if (currY + speedY < 0)
                    {
                        speedY = - speedY;
                    }
                    currY = currY + speedY;
                    
                    windowParams.x = currX;
                    windowParams.y = currY;
                    
                    if (isMove)
                    {
                        windowManager.updateViewLayout(moveImageView, windowParams);// 刷新显示
                    }
                }
            }
        };
    };
    
    /**
     * Replaces any running gift timer with a new one that first ticks after 50 ms and then every
     * 50 ms. Only the timer is reset; isMove, the view and the position are untouched, so with no
     * icon shown the ticks go through the attach branch.
     */
    final void startMove()
    {
        if (giftTimer != null)
        {
            giftTimer.cancel();
            giftTimer.purge();
        }
        
        giftTimer = new Timer();
        giftTimerTask = new GiftTimerTask(SmartBusMainNewActivity.this);
        
        giftTimer.schedule(giftTimerTask, 50, 50);
    }
    
    /**
     * Stops the ticks and detaches the icon. isMove is saved and cleared first, so removeView runs
     * only for a view that was attached, and the view reference is dropped so the next attach
     * builds a new one.
     */
    final void stopMove()
    {
        boolean wasAttached = isMove;
        isMove = false;
        if (giftTimer != null)
        {
            giftTimer.cancel();
            giftTimer.purge();
            giftTimer = null;
        }
        // windowManager is first assigned when an icon is attached, so until then this block is
        // skipped.
        if (windowManager != null && moveImageView != null)
        {
            if (wasAttached)
            {
                windowManager.removeView(moveImageView);
            }
            moveImageView = null;
        }
    }
    
    /**
     * Reply to a line search. It closes the dialog and, for a non-null result, opens the line
     * search screen; a null result or an error shows a no-data toast.
     */
    OnWebLoadListener<SmartBusBean> mListener = new OnWebLoadListener<SmartBusBean>()
    {
        
        @Override
        public void OnCancel()
        {
            
        }
        
        @Override
        public void OnError(String content)
        {
            dismissDialog();
            showToast("暂无此线路数据");
        }
        
        @Override
        public void OnPaserComplete(SmartBusBean result)
        {
            dismissDialog();
            if (result == null)
            {
                showToast("暂无此线路数据");
            }
            else
            {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SmartBusLineSearchActivity.class);
                // Passes the text as typed, spaces included, although the request URL used it with
                // all whitespace removed.
                intent.putExtra("line", line);
                startActivity(intent);
            }
            
        }
        
        @Override
        public void OnStart()
        {
            showDialog();
        }
        
    };
    
    /**
     * Receives what=1 from RemindTimerTask and polls every saved reminder from the handler's
     * thread.
     */
    Handler remindRefreshHandler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            if (msg.what == 1)
            {
                refreshRemindInfo();
            }
        };
    };
    
    /**
     * Checks one line's arrival reply against the reminders saved for that reply's device and
     * opens the reminder screen for each one that is due.
     */
    private OnWebLoadListener<LineArraivlTime> remindListener = new OnWebLoadListener<LineArraivlTime>()
    {
        @Override
        public void OnCancel()
        {
        }
        
        @Override
        public void OnError(String content)
        {
        }
        
        @Override
        public void OnPaserComplete(LineArraivlTime result)
        {
            // An empty or missing bus list ends the check, since the device id is taken from its
            // first entry.
            if (result == null || result.getBusList() == null || result.getBusList().size() <= 0)
            {
                return;
            }
            // Reminders are looked up by the device id of the first bus in the reply, so only that
            // device's reminders are checked against this reply.
            List<SmartBusRemindBean> list = SmartBusRemindDatabase.getInstance(getApplicationContext()).getByDeviceID(
                result.getBusList().get(0).getDeviceID());
            for (SmartBusRemindBean bean : list)
            {
                for (ArraivlTimeBean bean1 : result.getList())
                {
                    if (bean.getStationName().equals(bean1.getStationName()))
                    {
                        // Due when the stop count is from 1 up to remindNum. Example: remindNum 3
                        // fires at stationNum 2 or 3, not at 0 or 4.
                        if (bean1.getStationNum() > 0
                            && bean1.getStationNum() <= bean.getRemindNum())
                        {
                            // Deleted before the screen opens, so later polls do not alert again
                            // for the same reminder.
                            SmartBusRemindDatabase.getInstance(getActivity()).delete(bean.getId());
                            Intent intent = new Intent(getApplicationContext(), SmartBusRemindActivity.class);
                            intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
                            intent.putExtra("stationName", bean.getStationName());
                            intent.putExtra("remindNum", bean.getRemindNum() + "");
                            // NEW_TASK is required because the screen is started from the
                            // application context rather than from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    }
                }
            }
        }

        @Override
        public void OnStart()
        {
            
        }
    };
    
    /**
     * Closes the progress dialog if one is showing; once the activity is finishing this does
     * nothing.
     */
    final void dismissDialog()
    {
        if (getActivity().isFinishing())
        {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }
    
    /**
     * Used by both the back button and the back key: calls SmartBusMainActivity.closeAll and then
     * finishes this activity through the finish override.
     */
    private void exit()
    {
        SmartBusMainActivity.closeAll();
        finish();
    }
    
    private void getAdList()
    {
        top_adview = (NewAdvertLoopView)findViewById(R.id.top_adview);
        bottom_adview = (NewAdvertLoopView)findViewById(R.id.bottom_adview);
        // Both banners get the same settings and differ only in their slot constant.
        top_adview.loadAds(AdUtil.MAIN_AD_TOP, 72, 1, true, 4);
        bottom_adview.loadAds(AdUtil.MAIN_AD_BOTTOM, 72, 1, true, 4);
    }
    
    /**
     * Sends a draw request for the loaded gift's ltyId; the reply goes to giftResultListener. With
     * no gift state loaded nothing is sent.
     */
    private void getGiftData()
    {
        if (mGiftState != null)
        {
            GiftResultManager manager = new GiftResultManager(getApplicationContext(), Tools.GIFT_URL);
            manager.setManagerListener(giftResultListener);
            manager.startManager(HttpUtil.getGiftResultEntity(mGiftState.getLtyId(), getApplicationContext()));
        }
    }
    
    /**
     * Asks for the current gift state; the reply goes to giftStateListener, which may start the
     * floating icon.
     */
    private void getGiftState()
    {
        GiftStateManager manager = new GiftStateManager(getApplicationContext(), Tools.GIFT_URL);
        manager.setManagerListener(giftStateListener);
        manager.startManager(HttpUtil.getGiftStateEntity(getApplicationContext()));
        
    }
    
    /**
     * Reloads history (type 0) or favourites (type 1) from the database and rebuilds the adapter
     * and both list listeners. Called from onResume, from the tab clicks and after a delete.
     */
    final void getHisColData()
    {
        
        if (listHisCol == null)
        {
            listHisCol = new ArrayList<SmartBusDBean>();
        }
        listHisCol.clear();
        
        if (type == 0)
        {// 历史
            // The query result replaces listHisCol, so the adapter below is rebuilt on the new
            // list to keep the position lookups in the listeners in step with it.
            listHisCol = SmartBusDatabase.getInstance(getApplicationContext()).queryAllHistory();
        }
        else
        {
            listHisCol = SmartBusDatabase.getInstance(getApplicationContext()).queryAllCollect();
        }
        
        // A null query result becomes an empty list, so the adapter and the listeners never see
        // null.
        if (listHisCol == null)
        {
            listHisCol = new ArrayList<SmartBusDBean>();
        }
        
        hisColAdapter = new HistoryCollectAdatper(getActivity(), listHisCol);
        listView_history_collect.setAdapter(hisColAdapter);
        listView_history_collect.setOnItemLongClickListener(new OnItemLongClickListener()
        {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId)
            {
                // Long-click passes the row's _id to the confirmation dialog, which deletes from
                // the table chosen by type.
                SmartBusDBean sbBean = listHisCol.get(position);
                showHisAndCollectDialog(sbBean.get_id());
                return true;
            }
        });
        listView_history_collect.setOnItemClickListener(new OnItemClickListener()
        {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
            {
                // The row's flag picks the target screen; a flag other than "1" to "4" leaves the
                // click with no effect.
                SmartBusDBean sbBean = listHisCol.get(position);
                String flag = sbBean.getFlag();
                Intent intent = new Intent();
                if ("1".equals(flag))
                {
                    // 线路站点时刻查询
                    intent.setClass(getApplicationContext(), SmartBusLineTimeActivity.class);
                    intent.putExtra("stationName", sbBean.getStation_name());
                    intent.putExtra("FBackSign", sbBean.getFback());
                    // The flag 1 branch parses the stored coordinates as doubles, so a missing or
                    // non-numeric value throws here; flag 4 passes the same fields on as strings.
                    intent.putExtra("stationLng", Double.parseDouble(sbBean.getStation_longitude()));
                    intent.putExtra("stationLat", Double.parseDouble(sbBean.getStation_latitude()));
                    intent.putExtra("endStations", sbBean.getEnd_station());
                    startActivity(intent);
                }
                else if ("2".equals(flag))
                {
                    // 线路时刻查询
                    intent.setClass(getApplicationContext(), SmartBusLineStationTimeActivity.class);
                    intent.putExtra("lineNumber", sbBean.getLine_id());
                    intent.putExtra("LNodeId", sbBean.getNode_id());
                    intent.putExtra("stationName", sbBean.getStation_name());
                    intent.putExtra("FBackSign", sbBean.getFback());
                    startActivity(intent);
                }
                else if ("3".equals(flag))
                {
                    // 线路站点查询
                    intent.setClass(getApplicationContext(), SmartBusStationActivity.class);
                    intent.putExtra("line", sbBean.getLine_id());
                    intent.putExtra("start_station", sbBean.getStart_station());
                    intent.putExtra("end_station", sbBean.getEnd_station());
                    intent.putExtra("FBackSign", sbBean.getFback());
                    startActivity(intent);
                }
                else if ("4".equals(flag))
                {
                    // 附近站点更多内容页面
                    intent.setClass(getApplicationContext(), SmartBusArraivlTimeActivity.class);
                    intent.putExtra("line", sbBean.getLine_id());
                    intent.putExtra("nodeId", sbBean.getNode_id());
                    intent.putExtra("stationName", sbBean.getStation_name());
                    intent.putExtra("FBackSign", sbBean.getFback());
                    intent.putExtra("siteNum", sbBean.getList_num());
                    intent.putExtra("start_station", sbBean.getStart_station());
                    intent.putExtra("end_station", sbBean.getEnd_station());
                    intent.putExtra("stationLng", sbBean.getStation_longitude());
                    intent.putExtra("stationLat", sbBean.getStation_latitude());
                    startActivity(intent);
                }
            }
        });
    }
    
    // 通过反射读取系统状态栏高度
    final int getStatusBarHeight(Context context)
    {
        // Looks up the status_bar_height resource id by reflection on the internal dimen class and
        // converts it to pixels. Any failure is printed and 0 is returned.
        Class dimenClass = null;
        Object dimen = null;
        Field field = null;
        int heightResId = 0, statusBarHeight = 0;
        try
        {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimen = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            heightResId = Integer.parseInt(field.get(dimen).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(heightResId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    
    /**
     * Hides the keyboard for the view that has focus; with no focused view it does nothing. Called
     * before each popup is shown.
     */
    private void hideSoftinput()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        
        if (getCurrentFocus() != null)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    /**
     * Sets the top alarm button and the tip banners from saved flags and the reminder table. Later
     * checks can hide earlier banners, so at most one of the alarm, transfer and CYGC tips stays
     * visible, CYGC first, then transfer, then alarm.
     */
    final void initAlarmBtn()
    {
        // The go-CYGC tip is only ever hidden here, never shown again.
        if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
            Tools.SMART_BUS_SHOW_GO_CYGC_TIP,
            true) == false)
        {
            go_cygc_tip_main.setVisibility(View.GONE);
        }
        // The top alarm button shows only while at least one reminder is saved; the alarm tip also
        // needs its own flag.
        if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0)
        {
            btn_top_alarm.setVisibility(View.VISIBLE);
            if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
                Tools.SMART_BUS_SHOW_ALARM_TIP,
                true))
            {
                alarm_tip_main.setVisibility(View.VISIBLE);
            }
            else
            {
                alarm_tip_main.setVisibility(View.GONE);
            }
        }
        else
        {
            btn_top_alarm.setVisibility(View.GONE);
            alarm_tip_main.setVisibility(View.GONE);
        }
        
        if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
            Tools.SMART_BUS_SHOW_TRANSFER_TIP,
            true))
        {
            // A pending transfer tip hides the alarm tip, which shows again once the transfer tip
            // is dismissed and this method runs again.
            alarm_tip_main.setVisibility(View.GONE);
            transfer_tip_main.setVisibility(View.VISIBLE);
        }
        else
        {
            transfer_tip_main.setVisibility(View.GONE);
        }
        if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
            Tools.SMART_BUS_SHOW_CYGC_TIP,
            true))
        {
            // A pending CYGC tip hides both the alarm and transfer tips.
            alarm_tip_main.setVisibility(View.GONE);
            transfer_tip_main.setVisibility(View.GONE);
            cygc_tip_main.setVisibility(View.VISIBLE);
        }
        else
        {
            cygc_tip_main.setVisibility(View.GONE);
        }
    }
    
    /**
     * 判断是否有新消息
     */
    private void initCygcPoint()
    {
        // Only for a logged-in user: fetches the CYGC user info, and userinfoListener rebroadcasts
        // the unread counts that mBroadcastReceiver turns into the cygc_point badge.
        if (BaseConfig.getInstance2().getBoolean("is_login", false) == true)
        {
            CygcUserInfoManager cygcUserManager = new CygcUserInfoManager(getActivity(), Tools.CYGC_IP
                + "/front/user/getUserInfoByID.action" + "?userId=" + Tools.getUserId());
            cygcUserManager.setManagerListener(userinfoListener);
            cygcUserManager.startManager();
        }
    }
    
    /**
     * Requests the error list from errorUrls; on error it calls itself and starts a new request,
     * so it keeps asking until a request ends without error. Nothing is done with the parsed
     * result here.
     */
    final void loadErrorInfo()
    {
        SmartBusErrorManager manager = new SmartBusErrorManager(getActivity(), errorUrls);
        manager.setManagerListener(new OnWebLoadListener<String>()
        {
            
            @Override
            public void OnCancel()
            {
                
            }
            
            @Override
            public void OnError(String content)
            {
                loadErrorInfo();
            }
            
            @Override
            public void OnPaserComplete(String result)
            {
                
            }
            
            @Override
            public void OnStart()
            {
                
            }
        });
        manager.startManager();
    }
    
    /**
     * Sends one arrival-reminder request per saved reminder; each reply goes to remindListener.
     * Nothing is sent when no reminder is saved.
     */
    final void refreshRemindInfo()
    {
        // The key is appended once; the three %s slots are filled per reminder with its line
        // number, getFback value and device id.
        String urls = Tools.SMART_BUS_URL
            + "?m=arrivleRemind&lineNumber=%s&FBackSign=%s&DeviceID=%s&key=" + Tools.getEcryptKey(getApplicationContext());
        List<SmartBusRemindBean> remindList = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind();
        if (remindList == null || remindList.size() <= 0)
        {
            return;
        }
        for (SmartBusRemindBean bean : remindList)
        {
            SmartBusLineRemindManager manager = new SmartBusLineRemindManager(getApplicationContext(), String.format(
                urls,
                bean.getLineNumber(),
                bean.getFback(),
                bean.getDeviceID()));
            manager.setManagerListener(remindListener);
            manager.startManager();
        }
    }
    
    /**
     * Resets both tab backgrounds; the tab click handlers then highlight the chosen tab.
     */
    final void setHistoryAndCollect()
    {
        ll_smart_bus_my_collect.setBackgroundResource(R.drawable.title_bar);
        ll_smart_bus_history.setBackgroundResource(R.drawable.title_bar);
    }
    
    /**
     * 根据各子项的高度计算并设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        HistoryCollectAdatper listAdapter = (HistoryCollectAdatper)listView.getAdapter();
        // The adapter is cast to HistoryCollectAdatper, so another adapter type throws; a list
        // with no adapter is left as it is.
        if (listAdapter == null)
        {
            return;
        }
        
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus one divider between each pair. Example: 3 rows of 120 px and a 2 px divider
        // give 360 + 2 * 2 = 364.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    
    /**
     * Shows a cancelable loading dialog and keeps it in mProgressDialog for dismissDialog; unlike
     * showDialog(String) it does not close an earlier dialog first.
     */
    final void showDialog()
    {
        if (getActivity().isFinishing())
        {
            return;
        }
        mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    
    private void showDialog(String msg)
    {
        if (getActivity().isFinishing())
        {
            return;
        }
        // Any earlier dialog is closed first, so mProgressDialog always points at the one now on
        // screen.
        dismissDialog();
        mProgressDialog = ProgressDialog.show(getActivity(), null, msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    
    /**
     * Same as showDialog() except that the user cannot cancel the dialog.
     */
    private void showDialogF()
    {
        if (getActivity().isFinishing())
        {
            return;
        }
        mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }
    
    /**
     * Asks for confirmation before deleting one history or favourites row by id. The message is
     * chosen from type when the dialog opens; the table is chosen from type when Yes is clicked.
     */
    final void showHisAndCollectDialog(final String id)
    {
        // 提示框
        String msg = "";
        if (type == 0)
        {// 历史
            msg = getResources().getString(R.string.is_delete_history);
        }
        else
        {
            msg = getResources().getString(R.string.is_delete_mycollect);
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.inquiry)
            .setCancelable(false)
            .setMessage(msg)
            .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id2)
                {
                    // A null id shows an error toast and deletes nothing.
                    if (id == null)
                    {
                        CustomToast.makeText(getApplicationContext(), R.string.delete_error).show();
                    }
                    else
                    {
                        if (type == 0)
                        {// 历史
                            SmartBusDatabase.getInstance(getApplicationContext()).delHistoryForId(id);
                        }
                        else
                        {
                            SmartBusDatabase.getInstance(getApplicationContext()).delCollectForId(id);
                        }
                        
                        // Reloads the list so the deleted row disappears and the positions in
                        // listHisCol match the rows again.
                        getHisColData();
                    }
                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id2)
                {
                    dialog.dismiss();
                }
            });
        builder.show();
    }
    
    /**
     * Opens the line/station chooser under tv_search_cond; the choice sets lineFlag, the label and
     * the input hint, which the search button reads.
     */
    final void showPopwindow()
    {
        hideSoftinput();
        PopWindowShow pop = new PopWindowShow();
        pop.initSortPop(getActivity(), R.layout.smart_bus_line_station_search, R.id.pop_line_search, R.id.pop_station_search);
        pop.showPop(tv_search_cond, false);
        pop.setListeners(new PopWindowShow.PopListeners() {
            @Override
            public void onClickItem(Integer id, View v)
            {
                if (id == R.id.pop_line_search)
                {
                    tv_search_cond.setText("线路");
                    lineFlag = 0;
                    et_station_search.setHint(R.string.please_input_line);
                }
                else if (id == R.id.pop_station_search)
                {
                    tv_search_cond.setText("站点");
                    lineFlag = 1;
                    et_station_search.setHint(R.string.please_input_station);
                }
            }
        });
    }
    
    // 显示设置菜单
    final void showSettingPop()
    {
        hideSoftinput();
        PopWindowShow pop = new PopWindowShow();
        pop.initSortPop(getActivity(), R.layout.smart_bus_setting_pop, R.id.pop_adviser, R.id.pop_about_us);
        pop.showPopDown(btn_setting);
        // Each menu entry opens its own screen; any other id does nothing.
        pop.setListeners(new PopWindowShow.PopListeners() {
            @Override
            public void onClickItem(Integer id, View v)
            {
                if (id == R.id.pop_adviser)
                {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), SmartBusUserAdviceActivity.class);
                    startActivity(intent);
                }
                else if (id == R.id.pop_about_us)
                {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), SmartBusAboutUsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    
    final void showToast(String msg)
    {
        CustomToast.makeText(getActivity(), msg).show();
    }
    
    /**
     * Any finish, including the one from exit, clears Tools.isMainFront and stops location before
     * the activity closes.
     */
    @Override
    public void finish()
    {
        Tools.isMainFront = false;
        Tools.stopLocation();
        super.finish();
    }
    
    /**
     * Runs after the icon is clicked and removed. Logged in with a valid phone number: sends the
     * draw at once. Otherwise opens the gift screen for a result, type 1 for a logged-in user
     * without a valid number and type 0 with the server's not-logged-in tip, and onActivityResult
     * tries again.
     */
    protected void giftClick()
    {
        // BaseConfig is set up here if it is missing, so the login flag can be read.
        if (BaseConfig.getInstance2() == null)
        {
            BaseConfig.init2(getActivity());
        }
        isLogin = BaseConfig.getInstance2().getBoolean("is_login", false);
        if (isLogin)
        {
            mobnum = BaseConfig.getInstance2().getString("phone", "");
            if (StringUtil.isPhoneNOValid(mobnum))
            {
                getGiftData();
            }
            else
            {
                isGiftRefresh = false;
                Intent intent = new Intent(getApplicationContext(), SmartBusGiftActivity.class);
                intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
                intent.putExtra("type", 1);
                startActivityForResult(intent, gift_recode);
            }
        }
        else
        {
            isGiftRefresh = false;
            Intent intent = new Intent(getApplicationContext(), SmartBusGiftActivity.class);
            intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
            intent.putExtra("type", 0);
            intent.putExtra("message", mGiftState.getNoLoginTip());
            startActivityForResult(intent, gift_recode);
        }
    }
    
    /**
     * For the gift request code it reads the login state and phone number again and sends the draw
     * if both are now valid; resultCode is not checked, and any other outcome does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == gift_recode)
        {
            if (BaseConfig.getInstance2() == null)
            {
                BaseConfig.init2(getActivity());
            }
            isLogin = BaseConfig.getInstance2().getBoolean("is_login", false);
            if (isLogin)
            {
                mobnum = BaseConfig.getInstance2().getString("phone", "");
                if (StringUtil.isPhoneNOValid(mobnum))
                {
                    getGiftData();
                }
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Tools reads the base config when it is first loaded (GIFT_URL): set it up before that.
        BaseConfig.init2(getApplicationContext());
        // Ends with "lineNumber=", so the search click appends the cleaned line text and then the
        // key.
        lineSearchUrls = Tools.SMART_BUS_URL + "?m=getLinesByLineNumber&lineNumber=";
        errorUrls = Tools.SMART_BUS_URL + "?m=pageErrorList";
        // the error report screens read the choices this list fills
        loadErrorInfo();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setSoftInputMode replaces the earlier value, so this call adds STATE_HIDDEN and the
        // keyboard stays closed when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_smart_bus_search_new);
        mintentFliter = new IntentFilter();
        mintentFliter.addAction(Tools.CYGC_COUNT_VALUE);
        // Unregistered in onDestroy; it receives the unread counts that userinfoListener
        // broadcasts.
        getActivity().registerReceiver(mBroadcastReceiver, mintentFliter);
        
        rl_nearby_station = (RelativeLayout)findViewById(R.id.ll_smart_bus_nearby_station);
        iv_smart_bus_search = (ImageButton)findViewById(R.id.iv_smart_bus_search);
        et_station_search = (EditText)findViewById(R.id.et_station_search);
        btn_back = (ImageButton)findViewById(R.id.btn_back);
        right_btn = (ImageButton)findViewById(R.id.right_btn);
        btn_setting = (ImageButton)findViewById(R.id.btn_setting);
        btn_cygc = (ImageButton)findViewById(R.id.btn_cygc);
        ll_smart_bus_my_collect = (LinearLayout)findViewById(R.id.ll_smart_bus_my_collect);
        ll_smart_bus_history = (LinearLayout)findViewById(R.id.ll_smart_bus_history);
        tv_search_cond = (TextView)findViewById(R.id.tv_search_cond);
        listView_history_collect = (ListView)findViewById(R.id.listView_history_collect);
        // 初始化
        listHisCol = new ArrayList<SmartBusDBean>();
        
        rl_nearby_station.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), SmartBusNearByStationActivity.class);
                intent.putExtra("nearBy", "nearBy");
                startActivity(intent);
            }
        });
        btn_back.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                exit();
            }
        });
        
        right_btn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SmartBusTransferActivity.class);
                startActivity(intent);
            }
        });
        
        btn_setting.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSettingPop();
            }
        });
        
        btn_cygc.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
                startActivity(intent);
            }
        });
        iv_smart_bus_search.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // line keeps the raw text; whitespace is removed only when the request URL or the
                // station extra is built.
                line = et_station_search.getText().toString();
                Intent intent = new Intent();
                if (lineFlag == 0)
                {// 线路查询
                    if (TextUtils.isEmpty(line))
                    {
                        CustomToast.makeText(getActivity(), "线路不能为空！").show();
                        return;
                    }
                    else
                    {
                        // Example: typing " 4 65 " sends lineNumber=465. mListener's OnStart shows
                        // the dialog and its result callback opens the line screen.
                        String urls = lineSearchUrls + line.replaceAll("\\s*", "") + "&key="
                            + Tools.getEcryptKey(getActivity());
                        SmartBusLineSearchManager manager = new SmartBusLineSearchManager(getActivity(), urls);
                        manager.setManagerListener(mListener);
                        manager.startManager();
                    }
                    
                }
                else
                {// 站点查询
                    if (TextUtils.isEmpty(line))
                    {
                        CustomToast.makeText(getActivity(), "站点不能为空！").show();
                        return;
                    }
                    else
                    {
                        // A station search needs no request here: the cleaned text is handed
                        // straight to the nearby-station screen.
                        intent.setClass(getApplicationContext(), SmartBusNearByStationActivity.class);
                        intent.putExtra("line", line.replaceAll("\\s*", ""));
                        startActivity(intent);
                    }
                }
                
            }
        });
        
        tv_search_cond.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopwindow();
            }
        });
        
        ll_smart_bus_history.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both tabs first reset the backgrounds, then set type and reload before
                // highlighting themselves.
                setHistoryAndCollect();
                type = 0;
                getHisColData();
                // 设置背景颜色
                ll_smart_bus_history.setBackgroundResource(R.drawable.smart_bus_history_show);
            }
        });
        
        ll_smart_bus_my_collect.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setHistoryAndCollect();
                type = 1;
                getHisColData();
                // 设置背景颜色
                ll_smart_bus_my_collect.setBackgroundResource(R.drawable.smart_bus_history_show);
            }
        });
        
        btn_alarm = (Button)findViewById(R.id.btn_alarm);
        btn_alarm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the get-on screen for the first saved reminder only; with no reminder
                // saved a click does nothing.
                if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0)
                {
                    SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(getApplicationContext())
                        .getAllRemind()
                        .get(0);
                    Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
                    intent.putExtra("FBackSign", remindBean.getFback());
                    intent.putExtra("lineNumber", remindBean.getLineNumber());
                    intent.putExtra("DeviceID", remindBean.getDeviceID());
                    intent.putExtra("stationName", remindBean.getStationName());
                    startActivity(intent);
                }
            }
        });
        alarm_tip_main = (LinearLayout)findViewById(R.id.alarm_tip_main);
        btn_alarm_tip_close = (ImageButton)findViewById(R.id.btn_alarm_tip_close);
        btn_alarm_tip_close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alarm_tip_main.setVisibility(View.GONE);
                // Saving false keeps initAlarmBtn from showing the alarm tip on later resumes.
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_ALARM_TIP,
                    false);
            }
        });
        alarm_tip_main.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alarm_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_ALARM_TIP,
                    false);
            }
        });
        btn_top_alarm = (ImageButton)findViewById(R.id.btn_top_alarm);
        btn_top_alarm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same action as btn_alarm.
                if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0)
                {
                    SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(getApplicationContext())
                        .getAllRemind()
                        .get(0);
                    Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
                    intent.putExtra("FBackSign", remindBean.getFback());
                    intent.putExtra("lineNumber", remindBean.getLineNumber());
                    intent.putExtra("DeviceID", remindBean.getDeviceID());
                    intent.putExtra("stationName", remindBean.getStationName());
                    startActivity(intent);
                }
            }
        });
        
        transfer_tip_main = (LinearLayout)findViewById(R.id.transfer_tip_main);
        btn_transfer_tip_close = (ImageButton)findViewById(R.id.btn_transfer_tip_close);
        btn_transfer_tip_close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                transfer_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_TRANSFER_TIP,
                    false);
                // Running initAlarmBtn again lets the alarm tip show, since the transfer tip no
                // longer hides it.
                initAlarmBtn();
            }
        });
        transfer_tip_main.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                transfer_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_TRANSFER_TIP,
                    false);
                initAlarmBtn();
            }
        });
        
        cygc_tip_main = (LinearLayout)findViewById(R.id.cygc_tip_main);
        cygc_tip_main.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cygc_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_CYGC_TIP,
                    false);
                // Running initAlarmBtn again lets the transfer or alarm tip take the freed place.
                initAlarmBtn();
            }
        });
        
        go_cygc_tip_main = (FrameLayout)findViewById(R.id.go_cygc_tip_main);
        go_cygc_tip = (ImageView)findViewById(R.id.go_cygc_tip);
        go_cygc_tip_main.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_cygc_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_GO_CYGC_TIP,
                    false);
                initAlarmBtn();
            }
        });
        // The image and its frame both dismiss the go-CYGC tip for good.
        go_cygc_tip.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_cygc_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(
                    Tools.SMART_BUS_SHOW_GO_CYGC_TIP,
                    false);
                initAlarmBtn();
            }
        });
        
        cygc_point = (ImageView)findViewById(R.id.cygc_point);
        cygc_enter = (ImageView)findViewById(R.id.cygc_enter);
        cygc_enter.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
                startActivity(intent);
                // Animation ids are looked up by name at run time; a name that is not found gives
                // 0, which means no animation for that side.
                getActivity().overridePendingTransition(
                    getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()),
                    getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()));
            }
        });
        
        // Runs only while the first-run flag is still true; the flag is cleared before the sample
        // history rows are written.
        if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
            Tools.SMART_BUS_FIRST,
            true))
        {
        
            BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_FIRST, false);
            SmartBusDatabase.getInstance(getApplicationContext()).addlineStationTimeHistoryNew(
                "会展中心",
                "0",
                106.570199,
                29.542716,
                "美堤雅城,南坪枢纽站,骏逸江南,辅仁路,李家沱公交车场,花木世界,大江南大道,外河坪枢纽站,洋人街,桥南村,弹子石,丹龙南路,大佛寺,四公里枢纽站,重庆邮电大学,融侨半岛,阳光美地,苹果城,南坪中学,民主新街,铠恩国际,青龙路,花溪工业园,大江厂");
            SmartBusDatabase.getInstance(getApplicationContext()).addlineStationTimeHistoryNew(
                "临江门",
                "1",
                106.578850,
                29.566402,
                "小什字,金岛花园,新华路,北国风光,礼嘉,童家桥,信义街,丹龙南路,青龙路,奥体中心,长城大厦");
            SmartBusDatabase.getInstance(getApplicationContext()).addlineStationTimeHistoryNew(
                "汽博中心",
                "1",
                106.577527,
                29.645809,
                "出口加工区,新华路,奥特莱斯,江北中医院,菜园坝火车站,南坪枢纽站,盘溪西,重庆火车北站,民心佳园,绿梦广场,林泉雅舍,兴竹路,五里店,重庆大剧院,民心佳园公交站,松牌路");
            SmartBusDatabase.getInstance(getApplicationContext()).addlineStationHistoryNew(
                "临江门",
                "广电大厦",
                "465",
                "0");
        }
        // Runs on every create, first run included, after the sample rows above.
        SmartBusDatabase.getInstance(getApplicationContext()).delHistory();
        
        getAdList();
        PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(getClass().getName(), "", "首页"));// 页面访问日志
        
    }
    
    @Override
    public void onDestroy()
    {
        // Stops location and closes a showing dialog before the window goes away; the receiver
        // from onCreate is removed after super.onDestroy.
        Tools.stopLocation();
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed and sent to exit instead of the default back handling; other keys keep
        // the default.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Stops the icon timer and removes the icon whenever the screen leaves the front; isFront
     * false keeps a late gift state from restarting it.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        stopMove();
        isFront = false;
    }
    
    @Override
    public void onResume()
    {
        // Reloads everything that may have changed while another screen was in front: the list,
        // location, tips and unread badge.
        Tools.isMainFront = true;
        getHisColData();
        Tools.startLocation();
        initAlarmBtn();
        initCygcPoint();
        // Skipped once after the gift screen was opened; the flag is then set again so the
        // following resume fetches as usual.
        if (isGiftRefresh)
        {
            getGiftState();
        }
        isGiftRefresh = true;
        isFront = true;
        super.onResume();
    }
    
    /**
     * Stores the user info in Tools.cygcUser and broadcasts the private-message count and dynamic
     * flag under Tools.CYGC_COUNT_VALUE; exceptions inside are caught and ignored.
     */
    private OnWebLoadListener<CygcUserInfoBean> userinfoListener = new OnWebLoadListener<CygcUserInfoBean>()
    {
        @Override
        public void OnCancel()
        {
        }
        
        @Override
        public void OnError(String content)
        {
        }
        
        @Override
        public void OnPaserComplete(CygcUserInfoBean cygcUser)
        {
            if (cygcUser != null)
            {
                try
                {
                    Tools.cygcUser = cygcUser;
                    int newmessage = cygcUser.getNew_privmsg_number();//消息
                    int friendsnum = cygcUser.getDynamic_flag();//动态
                    Intent intent = new Intent(Tools.CYGC_COUNT_VALUE);
                    intent.putExtra("noreadstatus", friendsnum);
                    intent.putExtra("noreadmsg", newmessage);
                    getActivity().sendBroadcast(intent);
                }
                catch (Exception e)
                {
                }
            }
        }
        
        @Override
        public void OnStart()
        {
        }
    };
    /**
     * Shows cygc_point when either count is above 0 and hides it otherwise; a missing extra counts
     * as 0.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (Tools.CYGC_COUNT_VALUE.equals(action))
            {
                int newdynamic = intent.getIntExtra("noreadstatus", 0);
                int newmsg = intent.getIntExtra("noreadmsg", 0);
                if (newmsg > 0 || newdynamic > 0)
                {
                    cygc_point.setVisibility(View.VISIBLE);
                }
                else
                {
                    cygc_point.setVisibility(View.GONE);
                }
                
            }
        }
    };
    
}
