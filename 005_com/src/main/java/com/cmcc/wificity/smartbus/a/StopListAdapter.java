/*
 * Shows nearby stops as expandable groups, with the bus lines serving each stop as its children.
 * Each group row shows the stop name, its distance rounded up to whole metres, and a heart icon
 * whose state is read from SmartBusDatabase on every draw. Tapping the heart goes to
 * FavoriteClickListener and tapping the row body goes to StopExpandClickListener. Both listeners
 * receive this adapter so they can use its context and call notifyDataSetChanged. The list reports
 * expansion through isExpanded, which only changes the hint text and arrow.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.core.util.ViewHolder;

import java.util.List;

/**
 * 公交站适配器
 *
 */
public final class StopListAdapter extends BaseExpandableListAdapter {
	/**
	 * Package-visible so the click listeners can start activities, reach the database and build
	 * toasts.
	 */
	Context context;
	LayoutInflater inflater;
	private List<SmartBusStopBean> stops;
	/**
	 * Scratch values overwritten on every getGroupView call; they hold no per-stop state.
	 */
	private long distanceMeters;
	private double userDistance;
	int selectedGroup = 0;
	
	public StopListAdapter(Context context, List<SmartBusStopBean> stops) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.stops = stops;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return stops.get(groupPosition).getLines().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within a group, and hasStableIds returns false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows are recycled through convertView, unlike BusLineAdapter's position cache.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.line_detail_item, null);
		}
		TextView lineNumber = (TextView) ViewHolder.get(
				convertView, R.id.lineNumber);
		TextView lineStartEnd = (TextView) ViewHolder.get(
				convertView, R.id.lineStartEnd);
		SmartBusStation station = stops.get(groupPosition).getLines()
				.get(childPosition);
		lineNumber.setText((station.getLineNumber()));
		// Shows the line's route as start→end.
		lineStartEnd.setText(station.getStartingStation() + "→"
				+ station.getEndStation());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return stops.get(groupPosition).getLines().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return stops.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return stops.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bus_stop_item, null);
		}
		final SmartBusStopBean stop = stops.get(groupPosition);
		RelativeLayout detailArea = (RelativeLayout) ViewHolder
				.get(convertView, R.id.content);
		// A new listener is attached on every draw, so a recycled row always refers to the stop
		// now bound to it.
		detailArea.setOnClickListener(new StopExpandClickListener(this, stop));

		TextView stationNameTextView = (TextView) ViewHolder.get(
				convertView, R.id.stationNameTextView);
		TextView distanceTextView = (TextView) ViewHolder.get(
				convertView, R.id.distanceTextView);
		// 收藏
		final ImageView isFavoriteImageView = (ImageView) ViewHolder.get(convertView,
				R.id.isFavorite);
		TextView showType = (TextView) ViewHolder.get(convertView, R.id.showType);
		ImageView showTypeImageView = (ImageView) ViewHolder.get(convertView,
				R.id.showTypeImageView);
		userDistance = stop.getUserDistance();
		// Distance is in kilometres and rounded up to whole metres; for example, 0.1234 km becomes
		// 123.4 and then 124.
		distanceMeters = (long) Math.ceil(userDistance * 1000);
		stationNameTextView.setText(stop.getStationName());
		distanceTextView.setText("约" + distanceMeters + "米");

		final SmartBusDatabase smartBusDatabase = SmartBusDatabase
				.getInstance(context.getApplicationContext());
		// 0 means the stop is not stored as a favourite. The value picks the heart icon and is
		// passed to FavoriteClickListener to choose add or remove.
		final int collectState = smartBusDatabase.isLineStationTimeExist(
				stop.getStationName(), stop.getFBackSign(),
				stop.getMinlongitude(), stop.getMinlatitude());
		if (collectState == 0) { // 未收藏
			isFavoriteImageView.setBackgroundResource(R.drawable.imgwheart);
		} else { // 收藏图标
			isFavoriteImageView.setBackgroundResource(R.drawable.imgbheart);
		}
		isFavoriteImageView.setOnClickListener(new FavoriteClickListener(this, stop, collectState));

		// isExpanded comes from the list, so the hint text and arrow follow the group's current
		// state.
		if (isExpanded) {
			showType.setText("点击隐藏");
			showTypeImageView.setBackgroundResource(R.drawable.point_callimgup);
		} else {
			showType.setText("点击查看全部公交站点");
			showTypeImageView.setBackgroundResource(R.drawable.point_callimg);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
