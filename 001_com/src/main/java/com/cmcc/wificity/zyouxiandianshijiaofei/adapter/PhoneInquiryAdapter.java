/*
 * Backs a paged list of phone entries, each shown as a name and a number. computeUrl rewrites the
 * base request address for one page and records that page's start index in currentPosition.
 * loadMoreItem then hands the string it receives to PhoneListLoadManager.parsePhoneList and
 * compares currentPosition with the total count to set the more-data flag, so computeUrl must run
 * before loadMoreItem for each page. getView inflates each row once and serves it from a
 * per-position cache after that.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.zyouxiandianshijiaofei.manager.PhoneListLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.PhoneListBean;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功能说明：电话查询列表adapter
 * 
 */
public final class PhoneInquiryAdapter extends AbstractAutoLoadOldAdapter<SearchResultBean> {

    Context context;
    public List<SearchResultBean> items;
    private String url;
    private LayoutInflater inflater;
    /** 按位置缓存的视图 */
    private WeakHashMap<Integer, View> viewCache;
    /**
     * Start index of the latest page request; computeUrl writes it and loadMoreItem reads it.
     */
    private int currentPosition = 0;

    /**
     * 构造器
     */
    public PhoneInquiryAdapter(Context context, List<SearchResultBean> list, String url) {
        super(context, list);
        viewCache = new WeakHashMap<Integer, View>();
        this.context = context;
        this.items = list;
        this.url = url;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public String computeUrl(int startFrom) {
        setAppCountPerPage(20);
        currentPosition = startFrom;
        // The base url must contain "&startNum=", otherwise indexOf returns -1 and substring
        // throws; everything from that marker on is dropped and rebuilt.
        StringBuilder urlBuilder = new StringBuilder(url.substring(0, url.indexOf("&startNum=")));
        urlBuilder.append("&startNum=");
        // Page numbers start at 1: with 20 per page, startFrom 0 gives 1, 20 gives 2 and 45 gives
        // 3 (45 / 20 = 2, plus 1).
        urlBuilder.append((startFrom / getAppCountPerPage()) + 1);
        urlBuilder.append("&countNum=");
        urlBuilder.append(getAppCountPerPage());
        return urlBuilder.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchResultBean app = getItem(position);
        ViewHolder viewHolder = new ViewHolder();
        // 如果缓存中存在则直接取出
        convertView = viewCache.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.phone_inquire_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
            viewHolder = (ViewHolder) convertView.getTag();

            // For example, name "Service" and code "10086" show as "Service  10086", with two
            // spaces between them.
            viewHolder.nameView.setText(app.getName() + "  " + app.getCode());
            viewHolder.nameView.setVisibility(View.VISIBLE);

            // 缓存
            viewCache.put(position, convertView);
        }
        return convertView;
    }

    @Override
    public List<SearchResultBean> loadMoreItem(String url) {
        List<SearchResultBean> list = null;
        PhoneListBean phoneListBean = PhoneListLoadManager.parsePhoneList(url);
        if (phoneListBean != null) {
            // With a count of 45, a start of 40 keeps loading, while a start of 60 stops further
            // pages.
            if (currentPosition < phoneListBean.getCount()) {
                setHasMoreData(true);
            } else {
                setHasMoreData(false);
            }
            list = phoneListBean.getmList();
        } else {
            // A failed parse returns an empty list and leaves the more-data flag as it was.
            list = new ArrayList<SearchResultBean>();
        }
        return list;
    }

    /**
     * 内部类 加快listview加载
     */
    static final class ViewHolder {
        /** 标题 */
        TextView nameView;
    }
}
