/*
 * Renders a bus line as a vertical strip in which even rows are stations and odd rows are the
 * track gaps between them, and marks where buses are. The LineArraivlTime passed in supplies the
 * station list, which sets the row count, and the bus list, which places the bus icons.
 * setSelectedIndex or updateData change the highlighted station and redraw. Rows are kept in a
 * position-keyed weak cache instead of being recycled through convertView. Tapping a bus icon
 * hands this adapter to GetOnClickListener or GetOnSegmentClickListener, which read its
 * package-visible fields to start the boarding screen.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.util.ViewHolder;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 公交线路适配器
 */
public final class BusLineAdapter extends BaseAdapter {
	/**
	 * Index into lineArrivalTimes.getList() of the highlighted station; the boarding listeners
	 * also read it at click time to pick the LNodeId they send.
	 */
	int selectedIndex;
	LineArraivlTime lineArrivalTimes;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Package-visible, like fBackSign and stationName, so the boarding listeners can copy these
	 * values into their Intent.
	 */
	String lineNumber;
	String fBackSign;
	String stationName;
	private String lineTitle;
	private List<BusLocation> busLocations;
	/**
	 * 缓存
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	private String direction;

	public BusLineAdapter(Context context,
			LineArraivlTime lineArrivalTimes, int selectedIndex,
			String lineTitle, String lineNumber, String fBackSign,
			String stationName, String direction) {
		super();
		this.context = context;
		this.lineArrivalTimes = lineArrivalTimes;
		this.selectedIndex = selectedIndex;
		this.lineTitle = lineTitle;
		this.lineNumber = lineNumber;
		this.fBackSign = fBackSign;
		this.stationName = stationName;
		this.direction = direction;
		this.busLocations = lineArrivalTimes.getBusList();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Moves the showBus flag from the previous station to the new one. The old flag must be
	 * cleared before selectedIndex is overwritten, because clearing it reads the old value.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.busLocations = null;
		lineArrivalTimes.getList().get(this.selectedIndex).setShowBus(false);
		lineArrivalTimes.getList().get(selectedIndex).setShowBus(true);
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}

	public void updateData(LineArraivlTime lineArrivalTimes, int selectedIndex) {
		this.lineArrivalTimes = lineArrivalTimes;
		this.selectedIndex = selectedIndex;
		this.busLocations = lineArrivalTimes.getBusList();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Stations plus the gaps between them: 3 stations give 5 rows, with stations at 0, 2 and 4
		// and gaps at 1 and 3.
		return lineArrivalTimes.getList().size() * 2 - 1;
	}

	@Override
	public Object getItem(int position) {
		// Odd rows are gaps and have no item behind them, so they return null.
		return position % 2 == 0 ? lineArrivalTimes.getList().get(
				position / 2) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cached view for this exact position is reused; otherwise a fresh one is inflated.
		// convertView is never consulted.
		View view = viewCache.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.bus_line_item, null);
		}
		ImageView busImageView = (ImageView) ViewHolder
				.get(view, R.id.busImageView);
		RelativeLayout currentStationMask = (RelativeLayout) ViewHolder
				.get(view, R.id.currentStationMask);
		RelativeLayout otherStationMask = (RelativeLayout) ViewHolder
				.get(view, R.id.otherStationMask);
		RelativeLayout lineMask = (RelativeLayout) ViewHolder
				.get(view, R.id.lineMask);
		TextView stationNameTextView = (TextView) ViewHolder
				.get(view, R.id.station);
		RelativeLayout busAreaMask = (RelativeLayout) ViewHolder
				.get(view, R.id.busAreaMask);
		View bottomSpaceMask = ViewHolder.get(view, R.id.bottomSpaceMask);
		// Even rows show station position/2. The selected station gets the current-station mask, a
		// highlight colour and size 16 text; the others get size 14.
		if (position % 2 == 0) {
			// 站名
			ArraivlTimeBean arraivlTime = lineArrivalTimes.getList().get(
					position / 2);
			if (this.selectedIndex == position / 2) {
				currentStationMask.setVisibility(View.VISIBLE);
				otherStationMask.setVisibility(View.INVISIBLE);
				stationNameTextView.setTextColor(Color.parseColor("#fda701"));
				stationNameTextView.setTextSize(16);
			} else {
				currentStationMask.setVisibility(View.INVISIBLE);
				otherStationMask.setVisibility(View.VISIBLE);
				stationNameTextView.setTextColor(Color.parseColor("#333333"));
				stationNameTextView.setTextSize(14);
			}

			stationNameTextView.setText(arraivlTime.getStationName());
			stationNameTextView.setVisibility(View.VISIBLE);
			bottomSpaceMask.setVisibility(View.INVISIBLE);
			lineMask.setVisibility(View.VISIBLE);
		} else {
			// Gap rows hide the station markers and name and show only the track line and the
			// bottom spacer.
			busImageView.setVisibility(View.INVISIBLE);
			currentStationMask.setVisibility(View.GONE);
			otherStationMask.setVisibility(View.GONE);
			lineMask.setVisibility(View.VISIBLE);
			stationNameTextView.setVisibility(View.GONE);
			busAreaMask.setVisibility(View.INVISIBLE);
			bottomSpaceMask.setVisibility(View.VISIBLE);
		}
		// The first and last rows hide the track line so it does not run past the end stations.
		if (position == 0 || position == this.getCount() - 1) {
			lineMask.setVisibility(View.INVISIBLE);
		}
		// Bus markers are reset before the loop because a cached view may still show a bus from an
		// earlier draw.
		busImageView.setVisibility(View.INVISIBLE);
		busAreaMask.setVisibility(View.INVISIBLE);
		// 是否需要显示车辆
		if (lineArrivalTimes.getBusList() != null && lineArrivalTimes.getBusList().size() > 0) {
			for (BusLocation bl : lineArrivalTimes.getBusList()) {
				// Buses with a negative start or end index are skipped.
				if (bl.getStartPosition() < 0 || bl.getEndPosition() < 0) {
					// 无效数据
					continue;
				}
				// Equal start and end means the bus is at station k, drawn on row 2k. Otherwise it
				// is between station s and the next one, drawn on gap row 2s+1; for example, start
				// 2 and end 3 gives row 5.
				if (bl.getStartPosition().intValue() == bl.getEndPosition().intValue()) {
					// 即在站点
					if (position == bl.getStartPosition() * 2) {
						//即在站点
						busImageView.setVisibility(View.VISIBLE);
						busAreaMask.setVisibility(View.VISIBLE);
						//当前站点即车辆位置
						busAreaMask.setOnClickListener(new GetOnClickListener(this, bl));
					}
				} else {
					//即在两站点之间
					if (position == bl.getStartPosition() * 2 + 1) {
						//两站点之间
						busImageView.setVisibility(View.VISIBLE);
						busAreaMask.setVisibility(View.VISIBLE);
						bottomSpaceMask.setVisibility(View.INVISIBLE);
						//下一站即车辆位置
						busAreaMask.setOnClickListener(new GetOnSegmentClickListener(this, bl));
					}
				}
			}
		}
		// The view is stored under its position so the next call for that row returns it.
		viewCache.put(position, view);
		return view;
	}
}
