/*
 * Adapter for the child directory list. It shows each entry's name in a single-TextView row and
 * caches row views per position in a weak map. Loading more always yields an empty list.
 */
package com.cmcc.wificity.cms.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MesActivityPViewAdapter extends AbstractAutoLoadOldAdapter<NewsSortHeadItem> {

    static final class NewsItem {
        TextView titleView;

        NewsItem() {
        }
    }

    private String baseUrl;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keys are boxed positions. Integer.valueOf reuses cached objects for -128..127, so rows in
     * that range stay cached, while rows at larger positions may be dropped and inflated again.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap();

    public MesActivityPViewAdapter(Context context, List<NewsSortHeadItem> itemList, String url) {
        super(context, itemList);
        this.inflater = LayoutInflater.from(context);
        this.baseUrl = url;
        this.context = context;
    }

    /**
     * baseUrl is expected to contain "&currpage=". The page is pos / 20 + 1, so pos 45 gives page
     * 3, which replaces everything after that marker.
     */
    public String computeUrl(int pos) {
        setAppCountPerPage(20);
        return this.baseUrl.substring(0, this.baseUrl.indexOf("&currpage=")) + "&currpage=" + ((pos / getAppCountPerPage()) + 1);
    }

    public List<NewsSortHeadItem> loadMoreItem(String url) {
        return new ArrayList();
    }

    /**
     * convertView is ignored; each position reuses its own cached row, and a new row is inflated
     * only on a cache miss.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsSortHeadItem item = getItem(position);
        NewsItem newsItem = new NewsItem();
        View cacheView = this.viewCache.get(Integer.valueOf(position));
        if (cacheView == null) {
            convertView = this.inflater.inflate(R.layout.msg_p_list_item, null);
            newsItem.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            convertView.setTag(newsItem);
            newsItem.titleView.setText(item.getName());
            cacheView = convertView;
            cacheView.getTag();
            this.viewCache.put(Integer.valueOf(position), cacheView);
        }
        return cacheView;
    }
}
