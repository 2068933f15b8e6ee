/*
 * Backs an expandable list of football match groups with a pinned header, where each match row
 * shows a grid of bet options that the user toggles on and off. Selections live in
 * mFootBallBetChoice, keyed by "group-child" position strings. initMap seeds that map, optionally
 * from a list of returned selections. setSelectedGroupCount then rebuilds the caller's betList
 * from the map and updates the counter TextView. Each child row gets a new TotalGridViewAdapter
 * built over the match's selection list, and the row's click listener changes that same map entry.
 * Group rows and the pinned header show the same date, weekday and match-count text.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DanGuanTotalExpandAdapter extends BaseExpandableListAdapter
		implements PinnedExpandableListView.PinnedExpandableListViewAdapter {

	/**
	 * Key is "i-j", where i is the group index and j the child index within that group; the value
	 * holds the picked grid positions as decimal strings, e.g. "0-2" -> ["1", "3"].
	 */
	private Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
	private LayoutInflater mInflater;
	private List<LotteryTotalTakingGroup> groupList;
	/**
	 * Holds the same list object as groupList; this one drives counts and children, groupList
	 * drives the header text.
	 */
	private List<LotteryTotalTakingGroup> mLotteryTakingOnGroups;
	private Context mContext;
	private PinnedExpandableListView mPinnedExpandableListView;
	/**
	 * Group position -> status set by the pinned list view; a group never set reads as 0.
	 */
	private Map<Integer, Integer> saveSelectedGroups;// 用来保存当前已经选中了那些组
	/**
	 * Owned by the caller and refilled in place by setSelectedGroupCount, so the caller's
	 * reference always sees the current picks.
	 */
	private List<LotteryTotalTakingOn> betList;// 用来保存选中的号码
	private List<LotteryTotalTakingOn> betbackList;// 用来保存返回的号码

	/**
	 * When true, the first seeding in initMap restores picks from betbackList.
	 */
	private boolean is_reslut;// 是否有返回
	private TextView numberView;

	public DanGuanTotalExpandAdapter(Context context,
			List<LotteryTotalTakingGroup> lotteryTakingOnGroups,
			boolean isHas, List<LotteryTotalTakingOn> Listchoice,
			List<LotteryTotalTakingOn> backListchoice,
			PinnedExpandableListView pinnedExpandableListView,
			TextView textView) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		saveSelectedGroups = new HashMap<Integer, Integer>();
		groupList = lotteryTakingOnGroups;
		mLotteryTakingOnGroups = lotteryTakingOnGroups;
		is_reslut = isHas;
		betList = Listchoice;
		betbackList = backListchoice;
		mPinnedExpandableListView = pinnedExpandableListView;
		numberView = textView;
		// Seeding runs with isnotify false, so returned picks are restored and no notify happens
		// during construction.
		init(lotteryTakingOnGroups);
	}

	private void init(List<LotteryTotalTakingGroup> groups) {
		initMap(groups, false);
	}

	/**
	 * Replaces every selection with the caller's map, whose keys must use the "i-j" form to be
	 * found. It then recounts and invalidates, so all rows rebind.
	 */
	public void Random(Map<String, List<String>> map) {
		mFootBallBetChoice.clear();
		mFootBallBetChoice.putAll(map);
		setSelectedGroupCount(groupList);
		notifyDataSetInvalidated();
	}

	/**
	 * For each match, stores either the list from the first betbackList entry whose position
	 * equals "i-j", or a new empty list. Restoring happens only when is_reslut is true and
	 * isnotify is false; with isnotify true, every match is reset to empty and the list is
	 * redrawn. Keys outside the given groups are left as they are.
	 */
	public void initMap(List<LotteryTotalTakingGroup> groups, boolean isnotify) {
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).getChild().size(); j++) {
				if (is_reslut && !isnotify) {
					boolean _ishas = false;
					int equalsPosition = 0;
					// Linear scan for each match, so the cost is the number of matches times the
					// betbackList size.
					for (int l = 0; l < betbackList.size(); l++) {
						if (betbackList
								.get(l)
								.getPosition()
								.equals(String.valueOf(i + "-" + j))) {
							_ishas = true;
							equalsPosition = l;
							break;
						}
					}
					if (_ishas) {
						// The returned entry's own list object goes into the map, so later toggles
						// change that list.
						mFootBallBetChoice.put(String.valueOf(i + "-" + j),
								betbackList.get(equalsPosition).getSelectlist());
					} else {
						mFootBallBetChoice.put(String.valueOf(i + "-" + j),
								new ArrayList<String>());
					}
				} else {
					mFootBallBetChoice.put(String.valueOf(i + "-" + j),
							new ArrayList<String>());
				}
			}
		}
		// Recount so betList and the counter reflect any restored picks before the first draw.
		setSelectedGroupCount(groups);
		if (isnotify) {
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0, and hasStableIds reports false, so the list doesn't rely on ids.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LotteryTotalTakingOn betChoice = mLotteryTakingOnGroups
				.get(groupPosition).getChild().get(childPosition);
		ChildHolder childHolder = null;
		// Only new rows inflate and cache a holder; recycled rows reuse the one in their tag.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.lottery_football_total_choose_item, null);
			childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) convertView
					.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) convertView
					.findViewById(R.id.textItem_endtime);
			childHolder.team_a = (TextView) convertView
					.findViewById(R.id.team_a);
			childHolder.team_b = (TextView) convertView
					.findViewById(R.id.team_b);
			childHolder.num = (TextView) convertView
					.findViewById(R.id.textItem_item_num);
			childHolder.gridView = (GridView) convertView
					.findViewById(R.id.gridview);
			convertView.setTag(childHolder);
		}
		childHolder = (ChildHolder) convertView.getTag();
		// Can be null when the key is missing, e.g. after Random with a partial map; the click
		// handler creates the list when needed.
		List<String> matchList = mFootBallBetChoice.get(groupPosition + "-"
				+ childPosition);
		// A new grid adapter on each bind, so a recycled row never shows another match's options.
		TotalGridViewAdapter gridViewAdapter = new TotalGridViewAdapter(
				mContext, betChoice.getGoal(), matchList);
		childHolder.leagueView.setText(betChoice.getLeagueshort());
		childHolder.num.setText(betChoice.getTeamId());
		String endTime = betChoice.getEndTime();
		// A 19-character "yyyy-MM-dd HH:mm:ss" value is cut to "HH:mm" by substring(11, 16); other
		// lengths are shown as they are.
		if (endTime != null && endTime.length() == 19) {
			endTime = endTime.substring(11, 16);
		}
		childHolder.endtimeView.setText(endTime + "截止");
		String teams = betChoice.getTeam();
		if (teams != null && !"".equals(teams)) {
			// "A:B" splits into the two team names.
			String[] team = teams.split(":");
			childHolder.team_a.setText(team[0]);
			childHolder.team_b.setText(team[1]);
		}

		childHolder.gridView.setAdapter(gridViewAdapter);
		// The listener is replaced on every bind and captures this row's final group and child
		// positions.
		childHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {

				// The cap is read from betList as rebuilt by setSelectedGroupCount. Only a pick
				// that would add a ninth match is refused; chosen matches stay editable.
				List<String> nowChosen = mFootBallBetChoice.get(groupPosition + "-"
						+ childPosition);
				if ((nowChosen == null || nowChosen.isEmpty()) && betList.size() >= 8) {
					ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
					return;
				}

				List<String> DanGuanSelectedItem = mFootBallBetChoice
						.get(groupPosition + "-" + childPosition);
				TotalGridViewAdapter.HolderView holderView = (TotalGridViewAdapter.HolderView) view.getTag();
				// arg2 is the grid cell position. A position already in the list is removed and
				// the cell turns gray; otherwise it is added and the cell turns red.
				if (DanGuanSelectedItem != null
						&& DanGuanSelectedItem.contains(String.valueOf(arg2))) {
					if (DanGuanSelectedItem.remove(String.valueOf(arg2))) {
						// 取消选中，恢复灰色背景
						holderView.sp_Layout
								.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
						holderView.tv_total.setTextColor(mContext
								.getResources().getColor(
										R.color.lottery_football_text_gray));
						holderView.tv_sp
								.setTextColor(mContext.getResources().getColor(
										R.color.lottery_black));
					}
				} else {
					// Null only when the map had no key for this match; the new list is stored by
					// the put below.
					if (DanGuanSelectedItem == null) {
						DanGuanSelectedItem = new ArrayList<String>();
					}
					DanGuanSelectedItem.add(String.valueOf(arg2));
					// 选中，显示红色背景
					holderView.sp_Layout
							.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
					holderView.tv_total.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
					holderView.tv_sp.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
				}
				// Needed for a newly created list; for an existing list it re-puts the same
				// object.
				mFootBallBetChoice.put(groupPosition + "-" + childPosition,
						DanGuanSelectedItem);
				// Recounting keeps betList and the counter in step after every click, and the cap
				// check depends on betList.
				setSelectedGroupCount(mLotteryTakingOnGroups);
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mLotteryTakingOnGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout linearLayout;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linearLayout = (LinearLayout) inflater.inflate(
					R.layout.lottery_football_choose_headeritem, null);
		} else {
			linearLayout = (LinearLayout) convertView;
		}

		ImageView imageView = (ImageView) linearLayout
				.findViewById(R.id.textItem_img);
		if (isExpanded) {// 展开
			imageView.setImageResource(R.drawable.lottery_up);
		} else {// 关闭
			imageView.setImageResource(R.drawable.lottery_down);
		}

		String date = ToolHelper.DateFormat(groupList.get(groupPosition)
				.getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		// weekid is a 1-based index into BaseResqustURL.weeks, e.g. "3" -> weeks[2]; a non-numeric
		// value throws NumberFormatException.
		String weekDisplay = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];
		((TextView) linearLayout.findViewById(R.id.textItem_num))
				.setText(date
						+ weekDisplay
						+ "  "
						+ groupList.get(groupPosition).getChild().size()
						+ "场可投");
		return linearLayout;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	// 悬浮的查询逻辑
	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// For an empty group, childCount - 1 is -1, so the header position (-1) matches the first
		// test and returns 2 before the collapsed check.
		int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {// 如果是Group最后一项
			return 2;
		} else if (childPosition == -1
				&& !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {// 组未展开时不显示悬浮头
			return 0;
		} else {
			return 1;
		}
	}

	// 配置悬浮头的图标和文字
	@Override
	public void configurePinnedHeader(View header, final int groupPosition,
			int childPosition, int alpha) {
		ImageView imageView = (ImageView) header
				.findViewById(R.id.textItem_img);
		// change the pic depending on whether the group is expanded
		if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			imageView.setImageResource(R.drawable.lottery_up);
		} else {
			imageView.setImageResource(R.drawable.lottery_down);
		}

		// A new listener on each configure; tapping the arrow toggles this group's expansion.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
					mPinnedExpandableListView.collapseGroup(groupPosition);
				} else {
					mPinnedExpandableListView.expandGroup(groupPosition);
				}
			}
		});

		String date = ToolHelper.DateFormat(groupList.get(groupPosition)
				.getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		String weekDisplay = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];
		((TextView) header.findViewById(R.id.textItem_num))
				.setText(date
						+ weekDisplay
						+ "  "
						+ groupList.get(groupPosition).getChild().size()
						+ "场可投");
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		saveSelectedGroups.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (saveSelectedGroups.containsKey(groupPosition)) {
			return saveSelectedGroups.get(groupPosition);
		} else {
			return 0;
		}
	}

	class ChildHolder {
		TextView leagueView;
		TextView endtimeView;
		TextView num;
		TextView team_a;
		TextView team_b;
		GridView gridView;
	}

	/**
	 * Walks every match in group order and collects those with a non-empty selection into betList.
	 * Each one is stamped with its "i-j" position and its selection list, which are the same
	 * fields initMap reads from betbackList. Example: picks at "0-1" and "2-0" give betList with
	 * two matches and the text "已选择2场".
	 */
	private void setSelectedGroupCount(
			List<LotteryTotalTakingGroup> groupList) {
		// Clearing first keeps betList free of duplicates across repeated recounts.
		betList.clear();
		int count = 0;
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getChild().size(); j++) {
				List<String> list = mFootBallBetChoice.get(i + "-" + j);
				if (list != null && list.size() != 0) {
					count++;
					LotteryTotalTakingOn sfcMatch = groupList.get(i).getChild()
							.get(j);
					sfcMatch.setPosition(String.valueOf(i + "-" + j));
					sfcMatch.setSelectlist(list);
					betList.add(sfcMatch);
				}
			}
		}
		numberView.setText("已选择" + count + "场");
	}
}
