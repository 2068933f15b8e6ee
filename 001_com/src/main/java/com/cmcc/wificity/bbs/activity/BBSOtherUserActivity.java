/*
 * Shows another user's profile header and their posts in a pull-to-refresh list with two tabs,
 * main posts and comments. onCreate reads the user id and name from the Intent and wires the back,
 * write, send-message, tab, refresh and item listeners. It then starts only the profile request;
 * the post list is fetched through the static loadPage, whose result goes to a callback built with
 * this activity. The static helpers take the activity as an argument and read its package-level
 * fields such as userId and pageSize. Rows are drawn by an inner adapter that shows relative post
 * times and a badge by the poster's admin level.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.UserInfoBean;
import com.cmcc.wificity.bbs.net.TopicListParser;
import com.cmcc.wificity.bbs.net.UserInfoParser;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BBSOtherUserActivity extends Activity {
	String userId;
	String userName;
	private ImageButton backButton;
	private ImageButton rightButton;
	LinearLayout topView;
	TextView titleText;
	private TextView sendMsgText;
	WebImageView avatar;
	TextView nicknameText;
	TextView rolesText;
	private ImageView rolesIcon;
	private Integer[] roleIcons = { R.drawable.icon_fqtz, R.drawable.icon_pltz };
	private String[] tabTitles = new String[] { "发起的帖子", "评论的帖子"};
	BBSTabBar tabBar;
	PullToRefreshListView refreshList;
	ListView listView;
	UserInfoBean userInfo = null;
	String userDisplayName;

	private String[] userTabTitles = new String[] { "主贴", "评论"};
	UserPostListAdapter adapter = null;
	List<PostBean> posts = null;

	int page = 1;
	/**
	 * Page size sent with every list request; loadPage reads it from the activity together with
	 * userId.
	 */
	int pageSize = 15;

	/**
	 * Starts the given activity class with a plain Intent, so no extras such as the user id are
	 * passed on.
	 */
	static void openActivity(BBSOtherUserActivity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	/**
	 * Type "1" requests the user's reply list and "0" their topic list, both for activity.userId
	 * and the activity's page size. For example, loadPage(a, "0", 2) asks for page=2&pageSize=15
	 * of the topic list. Any other type leaves the URL empty and the parser still runs. The parsed
	 * result goes to the callback object built with the activity.
	 */
	static void loadPage(BBSOtherUserActivity activity, String type, int page) {
		String url = "";
		if ("1".equals(type)) {
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userReplyList.action?" + "userId=" + activity.userId
					+ "&pageSize=" + activity.pageSize + "&page=" + page;
		} else if ("0".equals(type)) {
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userTopicList.action?" + "userId=" + activity.userId
					+ "&pageSize=" + activity.pageSize + "&page=" + page;
		}
		TopicListParser parser = new TopicListParser(activity, url);
		parser.callback = new OtherUserPostListCallback(activity);
		parser.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_otheruser);
		// Keeps the soft keyboard hidden on entry, and pans the window instead of resizing it if
		// the keyboard does appear.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
		userId = getIntent().getStringExtra("userid");
		userName = getIntent().getStringExtra("username");

		rightButton = (ImageButton) findViewById(R.id.rightbtn);
		rightButton.setImageResource(R.drawable.icon_write);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new OtherUserPostClickListener(this));
		
		topView = (LinearLayout)findViewById(R.id.topview);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new OtherUserBackListener(this));
		
		titleText = (TextView) findViewById(R.id.titlename);
		sendMsgText = (TextView) findViewById(R.id.sendmsg);
		avatar = (WebImageView) findViewById(R.id.icon);
		rolesText = (TextView) findViewById(R.id.roles);
		rolesIcon = (ImageView) findViewById(R.id.roles_icon);
		nicknameText = (TextView) findViewById(R.id.text0);
		
		sendMsgText.setOnClickListener(new OtherUserMessageClickListener(this));
		
		tabBar = (BBSTabBar) findViewById(R.id.tabbar);
		// The tab bar here uses the short titles, with tab 0 selected at start.
		tabBar.setTabContent(userTabTitles, 0, tabClickListener);
		
		refreshList = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new OtherUserRefreshListener(this));
		
		listView = refreshList.getRefreshableView();
		listView.setOnItemClickListener(new OtherUserItemClickListener(this));
		
		// The profile request carries only the user id; its result is handed to the info callback
		// built with this activity.
		String id = userId;
		UserInfoParser parser = new UserInfoParser(this, "http://203.0.113.10:8787/bbs_cms/"
				+ "front/user/getUserInfoByID.action?" + "userId=" + id);
		parser.callback = new OtherUserInfoCallback(this);
		parser.execute();
	}
	
	/**
	 * Initialized when the activity is constructed, before onCreate runs, so it is non-null when
	 * passed to the tab bar.
	 */
	private BBSTabBar.OnBBSFloatItemClickListener tabClickListener = new OtherUserTabClickListener(this);

	final class UserPostListAdapter extends ArrayAdapter<PostBean> {
		final class UserPostViewHolder {
			TextView titleView;
			TextView timeView;
			TextView nicknameView;
			TextView viewsView;
			TextView repliesView;
			ImageView postTypeIcon;
			ImageView topIcon;
			ImageView essenceIcon;
			ImageView newIcon;
		}

		public UserPostListAdapter(Context context, List<PostBean> postlist) {
			super(context, 0, postlist);
		}

		/**
		 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label: under a minute gives
		 * seconds, under an hour minutes, under a day hours, and older posts show only the date.
		 * Example: a post 150 seconds old gives 150 / 60 = 2 and the label "2分钟前"; one 7200
		 * seconds old gives "2小时前". A timestamp later than now returns an empty string. Any
		 * exception, such as null or unparseable text, is swallowed and also yields an empty
		 * string.
		 */
		private static String formatTime(String expression) {
			String result = "";
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = dateFormat.parse(expression);
				long lDate = date.getTime();
				long now = System.currentTimeMillis();

				// elapsed time in seconds
				long milliseconds = (now - lDate) / 1000;
				if(milliseconds < 0) {
					return "";
				} else if (milliseconds < 60) {
					return milliseconds + "秒钟前";
				} else if (milliseconds < 3600) {
					return milliseconds / 60 + "分钟前";
				} else if (milliseconds < 86400) {
					return milliseconds / 3600 + "小时前";
				} else {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					return format.format(new Date(lDate));
				}
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			UserPostViewHolder holder;

			PostBean item = getItem(position);
			// With no recycled row, inflate the item layout and keep its child views in a holder
			// set as the tag, so reused rows skip the lookups.
			if (convertView == null) {
				holder = new UserPostViewHolder();
				convertView = LayoutInflater.from(BBSOtherUserActivity.this).inflate(
						R.layout.bbs_category_listitem, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.text3);
				holder.nicknameView = (TextView) convertView
						.findViewById(R.id.text0);
				holder.viewsView = (TextView) convertView.findViewById(R.id.text1);
				holder.repliesView = (TextView) convertView.findViewById(R.id.text2);
				holder.postTypeIcon = (ImageView) convertView.findViewById(R.id.posttype);
				holder.topIcon = (ImageView) convertView.findViewById(R.id.img_ding);
				holder.essenceIcon = (ImageView) convertView.findViewById(R.id.img_jing);
				holder.newIcon = (ImageView) convertView.findViewById(R.id.img_new);
				
				convertView.setTag(holder);
			} else {
				holder = (UserPostViewHolder) convertView.getTag();
			}
			
			String postType = item.getTopicCategoryId();
			String isTop = item.getTopicIsTop();
			String isJing = item.getTopicIsEssence();
			String isNew = item.getTopicIsNew();
			String isHighlight = item.getTopicIsHighlight();
			// Category "1" shows a different icon when getIsImg() is 1; "2" and "3" have their own
			// icons, and any other value hides the icon.
			if("1".equals(postType)) {
				if(item.getIsImg() == 1){
					holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_tupian);
					holder.postTypeIcon.setVisibility(View.VISIBLE);
				}else{
					holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_taolun);
					holder.postTypeIcon.setVisibility(View.VISIBLE);
				}
			} else if("2".equals(postType)) {
				holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_toupiao);
				holder.postTypeIcon.setVisibility(View.VISIBLE);
			} else if("3".equals(postType)) {
				holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_qizi);
				holder.postTypeIcon.setVisibility(View.VISIBLE);
			} else {
				holder.postTypeIcon.setVisibility(View.GONE);
			}
			
			// A highlighted title takes the item's color string, which must be a form
			// Color.parseColor accepts; an empty color and every non-highlighted item use #4D4D4D.
			if("1".equals(isHighlight)) {
				if(!TextUtils.isEmpty(item.getTopicColor())) {
					holder.titleView.setTextColor(Color.parseColor(item.getTopicColor()));
				} else {
					holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
				}
			} else {
				holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
			}
			
			// Each flag shows its icon only for the exact string "1". Any other value, including
			// null, hides the icon, so a recycled row does not keep the previous item's icon.
			if("1".equals(isTop)) {
				holder.topIcon.setImageResource(R.drawable.icon_bbs_ding);
				holder.topIcon.setVisibility(View.VISIBLE);
			} else {
				holder.topIcon.setVisibility(View.GONE);
			}
			
			if("1".equals(isJing)) {
				holder.essenceIcon.setImageResource(R.drawable.icon_bbs_jing);
				holder.essenceIcon.setVisibility(View.VISIBLE);
			} else {
				holder.essenceIcon.setVisibility(View.GONE);
			}
			
			if("1".equals(isNew)) {
				holder.newIcon.setImageResource(R.drawable.icon_bbs_new);
				holder.newIcon.setVisibility(View.VISIBLE);
			} else {
				holder.newIcon.setVisibility(View.GONE);
			}

			holder.titleView.setText(item.getTopicTitle());
			// The raw post time passes through formatTime, so a future or unreadable timestamp
			// shows as empty text.
			holder.timeView.setText(formatTime(item.getPostTime()));
			holder.nicknameView.setText(item.getNickname());
			String admin_level = item.getAdmin_level();
			// Levels "2" and "3" share one icon and "4" uses another. Other values clear the
			// drawable here.
			if ("2".equals(admin_level)) {
				// setCompoundDrawables draws with the drawable's current bounds, so they are set
				// to its intrinsic size first; without this the badge would have zero size.
				Drawable drawable = getResources().getDrawable(R.drawable.icon_banzhu);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(drawable, null, null, null);
			} else if ("3".equals(admin_level)) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_banzhu);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(drawable, null, null, null);
			} else if ("4".equals(admin_level)) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_bbs_zuoze);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(drawable, null, null, null);
			} else {
				holder.nicknameView.setCompoundDrawables(null, null, null, null);
			}
			// Views and replies are shown as the raw strings from the item.
			holder.viewsView.setText(item.getTopicViews());
			holder.repliesView.setText(item.getTopicReplies());
			

			return convertView;
		}

	}
}
