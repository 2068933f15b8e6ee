/*
 * Shows a grid of the user's collected apps above a list of titled app grids, one per column from
 * a server response for the current city. onCreate reads the cached response for the city, then
 * starts a fresh column load. handleColumnResp saves a loaded response and passes it to
 * handleColumnData, which builds one view per column and starts a worker thread that refills the
 * local resource table through cacheColumnResources. The collect grid is rebuilt from stored
 * collects by loadResources on every resume. queryCollectStatus replaces the stored collects with
 * the resources for a set of ids. All grids are padded with blank "whiteBlack" cells so each row
 * of four is full.
 */
package com.cmcc.wificity.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.HomeBaseActivity;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.adapter.AppIconAdapter;
import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.activity.response.CollectAddQueryManager;
import com.cmcc.wificity.activity.userinfo.CollectListActivity;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.loader.ColumnLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.utils.SignatureUtils;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also implements OnItemClickListener, but the grids in this class use their own listeners.
 */
public class HomeCategoryActivity1 extends HomeBaseActivity implements
        AdapterView.OnItemClickListener {

	private ProgressDialog progressDialog;
	MyGridView collectGridView;
	Button settingButton;
	Button doneButton;
	ImageView closeImage;
	CollectGridAdapter adapter;
	List<ResourceSchema> resourceList;
	ImageView searchImage;
	private int screenWidth, screenHeight;
	/**
	 * Response read back from the file cache in onCreate; its ver is sent with the column request.
	 */
	private Serializable cachedData;
	ColumnResp columnResp;
	String[] selectedIds;
	private LinearLayout container;
	private View.OnTouchListener touchListener;
	private List<ColumnSchema> columnList = new ArrayList<ColumnSchema>();
	/**
	 * Read by CollectGridAdapter.getView to show or hide the close icon on each cell; flipped by a
	 * long press on the collect grid.
	 */
	boolean editMode = false;
	DisplayImageOptions displayOptions;
	/**
	 * Default value, kept only when no resolution rule in onCreate matches.
	 */
	private String screenSize = "480X800";
	private int ver = 0;
	/**
	 * Module tag used both in the cache file name and as the cls request parameter, so writes and
	 * reads of the cache use the same key.
	 */
	public static String cls = "fenlei"; // 模块
	ColumnLoadManager columnManager;
	/**
	 * Entries are matched to the add entry by this resource name, so any resource with the same
	 * name is treated as the add entry.
	 */
	String myCollectName = "我的收藏";

	private boolean loggedIn = false;
	
	private GridView rightGrid;

	/**
	 * Rebuilds the collect grid. Stored collects are used only when logged in; otherwise the list
	 * starts empty.
	 */
	void loadResources(int from) {
		resourceList = new ArrayList<ResourceSchema>();
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			resourceList = AccountDataStore.getInstance(this)
					.getCollects(
							PreferenceUtils.getInstance().getSettingStr(
									"user_userId", ""));
		}
		// With from == 0 the add entry is appended while fewer than eight collects exist. The
		// click listener is reattached unless the add entry is the only item.
		if (from == 0) {
			if (resourceList == null || resourceList.size() < 8) {
				addCollectEntry();
			}
			if (resourceList.size() == 1) {
				if (!resourceList.get(0).getResname().equals(myCollectName)) {
					collectGridView.setOnItemClickListener(itemClickListener);
				} 
			} else {
				collectGridView.setOnItemClickListener(itemClickListener);
			}
		} 
		// Pads to a multiple of four, e.g. 5 items give remainder 1, so 3 blanks are added for 8
		// cells; 8 items get none.
		int remainder = resourceList.size() % 4;
		// 如果能被4整除，就不加灰色图片
		if (remainder > 0) {
			int missing = 4 - remainder;
			for (int i = 0; i < missing; i++) {
				ResourceSchema blank = new ResourceSchema();
				blank.setResname("whiteBlack");
				resourceList.add(blank);
			}
		}

		// A new adapter is built on each call, so edit-mode close icons follow the current
		// editMode value.
		adapter = new CollectGridAdapter(this, resourceList);
		collectGridView.setAdapter(adapter);
	}

	/** Loads the columns again. */
	final void reload() {
		columnManager.startManager();
	}

	/**
	 * 打开收藏列表
	 */
	static void openChannel(HomeCategoryActivity1 activity, ResourceSchema schema) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("channellist", schema);
		Intent intent = new Intent(activity, CollectListActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * 保存栏目数据到文件并显示
	 */
	static void handleColumnResp(HomeCategoryActivity1 activity, Serializable data) {
		// Saves the whole response under "<city code>-fenlei", which is the same key onCreate
		// reads, before deciding whether to show it.
		if (data != null) {
			ColumnResp resp = (ColumnResp) data;
			PersistentHelper.getInstance().saveObjectInfile(resp,
					PreferenceUtils.getInstance().getSettingStr(
							"curr_citycode", "500000")
							+ "-" + cls);
			try {
				// Only a response whose screen entry at index 1 has a non-empty column list is
				// shown. Any exception from these checks is swallowed, so a malformed response is
				// cached but not displayed.
				if (resp.getScreenColumnDatalist() != null
						&& resp.getScreenColumnDatalist().get(1) != null
						&& resp.getScreenColumnDatalist().get(1)
								.getCloumnlist().size() != 0) {
					activity.handleColumnData(data);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 加载失败时提示重试
	 */
	static void showError(HomeCategoryActivity1 activity, String message) {
		// Retry and cancel actions are handled by separate listener objects that get the activity.
		// Failures to show the dialog are only printed.
		try {
			new AlertDialog.Builder(activity).setTitle("信息提示")
					.setMessage(message)
					.setPositiveButton("重试", new HomeCategoryRetryListener(activity))
					.setNegativeButton(R.string.cancel, new HomeCategoryCancelListener(activity))
					.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理需要加载的栏目
	 * 
	 * @param obj
	 */
	void handleColumnData(Serializable obj) {
		new ArrayList<ColumnSchema>();
		if (obj != null) {
			// Columns are read from the screen entry at index 1, the same one handleColumnResp
			// checks.
			ColumnResp resp = (ColumnResp) obj;
			if (resp == null) {
				return;
			}

			List<ColumnSchema> softList;

			try {
				if (resp.getScreenColumnDatalist() != null
						&& resp
								.getScreenColumnDatalist()
								.get(1)
								.getCloumnlist().size() > 0) {
					softList = resp
							.getScreenColumnDatalist().get(1)
							.getCloumnlist();
				} else {
					return;
				}
			} catch (Exception e) {
				return;
			}

			// 我的收藏
			ColumnSchema myCollect = new ColumnSchema();
			// Index 0 of columnList is a placeholder for the collect area. buildColumnViews starts
			// at index 1, so it gets no view.
			myCollect.setColumname("我的收藏");
			columnList.add(myCollect);
			for (int i = 0; i < softList.size(); i++) {
				columnList.add(softList.get(i));
			}
			buildColumnViews();
		}
		// The resource table is refilled off the UI thread. This runs even when obj is null, in
		// which case cacheColumnResources does nothing.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				cacheColumnResources(HomeCategoryActivity1.this, obj);
			}
		});
		thread.start();
	}

	/**
	 * 将栏目下的资源保存到数据库
	 */
	static void cacheColumnResources(HomeCategoryActivity1 activity, Serializable data) {
		if (data != null) {
			// The resource table is cleared before the response is checked, so a response without
			// columns leaves the table empty.
			AccountDataStore.getInstance(activity).clearResources();
			new ArrayList<ColumnSchema>();
			ColumnResp resp = (ColumnResp) data;
			if (resp != null) {
				try {
					if (resp.getScreenColumnDatalist() == null
							|| resp.getScreenColumnDatalist().get(1)
									.getCloumnlist().size() <= 0) {
						return;
					}
					List<ColumnSchema> softList = resp.getScreenColumnDatalist()
							.get(1).getCloumnlist();
					// Walks each column, then its sub-schemas, then each of their resource
					// schemas, and inserts every resource. Null columns, null sub-schemas and null
					// lists are skipped.
					for (int i = 0; i < softList.size(); i++) {
						ColumnSchema column = softList.get(i);
						if (column != null) {
							List<ColumnSchema> schemas = column.getSchemas();
							if (schemas != null) {
								for (int j = 0; j < schemas.size(); j++) {
									ColumnSchema schema = schemas.get(j);
									if (schema != null && schema.getResrouceSchema() != null) {
										for (int k = 0; k < schema.getResrouceSchema().size(); k++) {
											AccountDataStore.getInstance(activity)
													.insertResource(schema.getResrouceSchema().get(k));
										}
									}
								}
							}
						}
					}
				} catch (Exception e) {
					// If any step throws, the handler is not notified.
					return;
				}
				// Message 1 is sent only after every resource has been inserted.
				activity.handler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * 保存收藏的应用
	 */
	static void queryCollectStatus(HomeCategoryActivity1 activity, String[] ids) {
		// Stored collects are cleared, then each resource found for ids is saved under the current
		// user id. After that the grid is rebuilt with from == 0, which adds the add entry when
		// needed.
		AccountDataStore.getInstance(activity).clearCollects();
		activity.resourceList = AccountDataStore.getInstance(activity).getResources(ids);
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		for (ResourceSchema schema : activity.resourceList) {
			AccountDataStore.getInstance(activity).saveCollect(schema, userId);
		}
		activity.loadResources(0);
	}

	/**
	 * add collect add button
	 */
	final void addCollectEntry() {
		// Builds the add entry at the end of resourceList. Its resource name equals myCollectName,
		// which the adapter and the click listener use to recognise it.
		ResourceSchema resources = new ResourceSchema();
		resources.setIschannel(false);
		resources.setmClassName("com.cmcc.wificity.activity.CollectManagerActivity");
		resources.setType(2);
		resources.setmName(myCollectName);
		resources.setmPackageName("com.cmcc.wificity");
		resources.setResname(myCollectName);
		resourceList.add(resources);
	}

	/**
	 * query colletct list
	 */
	final void requestCollectList() {
		// The user id is encrypted with SignatureUtils and appended as the userId query value. The
		// reply goes to collectQueryListener.
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		StringBuilder sbSign = new StringBuilder("http://203.0.113.10:9797/MyAppCollect/app/queryAppsAction2.action?userId=");
		String des3_userId = SignatureUtils.encrypt(userId, "ENCRYPTION_KEY");
		sbSign.append(des3_userId);
		CollectAddQueryManager query = new CollectAddQueryManager(
				this, sbSign.toString());
		query.setManagerListener(collectQueryListener);
		query.startManager();
	}

	/**
	 * Inner adapter, so it reads editMode, closeImage and myCollectName from the activity.
	 */
	public final class CollectGridAdapter extends ArrayAdapter<ResourceSchema> {
		LayoutInflater inflater;
		Context f_cxt;
		ThemeManager themeManager;

		public CollectGridAdapter(Context c, List<ResourceSchema> list) {
			super(c, 0, list);
			if (list.size() == 1) {
				if (list.get(0).getResname().equals(myCollectName)) {
				}
			}

			inflater = LayoutInflater.from(c);
			f_cxt = c;
			themeManager = ThemeManager.getInstance();

		}

		@Override
		public final View getView(final int position, View convertView,
				ViewGroup parent) {
			final ResourceSchema resources = getItem(position);
			ViewHolder holder;

			// The holder keeps only icon and title. The close icon is looked up again on every
			// call, including for recycled views, and stored in the activity field.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.collect_grid_item,
						null);
				holder = new ViewHolder();
				holder.icon = (WebImageViewTwo) convertView
						.findViewById(R.id.imageView1);
				holder.title = (TextView) convertView
						.findViewById(R.id.textView1);
				closeImage = (ImageView) convertView
						.findViewById(R.id.drag_grid_item_image_close);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				closeImage = (ImageView) convertView
						.findViewById(R.id.drag_grid_item_image_close);
			}

			// Blank padding cells keep their grid space, because icon and title are INVISIBLE
			// rather than GONE, and they never show a close icon.
			if ("whiteBlack".equals(resources.getResname())) {
				closeImage.setVisibility(View.GONE);
				holder.title.setVisibility(View.INVISIBLE);
				holder.icon.setVisibility(View.INVISIBLE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.icon.setVisibility(View.VISIBLE);
				if (editMode == true) {
					closeImage.setVisibility(View.VISIBLE);
					// Deletes the collect by business id for the current user, then removes the
					// item from the adapter's list so the grid refreshes.
					closeImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							AccountDataStore.getInstance(f_cxt).deleteCollect(
									resources.getmBusinessId(), PreferenceUtils
											.getInstance().getSettingStr(
													"user_userId", ""));
							remove(resources);
						}
					});
				} else {
					closeImage.setVisibility(View.GONE);
				}
				String iconUrl = resources.getmIcon();
				// Only values starting with "http" are loaded from the network. Empty or other
				// values get the theme's default icon.
				if (!TextUtils.isEmpty(iconUrl) && iconUrl.startsWith("http")) {
					try {
						holder.icon.setURLDisplayAsync(iconUrl, displayOptions);
					} catch (OutOfMemoryError e) {
						holder.icon.setURLDisplayAsync(iconUrl, displayOptions);
					}
				} else {
					holder.icon.setImageDrawable(themeManager
							.getDrawable("icon_default"));
				}

				// Runs after the icon load, so the add entry always shows the collect-add
				// drawable.
				if (resources.getResname().equals(myCollectName)) {
					holder.icon.setImageDrawable(themeManager
							.getDrawable("icon_collect_add"));
				}
				holder.title.setText(resources.getResname());

			}
			return convertView;
		}

	}

	static final class ViewHolder {
		WebImageViewTwo icon;
		TextView title;
	}

	/**
	 * Only the add entry reacts to a click, opening CollectListActivity. Other collect cells,
	 * including blanks, do nothing here.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			Intent intent = new Intent();
			if (resourceList.get(position).getResname().equals(myCollectName)) {
				intent.setClass(HomeCategoryActivity1.this,
						CollectListActivity.class);
				startActivity(intent);
			}

		}
	};

	private int selectedPosition = 0;

	private AbstractWebLoadManager.OnWebLoadListener<CollectAddQueryBean> collectQueryListener = new HomeCategoryAppIdLoadListener(this);
	AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> collectAddListener = new HomeCategorySaveResultListener(this);
	/** 注册 广播接收者 **/
	private final BroadcastReceiver loginReceiver = new HomeCategoryLoginReceiver(this);

	/** 注册 广播接收者 **/
	private final BroadcastReceiver collectSaveReceiver = new HomeCategoryRefreshReceiver(this);

	/**
	 * Receives message 1 from cacheColumnResources' worker thread once the resource table has been
	 * refilled.
	 */
	Handler handler = new HomeCategoryAppIdHandler(this);

	/**
	 * For each real column, the resources of all its sub-schemas are merged into one grid, e.g.
	 * sub-schemas with 3 and 2 resources give 5 items plus 3 blanks. Each grid is added to the
	 * container at full width. rightGrid ends up pointing at the last column's grid.
	 */
	private void buildColumnViews() {
		for (int i = 1; i < columnList.size(); i++) {
			List<ResourceSchema> resourceSchemas = new ArrayList<ResourceSchema>();
			List<ColumnSchema> columnSchemas = columnList.get(i).getSchemas();
			for (ColumnSchema schema : columnSchemas) {
				List<ResourceSchema> rs = schema.getResrouceSchema();
				resourceSchemas.addAll(rs);
			}

			View v = LayoutInflater.from(HomeCategoryActivity1.this).inflate(
					R.layout.edit_app_view, null);
			TextView colName = (TextView) v.findViewById(R.id.tv_colName);
			colName.setText(columnList.get(i).getColumname());
			rightGrid = (GridView) v.findViewById(R.id.right_grid);

			int remainder = resourceSchemas.size() % 4;
			// 如果能被4整除，就不加灰色图片
			if (remainder > 0) {
				int missing = 4 - remainder;
				for (int j = 0; j < missing; j++) {
					ResourceSchema blank = new ResourceSchema();
					blank.setResname("whiteBlack");
					resourceSchemas.add(blank);
				}
			}
			// AppIconAdapter receives the padded list, so blank cells count as positions.
			AppIconAdapter adapter = new AppIconAdapter(
					HomeCategoryActivity1.this, resourceSchemas);
			rightGrid.setAdapter(adapter);

			if (rightGrid != null) {
				rightGrid.setOnTouchListener(null);
			}

			rightGrid.setOnItemClickListener(new HomeCategoryPlainItemClickListener(this));
			rightGrid.setOnItemLongClickListener(new HomeCategoryCollectLongClickListener(this));
			container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

		}
	}

	/**
	 * 显示加载
	 * 
	 * @param msg
	 */
	protected final void showLoading(CharSequence msg) {
		try {
			progressDialog = ProgressDialog.show(HomeCategoryActivity1.this, null,
					"正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消加载
	 */
	protected final void hideLoading() {
		if (progressDialog.isShowing() && progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getApplicationInstance().addActivity(this);
		setContentView(R.layout.home_category_v6);
		// The rules run in order and later matches win. Width 720 gives "720X1280"; width 1080
		// gives "1080X1920"; width 600 with height 1920 first gets "720X1280", then "1080X1920". A
		// 480-wide screen with a height of 800 keeps the default.
		screenWidth = PhoneUtils
				.getDisplayScreenResolution(HomeCategoryActivity1.this)[0];
		screenHeight = PhoneUtils
				.getDisplayScreenResolution(HomeCategoryActivity1.this)[1];
		// 根据屏幕分辨率来确认加载页面尺寸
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

		// Same key that handleColumnResp writes. When nothing is cached, ver stays 0 in the
		// request.
		cachedData = PersistentHelper.getInstance().readObjectInfile(
				PreferenceUtils.getInstance().getSettingStr("curr_citycode",
						"500000")
						+ "-" + cls);
		if (cachedData != null) {
			columnResp = (ColumnResp) cachedData;
			ver = columnResp.getVer();
		}

		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

		TextView title = (TextView) findViewById(R.id.title_name);

		title.setText(R.string.home_bottom_tab_category);
		// Replaces the text set from the resource on the previous line.
		title.setText("发现");
		View back = findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		back.setVisibility(View.GONE);
		container = (LinearLayout) findViewById(R.id.gridview_ll);

		doneButton = (Button) findViewById(R.id.btn_done);

		settingButton = (Button) findViewById(R.id.btn_setting);

		collectGridView = (MyGridView) findViewById(R.id.collect_gw);
		collectGridView.setOnTouchListener(touchListener);
		
		rightGrid = (GridView) findViewById(R.id.right_grid);

		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);

		searchImage = (ImageView) findViewById(R.id.collect_search_image);
		searchImage.setOnClickListener(new HomeCategorySearchClickListener(this));
		doneButton.setOnClickListener(new HomeCategorySyncClickListener(this));
		settingButton.setOnClickListener(new HomeCategoryEditToggleListener(this));

		collectGridView.setOnItemClickListener(itemClickListener);
		collectGridView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						// The long press toggles edit mode only while the done button is visible,
						// and relabels the setting button to match. It returns false, so the event
						// is not marked as consumed.
						if (doneButton.getVisibility() == View.VISIBLE) {
							if (editMode == true) {
								editMode = false;
								settingButton.setText("编辑");
								adapter.notifyDataSetChanged();
							} else {
								editMode = true;
								settingButton.setText("取消");
								adapter.notifyDataSetChanged();
							}
						}
						return false;
					}
				});
		// Request URL is the city's base URL, then the city code, an empty fid, the screen size,
		// the cached ver and the module tag.
		columnManager = new ColumnLoadManager(this, IPUtils
				.getSme_url(PreferenceUtils.getInstance().getSettingStr(
						"curr_citycode", "500000"))
				+ PreferenceUtils.getInstance().getSettingStr("curr_citycode",
						"500000")
				+ "&fid="
				+ "&wh="
				+ screenSize
				+ "&ver="
				+ ver
				+ "&cls="
				+ cls);
		columnManager.setManagerListener(new HomeCategoryColumnLoadListener(this));
		columnManager.startManager();

		// Both receivers are registered here and unregistered in onDestroy; the two must stay
		// paired, since unregistering a receiver that was never registered throws.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cmcc.wificity.wicity_login_success");
		registerReceiver(loginReceiver, intentFilter);

		IntentFilter collectFilter = new IntentFilter();
		collectFilter.addAction("com.cmcc.wificity.cmcc_collect_save");
		registerReceiver(collectSaveReceiver, collectFilter);

		resourceList = new ArrayList<ResourceSchema>();
		resourceList = AccountDataStore.getInstance(this).getCollects(
				PreferenceUtils.getInstance().getSettingStr("user_userId", ""));

		// When a logged-in user has no stored collects, the list is requested from the server
		// instead.
		if (resourceList.size() == 0
				&& PreferenceUtils.getInstance().getSettingBool("is_login",
						false)) {
			requestCollectList();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(loginReceiver);
		this.unregisterReceiver(collectSaveReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedPosition = position;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so collects changed elsewhere show up.
		loadResources(0);
	}

}
