/*
 * Shows the forum's focus page: a title bar with search, write and back buttons above a vertical
 * list of category blocks, each listing its posts. onActivityCreated wires the buttons, registers
 * RefreshItemReceiver and calls loadData, whose request hands its results to FocusLoadCallback.
 * That callback stores the categories and adds one block per category, each built by
 * createCategoryView. The receiver later edits counts in place, so the order of categories must
 * match the order of blocks in postContainer; onDestroy unregisters it.
 */
package com.cmcc.wificity.bbs.home;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.ForumPostsRequest;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotFocusFragment extends BbsBaseFragment {
	private String logTag = HotFocusFragment.class.getSimpleName();
	private View rootView;
	private ImageButton backButton;
	public TextView titleView;
	private ImageButton searchButton;
	private ImageButton writeButton;
	/**
	 * Holds one block per category, in the same order as categories.
	 */
	LinearLayout postContainer;
	/**
	 * Set in onActivityCreated; until then createCategoryView returns null.
	 */
	Context context;
	private String[] categoryNames = { "重庆城茶馆", "好吃狗", "影迷俱乐部", "彩民沙龙",
			"一路向前", "版务公告" };
	/**
	 * Created by FocusLoadCallback.onLoadStart and reused on later loads.
	 */
	ProgressDialog progressDialog;
	private IntentFilter filter;
	/**
	 * The last non-empty list delivered by FocusLoadCallback; null until the first successful
	 * load.
	 */
	List<CategoryBean> categories = null;
	// 评论回复后刷新视图
	BroadcastReceiver refreshReceiver = new RefreshItemReceiver(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The context must be set before loadData, because the request and its callback use it.
		context = getActivity();
		filter = new IntentFilter();
		filter.addAction("refresh_item");
		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// fragment.
		getActivity().registerReceiver(refreshReceiver, filter);
		// rootView already exists here because onCreateView runs before onActivityCreated.
		backButton = (ImageButton) rootView.findViewById(R.id.back);
		titleView = (TextView) rootView.findViewById(R.id.titlename);
		titleView.setText("聚焦");
		searchButton = (ImageButton) rootView.findViewById(R.id.search);
		writeButton = (ImageButton) rootView.findViewById(R.id.write);
		searchButton.setOnClickListener(new HotFocusSearchClickListener(this));
		writeButton.setOnClickListener(new WritePostClickListener(this));
		postContainer = (LinearLayout) rootView.findViewById(R.id.container);
		backButton.setOnClickListener(new HotFocusBackClickListener(this));
		loadData();
	}

	@Override
	public final void loadData() {

		ForumPostsRequest request = new ForumPostsRequest(context,
				"http://203.0.113.10:8787/bbs_cms/client/top/focus.action");
		request.callback = new FocusLoadCallback(this);
		// Results reach the fragment only through FocusLoadCallback, which also shows and
		// dismisses the progress dialog.
		request.execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept when the view is recreated, so the title, buttons and blocks
		// stay in place when the user returns to this fragment.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.hot_fragment, null);
		}
		// A view can have only one parent, so it is detached from its old container before the
		// framework attaches it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Builds one category block: a header whose more row opens the category list, then one row per
	 * post with its title, author, view and reply counts, relative time and an author-role icon.
	 * Returns null when the fragment has no context yet.
	 */
	static View createCategoryView(HotFocusFragment dis, final CategoryBean category) {
		View categoryView = null;
		if(dis.context == null) {
			return categoryView;
		}
		
		categoryView = LayoutInflater.from(dis.context).inflate(R.layout.hot_fragment_category, null);
		LinearLayout moreview = (LinearLayout)categoryView.findViewById(R.id.moreview);
		moreview.setOnClickListener(new CategoryMoreClickListener(dis, category));
		WebImageView iconView = (WebImageView)categoryView.findViewById(R.id.icon);
		iconView.setURLAsync(category.getIconurl());
		TextView categoryNameView = (TextView)categoryView.findViewById(R.id.categoryname);
		LinearLayout postContainerView = (LinearLayout)categoryView.findViewById(R.id.postcontainer);
		categoryNameView.setText(category.getName());
		List<PostBean> posts = category.getPostbean();
		if (posts != null && posts.size() > 0) {
			for (int j = 0; j < posts.size(); j++) {
				final PostBean post = posts.get(j);
				View fid = LayoutInflater.from(dis.context).inflate(
						R.layout.hot_fragment_post, null);
				((LinearLayout) fid.findViewById(R.id.itemview))
				        .setOnClickListener(new HotFocusPostClickListener(dis, post));
				ImageView posttype = (ImageView) fid.findViewById(R.id.posttype);
				ImageView img_ding = (ImageView) fid.findViewById(R.id.img_ding);
				ImageView img_jing = (ImageView) fid.findViewById(R.id.img_jing);
				ImageView img_new = (ImageView) fid.findViewById(R.id.img_new);
				TextView title = (TextView) fid.findViewById(R.id.title);
				TextView text0 = (TextView) fid.findViewById(R.id.text0);
				TextView text1 = (TextView) fid.findViewById(R.id.text1);
				TextView text2 = (TextView) fid.findViewById(R.id.text2);
				TextView text3 = (TextView) fid.findViewById(R.id.text3);

				String categoryId = post.getTopicCategoryId();
				String isTop = post.getTopicIsTop();
				String isHot = post.getTopicIsHighlight();
				String isNew = post.getTopicIsNew();
				String isEssence = post.getTopicIsEssence();
				// Topic category 1 picks a picture or discussion icon from isImg, 2 a vote icon
				// and 3 a flag icon; any other id leaves the image unset.
				if ("1".equals(categoryId)) {
					if(post.getIsImg()==1){
						posttype.setImageResource(R.drawable.icon_bbs_tupian);
					}else{
						posttype.setImageResource(R.drawable.icon_bbs_taolun);
					}
					
				} else if ("2".equals(categoryId)) {
					posttype.setImageResource(R.drawable.icon_bbs_toupiao);
				} else if ("3".equals(categoryId)) {
					posttype.setImageResource(R.drawable.icon_bbs_qizi);
				}
				posttype.setVisibility(View.GONE);
				if ("1".equals(isEssence)) {
					img_jing.setImageResource(R.drawable.icon_bbs_jing);
				}
				img_jing.setVisibility(View.GONE);
				if ("1".equals(isTop)) {
					img_ding.setImageResource(R.drawable.icon_bbs_ding);
				}
				img_ding.setVisibility(View.GONE);
				if ("1".equals(isHot)) {
					String topicColor = post.getTopicColor();
					if (!TextUtils.isEmpty(topicColor)) {
					}
				}
				if ("1".equals(isNew)) {
					img_new.setImageResource(R.drawable.icon_bbs_new);
				}
				img_new.setVisibility(View.GONE);
				title.setText(post.getTopicTitle());
				text0.setText(post.getNickname());
				text1.setText(post.getTopicViews());
				text2.setText(post.getTopicReplies());
				text3.setText(formatTime(post.getPostTime()));
				String userType = post.getAdmin_level();
				// Admin levels 2 and 3 share the moderator badge and level 4 gets the author
				// badge, drawn to the left of the nickname. setBounds is required because
				// setCompoundDrawables uses the drawable's bounds as given.
				if ("2".equals(userType)) {
					Drawable drawable = dis.getResources().getDrawable(R.drawable.icon_banzhu);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					text0.setCompoundDrawables(drawable, null, null, null);
				} else if ("3".equals(userType)) {
					Drawable drawable = dis.getResources().getDrawable(R.drawable.icon_banzhu);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					text0.setCompoundDrawables(drawable, null, null, null);
				} else if ("1".equals(userType)) {
			
				} else if ("4".equals(userType)) {//作者
					Drawable drawable = dis.getResources().getDrawable(R.drawable.icon_bbs_zuoze);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					text0.setCompoundDrawables(drawable, null, null, null);
				}
				postContainerView.addView(fid);
			}
		}
		return categoryView;
	}

	/**
	 * Converts a yyyy-MM-dd HH:mm:ss timestamp into a label relative to now, in whole units
	 * rounded down. For example, 45 seconds gives 45秒钟前, 150 seconds gives 2分钟前 and 7300 seconds
	 * gives 2小时前; from 86400 seconds up, the label is the date alone as yyyy-MM-dd. A future time,
	 * or a string that fails to parse, yields the empty string.
	 */
	private static String formatTime(String dateStr){     
		String result = "";     
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
		try     
		{
			long time = fm.parse(dateStr).getTime();
			long now = System.currentTimeMillis();
			long milliseconds = now - time;
			// From here the elapsed time is counted in seconds.
			milliseconds = milliseconds / 1000;
			if(milliseconds < 0) {
				return "";
			}
			if(milliseconds < 60) {
				result = milliseconds + "秒钟前";
			} else if(milliseconds < 3600) {
				milliseconds = milliseconds / 60;
				result = milliseconds + "分钟前";
			} else if(milliseconds < 24 * 3600) {
				milliseconds = milliseconds / 3600;
				result = milliseconds + "小时前";
			} else {
				fm = new SimpleDateFormat("yyyy-MM-dd");     
				result = fm.format(new Date(time));
			}
		}catch(Exception e){
		}
		return result;     
	} 

	@Override
	public void onDestroy() {
		super.onDestroy();
		// getActivity is null once the fragment is detached, and then there is no activity to
		// unregister the receiver from.
		if (getActivity() != null) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
	}

}
