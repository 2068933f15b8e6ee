/*
 * Drives the hall screen: a list of column tabs on one side and, beside it, either a grid of the
 * user's collected apps or a grid of the apps in the chosen column. onCreate picks a screen-size
 * string, reads the cached column response for the current city, and starts a network load with
 * CategoryLoadListener. saveColumns writes a response back to that cache file and hands it to
 * showColumns, which builds the tabs and passes the data to a background thread. cacheResources
 * flattens every column's resources into AccountDataStore and then posts handler message 1.
 * Collects are read per user id and redrawn by refreshCollects on every resume, or queried from
 * the server when none are stored for a logged-in user.
 */
package com.cmcc.wificity.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.HomeBaseActivity;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.activity.response.CollectAddQueryManager;
import com.cmcc.wificity.activity.userinfo.CollectListActivity;
import com.cmcc.wificity.adapter.AppIconAdapter;
import com.cmcc.wificity.adapter.ColumnTabAdapter;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.loader.ColumnLoadManager;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 栏目页

@SuppressWarnings({ "rawtypes", "unused" })
public class HomeCategoryActivity extends HomeBaseActivity implements
		OnItemClickListener {
	/** 栏目展示 **/
	private ListView categoryListView;
	/** 加载 **/
	private LinearLayout categoryProgressLayout;
	private ProgressBar progressBar;
	private ProgressDialog progressDialog;

	private ListView listView;
	private LinearLayout gridLayout;
	MyGridView collectGrid;
	GridView rightGrid;
	Button settingButton, doneButton;
	ImageView closeImage;
	ImageView searchImage;
	CategoryAdapter adapter;

	private int screenWidth, screenHeight;
	private Serializable cachedData;
	// Fallback size string, kept when none of the width or height checks in onCreate match.
	private String screenSize = "480X800";
	private int version = 0;
	// Used both as the suffix of the cache file key and as the cls request parameter, so the two
	// stay tied to the same value.
	public static String cls = "fenlei";
	DisplayImageOptions imageOptions;

	GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	// Tab entries for categoryListView; index 0 is the synthetic "收藏" tab added in showColumns, so
	// list positions map straight onto this list.
	List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
	List<ResourceSchema> resources;
	// Name given to the placeholder tile from addCollectEntry; the adapter and refreshCollects
	// recognise that tile by comparing resource names with this string.
	String collectTitle = "我的收藏";
	private boolean isLoggedIn = false;
	int currentPosition = 0;

	private ImageScrollListener scrollListener;

	// Base of the collect query; queryCollects appends the user id directly after the trailing
	// "userId=".
	private static final String COLLECT_QUERY = "http://203.0.113.1:9797/MyAppCollect/app/queryAppsAction.action?userId=";

	ColumnResp columnResp;

	ColumnLoadManager categoryManager;
	String[] resourceIds;

	// Read by CategoryAdapter on each getView call: when true every collect tile shows its close
	// icon with a delete listener.
	boolean editMode = false;
	OnItemClickListener itemClickListener = new HomeCategoryItemClickListener(
			this);
	private OnItemClickListener rightItemClickListener = new HomeCategoryItemClickListener(this);
	private OnWebLoadListener<CollectAddQueryBean> collectQueryListener = new CollectQueryLoadListener(this);
	OnWebLoadListener<CollectAddBean> collectAddListener = new CollectAddLoadListener(this);
	private final BroadcastReceiver loginReceiver = new LoginReceiver(this);
	private final BroadcastReceiver saveReceiver = new SaveReceiver(this);
	// Receives message 1 from cacheResources once all resources have been stored.
	Handler handler = new HomeCategoryHandler(this);
	ImageScrollListener.ImageLoadCallback imageCallback = new HomeImageLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.home_cotegory_page_s_new);

		gestureDetector = new GestureDetector(new HomeCategoryGestureListener(this));
		touchListener = new TouchListener(this);

		// Index 0 of the resolution array is taken as the width and index 1 as the height.
		screenWidth = PhoneUtils.getDisplayScreenResolution(this)[0];
		screenHeight = PhoneUtils.getDisplayScreenResolution(this)[1];

		// Later checks overwrite earlier ones. Width 720 and height 1280 gives "720X1280". Width
		// 1080 and height 1920 skips the third check, since the width is over 720, and gets
		// "1080X1920" from the height check. Width 600 and height 1024 gives "720X1280".
		if (screenWidth < 480) {
			screenSize = "320X480";
		}
		if (screenWidth == 540) {
			screenSize = "540X960";
		}
		if (screenWidth > 540 && screenWidth <= 720) {
			screenSize = "720X1280";
		}
		if (screenHeight == 1280) {
			screenSize = "720X1280";
		}
		if (screenHeight > 1280) {
			screenSize = "1080X1920";
		}
		if (screenWidth == 1080) {
			screenSize = "1080X1920";
		}

		// Cache key is the city code plus "-" plus cls; with the default city code it is
		// "500000-fenlei".
		cachedData = PersistentHelper.getInstance().readObjectInfile(
				PreferenceUtils.getInstance().getSettingStr("curr_citycode",
						"500000")
						+ "-" + cls);

		if (cachedData != null) {
			columnResp = (ColumnResp) cachedData;
			// The cached response's version goes into the request below; with no cache it stays 0.
			version = columnResp.getVer();
		}

		// RGB_565 stores two bytes per pixel and has no alpha, which keeps icon bitmaps smaller
		// than ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(R.string.home_bottom_tab_category);
		titleView.setText("大厅");

		findViewById(R.id.btn_back).setOnClickListener(
				new HomeBackClickListener(this));

		listView = (ListView) findViewById(R.id.fill_lv);
		listView.setOnTouchListener(touchListener);
		listView.setFocusable(true);

		gridLayout = (LinearLayout) findViewById(R.id.gridview_ll);
		doneButton = (Button) findViewById(R.id.btn_done);
		settingButton = (Button) findViewById(R.id.btn_setting);

		collectGrid = (MyGridView) findViewById(R.id.collect_gw);
		collectGrid.setOnTouchListener(touchListener);

		rightGrid = (GridView) findViewById(R.id.right_grid);
		rightGrid.setOnItemClickListener(rightItemClickListener);

		categoryProgressLayout = (LinearLayout) findViewById(R.id.category_pb);
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar_pb);

		categoryListView = (ListView) findViewById(R.id.listView1);
		categoryListView.setOnItemClickListener(this);

		isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);

		searchImage = (ImageView) findViewById(R.id.collect_search_image);
		searchImage.setOnClickListener(new HomeCategorySearchClickListener(this));
		doneButton.setOnClickListener(new DoneClickListener(this));
		settingButton.setOnClickListener(new SettingClickListener(this));
		collectGrid.setOnItemClickListener(itemClickListener);
		collectGrid.setOnItemLongClickListener(new CollectLongClickListener(
				this));

		// Request URL is the city-specific base, then the city code, then
		// "&fid=&wh=720X1280&ver=0&cls=fenlei" for a 720-wide screen with no cache.
		categoryManager = new ColumnLoadManager(
				this,
				IPUtils.getSme_url(PreferenceUtils.getInstance().getSettingStr(
						"curr_citycode", "500000"))
						+ PreferenceUtils.getInstance().getSettingStr(
								"curr_citycode", "500000")
						+ "&fid=&wh="
						+ screenSize + "&ver=" + version + "&cls=" + cls);

		categoryManager.setManagerListener(new CategoryLoadListener(this));
		categoryManager.startManager();

		// Both receivers are unregistered in onDestroy; registering them here keeps the pair
		// balanced over the activity's life.
		IntentFilter loginFilter = new IntentFilter();
		loginFilter.addAction("com.cmcc.wificity.wicity_login_success");
		registerReceiver(loginReceiver, loginFilter);

		IntentFilter saveFilter = new IntentFilter();
		saveFilter.addAction("com.cmcc.wificity.cmcc_collect_save");
		registerReceiver(saveReceiver, saveFilter);

		resources = new ArrayList<ResourceSchema>();
		resources = AccountDataStore.getInstance(HomeCategoryActivity.this)
				.getCollects(PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
		// A server query runs only when the local store has no collects and the login flag is set.
		if (resources.size() == 0
				&& PreferenceUtils.getInstance().getSettingBool("is_login",
						false))
			queryCollects();
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		// Rebuilds the collect grid every time the activity comes back, so changes made on other
		// screens show up.
		refreshCollects(0);
	}

	// Reloads collects for the stored user id, or starts from an empty list when logged out. An
	// argument of 0 also appends the placeholder tile; any other value shows only the stored
	// collects.
	void refreshCollects(int i) {
		resources = new ArrayList<ResourceSchema>();
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			resources = AccountDataStore.getInstance(HomeCategoryActivity.this)
					.getCollects(PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
		}

		if (i == 0) {
			// With 3 stored collects the grid shows 4 tiles, the last being the placeholder; with
			// 8 or more no placeholder is added.
			if ((resources == null || resources.size() < 8)) {
				addCollectEntry();
			}
			// The item click listener is set again unless the grid holds only the placeholder
			// tile.
			if (resources.size() != 1 || !resources.get(0).getResname().equals(collectTitle)) {
				collectGrid.setOnItemClickListener(itemClickListener);
			}
		}

		// A new adapter is built on each call rather than updating the old one, so the grid always
		// reflects the list just read.
		adapter = new CategoryAdapter(this, resources);
		collectGrid.setAdapter(adapter);
	}

	// Packs the schema under "channellist" and opens CollectListActivity with it.
	static void openCollectList(HomeCategoryActivity activity, ResourceSchema schema) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("channellist", schema);
		Intent intent = new Intent(activity, CollectListActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	// 缓存栏目数据后展示
	static void saveColumns(HomeCategoryActivity activity, Serializable cachedData) {
		// Writes the response to the same city-and-cls key that onCreate reads from, so the next
		// start begins from this data.
		if (cachedData != null) {
			ColumnResp resp = (ColumnResp) cachedData;
			PersistentHelper.getInstance().saveObjectInfile(
					resp,
					PreferenceUtils.getInstance().getSettingStr("curr_citycode",
							"500000")
							+ "-" + cls);
			try {
				// Columns are taken from the second screen entry (index 1); if the list has fewer
				// entries, get(1) throws and the catch leaves the screen unchanged.
				if (resp.getScreenColumnDatalist() != null
						&& resp.getScreenColumnDatalist().get(1) != null
						&& resp.getScreenColumnDatalist().get(1)
								.getCloumnlist().size() != 0) {
					activity.showColumns(cachedData);
				}
			} catch (Exception e) {
			}
		}
	}

	// Retry reruns the load through CategoryRetryClickListener; failures while building or showing
	// the dialog are only printed.
	static void showRetryDialog(HomeCategoryActivity activity, String message) {
		try {
			new AlertDialog.Builder(activity).setTitle("信息提示")
					.setMessage(message)
					.setPositiveButton("重试", new CategoryRetryClickListener(activity))
					.setNegativeButton(R.string.cancel,
							new DialogCancelClickListener(activity))
					.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Builds the tab list from screen entry 1, placing a synthetic collect tab before the loaded
	// columns. It returns early when that entry is missing or empty; otherwise it starts a
	// background thread with the data.
	void showColumns(Serializable cachedData) {
		List<ColumnSchema> list = new ArrayList<ColumnSchema>();
		if (cachedData != null) {
			ColumnResp resp = (ColumnResp) cachedData;
			if (resp == null) {
				return;
			}
			try {
				if (resp.getScreenColumnDatalist() != null
						&& resp.getScreenColumnDatalist().get(1)
								.getCloumnlist().size() > 0) {
					list = resp.getScreenColumnDatalist().get(1)
							.getCloumnlist();
				} else
					return;
			} catch (Exception e) {
				return;
			}

			// This entry has only a name, so showColumn treats it by name and shows the collect
			// grid instead of reading its schemas.
			ColumnSchema schema = new ColumnSchema();
			schema.setColumname("收藏");
			columns.add(schema);

			for (int i = 0; i < list.size(); i++) {
				columns.add(list.get(i));
			}
			ColumnTabAdapter tabAdapter = new ColumnTabAdapter(this,
					columns, 0);
			categoryListView.setAdapter(tabAdapter);
		}

		// Also reached when cachedData is null; then the thread starts with null and no tabs are
		// built.
		new Thread(new ColumnCacheRunnable(this, cachedData)).start();

	}

	// Redraws the tab list with the chosen index passed to the adapter, then fills the right-hand
	// area for that tab.
	final void showColumn(int index) {
		ColumnTabAdapter tabAdapter = new ColumnTabAdapter(this, columns, index);
		categoryListView.setAdapter(tabAdapter);

		List<ColumnSchema> list = columns.get(index).getSchemas();
		List<ResourceSchema> resources = new ArrayList<ResourceSchema>();

		// The collect tab is recognised by name, so any real column that shares that name would
		// also show the collect grid.
		if (!"收藏".equals(columns.get(index).getColumname())) {
			collectGrid.setVisibility(View.GONE);
			rightGrid.setVisibility(View.VISIBLE);

			// Flattens two levels: each child schema of the column contributes all its resources
			// in order. Two children with 3 and 2 resources give a grid of 5 icons.
			for (int i = 0; i < list.size(); i++) {
				List<ResourceSchema> schema = list.get(i).getResrouceSchema();
				for (int j = 0; j < schema.size(); j++) {
					resources.add(schema.get(j));
				}
			}
			AppIconAdapter appIconAdapter = new AppIconAdapter(this, resources);
			rightGrid.setAdapter(appIconAdapter);
			appIconAdapter.notifyDataSetChanged();

			// A fresh scroll listener is attached for each column, with the shared imageCallback.
			scrollListener = new ImageScrollListener(imageCallback);
			rightGrid.setOnTouchListener(null);
			rightGrid.setOnScrollListener(scrollListener);
			// 注册监听器
			rightGrid
					.setOnItemClickListener(rightItemClickListener);
			rightGrid
					.setOnItemLongClickListener(new RightGridItemLongClickListener(this));
		} else {
			collectGrid.setVisibility(View.VISIBLE);
			rightGrid.setVisibility(View.GONE);
		}

		// Reports a page view under code "A1" with this class name and the column's resource name.
		LocalPageCountUtil.sendLocalPage(HomeCategoryActivity.this, "A1",
				LocalPageCountUtil.getUrlData(getClass().getName(), "",
						columns.get(index).getResname()));
	}

	// 将栏目下的全部资源写入本地库
	static void cacheResources(HomeCategoryActivity activity, Serializable cachedData) {
		if (cachedData != null) {
			// The resource table is cleared before the response is checked, so an empty or
			// malformed response leaves it empty and sends no message.
			AccountDataStore.getInstance(activity).clearResources();
			ColumnResp resp = (ColumnResp) cachedData;
			if (resp != null) {
				try {
					if (resp.getScreenColumnDatalist() == null
							|| resp.getScreenColumnDatalist().get(1)
									.getCloumnlist().size() <= 0) {
						return;
					}
					List<ColumnSchema> list = resp.getScreenColumnDatalist()
							.get(1).getCloumnlist();
					// Walks columns, then their child schemas, then each child's resources,
					// skipping null columns, null child lists and children without resources.
					for (int i = 0; i < list.size(); i++) {
						ColumnSchema schema = list.get(i);
						if (schema != null) {
							List<ColumnSchema> schemas = schema.getSchemas();
							if (schemas != null) {
								for (int j = 0; j < schemas.size(); j++) {
									ColumnSchema child = schemas.get(j);
									if (child != null
											&& child.getResrouceSchema() != null) {
										for (int k = 0; k < child
												.getResrouceSchema().size(); k++) {
											AccountDataStore.getInstance(activity)
													.insertResource(child
															.getResrouceSchema()
															.get(k));
										}
									}
								}
							}
						}
					}
				} catch (Exception e) {
					return;
				}
				// Sent only after every resource has been inserted without an exception.
				activity.handler.sendEmptyMessage(1);
			}
		}
	}

	// Replaces all stored collects with the resources that AccountDataStore returns for the given
	// ids, saves them under the current user id and redraws the grid.
	static void restoreCollects(HomeCategoryActivity activity, String[] ids) {
		AccountDataStore.getInstance(activity).clearCollects();
		activity.resources = AccountDataStore.getInstance(activity).getResources(ids);
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		for (ResourceSchema schema : activity.resources) {
			AccountDataStore.getInstance(activity).saveCollect(schema, userId);
		}
		activity.refreshCollects(0);
	}

	// Builds the placeholder tile, type 2, pointing at CollectManagerActivity, and appends it to
	// resources, which must already be non-null.
	final void addCollectEntry() {
		ResourceSchema resourceSchema = new ResourceSchema();
		resourceSchema.setIschannel(false);
		resourceSchema
				.setmClassName("com.cmcc.wificity.activity.CollectManagerActivity");
		resourceSchema.setType(2);
		resourceSchema.setmName(collectTitle);
		resourceSchema.setmPackageName("com.cmcc.wificity");
		resourceSchema.setResname(collectTitle);

		resources.add(resourceSchema);

		return;
	}

	// With no stored user id the query goes out with an empty userId value; the result is
	// delivered to collectQueryListener.
	final void queryCollects() {
		String mUserId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String url = COLLECT_QUERY + mUserId;
		CollectAddQueryManager queryManager = new CollectAddQueryManager(
				HomeCategoryActivity.this, url);
		queryManager.setManagerListener(collectQueryListener);
		queryManager.startManager();
	}

	/************************************************* start 加载框 ********************************************************/
	protected final void showLoading(CharSequence text) {
		// The dialog can be cancelled by the user; exceptions from showing it are printed and not
		// rethrown.
		try {
			progressDialog = ProgressDialog.show(this, null, "正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void hideLoading() {
		// Does nothing when no dialog exists or it is already gone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/************************************************* end ********************************************************/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes columns directly, with 0 being the collect tab.
		showColumn(position);
		currentPosition = position;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registrations in onCreate.
		unregisterReceiver(loginReceiver);
		unregisterReceiver(saveReceiver);
	}

	// Adapter for the collect grid; each cell shows one resource's icon and name, plus a close
	// icon while in edit mode.
	public final class CategoryAdapter extends ArrayAdapter<ResourceSchema> {
		LayoutInflater inflater;
		Context context;
		ThemeManager themeManager;

		public CategoryAdapter(Context context, List<ResourceSchema> resources) {
			super(context, 0, resources);
			if (resources.size() == 1
					&& resources.get(0).getResname().equals(collectTitle)) {
			}
			inflater = LayoutInflater.from(context);
			this.context = context;
			themeManager = ThemeManager.getInstance();
		}

		@Override
		public final View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			final ResourceSchema resource = getItem(position);
			// Cells are inflated once and reused; the holder stored as the view tag saves
			// repeating the lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.collect_grid_item, null);
				holder = new ViewHolder();
				holder.icon = (WebImageViewTwo) convertView
						.findViewById(R.id.imageView1);
				holder.title = (TextView) convertView
						.findViewById(R.id.textView1);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Looked up on every call, because the activity field is overwritten by each cell in
			// turn.
			closeImage = (ImageView) convertView
					.findViewById(R.id.drag_grid_item_image_close);

			if (editMode) {
				closeImage.setVisibility(View.VISIBLE);
				closeImage.setOnClickListener(new HomeCategoryActivityDeleteListener(this,
						resource));
			} else {
				closeImage.setVisibility(View.GONE);
			}

			final String url = resource.getmIcon();
			// Only values starting with "http" are loaded from the network; empty or other values
			// get the theme's default icon.
			if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
				// 加载图片 OOM 时重试一次
				try {
					holder.icon.setURLDisplayAsync(url, imageOptions);
				} catch (OutOfMemoryError error) {
					holder.icon.setURLDisplayAsync(url, imageOptions);
				}
			} else {
				Drawable drawable = themeManager
						.getDrawable("icon_default");
				holder.icon.setImageDrawable(drawable);
			}

			// The placeholder tile always gets the add icon, replacing whatever was set just
			// above.
			if (resource.getResname().equals(collectTitle)) {
				holder.icon.setImageDrawable(themeManager
						.getDrawable("icon_collect_add"));
			}

			holder.title.setText(resource.getResname());

			return convertView;
		}
	}

	// 界面组件
	static final class ViewHolder {
		/**
		 * Views of one grid cell, kept as its tag so a reused cell skips its findViewById calls.
		 */
		WebImageViewTwo icon;
		TextView title;
	}

}
