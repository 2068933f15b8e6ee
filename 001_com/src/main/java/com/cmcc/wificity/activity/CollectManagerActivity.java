/*
 * Lets the user pick collected resources from the columns of the cached city data. onCreate loads
 * the user's stored resources from CacheDatabase and builds an expandable list of the columns in
 * the second screen entry of the cached column response. It also wires the back, search and save
 * listeners, each of which receives this activity. On the back key and in onDestroy, saveChanges
 * replaces the user's stored resources with the resources list unless saved is set.
 */
package com.cmcc.wificity.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.adapter.CollectGroupAdapter;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectManagerActivity extends ActivityGroup {

	EditText searchEdit;
	private ImageView searchImage;
	private List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
	/**
	 * Loaded from the database in onCreate; saveChanges writes this same list back.
	 */
	private List<ResourceSchema> resources;
	/**
	 * Passed to CollectGroupAdapter and starts empty.
	 */
	private List<ResourceSchema> checkedResources = new ArrayList<ResourceSchema>();
	public CollectGroupAdapter baseExpandAdapter;
	public ExpandableListView expandList;
	Button saveButton;
	String userId;
	LinearLayout saveLayout;
	boolean saved=false;

	/**
	 * Once saved is true, nothing is written. Otherwise the stored set of userId is replaced by
	 * resources.
	 */
	final void saveChanges() {
		if (saved) {
			
		} else {
			// Clearing before inserting makes the stored set equal to resources; the reverse order
			// would delete the rows that had just been inserted.
			CacheDatabase.getInstance(this).clearResources(userId);
			CacheDatabase.getInstance(this).insertResources(resources, userId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.collect_add);
		// An empty string when no user id is stored; that same key is then used for both reading
		// and saving.
		userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		resources = CacheDatabase.getInstance(this).getResourcesByState(userId);
		expandList = (ExpandableListView) findViewById(R.id.collect_add_expandlist);
		saveButton = (Button) this.findViewById(R.id.bt_collect_add_save);
		searchEdit = (EditText) this.findViewById(R.id.collect_search_edit);
		searchImage = (ImageView) this.findViewById(R.id.collect_search_image);
		saveLayout=(LinearLayout) this.findViewById(R.id.collect_add_save_ll);
		
		this.findViewById(R.id.btn_back).setOnClickListener(
				new ManagerBackListener(this));
		searchImage.setOnClickListener(new ManagerSearchClickListener(this));
		saveLayout.setOnClickListener(new CollectManagerAddListener(this));

		ColumnResp columnResp;
		// 这里读取的是本地缓存的数据
		Object object_column = PersistentHelper.getInstance()
				.readObjectInfile(
						PreferenceUtils.getInstance().getSettingStr(
								"curr_citycode", "500000")
								+ "-" + HomeCategoryActivity.cls);
		if(object_column!=null){
			columnResp = (ColumnResp) object_column;
			if (columnResp != null) {

				try {
					if (columnResp.getScreenColumnDatalist() != null
							&& columnResp.getScreenColumnDatalist().get(1)
									.getCloumnlist().size() > 0) {
						// Columns stays the empty list when the cache file is missing, the screen
						// list is short, or any exception is caught, so the adapter is built over
						// no columns rather than over null.
						this.columns = columnResp.getScreenColumnDatalist()
								.get(1).getCloumnlist();

					}
				} catch (Exception e) {
				}
			}
		}

		baseExpandAdapter = new CollectGroupAdapter(this, columns,
				checkedResources);
		expandList.setAdapter(baseExpandAdapter);// 为列表设置adapter
	}

	/**
	 * Created when the instance is constructed, before onCreate runs.
	 */
	AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> loadListener = new CollectAddLoadListener(
			CollectManagerActivity.this);

	@Override
	protected void onDestroy() {
		// Saving happens before the superclass teardown.
		saveChanges();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key saves here and the default handling then carries on. If the activity is
			// later destroyed, onDestroy calls saveChanges again, and while saved is still false
			// the store is cleared and refilled a second time.
			saveChanges();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
