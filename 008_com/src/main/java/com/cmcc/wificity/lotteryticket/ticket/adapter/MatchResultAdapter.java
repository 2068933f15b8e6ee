/*
 * Shows football match results in an expandable list grouped by date. Each group header shows the
 * formatted date plus the weekday and an up or down arrow, and each child shows league, match
 * number, both teams, total goals and the score. Through the pinned-header interface,
 * getPinnedHeaderState tells PinnedExpandableListView how to draw its floating header, and
 * configurePinnedHeader fills that header and makes its arrow toggle the group. Child views are
 * cached in a weak map under "group-child" keys and bound with data only when first created.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 竞彩足球赛果  adapter
 * @Class Name MatchResultAdapter
 */
public class MatchResultAdapter extends BaseExpandableListAdapter implements PinnedExpandableListView.PinnedExpandableListViewAdapter {

	/**
	 * 投注选项构成的 group
	 */
	private List<LotteryTotalTakingGroup> mLotteryTakingOnGroups;
	private LayoutInflater mInflater;
	/**
	 * saveSelectedGroups
	 */
	private Map<Integer,Integer> saveSelectedGroups;
	private PinnedExpandableListView mPinnedHeaderExpandableListView;
	public Map<String,List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
	/**
	 * Caches child views under keys such as "2-5" for group 2, child 5. Keys are built as new
	 * strings on each call and held weakly, so entries can be dropped at any time, and the row is
	 * then inflated and bound again.
	 */
	private WeakHashMap<String, View> map = new WeakHashMap<String ,View>();
	/**
	 * 构造方法
	 * @param context 上下文
	 * @param lotteryTotalTakingGroups 投注选项构成的 group
	 * @param dt
	 */
	public MatchResultAdapter(Context context,
			List<LotteryTotalTakingGroup> lotteryTotalTakingGroups,PinnedExpandableListView dt) {
		mInflater = LayoutInflater.from(context);
		saveSelectedGroups = new HashMap<Integer,Integer>();
		this.mLotteryTakingOnGroups = lotteryTotalTakingGroups;
		this.mPinnedHeaderExpandableListView = dt;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return 0L;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
		
		final LotteryTotalTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
		// convertView is ignored, so each group and child pair gets its own cached view.
		View view = map.get(groupPosition+"-"+childPosition);
		ChildHolder childHolder = null;
		if(view == null){
			view = mInflater.inflate(R.layout.lottery_football_result_item, null);
			childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) view.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) view.findViewById(R.id.textItem_endtime);;
			childHolder.team1View = (TextView) view.findViewById(R.id.team1);
			childHolder.team2View = (TextView) view.findViewById(R.id.team2);
			childHolder.team3View = (TextView) view.findViewById(R.id.team3);
			childHolder.v2View = (TextView) view.findViewById(R.id.team2_v);
			childHolder.num = (TextView) view.findViewById(R.id.textItem_item_num);
			view.setTag(childHolder);
			childHolder = (ChildHolder) view.getTag();
			// The short league name is preferred. The full name is used when the short one is
			// null, the literal text "null" or empty.
			if(bean.getLeagueshort()==null || "null".equals(bean.getLeagueshort()) || "".equals(bean.getLeagueshort())){
				childHolder.leagueView.setText(bean.getLeague());
			}else{
				childHolder.leagueView.setText(bean.getLeagueshort());
			}
			childHolder.num.setText(bean.getTeamId());
			String team = bean.getTeam();
			if(team !=null && !"".equals(team)){
				// The team string is split on ':' into left and right names, e.g. "A:B". A string
				// without a colon throws on ts[1].
				String[] ts = team.split(":");
				childHolder.team1View.setText(ts[0]);
				childHolder.team3View.setText(ts[1]);
			}
			String result = bean.getResult();
			if(result!=null && !"".equals(result)){
				// For a result like "2:1", totalGoals is 3. Both the total and the raw score are
				// drawn with the same HTML font color. Non-numeric parts throw
				// NumberFormatException.
				String[] rs = result.split(":");
				int totalGoals = Integer.parseInt(rs[0])+Integer.parseInt(rs[1]);
				childHolder.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+totalGoals+"</font>"));
				childHolder.v2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+result+"</font>"));
			}
			// Binding happens only inside this creation branch, so a cached view keeps the data it
			// was first built with.
			map.put(groupPosition+"-"+childPosition, view);
		}
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild().size();
	}

	public Object getGroup(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition);
	}

	public int getGroupCount() {
		return mLotteryTakingOnGroups.size();
	}

	public long getGroupId(int groupPosition) {
		return 0L;
	}
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout ll = null;
		// Group headers do use convertView, and they are rebound on every call.
		if (convertView == null) {
			LayoutInflater inflate = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ll = (LinearLayout)inflate.inflate(R.layout.lottery_football_choose_headeritem, null);
		} else {
			ll = (LinearLayout) convertView;
		}
		ImageView img = (ImageView)ll.findViewById(R.id.textItem_img);
		// The arrow shows whether the group is expanded, matching the icon logic used for the
		// pinned header.
		if (isExpanded) {
			img.setImageResource(R.drawable.lottery_up);
			
		} else {
			img.setImageResource(R.drawable.lottery_down);
		}
		// The header text is the formatted group date joined with its weekday, both computed by
		// ToolHelper from the same groupdate.
		String str = ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		String weekDay = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		TextView tv = (TextView) ll.findViewById(R.id.textItem_num);
		tv.setText(str+weekDay);
		
		return ll;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false keeps child rows from being selectable.
		return false;
	}

	// 2: header pushed up, 0: header gone, 1: header visible
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// On the last child, e.g. child 3 of a group of 4, the state is 2 so the header gets
		// pushed up by the next group. For the group row itself (-1) while collapsed the state is
		// 0, and every other case is 1.
		int count = getChildrenCount(groupPosition);
		if (childPosition == count - 1) {
			return 2;
		} else if (childPosition == -1 && !mPinnedHeaderExpandableListView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Fills the floating header the same way getGroupView fills a group row. The click listener is
	 * set again on each call, so it always refers to the current groupPosition.
	 */
	public void configurePinnedHeader(View v, final int groupPosition, int childPosition, int alpha) {
		ImageView img = (ImageView)v.findViewById(R.id.textItem_img);
		if (mPinnedHeaderExpandableListView.isGroupExpanded(groupPosition)) {
			img.setImageResource(R.drawable.lottery_up);
		} else {
			img.setImageResource(R.drawable.lottery_down);
		}
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			// Toggles the group through the list, so the list's expansion state stays the one
			// checked here and in getPinnedHeaderState.
			if (mPinnedHeaderExpandableListView.isGroupExpanded(groupPosition)) {
				mPinnedHeaderExpandableListView.collapseGroup(groupPosition);
			} else {
				mPinnedHeaderExpandableListView.expandGroup(groupPosition);
			}
		}
		});
		String str =  ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		String weekDay = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		TextView tv = (TextView) v.findViewById(R.id.textItem_num);
		tv.setText(str+weekDay);
	}

	public void setGroupClickStatus(int groupPosition, int status) {
		saveSelectedGroups.put(groupPosition, status);
	}

	public int getGroupClickStatus(int groupPosition) {
		if (saveSelectedGroups.containsKey(groupPosition)) {
			return saveSelectedGroups.get(groupPosition);
		} else {
			return 0;
		}
	}
	
	
	
	class ChildHolder {
		TextView leagueView; //赛事分类
		TextView endtimeView;//截止时间
		TextView team1View;//队名一
		TextView team2View;//得分
		TextView team3View;//队名二
		TextView v2View;	//比分
		TextView num;	//赛事编号
	}
}
