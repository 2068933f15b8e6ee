/*
 * Shows city-card news and notice items as list rows built from msg_officer_list_item. computeUrl
 * maps a row position to the URL of the page that holds it, and loadMoreItem parses a server reply
 * into items and records through setHasMoreData whether another page exists. getView builds each
 * row once and then serves it from viewCache, keyed by position. The listType string picks the row
 * style: "0" gives a title plus a coloured entry time in a taller row, and any other value gives
 * the name alone in a shorter row. Row heights also depend on the exact screen resolution.
 */
package com.cmcc.wificity.cms.personal;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 市民卡新闻公告adapter
 */
public class CitycardListAdapter extends AbstractAutoLoadOldAdapter<MesNewsItem> {
    private Context context = null;
    /**
     * "1" hides the picture in every row, whatever icon data the item has.
     */
    private String hideIconFlag = "0";
    private LayoutInflater inflater = null;
    private String urlTemplate;
    /**
     * Built rows keyed by list position. getView returns a cached row instead of rebuilding it,
     * and convertView is never reused. Keys are held weakly, so an entry can drop out once its
     * Integer key is unreferenced, and getView then inflates that row again.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    private boolean pagingEnabled;

    /**
     * iconUrl is the page URL template that contains the "****" page placeholder; newsInfo becomes
     * listType and flag becomes hideIconFlag.
     */
    public CitycardListAdapter(Context context,
                               List<MesNewsItem> menuItemList, String iconUrl,
                               boolean pagingEnabled, String newsInfo, String flag) {
        super(context, menuItemList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = iconUrl;
        this.pagingEnabled = true;
        this.listType = newsInfo;
        this.hideIconFlag = flag;
    }

    @Override
    public String computeUrl(int position) {
        // The page size is set to 20 on every call before it is read back. Example: position 45
        // gives 45 / 20 + 1 = 3, so each "****" in the template becomes "3"; positions 0 to 19 all
        // map to page 1.
        setAppCountPerPage(20);
        return this.urlTemplate.replace("****",
                (position / getAppCountPerPage() + 1) + "");
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        // The item is fetched before the cache check, but it is only read when a new row is built.
        MesNewsItem item = getItem(postion);
        NewsItem newsItem = new NewsItem();
        // A cache hit returns the earlier row unchanged, so later edits to that item are not shown
        // until the entry is dropped.
        View view = viewCache.get(postion);
        if (view == null) {
            view = inflater.inflate(R.layout.msg_officer_list_item, null);
            newsItem.mainLayout = (LinearLayout) view
                    .findViewById(R.id.mainview);
            newsItem.picView = (WebImageView) view.findViewById(R.id.pic_iv);
            newsItem.nextIcon = (ImageView) view.findViewById(R.id.imgNext);
            newsItem.titleView = (TextView) view.findViewById(R.id.title_tv);
            newsItem.timeView = (TextView) view.findViewById(R.id.time_tv);

            // The tag is read straight back, so vHolder is the same holder object as newsItem.
            view.setTag(newsItem);
            NewsItem vHolder = (NewsItem) view.getTag();

            // No icon URL hides the picture. Otherwise list type "0" loads the icon URL, and other
            // types load the separate icon field, even though the check above looked only at the
            // icon URL.
            if (StringUtil.isNullOrEmpty(item.getIconUrl())) {
                vHolder.picView.setVisibility(View.GONE);
            } else {
                if ("0".equals(listType)) {
                    vHolder.picView.setURLAsync(item.getIconUrl());
                    vHolder.picView.setVisibility(View.VISIBLE);
                } else {
                    vHolder.picView.setURLAsync(item.getIcon());
                }
                vHolder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (hideIconFlag.equals("1")) {
                vHolder.picView.setVisibility(View.GONE);
            }
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            int screenFlag = -1;
            // Only three exact resolutions get fixed pixel heights (480x800 is 0, 540x960 is 1,
            // 720x1280 is 2). Any other screen stays at -1 and uses dp-based heights. For example,
            // 1080x1920 falls to -1, so a type "0" row is dipToPixel(80) tall.
            if (dm.widthPixels == 480 && dm.heightPixels == 800) {
                screenFlag = 0;
            } else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
                screenFlag = 1;
            } else if (dm.widthPixels == 720 && dm.heightPixels == 1280) {
                screenFlag = 2;
            }
            String title;
            if ("0".equals(listType)) {
                // 设置新闻公告的高度
                vHolder.nextIcon.setVisibility(View.GONE);
                title = item.getTitle();
                String time = "时间: <font color='#5a7fda'>"
                        + item.getEntertime() + "</font>";
                vHolder.timeView.setText(Html.fromHtml(time));
                // News rows use 86, 94 or 120 raw pixels on the three known screens and 80 dp
                // elsewhere. AbsListView.LayoutParams is used because the row sits directly in a
                // list.
                switch (screenFlag) {
                    case -1:
                        vHolder.mainLayout
                                .setLayoutParams(new LayoutParams(
                                        LayoutParams.MATCH_PARENT, DisplayUtils
                                        .dipToPixel(80)));
                        break;
                    case 0:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 86));
                        break;
                    case 1:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 94));
                        break;
                    case 2:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 120));
                        break;

                    default:
                        break;
                }

            } else {
                // Other list types take the name rather than the title, hide the time, and use 66,
                // 74 or 100 pixels, or 44 dp on other screens.
                title = item.getName();
                vHolder.timeView.setVisibility(View.GONE);
                switch (screenFlag) {
                    case -1:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, DisplayUtils
                                .dipToPixel(44)));
                        break;
                    case 0:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 66));
                        break;
                    case 1:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 74));
                        break;
                    case 2:
                        vHolder.mainLayout.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, 100));
                        break;

                    default:
                        break;
                }
            }
            vHolder.picView.setVisibility(View.GONE);
            // The title goes through Html.fromHtml, so markup and entities in the server text are
            // rendered, not shown literally.
            vHolder.titleView.setText(Html.fromHtml(title));
            // Stored only after the row is fully set up, so later calls for this position skip
            // every step above.
            viewCache.put(postion, view);
        }
        return view;
    }

    /**
     * "0" selects the news style; any other value, null included, selects the name-only style.
     */
    private String listType;

    @Override
    public List<MesNewsItem> loadMoreItem(String response) {
        // A null parse result returns an empty list and leaves the has-more-data state as it was.
        MesNewsList list = NewsListParser.parseList(response);

        if (list != null) {
            setHasMoreData(list.isHasNext());
            return list.getMesNewsItem();
        } else {
            return new ArrayList();
        }
    }

    /**
     * Holds the row's child views so they are looked up once, when the row is inflated.
     */
    static final class NewsItem {
        ImageView nextIcon;
        WebImageView picView;
        TextView timeView;
        TextView titleView;
        LinearLayout mainLayout;
    }

}
