/*
 * Binds a list of lottery draw results, one row per result. The row at position 0 is built from a
 * separate title layout, and every later row from the item layout. getView caches each built row
 * in a weak map by position and reuses it the next time that position is asked for, rather than
 * using the list's convertView. It then fills the holder it found or built from mType, which picks
 * both the game name and how many of the nine ball views get text. setBallOne splits the main
 * numbers on "/" into the first seven views, and setBallTwo splits the extra numbers into the
 * eighth and ninth.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;

import java.util.List;
import java.util.WeakHashMap;

public class LotteryBallResultAdapter extends BaseAdapter {
    private static final String TAG = LotteryBallResultAdapter.class.getSimpleName();
    private List<LotteryBallResult> mList;
    /**
     * Game code from 1 to 4. With any other value, getView, setBallOne and setBallTwo leave the
     * name and all ball views untouched, and only the issue text is set.
     */
    private int mType;
    private Activity mActivity;

    /**
     * The issue value is inserted at %s, so an ISSUE of "123" shows as "第123期".
     */
    private String mIssueFmtString = "第%s期";

    /**
     * Rows already built, keyed by list position. Keys are held weakly, so the garbage collector
     * may clear entries, and the row for that position is then inflated again.
     */
    private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

    public LotteryBallResultAdapter(Activity activity, List<LotteryBallResult> list, int type) {
        mActivity = activity;
        mList = list;
        mType = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cache, not convertView, decides whether to inflate. On a hit, inflation is skipped
        // and the holder is read back from the row's tag.
        View view = map.get(position);
        ViewHolder holder = null;
        if (view == null) {
            // Position 0 takes the title layout with its own view ids. The holder has the same
            // fields for both layouts, so the fill code below serves either one.
            if (position == 0) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.lottery_ball_result_item_title, null);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.lottery_title_name);
                holder.issue = (TextView) view.findViewById(R.id.lottery_title_issue);
                holder.first = (TextView) view.findViewById(R.id.lottery_title_ball_first);
                holder.second = (TextView) view.findViewById(R.id.lottery_title_ball_second);
                holder.third = (TextView) view.findViewById(R.id.lottery_title_ball_third);
                holder.fourth = (TextView) view.findViewById(R.id.lottery_title_ball_fourth);
                holder.fifth = (TextView) view.findViewById(R.id.lottery_title_ball_fifth);
                holder.sixth = (TextView) view.findViewById(R.id.lottery_title_ball_sixth);
                holder.seventh = (TextView) view.findViewById(R.id.lottery_title_ball_seventh);
                holder.eighth = (TextView) view.findViewById(R.id.lottery_title_ball_eighth);
                holder.ninth = (TextView) view.findViewById(R.id.lottery_title_ball_ninth);
                view.setTag(holder);
            } else {
                view = LayoutInflater.from(mActivity).inflate(R.layout.lottery_ball_result_item, null);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.lottery_name);
                holder.issue = (TextView) view.findViewById(R.id.lottery_issue);
                holder.first = (TextView) view.findViewById(R.id.lottery_ball_first);
                holder.second = (TextView) view.findViewById(R.id.lottery_ball_second);
                holder.third = (TextView) view.findViewById(R.id.lottery_ball_third);
                holder.fourth = (TextView) view.findViewById(R.id.lottery_ball_fourth);
                holder.fifth = (TextView) view.findViewById(R.id.lottery_ball_fifth);
                holder.sixth = (TextView) view.findViewById(R.id.lottery_ball_sixth);
                holder.seventh = (TextView) view.findViewById(R.id.lottery_ball_seventh);
                holder.eighth = (TextView) view.findViewById(R.id.lottery_ball_eighth);
                holder.ninth = (TextView) view.findViewById(R.id.lottery_ball_ninth);
                view.setTag(holder);
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name depends only on mType, so every row, the title row included, shows the same
        // game name.
        if (mType == 1) {
            holder.name.setText("双色球");
        } else if (mType == 2) {
            holder.name.setText("福彩3D");
        } else if (mType == 3) {
            holder.name.setText("七乐彩");
        } else if (mType == 4) {
            holder.name.setText("大乐透");
        }

        holder.issue.setText(String.format(mIssueFmtString, mList.get(position).ISSUE));

        // BALL_ONE and bALL_TWO must be non-null and split into at least as many "/" parts as the
        // current type reads. Otherwise the indexing in setBallOne or setBallTwo throws.
        setBallOne(holder, mList.get(position).BALL_ONE);
        setBallTwo(holder, mList.get(position).bALL_TWO);

        // The row is stored even on a cache hit, which re-puts the entry for this position.
        map.put(position, view);

        return view;
    }

    class ViewHolder {
        TextView name, issue, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth;
    }

    /**
     * For type 1, "01/05/12/20/28/33" yields six parts for first to sixth, and seventh is hidden.
     * Type 2 reads three parts and hides fourth to seventh; type 3 reads seven; type 4 reads five
     * and hides sixth and seventh. Views hidden here are not made visible again anywhere in this
     * adapter.
     */
    private void setBallOne(ViewHolder holder, String ballOne) {
        String[] result = ballOne.split("/");
        if (mType == 1) {
            holder.first.setText(result[0]);
            holder.second.setText(result[1]);
            holder.third.setText(result[2]);
            holder.fourth.setText(result[3]);
            holder.fifth.setText(result[4]);
            holder.sixth.setText(result[5]);

            holder.seventh.setVisibility(View.GONE);
        } else if (mType == 2) {
            holder.first.setText(result[0]);
            holder.second.setText(result[1]);
            holder.third.setText(result[2]);

            holder.fourth.setVisibility(View.GONE);
            holder.fifth.setVisibility(View.GONE);
            holder.sixth.setVisibility(View.GONE);
            holder.seventh.setVisibility(View.GONE);
        } else if (mType == 3) {
            holder.first.setText(result[0]);
            holder.second.setText(result[1]);
            holder.third.setText(result[2]);
            holder.fourth.setText(result[3]);
            holder.fifth.setText(result[4]);
            holder.sixth.setText(result[5]);
            holder.seventh.setText(result[6]);
        } else if (mType == 4) {
            holder.first.setText(result[0]);
            holder.second.setText(result[1]);
            holder.third.setText(result[2]);
            holder.fourth.setText(result[3]);
            holder.fifth.setText(result[4]);

            holder.sixth.setVisibility(View.GONE);
            holder.seventh.setVisibility(View.GONE);
        }

    }

    /**
     * Types 1 and 3 read one extra number into eighth and hide ninth. Type 4 reads two, so "03/11"
     * puts "03" in eighth and "11" in ninth. Type 2 hides both without reading any part.
     */
    private void setBallTwo(ViewHolder holder, String ballTwo) {
        String[] result = ballTwo.split("/");
        if (mType == 1) {
            holder.eighth.setText(result[0]);

            holder.ninth.setVisibility(View.GONE);
        } else if (mType == 2) {
            holder.eighth.setVisibility(View.GONE);
            holder.ninth.setVisibility(View.GONE);
        } else if (mType == 3) {
            holder.eighth.setText(result[0]);

            holder.ninth.setVisibility(View.GONE);
        } else if (mType == 4) {
            holder.eighth.setText(result[0]);

            holder.ninth.setText(result[1]);
        }
    }
}
