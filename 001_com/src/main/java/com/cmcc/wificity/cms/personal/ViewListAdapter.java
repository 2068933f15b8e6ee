/*
 * Adapter for a paged, auto-loading list of MesNewsItem rows. computeUrl turns an item index into
 * a page URL. loadMoreItem parses each fetched page with one of two parsers, chosen by
 * useWorkguide, and passes the hasnext flag on through setHasMoreData. getView reuses rows through
 * a holder stored in the view tag. It fills the title and time from the item and sets each row's
 * height from the screen resolution, sourceType and flag.
 */
package com.cmcc.wificity.cms.personal;

import android.content.Context;
import android.text.Html;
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
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ViewListAdapter extends AbstractAutoLoadOldAdapter<MesNewsItem> {
    private Context context;
    private LayoutInflater inflater;
    private String urlTemplate;
    private boolean enabled;
    private String sourceType;
    /**
     * Compared in getView with "1" and with two fixed ids. The constructors overwrite the default,
     * and getView calls flag.equals, so it must not be null.
     */
    private String flag = "0";

    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    
    /**
     * Picks the parser in loadMoreItem. The first constructor leaves it false, so its pages go
     * through FoodWebManager.
     */
    boolean useWorkguide;
    
    public ViewListAdapter(Context context, List<MesNewsItem> itemList, String urlTemplate, boolean enabled, String sourceType, String flag){
        super(context, itemList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;
        this.enabled = true;
        this.sourceType = sourceType;
        this.flag = flag;
    }

    public ViewListAdapter(Context context, List<MesNewsItem> itemList, String urlTemplate, boolean enabled, String sourceType, String flag, boolean useWorkguide){
        super(context, itemList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;
        this.enabled = true;
        this.sourceType = sourceType;
        this.flag = flag;
        this.useWorkguide = useWorkguide;
    }
    
    @Override
    public String computeUrl(int index) {
        setAppCountPerPage(20);
        // Page size is forced to 20 on every call, and integer division maps the item index to a
        // 1-based page. Index 0..19 gives "1" and index 40 gives "3"; every "****" in the template
        // is replaced.
        return this.urlTemplate.replace("****", (index/getAppCountPerPage() + 1) + "");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MesNewsItem item = this.getItem(position);
        NewsItem holder;

        // Recycled rows carry their NewsItem holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if(convertView != null){
            holder = (NewsItem)convertView.getTag();
        } else {
            // Inflated without a parent; the row's AbsListView.LayoutParams are set explicitly
            // below.
            convertView = inflater.inflate(R.layout.msg_officer_list_item, null);
            holder = new NewsItem();
            holder.mainView = (LinearLayout) convertView.findViewById(R.id.mainview);
            holder.picView = (WebImageView) convertView.findViewById(R.id.pic_iv);
            holder.nextArrow = (ImageView) convertView.findViewById(R.id.imgNext);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);            
        }
        // The picture is hidden only when both icon fields are empty. Otherwise sourceType "0"
        // loads iconUrl and any other value loads icon.
        if(StringUtil.isNullOrEmpty(item.getIconUrl()) && StringUtil.isNullOrEmpty(item.getIcon())){
            holder.picView.setVisibility(View.GONE);
        } else {
            if("0".equals(sourceType)){
                holder.picView.setURLAsync(item.getIconUrl());
            } else {
                holder.picView.setURLAsync(item.getIcon());
            }
            holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        //取消加载图片
        if(flag.equals("1")){
            holder.picView.setVisibility(View.GONE);
        }
        
        //取消办事指南image图像
        holder.picView.setVisibility(View.GONE);
        
        // type is 0, 1 or 2 only for the exact pixel sizes 480x800, 540x960 and 720x1280, and -1
        // for any other screen. The first three get fixed pixel heights below, and -1 gets a
        // height converted from dp. Example: 540x960 gives type 1, and a compact row is 74 px.
        int type = -1;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels==480  && dm.heightPixels == 800) {
            type = 0;
        } else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
            type = 1;
        } else if(dm.widthPixels == 720 && dm.heightPixels == 1280){
            type = 2;
        }
        // Rows with sourceType "0" show the title and, unless the flag is one of the two fixed
        // ids, a time line. Other rows show the name and never a time.
        if("0".equals(sourceType)){
            holder.nextArrow.setVisibility(View.GONE);
            
            String title = item.getTitle();
            // Cleared first so that a recycled row does not keep the previous item's text when
            // this title is empty.
            holder.titleView.setText("");
            // For these two fixed flag ids the time is hidden and rows get the compact heights
            // (66/74/100 px or 44 dp), as in the non-"0" branch.
            if("e8562acc2d6c4168872b3d3a9766bf27".equals(flag) || "70ac503abf914d1ea8ab202d09d0028e".equals(flag)){
                holder.timeView.setVisibility(View.GONE);
                switch (type) {
                case 0:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 66));
                    break;
                case 1:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 74));
                    break;
                case 2:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 100));
                    break;
                case -1:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPixel(44)));
                    break;
                default:
                    break;
                }
                
            } else {
                // Entertime is wrapped in a coloured font tag and rendered through Html.fromHtml.
                // The rows are taller (86/94/120 px or 80 dp) to make room for this second line.
                String time = "时间: " + "<font color='#5a7fda'>" + item.getEntertime() + "</font>";
                holder.timeView.setText(Html.fromHtml(time));
                switch (type) {
                case 0:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 86));
                    break;
                case 1:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 94));
                    break;
                case 2:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 120));
                    break;
                case -1:
                    holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPixel(80)));
                    break;
                default:
                    break;
                }
            }
            
            if(!StringUtil.isNullOrEmpty(title)){
                // The title is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                holder.titleView.setText(Html.fromHtml(title));
            }
            
        } else {
            // Other source types take their text from name instead of title.
            String title = item.getName();
            holder.titleView.setText("");
            holder.timeView.setVisibility(View.GONE);
            switch (type) {
            case 0:
                holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 66));
                break;
            case 1:
                holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 74));
                break;
            case 2:
                holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 100));
                break;
            case -1:
                holder.mainView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPixel(44)));
                break;
            default:
                break;
            }
            
            if(!StringUtil.isNullOrEmpty(title)){
                holder.titleView.setText(Html.fromHtml(title));
            }
        }

        return convertView;
    }

    @Override
    public List<MesNewsItem> loadMoreItem(String json) {
        List<MesNewsItem> itemList;
        
        if(useWorkguide){
            MesNewsList list = WorkguidWebManager.parseNewsList(json);
            if(list == null){
                itemList = new ArrayList<MesNewsItem>();
            } else {
                setHasMoreData(list.isHasNext());
                itemList = list.getMesNewsItem();    
            }
        } else {
            MesNewsList list = FoodWebManager.parseNewsList(json);
            if(list == null){
                itemList = new ArrayList<MesNewsItem>();
            } else {
                setHasMoreData(list.isHasNext());
                itemList = list.getMesNewsItem();    
            }
        }
        return itemList;
    }

    /**
     * Holder caching a row's child views so that getView can refill a recycled row directly.
     */
    static final class NewsItem{
        LinearLayout mainView;
        WebImageView picView;
        ImageView nextArrow;
        TextView timeView;
        TextView titleView;
    }
}
