/*
 * Shows the user's saved crossings from the MyCollectColumn table as a list, with an edit mode for
 * picking rows to delete behind a confirmation dialog. onCreate runs init to bind the views and
 * the DbContext; each onResume reloads the rows through getData, rebuilds the adapter and leaves
 * edit mode. getData fills collectedRows and crossingNames in the same order, so a list position
 * indexes both, and collectShow and the delete checks depend on that. onClick switches between
 * normal and edit mode, and editMode reaches the adapter through setData. invisibleOnScreen
 * reloads the data and hands the full row list to the application object.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.config.AppState;
import com.obvalin.wifitraffic.way.adapter.WayListAdapter;
import com.obvalin.wifitraffic.way.bean.WayInfo;
import com.obvalin.wifitraffic.way.util.DbContext;
import com.obvalin.wifitraffic.way.util.DbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the edit, delete and cancel buttons; list item clicks go to a
 * separate listener.
 */
public class MyCollectActivity extends Activity implements View.OnClickListener{

	private  ListView wayListView;
	private TextView editButton;
	private TextView deleteButton;
	private TextView cancelButton;
	/**
	 * Created on the first addAdapter call and reused after that, so it stays null until the first
	 * onResume.
	 */
	WayListAdapter wayAdapter = null;
	
	/**
	 * One map per distinct crossing, in the same order as crossingNames, so a list position
	 * selects the matching row.
	 */
	List<Map<String, String>> collectedRows;
	
	/**
	 * Passed to the adapter with setData; while it is true, collectShow opens nothing.
	 */
	private boolean editMode = false;
	DbContext dbManager;
	/**
	 * Keyed by list position; it is fetched again from the adapter before each delete check.
	 */
	HashMap<Integer, Boolean> checkedMap;
	/**
	 * Holds every row read from the table, including duplicates and rows dropped by the
	 * showAllTypes filter, unlike collectedRows.
	 */
	List<WayInfo> wayInfoList;
	
