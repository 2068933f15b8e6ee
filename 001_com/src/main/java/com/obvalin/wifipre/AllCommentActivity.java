/*
 * Shows a shop's comments in a paged list. onCreate wires the list, a footer view and a
 * CommentAdapter, then starts a CommentListLoadThread if the intent carries a shop id. getListData
 * builds a GetShopComments request for the current page, stores it in commentRequest, and runs it
 * on a CommentRequestThread. That request and getListData itself report back through the single
 * handler, a CommentListHandler built with this activity. Clicking the footer starts a
 * CommentListReloadThread, and the adapter keeps adding comments across pages.
 */
package com.obvalin.wifipre;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.CommentInfo;
import com.obvalin.wifipre.util.PredeterminedTextHelper;
import com.obvalin.wifipre.xml.GetShopComments;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity implements
		View.OnClickListener {

	ListView commentList;
	private TextView titleView;
	TextView noDataView;

	LinearLayout footerView;
	ProgressBar footerProgress;

	private String shopId;

	CommentAdapter adapter;

	ProgressDialog progressDialog;
	GetShopComments commentRequest;

	int commentCount = 0;
	/**
	 * Page index sent with each request; getListData treats 0 as the first page.
	 */
	int page = 0;

	/**
	 * Created when the activity is constructed, so it already exists when onCreate starts a load
	 * thread. It receives both the request's results and getListData's own messages.
	 */
	Handler handler = new CommentListHandler(this);

	/**
	 * Holds every comment loaded so far, in the order the pages were added. The two score labels
	 * depend only on the shop type, so they are resolved once here rather than for each row.
	 */
	final static class CommentAdapter extends BaseAdapter {

		private List<CommentInfo> comments;

		private Context context;

		private String scoreLabelOne;
		private String scoreLabelTwo;

		public CommentAdapter(Context context) {
			super();
			this.context = context;
			this.comments = new ArrayList<CommentInfo>();
			// Casts the context to Activity, so this adapter must be built with the activity whose
			// intent carries shopType.
			String shopType = ((Activity) context).getIntent().getStringExtra(
					"shopType");
			scoreLabelOne = PredeterminedTextHelper.getPredeterminedText(
					this.context, shopType, 3);
			scoreLabelTwo = PredeterminedTextHelper.getPredeterminedText(
					this.context, shopType, 5);
		}

		private CommentInfo getComment(int position) {
			return this.comments.get(position);
		}

		/**
		 * Appends a page after the comments already held. Nothing here tells the ListView that the
		 * data changed, so the caller has to notify the adapter before new rows appear.
		 */
		public final void addComments(List<CommentInfo> comments) {
			if (this.comments == null) {
				this.comments = comments;
			} else {
				this.comments.addAll(comments);
			}
		}

		@Override
		public final int getCount() {
			return this.comments.size();
		}

		@Override
		public final Object getItem(int position) {
			return getComment(position);
		}

		@Override
		public final long getItemId(int position) {
			// Row ids are plain positions, not comment ids.
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// Reuses the recycled row when there is one. A new row is inflated without a parent
			// and gets the selector background only once. Every field below is set on each call,
			// so a reused row never keeps text from its previous comment.
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.predetermine_net_friend_comments_item, null);
				view.setBackgroundResource(R.drawable.predetermine_list_item_selector);
			}

			CommentInfo comment = getComment(position);

			((TextView) view
					.findViewById(R.id.tvTaste_net_friend_comments_item))
					.setText(String.format(
							context.getString(R.string.predetermine_comment_score),
							comment.taste));
			((TextView) view
					.findViewById(R.id.tvEnvironment_net_friend_comments_item))
					.setText(String.format(
							context.getString(R.string.predetermine_comment_score),
							comment.environment));
			((TextView) view
					.findViewById(R.id.tvServe_net_friend_comments_item))
					.setText(String.format(
							context.getString(R.string.predetermine_comment_score),
							comment.service));

			((TextView) view
					.findViewById(R.id.tvContent_net_friend_comments_item))
					.setText(comment.content);
			((TextView) view
					.findViewById(R.id.tvPublisher_net_friend_comments_item))
					.setText(comment.publisher);
			((TextView) view
					.findViewById(R.id.tvTime_net_friend_comments_item))
					.setText(comment.time);
			RatingBar star = ((RatingBar) view
					.findViewById(R.id.ratingBar_net_friend_comments_item));
			// RatingBar takes a float, so star is narrowed here. If reading it throws, the bar
			// shows 0.
			float rating = 0;
			try {
				rating = (float) comment.star;
			} catch (Exception e) {
				e.printStackTrace();
			}
			star.setRating(rating);
			((TextView) view
					.findViewById(R.id.tvCapita_net_friend_comments_item))
					.setText("￥" + comment.cost);
			((TextView) view
					.findViewById(R.id.tvScoreLabel01_net_friend_comments_item))
					.setText(scoreLabelOne);
			((TextView) view
					.findViewById(R.id.tvScoreLabel02_net_friend_comments_item))
					.setText(scoreLabelTwo);
			return view;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_all_comment);

		// May be null, in which case nothing is loaded and the list stays empty.
		shopId = getIntent().getStringExtra("shopId");

		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitle_common_top);
		commentList = (ListView) findViewById(R.id.lv_all_comment);
		// The footer is inflated on its own and added before setAdapter. Older Android versions
		// reject addFooterView once an adapter is set.
		footerView = (LinearLayout) View.inflate(this,
				R.layout.predetermine_footerview, null);
		footerView.setOnClickListener(this);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.pb_footerview);
		noDataView = (TextView) findViewById(R.id.tvNoData_all_comment);

		titleView.setText(R.string.predetermine_title_all_comments);

		commentList.addFooterView(footerView);
		adapter = new CommentAdapter(this);
		commentList.setAdapter(adapter);
		commentList.setOnScrollListener(new CommentScrollListener(this));

		if (shopId != null) {
			new CommentListLoadThread(this).start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the adapter reference; any later handler work that uses it must cope with null.
		adapter = null;
	}

	@Override
	public void onClick(View v) {
		// The back button closes the screen. A footer click shows its spinner and starts a reload,
		// which relies on the footer root carrying the lv_footerview id.
		if (v.getId() == R.id.btnLeft_common_top) {
			finish();
		} else if (v.getId() == R.id.lv_footerview) {
			footerProgress.setVisibility(View.VISIBLE);
			new CommentListReloadThread(this).start();
		}
	}

	/**
	 * Opens the comment form. It forwards shopId along with shopName and shopType from this
	 * screen's intent, which are the three extras ICommentActivity reads.
	 */
	public void iComment(View v) {
		Intent commentIntent = new Intent(this, ICommentActivity.class);
		commentIntent.putExtra("shopId", shopId);
		commentIntent.putExtra("shopName",
				getIntent().getStringExtra("shopName"));
		commentIntent.putExtra("shopType",
				getIntent().getStringExtra("shopType"));
		startActivity(commentIntent);
	}

	public void getListData() {
		try {
			// Blocks footer clicks so a second request cannot start while this one is pending.
			footerView.setClickable(false);
			// Message 5379 is posted only when the first page is requested.
			if (page == 0) {
				handler.obtainMessage(5379).sendToTarget();
			}
			commentRequest = new GetShopComments(
					"/info/comm/json", page, handler);
			commentRequest.setShopId(shopId);
			// The request reports its result with 5376 as the message code; building it and
			// starting the thread are both covered by the catch, which posts 5377 instead.
			commentRequest.setHandlerWhat(5376);

			CommentRequestThread commentRequestThread = new CommentRequestThread(
					this);
			commentRequestThread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			handler.obtainMessage(5377)
					.sendToTarget();
		}
	}

}
