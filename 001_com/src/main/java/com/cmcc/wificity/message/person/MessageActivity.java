/*
 * Hosts two pages, system push messages and application messages, in a pager whose swiping can be
 * switched off. onCreate builds the pages, the tab indicator, the title drop-down and the edit
 * controls, and connects each one to a small listener class that calls back into the
 * package-visible fields here. The field name holds the chosen filter label and currentPage holds
 * the shown page; the filter, page-change and resume code read both to keep the filter and page in
 * step. Edit mode locks paging, and the app page needs the is_login preference, otherwise a login
 * screen is started for result.
 */
package com.cmcc.wificity.message.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;
import com.cmcc.wificity.plus.core.views.CommonPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情，选择加载的list
 */
public class MessageActivity extends Activity {

	private Context mcontext;
	private LayoutInflater mInflater;
	/**
	 * Mode codes passed to the views; editMessage uses only NAME_BIANJI_ON, which switches both
	 * views into selection mode.
	 */
	public static final int NAME_BIANJI = 1;// 编辑消息
	public final static int NAME_QUANXUAN = 2; // 全选消息

	public static final int NAME_BIANJI_ON = 3; // 开启编辑

	/**
	 * Casts elsewhere in this class depend on the page order: index 0 is always the person view
	 * and index 1 the user-message view.
	 */
	SwipeableViewPager mViewPager;
	TabPageIndicator mPageIndicator;
	private CommonPageAdapter pagerAdapter;
	ArrayList<View> pageViews;
	MesActivityPersonView view1;
	MesActivityUserMessageView view2;
	private String[] titles = { "系统消息", "应用消息" };
	/**
	 * Kept equal to the pager index by TabChangeListener, PageChangeListener and the login
	 * fallbacks; 0 means the system page.
	 */
	int currentPage = 0;// 当前页

	/**
	 * Static, so it holds the last value read in onCreate for every instance; it defaults to an
	 * empty string when no user id is stored.
	 */
	public static String user_id;
	TextView name_list;
	PopupMenuHelper popupWindow;
	/**
	 * The current filter label, always one of names[0] to names[2], because choosing names[3]
	 * resets it to names[0].
	 */
	String name;

	/**
	 * The drop-down labels. Their positions are the filter codes that FilterItemClickListener and
	 * PageChangeListener match against, so reordering them changes behavior.
	 */
	final String[] names = { "全部消息", "未读消息", "已读消息", "全部置为已读", };
	// 1：未编辑，2：编辑中
	int is_edit = 1;
	ImageButton title_right_icon_bianji;
	View mLinearLayout;
	Button msgCancel;
	Button msgDelete;

	/**
	 * 未登录时发起登录
	 */
	final void requireLogin() {
		// Starts the login screen with request code 5 only while is_login is false, so calling it
		// again after a successful login starts nothing.
		if (!PreferenceUtils.getInstance().getSettingBool("is_login",
				false)) {
			startActivityForResult(new Intent(MessageActivity.this,
					WicityValidationLoginActivity.class), 5); // 发起登录请求
		}
	}

