/*
 * Feeds a pinned-header expandable list of basketball match results, with one group per date from
 * mLotteryTakingOnGroups and one row per match. Group views and the pinned header show the
 * formatted date plus weekday and an up or down arrow for the expansion state, and the pinned
 * header's arrow also toggles expansion through the list view. Each child row shows league,
 * number, time, both teams and a colored outcome label, computed against the handicap when mode is
 * a handicap mode. A per-group click status is stored for the list view to set and read.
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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceBasketBallActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BasketballResultAdapter extends BaseExpandableListAdapter
		implements PinnedExpandableListView.PinnedExpandableListViewAdapter{
	private LayoutInflater mInflater;
	private List<LotteryBasketBallTakingGroup> mLotteryTakingOnGroups;
	/**
	 * Child rows keyed "group-child"; the keys are fresh strings held nowhere else, so the
	 * collector may drop an entry at any time and the row is then rebuilt from its bean.
	 */
	private WeakHashMap<String, View> map = new WeakHashMap<String, View>();
	private PinnedExpandableListView mPinnedExpandableListView;
	/**
	 * Picks the handicap layout in getChildView when it equals MODE_RFSF_DAN_GUAN or
	 * MODE_RFSF_GUO_GUAN.
	 */
	private int mode;
	public Map<String,List<String>> mFootBallBetChoice=new HashMap<String, List<String>>();
	public BasketballResultAdapter(Context context,List<LotteryBasketBallTakingGroup> sFootBallTakingOns,
			PinnedExpandableListView footballExpandListView,int mode) {
		mInflater = LayoutInflater.from(context);
		this.saveSelectedGroups=new HashMap<Integer, Integer>();
		mLotteryTakingOnGroups = sFootBallTakingOns;
		this.mPinnedExpandableListView = footballExpandListView;
		this.mode=mode;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().get(
				childPosition);
	}

	/**
	 * Ids are all 0 and hasStableIds is false, so the list cannot match rows by id.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LotteryBasketBallTakingOn bean = mLotteryTakingOnGroups.get(
				groupPosition).getItemList().get(childPosition);
		// convertView is ignored; a row is built and filled only when its position has no cached
		// view, so a later change to the bean at that position does not reach a cached row.
		View localView = map.get(groupPosition + "-" + childPosition);
		if (localView == null) {// rows are cached per position in a WeakHashMap
			localView = mInflater.inflate(R.layout.lottery_football_result_item, null);
			ChildHolder childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) localView
					.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) localView
					.findViewById(R.id.textItem_endtime);
			childHolder.team1View = (TextView) localView
					.findViewById(R.id.team1);
			childHolder.team2View = (TextView) localView
					.findViewById(R.id.team2);
			childHolder.team3View = (TextView) localView
					.findViewById(R.id.team3);
			childHolder.v2View = (TextView) localView.findViewById(R.id.team2_v);
			childHolder.num= (TextView) localView
					.findViewById(R.id.textItem_item_num);
			childHolder.leftPoint=(TextView)localView.findViewById(R.id.leftPoint);
			localView.setTag(childHolder);
			ChildHolder item = (ChildHolder) localView.getTag();
			// Falls back to the full league name when the short name is null, the text "null", or
			// empty.
			if (bean.getLeagueshort()==null||"null".equals(bean.getLeagueshort())||"".equals(bean.getLeagueshort())) {
				item.leagueView.setText(bean.getLeague());
			}else{
				item.leagueView.setText(bean.getLeagueshort());
			}
			item.num.setText(bean.getTeamId());
			item.endtimeView.setText(bean.getDate());
			String team=bean.getTeam();
			if(team!=null&&!"".equals(team)){
				// Expects two names split by a colon; the second goes to team1View and the first
				// to team3View.
				String[] teams=team.split(":");
				item.team1View.setText(teams[1]);
				item.team3View.setText(teams[0]);
			}
			String result=bean.getResult();
			if(mode==ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN||mode==ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN){
				item.leftPoint.setVisibility(View.VISIBLE);
				item.team3View.setMaxLines(6);
				item.team3View.setEllipsize(TextUtils.TruncateAt.END);
				
				// letPoint is a sign followed by a number, such as "+3.5"; the first character is
				// dropped to get the magnitude and the sign picks the formula below.
				String leftString=bean.getLetPoint();
				if(result!=null&&!"".equals(result)){
					// Scores are split and swapped: "80:95" gives resultNew "95:80", scoreA 95 and
					// scoreB 80.
					String[] results=result.split(":");
					String resultNew=results[1]+":"+results[0];
					double scoreA=Double.valueOf(results[1]);
					double scoreB=Double.valueOf(results[0]);
					if(leftString!=null&&!"".equals(leftString)&&!"null".equals(leftString)){
						item.leftPoint.setText("("+leftString+")");
						double left=Double.valueOf(leftString.substring(1, leftString.length()));
						double coutRe=0;
						// With "+3.5", coutRe = 95 - 80 - 3.5 = 11.5; with "-3.5", 95 + 3.5 - 80 =
						// 18.5. A letPoint with neither sign leaves coutRe at 0.
						if(leftString.contains("+")){
							coutRe=scoreA-scoreB-left;
						}else if(leftString.contains("-")){
							coutRe=scoreA+left-scoreB;
						}
						// Negative gives the red 主胜 label with the swapped score, zero grey
						// dashes, positive the green 主负 label; 11.5 above lands in the green
						// branch.
						if(coutRe<0){
							item.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">主胜</font>"));
							item.v2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+resultNew+"</font>"));
						}else if(coutRe==0){
							item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
							item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
						}else{
							item.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">主负</font>"));
							item.v2View.setText(Html.fromHtml("<font color=\"#55AA77\">"+resultNew+"</font>"));
						}
					}else{
						// Result known but no handicap: grey dash label, with the swapped score
						// still shown in grey.
						item.leftPoint.setText("(--)");
						item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
						item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">"+resultNew+"</font>"));
					}
				}else{
					// No result yet: handicap, label and score all show dashes.
					item.leftPoint.setText("(--)");
					item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
				}
			}else{
				// Plain mode uses the raw margin, so 95:80 gives 15 and the green branch; with no
				// result, team2View and v2View keep the layout's defaults.
				item.leftPoint.setVisibility(View.GONE);
				if(result!=null&&!"".equals(result)){
					String[] results=result.split(":");
					String resultNew=results[1]+":"+results[0];
					double scoreA=Double.valueOf(results[1]);
					double scoreB=Double.valueOf(results[0]);
					double coutRe=scoreA-scoreB;
					if(coutRe<0){
						item.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">主胜</font>"));
						item.v2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+resultNew+"</font>"));
					}else if(coutRe==0){
						item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
						item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">--</font>"));
					}else{
						item.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">主负</font>"));
						item.v2View.setText(Html.fromHtml("<font color=\"#55AA77\">"+resultNew+"</font>"));
					}
				}
			}
		
			// Stored only after binding, so a cache hit returns a filled row.
			map.put(groupPosition + "-" + childPosition, localView);
		}
		return localView;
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

	/**
	 * Unlike child rows, group headers reuse convertView and are rebound on every call.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout ll = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ll = (LinearLayout) inflater.inflate(
					R.layout.lottery_football_choose_headeritem, null);
		} else {
			ll = (LinearLayout) convertView;
		}
		ImageView imageView = (ImageView) ll.findViewById(R.id.textItem_img);
		if (isExpanded) {
			imageView.setImageResource(R.drawable.lottery_up);
		} else {
			imageView.setImageResource(R.drawable.lottery_down);
		}
		String date=ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		String week=ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		((TextView) ll.findViewById(R.id.textItem_num)).setText(date+week);
		return ll;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Returns 2 for a group's last child, 0 for the header row (childPosition -1) of a collapsed
	 * group, and 1 otherwise; for an empty group childCount - 1 is -1, so its header gets 2 before
	 * the collapsed check.
	 */
	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Rendered like getGroupView; the arrow's listener is replaced on each call and captures the
	 * current groupPosition, so a tap toggles whichever group the header shows at that moment.
	 */
	@Override
	public void configurePinnedHeader(View header, final int groupPosition,
			int childPosition, int alpha) {
		ImageView imageView = (ImageView) header
				.findViewById(R.id.textItem_img);
		if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			imageView.setImageResource(R.drawable.lottery_up);
		} else {
			imageView.setImageResource(R.drawable.lottery_down);
		}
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
		String date=ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		String week=ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
		((TextView) header.findViewById(R.id.textItem_num)).setText(date+week);
	}
	class ChildHolder{
		TextView leagueView;
		TextView endtimeView;
		TextView team1View;
		TextView team2View;
		TextView team3View;
		TextView v2View;
		TextView num;
		TextView leftPoint;
	}
	/**
	 * Group position to click status, filled by setGroupClickStatus and created in the
	 * constructor; getGroupClickStatus returns 0 for any group never set.
	 */
	private  Map<Integer,Integer>saveSelectedGroups;
	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		saveSelectedGroups.put(groupPosition, status);
	}
	@Override
	public int getGroupClickStatus(int groupPosition) {
		if(saveSelectedGroups.containsKey(groupPosition)){
			return saveSelectedGroups.get(groupPosition);
		}else{
			return 0;
		}
	}

}
