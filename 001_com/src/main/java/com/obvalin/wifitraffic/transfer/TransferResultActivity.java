/*
 * Shows the transit plans held in TransitRouteHolder.routeResult as an expandable list, with one
 * group per plan. The origin and terminus names come from the launching intent's "txtOrigin" and
 * "txtTerminus" extras. They head the page and open and close each plan's step list.
 * TransferStepAdapter is built once in setupViews and turns each plan's lines and walking routes
 * into an ordered segment list through RouteSegmentBuilder. It then draws headers and step rows by
 * indexing back into the same shared routeResult, so the holder must be filled before this
 * activity is created and must stay unchanged while the list is shown.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.common.TransitRouteHolder;
import com.obvalin.wifitraffic.transfer.util.RouteSegmentBuilder;
import com.obvalin.wifitraffic.transfer.util.StringCleaner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 公交线路查询(两站之间)结果页面.
 */
public class TransferResultActivity extends Activity implements 
	View.OnClickListener {
	/** 步骤列表. */
	private ExpandableListView stepList;
	
	/** 起终点信息显示. */
	 private TextView routeSummary;
	
	 // ========================================
     // Local attributes
     // ========================================
	/** 起点站名称. */
	private String originName;
	/** 终点站名称. */
	private String terminusName;
	
	 // ========================================
     // Local methods
     // ========================================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffictransfer_transfer_result);
		setupViews();
	}
	
	/**
	 * 设置控件.
	 */
	private void setupViews() {
		//设置点击控件后的响应.
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		routeSummary = (TextView) findViewById(R.id.tvStation2Station_transfer_result);
		stepList = (ExpandableListView) findViewById(R.id.elistView_transfer_result);
		originName = getIntent().getStringExtra("txtOrigin");
		terminusName = getIntent().getStringExtra("txtTerminus");
		// String.valueOf and StringBuilder.append print a missing extra as "null"; with both names
		// present, "A" and "B" give "A—B".
		routeSummary.setText(new StringBuilder(String.valueOf(originName))
									.append("—")
									.append(terminusName)
									.toString());
		// The adapter reads TransitRouteHolder.routeResult while it is being constructed, so the
		// plans must already be stored.
		stepList.setAdapter(new TransferStepAdapter(this, originName, terminusName));
	}
	
	/**
	 * 后退按钮功能函数.
	 */
	private void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Only the top-left button has this listener registered, so the id check is the only case
		// handled.
		if (v.getId() == R.id.btnLeft_common_top) {
			finish();
		}
	}
	
	/**
	 * 自定义查看翻乘详细信息列表适配器.
	 *
	 */
	static final class TransferStepAdapter extends BaseExpandableListAdapter {
		/** 上下文. */
		 Context context;
		/** 格式化字符串(公交线路信息). */
		private String trackStepFormat;
		/** 起点. */
		private String origin;
		/** 终点. */
		private String terminus;
		/** 分组后的线路及步行(部分)信息列表. */
		private List<List<RouteSegmentBuilder.RouteSegment>> groupedSteps = 
				new ArrayList<List<RouteSegmentBuilder.RouteSegment>>();
		
		/**
		 * 构造函数.
		 * @param context 上下文对象.
		 * @param origin 起点.
		 * @param terminus 终点.
		 */
		public TransferStepAdapter(Context context, String origin, 
				String terminus) {
			super();
			this.context = context;
			this.origin = origin;
			this.terminus = terminus;
			// The line-step format is loaded once here and reused for every line row in
			// getChildView.
			trackStepFormat = this.context
					.getString(R.string.transfer_track_step);
			// Segments are computed once, here, while getGroupCount reads routeResult live each
			// time. Both therefore assume the holder does not change after construction.
			buildSteps();
		}
		
		/**
		 * 整理步骤信息.
		 */
		private void buildSteps() {
			// When routeResult is null, getGroupCount returns 0 and groupedSteps stays empty.
			if (getGroupCount() > 0) {
				for (int i = 0 ; i < getGroupCount() ; i++) {
					// Plan i's lines and walking routes are copied in index order and the built
					// segments are appended at position i. This keeps groupedSteps.get(g) aligned
					// with getPlan(g) for every group.
					MKTransitRoutePlan plan = TransitRouteHolder.routeResult.getPlan(i);
					List<MKLine> lines = new ArrayList<MKLine>();
					for (int j = 0 ; j < plan.getNumLines() ; j++) {
						lines.add(plan.getLine(j));
					}
					List<MKRoute> routes = new ArrayList<MKRoute>();
					for (int j = 0 ; j < plan.getNumRoute() ; j++) {
						routes.add(plan.getRoute(j));
					}
					
					groupedSteps.add(
							RouteSegmentBuilder.buildSegments(lines, routes));
				}
			}
		}
		
		/**
		 * 格式化预计用时描述.
		 * @param plan 换乘方案.
		 * @return 描述.
		 */
		private String formatTravelTime(MKTransitRoutePlan plan) {
			// The estimate in minutes adds 3 per via stop on each line, each walking route's
			// distance divided by 100 (one per 100 m), and 5 per line. Example: one line with 8
			// via stops and walks of 300 m and 400 m gives 24 + 3 + 4 + 5 = 36.
			int time = 0;
			for (int i = 0 ; i < plan.getNumLines() ; i++) {
				time += plan.getLine(i).getNumViaStops() * 3;
			}
			for (int i = 0 ; i < plan.getNumRoute() ; i++) {
				time += plan.getRoute(i).getDistance() / 100;
			}
			time += plan.getNumLines() * 5; 
			return String.format(context.getString(R.string.traffictransfer_about_time), time);
		}

		@Override
		public final Object getChild(int groupPosition, int childPosition) {
			// Child rows are built directly from groupPosition and childPosition, so no child
			// object is returned.
			return null;
		}

		@Override
		public final long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public final View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// Rows are recycled, so each branch below sets both the button visibility and the icon
			// and text it needs, rather than relying on the inflated defaults.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.traffictransfer_transfer_result_child_item, null);
			}
			// Only the start row of a plan shows the map button, bound to a
			// ResultItemClickListener for this group.
			if (childPosition == 0) {
				View btnViewMap = convertView.findViewById(R.id.btnViewMap_transfer_result_child_item);
				btnViewMap.setVisibility(View.VISIBLE);
				btnViewMap.setOnClickListener(
						new ResultItemClickListener(this, groupPosition));
			} else {
				View btnViewMap = convertView.findViewById(R.id.btnViewMap_transfer_result_child_item);
				btnViewMap.setVisibility(View.GONE);
			}
			ImageView ivType = (ImageView) convertView
					.findViewById(R.id.ivType_transfer_result_child_item);
			TextView tvDescribe = (TextView) convertView
					.findViewById(R.id.tvDescribe_transfer_result_child_item);
			// Row 0 shows the origin, the last row shows the terminus, and row k in between shows
			// segment k-1. A plan with 3 segments has 5 rows: origin, segments 0 to 2, then
			// terminus.
			if (childPosition == 0) {
				ivType.setImageResource(
						R.drawable.traffictransfer_transfer_step_start);
				tvDescribe.setText(origin);
			} else if (isLastChild) {
				ivType.setImageResource(
						R.drawable.traffictransfer_transfer_step_end);
				tvDescribe.setText(terminus);
			} else {
				RouteSegmentBuilder.RouteSegment seg = groupedSteps.get(groupPosition).get(childPosition - 1);
				// For a line segment, index picks the plan's line. The row shows its bracket-free
				// title and via-stop count through trackStepFormat.
				if (seg.isLine) {
					MKLine line = TransitRouteHolder.routeResult
							.getPlan(groupPosition).getLine(seg.index);
					String busName = StringCleaner.removeBrackets(line.getTitle());
					tvDescribe.setText(String.format(trackStepFormat,
							busName, 
							line.getNumViaStops()));
					// Line type 0 gets the bus icon; every other type gets the rail icon.
					if (line.getType() == 0) {
						ivType.setImageResource(
								R.drawable.traffictransfer_transfer_step_bus);
					} else {
						ivType.setImageResource(
								R.drawable.traffictransfer_transfer_step_track);
					}
				} else {
					ivType.setImageResource(
							R.drawable.traffictransfer_transfer_step_route);
					// A walking segment with index -1 has no route of its own. It is described as
					// getting off at the GetOffStop of the segment just before it, at
					// childPosition - 2, which is read as a line segment.
					if (seg.index == -1) {
						RouteSegmentBuilder.RouteSegment busSeg = groupedSteps.get(groupPosition).get(childPosition - 2);
						MKLine line = TransitRouteHolder.routeResult
										.getPlan(groupPosition).getLine(busSeg.index);
						tvDescribe.setText(new StringBuilder("在")
															.append(line.getGetOffStop().name)
															.append("下车")
															.toString());
					} else {
						// The walk text is read reflectively from MKRoute's private field "j". If
						// the lookup or read throws, the stack trace is printed and the text view
						// keeps whatever it held.
						try {
							MKRoute route = 
								TransitRouteHolder.routeResult.getPlan(groupPosition)
									.getRoute(seg.index);
							// 步行路段描述只存于MKRoute的私有字段中
							Field j = route.getClass().getDeclaredField("j");
							j.setAccessible(true);
							String description = j.get(route).toString();
							tvDescribe.setText(description);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			return convertView;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			// The 2 extra rows are the origin and terminus rows that surround the plan's segments.
			return groupedSteps.get(groupPosition).size() + 2;
		}

		@Override
		public final Object getGroup(int groupPosition) {
			return TransitRouteHolder.routeResult.getPlan(groupPosition);
		}

		@Override
		public final int getGroupCount() {
			// A null result yields zero groups, which also keeps buildSteps from touching
			// routeResult.
			return TransitRouteHolder.routeResult == null ? 0 
					: TransitRouteHolder.routeResult.getNumPlan();
		}

		@Override
		public final long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public final View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.traffictransfer_transfer_result_group_item, null);
			}
			//方案编号.
			TextView tvIdentif = (TextView) convertView
					.findViewById(R.id.tvIdentif_transfer_result_group_item);
			// Plan numbers are 1-based and padded to two digits: group 8 shows "09" and group 9
			// shows "10".
			int ordinal = groupPosition + 1;
			tvIdentif.setText(ordinal < 10 ? new StringBuilder("0")
													.append(String.valueOf(ordinal))
													.toString() : 
												String.valueOf(ordinal));
			ImageView ivExp = (ImageView) convertView
					.findViewById(R.id.ivExp_transfer_result_group_item);
			//展开收缩背景.
			if (isExpanded) {
				ivExp.setImageResource(R.drawable.traffictransfer_list_down);
				convertView.setBackgroundColor(
						context.getResources().getColor(R.color.traffictransfer_list_item_on));
			} else {
				ivExp.setImageResource(R.drawable.traffictransfer_list_up);
				convertView.setBackgroundColor(
						context.getResources().getColor(R.color.traffictransfer_list_item));
			}
			
			TextView tvTitle = (TextView) convertView
					.findViewById(R.id.tvTitle_transfer_result_group_item);
			StringBuffer title = new StringBuffer();
			// The title joins only the line segments' titles, in segment order, with "—"; walks
			// are skipped. Brackets are removed from the joined string, so "A—B" results from
			// lines A and B.
			for(int i = 0; i < groupedSteps.get(groupPosition).size(); i++) {
				if (groupedSteps.get(groupPosition).get(i).isLine) {
					String name = TransitRouteHolder.routeResult.getPlan(groupPosition)
							.getLine(groupedSteps.get(groupPosition).get(i).index).getTitle();
					if (title.length() > 0) {
						title.append("—");
					}
					title.append(name);
				}
			}
			tvTitle.setText(StringCleaner.removeBrackets(title.toString()));
			
			//距离(单位:公里)及用时.
			TextView describe = (TextView) convertView
					.findViewById(R.id.tvDescribe_transfer_result_group_item);
			String format = context.getString(R.string.traffictransfer_transfer_describe);
			// Meters are scaled to one decimal of kilometers. An integer distance of 12345 gives
			// 123450 / 1000 = 123, then 12.3.
			float distance = (TransitRouteHolder.routeResult.getPlan(groupPosition)
					.getDistance() * 10 / 1000 / 10.0f);
			describe.setText(String.format(format,
					formatTravelTime(TransitRouteHolder.routeResult.getPlan(groupPosition)),
					distance));
			return convertView;
		}

		@Override
		public final boolean hasStableIds() {
			// Ids are plain positions, so they are not stable across data changes.
			return false;
		}

		@Override
		public final boolean isChildSelectable(int groupPosition,
				int childPosition) {
			// Rows themselves take no clicks; the start row's map button has its own listener.
			return false;
		}
	}

}
