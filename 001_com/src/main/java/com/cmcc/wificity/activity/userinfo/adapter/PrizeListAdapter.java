/*
 * Lists prizes that can be claimed, each row showing a logo, title, subtitle, time and a claim
 * button. Rows reuse a holder from the view tag, and the logo loads through the shared ImageLoader
 * with a placeholder for stub, empty URL and failure. The context field is package-visible because
 * PrizeDetailOpenListener uses it to start the detail screen when the button is pressed.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.PrizeItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PrizeListAdapter extends BaseAdapter {

    /**
     * Held by reference; changes to this list show after notifyDataSetChanged.
     */
    private List<PrizeItem> items;

    private LayoutInflater inflater;

    private DisplayImageOptions imageOptions;
    Context context;

    public PrizeListAdapter(List<PrizeItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
        // Position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrizeListViewHolder holder;
        if (convertView == null) {
            holder = new PrizeListViewHolder();
            convertView = inflater.inflate(R.layout.ym_prize_list_item, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo_image);
            holder.title = (TextView) convertView.findViewById(R.id.main_title_tv);
            holder.subtitle = (TextView) convertView.findViewById(R.id.second_title_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.prizeButton = (Button) convertView.findViewById(R.id.get_prize_bt);
            convertView.setTag(holder);
        } else {
            holder = (PrizeListViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, including reused rows, so no text from a previous
        // item remains.
        PrizeItem item = items.get(position);

        ImageLoader.getInstance().displayImage(item.imageUrl, holder.logo, imageOptions);

        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.time.setText(item.time);
        // A fresh listener is set on every binding because a recycled button would otherwise still
        // open the item of the row it last showed.
        holder.prizeButton.setOnClickListener(new PrizeDetailOpenListener(this, item));
        return convertView;
    }

    private final class PrizeListViewHolder {
        ImageView logo;
        TextView title, subtitle, time;
        Button prizeButton;
    }
}
