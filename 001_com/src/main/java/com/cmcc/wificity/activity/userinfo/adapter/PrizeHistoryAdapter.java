/*
 * Lists claimed prize history from a caller-supplied list of PrizeItem, which the adapter reads
 * directly for count, items and binding. Rows are recycled through a holder kept in the view tag;
 * each binding loads the logo through the shared ImageLoader and fills the title, status and
 * detail text.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.PrizeItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PrizeHistoryAdapter extends BaseAdapter {

    private List<PrizeItem> items;

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

    public PrizeHistoryAdapter(List<PrizeItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // Images are cached in memory and on disk, and one placeholder drawable covers the
        // loading, empty-URI and failure states.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.main_02).showImageOnFail(R.drawable
                .main_02).showStubImage(R.drawable.main_02).build();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrizeHistoryViewHolder holder;
        if (convertView == null) {
            holder = new PrizeHistoryViewHolder();
            convertView = inflater.inflate(R.layout.ym_prize_history_list_item, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo_image);
            holder.title = (TextView) convertView.findViewById(R.id.prize_des_tv);
            holder.status = (TextView) convertView.findViewById(R.id.prize_statue_tv);
            holder.detail = (TextView) convertView.findViewById(R.id.prize_detail_tv);
            convertView.setTag(holder);
        } else {
            holder = (PrizeHistoryViewHolder) convertView.getTag();
        }
        PrizeItem item = items.get(position);

        ImageLoader.getInstance().displayImage(item.imageUrl, holder.logo, imageOptions);


        holder.title.setText(item.prizeName);

        // A claimStatus of "1" shows the item's own claimedText; any other value builds the status
        // text from the item's date.
        if (item.claimStatus.equals("1")) {
            holder.status.setText(item.claimedText);
        } else {
            holder.status.setText("该奖品于" + item.date + "领取");
        }
        holder.detail.setText(item.detail);
        return convertView;
    }

    private final class PrizeHistoryViewHolder {
        ImageView logo;
        TextView title, status, detail;
    }
}
