/*
 * Shows a paged list of student unions for the college id passed in the launching intent, and lets
 * the user mark a union as supported. The first load, pull-to-refresh and load-more all reuse one
 * StudentUnionListRequest, and every result comes back through onResponseComplete.
 * onResponseComplete replaces or extends the shared unions list, shows or hides the list footer
 * and a link row below the list, and then redraws the adapter. The adapter draws either one error
 * row or one row per union. Supported unions are kept across launches in the "unionSupport"
 * preferences, keyed by user id.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.StudentUnionObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.SupportStuAndCommRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.request.StudentUnionListRequest;
import com.obvalin.universitycommunity.util.AccessLogReporter;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生会列表
 * 
 */

public class StudentUnionListActivity extends UcActivity implements AdapterView.OnItemClickListener,
		XListView.OnRefreshListener, ResponseListener
{
	/**
	 * The same request object serves every load; its pageIndex later tells onResponseComplete
	 * whether to replace the list or append to it.
	 */
	private StudentUnionListRequest listRequest;
	private final String TAG = "StudentUnionListActivity";
	/**
	 * Used both as the page size of each request and as the upper bound on pageNo for showing the
	 * link row.
	 */
	private final int PAGE_SIZE = 15;
	private XListView listView;
	private LinearLayout linkContainer;
	private TextView linkText;
	
	StudentUnionAdapter adapter;
	/**
	 * Backing data for the adapter; supportUnion and onLoadMore also read it, so adapter positions
	 * and list indexes must stay aligned.
	 */
	List<StudentUnionObject> unions = new ArrayList<StudentUnionObject>();
	/**
	 * <ul>
	 * <li>Key:用户ID</li>
	 * <li>Value:true（已支持）</li>
	 * </ul>
	 */
	SharedPreferences supportPrefs;
	/**
	 * Shared by the initial load and by support requests; onResponseComplete and onDestroy dismiss
	 * whichever dialog is stored last.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Sends a support request for the union at the given position, unless it
	 * has already been supported
	 * 
	 * @param view
	 *            clicked view
	 * @param position
	 *            position in the list
	 */
	void supportUnion(View view, int position)
	{
		// position indexes unions directly, so it must be below unions.size() or get throws
		// IndexOutOfBoundsException.
		String userId = unions.get(position).userId;
		if (!isSupported(userId))
		{
			DebugLogger.logInfo("StudentUnionListActivity", "调用接口支持学生会&社团");
			progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
			SupportStuAndCommRequest supportRequest = new SupportStuAndCommRequest(userId);
			// The callback receives the user id and the row position, so the response can be
			// matched to this union.
			supportRequest.listener = new StudentUnionListResponseCallback(this, userId, position);
			new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc",
					supportRequest.params.toRequestBody(), null, UcConnect.HttpMethod.POST,
					supportRequest);
		}
		else
		{
			DebugLogger.logInfo("StudentUnionListActivity", "本次登录已支持过该学生会&社团，不能重复添加");
		}
	}
	
	/**
	 * Checks whether the union with the given user ID is saved as supported in
	 * the "unionSupport" preferences
	 * 
	 * @param userId
	 *            user ID
	 */
	final boolean isSupported(String userId)
	{
		// Uses contains rather than the stored boolean, so any value under the key counts as
		// supported.
		return supportPrefs.contains(userId);
	}
	
	/**
	 * Saves the union with the given user ID as supported
	 * 
	 * @param userId
	 *            user ID
	 */
	void markSupported(String userId)
	{
		// commit writes synchronously on the calling thread before returning.
		supportPrefs.edit().putBoolean(userId, true).commit();
	}
	
	private AccessLogReporter statistics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_simple_list1);
		// Must be opened before any row is bound, because getView calls isSupported for every
		// union row.
		supportPrefs = getSharedPreferences("unionSupport", MODE_PRIVATE);
		statistics = AccessLogReporter.getInstance(this);
		// onResume uploads the same value on every resume, including the first one right after
		// onCreate.
		statistics.uploadAccessLog("3");
		
		findViewById(R.id.titleArea_uc_simple_list1).setVisibility(View.GONE);
		listView = (XListView) findViewById(R.id.listView_uc_simple_list1);
		listView.setOnItemClickListener(this);
		adapter = new StudentUnionAdapter();
		listView.setAdapter(adapter);
		// Without the header pager and with pull-load off, the footer stays hidden until a
		// response shows that more results exist.
		listView.removeHeaderView(listView.headerViewPager);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.footer.hide();
		// 添加底部链接文本
		View v = getLayoutInflater().inflate(R.layout.uc_union_link, null);
		linkContainer = (LinearLayout) v.findViewById(R.id.llContent_uc_union_link);
		linkText = (TextView) v.findViewById(R.id.tvLink_uc_union_link);
		listView.addFooterView(v);
		// 初始化高度为0
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0);
		linkContainer.setLayoutParams(params);
		
		// Dismissed in onResponseComplete, or in onDestroy if the activity closes first.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
		String collegeId = getIntent().getStringExtra("collegeId");
		// Page index 0 makes onResponseComplete clear unions before adding the first results.
		listRequest = new StudentUnionListRequest(collegeId, 0, PAGE_SIZE);
		listRequest.execute(this, this);
	}
	
	@Override
	protected void onDestroy()
	{
		// Dismissing here prevents the dialog's window from outliving the activity.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Header and footer rows report an id of -1 and hold no union.
		if (!adapter.hasError() && id >= 0)
		{
			// getItemId returns the adapter position, so id indexes unions directly even though
			// the ListView position counts header rows.
			Intent intent = new Intent(this, StudentUnionActivity.class);
			intent.putExtra("data", adapter.getUnion((int) id));
			startActivity(intent);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Finishes only on the first press, not on auto-repeat; returning false means no key is
		// reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			finish();
		}
		return false;
	}
	
	@Override
	public void onLoadMore()
	{
		DebugLogger.logInfo(TAG, "点击更多");
		// Sends the count of unions already loaded, for example 15 after one full page, rather
		// than a page number.
		listRequest.setPageIndex(unions.size());
		listRequest.execute(this, this);
	}
	
	@Override
	public void onRefresh()
	{
		DebugLogger.logInfo(TAG, "下拉刷新");
		String refresh_time = getString(R.string.xlistview_header_refersh_date_format);
		listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), refresh_time));
		// Index 0 makes onResponseComplete discard the old rows and show only the fresh result.
		listRequest.setPageIndex(0);
		listRequest.execute(this, this);
	}
	
	@Override
	public void onResponseComplete(ResultPage object)
	{
		// Clears the progress state and any old error first, so each branch below starts from a
		// clean adapter.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		listView.stopLoadMore();
		listView.stopRefresh();
		adapter.setErrorMessage(null);
		
		// A null result is treated as a connection failure.
		if (object == null)
		{
			adapter.setErrorMessage(getString(R.string.uc_connectError));
		}
		else if ("200".equals(object.firstText))
		{
			// 成功
			List<StudentUnionObject> newUnions = new ArrayList<StudentUnionObject>();
			// Each item is cast to StudentUnionObject; any other item type throws
			// ClassCastException.
			for (ResponseData d : object.items)
			{
				newUnions.add((StudentUnionObject) d);
			}
			if (listRequest.pageIndex == 0)
			{
				unions.clear();
				// Right after the clear, the no-result message depends only on newUnions being
				// empty.
				if (unions.size() == 0 && newUnions.size() == 0)
				{
					// 显示无数据提示
					adapter.setErrorMessage(getString(R.string.uc_noResult));
				}
			}
			unions.addAll(newUnions);
			
			// pageNo is compared with the loaded count as if it were a total. For example, pageNo
			// 40 with 30 loaded shows the footer, while 40 loaded hides it.
			if (unions.size() >= object.pageNo)
			{
				listView.footer.hide();
			}
			else
			{
				listView.footer.show();
			}
			
			// For pageNo from 1 to 15, the link row is shown, with the first text only when pageNo
			// is 1. For 0 or for a value above 15, such as 20, the row collapses.
			if (object.pageNo > 0 && object.pageNo <= PAGE_SIZE)
			{
				if (object.pageNo == 1)
				{
					linkText.setText(R.string.uc_union_link1);
				}
				else
				{
					linkText.setText(R.string.uc_union_link2);
				}
				// 显示了链接文字，把链接布局的height置为WRAP_CONTENT
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkContainer
						.getLayoutParams();
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				linkContainer.setLayoutParams(params);
			}
			else
			{
				// 隐藏链接文字，把链接布局的height置为0
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkContainer
						.getLayoutParams();
				params.height = 0;
				linkContainer.setLayoutParams(params);
			}
		}
		else if (object.secondText != null)
		{
			// 出错提示
			adapter.setErrorMessage(object.secondText);
		}
		// Runs in every branch, including a non-200 response with no secondText, where the
		// existing rows are simply redrawn unchanged.
		adapter.notifyDataSetChanged();
	}
	
	final class StudentUnionAdapter extends BaseAdapter
	{
		final StudentUnionListActivity activity = StudentUnionListActivity.this;
		// 用于加载网络图片
		private ImageLoader imageLoader = ImageLoader.getInstance();
		/**
		 * Built once in the constructor; the empty-URI, failure and loading placeholders all use
		 * the same drawable.
		 */
		private DisplayImageOptions displayOptions;
		private Drawable verifiedIcon;
		private String errorMessage;
		
		public StudentUnionAdapter()
		{
			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.showImageForEmptyUri(R.drawable.uc_image_bg)
					.showImageOnFail(R.drawable.uc_image_bg)
					.showStubImage(R.drawable.uc_image_bg)
					.build();
			// setCompoundDrawables draws a drawable using its bounds, so the bounds must be set
			// here or the verified icon would not appear.
			verifiedIcon = getResources().getDrawable(R.drawable.uc_isv01);
			verifiedIcon.setBounds(0, 0, verifiedIcon.getIntrinsicWidth(),
					verifiedIcon.getIntrinsicHeight());
		}
		
		/**
		 * Cached in the row's tag so a recycled row skips the findViewById lookups.
		 */
		public final class ViewHolder
		{
			public ImageView logo;
			public TextView nameView;
			public TextView presidentLabel;
			public TextView presidentView;
			public TextView peopleCountView;
			public ImageView supportIcon;
			public TextView supportCountView;
		}
		
		private boolean hasError()
		{
			// True only when no union is loaded and a message is set. A failed load-more therefore
			// keeps the current list, and its message is not shown.
			return unions.isEmpty() && errorMessage != null;
		}
		
		/**
		 * 通过Adapter的位置索引获取学生会
		 * 
		 * @param position
		 *            位置索引
		 */
		public final StudentUnionObject getUnion(int position)
		{
			// 如果unions为空，则说明是没有数据或网络请求不成功
			return hasError() ? null : unions.get(position);
		}
		
		/**
		 * 设置错误提示信息
		 * 
		 * @param errorMessage
		 *            提示信息
		 */
		public final void setErrorMessage(String errorMessage)
		{
			this.errorMessage = errorMessage;
		}
		
		@Override
		public final int getCount()
		{
			// In the error state the list shows exactly one row, holding the message.
			return hasError() ? 1 : unions.size();
		}
		
		@Override
		public final Object getItem(int position)
		{
			return getUnion(position);
		}
		
		@Override
		public final long getItemId(int position)
		{
			return position;
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			if (hasError())
			{
				// Error rows are inflated fresh with a null tag, so if one is recycled, the tag
				// check below replaces it with a union row.
				convertView = getLayoutInflater().inflate(R.layout.uc_response_error, null);
				((TextView) convertView.findViewById(R.id.tvMsg_uc_response_error))
						.setText(errorMessage);
				convertView.setTag(null);
			}
			else
			{
				ViewHolder holder;
				// A null tag marks either a new view or a recycled error row, and both need a
				// fresh union layout.
				if (convertView == null || convertView.getTag() == null)
				{
					convertView = getLayoutInflater().inflate(R.layout.uc_student_union_listitem,
							null);
					holder = new ViewHolder();
					holder.logo = (ImageView) convertView.findViewById(R.id.img_uc_campus_activity_listitem);
					holder.presidentLabel = (TextView) convertView
							.findViewById(R.id.tvPresidentLabel_uc_student_union_listitem);
					holder.nameView = (TextView) convertView
							.findViewById(R.id.tvUnionName_uc_student_union_listitem);
					holder.presidentLabel = (TextView) convertView
							.findViewById(R.id.tvPresidentLabel_uc_student_union_listitem);
					holder.presidentView = (TextView) convertView
							.findViewById(R.id.tvPresident_uc_student_union_listitem);
					holder.peopleCountView = (TextView) convertView
							.findViewById(R.id.tvPeopleCount_uc_student_union_listitem);
					holder.supportIcon = (ImageView) convertView
							.findViewById(R.id.ivSuppor_uc_student_union_listitem);
					holder.supportCountView = (TextView) convertView
							.findViewById(R.id.tvSupporCount_uc_student_union_listitem);
					convertView.setTag(holder);
				}
				else
				{
					holder = (ViewHolder) convertView.getTag();
				}
				
				StudentUnionObject u = getUnion(position);
				ImageView ivLogo = holder.logo;
				String logoUrl = ImageUrlUtil.getSizedImageUrl(u.headImageUrl, 1);
				imageLoader.displayImage(logoUrl, ivLogo, displayOptions);
				if ("2".equals(u.userType))
				{
					holder.presidentLabel.setText(R.string.uc_president);
				}
				else
				{
					holder.presidentLabel.setText(R.string.uc_proprieter);
				}
				holder.nameView.setText(u.nickName);
				// The verified icon is cleared explicitly for other rows, because a recycled row
				// may still show it from an earlier union.
				if ("1".equals(u.isv))
				{
					holder.nameView.setCompoundDrawables(null, null, verifiedIcon, null);
				}
				else
				{
					holder.nameView.setCompoundDrawables(null, null, null, null);
				}
				if ("2".equals(u.userType))
				{
					holder.presidentLabel.setText(R.string.uc_president);
				}
				else
				{
					holder.presidentLabel.setText(R.string.uc_proprieter);
				}
				
				String president = u.president;
				// An empty president name is shown as a dash.
				if (TextUtils.isEmpty(president))
				{
					president = "—";
				}
				holder.presidentView.setText(president);
				
				String numpeople = u.numpeople;
				// A missing or zero member count is shown as a dash.
				if (TextUtils.isEmpty(numpeople) || "0".equals(numpeople))
				{
					numpeople = "—";
				}
				holder.peopleCountView.setText(numpeople);
				
				holder.supportCountView.setText(u.floorboard);
				// The icon's state is read from the preferences on every bind; once a union is
				// supported its icon stops being clickable, and supportUnion's own check is a
				// second guard.
				if (isSupported(u.userId))
				{
					holder.supportIcon.setClickable(false);
					holder.supportIcon.setImageResource(R.drawable.uc_union_support_on);
				}
				else
				{
					holder.supportIcon.setClickable(true);
					holder.supportIcon.setImageResource(R.drawable.uc_union_support);
				}
				// A new listener is attached on each bind, so a recycled row reports its current
				// position, not the one it held before.
				holder.supportIcon.setOnClickListener(new StudentUnionListItemClickListener(
						this, position));
			}
			return convertView;
		}
	}
	
	@Override
	protected void onResume()
	{
		// Reported on every resume, so returning to this screen logs another access.
		statistics.uploadAccessLog("3");
		super.onResume();
	}
}
