/*
 * Lists the bus lines passed as the launching intent's serializable "data" extra and opens
 * LineDetailActivity with the tapped line as that activity's own "data" extra. Each row shows the
 * line name with brackets removed and its first and last station names. Going back, by key or by
 * the top-left button, finishes this screen. When the static isBackToHome flag is set, it instead
 * clears the flag and starts MainActivity.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;
import com.obvalin.wifitraffic.transfer.util.StringCleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交线路查询(某一站点所有公交线路)结果页面.
 */
public class TrouteResultActivity extends Activity implements 
	View.OnClickListener, AdapterView.OnItemClickListener {
	
	// Static attributes
	
	/** 是否返回到首页. */
	public static boolean isBackToHome = false;
	
	 // ========================================
     // Local attributes
     // ========================================
	/** 公交线路列表. */
	private List<TrafficLineInfo> lines;
	/** 公交线路列表控件. */
	private ListView lineList;
	
	 // ========================================
     // Local methods
     // ========================================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffictransfer_troute_result);
		// A missing extra leaves lines null, which the adapter shows as an empty list.
		lines = (ArrayList<TrafficLineInfo>) getIntent().
				getSerializableExtra("data");
		setupViews();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed and routed through back(); other keys get the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			back();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}	
	
	/**
	 * 设置控件.
	 */
	private void setupViews() {
		//设置点击控件后的响应.
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		lineList = (ListView) findViewById(R.id.lvLine_troute_result);
		lineList.setOnItemClickListener(this);
		lineList.setAdapter(new TrafficLineAdapter(this, lines));
	}
	
	/**
	 * 后退按钮功能函数.
	 */
	private void back() {
		// The flag is static and public, so it is shared across instances. It is cleared before
		// MainActivity is started so that it affects only a single back press.
		if (isBackToHome) {
			isBackToHome = false;
			Intent backHome = new Intent(this, MainActivity.class);
			startActivity(backHome);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnLeft_common_top) {
			back();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, LineDetailActivity.class);
		// getItemAtPosition reaches the adapter's getItem, which returns lines.get(position), so
		// the tapped TrafficLineInfo itself is passed on.
		intent.putExtra("data", (TrafficLineInfo) parent.
				getItemAtPosition(position));
		startActivity(intent);
	}

	/**
	 * 自定义查看公交信息列表适配器.
	 *
	 */
	private static final class TrafficLineAdapter extends BaseAdapter {
		/** 上下文. */
		private Context context;
		/** 公交信息列表. */
		private List<TrafficLineInfo> lines;

		/**
		 * 构造函数.
		 * @param context 上下文对象.
		 * @param lines 公交信息列表.
		 */
		public TrafficLineAdapter(Context context, List<TrafficLineInfo> lines) {
			super();
			this.context = context;
			this.lines = lines;
		}

		@Override
		public final int getCount() {
			// A null list counts as zero rows, so getView and getLine are never called on it.
			return lines == null ? 0 : lines.size();
		}
		
		@Override
		public final Object getItem(int position) {
			return getLine(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.traffictransfer_troute_result_list_item, null);
			}
			TextView tvLineName = (TextView) convertView
					.findViewById(R.id.tvLineName_troute_result_list_item);
			tvLineName.setText(
					StringCleaner.removeBrackets(
									getLine(position).name));
			
			TextView tvStationName = (TextView) convertView
					.findViewById(R.id.tvStationStartEndName_troute_result_list_item);
			ArrayList<StationInfo> stations = getLine(position).stationInfos;
			// Each line needs at least one station. A line with stations X, Y, Z shows "X—Z", and
			// a single-station line shows its name twice.
			tvStationName.setText(new StringBuilder(String.valueOf(stations.get(0).name))
											.append("—")
											.append(stations.get(stations.size() - 1).name)
											.toString());
			return convertView;
		}
		
		/**
		 * 根据位置获得公交信息.
		 * @param position 位置.
		 * @return 公交信息.
		 */
		private TrafficLineInfo getLine(int position) {
			return lines.get(position);
		} 
	}

}
