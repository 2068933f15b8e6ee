/*
 * Shows an activity's pictures in a pull-to-refresh XListView, two pictures per row. onCreate
 * reads the activity id from the arguments, shows a progress dialog and starts the first
 * LoadHdImageListRequest; refresh and load-more reuse that same request object with a new page
 * index. Each result arrives in onResponseComplete, which replaces or extends the shared pictures
 * list and the adapter's error message before notifying the inner PictureAdapter. Tapping an item
 * opens NewStuBigPicActivity with every picture's URL and name. requestRefresh only sets a flag,
 * and the reload happens in the next onResume.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ActivityPictureObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.LoadHdImageListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: ActivityPictureFragment.java
 * @Package com.obvalin.universitycommunity
 * @Description: 活动图片列表
 */
public final class ActivityPictureFragment extends Fragment implements
		AdapterView.OnItemClickListener, XListView.OnRefreshListener,
		ResponseListener {
	/**
	 * Set only in onCreateView; onRefresh and onResponseComplete call methods on it, so it must
	 * exist before either runs.
	 */
	XListView listView;
	private final String logTag = "ActivityPictureFragment";
	private final int pageSize = 6;
	private ProgressDialog progressDialog;
	private String activityId;
	private LoadHdImageListRequest pictureRequest;
	private PictureAdapter adapter;
	/**
	 * Every loaded picture in display order, shared with PictureAdapter, which reads it directly;
	 * onResponseComplete clears or extends it.
	 */
	private List<ActivityPictureObject> pictures = new ArrayList<ActivityPictureObject>();
	/**
	 * Set by requestRefresh and reset in onResume just before the reload it triggers.
	 */
	private boolean needsRefresh = false;

	/**
	 * The values go into the argument Bundle so they survive the fragment being recreated; only
	 * activityId is read in this file.
	 */
	public static ActivityPictureFragment newInstance(String activityId,
			String activityTitle) {
		ActivityPictureFragment fragment = new ActivityPictureFragment();
		Bundle arguments = new Bundle();
		arguments.putString("activityId", activityId);
		arguments.putString("activityTitle", activityTitle);
		fragment.setArguments(arguments);
		return fragment;
	}

	public final void requestRefresh() {
		this.needsRefresh = true;
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an activityId the method returns before the adapter, dialog and request are
		// created, so those fields stay null.
		if ((getArguments() == null)
				|| (!getArguments().containsKey("activityId")))
			return;
		this.activityId = getArguments().getString("activityId");
		this.adapter = new PictureAdapter();
		this.progressDialog = ProgressDialog.show(getActivity(), null,
				getString(R.string.uc_wait));
		// The first request asks for index 0 with a size of 6.
		this.pictureRequest = new LoadHdImageListRequest(getActivity(),
				this.activityId, 0, 6);
		this.pictureRequest.load(getActivity(), this);
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.uc_activity_picture, null);
		this.listView = ((XListView) rootView
				.findViewById(R.id.lv_uc_activity_picture));
		this.listView.setAdapter(this.adapter);
		// The header pager is removed and pull-to-load starts disabled; onResponseComplete enables
		// it once a response shows there may be more pictures.
		this.listView.removeHeaderView(this.listView.headerViewPager);
		this.listView.setXListViewListener(this);
		this.listView.setPullLoadEnable(false);
		this.listView.footer.hide();
		return rootView;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Builds parallel URL and name lists over all pictures, so index i in one list matches
		// index i in the other.
		ArrayList imageUrls = new ArrayList();
		ArrayList imageNames = new ArrayList();
		int i = 0;
		while (i < this.pictures.size()) {
			imageUrls.add(this.pictures.get(i).imageurl);
			imageNames.add(this.pictures.get(i).photoname);
			i += 1;
		}
		Intent intent = new Intent(getActivity(),
				NewStuBigPicActivity.class);
		intent.putExtra("imgs", imageUrls);
		intent.putExtra("imgsDes", imageNames);
		// The viewer receives the tapped item's id, narrowed to int, as its starting index into
		// these lists.
		intent.putExtra("index", (int) id);
		startActivity(intent);
	}

	@Override
	public final void onLoadMore() {
		DebugLogger.logInfo("ActivityPictureFragment", "点击更多");
		// The next index is the number of pictures already held, e.g. 12 after two pages of 6;
		// because it is non-zero, onResponseComplete appends instead of replacing.
		this.pictureRequest.setPageIndex(this.pictures.size());
		this.pictureRequest.load(getActivity(), this);
	}

	@Override
	public final void onRefresh() {
		DebugLogger.logInfo("ActivityPictureFragment", "下拉刷新");
		String dateFormat = getString(R.string.xlistview_header_refersh_date_format);
		long now = System.currentTimeMillis();
		this.listView.setRefreshTime(DateFormatUtil.formatDate(now, dateFormat));
		// Index 0 makes onResponseComplete clear the list before adding the new results.
		this.pictureRequest.setPageIndex(0);
		this.pictureRequest.load(getActivity(), this);
	}

	@Override
	public final void onResponseComplete(ResultPage result) {
		int i = 0;
		// Closes the dialog from onCreate on the first response; later responses find it not
		// showing.
		if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
			this.progressDialog.dismiss();
		// Both indicators are stopped whichever action started the load, and any earlier error
		// text is cleared before the new result is judged.
		this.listView.stopLoadMore();
		this.listView.stopRefresh();
		this.adapter.setErrorMessage(null);
		// A null result counts as a connection error and leaves the current pictures in place.
		if (result == null) {
			this.adapter.setErrorMessage(getString(R.string.uc_connectError));
			this.adapter.notifyDataSetChanged();
			return;
		}
		// Only code "200" changes the list; another code with a message sets that message, which
		// the adapter shows only while the list is empty.
		if ("200".equals(result.firstText)) {
			ArrayList loadedPictures = new ArrayList();
			for (ResponseData data : result.items)
				loadedPictures.add((ActivityPictureObject) data);
			// Page index 0 means a first load or refresh, so old pictures are dropped; if that
			// page is empty, the connection-error text becomes the empty-state message.
			if (this.pictureRequest.pageIndex == 0) {
				this.pictures.clear();
				if ((this.pictures.size() == 0)
						&& (loadedPictures.size() == 0))
					this.adapter.setErrorMessage(getString(R.string.uc_connectError));
			}
			this.pictures.addAll(loadedPictures);
			i = this.pictures.size();
			// Load-more is enabled while the held count is at least result.pageNo, e.g. 6 pictures
			// with pageNo 6 enable it, while 4 with pageNo 6 disable it.
			if (i >= result.pageNo) {
				this.listView.setPullLoadEnable(true);
			} else {
				this.listView.setPullLoadEnable(false);
			}
		} else if (result.secondText != null) {
			this.adapter.setErrorMessage(result.secondText);
		}
		this.adapter.notifyDataSetChanged();
	}

	public final void onResume() {
		super.onResume();
		if (this.needsRefresh) {
			this.needsRefresh = false;
			onRefresh();
		}
	}

	/**
	 * Maps the flat pictures list onto rows of two, or onto a single error row when the list is
	 * empty and an error message is set.
	 */
	final class PictureAdapter extends BaseAdapter {
		final ActivityPictureFragment fragment = ActivityPictureFragment.this;
		private String errorMessage;

		private ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions displayOptions = null;

		public PictureAdapter() {
			// Each image is cached in memory and on disc, and uc_image_bg is shown while loading,
			// for an empty URI and on failure.
			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory().cacheOnDisc().showStubImage(
							R.drawable.uc_image_bg)
					.showImageForEmptyUri(R.drawable.uc_image_bg)
					.showImageOnFail(R.drawable.uc_image_bg).build();
		}

		/**
		 * Fills one half of a row from the picture at the given flat index; the stub is set first
		 * so a recycled view does not keep showing its old picture while the new one loads.
		 */
		private void bindItemView(int position, View itemView) {
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.img_uc_activity_picture_listitem);
			imageView.setImageResource(R.drawable.uc_image_bg);
			String url = ImageUrlUtil.getSizedImageUrl(getPicture(position).imageurl, 2);
			imageLoader.displayImage(url, imageView, displayOptions);

			((TextView) itemView
					.findViewById(R.id.tvTitle_uc_activity_picture_listitem))
					.setText(getPicture(position).photoname);
			((TextView) itemView
					.findViewById(R.id.tvAuthor_uc_activity_picture_listitem))
					.setText(getPicture(position).author);
			((TextView) itemView
					.findViewById(R.id.tvTime_uc_activity_picture_listitem))
					.setText(getPicture(position).createtime);
			// Each half gets its own click listener bound to its flat index.
			itemView.setOnClickListener(new EmojiItemWrapperClickListener(
					this, itemView, position));
		}

		/**
		 * Returns null in the error state, so callers must not index into pictures then.
		 */
		private ActivityPictureObject getPicture(int position) {
			if (isShowingError())
				return null;
			return ActivityPictureFragment.this.pictures
					.get(position);
		}

		private boolean isShowingError() {
			return (ActivityPictureFragment.this.pictures.isEmpty())
					&& (this.errorMessage != null);
		}

		public final void setErrorMessage(String message) {
			this.errorMessage = message;
		}

		/**
		 * In the error state there is exactly one row; otherwise the count rounds up, e.g. 5
		 * pictures give (1+5)/2 = 3 rows, 6 give 3 and 0 give 0.
		 */
		public final int getCount() {
			if (isShowingError())
				return 1;
			// two pictures per row
			return (1 + ActivityPictureFragment.this.pictures.size()) / 2;
		}

		public final Object getItem(int position) {
			return getPicture(position);
		}

		public final long getItemId(int position) {
			return position;
		}

		public final View getView(int position, View convertView,
				ViewGroup parent) {
			View view;

			// The error row is inflated fresh each time and never tagged.
			if (isShowingError()) {
				view = ActivityPictureFragment.this.getActivity()
						.getLayoutInflater().inflate(
								R.layout.uc_response_error, null);
				((TextView) view.findViewById(R.id.tvMsg_uc_response_error))
						.setText(this.errorMessage);
				return view;
			}
			view = convertView;
			// An untagged convertView, such as the error row, cannot be reused as a picture row,
			// so the row layout is inflated and tagged to mark it as one.
			if (view == null || view.getTag() == null) {
				view = ActivityPictureFragment.this.getActivity()
						.getLayoutInflater().inflate(
								R.layout.uc_activity_picture_listitem, null);
				view.setTag("not null");
				
			}
			// Row n shows flat indices 2n and 2n+1, e.g. row 2 shows pictures 4 and 5.
			bindItemView(position * 2, view
					.findViewById(R.id.llLeftArea_uc_activity_picture_listitem));
			View rightView = view
					.findViewById(R.id.llRightArea_uc_activity_picture_listitem);
			// With an odd count, the last row's right half is hidden. View.INVISIBLE keeps its
			// space.
			if (position * 2 + 1 >= ActivityPictureFragment.this.pictures
					.size()) {
				rightView.setVisibility(View.INVISIBLE);
			} else {
				bindItemView(position * 2 + 1, rightView);
				rightView.setVisibility(View.VISIBLE);
			}
			return view;
		}
	}
}
