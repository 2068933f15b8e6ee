/*
 * Drives a pinned-header expandable list of basketball matches grouped by date. Each match row has
 * two tappable halves: one for a home-win pick "3" and one for a home-loss pick "0". Picks live in
 * mBasketBallBetChoice under keys of the form "group-child", such as "2-5". initMap seeds them,
 * restoring from betbackList when is_reslut is set, and each tap edits a pick list and then calls
 * setSelectedGroupCount. That method rebuilds betList from every match with any pick and writes
 * the "已选择N场" label into numberView, which the tap handlers read back to enforce the match limit.
 * The PinnedExpandableListView callbacks draw the floating header, toggle its group when the icon
 * is tapped, and keep a per-group status map.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceBasketBallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryBasketBallAdapter extends BaseExpandableListAdapter
        implements PinnedExpandableListView.PinnedExpandableListViewAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * This is the same list object as groupList. Rows and counts read this field, while group
     * headers and the pinned header read groupList.
     */
    private List<LotteryBasketBallTakingGroup> mLotteryTakingOnGroups;

    // 记录选中的结果信息，用于返回时显示选中队伍
    private Map<String, List<String>> mBasketBallBetChoice = new HashMap<String, List<String>>();

    private PinnedExpandableListView mPinnedExpandableListView;

    private TextView numberView;
    /**
     * When true, the first initMap call restores picks from betbackList instead of starting every
     * match empty.
     */
    private boolean is_reslut;
    /**
     * Passed in by the caller. setSelectedGroupCount clears it and refills it on every call, so it
     * holds only the matches that currently have picks.
     */
    private List<LotteryBasketBallTakingOn> betList;
    /**
     * Maps group position to the click status set through the pinned-list callbacks.
     */
    private Map<Integer, Integer> saveSelectedGroups;
    private List<LotteryBasketBallTakingGroup> groupList;
    /**
     * Earlier saved bets. Each is matched to a row when its getPosition() string equals that row's
     * "i-j" key.
     */
    private List<LotteryBasketBallTakingOn> betbackList;
    /**
     * Compared with the two let-point modes of ChoiceBasketBallActivity to decide whether the
     * let-point label is shown.
     */
    private int mode;
    /**
     * Set for each bound row from its let point. The white resets at bind read this field, so it
     * holds the value of the row bound most recently.
     */
    private boolean isRF = false;

    /**
     * Stores every collaborator, then seeds the picks through init. That also writes the first
     * count into numberView and fills betList, so both must be non-null at construction.
     */
    public LotteryBasketBallAdapter(Context context, List<LotteryBasketBallTakingGroup> lotteryTakingOnGroups,
            boolean is_reslut, List<LotteryBasketBallTakingOn> betList,
            List<LotteryBasketBallTakingOn> betbackList, PinnedExpandableListView pinnedExpandableListView,
            TextView numberView, int mode) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.saveSelectedGroups = new HashMap<Integer, Integer>();

        this.groupList = lotteryTakingOnGroups;
        this.mLotteryTakingOnGroups = lotteryTakingOnGroups;
        this.is_reslut = is_reslut;
        this.betList = betList;
        this.betbackList = betbackList;
        this.mPinnedExpandableListView = pinnedExpandableListView;
        this.numberView = numberView;
        this.mode = mode;

        init(mLotteryTakingOnGroups);
    }

    private void init(List<LotteryBasketBallTakingGroup> groups) {
        initMap(groups, false);
    }

    /**
     * 初始化保存队伍信息的变量,同时更新ui
     */
    public void initMap(List<LotteryBasketBallTakingGroup> groups, boolean isClear) {
        // Every (group, child) key gets a fresh entry, replacing any existing one, so a call with
        // isClear true wipes all picks.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getItemList().size(); j++) {
                if (is_reslut && !isClear) {
                    boolean isHas = false;
                    int index = 0;
                    // Linear search per row: the first saved bet whose position equals the key,
                    // for example "1-3", wins. Rows with no match start with an empty list.
                    for (int l = 0; l < betbackList.size(); l++) {
                        if (betbackList.get(l).getPosition().equals(i + "-" + j)) {
                            isHas = true;
                            index = l;
                            break;
                        }
                    }

                    if (isHas) {
                        mBasketBallBetChoice.put(i + "-" + j, betbackList.get(index).getSelectlist());
                    } else {
                        mBasketBallBetChoice.put(i + "-" + j, new ArrayList<String>());
                    }
                } else {
                    mBasketBallBetChoice.put(i + "-" + j, new ArrayList<String>());
                }
            }
        }

        // 获取选择的组数量
        setSelectedGroupCount(groups);

        // Only the clearing path refreshes the list. The constructor path runs before any observer
        // could have registered.
        if (isClear) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All ids are 0 and hasStableIds returns false, so rows are identified by position, not by
        // id.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        final LotteryBasketBallTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getItemList()
                .get(childPosition);

        // The layout is inflated and the holder built only for new rows. Recycled rows reuse the
        // holder from the tag, so every visual state below has to be set again for the new match.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.lottery_ticket_basketball_adapter_item, null);

            ChildHolder childHolder = new ChildHolder();
            childHolder.leagueView = (TextView) convertView.findViewById(R.id.textItem);
            childHolder.endtimeView = (TextView) convertView.findViewById(R.id.textItem_endtime);
            childHolder.v1View = (TextView) convertView.findViewById(R.id.team1_v);
            childHolder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
            childHolder.team1View = (TextView) convertView.findViewById(R.id.team1);
            childHolder.team2View = (TextView) convertView.findViewById(R.id.team2);
            childHolder.team2_1 = (TextView) convertView.findViewById(R.id.team2_1);
            childHolder.num = (TextView) convertView.findViewById(R.id.textItem_item_num);
            childHolder.winLayout = (LinearLayout) convertView.findViewById(R.id.win);
            childHolder.loseLayout = (LinearLayout) convertView.findViewById(R.id.lose);

            convertView.setTag(childHolder);
        }

        final ChildHolder item = (ChildHolder) convertView.getTag();

        // This may be null for a key initMap never created, for example if the groups list grew
        // afterwards. The null checks below treat that as having no pick.
        final List<String> flag = mBasketBallBetChoice.get(groupPosition + "-" + childPosition);
        item.leagueView.setText(bean.getLeagueshort());
        item.num.setText(bean.getTeamId());

        String endtime = bean.getEndTime();
        // A 19-character "yyyy-MM-dd HH:mm:ss" value is cut to characters 11 to 15, giving
        // "HH:mm". Values of any other length are shown unchanged.
        if (endtime != null && endtime.length() == 19) {
            endtime = endtime.substring(11, 16);
        }
        item.endtimeView.setText(endtime + "截止");
        // v2View, on the team2 half, shows the home-win odds from V3. v1View, on the team1 half,
        // shows the home-loss odds from V0.
        item.v2View.setText("主胜" + bean.getV3());
        item.v1View.setText("主负" + bean.getV0());

        // 模式3和4显示让分
        if (mode == ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN || mode == ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN) {
            item.team2_1.setVisibility(View.VISIBLE);
            // A let point containing "+" is drawn red and any other value green. isRF records
            // which one, so the white reset can restore the same color.
            if (bean.getLetPoint().contains("+")) {
                isRF = true;
                item.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_red));
            } else {
                isRF = false;
                item.team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_green));
            }
            item.team2_1.setText(bean.getLetPoint());
        } else {
            isRF = false;
            item.team2_1.setVisibility(View.GONE);
        }

        // A snapshot of isRF for this row, used by the click listeners. They run later, after
        // other rows may have rebound the shared field.
        final boolean rowRF = isRF;
        String team = bean.getTeam();
        if (null != team && !"".equals(team)) {
            // The team string must contain ":". Part 1 goes to team1View on the home-loss half and
            // part 0 goes to team2View on the home-win half.
            String[] teams = team.split(":");
            item.team1View.setText(teams[1]);
            item.team2View.setText(teams[0]);

        }

        // "3" 表示主胜，"0" 表示主负
        if (flag != null && flag.contains("3")) {
            // Both halves are repainted on every bind, because a recycled row may still be red
            // from another match's picks.
            setBackGroundRed(item.loseLayout, item.team2View, item.v2View, item.team2_1);
        } else {
            setbackGroundWhite(isRF, item.loseLayout, item.team2View, item.v2View, item.team2_1);
        }

        if (flag != null && flag.contains("0")) {
            setBackGroundRed(item.winLayout, item.team1View, item.v1View, item.team2_1);
        } else {
            setbackGroundWhite(isRF, item.winLayout, item.team1View, item.v1View, item.team2_1);
        }

        item.winLayout.setOnClickListener(new View.OnClickListener() {
            // The flag list is looked up once, when the listener is created at bind time. If the
            // key had no list yet, the first tap creates one and puts it back into the map, and
            // later taps on this listener keep using it.
            List<String> flag = mBasketBallBetChoice.get(new StringBuilder(String.valueOf(groupPosition)).append("-").append(childPosition).toString());

            @Override
            public void onClick(View view) {
                // Blocks picking a new match while the label reads exactly 已选择8场.
                if ("已选择8场".equals(numberView.getText().toString()) && (flag == null || flag.isEmpty())) {
                    ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
                } else {
                    // A tap toggles "0": removing it paints the half white using rowRF, and adding
                    // it paints it red. The list is then put back under the key, and the label and
                    // betList are rebuilt.
                    if (flag != null && flag.contains("0")) {
                        if (flag.remove("0")) {
                            setbackGroundWhite(rowRF, item.winLayout, item.team1View, item.v1View, item.team2_1);
                        }
                    } else {
                        if (flag == null) {
                            flag = new ArrayList<String>();
                        }
                        flag.add("0");
                        setBackGroundRed(item.winLayout, item.team1View, item.v1View, item.team2_1);
                    }
                    mBasketBallBetChoice.put(new StringBuilder(String.valueOf(groupPosition)).append("-").append(childPosition).toString(), flag);
                    setSelectedGroupCount(mLotteryTakingOnGroups);
                }
            }
        });

        item.loseLayout.setOnClickListener(new View.OnClickListener() {
            // Mirrors the win-half listener, but for pick "3" on the team2 half.
            List<String> flag = mBasketBallBetChoice.get(new StringBuilder(String.valueOf(groupPosition)).append("-").append(childPosition).toString());

            @Override
            public void onClick(View view) {
                if ("已选择8场".equals(numberView.getText().toString()) && (flag == null || flag.isEmpty())) {
                    ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
                } else {
                    if (flag != null && flag.contains("3")) {
                        if (flag.remove("3")) {
                            setbackGroundWhite(rowRF, item.loseLayout, item.team2View, item.v2View, item.team2_1);
                        }
                    } else {
                        if (flag == null) {
                            flag = new ArrayList<String>();
                        }
                        flag.add("3");
                        setBackGroundRed(item.loseLayout, item.team2View, item.v2View, item.team2_1);
                    }
                    mBasketBallBetChoice.put(new StringBuilder(String.valueOf(groupPosition)).append("-").append(childPosition).toString(), flag);
                    setSelectedGroupCount(mLotteryTakingOnGroups);
                }
            }
        });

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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflater.inflate(R.layout.lottery_football_choose_headeritem, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        ImageView icon = (ImageView) layout.findViewById(R.id.textItem_img);
        if (isExpanded) {
            icon.setImageResource(R.drawable.lottery_up);
        } else {
            icon.setImageResource(R.drawable.lottery_down);
        }

        // weekid is 1-based, so "1" reads weeks[0]; it must parse as an integer within the array's
        // bounds. For a group of 12 matches the text ends with "  12场可投".
        String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
        String weekid = groupList.get(groupPosition).getWeekid();
        String week = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];

        TextView num = (TextView) layout.findViewById(R.id.textItem_num);
        num.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size() + "场可投");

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
        // For a group with 4 children, childPosition 3 gives 2. The group row itself
        // (childPosition -1) of a collapsed group gives 0, and every other case gives 1.
        int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View header, final int groupPosition, final int childPosition, int alpha) {
        final ImageView icon = (ImageView) header.findViewById(R.id.textItem_img);
        if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
            icon.setImageResource(R.drawable.lottery_up);
        } else {
            icon.setImageResource(R.drawable.lottery_down);
        }

        // A new listener replaces the previous one on each configure call. It toggles expansion of
        // whichever group the header is showing at that moment.
        icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
                    mPinnedExpandableListView.collapseGroup(groupPosition);
                } else {
                    mPinnedExpandableListView.expandGroup(groupPosition);
                }
            }
        });

        String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
        String weekid = groupList.get(groupPosition).getWeekid();
        String week = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];

        TextView num = (TextView) header.findViewById(R.id.textItem_num);
        num.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size() + "场可投");
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // The last status stored for a group wins. getGroupClickStatus returns 0 for a group that
        // was never set.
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

    private void setSelectedGroupCount(List<LotteryBasketBallTakingGroup> groups) {
        // betList is emptied first, then each match with a non-empty pick list is appended in
        // group-then-child order. Picks at "0-1" and "2-0" give two entries and the label "已选择2场".
        betList.clear();
        int SelectedGroupCount = 0;

        for(int i = 0 ; i < groups.size() ; i++){
            for(int j = 0 ; j < groups.get(i).getItemList().size() ; j++){
                List<String> flag = mBasketBallBetChoice.get(i + "-" + j);
                if(flag != null && flag.size() !=0){
                    SelectedGroupCount ++;

                    LotteryBasketBallTakingOn bean = groups.get(i).getItemList()
                            .get(j);
                    // Each selected bean is stamped with its key and pick list, which is the same
                    // shape initMap later matches against betbackList.
                    bean.setPosition(i + "-" + j);
                    bean.setSelectlist(flag);
                    betList.add(bean);
                }
            }
        }

        // The tap handlers compare this exact text with "已选择8场", so changing its wording changes
        // the limit check.
        numberView.setText("已选择" + SelectedGroupCount + "场");
    }

    class ChildHolder {
        TextView leagueView;
        TextView endtimeView;
        TextView team1View;
        TextView team2View;
        TextView team2_1;
        TextView v1View;
        TextView v2View;
        LinearLayout winLayout, loseLayout;
        TextView num;
    }

    /**
     * The selected look: selector background, with white text for the team, the odds and the
     * shared let-point label, whichever half was picked.
     */
    private void setBackGroundRed(View layout, TextView team, TextView vView, TextView team2_1) {
        layout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector);
        team.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
        vView.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
        team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
    }

    /**
     * The unselected look: plain background, black team name and gray odds. The let-point label is
     * red when isSFC is true and green otherwise, matching the color chosen at bind time.
     */
    private void setbackGroundWhite(Boolean isSFC, View layout, TextView team, TextView vView, TextView team2_1) {
        layout.setBackgroundResource(R.drawable.lottery_football_choose_bg);
        team.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
        vView.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
        if (isSFC) {
            team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_red));
        } else {
            team2_1.setTextColor(mContext.getResources().getColor(R.color.lottery_account_green));
        }
    }
}