	/**
	 * Two drawable ids per row that line up with statusLabels row for row; where a label is null,
	 * the icon id is 0.
	 */
	private int[][] iconIds = {
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, 0},
			{R.drawable.car_map, 0},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map},
			{R.drawable.mufenghuzhu_photo, R.drawable.car_map}
	};

	// 默认路口名称，getData()后替换为收藏的路口名称
	String[] crossingNames = {
			"(渝中区)解放碑_临江门方向", 
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(渝中区)两路口_上清寺方向",
			"(江北区)五里店_红旗河沟"};

	private String[][] statusLabels = {
			{"图片路况", "视屏路况"},
			{"图片路况", null},
			{"视屏路况", null},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"},
			{"图片路况", "视屏路况"}
	};
	
	/**
	 * requestWindowFeature has to come before setContentView, or Android throws; the list is
	 * filled later in onResume, not here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wm_my_collect);
	
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getData runs first so addAdapter gets the new crossingNames; viewCheckBox(false) then
		// leaves edit mode each time the screen comes back.
		getData();
		addAdapter();
		viewCheckBox(false);
	}

	//添加或者更新adapter的数据
	public void addAdapter(){
		// setData also runs right after construction, so a reused adapter always gets the current
		// names and mode before it is attached again.
		if(wayAdapter == null)
			wayAdapter = new WayListAdapter(this, crossingNames, editMode);
		wayAdapter.setData(crossingNames, editMode);
		wayListView.setAdapter(wayAdapter);
		wayAdapter.notifyDataSetInvalidated();
	}
	
	//初始化
	public void init(){
		
		wayListView = (ListView) findViewById(R.id.wm_collect_grid_id);
		wayListView.setOnItemClickListener(new CollectItemClickListener(this));
		
		editButton = (TextView) findViewById(R.id.wm_collect_edit_id);
		editButton.setOnClickListener(this);
		
		deleteButton = 	(TextView) findViewById(R.id.wm_collect_delete_id);
		deleteButton.setOnClickListener(this);
		
		cancelButton = (TextView) findViewById(R.id.wm_collect_cancel_id);
		cancelButton.setOnClickListener(this);
		
		// getData reads this object's context to get the DbManager instance.
		dbManager = new DbContext(this);
	}
	
	//点击收藏的具体的信息后进入路况界面
	public void collectShow(int position){
		if(!editMode){
			HashMap<String, String> row;
			// The cast works because getData builds every row as a HashMap.
			row = (HashMap<String, String>) collectedRows.get(position);
			String areaId = row.get("AreaId");
			String areaName = row.get("AreaName");
			String crossingName = row.get("CrossingName");
			String crossingId = row.get("CrossingId");
			// getData stores this value as cursor.getInt plus "", so it is a decimal string; a
			// stored 2 becomes "2" and parses back to 2.
			int roadCondiionType = Integer.parseInt(row.get("RoadConditionType"));
			Intent intent = new Intent(this, ShowWayDetailInfoActivity.class);
			Bundle collectDetail = new Bundle();
			collectDetail.putString("areaId", areaId);
			collectDetail.putString("areaName", areaName);
			collectDetail.putInt("roadConditType", roadCondiionType);
			collectDetail.putInt("whichGrid", position);
			intent.putExtra("collect", collectDetail);
			startActivity(intent);
		}
	}
	
	//有勾选项则弹出删除提示框，否则提示未勾选
	public void delete(){
		checkedMap = wayAdapter.getCheckedMap();
		boolean isDelete = false;
		if(checkedMap != null){
			for (int i = 0; i < crossingNames.length; i++) {
				// Checking containsKey first matters because get returns null for a missing key,
				// and unboxing that null in the if would throw.
				if(checkedMap.containsKey(i)){
					if(checkedMap.get(i)){
						isDelete = true;
						break;
					}
				}
			}
		}
		if(isDelete)
			dialogTiSi("确定要删除所选路况信息吗？");
		else
			Toast.makeText(this, "未勾选路况信息!", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Reads every saved row, keeps the ones the type filter allows, drops repeated CrossingIds and
	 * rebuilds crossingNames from what is left.
	 */
	public void getData(){
		List<Map<String, String>> allDir = new ArrayList<Map<String,String>>();
		
		/*
		 * 读取收藏列表
		 */
		SQLiteDatabase db = DbManager.getInstance(dbManager.context).getReadableDatabase();
		Cursor cursor = null;
		// With no database the cursor stays null, nothing is read, and crossingNames ends up with
		// length 0.
		if (db != null) {
			cursor = db.rawQuery("select * from MyCollectColumn", null);
		}
		List<WayInfo> wayInfoList = new ArrayList<WayInfo>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				WayInfo aInfo = new WayInfo();

				String areaId = cursor.getString(cursor.getColumnIndex("AreaId"));
				String areaName = cursor.getString(cursor.getColumnIndex("AreaName"));
				String crossingName = cursor.getString(cursor.getColumnIndex("CrossingName"));
				String crossingId = cursor.getString(cursor.getColumnIndex("CrossingId"));
				int roadConditType = cursor.getInt(cursor.getColumnIndex("RoadConditionType"));
				row.put("AreaId", areaId);
				row.put("AreaName", areaName);
				row.put("CrossingName", crossingName);
				row.put("CrossingId", crossingId);
				row.put("RoadConditionType", roadConditType+"");
				
				aInfo.crossingName = crossingName;
				aInfo.crossingId = crossingId;
				wayInfoList.add(aInfo);
				
				// When AppState.showAllTypes is false, only rows whose CrossingId starts with
				// "dir" are kept; "dir12" stays, while null, "" or "x5" are dropped.
				if(!AppState.showAllTypes){
					if(crossingId != null && !"".equals(crossingId) && crossingId.startsWith("dir") ){
						allDir.add(row);
					}
				}else{
					allDir.add(row);
				}
			}
			cursor.close();
			// The database is closed and the instance released only when a cursor was obtained.
			DbManager.getInstance(this).getReadableDatabase().close();
			DbManager.releaseInstance();
		}
		this.wayInfoList = wayInfoList;
		/*
		 * 按CrossingId去重，同一路口只显示一项
		 */
		List<Map<String, String>> uniqueRows = new ArrayList<Map<String,String>>();
		//最终的全部路况列表
		List<Map<String, String>> finalAll;
		// Keeps the first row for each CrossingId in read order; ids dir1, dir2, dir1 give dir1,
		// dir2. Each row is checked against all kept rows, so the cost grows with the square of
		// the row count.
		for(int i = 0; i < allDir.size(); i++){
			Map<String, String> row = allDir.get(i);
			boolean isNew = true;
			String crossingId = row.get("CrossingId");
			for(int j = 0; j < uniqueRows.size(); j++){
				Map<String, String> keptRow = uniqueRows.get(j);
				String keptCrossingId = keptRow.get("CrossingId");
				if(keptCrossingId.equals(crossingId)){
					isNew = false;
					break;
				}
			}
			if(isNew)
				uniqueRows.add(row);
		}
		finalAll = uniqueRows;
		this.collectedRows = finalAll;
		// Replaces the default names with a new array sized to the kept rows, so index i here
		// matches collectedRows index i.
		this.crossingNames = new String[finalAll.size()];
		for(int i = 0; i < finalAll.size(); i++){
			HashMap<String, String> row;
			row = (HashMap<String, String>) finalAll.get(i);
			String areaName = row.get("AreaName");
			String crossingName = row.get("CrossingName");
			crossingNames[i] = crossingName;
		}
		// The adapter is only updated here when it already exists; on the first onResume,
		// addAdapter creates it.
		if(wayAdapter != null){
			wayAdapter.setData(crossingNames, editMode);
			wayAdapter.notifyDataSetChanged();
		}
	}
	
	//为编辑状态，则ListView中的item中的选择框显示
	public void viewCheckBox(boolean editMode){
		this.editMode = editMode;
		addAdapter();
	}
	
	@Override
	public void onClick(View view) {
		//编辑按钮的响应
		if(view.getId() == editButton.getId()){
			deleteButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.GONE);
			viewCheckBox(true);
		}
		//删除按钮的响应
		else if(view.getId() == deleteButton.getId()){
			checkedMap = wayAdapter.getCheckedMap();
			boolean isDelete = false;
			if(checkedMap != null){
				for (int i = 0; i < crossingNames.length; i++) {
					if(checkedMap.containsKey(i)){
						if(checkedMap.get(i)){
							isDelete = true;
							break;
						}
					}
				}
			}
			if(isDelete)
				dialogTiSi("确定要删除所选路况信息吗？");
			else
				Toast.makeText(this, "未勾选路况信息!", Toast.LENGTH_SHORT).show();
		}
		//取消按钮的相应
		else if(view.getId() == cancelButton.getId()){
			deleteButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			//将CheckBox全部变为未选中
			wayAdapter.uncheckAll();
			viewCheckBox(false);
		}
	}
	
	//选择删除的提示框
	public void dialogTiSi(String hint){
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		
		final Dialog dialog = new Dialog(this, R.style.dialog);
		View dialogView = View.inflate(this, R.layout.way_say_hint_view, null);
		LinearLayout lLayout = (LinearLayout) dialogView.findViewById(R.id.hint_llayout_id);
		TextView hintTextView = (TextView) dialogView.findViewById(R.id.dialog_text);
		hintTextView.setText(hint);
		Button confirmButton = (Button)dialogView.findViewById(R.id.dialog_confirm_bt);
		confirmButton.setOnClickListener(new DeleteConfirmListener(this, dialog));
		// The button bound here is dialog_cancel_bt, despite the variable name.
		Button confirm = (Button)dialogView.findViewById(R.id.dialog_cancel_bt);
		confirm.setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.setContentView(dialogView);
		dialog.show();
		ViewGroup.LayoutParams lParams = lLayout.getLayoutParams();
		lParams.width = screenWidth-40;
		lLayout.setLayoutParams(lParams);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = screenWidth;
		params.height =screenHeight;
		dialog.getWindow().setAttributes(params);
	}
	
	//刷新数据，并将收藏的路况列表交给Application
	public void invisibleOnScreen(){
		getData();
		
		WicityApplication app = (WicityApplication)getApplication();
		app.setTempWayInfoList(wayInfoList);
	}
}
