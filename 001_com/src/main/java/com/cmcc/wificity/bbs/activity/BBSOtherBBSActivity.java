/*
 * Shows another user's forum posts in a pull-to-refresh list with two tabs: posts the user started
 * and posts the user commented on. The Intent supplies the user id and the starting tab index, and
 * that index, turned into the string "0" or "1", picks which list loadPage requests. Back, tab,
 * refresh and item clicks go to separate listener classes that each receive this activity, and the
 * parsed list goes to a callback built the same way. Rows are drawn by an inner adapter that
 * reuses views through a holder.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.TopicListParser;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 他人的贴子列表页面
 * 
 */
public class BBSOtherBBSActivity extends Activity {
	private ImageButton backButton;
	private String userId;
	private BBSTabBar tabBar;
	/**
	 * Index 0 is the started-posts tab and index 1 the commented-posts tab, matching the "0" and
	 * "1" types in loadPage.
	 */
	private String[] tabTitles = new String[] { "发起的帖子", "评论的帖子" };
	/**
	 * Starting tab from the "pos" extra, 0 when absent; posText holds the same value as a string
	 * for loadPage.
	 */
	private int pos;
	PullToRefreshListView refreshList;
	ListView listView;
	OwnTopicListAdapter adapter = null;
	List<PostBean> posts = null;
	String posText;
	/**
	 * Page number for the next request, starting at 1; with pageSize 15 the first request asks for
	 * page=1&pageSize=15.
	 */
	int page = 1;
	private int pageSize = 15;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_otherbbs);
		
		userId = getIntent().getStringExtra("userid");
		pos = getIntent().getIntExtra("pos", 0);
		posText = String.valueOf(pos);
		
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new OtherBBSBackListener(this));
		
		tabBar = (BBSTabBar) findViewById(R.id.tabbar);
		tabBar.setTabContent(tabTitles, pos, tabClickListener);
		
		refreshList = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new OtherBBSRefreshListener(this));
		
		listView = refreshList.getRefreshableView();
		listView.setOnItemClickListener(new OtherBBSItemClickListener(this));
		
		// The first load uses the tab from the Intent, so pos 1 gives posText "1" and requests the
		// reply list at page 1.
		loadPage(posText, page);
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * is already set when onCreate hands it to the tab bar.
	 */
	private BBSTabBar.OnBBSFloatItemClickListener tabClickListener = new OtherBbsFloatItemClickListener(this);

	final class OwnTopicListAdapter extends ArrayAdapter<PostBean> {
		final class OwnTopicViewHolder {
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

		public OwnTopicListAdapter(Context context, List<PostBean> postlist) {
			super(context, 0, postlist);
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			OwnTopicViewHolder holder;

			PostBean item = getItem(position);
			// A null convertView means no recycled row: inflate the item layout and cache its
			// child views in a holder stored as the tag, so later calls skip findViewById.
			if (convertView == null) {
				holder = new OwnTopicViewHolder();
				convertView = LayoutInflater.from(BBSOtherBBSActivity.this).inflate(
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
				holder = (OwnTopicViewHolder) convertView.getTag();
			}
			
			// Every branch below either sets and shows an icon or hides it. A recycled row still
			// carries the previous item's state, so each branch must reset it.
			String postType = item.getTopicCategoryId();
			String isTop = item.getTopicIsTop();
			String isJing = item.getTopicIsEssence();
			String isNew = item.getTopicIsNew();
			String isHighlight = item.getTopicIsHighlight();
			// Category ids "1", "2" and "3" each map to their own drawable; any other value,
			// including null, hides the type icon.
			if("1".equals(postType)) {
				holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_taolun);
				holder.postTypeIcon.setVisibility(View.VISIBLE);
			} else if("2".equals(postType)) {
				holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_toupiao);
				holder.postTypeIcon.setVisibility(View.VISIBLE);
			} else if("3".equals(postType)) {
				holder.postTypeIcon.setImageResource(R.drawable.icon_bbs_qizi);
				holder.postTypeIcon.setVisibility(View.VISIBLE);
			} else {
				holder.postTypeIcon.setVisibility(View.GONE);
			}
			
			// A highlighted title uses the item's own color string, which must be in a form
			// Color.parseColor accepts, such as #RRGGBB. An empty color and every non-highlighted
			// item fall back to #4D4D4D.
			if("1".equals(isHighlight)) {
				if(!TextUtils.isEmpty(item.getTopicColor())) {
					holder.titleView.setTextColor(Color.parseColor(item.getTopicColor()));
				} else {
					holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
				}
			} else {
				holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
			}
			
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
			holder.timeView.setText(item.getPostTime());
			holder.nicknameView.setText(item.getNickname());
			holder.viewsView.setText(item.getTopicViews());
			holder.repliesView.setText(item.getTopicReplies());

			return convertView;
		}
	}
	
	/**
	 * Builds the list URL from userId, pageSize and the given page: type "1" selects the
	 * reply-list action and "0" the topic-list action. Any other type leaves the URL empty, and
	 * the parser is still created and run with it. The parsed result is delivered to the callback
	 * object built with this activity.
	 */
	final void loadPage(String type,int page) {
		TopicListParser parser;
		String url = "";
		if ("1".equals(type)) {
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userReplyList.action?" + "userId=" + userId
					+ "&pageSize=" + pageSize + "&page=" + page;
		} else if ("0".equals(type)) {
			url = "http://203.0.113.10:8787/bbs_cms/front/user/userTopicList.action?" + "userId=" + userId
					+ "&pageSize=" + pageSize + "&page=" + page;
		}
		parser = new TopicListParser(this, url);
		parser.callback = new OtherBBSPostListCallback(this);
		parser.execute();
	}
}
