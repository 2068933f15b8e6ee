/*
 * Runs a lottery poker betting screen. It hosts two pick-mode fragments and switches between them
 * from a title-bar popup, counts down to the close of the current issue, shows the latest draw as
 * three animated cards, and loads today's draw list the first time the sliding panel settles. Each
 * onResume requests the current issue, and its listener starts a one-second Timer. The Timer's
 * Task decrements the remaining seconds, polls the draw result every 60 ticks and posts to the
 * handler, which redraws the countdown or, at zero, clears the cards and requests the next issue.
 * Both requests DES-encrypt a JSON body and post it through a manager whose listener gets the
 * parsed result.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.PreferenceUtils;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.fragment.PKFragment;
import com.cmcc.wificity.lotteryticket.fragment.PKFragment1;
import com.cmcc.wificity.lotteryticket.ticket.adapter.PklPraiseAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.CurrentIssue;
import com.cmcc.wificity.lotteryticket.ticket.entity.PKPraiseItem;
import com.cmcc.wificity.lotteryticket.ticket.manager.PKCurrentIssueManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.PKPraiseManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.lotteryticket.views.PkAwardBgView;
import com.cmcc.wificity.lotteryticket.views.SlidingUpPanelLayout;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.PopWindowShow;
import com.cmcc.wificity.views.PopWindowShow.PopListeners;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;
import com.cylalix.wicity.core.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoicePKActivity extends BaseFragmentActivity implements OnClickListener {

    /**
     * TAG
     */
    private static final String TAG =  ChoicePKActivity.class.getSimpleName();
    
    private Button reloadbtn;
    private LinearLayout tiplayout,transfer_tip_main;
    private ImageButton btn_transfer_tip_close;
    /**
     * Set the first time the panel collapses or anchors, so the draw list loads only once per
     * activity instance; the reload button bypasses it and calls loadData(1) directly.
     */
    private boolean isLoadPond = false;
    private TextView loadingTx;
    private ListView mListView;
    private ProgressBar progressBar;
    private Activity mActivity;
    private Button mMoreButton;
    private ImageView comm_title_image;
    private PopupWindow mPopupWindowSwitch;
    private LinearLayout title_container,pk_award_layout;
    private TextView mTitle, timeTextIs, mTimeView, text1;
    private PkAwardBgView imageView1, imageView2, imageView3;
    /**
     * Read from the IS_ZI_XUAN extra; when true on a result intent, initData only picks the
     * fragment and title and passes no preset picks.
     */
    private boolean isZixuan = false;
    private String baoxuan = "包选";
    private String choice1 = "任选一";
    private PopWindowShow popWindowShow;
    /**
     * Static and shared across instances; this class never assigns it, but initData removes the
     * passed pick string from it on the non-IS_ZI_XUAN result path, so a list must already be in
     * place there.
     */
    public static List<String> baseChoiceDataList; 
    private ArrayList<Fragment> fragmentsList;
    private PKFragment pkFragment;
    private PKFragment1 fragmengt1;
    /**
     * Only modes 0 and 1 are handled here; SwitchAdapter compares mMode with the grid position, so
     * these two values must equal their tile positions 0 and 1.
     */
    public static final int MODE_BAO_XUAN = 0;
    public static final int MODE_CHOICE_ONE = 1;
    public static final int MODE_CHOICE_two = 2;
    public static final int MODE_CHOICE_three = 3;
    public static final int MODE_CHOICE_four = 4;
    public static final int MODE_CHOICE_five = 5;
    public static final int MODE_CHOICE_six = 6;
    public static final int MODE_TH = 7;
    public static final int MODE_THS = 8;
    public static final int MODE_SZ = 9;
    public static final int MODE_BZ = 10;
    public static final int MODE_DZ = 11;
    // 模式：0为包选，1为任选一
    private int mMode = MODE_BAO_XUAN;
    /**
     * Message codes the Task posts to hadler: END_TIME when the countdown reaches zero,
     * CONTINUE_TIMER on every other tick.
     */
    private static final int END_TIME = 1001;
    private static final int CONTINUE_TIMER = 1002;
    /**
     * Static text of the issue now on sale, "--" when none is open; sent in the type-0 draw query,
     * shown in the countdown labels, and reduced by one to find the last drawn issue.
     */
    public static String poorIssue = "--";
    /**
     * is_start_award lets one draw animate the cards once; it is cleared after animating and set
     * again when the result is missing or the countdown ends.
     */
    private boolean is_reslut = false,is_start_award=true;
    /**
     * True only from onResume until pause, stop, destroy or the user dismisses the closed-sales
     * dialog; the issue listener opens that dialog only while this is true.
     */
    private boolean isShowDialog = true;
    /**
     * Preference key that becomes true once the user dismisses the tip overlay; initView then
     * hides the overlay on later launches.
     */
    private String IS_SHOW_FIRST_BASKETBALL_TIPS = "is_first_pk_tips";

    /**
     * Replaced each time the issue listener gets an open issue; every path that starts or stops
     * the countdown cancels the old one first.
     */
    Timer mTimer = null;
    /**
     * Seconds left until the current issue closes, taken from the issue response; the Task
     * decrements it once a second on the Timer thread.
     */
    private long mPkPoorTime =Long.MAX_VALUE;
    private Dialog dialog;
    /**
     * Ticks since the last type-0 draw poll; reaching 60 triggers a poll and resets it, and it
     * also resets when the countdown ends.
     */
    private int count=0;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both fragments are added to the same container up front and stay attached; showFragment
		// later only hides or shows them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_choice_pk);
		pkFragment = new PKFragment();
		fragmengt1=new PKFragment1();
		fragmentsList = new ArrayList<Fragment>();
		fragmentsList.add(pkFragment);
		fragmentsList.add(fragmengt1);
		for (int i = 0; i < fragmentsList.size(); i++) {
			addFragment(fragmentsList.get(i));
		}
        // initView must run before initData because initData writes mTitle, and before the
        // page-count call because that reads mActivity.
        initView();
        initData(mMode);
        LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),"",
						"快乐扑克"));
	
	}

	/**
	 * Binds the views and applies the digit font to the countdown. It also builds the mode-switch
	 * popup, hides the tip if it was dismissed before, and sets up the sliding panel that loads
	 * the draw list on demand.
	 */
	private void initView() {
	    // mActivity is used as the context by every later request, dialog and popup, so it has to
	    // be set before anything else here.
	    mActivity = getActivity();
        mTitle = (TextView) findViewById(R.id.comm_title);
        title_container = (LinearLayout) findViewById(R.id.title_container);
        comm_title_image = (ImageView) findViewById(R.id.comm_title_image);
        popWindowShow = new PopWindowShow();
        mMoreButton = (Button) findViewById(R.id.comm_help);
        mMoreButton.setBackgroundResource(R.drawable.top_menu);
        mTimeView = (TextView) findViewById(R.id.time);
        timeTextIs = (TextView) findViewById(R.id.text2);
        text1 = (TextView) findViewById(R.id.text1);
        imageView1 = (PkAwardBgView) findViewById(R.id.image1);
        imageView2 = (PkAwardBgView) findViewById(R.id.image2);
        imageView3 = (PkAwardBgView) findViewById(R.id.image3);
        Typeface fontFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/digit.TTF");
        mTimeView.setTypeface(fontFace);
        mMoreButton.setVisibility(View.VISIBLE);
        mMoreButton.setOnClickListener(this);
        mTitle.setText(choice1);
        findViewById(R.id.comm_back).setOnClickListener(this);
        title_container.setOnClickListener(this);
        initSwitchPopWindow();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.lottery_progressbar));
		loadingTx=(TextView) findViewById(R.id.loading_tip);
		reloadbtn=(Button) findViewById(R.id.reloading);
		reloadbtn.setOnClickListener(this);
		
		tiplayout = (LinearLayout) findViewById(R.id.tiplayout);
		pk_award_layout = (LinearLayout) findViewById(R.id.pk_award_layout);
		mListView = (ListView) findViewById(R.id.pondList);
		transfer_tip_main = (LinearLayout) findViewById(R.id.transfer_tip_main);
		btn_transfer_tip_close = (ImageButton) findViewById(R.id.btn_transfer_tip_close);
		transfer_tip_main.setOnClickListener(this);
		btn_transfer_tip_close.setOnClickListener(this);
		// Defaults to false, so the tip overlay shows until the user closes it once.
		if (PreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
				IS_SHOW_FIRST_BASKETBALL_TIPS, false)) {
			transfer_tip_main.setVisibility(View.GONE);
		}
		
        final SlidingUpPanelLayout layout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        layout.setShadowDrawable(getResources().getDrawable(R.drawable.above_shadow));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        layout.setAnchorPoint(0.44f);
        // Screens narrower than 720 pixels get a 130dp peek height and wider ones 215dp; for
        // example, a 480-pixel-wide screen gets 130dp.
        if (dm.widthPixels < 720) {
            layout.setPanelHeight(DisplayUtils.dipToPixel(130));
        } else {
            layout.setPanelHeight(DisplayUtils.dipToPixel(215));
        }
        layout.setEnableDragViewTouchEvents(true);
        // Collapsing or anchoring the panel triggers the first load of today's draws; expanding
        // and sliding do nothing.
        layout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelExpanded(View panel) {
            }

            @Override
            public void onPanelCollapsed(View panel) {
                if (!isLoadPond) {
                    isLoadPond = true;
                    loadData(1);
                }
            }

            @Override
            public void onPanelAnchored(View panel) {
                if (!isLoadPond) {
                    isLoadPond = true;
                    loadData(1);
                }
            }

        });
        pk_award_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setPkClickAnmin();
            }
        });

	}
	
	// 玩法切换弹窗
	private void initSwitchPopWindow() {
		// Builds the grid popup of play modes. The label, prize-label and prize-amount arrays are
		// parallel and indexed by grid position, which also equals the mode number.
		View view = LayoutInflater.from(mActivity).inflate(R.layout.pk_switch,
				null);
		GridView gridViewSwitch = (GridView) view.findViewById(R.id.gridView1);

		String[] objects = { baoxuan, choice1 };
		String[] prizeLabels = { "最高奖 ", "奖金 " };
		String[] prizeAmounts = { "535元", "5元" };
		SwitchAdapter adapter = new SwitchAdapter(mActivity, objects, prizeLabels,
				prizeAmounts);
		gridViewSwitch.setAdapter(adapter);

		ToolHelper.init(mActivity);
		mPopupWindowSwitch = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindowSwitch.setFocusable(true);
		mPopupWindowSwitch.setOutsideTouchable(true);
		// A background drawable is set so the popup reacts to outside touches and back presses; a
		// zero color keeps it transparent.
		mPopupWindowSwitch.setBackgroundDrawable(new ColorDrawable(0)); 
		// Dismisses only on ACTION_OUTSIDE and consumes that event; returning false for any other
		// event lets the grid tiles handle taps.
		mPopupWindowSwitch.setTouchInterceptor(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mPopupWindowSwitch.dismiss();
					return true;
				}
				return false;
			}
		});
	}

	private void closePopupWindowSwitch(){
		 if (mPopupWindowSwitch != null) {
			 mPopupWindowSwitch.dismiss();
		}
	}
	
	/**
	 * Rebuilds the overflow menu each time it opens; the two ids given here are the values
	 * onClickItem later receives.
	 */
	private void setPopWindowItem(){
		 Integer[] viewid = {R.id.more_btn1, R.id.more_btn2};
		 popWindowShow.initSortPop(mActivity, R.layout.pk_more_btn, viewid);
	}
	
    /**
     * Chooses the starting fragment. With IS_RESOULT set, the MODE extra picks it (default
     * MODE_CHOICE_ONE), and unless IS_ZI_XUAN is set the CHUAN extra carries picks that are
     * preloaded into that fragment. Without it, the current mMode field decides.
     */
    private void initData(int mode) {
        Intent data = getIntent();
        is_reslut = data.getBooleanExtra("IS_RESOULT", false);
        pkFragment.setIs_reslut(is_reslut);
        fragmengt1.setIs_reslut(is_reslut);
        isZixuan = data.getBooleanExtra("IS_ZI_XUAN", false);

        if (is_reslut) {
            int intExtra = data.getIntExtra("MODE", MODE_CHOICE_ONE);
            mMode = intExtra;
            if (isZixuan) {
                if (intExtra == MODE_BAO_XUAN) {
                    showFragment(pkFragment);
                    mTitle.setText(baoxuan);

                } else if (intExtra == MODE_CHOICE_ONE) {
                    showFragment(fragmengt1);
                    mTitle.setText(choice1);
                }
            } else {
                if (intExtra == MODE_BAO_XUAN) {
                    
                    // In bundle mode CHUAN holds one pick; stripping "BX" gives the preset index,
                    // for example "BX3" gives 3, and any parse failure leaves the index at 0.
                    String nowString = data.getStringExtra("CHUAN");
                    int index = 0;
                    try {
                        index = Integer.valueOf(nowString.replace("BX", ""));
                    } catch (Exception e) {
                        
                    }
                    showFragment(pkFragment);
                    mTitle.setText(baoxuan);
                    ArrayList<String> listOne = new ArrayList<String>();
                    // An empty CHUAN is not added, so the fragment gets an empty pick list, but
                    // the preset index is still set.
                    if (!"".equals(nowString)) {
                        listOne.add(nowString);
                    }
                    baseChoiceDataList.remove(nowString);
                    pkFragment.setChoiceList(listOne);
                    pkFragment.setPresetIndex(index);
                } else if (intExtra == MODE_CHOICE_ONE) {
                    // In mode 1 CHUAN is comma-separated; "1,5" becomes the list [1, 5], which
                    // replaces the fragment's list only when non-empty.
                    String nowString = data.getStringExtra("CHUAN");
                    String[] now = nowString.split(",");
                    ArrayList<String> listOne = new ArrayList<String>();
                    for (int i = 0; i < now.length; i++) {
                    	listOne.add(now[i]);
						baseChoiceDataList.remove(nowString);
                    }
                    showFragment(fragmengt1);
                    if (listOne != null && listOne.size() > 0)
						fragmengt1.setmList(listOne);

                    mTitle.setText(choice1);
                    return;
                }
            }
        } else {
            // On a plain launch mMode still holds its initial MODE_BAO_XUAN, so the bundle
            // fragment and title are shown, replacing the title set in initView.
            if (mMode == MODE_BAO_XUAN) {
                mTitle.setText(baoxuan);
                showFragment(pkFragment);
            } else if (mMode == MODE_CHOICE_ONE) {
                mTitle.setText(choice1);
                showFragment(fragmengt1);
            }
        }
    }

    /**
     * Draws each mode tile in the switch popup, highlighting the tile whose position equals mMode.
     * Tapping a tile closes the popup, stores the new mode, and shows the matching title and
     * fragment.
     */
    class SwitchAdapter extends ArrayAdapter<String> {

		Context context;
		boolean ischecked = true;
		LayoutInflater mInflater;
		private String[] choice;
		private String[] prizeLabels;
		private String[] prizeAmounts;

		public SwitchAdapter(Context context, String[] objects,
				String[] prizeLabels, String[] prizeAmounts) {
			super(context, 0, objects);
			this.context = context;
			this.mInflater = LayoutInflater.from(context);
			this.choice = objects;
			this.prizeLabels = prizeLabels;
			this.prizeAmounts = prizeAmounts;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			SwitchViewHolder mHolder;
			String item=getItem(position);
			// Reuses the recycled row and its holder when one is given, so findViewById runs only
			// for newly inflated tiles.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.pk_switch_item, null);
				mHolder = new SwitchViewHolder();
				mHolder.mText1 = (TextView) convertView.findViewById(R.id.text1);
				mHolder.mText2 = (TextView) convertView.findViewById(R.id.text2);
				mHolder.mText3 = (TextView) convertView.findViewById(R.id.text3);
				mHolder.mLayout =(LinearLayout) convertView.findViewById(R.id.switch_liner);
				convertView.setTag(mHolder);
			} else {
				mHolder = (SwitchViewHolder) convertView.getTag();
			} 
			// Highlights the tile for the active mode; for example, with mMode 1 the second tile
			// gets the pressed background, white labels and a yellow amount.
			if (mMode==position) {
				mHolder.mLayout.setBackgroundResource(R.drawable.lottery_football_switch_pressed);
				mHolder.mText1.setTextColor(android.graphics.Color.WHITE);
				mHolder.mText2.setTextColor(android.graphics.Color.WHITE);
				mHolder.mText3.setTextColor(android.graphics.Color.YELLOW);
			} else {
				mHolder.mLayout.setBackgroundResource(R.drawable.lottery_football_switch_normal);
				mHolder.mText1.setTextColor(android.graphics.Color.BLACK);
				mHolder.mText2.setTextColor(android.graphics.Color.BLACK);
				mHolder.mText3.setTextColor(Color.parseColor("#c80000"));
			}
			mHolder.mText1.setText(choice[position]);
			mHolder.mText2.setText(prizeLabels[position]);
			mHolder.mText3.setText(prizeAmounts[position]);
			
			// A fresh listener capturing this position is attached on every bind, so a recycled
			// view always acts for the position it currently shows.
			mHolder.mLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					switch (position) {
					case 0:
						closePopupWindowSwitch();
						mMode = MODE_BAO_XUAN;
						if (pkFragment != null) {
							mTitle.setText(baoxuan);
							showFragment(pkFragment);
						}
						break;
					case 1:
						closePopupWindowSwitch();
						mMode = MODE_CHOICE_ONE;
						if (fragmengt1 != null) {
							mTitle.setText("任选一");
							showFragment(fragmengt1);
						}
						break;
					default:
						break;
					}
				}
			});
			return convertView;
		}
		
		class SwitchViewHolder {
			LinearLayout mLayout;
			TextView mText1;
			TextView mText2;
			TextView mText3;
		}
	}


    
    /**
     * Shared by both kinds of draw query. Each callback branches on type1 as it stands when the
     * callback runs, which is the type of the most recently sent request.
     */
    private OnWebLoadListener<List<PKPraiseItem>> onWebLoadListener = new OnWebLoadListener<List<PKPraiseItem>>() {

		@Override
		public void OnStart() {
			// Only the list query shows the loading UI; the periodic type-0 poll stays silent.
			if (type1==1) {
				progressBar.setVisibility(View.VISIBLE);
				loadingTx.setText("获取开奖记录...");
				loadingTx.setVisibility(View.VISIBLE);
				reloadbtn.setVisibility(View.GONE);	
			}		
		}

		@Override
		public void OnCancel() {
			if (isFinishing()) {
				return;
			}
			if (type1==1) {
				progressBar.setVisibility(View.GONE);
				loadingTx.setVisibility(View.GONE);
			}
			
		}

		@Override
		public void OnError(String error) {
			if (isFinishing()) {
				return;
			}
			if (type1==1) {
				progressBar.setVisibility(View.GONE);	
				loadingTx.setText("获取开奖记录失败");
				loadingTx.setVisibility(View.VISIBLE);
				reloadbtn.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void OnPaserComplete(List<PKPraiseItem> items) {
			if (isFinishing()) {
			    return;
			}
			// Hidden for both types, since only the list query showed it.
			progressBar.setVisibility(View.GONE);
			if (type1==0) {
				if (items!=null&&items.size()>0) {
					// The newest item's issue is compared with the current issue minus one; if
					// poorIssue is "--" the parse fails and awardIssue stays 0, which matches no
					// real issue.
					String issue =items.get(0).getIssue();
					Long awardIssue = 0L;
					try {
						awardIssue = Long.valueOf(poorIssue)-1;
					} catch (Exception e) {

					}
					if (issue == null || "".equals(issue) || "null".equals(issue)) {
						// 错误情况
                    } else {
                        // Matches when the result is the issue just before the current one, for
                        // example current "1234" and result "1233". The second test also accepts a
                        // result ending in "79" while the current issue ends in "01", where
                        // subtracting one would not match.
                        if (awardIssue.toString().equals(issue) || (issue.endsWith("79")&&poorIssue.endsWith("01"))) {
                            text1.setText(items.get(0).getIssue() + "期开奖");
                            // Animates the cards once per draw; clearing the flag stops the
                            // 60-second polls from replaying the same result.
                            if(is_start_award){
                            	getHuaSe(items.get(0).getCode(), true);
                            	is_start_award=false;
                            }
                        } else{
                        	// The previous issue's result is not in yet, so the cards are reset
                        	// and the flag is re-armed to animate once the result arrives.
                        	is_start_award=true;
                        	text1.setText("正在开奖...");
                            getHuaSe("", false);
                        }
                    }

				}else{
					is_start_award=true;
                	text1.setText("正在开奖...");
                    	getHuaSe("", false);
				}
				
				   
			}else if (type1==1) {
				// List query: a non-empty result fills the panel, an empty one shows the failure
				// text and the reload button.
				if (items!=null&&items.size()>0) {
					showPraiseList(items);
				}else{
					loadingTx.setText("获取开奖记录失败");
					reloadbtn.setVisibility(View.VISIBLE);
				}
			}
		}

    };
    /**
     * type为0时按当前期号查询开奖，type为1时按当天日期查询开奖记录
     */
    private int type1 = 0;

    /**
     * Builds the draw query: the service name, then either the current issue (type 0) or today's
     * date (type 1), plus the user id and token from the core preferences. The JSON is
     * DES-encrypted with Base64.desKey, wrapped as a UTF-8 entity and posted by a new
     * PKPraiseManager. Any other type leaves type1 unchanged and sends neither key.
     */
    private void loadData(int type) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("service_name", "praise_list");
            if(type == 0){
                type1 = 0;
                jsonObj.put("issue", poorIssue);
            }else if(type == 1){
                type1 = 1;
                // Today's date from Currentdate as yyyyMMdd.
                jsonObj.put("queryDay", Currentdate());
            }
            jsonObj.put("userId",
                    com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jsonObj.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON body is encrypted, so the server receives only the cipher text.
        String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
        HttpEntity httpEntity = null;
        try {
            httpEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        PKPraiseManager manager = new PKPraiseManager(mActivity, "http://203.0.113.10:8090/cqCityAppFM/phylottery/kuailepuke.action");
        manager.setManagerListener(onWebLoadListener);
        manager.startManager(httpEntity);
    }

    /**
     * Hides the loading tip and, for a non-empty list, installs the adapter with a non-selectable
     * footer. The footer is added before setAdapter because older ListView versions accept footers
     * only before an adapter is set.
     */
    private void showPraiseList(List<PKPraiseItem> list) {
        tiplayout.setVisibility(View.GONE);
        if (list == null || list.size() <= 0) {       
        } else {
            View v = getLayoutInflater().inflate(R.layout.lottery_praiselist_footer, null);
            mListView.addFooterView(v, null, false);
            PklPraiseAdapter adapter = new PklPraiseAdapter(mActivity, list);
            mListView.setAdapter(adapter);

            // Any row, and the footer too, opens the full results screen without extras.
            mListView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	Intent mIntentResult = new Intent(mActivity, PkResultActivity.class);
        			startActivity(mIntentResult);
        		  
                }
            });
            v.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                	Intent mIntentResult = new Intent(mActivity, PkResultActivity.class);
        			startActivity(mIntentResult);
                }
            });
        }
    }

    /**
     * Shows either the closed label with "00:00" or the time left; for example, 125 seconds for
     * issue "1234" shows the open label with "02:05".
     */
    protected void setBetTimeToUI() {
        if (mPkPoorTime <= 0) {
            timeTextIs.setText(poorIssue + "期已截止");
            mTimeView.setText("00:00");
        } else {
            timeTextIs.setText("距" + poorIssue + "期截止");
            String time = computeTimes(mPkPoorTime);
            mTimeView.setText(time);
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so its messages run there; the
     * Task posts from the Timer thread so view updates stay on the main thread.
     */
    Handler hadler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            // Stops the ticking, re-arms the card animation, shows the closed state, clears the
            // cards, and asks for the next issue; the issue listener then starts a new timer if
            // one is open.
            case END_TIME:
                if (mTimer != null) {
                    mTimer.cancel();
                }
            	is_start_award=true;
                timeTextIs.setText(poorIssue + "期已截止");
                mTimeView.setText("00:00");
                getHuaSe("", false);
                loadIssue();

                break;
            case CONTINUE_TIMER:
                setBetTimeToUI();
                break;
            default:
                break;
            }
        };
    };

    /**
     * Shown when the server returns no open issue. It cannot be cancelled, so only its button
     * closes it; that button also cancels the timer and clears isShowDialog, so later issue
     * responses do not reopen it until the next onResume.
     */
    private void createDialog() {
        dialog = new Dialog(mActivity, R.style.LotteryTradeDialog);
        dialog.setContentView(R.layout.pk_dialog_layout);
        TextView dialogIssue = (TextView) dialog.findViewById(R.id.dialog_issue);
        Button sureButton = (Button) dialog.findViewById(R.id.btn_sure);
        dialogIssue.setText("快乐扑克每日开奖时间为08:50-22:00，敬请关注！");
        text1.setText("投注已截止");
        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                dialog.dismiss();
                isShowDialog = false;
            }
        });
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        WindowManager m = mActivity.getWindowManager();
        m.getDefaultDisplay();
        // Full width, content height and centered; this is applied after show-time attributes are
        // read so the dialog spans the screen.
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.title_container:
        	if (mPopupWindowSwitch.isShowing()) {
				mPopupWindowSwitch.dismiss();
			} else {
				ToolHelper.init(mActivity);
				// Offsets the popup from the title container's left edge by half the screen minus
				// half the title; for example, a 720-pixel screen and a 200-pixel title give 260.
				int xoff = ToolHelper.screenWidth/2-mTitle.getWidth()/2;
				mPopupWindowSwitch.showAsDropDown(title_container, xoff, 0);
			}
			break;
        case R.id.reloading:
            loadData(1);
            break;
        case R.id.comm_back:
            // Stops the countdown and closes the dialog before finishing, so no Task keeps posting
            // to this screen.
            if (mTimer != null) {
				mTimer.cancel();
			}
            if (dialog != null) {
				dialog.dismiss();
			}
        	finish();
			break;
        case R.id.comm_help:
            setPopWindowItem();
            // A new listener is set each time the menu opens; item one opens the results screen
            // and item two the game introduction.
            popWindowShow.setListeners(new PopListeners() {

                @Override
                public void onClickItem(Integer index, View v) {
                    switch (index) {
                    case R.id.more_btn1:
                        Intent mIntentResult = new Intent(mActivity, PkResultActivity.class);
                        startActivity(mIntentResult);
                        break;
                    case R.id.more_btn2:
                        Intent mIntent = new Intent(mActivity, PkIntroduceActivity.class);
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                    }
                }
            });
            popWindowShow.showPop(view, false);
            break;
        // Tapping either the overlay or its close button hides the tip and saves the flag that
        // initView checks on later launches.
        case R.id.transfer_tip_main:
		case R.id.btn_transfer_tip_close:
			transfer_tip_main.setVisibility(View.GONE);
			PreferenceUtils.getInstance(mActivity).SetSettingBoolean(IS_SHOW_FIRST_BASKETBALL_TIPS, true);
			break;
        default:
            break;
        }
    }

    /**
     * Runs once a second on the Timer thread. It decrements the countdown, sends a type-0 draw
     * poll every 60th tick from that thread, and posts END_TIME or CONTINUE_TIMER to hadler.
     */
    class Task extends TimerTask {

        @Override
        public void run() {
            Message msg = new Message();
            // A countdown that is already zero, for example when the server gives 0, ends on the
            // first tick without decrementing.
            if (mPkPoorTime <= 0) {
                // 这个时候结束
                msg.what = END_TIME;
                count = 0;
            } else {
            	// For example, at 1 second left this tick brings it to 0 and posts END_TIME, and
            	// the handler then cancels the timer.
            	--mPkPoorTime;
            	count++;
            	if(count==60){
            		count = 0;
            		loadData(0);
            	}
            	if (mPkPoorTime <= 0) {
                    // 这个时候结束
                    msg.what = END_TIME;
                    count = 0;
                } else {
                	msg.what = CONTINUE_TIMER;
                }
            }
            hadler.sendMessage(msg);
        }
    }
    
    /**
     * Turns seconds into HH:MM:SS, folding days into hours and dropping the hour part when it is
     * zero. For example, 3725 gives "01:02:05", 90061 gives 1 day and 1 hour, so "25:01:01", and
     * 59 gives "00:59".
     */
    private String computeTimes(long time) {
        long day = time / 86400;
        long h = (time % 86400) / 3600;
        long m = (time % 3600) / 60;
        long ss = time % 60;
        long interval = day * 24 + h;
        StringBuffer s = new StringBuffer();
        if (interval != 0) {
            if (interval < 10) {
                s.append("0" + interval + ":");
            } else {
                s.append(interval + ":");
            }
        }

        if (m < 10) {
            s.append("0" + m + ":");
        } else {
            s.append(m + ":");
        }

        if (ss < 10) {
            s.append("0" + ss);
        } else {
            s.append(ss);
        }
        return s.toString();
    }
    
    /**
     * Handles the current-issue response; the start, cancel and error callbacks do nothing, so a
     * failed request leaves the previous countdown state as it was.
     */
    private OnWebLoadListener<CurrentIssue> issueListener = new OnWebLoadListener<CurrentIssue>() {

        @Override
        public void OnStart() {
            if (isFinishing()) {
                return;
            }

        }

        @Override
        public void OnCancel() {
            if (isFinishing()) {
                return;
            }

        }

        @Override
        public void OnError(String error) {
            if (isFinishing()) {
                return;
            }

        }

        @Override
        public void OnPaserComplete(CurrentIssue issue) {
            // Cancels any running timer before a new one may start, so this path never leaves two
            // Tasks ticking.
            if(mTimer!=null){
                mTimer.cancel();
            }
            // A null response counts as a fetch failure: a toast is shown and the screen closes.
            if (issue == null || "null".equals(issue)) {
                NewToast.makeToast(mActivity, "数据拉取错误", 0).show();

                finish();
            } else {
                // No issue number means sales are closed: the countdown is zeroed, the issue
                // becomes "--", no timer starts, and the dialog opens only if the screen is
                // showing.
                if (issue.getIssue() == null || "".equals(issue.getIssue()) || "null".equals(issue.getIssue())) {
                    mPkPoorTime = 0;
                    poorIssue = "--";
                    if(isShowDialog){
                        createDialog();
                    }
                } else {
                    // Starts the countdown from the server's seconds with the first tick at once
                    // and one per second after, then polls the last draw immediately rather than
                    // waiting 60 ticks.
                    mPkPoorTime = issue.getCountDown();
                    poorIssue = issue.getIssue();
                    mTimer = new Timer();
                    Task task = new Task();
                    mTimer.schedule(task, 0, 1000);
                    loadData(0);
                }
            }
        }
    };
    
    /**
     * Requests the issue on sale through the same encrypt-and-post path as loadData, with paging
     * fields and the current_issue service; it is called on every resume and whenever a countdown
     * ends.
     */
    private void loadIssue() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("service_name", "current_issue");
            jsonObj.put("pageNum", "1"); // 第几页，从1开始
            jsonObj.put("pageCount", "20");// 每页几条
            jsonObj.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jsonObj.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
        HttpEntity httpEntity = null;
        try {
            httpEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        PKCurrentIssueManager manager = new PKCurrentIssueManager(mActivity, "http://203.0.113.10:8090/cqCityAppFM/phylottery/kuailepuke.action");
        manager.setManagerListener(issueListener);
        manager.startManager(httpEntity);
    }

    
    
	/**
	 * Cancels the timer so the Task stops posting to this destroyed activity, and dismisses any
	 * open dialog.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTimer != null) {
			mTimer.cancel();
		}
        if (dialog != null) {
			dialog.dismiss();
		}
        isShowDialog = false;
	}
	
	/**
	 * Re-arms the dialog and reloads the issue, so each return to the screen restarts the
	 * countdown from the server's value.
	 */
	@Override
    public void onResume() {
        super.onResume();
        isShowDialog = true;
        loadIssue();
    }
	
	/**
	 * Dismisses the dialog and blocks new ones while hidden; the timer keeps running until
	 * onDestroy, back, the dialog button or a new issue cancels it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
		isShowDialog = false;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (dialog != null) {
			dialog.dismiss();
		}
		isShowDialog = false;
	}
	 
	/**
	 * 展示fragment页面
	 * 
	 */
	private void showFragment(Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		for (int i = 0; i < fragmentsList.size(); i++) {
			if (fragmentsList.get(i) == null ) {
				continue;
			}
			if (!fragmentsList.get(i).equals(fragment)) {
				ft.hide(fragmentsList.get(i));
			}
		}
		ft.show(fragment);
		ft.commitAllowingStateLoss();
	}

	/**
	 * 添加fragment页面
	 * 
	 */
	private void addFragment(Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.fragment_container, fragment);
		ft.commit();
	}
	

	/**
	 * Device-local date as yyyyMMdd in the default locale, used as queryDay for the list query.
	 */
	private String Currentdate() {

		Date dt = new Date();
		SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMdd");
		return matter1.format(dt);

	}

	/**
	 * Card ranks indexed by rank number minus one, so 1 maps to "A" and 13 to "K".
	 */
	private String[] ranks = new String[] { "A", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "J", "Q", "K" };

	/**
	 * With isBg, the code is split on "/" into three card strings animated with delays 1, 500 and
	 * 1000, which staggers them. Otherwise all three cards are reset with type 0, empty text and
	 * delay 0.
	 */
	private void getHuaSe(String code, boolean isBg) {
		if (isBg) {
			String[] codes = code.split("/");
			setAwardImage(imageView1, codes[0], 1);
			setAwardImage(imageView2, codes[1], 500);
			setAwardImage(imageView3, codes[2], 1000);
		} else {
			imageView1.setAnim(0, "", 0);
			imageView2.setAnim(0, "", 0);
			imageView3.setAnim(0, "", 0);
		}
	}

	/**
	 * The first character is the suit type (0 if not a number) and the rest is the rank number.
	 * For example, "312" gives type 3 and rank 12, so ranks[11], "Q".
	 */
	private void setAwardImage(PkAwardBgView imageView, String s, long delay) {
		String typeText = s.substring(0, 1);
		int type = 0;
		if (typeText != null && !"".equals(typeText))
			try {
				type = Integer.valueOf(typeText);
			} catch (Exception e) {
			}
		String text = s.substring(1);
		int index = 0;
		if (text != null && !"".equals(text)) {
			index = Integer.valueOf(text);
		}
		imageView.setAnim(type, ranks[index - 1], delay);
	}
}
