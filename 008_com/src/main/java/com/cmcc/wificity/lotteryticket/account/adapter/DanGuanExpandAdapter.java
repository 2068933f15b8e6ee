/*
 * Backs an expandable list with a pinned header, in which each match row offers three toggleable
 * picks stored as the strings "1", "2" and "3". Picks live in one map keyed "group-child" by
 * index. Row clicks edit that map in place, and every change ends in setSelectedGroupCount, which
 * rebuilds the caller's betList from matches with at least one pick and writes the count into
 * numberView. initMap seeds the map, either empty or restored from betbackList, and Random swaps
 * in a whole prepared map. Group rows and the pinned header build the same date, weekday and
 * match-count text.
 */
package com.cmcc.wificity.lotteryticket.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单关adapter
 */
public class DanGuanExpandAdapter extends BaseExpandableListAdapter implements PinnedExpandableListView.PinnedExpandableListViewAdapter {
	
	private Context mContext;
	private LayoutInflater mInflater;
	private PinnedExpandableListView mPinnedExpandableListView;
	private List<LotteryTakingOnGroup> groupList;
	private List<LotteryTakingOnGroup> mLotteryTakingOnGroups;
	/**
	 * Caller-owned list that setSelectedGroupCount clears and refills on every change, so the
	 * caller always sees the current picked matches.
	 */
	private List<LotteryTakingOn> betList;
	/**
	 * Earlier bets, read only by initMap when is_reslut is true and it is not updating; each entry
	 * is found by its stored "group-child" position.
	 */
	private List<LotteryTakingOn> betbackList;
	/**
	 * Picks per match keyed "i-j" (group index, child index); a missing key and an empty list both
	 * mean the match has no pick.
	 */
	private Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
	private boolean is_reslut; // 为了处理 选号过的 单关投注列表
	/**
	 * Per-group click status written and read through the pinned list interface; a group never
	 * written reads as 0.
	 */
	private Map<Integer, Integer> saveSelectedGroups;
	private TextView numberView;

