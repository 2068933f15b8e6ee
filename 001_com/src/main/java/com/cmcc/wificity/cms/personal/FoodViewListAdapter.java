/*
 * Shows food listings as rows built from msg_food_list_item, with grade, price, area and title
 * text. Paging works the same way as in the news adapter: computeUrl fills the page number into
 * the URL template, and loadMoreItem parses each reply and records whether more pages follow.
 * workguidMode decides which parser reads a reply: WorkguidWebManager when true, FoodWebManager
 * otherwise. With FoodWebManager data, the item's hits field holds the grade, audittime holds the
 * price and summary holds the area, and getView puts each into its own text view. Each row is
 * built once and then served from a position-keyed cache.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 美食列表adapter
 */
public class FoodViewListAdapter extends AbstractAutoLoadOldAdapter<MesNewsItem> {
    private String listType;
    private Context context = null;
    private String hideIconFlag = "0";
    private LayoutInflater inflater = null;
    private String urlTemplate;
    /**
     * Built rows keyed by position; weak keys mean a dropped entry is simply rebuilt on the next
     * getView call.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    private boolean pagingEnabled;
    /**
     * true parses replies with WorkguidWebManager, false with FoodWebManager.
     */
    boolean workguidMode;

    public FoodViewListAdapter(Context context,
                               List<MesNewsItem> menuItemList, String iconUrl,
                               boolean pagingEnabled, String newsInfo, String flag, boolean workguidMode) {
        super(context, menuItemList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = iconUrl;
        this.pagingEnabled = true;
        this.listType = newsInfo;
        this.hideIconFlag = flag;
        this.workguidMode = workguidMode;
    }

    @Override
    public String computeUrl(int position) {
        // 20 items per page. Example: position 20 gives 20 / 20 + 1 = 2, so "****" becomes "2".
        setAppCountPerPage(20);
        return this.urlTemplate.replace("****",
                (position / getAppCountPerPage() + 1) + "");
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        MesNewsItem item = getItem(postion);
        NewsItem newsItem = new NewsItem();
        View view = viewCache.get(postion);
        if (view == null) {
            view = inflater.inflate(R.layout.msg_food_list_item, null);
            newsItem.mainLayout = (LinearLayout) view
                    .findViewById(R.id.mainview);
            newsItem.picView = (WebImageView) view.findViewById(R.id.pic_iv);
            newsItem.nextIcon = (ImageView) view.findViewById(R.id.imgNext);
            newsItem.titleView = (TextView) view.findViewById(R.id.title_tv);
            newsItem.timeView = (TextView) view.findViewById(R.id.time_tv);
            newsItem.gradeView = (TextView) view.findViewById(R.id.title_grade);
            newsItem.clickView = (TextView) view.findViewById(R.id.click_tv);
            newsItem.sourceView = (TextView) view.findViewById(R.id.source_tv);
            view.setTag(newsItem);
            NewsItem vHolder = (NewsItem) view.getTag();

            // The picture counts as missing only when both the icon URL and the icon field are
            // empty. List type "0" loads the icon URL and other types load the icon field.
            if (StringUtil.isNullOrEmpty(item.getIconUrl()) && StringUtil.isNullOrEmpty(item.getIcon())) {
                vHolder.picView.setVisibility(View.GONE);
            } else {
                if ("0".equals(listType)) {
                    vHolder.picView.setURLAsync(item.getIconUrl());
                } else {
                    vHolder.picView.setURLAsync(item.getIcon());
                }

                vHolder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (hideIconFlag.equals("1")) {
                vHolder.picView.setVisibility(View.GONE);
            }
            vHolder.picView.setVisibility(View.GONE);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            int screenFlag = -1;
            if (dm.widthPixels == 480 && dm.heightPixels == 800) {
                screenFlag = 0;
            } else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
                screenFlag = 1;
            } else if (dm.widthPixels == 720 && dm.heightPixels == 1280) {
                screenFlag = 2;
            }
            String title;
            // For list type "0", hideIconFlag doubles as a catalogue id. Either of the two fixed
            // ids hides the time view; any other value writes the coloured entry time into
            // clickView, not timeView.
            if ("0".equals(listType)) {
                vHolder.nextIcon.setVisibility(View.GONE);
                title = item.getTitle();
                if ("e8562acc2d6c4168872b3d3a9766bf27".equals(hideIconFlag) || "70ac503abf914d1ea8ab202d09d0028e".equals(hideIconFlag)) {
                    vHolder.timeView.setVisibility(View.GONE);
                } else {
                    String time = "时间: <font color='#5a7fda'>"
                            + item.getEntertime() + "</font>";
                    vHolder.clickView.setText(Html.fromHtml(time));
                }

            } else {
                // Other list types show the name and hide the time view. The price text set below
                // still fills it, but it stays hidden.
                title = item.getName();
                vHolder.timeView.setVisibility(View.GONE);
            }

            // Each text view is written only when its value is non-empty, so an empty field leaves
            // the layout's default text in place.
            if (!StringUtil.isNullOrEmpty(title)) {
                vHolder.titleView.setText(Html.fromHtml(title));
            }

            // With FoodWebManager parsing, hits carries the JSON "grade" value.
            String grade = item.getHits();
            if (!StringUtil.isNullOrEmpty(grade)) {
                vHolder.gradeView.setText(Html.fromHtml(grade));
            }

            // With FoodWebManager parsing, audittime carries the JSON "price" value, shown in
            // timeView.
            String time = item.getAudittime();
            if (!StringUtil.isNullOrEmpty(time)) {
                vHolder.timeView.setText(Html.fromHtml(time));
            }

            String resource = item.getSummary();
            if (!StringUtil.isNullOrEmpty(resource)) {
                // Joining the label to the Spanned turns it back into plain text, so entities are
                // decoded but any styling is lost.
                vHolder.sourceView.setText("采集点" + Html.fromHtml(resource));
            }

            viewCache.put(postion, view);
        }
        return view;
    }

    @Override
    public List<MesNewsItem> loadMoreItem(String response) {
        MesNewsList list;

        // Both branches give the same result shape: the parsed items with hasMoreData updated, or
        // an empty list with the flag left unchanged when parsing fails.
        if (workguidMode) {
            list = WorkguidWebManager.parseNewsList(response);
            if (list != null) {
                setHasMoreData(list.isHasNext());
                return list.getMesNewsItem();
            } else {
                return new ArrayList();
            }

        } else {
            list = FoodWebManager.parseNewsList(response);
            if (list != null) {
                setHasMoreData(list.isHasNext());
                return list.getMesNewsItem();
            } else {
                return new ArrayList();
            }
        }


    }

    /**
     * Row view holder; the extra fields hold the grade, click/time and source views of the food
     * layout.
     */
    static final class NewsItem {
        ImageView nextIcon;
        WebImageView picView;
        TextView timeView;
        TextView titleView;
        LinearLayout mainLayout;
        TextView clickView;
        TextView sourceView;
        TextView gradeView;
    }

}
