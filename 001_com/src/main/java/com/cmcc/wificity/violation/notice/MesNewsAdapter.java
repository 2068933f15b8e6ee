/*
 * List adapter for message news that renders titles and supports paged loading. computeUrl builds
 * the page URL for a list position. loadMoreItem parses a page's JSON into items and records
 * whether more pages exist.
 */
package com.cmcc.wificity.violation.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 触发加载更多的adapter
 */
public final class MesNewsAdapter extends AbstractAutoLoadOldAdapter<MesNewsItem> {

    /**
     * 来源构造型
     * 
     * @param context    界面
     * @param listItems  项目数据
     * @param url        来源地址
     */
    public MesNewsAdapter(Context context, List<MesNewsItem> listItems, String url) {
        super(context, listItems);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.url = url;
    }

    /**
     * 计算position所在页的地址
     */
    @Override
    public String computeUrl(int position) {
        // Page size is set to 20 on every call, matching the "/20/" segment kept from the source
        // URL.
        setAppCountPerPage(20);
        // Replaces the part after "/client/" with a 1-based page number and keeps everything from
        // the last "/20/" on. For example, position 45 gives 45 / 20 + 1 = 3. The URL must contain
        // both markers, or substring throws.
        return url.substring(0, url.indexOf("/client/")) + "/client/"
                + (position / getAppCountPerPage() + 1)
                + url.substring(url.lastIndexOf("/20/"), url.length());
    }

    /**
     * 获取view
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        MesNewsItem mItem = getItem(position);
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.violation_cms_list_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(viewHolder);
        }
        // Rows for null items keep whatever title the recycled view last showed.
        if (mItem != null) {
            String title = mItem.getTitle();
            viewHolder.textView.setText(title);
        }
        return convertView;
    }

    @Override
    public final List<MesNewsItem> loadMoreItem(String json) {
        MesNewsList newslist = NewsListParser.parseList(json);
        List<MesNewsItem> items = null;
        // A parse failure yields an empty list and leaves the has-more flag unchanged.
        if (null != newslist) {
            setHasMoreData(newslist.isHasNext());
            items = newslist.getMesNewsItem();
        } else {
            items = new ArrayList<MesNewsItem>();
        }
        return items;
    }

    private Context            context;
    private LayoutInflater     inflater;
    private String             url;

    static final class ViewHolder {
        TextView textView;
    }
}
