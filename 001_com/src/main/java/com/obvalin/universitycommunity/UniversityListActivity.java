/*
 * Lets the user pick a university from a list that is cached in SQLite and refreshed from a remote
 * RPC endpoint, and returns the chosen entry to the caller through the activity result. The list
 * rows, the search dropdown and the network callback all share the one universities list. It
 * starts with a header row, gets server or cached rows appended, and may get a second header
 * inserted before the first status "2" entry. The "add brick" icon on each row sends a separate
 * request and records each college id in shared preferences so the icon is disabled for that
 * college afterwards.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.request.ThrowFloorboardRequest;
import com.obvalin.universitycommunity.request.QueryCollegeListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.PinyinConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back button, the item listener for both the list and the
 * search dropdown, and the response listener for the college list request.
 */
public class UniversityListActivity extends UcActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseListener
{
	
	private AutoCompleteTextView searchInput;
	private ListView listView;
	/**
	 * Package-visible so the inner listener classes can reach it; its notifyDataSetChanged also
	 * rebuilds the search adapter.
	 */
	UniversityAdapter universityAdapter;
	private QueryCollegeListRequest listRequest;
	ProgressDialog progressDialog;
	DbHelper dbHelper;
	/**
	 * True when opened to switch school; it selects the title and header texts and blocks picking
	 * status "2" colleges.
	 */
	private boolean changeSchool;
	/**
	 * Keys in this file are college ids that have already had a brick added; only key presence is
	 * checked.
	 */
	SharedPreferences prefs;
	private final String TAG = "UniversityListActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Views and adapters must exist before initData, because initData calls
		// universityAdapter.notifyDataSetChanged, which in turn sets an adapter on searchInput.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_university_list);
		changeSchool = getIntent().getBooleanExtra("isChangeSchool", false);
		prefs = this.getSharedPreferences("universityBrick", MODE_PRIVATE);
		initViews();
		initAutoComplete();
		initUniversity();
		initData();
	}
	
	/**
	 * Loads cached rows into universities, or clears the cache and fetches from the server when it
	 * is empty or older than 24 hours.
	 */
	private void initData()
	{
		Cursor cursor = null;
		dbHelper = new DbHelper(this);
		// Sorting the status text ascending places status "1" rows before "2" rows, which
		// addPlaceholder relies on to put its header between the two groups.
		if ((cursor = dbHelper.queryRows("university_info", DbHelper.collegeColumns, null, null,
				"status,college_level asc")) != null)
		{
			int count = cursor.getCount();
			if (count > 0)
			{
				DebugLogger.logInfo(TAG, "获取本地缓存高校列表");
				for (int i = 0; i < count; i++ )
				{
					cursor.moveToPosition(i);
					// Every row of one download shares the same refreshTime, so only the first
					// row's value is checked.
					if (i == 0)
					{
						float refreshTime = Float.parseFloat(cursor.getString(cursor.getColumnIndex("refreshTime")));
						// 如果本地数据已经超过24小时，则做更新
						if (System.currentTimeMillis() - refreshTime > 24 * 3600 * 1000f)
						{
							DebugLogger.logInfo(TAG, "本地数据已很旧，更新新的数据");
							// Breaks before any row is added, so only the header row stays until
							// the response arrives.
							cursor.close();
							dbHelper.deleteRows("university_info", null, null);
							requestUniversityList();
							break;
						}
					}
					UniversityObject u = new UniversityObject();
					u.collegeId = cursor.getString(cursor.getColumnIndex("collegeId"));
					u.shortName = cursor.getString(cursor.getColumnIndex("shortName"));
					u.fullName = cursor.getString(cursor.getColumnIndex("fullName"));
					u.englishName = cursor.getString(cursor.getColumnIndex("englishName"));
					u.status = cursor.getString(cursor.getColumnIndex("status"));
					u.shortPy = cursor.getString(cursor.getColumnIndex("shortPy"));
					u.fullPy = cursor.getString(cursor.getColumnIndex("fullPy"));
					u.floorboard = cursor.getString(cursor.getColumnIndex("floorboard"));
					universities.add(u);
				}
				// Runs even if the loop broke early; with no status "2" entry it does nothing.
				addPlaceholder();
				universityAdapter.notifyDataSetChanged();
			}
			else
			{
				cursor.close();
				requestUniversityList();
			}
			// Covers the path where the loop finished without closing the cursor.
			if (!cursor.isClosed())
			{
				cursor.close();
			}
		}
	}
	
	private void initUniversity()
	{
		// Adds the header row first, so it always sits at position 0 above all college rows.
		listView = (ListView) findViewById(R.id.listView_uc_university_list);
		listView.setOnItemClickListener(this);
		if (changeSchool)
		{
			universities.add(new UniversityObject(getString(R.string.uc_university_buildup)));
		}
		else
		{
			universities.add(new UniversityObject(getString(R.string.uc_university_buildup2)));
		}
		
		universityAdapter = new UniversityAdapter();
		listView.setAdapter(universityAdapter);
	}
	
	/**
	 * 在第一个状态为"2"的高校前插入未开通高校的标题项
	 */
	private void addPlaceholder()
	{
		// Inserting at index i moves the found college down by one, and the immediate break stops
		// the loop from reaching that college again.
		for (int i = 0; i < universities.size(); i++ )
		{
			if (!"2".equals(universities.get(i).status))
			{
				continue;
			}
			if (changeSchool)
			{
				universities.add(i, new UniversityObject(getString(R.string.uc_university_unbuildup)));
			}
			else
			{
				universities.add(i, new UniversityObject(getString(R.string.uc_university_unbuildup2)));
			}
			break;
		}
	}
	
	private boolean isPlaceholderName(String name)
	{
		// Header rows are recognised only by their display text, so a real college with the same
		// full name would be treated as a header.
		return getString(R.string.uc_university_buildup).equals(name)
				|| getString(R.string.uc_university_unbuildup).equals(name)
				|| getString(R.string.uc_university_buildup2).equals(name)
				|| getString(R.string.uc_university_unbuildup2).equals(name);
	}
	
	/**
	 * Recolours the title bar's container, wires the back button and hides the province and option
	 * areas of the shared title layout.
	 */
	private void initViews()
	{
		((View) findViewById(R.id.imgBack_uc_commontitle).getParent())
				.setBackgroundResource(R.color.uc_main_background_blue);
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		if (changeSchool)
		{
			((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_university_list_title);
		}
		else
		{
			((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_choose_university);
		}
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
	}
	
	private void initAutoComplete()
	{
		searchInput = (AutoCompleteTextView) findViewById(R.id.actv_uc_university_list);
		// The activity handles dropdown picks in onItemClick, telling them apart from list clicks
		// by the parent id.
		searchInput.setOnItemClickListener(this);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		// Null when onCreate did not reach initData.
		if (dbHelper != null)
		{
			dbHelper.close();
		}
		super.onDestroy();
	}
	
	/**
	 * Supplies the AutoCompleteTextView dropdown; the filter fills filteredList and the view
	 * methods read only from it.
	 */
	private final class SearchAdapter extends ArrayAdapter
	{
		private List<UniversityObject> sourceList = new ArrayList<UniversityObject>();
		private List<UniversityObject> filteredList = new ArrayList<UniversityObject>();
		
		public SearchAdapter(Context context, List<UniversityObject> list)
		{
			super(context, android.R.layout.simple_list_item_1);
			// Holds the activity's own universities list, not a copy, so filtering sees rows added
			// later.
			this.sourceList = list;
		}
		
		public final int getCount()
		{
			return filteredList.size();
		}
		
		/**
		 * Returns the full name because AutoCompleteTextView converts the picked item to text by
		 * default, so that name is what goes into the input box.
		 */
		public final Object getItem(int position)
		{
			return getFullNameAt(position);
		}
		
		public final UniversityObject getUniversityAt(int position)
		{
			return filteredList.get(position);
		}
		
		private String getFullNameAt(int position)
		{
			return filteredList.get(position).fullName;
		}
		
		public final Filter getFilter()
		{
			return new SearchFilter();
		}
		
		/**
		 * Invalidating on an empty result lets the dropdown close instead of showing a stale list.
		 */
		public final void updateResults(ArrayList<UniversityObject> list)
		{
			filteredList.clear();
			filteredList.addAll(list);
			if (filteredList.size() > 0)
			{
				notifyDataSetChanged();
			}
			else
			{
				notifyDataSetInvalidated();
			}
			
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				// Reuses the given view as is, which works because every row here is a plain
				// simple_list_item_1 TextView.
				convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
			}
			TextView textView = (TextView) convertView;
			textView.setText(getFullNameAt(position));
			return convertView;
		}
		
		private final class SearchFilter extends Filter
		{
			
			private SearchFilter()
			{
				super();
			}
			
			/**
			 * Runs on a background thread of Filter. For example, typing "Cq" becomes "cq" and
			 * matches a college whose shortPy contains "cq". An empty input returns the full
			 * shared list, header rows included.
			 */
			protected final Filter.FilterResults performFiltering(CharSequence text)
			{
				Filter.FilterResults results = new Filter.FilterResults();
				if (text == null || text.length() == 0)
				{
					results.values = sourceList;
					results.count = sourceList.size();
					return results;
				}
				String keyword = text.toString().toLowerCase();
				ArrayList<UniversityObject> tempArray = new ArrayList<UniversityObject>();
				List<String> collegeIds = new ArrayList<String>();
				for (int i = 0; i < sourceList.size(); i++ )
				{
					UniversityObject u = sourceList.get(i);
					// Header rows are skipped and only the first row for each college id is
					// considered, so duplicates never show twice.
					if (isPlaceholderName(u.fullName) == true || collegeIds.contains(u.collegeId))
					{
						continue;
					}
					collegeIds.add(u.collegeId);
					String shortPy = u.shortPy == null ? "" : u.shortPy;
					shortPy = shortPy.toLowerCase();
					String fullPy = u.fullPy == null ? "" : u.fullPy;
					fullPy = fullPy.toLowerCase();
					// fullName is compared as stored while the keyword is lowercased, so Latin
					// capitals in a full name match only through the pinyin fields.
					if (u.fullName.contains(keyword) || shortPy.contains(keyword) || fullPy.contains(keyword))
					{
						tempArray.add(u);
					}
				}
				results.values = tempArray;
				results.count = tempArray.size();
				return results;
			}
			
			protected final void publishResults(CharSequence constraint, Filter.FilterResults results)
			{
				// Called on the UI thread; the cast holds because both paths set an ArrayList.
				updateResults((ArrayList<UniversityObject>) results.values);
			}
			
		}
		
	}
	
	private void requestUniversityList()
	{
		DebugLogger.logInfo(TAG, "调用接口查询高校列表");
		// The dialog is dismissed in onResponseComplete, so every path through the response must
		// reach that call.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
		listRequest = new QueryCollegeListRequest();
		listRequest.listener = this;
		new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", listRequest.params.build(),
				null, UcConnect.HttpMethod.POST, listRequest);
	}
	
	/**
	 * Renders header rows and college rows from the shared universities list. Its touch handler
	 * records where an add icon was pressed before the click handler runs.
	 */
	final class UniversityAdapter extends BaseAdapter implements View.OnTouchListener
	{
		final UniversityListActivity activity = UniversityListActivity.this;
		
		public final UniversityObject getUniversityAt(int position)
		{
			return universities.get(position);
		}
		
		public final int getCount()
		{
			return universities.size();
		}
		
		public final Object getItem(int position)
		{
			return getUniversityAt(position);
		}
		
		public final long getItemId(int position)
		{
			return position;
		}
		
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			final UniversityObject u = getUniversityAt(position);
			boolean isPlaceholder = isPlaceholderName(u.fullName);
			View v = null;
			TextView textView = null;
			if (isPlaceholder)
			{
				// Header rows are always inflated fresh and tagged null, so they are never reused
				// as college rows.
				v = getLayoutInflater().inflate(R.layout.uc_simple_list_item_1, null);
				v.setTag(null);
				textView = (TextView) v;
				if (getString(R.string.uc_university_buildup).equals(u.fullName)
						|| getString(R.string.uc_university_buildup2).equals(u.fullName))
				{
					v.setBackgroundColor(getResources().getColor(R.color.uc_main_background_blue));
					Drawable drawable = getResources().getDrawable(R.drawable.uc_university_list_icon2);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					textView.setCompoundDrawables(drawable, null, null, null);
				}
				else if (getString(R.string.uc_university_unbuildup).equals(u.fullName)
						|| getString(R.string.uc_university_unbuildup2).equals(u.fullName))
				{
					v.setBackgroundColor(Color.parseColor("#C3C3C3"));
					Drawable drawable = getResources().getDrawable(R.drawable.uc_university_list_icon1);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					textView.setCompoundDrawables(drawable, null, null, null);
				}
			}
			else
			{
				// A null tag marks a header view, which has no college-row children and cannot be
				// reused here.
				if (convertView == null || convertView.getTag() == null)
				{
					v = getLayoutInflater().inflate(R.layout.uc_university_listitem, null);
					v.setTag("not null");
				}
				else
				{
					v = convertView;
				}
				textView = (TextView) v.findViewById(R.id.tvName_uc_university_listitem);
				TextView tvBrickCount = (TextView) v.findViewById(R.id.tvBrickCount_uc_university_listitem);
				// Status "1" rows hide the add icon and brick count; every other status shows
				// them.
				if ("1".equals(u.status))
				{
					View imgAdd = v.findViewById(R.id.imgIcon_uc_university_listitem);
					imgAdd.setVisibility(View.INVISIBLE);
					tvBrickCount.setVisibility(View.INVISIBLE);
				}
				else
				{
					// 已经添加的小区图标禁用
					ImageView imgAdd = (ImageView) v.findViewById(R.id.imgIcon_uc_university_listitem);
					String collegeId = getUniversityAt(position).collegeId;
					// A college already saved in prefs keeps its icon visible but disabled.
					if (isBrickAdded(collegeId))
					{
						imgAdd.setEnabled(false);
					}
					else
					{
						imgAdd.setEnabled(true);
					}
					imgAdd.setVisibility(View.VISIBLE);
					imgAdd.setOnTouchListener(this);
					// The listener gets this adapter and the row position, and the touch listener
					// set just above tags the icon first.
					imgAdd.setOnClickListener(new UniversityListItemClickListener(this, position));
					tvBrickCount.setVisibility(View.VISIBLE);
					
					String floorboard = getUniversityAt(position).floorboard;
					// A missing or empty count is shown as "0".
					if (floorboard == null || "".equals(floorboard))
					{
						floorboard = "0";
					}
					tvBrickCount.setText(floorboard);
				}
			}
			textView.setText(u.fullName);
			// Header rows get white text; college rows are grey, darker for status "1".
			if (isPlaceholder)
			{
				textView.setTextColor(Color.WHITE);
			}
			else if ("1".equals(u.status))
			{
				textView.setTextColor(Color.parseColor("#555555"));
			}
			else
			{
				textView.setTextColor(Color.parseColor("#999999"));
			}
			return v;
		}
		
		/**
		 * Each refresh replaces the search adapter so the dropdown filter starts over on the
		 * updated list.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
			searchAdapter = new SearchAdapter(UniversityListActivity.this, universities);
			searchInput.setAdapter(searchAdapter);
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			// Stores a screen point shifted 10 px right and 70 px up from the icon as the icon's
			// tag. Returning false lets the click still be handled after this touch.
			v.setTag(new Point(location[0] + 10, location[1] - 70));
			return false;
		}
	}
	
	/**
	 * 检查该高校ID是否已经存在于本地的砖块记录中，如果在则不能再添加砖块
	 */
	final boolean isBrickAdded(String brickName)
	{
		// Presence survives restarts because the preference file persists.
		return prefs.contains(brickName);
	}
	
	/**
	 * 为指定位置的高校调用接口添加砖块，本次已添加过的不再重复添加
	 */
	final void addBrick(View view, int position)
	{
		// Position indexes the shared list, so it must come from the current list contents.
		String collegeId = universities.get(position).collegeId;
		if (!isBrickAdded(collegeId))
		{
			DebugLogger.logInfo(TAG, "调用接口添加砖块");
			progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
			ThrowFloorboardRequest brickRequest = new ThrowFloorboardRequest(collegeId);
			// The response goes to a dedicated listener, not to onResponseComplete, and it gets
			// the college id, position and view.
			brickRequest.listener = new UniversityFloorboardResponseListener(this, collegeId, position, view);
			new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", brickRequest.params.build(),
					null, UcConnect.HttpMethod.POST, brickRequest);
		}
		else
		{
			DebugLogger.logInfo(TAG, "本次登录该校已添加砖块，不能重复添加");
		}
	}
	
	/**
	 * 记录该高校已添加砖块
	 */
	final void markBrickAdded(String collegeId)
	{
		// commit writes synchronously, so the key exists before the next isBrickAdded check.
		prefs.edit().putBoolean(collegeId, true).commit();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		UniversityObject u = null;
		// Any other parent is the search dropdown, whose positions index filteredList rather than
		// universities.
		if (parent.getId() == R.id.listView_uc_university_list)
		{
			u = universityAdapter.getUniversityAt(position);
		}
		else
		{
			u = searchAdapter.getUniversityAt(position);
		}
		// Clicks on header rows do nothing.
		if (isPlaceholderName(u.fullName) == false)
		{
			if (changeSchool && "2".equals(u.status))
			{
				CustomToast.createToast(this, R.string.uc_university_unbuildup, Toast.LENGTH_SHORT).show();
			}
			else
			{
				Intent intent = new Intent();
				// The caller reads the picked college from the "data" extra.
				intent.putExtra("data", u);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.imgBack_uc_commontitle:
			{
				// Finishing without setResult returns RESULT_CANCELED to the caller.
				finish();
				break;
			}
		}
		
	}
	
	@Override
	public void onResponseComplete(ResultPage page)
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		// A null page means the request failed, so only an error toast is shown.
		if (page == null)
		{
			CustomToast.createToast(this, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			return;
		}
		// "200" in firstText marks success; otherwise secondText, if present, is shown as the
		// message.
		if ("200".equals(page.firstText))
		{
			List<UniversityObject> result = new ArrayList<UniversityObject>();
			if (page.items != null)
			{
				PinyinConverter converter = new PinyinConverter();
				// One timestamp for the whole batch is what initData's first-row age check relies
				// on.
				String refreshTime = String.valueOf(System.currentTimeMillis());
				// Wrapping all inserts in one transaction makes the batch commit together.
				dbHelper.writableDb().beginTransaction();
				for (int i = 0; i < page.items.size(); i++ )
				{
					UniversityObject u = (UniversityObject) page.items.get(i);
					String shortPy = "";
					String fullPY = "";
					shortPy = converter.toShortPinyin(u.fullName);
					fullPY = converter.toFullPinyin(u.fullName);
					shortPy = shortPy.toLowerCase();
					u.shortPy = shortPy;
					fullPY = fullPY.toLowerCase();
					u.fullPy = fullPY;
					// Rewrites the first "z" and first "zhong" so names starting with this city
					// match the pinyin "c" and "chong" in search.
					if (u.fullName.startsWith("重庆"))
					{
						shortPy = shortPy.replaceFirst("z", "c");
						u.shortPy = shortPy;
						fullPY = fullPY.replaceFirst("zhong", "chong");
						u.fullPy = fullPY;
					}
					result.add(u);
					ContentValues values = new ContentValues();
					values.put("collegeId", u.collegeId);
					values.put("shortName", u.shortName);
					values.put("fullName", u.fullName);
					values.put("englishName", u.englishName);
					values.put("status", u.status);
					// The local variables are stored here, and they match u.shortPy and u.fullPy
					// after the rewrite.
					values.put("shortPy", shortPy);
					values.put("fullPy", fullPY);
					values.put("refreshTime", refreshTime);
					values.put("college_level", u.collegelevel);
					values.put("floorboard", u.floorboard);
					dbHelper.insertRow("university_info", values);
				}
				dbHelper.writableDb().setTransactionSuccessful();
				dbHelper.writableDb().endTransaction();
			}
			if (result.size() == 0)
			{
				// The toast is only a notice; the header handling and refresh below still run.
				CustomToast.createToast(this, R.string.uc_noResult, Toast.LENGTH_SHORT).show();
			}
			// Appends after the existing header row, then inserts the second header and rebuilds
			// both adapters.
			universities.addAll(result);
			addPlaceholder();
			universityAdapter.notifyDataSetChanged();
		}
		else
		{
			if (page.secondText != null)
			{
				CustomToast.createToast(this, page.secondText).show();
			}
		}
		
	}
	/**
	 * Initialised when the object is built, so it exists before onCreate adds the first header.
	 */
	List<UniversityObject> universities = new ArrayList<UniversityObject>();
	/**
	 * Null until the first universityAdapter.notifyDataSetChanged call, which happens once data
	 * has loaded.
	 */
	SearchAdapter searchAdapter;
	
}
