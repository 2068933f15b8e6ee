/*
 * Shows category headings as text-only rows, with no picture or time, and keeps each built row for
 * reuse by position. getView inflates, sizes and fills a row the first time a position is
 * requested and stores it in a weak-keyed map. Later calls for that position return the stored
 * view instead of convertView. computeUrl fills the "****" placeholder of the template with a
 * 1-based page number, while loadMoreItem always returns an empty list, so paging adds no items.
 */
package com.cmcc.wificity.cms.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class NewsSortHeadAdapter extends AbstractAutoLoadOldAdapter<NewsSortHeadItem> {

    private Context context;
    private LayoutInflater inflater;

    private boolean initialized;

    private String urlTemplate;

    private String category;

    public NewsSortHeadAdapter(Context context, List<NewsSortHeadItem> dataList, String urlTemplate,
            boolean requesMore) {
        super(context, dataList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;

        initialized = true;

    }

    public NewsSortHeadAdapter(Context context, List<NewsSortHeadItem> dataList, String urlTemplate,
            boolean requesMore, String category) {
        super(context, dataList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = null;

        initialized = true;
        this.category = category;

    }

    /**
     * Replaces every "****" in the template with a page number derived from an item offset at 20
     * per page: offset 0 gives "1", and offset 45 gives 45 / 20 + 1 = 3.
     */
    @Override
    public String computeUrl(int page) {
        setAppCountPerPage(20);
        return urlTemplate.replace("****",
                String.valueOf(page / getAppCountPerPage() + 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsSortHeadViewHolder holder = null;
        final NewsSortHeadItem item = getItem(position);
        String name = "";

        // A row is built only when this position has no cached view. The convertView passed in is
        // ignored in both branches, so each position keeps its own view.
        if (viewCache.get(position) == null) {
            holder = new NewsSortHeadViewHolder();
            convertView = inflater.inflate(R.layout.msg_officer_list_item, null);
            holder.picView = (WebImageView) convertView.findViewById(R.id.pic_iv);
            holder.nextView = (ImageView) convertView.findViewById(R.id.imgNext);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);

            convertView.setTag(holder);
            holder = (NewsSortHeadViewHolder) convertView.getTag();
            holder.picView.setVisibility(View.GONE);// 此页面不需要显示图片标志
            name = item.getName();
            holder.timeView.setVisibility(View.GONE);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainview);
            // Uses the same exact-size buckets as the news list but has no 640-wide bucket; rows
            // are 86, 94 or 120 px, and any other size gets 64 dip.
            int screenHight = -1;
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels == 480 && dm.heightPixels == 800) {
                screenHight = 0;
            } else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
                screenHight = 1;
            } else if (dm.widthPixels == 720 && dm.heightPixels == 1280) {
                screenHight = 2;
            }
            switch (screenHight) {
                case 0:
                    // 480 X 800
                    holder.mainLayout
                            .setLayoutParams(new AbsListView.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT, 86));
                    break;
                case 1:
                    // 540*960
                    holder.mainLayout
                            .setLayoutParams(new AbsListView.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT, 94));
                    break;
                case 2:
                    // 720 X 1280
                    holder.mainLayout
                            .setLayoutParams(new AbsListView.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT, 120));
                    break;
                default:
                    holder.mainLayout
                            .setLayoutParams(new AbsListView.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    DisplayUtils.dipToPixel(64)));
                    break;
            }


            // Set as plain text, so any markup in the name shows exactly as written.
            holder.titleView.setText(name);
            // Stored only after full binding, so a cached row is later returned as is, without
            // reading the item again.
            viewCache.put(position, convertView);
        } else {
            convertView = viewCache.get(position);
        }

        return convertView;
    }

    static final class NewsSortHeadViewHolder {
        LinearLayout mainLayout;
        WebImageView picView;
        ImageView nextView;
        TextView titleView;
        TextView timeView;
    }

    /**
     * Always returns an empty list without using url, so auto-loading never adds rows to this
     * adapter.
     */
    @Override
    public List<NewsSortHeadItem> loadMoreItem(String url) {
        return new ArrayList<NewsSortHeadItem>();
    }

    /**
     * Keys are boxed Integers held weakly, so an entry can be cleared once nothing else references
     * its key object; getView then builds that row again. Autoboxing reuses shared Integer objects
     * for values from -128 to 127, so entries for those positions stay.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

}
