/*
 * Supplies guest-area news rows and paged loading to an auto-loading list base class. getView
 * builds one row per position, sets the title plus a hot icon when isHot is "1", and caches the
 * row by position, so later calls for that position return it unchanged. computeUrl turns an item
 * index into a page number in the URL template, and loadMoreItem parses that URL into items and
 * records whether more pages exist.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import java.util.WeakHashMap;

/**
 * 适配客户群消息列表
 */
public final class GuestAreaNewsAdapter extends
        AbstractAutoLoadOldAdapter<MesNewsItem> {
    private LayoutInflater inflater;

    /**
     * Rows keyed by list position; the incoming convertView is not used, so each position keeps
     * its own row while its entry remains.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    private String urlTemplate;

    public static Drawable hotIcon;

    public GuestAreaNewsAdapter(Context context, List<MesNewsItem> list,
            String urlTemplate) {
        super(context, list);
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;

        // The static hotIcon is reloaded on each constructor call; its bounds are set to the
        // drawable's minimum size because setCompoundDrawables draws nothing without bounds.
        hotIcon = context.getResources()
                .getDrawable(R.drawable.guest_hot);
        hotIcon.setBounds(0, 0, hotIcon.getMinimumWidth(),
                hotIcon.getMinimumHeight());

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MesNewsItem data = getItem(position);
        NewsViewHolder holder = new NewsViewHolder();
        View view = viewCache.get(position);
        if (view == null) {
            view = inflater.inflate(
                    R.layout.guestarea_list_item, null);
            holder.title = (TextView) view
                    .findViewById(R.id.tv_title);
            view.setTag(holder);
            holder = (NewsViewHolder) view.getTag();
            holder.title.setText(data.getTitle());
            if ("1".equals(data.getIsHot())) {
                holder.title.setCompoundDrawables(null, null, hotIcon, null);
            } else {
                holder.title.setCompoundDrawables(null, null, null, null);
            }
            viewCache.put(position, view);
        }
        return view;
    }

    @Override
    public String computeUrl(int uIndex) {
        // 每页20条,页码从1开始,index是itemList中下标(从0开始)
        setAppCountPerPage(20);
        // Example: uIndex 45 with 20 per page gives 45 / 20 + 1 = 3, so "****" becomes "3".
        return urlTemplate.replace("****",
                (uIndex / getAppCountPerPage() + 1) + "");
    }

    @Override
    public List<MesNewsItem> loadMoreItem(String url) {

        List<MesNewsItem> retList;

        MesNewsList result = NewsListParser.parseList(url);
        // A failed parse returns an empty list and leaves the has-more flag as it was.
        if (result != null) {
            setHasMoreData(result.isHasNext());
            retList = result.getMesNewsItem();
        } else {
            retList = new ArrayList<MesNewsItem>();
        }
        return retList;
    }

    static final class NewsViewHolder {
        TextView title;

    }
}