	/**
	 * Both group fields point at the same list. init runs last because it reads betbackList and
	 * writes betList and numberView; betList and numberView must be non-null, and betbackList too
	 * when is_reslut is true.
	 */
	@SuppressLint("UseSparseArrays")
	public DanGuanExpandAdapter(Context context,
			List<LotteryTakingOnGroup> groups, boolean is_reslut,
			List<LotteryTakingOn> betList, List<LotteryTakingOn> betbackList,
			PinnedExpandableListView mPinnedExpandableListView,
			TextView numberView) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		saveSelectedGroups = new HashMap<Integer, Integer>();
		this.groupList = groups;
		mLotteryTakingOnGroups = groups;
		this.is_reslut = is_reslut;
		this.betList = betList;
		this.betbackList = betbackList;
		this.mPinnedExpandableListView = mPinnedExpandableListView;
		this.numberView = numberView;
		init(mLotteryTakingOnGroups);
	}

	private void init(List<LotteryTakingOnGroup> mLotteryTakingOnGroups) {
		initMap(mLotteryTakingOnGroups, false);
	}

	/**
	 * 用随机生成的集合替换原来的集合,再刷新
	 */
	public void Random(Map<String, List<String>> map) {
		// Clearing before putAll drops every key absent from the new map, so matches it leaves out
		// end with no picks; the count and betList are rebuilt before the list is redrawn.
		mFootBallBetChoice.clear();
		mFootBallBetChoice.putAll(map);
		setSelectedGroupCount(groupList);
		notifyDataSetInvalidated();
	}

	/**
	 * 初始化map数据
	 */
	public void initMap(List<LotteryTakingOnGroup> list, boolean is_update) {
		// Every position in list gets a fresh entry, so with is_update true all picks for those
		// positions are wiped, while keys beyond the list's size stay untouched. Example: on first
		// load with is_reslut true and an earlier bet at "1-2", key "1-2" takes that bet's select
		// list and every other key gets an empty list.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).getList().size(); j++) {
				if (is_reslut && !is_update) {
					boolean is_posi = false;
					int position = 0;
					// Linear scan for an earlier bet at this position; the break keeps the first
					// one if positions repeat.
					for (int k = 0; k < betbackList.size(); k++) {
						if (betbackList.get(k).getPosition()
								.equals(i + "-" + j)) {
							is_posi = true;
							position = k;
							break;
						}
					}
					if (is_posi) {
						mFootBallBetChoice.put(i + "-" + j,
								betbackList.get(position).getSelectlist());
					} else {
						mFootBallBetChoice.put(i + "-" + j,
								new ArrayList<String>());
					}
				} else {
					mFootBallBetChoice.put(i + "-" + j,
							new ArrayList<String>());
				}
			}
		}
		setSelectedGroupCount(list);
		// Only the update path redraws; during construction no view can hold this adapter yet.
		if (is_update) {
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getList()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are all 0 and hasStableIds returns false, so rows are never told apart by id.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final LotteryTakingOn item = mLotteryTakingOnGroups.get(groupPosition)
				.getList().get(childPosition);
		final ChildHolder childHolder;
		// A recycled row reuses the ChildHolder kept in its tag, so every view below must be reset
		// for the new item; that is why each pick branch sets both the selected and the unselected
		// style.
		if (convertView == null) {
			childHolder = new ChildHolder();
			convertView = mInflater.inflate(
					R.layout.lottery_football_choose_item, null);
			childHolder.leagueView = (TextView) convertView
					.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) convertView
					.findViewById(R.id.textItem_endtime);
			childHolder.v1View = (TextView) convertView.findViewById(R.id.team1_v);
			childHolder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
			childHolder.v3View = (TextView) convertView.findViewById(R.id.team3_v);
			childHolder.team1View = (TextView) convertView
					.findViewById(R.id.team1);
			childHolder.team2View = (TextView) convertView
					.findViewById(R.id.team2);
			childHolder.team3View = (TextView) convertView
					.findViewById(R.id.team3);
			childHolder.num = (TextView) convertView
					.findViewById(R.id.textItem_item_num);
			childHolder.winLayout = (LinearLayout) convertView
					.findViewById(R.id.win);
			childHolder.drawLayout = (LinearLayout) convertView
					.findViewById(R.id.draw);
			childHolder.loseLayout = (LinearLayout) convertView
					.findViewById(R.id.lose);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildHolder) convertView.getTag();
		}
		childHolder.leagueView.setText(item.getLeagueshort());
		childHolder.num.setText(item.getTeamId());
		String endtime = item.getEndTime();
		// A 19-character time keeps characters 11 to 15; for a value laid out as date, space,
		// HH:mm:ss that is the HH:mm part. Any other length is shown whole, and a null shows as
		// "null截止".
		if (endtime != null && endtime.length() == 19) {
			endtime = endtime.substring(11, 16);
		}
		childHolder.endtimeView.setText(endtime + "截止");
		childHolder.v1View.setText("主胜" + item.getV3());
		childHolder.v2View.setText("平" + item.getV1());
		childHolder.v3View.setText("主负" + item.getV0());

		// 赛队
		String team = item.getTeam();
		// Text before the first colon goes to team1View and the text after it to team3View;
		// team2View keeps whatever the layout gives it.
		if (team != null && !"".equals(team)) {
			String[] teams = team.split(":");
			childHolder.team1View.setText(teams[0]);
			childHolder.team3View.setText(teams[1]);
		}

		// May be null for positions initMap never covered, which is why every contains check below
		// tests for null first.
		final List<String> list = mFootBallBetChoice.get(groupPosition + "-"
				+ childPosition);
		final ChildHolder item1 = childHolder;

		// 选中主胜
		if (list != null && list.contains("1")) {
			item1.winLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
			item1.team1View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			item1.v1View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		} else {
			item1.winLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg);
			item1.team1View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			item1.v1View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}
		// 选中平
		if (list != null && list.contains("2")) {
			item1.drawLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
			item1.team2View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			item1.v2View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		} else {
			item1.drawLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg);
			item1.team2View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			item1.v2View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}
		// 选中主负
		if (list != null && list.contains("3")) {
			item1.loseLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
			item1.team3View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			item1.v3View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		} else {
			item1.loseLayout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg);
			item1.team3View
					.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			item1.v3View
			.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}

		// Toggle for pick "1": it is removed if present, otherwise added, with a new list created
		// when the key has none. The list is then written back and the count rebuilt. Only this
		// row's views are restyled; the rest of the list is not redrawn. Example: picks ["1","3"]
		// become ["3"], and the match still counts until its list is empty.
		item1.winLayout.setOnClickListener(new View.OnClickListener() {
			// Reloaded from the map on each click, so a list from an earlier click is never
			// reused.
			private List<String> list;

			@Override
			public void onClick(View v) {
				list = mFootBallBetChoice.get(groupPosition + "-"
						+ childPosition);
				// 删除已经选中的
				if (list != null && list.contains("1")) {
					// 成功删除
					if (list.remove("1")) {
						// 取消选中效果
						item1.winLayout
								.setBackgroundResource(R.drawable.lottery_football_choose_bg);
						item1.team1View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_black));
						item1.v1View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_football_text_gray));
					}
				} else { // 点击的为新数据
					// Reached only when the key has no list; the put after this branch stores the
					// new one in the map.
					if (list == null) {
						list = new ArrayList<String>();
					}
					list.add("1");
					item1.winLayout
							.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);

					item1.team1View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
					item1.v1View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
				}
				// 跟池中变化
				mFootBallBetChoice.put(groupPosition + "-" + childPosition,
						list);
				// 设置已选中个数
				setSelectedGroupCount(mLotteryTakingOnGroups);
			}
		});

		// Same toggle as winLayout, for pick "2" and the draw-column views.
		item1.drawLayout.setOnClickListener(new View.OnClickListener() {
			private List<String> list;

			@Override
			public void onClick(View v) {
				list = mFootBallBetChoice.get(groupPosition + "-"
						+ childPosition);
				if (list != null && list.contains("2")) {
					if (list.remove("2")) {
						item1.drawLayout
								.setBackgroundResource(R.drawable.lottery_football_choose_bg);
						item1.team2View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_black));
						item1.v2View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_football_text_gray));
					}
				} else {
					if (list == null) {
						list = new ArrayList<String>();
					}
					list.add("2");
					item1.drawLayout
							.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
					item1.team2View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
					item1.v2View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
				}
				// 跟池中变化
				mFootBallBetChoice.put(groupPosition + "-" + childPosition,
						list);
				// 设置已选中个数
				setSelectedGroupCount(mLotteryTakingOnGroups);
			}
		});

		// Same toggle as winLayout, for pick "3" and the lose-column views.
		item1.loseLayout.setOnClickListener(new View.OnClickListener() {
			private List<String> list;

			@Override
			public void onClick(View v) {
				list = mFootBallBetChoice.get(groupPosition + "-"
						+ childPosition);
				if (list != null && list.contains("3")) {
					if (list.remove("3")) {
						item1.loseLayout
								.setBackgroundResource(R.drawable.lottery_football_choose_bg);
						item1.team3View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_black));
						item1.v3View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_football_text_gray));
					}
				} else {
					if (list == null) {
						list = new ArrayList<String>();
					}
					list.add("3");
					item1.loseLayout
							.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
					item1.team3View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
					item1.v3View.setTextColor(mContext.getResources()
							.getColor(R.color.lottery_white));
				}
				// 跟池中变化
				mFootBallBetChoice.put(groupPosition + "-" + childPosition,
						list);
				// 设置已选中个数
				setSelectedGroupCount(mLotteryTakingOnGroups);
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getList().size();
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
		LinearLayout layout;
		// A fresh header row is inflated only when there is no recycled view to reuse.
		if (null == convertView) {
			layout = (LinearLayout) ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.lottery_football_choose_headeritem, null);
		} else {
			layout = (LinearLayout) convertView;
		}

		// 箭头
		ImageView img = (ImageView) layout.findViewById(R.id.textItem_img);
		// The arrow follows the expanded state passed in, so it is correct after each redraw.
		if (isExpanded) {
			img.setImageResource(R.drawable.lottery_up);
		} else {
			img.setImageResource(R.drawable.lottery_down);
		}

		String groupDate = groupList.get(groupPosition).getGroupdate();
		String endtime = ToolHelper.DateFormat(groupDate);
		String weekid = groupList.get(groupPosition).getWeekid();
		// weekid is one-based: "1" selects weeks[0]. It must parse as an integer from 1 up to the
		// length of weeks.
		String weekDay = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];
		TextView textItem = (TextView) layout.findViewById(R.id.textItem_num);
		// Example: a group with 5 matches ends its text with two spaces and "5场可投".
		textItem.setText(endtime + weekDay + "  "
				+ groupList.get(groupPosition).getList().size() + "场可投");

		return layout;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Whole rows are not selectable; picks come only from the three column listeners.
		return false;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Holds one row's looked-up views in the row's tag, so a recycled row skips findViewById.
	 */
	class ChildHolder {
		TextView leagueView;// 联赛
		TextView endtimeView;// 截止时间
		TextView v1View;
		TextView v2View;
		TextView v3View;
		TextView team1View;
		TextView team2View;
		TextView team3View;
		TextView num;
		LinearLayout winLayout;
		LinearLayout drawLayout;
		LinearLayout loseLayout;
	}

	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// Returns 1 when there is no group (-1), and 2 on a group's last child. It returns 0 on a
		// group's own row (child -1) while that group is collapsed, and 1 otherwise. Example: with
		// 5 children, child 4 gives 2 and child 2 gives 1.
		int STATE_VISIBLE;
		if (groupPosition == -1) {
			STATE_VISIBLE = 1;
		} else {
			int size = getChildrenCount(groupPosition);
			if (childPosition == size - 1) {
				STATE_VISIBLE = 2;
			} else if (childPosition == -1
					&& !mPinnedExpandableListView
							.isGroupExpanded(groupPosition)) {
				STATE_VISIBLE = 0;
			} else {
				STATE_VISIBLE = 1;
			}
		}
		return STATE_VISIBLE;
	}

	@Override
	public void configurePinnedHeader(View header, final int groupPosition,
			int childPosition, int alpha) {
		// A position of -1 means there is no group to describe, so the header is left unchanged.
		if (groupPosition == -1) {
			return;
		}

		// 箭头
		ImageView img = (ImageView) header.findViewById(R.id.textItem_img);
		// 获取分组的状态，判断使用哪张图标
		if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			img.setImageResource(R.drawable.lottery_up);
		} else {
			img.setImageResource(R.drawable.lottery_down);
		}
		// 图标动作
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
					mPinnedExpandableListView.collapseGroup(groupPosition);
				} else {
					mPinnedExpandableListView.expandGroup(groupPosition);
				}
			}
		});

		// Builds the same text as getGroupView, so the pinned header matches the group row beneath
		// it.
		String groupDate = groupList.get(groupPosition).getGroupdate();
		String endtime = ToolHelper.DateFormat(groupDate);
		String weekid = groupList.get(groupPosition).getWeekid();
		String weekDay = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];
		TextView textItem = (TextView) header.findViewById(R.id.textItem_num);
		textItem.setText(endtime + weekDay + "  "
				+ groupList.get(groupPosition).getList().size() + "场可投");

	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// A later call for the same group overwrites the earlier status.
		saveSelectedGroups.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (saveSelectedGroups.containsKey(groupPosition))
			return saveSelectedGroups.get(groupPosition);
		else
			return 0;
	}

	/**
	 * 设置已选中个数
	 */
	private void setSelectedGroupCount(List<LotteryTakingOnGroup> list) {
		// Cleared first so betList holds only matches with current picks.
		betList.clear();
		int SelectedGroupCount = 0;
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).getList().size(); j++) {
				List<String> selectlist = mFootBallBetChoice.get(i + "-" + j);
				// Example: picks {"0-0":["1","3"], "0-1":[], "1-2":["2"]} count 2, add the matches
				// at 0-0 and 1-2 to betList, and show "已选择2场".
				if (selectlist != null && selectlist.size() != 0) {
					SelectedGroupCount++;
					LotteryTakingOn match = list.get(i).getList().get(j);
					// The position uses the same "i-j" format that initMap compares against
					// betbackList entries.
					match.setPosition(i + "-" + j);
					match.setSelectlist(selectlist);
					// 多注投注内容
					betList.add(match);
				}
			}
		}
		numberView.setText("已选择" + SelectedGroupCount + "场");
	}
}