	/**
	 * 编辑消息
	 */
	public void editMessage() {
		// The first click enters edit mode: both views get selection mode, the bottom
		// cancel/delete bar appears and the button turns into select-all. Later clicks toggle
		// selection on the current page only.
		if (is_edit == 1) {// 开启右上角编辑
			is_edit = 2;
			view1.setSelectMode(NAME_BIANJI_ON);
			view2.setListMode(NAME_BIANJI_ON);
			mLinearLayout.setVisibility(View.VISIBLE);
			title_right_icon_bianji
					.setBackgroundResource(R.drawable.btn_allselect_selector);
		} else {
			// Any is_edit value other than 1 or 2 leaves everything unchanged, including paging.
			if (is_edit != 2) {
				return;
			}
			if (currentPage == 0) {
				((MesActivityPersonView) pageViews.get(mViewPager
						.getCurrentItem())).toggleAllChecked();
			} else {
				((MesActivityUserMessageView) pageViews.get(mViewPager
						.getCurrentItem())).toggleEditMode();
			}
		}
		// Swiping and tab switching are locked, so a selection cannot be carried across pages
		// while editing.
		mViewPager.setViewPagerEnable(false);
		mPageIndicator.setTabPageIndicatorEnable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than OK, for any request code, returns to the system page and refreshes
		// it. This way the app page is never left showing without a login.
		if (resultCode != RESULT_OK) {// 取消登录处理把界面切换到系统消息
			mViewPager.setCurrentItem(0);
			currentPage = 0;
			((MesActivityPersonView) pageViews.get(mViewPager
					.getCurrentItem())).refresh();
			return;
		}
		switch (requestCode) {
		case 5:
			// Request 5 is the login started by requireLogin; calling it again is harmless once
			// is_login is true.
			requireLogin();// 登录成功后返回
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The popup is dismissed if it is still showing, so it is not left attached to the
		// finishing activity's window.
		if (popupWindow.isShowing())
			popupWindow.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On resume the page being shown is reloaded. If the app page is shown while logged out,
		// the pager moves to page 0 without refreshing it.
		if (currentPage == 0) {
			((MesActivityPersonView) pageViews.get(mViewPager
					.getCurrentItem())).refresh();
		} else if (PreferenceUtils.getInstance().getSettingBool("is_login",
				false)) {
			((MesActivityUserMessageView) pageViews.get(mViewPager
					.getCurrentItem())).refreshMessages();
		} else {
			mViewPager.setCurrentItem(0);
			currentPage = 0;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_person_main);
		mcontext = this;
		mInflater = LayoutInflater.from(this);
		popupWindow = new PopupMenuHelper();
		name = names[0];
		// Read once at creation with an empty-string default, so a login during this activity's
		// life does not update it here.
		user_id = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		name_list = (TextView) findViewById(R.id.title_name);// 标题
		name_list.setText(name);
		ImageView title_right_icon = (ImageView) findViewById(R.id.title_right_icon);
		title_right_icon.setVisibility(View.VISIBLE);
		name_list.setOnClickListener(new TitleClickListener(this));
		// 返回
		((ImageButton) findViewById(R.id.btn_back))
				.setOnClickListener(new BackClickListener(this));

		// -------------------编辑按钮------
		title_right_icon_bianji = (ImageButton) findViewById(R.id.right_btn);
		title_right_icon_bianji
				.setBackgroundResource(R.drawable.msg_btn_edit); // 编辑
		title_right_icon_bianji.setVisibility(View.VISIBLE);
		title_right_icon_bianji.setOnClickListener(new EditClickListener(this));

		mViewPager = (SwipeableViewPager) findViewById(R.id.viewpager);
		mPageIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);

		// -------------------滑动Tab-----------
		pageViews = new ArrayList<View>();
		view1 = new MesActivityPersonView(this);
		// Only the system view is given a number here; PersonUpdateReceiver reacts to
		// action_set_upview only when the view's number is 1.
		view1.setwNumble(1);
		view2 = new MesActivityUserMessageView(this);

		// The order of adding sets the page indices and titles: 0 is system messages and 1 is app
		// messages.
		pageViews.add(view1);
		pageViews.add(view2);

		pagerAdapter = new CommonPageAdapter(mcontext, pageViews, titles);
		mViewPager.setAdapter(pagerAdapter);
		mPageIndicator.setTitle(titles);
		mPageIndicator.setOnTabChangeListener(new TabChangeListener(this));

		mViewPager.setOnPageChangeListener(new PageChangeListener(this));

		// Loads the system list once at start, because the filter and page listeners only reload
		// on a user action.
		view1.refreshAdapter();
		// ---------------下拉列表框--------------
		List<String> list = new ArrayList<String>();
		for (String name2 : names) {
			list.add(name2);
		}
		View popupView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
		// The focusable flag lets the popup take key and touch focus, so the back key and outside
		// taps reach it.
		popupWindow.popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.listView = (ListView) popupView.findViewById(R.id.listView1);
		// A background drawable is set so the focusable popup can be closed by touching outside
		// it.
		popupWindow.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The list is built from the four names, so the adapter and item listener are always
		// attached here.
		if (list.size() != 0 && !list.isEmpty()) {
			PopupItemAdapter popupAdapter = new PopupItemAdapter(this, list);
			popupWindow.listView.setAdapter(popupAdapter);
			popupWindow.listView.setOnItemClickListener(new PopupItemClickListener(popupWindow));
		}
		// The helper's listener receives the chosen label; FilterItemClickListener then applies it
		// to the current page.
		popupWindow.listener = new FilterItemClickListener(this);
		// 编辑后的取消/删除/全选/取消全选 按钮部分代码
		mLinearLayout = findViewById(R.id.msgLinear);
		msgCancel = (Button) findViewById(R.id.msgcancel);
		msgDelete = (Button) findViewById(R.id.msgdelete);
		// Cancel and delete leave edit mode through their own listeners, with delete also
		// refreshing.
		msgCancel.setOnClickListener(new ExitEditListener(this));// 取消
		msgDelete.setOnClickListener(new ExitEditRefreshListener(this));// 删除

	}
}
