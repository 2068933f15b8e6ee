/*
 * Feeds a pinned expandable list of basketball match results grouped by date, from the group list
 * passed to the constructor. Each group header shows the group date as text plus its weekday, with
 * an up or down arrow for whether the group is expanded. Each child row shows league, match
 * number, time and both teams, and then, depending on the mode, either the winner and
 * winning-margin band or whether the total points beat a preset base score. The list view calls
 * getPinnedHeaderState and configurePinnedHeader to draw the floating header, and it stores a
 * click status per group through the status methods. Child views are built once per position and
 * kept in a weak map keyed by "group-child".
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceBasketBallActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BasketballSFCResultAdapter extends BaseExpandableListAdapter
		implements PinnedExpandableListView.PinnedExpandableListViewAdapter {

	private LayoutInflater mInflater;
	private int mode;
	private PinnedExpandableListView mPinnedExpandableListView;
	public Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();

	private List<LotterySFCTakingGroup> mLotteryTakingOnGroups = null;

	/**
	 * Click status per group position, written by the list view through setGroupClickStatus;
	 * groups never written read back as 0.
	 */
	private Map<Integer, Integer> saveSelectedGroups;
	/**
	 * Child view cache keyed by strings such as "0-3" (group 0, child 3); because it is a
	 * WeakHashMap, a view dropped from it is simply inflated again.
	 */
	private WeakHashMap<String, View> map = new WeakHashMap<String, View>();

	/**
	 * View references found once when a child row is inflated and kept as that row's tag.
	 */
	class ChildHolder {
		TextView leagueView;// 联赛名基层
		TextView endtimeView;// 开场时间基层
		TextView team1View;// 球队1
		TextView team2View;// 赛果
		TextView team3View;  // 结果详情
		TextView team12;//球队名称
		TextView v2View;//比分或预设总分
		TextView num;
	}

	public BasketballSFCResultAdapter(Context context, List<LotterySFCTakingGroup> lotteryTakingOnGroups,
			PinnedExpandableListView mPinnedExpandableListView, int mode) {
		mInflater = LayoutInflater.from(context);
		saveSelectedGroups = new HashMap<Integer, Integer>();
		this.mLotteryTakingOnGroups = lotteryTakingOnGroups;
		this.mPinnedExpandableListView = mPinnedExpandableListView;
		this.mode = mode;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, and hasStableIds returns false, so the list does not rely on
		// these ids.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final LotterySFCTakingOn v = mLotteryTakingOnGroups.get(groupPosition).getItemList()
				.get(childPosition);
		ChildHolder holder;
		// 子项视图按"组-子项"位置缓存，已创建过的直接复用
		convertView = map.get(groupPosition + "-" + childPosition);
		// The convertView argument is replaced by the cache lookup, and text is only set on this
		// branch, so a cached row keeps the values it was first built with.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.lottery_basketball_sfc_result_item,
					null);
			holder = new ChildHolder();
			holder.leagueView = (TextView) convertView.findViewById(R.id.textItem);
			holder.endtimeView = (TextView) convertView
					.findViewById(R.id.textItem_endtime);
			holder.team1View = (TextView) convertView.findViewById(R.id.team1);
			holder.team2View = (TextView) convertView.findViewById(R.id.team2);
			holder.team3View = (TextView) convertView.findViewById(R.id.team3);
			holder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
			holder.team12 = (TextView) convertView.findViewById(R.id.team12);
			holder.num = (TextView) convertView.findViewById(R.id.textItem_item_num);
			convertView.setTag(holder);

			holder = (ChildHolder) convertView.getTag();
			// The short league name is used unless it is null, the literal text "null" or empty,
			// in which case the full league name is shown.
			if (!(v.getLeagueshort() == null || "null".equals(v.getLeagueshort()) || "".equals(v.getLeagueshort()))) {
				holder.leagueView.setText(v.getLeagueshort());
			} else {
				holder.leagueView.setText(v.getLeague());
			}
			holder.num.setText(v.getTeamId());
			holder.endtimeView.setText(v.getDate());
			String team = v.getTeam();
			if (team != null && !"".equals(team)) {
				// The team string needs at least one ':'; the part after it goes to team1View and
				// the part before it to team12.
				String[] team2 = team.split(":");
				holder.team1View.setText(team2[1]);
				holder.team12.setText(team2[0]);
			}
			// The result detail is capped at six lines and cut off with an ellipsis at the end.
			holder.team3View.setMaxLines(6);
			holder.team3View.setEllipsize(TextUtils.TruncateAt.END);
			//赛果
			String result = v.getResult();
			if(result != null && !"".equals(result)){
				// result must be two integers joined by ':'. They are shown swapped, so "98:105"
				// displays as "105:98", with awayScore=105 and homeScore=98.
				String[] results = result.split(":");
				String result_new = "";
				result_new = results[1]+":"+results[0];
				int awayScore = Integer.valueOf(results[1]);
				int homeScore = Integer.valueOf(results[0]);
				// In this mode v2View shows the swapped score, team2View the winner and team3View
				// the margin band.
				if(mode ==ChoiceBasketBallActivity.MODE_SFC_GUO_GUAN){
					holder.v2View.setText(result_new);//比分
					
					// Example: result "98:105" gives 105 - 98 = 7, so the row shows 客胜 in green
					// and compare(105, 98) yields "6-10"; a negative difference shows 主胜 in red
					// with the operands reversed, and a tie shows "--".
					int resultnum = awayScore - homeScore;
					if(resultnum > 0){
						holder.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">"+"客胜"+"</font>"));//主客胜负
						holder.team3View.setText(Html.fromHtml("<font color=\"#55AA77\">"+
								compare(Integer.valueOf(results[1]), Integer.valueOf(results[0]) )+"</font>"));//胜分差区间
					}else if(resultnum == 0){
						holder.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+"--"+"</font>"));//主客胜负
						holder.team3View.setText(Html.fromHtml("<font color=\"#ab2227\">"+"--"+"</font>"));
					}else if(resultnum < 0){
						holder.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+"主胜"+"</font>"));//主客胜负
						holder.team3View.setText(Html.fromHtml("<font color=\"#ab2227\">"+
								compare(Integer.valueOf(results[0]), Integer.valueOf(results[1]) )+"</font>"));//胜分差区间
					}
				}else if(mode == ChoiceBasketBallActivity.MODE_DXF_GUO_GUAN){
					// The base point must parse as a double when it is present; v2View then shows
					// it instead of the score.
					String basePoint = v.getBasePoint();
					if(basePoint != null && !"".equals(basePoint) && !"null".equals(basePoint)){
						double base = Double.valueOf(basePoint);
						 holder.v2View.setText(basePoint);//预设总分
						 int resultnum = awayScore + homeScore;
						 // Example: base "180.5" with result "98:105" gives a total of 203, which
						 // is above the base, so the row shows 大分 in red; a total equal to the
						 // base falls to 小分.
						 if(resultnum > base){
							 holder.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+"大分"+"</font>"));//大小分
							 holder.team3View.setText(Html.fromHtml("<font color=\"#ab2227\">"+result_new+"</font>"));// 比分
						 }else{
							 holder.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">"+"小分"+"</font>"));//大小分
							 holder.team3View.setText(Html.fromHtml("<font color=\"#55AA77\">"+result_new+"</font>"));// 比分
						 }
					}else{
						// Without a usable base point only the swapped score is shown, and the
						// other two columns read "--".
						holder.v2View.setText("--");
						holder.team2View.setText("--");
						holder.team3View.setText(Html.fromHtml("<font color=\"#55AA77\">"+result_new+"</font>"));
					}
				}
			}
			// Only freshly inflated rows reach this line, so each position is cached once.
			map.put(groupPosition + "-" + childPosition, convertView);
		}

		return convertView;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().size();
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		LinearLayout layout = null;
		// Group headers do use the recycled convertView, unlike child rows, and they are refreshed
		// on every call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflater.inflate(
					R.layout.lottery_football_choose_headeritem,
					null);
		} else {
			layout = (LinearLayout) convertView;
		}
		ImageView imageView = (ImageView) layout.findViewById(R.id.textItem_img);
		if (isExpanded) {
			imageView.setImageResource(R.drawable.lottery_up);
		} else {
			imageView.setImageResource(R.drawable.lottery_down);
		}

		// The header text is the formatted group date followed directly by its weekday, both
		// computed by ToolHelper from the same group date.
		String num = ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition)
				.getGroupdate());
		String week = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition)
				.getGroupdate());
		TextView textView = (TextView) layout.findViewById(R.id.textItem_num);
		textView.setText(num + week);

		return layout;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// Pushes up the header if the child item is the last one in the group.
		// Note that the value -1 for childPosition means the
		// header is directly attached to a group and no child is currently
		// visible.

		int childCount = getChildrenCount(groupPosition);
		// The last-child test runs first, so for an empty group (childCount 0) a childPosition of
		// -1 matches it and returns 2 even while the group is collapsed. For a group of three,
		// position 2 returns 2, a collapsed group row returns 0, and anything else returns 1.
		if (childPosition == childCount - 1) {
			return 2; // 上推
		} else if (childPosition == -1
				&& !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			return 0; // 当组关闭时隐藏
		} else {
			return 1; // 显示
		}
	}

	@Override
	public void configurePinnedHeader(View header, int groupPosition, int childPosition,
			int alpha) {

		ImageView imageView = (ImageView) header.findViewById(R.id.textItem_img);
        // The arrow follows the list's current expansion state rather than a passed-in flag,
        // because the pinned header is a separate view.
        if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
            imageView.setImageResource(R.drawable.lottery_up);
        } else {
            imageView.setImageResource(R.drawable.lottery_down);
        }
        //往下收缩按钮的监听器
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
        String num = ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition)
				.getGroupdate());
        String week = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
        TextView textView = (TextView) header.findViewById(R.id.textItem_num);
		textView.setText(num + week);
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// A later call for the same group overwrites the earlier status.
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
	/**
	 * Maps a point difference to a winning-margin band label in steps of five: for example, 7
	 * gives "6-10" and 30 gives "26+". Differences of zero or less give "--".
	 */
	private String compare(int winnerScore,int loserScore){
		String result = "";
		int i = winnerScore-loserScore;
		if(i >= 1 && i <=5){
			result = "1-5";
		}else if(i >= 6 && i <= 10){
			result = "6-10";
		}else if(i>=11 && i <=15){
			result = "11-15";
		}else if(i>=16 && i <=20){
			result = "16-20";
		}else if(i>=21 && i <=25){
			result = "21-25";
		}else if (i>=26){
			result = "26+";
		}else{
			result = "--";
		}
		return result;
	}

}
