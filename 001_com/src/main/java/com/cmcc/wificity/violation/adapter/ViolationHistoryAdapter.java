/*
 * Lists violation history by year: each group is a ViolationHisParentBean holding year, count,
 * score, price and a list of ViolateInfoBean records shown as its children. A group row draws a
 * timeline segment, an arrow that follows expansion, and either a totals summary or a no-record
 * message. The 2014 row becomes a button that opens the bill screen, and the first such bind also
 * opens a one-time guide. Child rows show one record's date, place, act, points and fine, and
 * their detail text opens CarDetailActivity through CarDetailClickListener, which reads context
 * from this adapter.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.activity.BillGuideActivity;
import com.cmcc.wificity.violation.activity.CarHistoryActivity;
import com.cmcc.wificity.violation.bean.ViolationHisParentBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

import java.util.List;

public final class ViolationHistoryAdapter extends BaseExpandableListAdapter {
    private List<ViolationHisParentBean> historyList;
    private LayoutInflater inflater;

    Context context;

    /**
     * historyList may be null: getGroupCount and getChildrenCount then return 0, so an adapter
     * without data shows an empty list.
     */
    public ViolationHistoryAdapter(Context context,
                                   List<ViolationHisParentBean> historyList) {
        this.historyList = historyList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        Object value = getGroup(groupPosition);
        View view = convertView;
        if (null == view) {
            view = inflater.inflate(R.layout.violation_list_his_child, null);
            holder = new HistoryViewHolder();

            holder.dayText = (TextView) view
                    .findViewById(R.id.history_time_day);
            holder.hourText = (TextView) view
                    .findViewById(R.id.history_time_hour);
            holder.detailText = (TextView) view.findViewById(R.id.text1);
            holder.locationText = (TextView) view.findViewById(R.id.text2);
            holder.actNameText = (TextView) view.findViewById(R.id.text3);
            holder.scoreText = (TextView) view.findViewById(R.id.text4);
            holder.fineText = (TextView) view.findViewById(R.id.text5);

            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) view.getTag();
        }
        if (value != null) {
            ViolationHisParentBean parentBean = (ViolationHisParentBean) value;
            // The children list and the record at childPosition are checked for null before
            // reading; childPosition itself comes from the range getChildrenCount reports.
            if (parentBean != null && parentBean.getChildrenList() != null
                    && parentBean.getChildrenList().get(childPosition) != null) {
                ViolateInfoBean bean = parentBean.getChildrenList().get(
                        childPosition);
                // String concatenation turns every value into text, so a numeric value is shown as
                // digits rather than passed to the setText overload that takes a resource id, and
                // a null value reads "null".
                holder.dayText.setText(bean.getDay() + "");
                holder.hourText.setText(bean.getHour() + "");
                holder.locationText.setText(bean.getWfdd() + "");
                holder.actNameText.setText(bean.getWfxwmc() + "");
                holder.scoreText.setText(bean.getJfz() + "");
                holder.fineText.setText(bean.getFkje() + "");
                holder.detailText.setOnClickListener(new CarDetailClickListener(this, bean));
            }
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero when the list is null, the position is past its end, the group is null or
        // its children list is null; e.g. with two groups, position 2 gives 0 instead of throwing.
        if (historyList == null || historyList.size() <= groupPosition
                || historyList.get(groupPosition) == null
                || historyList.get(groupPosition).getChildrenList() == null) {
            return 0;
        }
        return historyList.get(groupPosition).getChildrenList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return historyList != null ? historyList.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return historyList != null ? historyList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        Object value = getGroup(groupPosition);
        View view = convertView;
        if (null == view) {
            view = inflater.inflate(R.layout.violation_list_his_parent, null);
            holder = new HistoryViewHolder();
            // 布局(每一条日期时间）
            holder.topLine = (FrameLayout) view
                    .findViewById(R.id.parent_line_top);

            holder.bottomLine = (FrameLayout) view
                    .findViewById(R.id.parent_line_bottom);

            holder.yearText = (TextView) view.findViewById(R.id.parent_year);
            holder.summaryText = (TextView) view
                    .findViewById(R.id.parent_content);
            holder.parentIcon = (ImageView) view.findViewById(R.id.parent_icon);
            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) view.getTag();
        }

        // The first year hides its top timeline segment, using INVISIBLE so the row keeps its
        // layout; every later year shows it so the line joins the row above.
        if (groupPosition == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }

        int length = getChildrenCount(groupPosition);
        // The icon follows expansion only when the year has records; a year without records gets
        // the _w arrow variant, though the summary step below may hide the icon entirely.
        if (length > 0) {
            if (isExpanded) {
                holder.parentIcon
                        .setImageResource(R.drawable.violation_slcicon_arrowdown64);
            } else {
                holder.parentIcon
                        .setImageResource(R.drawable.violation_slcicon_arrowup64);
            }
        } else {
            holder.parentIcon
                    .setImageResource(R.drawable.violation_slcicon_arrowup64_w);
        }
        if (value != null) {
            ViolationHisParentBean parentBean = (ViolationHisParentBean) value;
            holder.yearText.setText(parentBean.getYear() + "");

            // A zero count or a missing or empty children list counts as no history: the summary
            // reads 无违章历史记录 and the icon is hidden, overriding the choice above. Otherwise count
            // 3, score 6 and price 200 give "累计3条违章，扣6分，罚款200元".
            if (parentBean.getCount() == 0 || parentBean.getChildrenList() == null
                    || parentBean.getChildrenList().size() == 0) {
                holder.summaryText.setText("无违章历史记录");
                holder.parentIcon.setVisibility(View.GONE);
            } else {
                holder.parentIcon.setVisibility(View.VISIBLE);
                holder.summaryText.setText("累计" + parentBean.getCount() + "条违章，扣"
                        + parentBean.getScore() + "分，罚款" + parentBean.getPrice() + "元");
            }

            // 2014年的可以点击看详细
            if (parentBean.getYear() == 2014 && CarHistoryActivity.isBillAvaliabe) {
                // This runs while binding, not on a click. The first time a 2014 row is drawn with
                // bills available, BillGuideActivity starts and isBillFirst is stored as false, so
                // later binds skip it. The preference counts as true until it is written.
                if (PreferenceUtils.getInstance().getSettingBool("isBillFirst", true)) {
                    Intent intent = new Intent(context, BillGuideActivity.class);
                    context.startActivity(intent);
                    PreferenceUtils.getInstance().SetSettingBoolean("isBillFirst", false);
                }
                holder.yearText.setClickable(true);
                holder.yearText
                        .setBackgroundResource(R.drawable.violation_bill_in_selector);
                holder.yearText.setOnClickListener(new BillGuideClickListener(this));
            } else {
                // Other years get the plain background and are made unclickable; a recycled view
                // may still hold the bill listener from a 2014 row, and setClickable(false) keeps
                // taps from reaching it.
                holder.yearText
                        .setBackgroundResource(R.drawable.violation_btnbg_orangebg120x72_normal);
                holder.yearText.setClickable(false);
            }
        }

        return view;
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
     * One holder type serves both layouts: group rows fill topLine through parentIcon, child rows
     * fill dayText through fineText, and the other fields stay null.
     */
    public static final class HistoryViewHolder {
        FrameLayout topLine;
        FrameLayout bottomLine;
        TextView yearText;// 年份
        TextView summaryText;// 摘要
        ImageView parentIcon;

        TextView dayText;
        TextView hourText;
        TextView detailText;
        TextView locationText;
        TextView actNameText;
        TextView scoreText;
        TextView fineText;
    }

}
