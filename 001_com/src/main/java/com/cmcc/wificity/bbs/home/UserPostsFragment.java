/*
 * Shows the signed-in user's own posts in three tabs: started, commented and collected. The "key"
 * argument picks the first tab, and loadPosts builds the request for the current category and
 * page. TopicLoadCallback then fills or extends the shared posts list and adapter. The package
 * listener classes read and reset the page, category, adapter and posts fields directly: the tab
 * bar, pull-to-refresh, item taps and a receiver for delete and refresh broadcasts. Setting the
 * adapter to null is how a new tab asks for a fresh list.
 */
package com.cmcc.wificity.bbs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.TopicListParser;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserPostsFragment extends BbsBaseFragment {
	private String logTag = UserPostsFragment.class.getSimpleName();
	private BBSTabBar tabBar;
	private Button postButton;
	private IntentFilter filter;

	/**
	 * The tab index equals the category: 0 is started posts, 1 is commented posts and 2 is
	 * collected posts, matching the types in loadPosts.
	 */
	private String[] tabTitles = new String[] { "发起的帖子", "评论的帖子", "收藏的帖子" };

	private View rootView;

	@Override
	public void loadData() {
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The receiver listens for both post-change actions and is unregistered in onDestroy.
		filter = new IntentFilter("delete");
		filter.addAction("refresh_item");
		getActivity().registerReceiver(receiver, filter);
		
		// "key" counts from 1 while the category counts from 0. For example, key 2 gives category
		// "1", which selects the second tab and the reply list request.
		int load = getArguments().getInt("key");
		category = (load - 1)+"";
		
		tabBar = (BBSTabBar) rootView.findViewById(R.id.tabbar);
		tabBar.setTabContent(tabTitles, load - 1, floatItemListener);
		
		postButton = (Button) rootView.findViewById(R.id.btn);
		postButton.setOnClickListener(new TabButtonClickListener(this));
		
		pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		// Only pulling from the end is enabled, because the list pages forward and RefreshListener
		// always loads the next page.
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView = pullRefreshList.getRefreshableView();
		listView.setOnItemClickListener(new PostItemClickListener(this));
		pullRefreshList.setOnRefreshListener(new RefreshListener(this));
		
		loadPosts(category,page);
	}
	
	/**
	 * Builds the list request for a category and page and starts it. "0" asks for the user's
	 * topics, "1" for replies and "2" for collections, each with the logged-in user id, the page
	 * size and the page. Any other type leaves the url empty. Each call creates a new parser and
	 * callback, so overlapping requests each report to this fragment.
	 */
	final void loadPosts(String type, int page){
		String url = "";
		if("1".equals(type)){
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userReplyList.action?userId=" + LoginSession.getInstance(getActivity()).getUserId()+"&pageSize="+ pageSize+"&page="+page;
		}else if("0".equals(type)){
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userTopicList.action?userId=" + LoginSession.getInstance(getActivity()).getUserId()+"&pageSize="+ pageSize+"&page="+page;
		}else if("2".equals(type)){
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userCollectList.action?userId=" + LoginSession.getInstance(getActivity()).getUserId()+"&pageSize="+ pageSize+"&page="+page;
		}
		TopicListParser request = new TopicListParser(getActivity(), url);
		TopicLoadCallback callback = new TopicLoadCallback(this);
		request.callback = callback;
		request.execute();
	}
	
	/**
	 * Counts from 1. RefreshListener increments it, FloatItemClickHandler resets it, and
	 * TopicLoadCallback compares it with the total page count and shows its dialog only when it is
	 * 1.
	 */
	int page = 1;
	/**
	 * Rows requested per page.
	 */
	private int pageSize = 15;
	/**
	 * Null until the first page with posts arrives and again after a tab switch. TopicLoadCallback
	 * replaces the list while it is null and appends to the list otherwise.
	 */
	PostAdapter adapter = null;
	/**
	 * The same list object backs the adapter, so addAll or remove on it followed by
	 * notifyDataSetChanged changes the rows shown.
	 */
	List<PostBean> posts = null;
	PullToRefreshListView pullRefreshList;
	ListView listView;
	/**
	 * Category as a string, "0", "1" or "2", passed to loadPosts.
	 */
	String category;
	
	/**
	 * The layout id passed to ArrayAdapter is 0 because getView inflates and binds each row
	 * itself.
	 */
	final class PostAdapter extends ArrayAdapter<PostBean> {
		public PostAdapter(Context context, List<PostBean> posts) {
			super(context, 0, posts);
		}

		@Override
		public final View getView(int position, View view, ViewGroup arg2) {
			PostBean post = getItem(position);
			ViewHolder holder;
			// A new row inflates the item layout once and caches its views in a holder kept as the
			// view's tag, so recycled rows skip findViewById.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(getActivity()).inflate(R.layout.bbs_category_listitem, null);
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.time = (TextView) view.findViewById(R.id.text3);
				holder.author = (TextView) view.findViewById(R.id.text0);
				holder.views = (TextView) view.findViewById(R.id.text1);
				holder.replies = (TextView) view.findViewById(R.id.text2);
				holder.typeIcon = (ImageView) view.findViewById(R.id.posttype);
				holder.pinIcon = (ImageView) view.findViewById(R.id.img_ding);
				holder.essenceIcon = (ImageView) view.findViewById(R.id.img_jing);
				holder.newIcon = (ImageView) view.findViewById(R.id.img_new);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			String categoryId = post.getTopicCategoryId();
			String isTop = post.getTopicIsTop();
			String isEssence = post.getTopicIsEssence();
			String isNew = post.getTopicIsNew();
			String isHighlight = post.getTopicIsHighlight();

			// Every branch sets the icon's visibility because a recycled row may still show the
			// previous post's icon. Category "1" picks the picture or discussion icon, depending
			// on whether isImg is 1. "2" shows the vote icon, "3" the flag icon, and anything else
			// hides the icon.
			if ("1".equals(categoryId)) {
				if (post.getIsImg() == 1) {
					holder.typeIcon.setImageResource(R.drawable.icon_bbs_tupian);
					holder.typeIcon.setVisibility(View.VISIBLE);
				} else {
					holder.typeIcon.setImageResource(R.drawable.icon_bbs_taolun);
					holder.typeIcon.setVisibility(View.VISIBLE);
				}
			} else if ("2".equals(categoryId)) {
				holder.typeIcon.setImageResource(R.drawable.icon_bbs_toupiao);
				holder.typeIcon.setVisibility(View.VISIBLE);
			} else if ("3".equals(categoryId)) {
				holder.typeIcon.setImageResource(R.drawable.icon_bbs_qizi);
				holder.typeIcon.setVisibility(View.VISIBLE);
			} else {
				holder.typeIcon.setVisibility(View.GONE);
			}

			// Only highlighted posts with a non-empty colour use it. The colour must be a string
			// that Color.parseColor accepts, such as "#RRGGBB"; all other cases use the default
			// grey.
			if ("1".equals(isHighlight)) {
				if (!TextUtils.isEmpty(post.getTopicColor())) {
					holder.title.setTextColor(Color.parseColor(post.getTopicColor()));
				} else {
					holder.title.setTextColor(Color.parseColor("#4D4D4D"));
				}
			} else {
				holder.title.setTextColor(Color.parseColor("#4D4D4D"));
			}

			if ("1".equals(isTop)) {
				holder.pinIcon.setImageResource(R.drawable.icon_bbs_ding);
				holder.pinIcon.setVisibility(View.VISIBLE);
			} else {
				holder.pinIcon.setVisibility(View.GONE);
			}

			if ("1".equals(isEssence)) {
				holder.essenceIcon.setImageResource(R.drawable.icon_bbs_jing);
				holder.essenceIcon.setVisibility(View.VISIBLE);
			} else {
				holder.essenceIcon.setVisibility(View.GONE);
			}

			if ("1".equals(isNew)) {
				holder.newIcon.setImageResource(R.drawable.icon_bbs_new);
				holder.newIcon.setVisibility(View.VISIBLE);
			} else {
				holder.newIcon.setVisibility(View.GONE);
			}

			holder.title.setText(post.getTopicTitle());
			holder.time.setText(formatTime(post.getPostTime()));
			holder.author.setText(post.getNickname());

			String adminLevel = post.getAdmin_level();
			// Clears any badge left on a recycled row before choosing one. Levels "2" and "3"
			// share one badge, "4" uses another, and "1" or any other level shows none.
			holder.author.setCompoundDrawables(null, null, null, null);
			if ("2".equals(adminLevel)) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_banzhu);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.author.setCompoundDrawables(drawable, null, null, null);
			} else if ("3".equals(adminLevel)) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_banzhu);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.author.setCompoundDrawables(drawable, null, null, null);
			} else if ("1".equals(adminLevel)) {
			} else if ("4".equals(adminLevel)) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_bbs_zuoze);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.author.setCompoundDrawables(drawable, null, null, null);
			}

			holder.views.setText(post.getTopicViews());
			holder.replies.setText(post.getTopicReplies());
			return view;
		}
		
		private class ViewHolder {
			TextView title;
			TextView views;
			TextView replies;
			TextView author;
			TextView time;
			ImageView typeIcon;
			ImageView pinIcon;
			ImageView newIcon;
			ImageView essenceIcon;
		}
		
		/**
		 * Turns a "yyyy-MM-dd HH:mm:ss" post time into elapsed text. Under 60 seconds shows
		 * seconds, under 3600 shows whole minutes (125 s gives 2), and under 86400 shows whole
		 * hours (5400 s gives 1). Anything older shows the date alone. A time in the future gives
		 * an empty string, and so does a null or unparsable value, because the exception is
		 * caught.
		 */
		private String formatTime(String postTime) {
			String timeStr = "";
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				
				Date d = sdf.parse(postTime);
				long t = d.getTime();
				long millis = System.currentTimeMillis() - t;
				
				long seconds = millis / 1000;
				if (seconds < 0) {
					timeStr = "";
				} else if (seconds < 60) { // seconds
					timeStr = seconds + "秒钟前";
				} else if (seconds < 3600) { // minutes
					timeStr = seconds / 60 + "分钟前";
				} else if (seconds < 86400) { // hour
					timeStr += (int) (seconds / 3600) + "小时前";
				} else {
					sdf = new SimpleDateFormat("yyyy-MM-dd");

					timeStr = sdf.format(new Date(t));
				}
			} catch (Exception e) {
			}
			return timeStr;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept because onActivityCreated looks up the tab bar, button and list
		// inside it.
		rootView = inflater.inflate(R.layout.user_bbs, null);
		return rootView;
	}
	
	/**
	 * Created when the fragment is constructed, so it exists before onActivityCreated hands it to
	 * the tab bar.
	 */
	private BBSTabBar.OnBBSFloatItemClickListener floatItemListener = new FloatItemClickHandler(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only while an activity is attached, matching the registration made in
		// onActivityCreated.
		if(getActivity() != null){
			getActivity().unregisterReceiver(receiver);
		}
	}
	
	/**
	 * Created when the fragment is constructed, so it is ready for registration in
	 * onActivityCreated.
	 */
	BroadcastReceiver receiver = new PostChangeReceiver(this);
}
