/*
 * Fills the rows of a paged news list that loads more items on demand. computeUrl turns an item
 * offset into a 1-based page number and splices it into the URL template. loadMoreItem parses that
 * URL into items and records whether another page exists, and getView binds one item into a
 * recycled row. The type and mode set at construction decide whether a picture shows and which
 * field it loads from, whether the title comes from the title or the name, and whether a time line
 * appears. Row heights are fixed pixel values per exact screen resolution, and when the picture
 * stays visible a final step overrides the height and sizes the picture.
 */
package com.cmcc.wificity.cms.adapter;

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
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class MesNewsAdapter extends AbstractAutoLoadOldAdapter<MesNewsItem> {

    private Context context;
    private LayoutInflater inflater;

    private boolean initialized;

    private String urlTemplate;
    /**
     * Stays "0" when the five-argument constructor is used. In getView, "1" always shows the
     * picture, four fixed ids show it with an async load, and any other value hides it.
     */
    private String type = "0";
    /**
     * In getView, "0" takes each item's title and iconUrl, hides the arrow and may show the time
     * line; any other value takes the name and icon and always hides the time line.
     */
    private String mode;

    public MesNewsAdapter(Context context, List<MesNewsItem> dataList, String urlTemplate,
            boolean requesMore, String mode) {
        super(context, dataList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;

        initialized = true;
        this.mode = mode;

    }

    public MesNewsAdapter(Context context, List<MesNewsItem> dataList, String urlTemplate,
            boolean requesMore, String mode, String type) {
        super(context, dataList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;

        initialized = true;
        this.mode = mode;
        this.type = type;

    }

    /**
     * Keeps the template's text before "/client/" and its text from the last "/20/" onward, and
     * puts the page number between them. page is treated as an item offset: with 20 per page, page
     * 40 gives 40 / 20 + 1 = 3, so ".../client/1/20/x" becomes ".../client/3/20/x". The template
     * must contain both markers, or indexOf or lastIndexOf returns -1 and substring throws.
     */
    @Override
    public String computeUrl(int page) {
        // Set before the division so the page number is always computed with 20 items per page.
        setAppCountPerPage(20);
        int index = urlTemplate.indexOf("/client/");
        String head = urlTemplate.substring(0, index);
        String pagePath = "/client/" + String.valueOf(page / getAppCountPerPage() + 1);
        int lastIndex = urlTemplate.lastIndexOf("/20/");
        String tail = urlTemplate.substring(lastIndex, urlTemplate.length());
        return head + pagePath + tail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MesNewsViewHolder holder ;
        final MesNewsItem item = getItem(position);
        String name = "";
        // A recycled row already carries its holder as a tag, so its child views are not looked up
        // again; only a freshly inflated row gets a new holder stored on it.
        if (convertView != null) {
            holder = (MesNewsViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.msg_officer_list_item, null);
            holder = new MesNewsViewHolder();
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainview);
            holder.picView = (WebImageView) convertView.findViewById(R.id.pic_iv);

            holder.nextView = (ImageView) convertView.findViewById(R.id.imgNext);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        }
        // Type "1" always shows the picture with FIT_CENTER, whatever URLs the item has.
        if (type.equals("1")) {
            holder.picView.setVisibility(View.VISIBLE);
            holder.picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (StringUtil.isNullOrEmpty(item.getIconUrl())
                    && StringUtil.isNullOrEmpty(item.getIcon())) {
                holder.picView.setImageResource(R.drawable.cms_news_icon_default);
            } else {
                // The default drawable is set in both branches, so a reused row drops its previous
                // image before the async load from iconUrl (mode "0") or icon (other modes)
                // starts.
                holder.picView.setImageResource(R.drawable.cms_news_icon_default);
                if ("0".equals(mode)) {
                    holder.picView.setURLAsync(item.getIconUrl());
                } else {
                    holder.picView.setURLAsync(item.getIcon());
                }
            }
        } else {
            if (StringUtil.isNullOrEmpty(item.getIconUrl()) && StringUtil.isNullOrEmpty(item
                    .getIcon())) {
                holder.picView.setVisibility(View.GONE);
            }
            // Every other type hides the picture here; only the four ids below make it visible
            // again.
            holder.picView.setVisibility(View.GONE);
            if ("d668ef256edd4b2c98f63e3a013187f6".equals(type)
                    || "eb839916e5054bcd92274f8f38afd6fb".equals(type)
                    || "776067875a6940fdb21d5272ec509598".equals(type)
                    || "0df4900bf19c46a7852854c7366a17bb".equals(type)) {
                // Only the first of the four ids sets a background placeholder before loading; the
                // other three set none.
                if ("d668ef256edd4b2c98f63e3a013187f6".equals(type)) {
                    holder.picView.setImageResource(R.drawable.pic_tour_item_bg);
                }
                if ("0".equals(mode)) {
                    holder.picView.setURLAsync(item.getIconUrl());
                } else {
                    holder.picView.setURLAsync(item.getIcon());
                }
                holder.picView.setVisibility(View.VISIBLE);
                holder.picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
        // Maps the exact display size in pixels to a bucket: 480x800 is 0, 540x960 is 1, 720x1280
        // is 2, and both 640x960 and 640x1136 are 3. Any other size, including these sizes with
        // width and height swapped, stays -1 and gets dip-based default heights.
        int screenHight = -1;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        if (dm.widthPixels == 480 && dm.heightPixels == 800) {
            screenHight = 0;
        } else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
            screenHight = 1;
        } else if (dm.widthPixels == 720 && dm.heightPixels == 1280) {
            screenHight = 2;
        } else if (dm.widthPixels == 640 && dm.heightPixels == 960) {
            screenHight = 3;
        } else if (dm.widthPixels == 640 && dm.heightPixels == 1136) {
            screenHight = 3;
        }
        if ("0".equals(mode)) {
            holder.nextView.setVisibility(View.GONE);
            name = item.getTitle();
            // For these two ids the time line is hidden, so each fixed bucket's row is 20 px
            // shorter than when the time is shown, e.g. 66 against 86 at 480x800.
            if ("e8562acc2d6c4168872b3d3a9766bf27".equals(type)
                    || "70ac503abf914d1ea8ab202d09d0028e".equals(type)) {
                // 不显示时间
                holder.timeView.setVisibility(View.GONE);
                // Bucket 3 has no case in this switch or in the two that follow, so 640-wide
                // screens get the dip default here and receive fixed sizes only in the picture
                // step below.
                switch (screenHight) {
                    case 0:
                        // 480 X 800
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 66));
                        break;
                    case 1:
                        // 540*960
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 74));
                        break;
                    case 2:
                        // 720 X 1280
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 100));
                        break;
                    default:
                        // Unknown resolutions convert 60 dip to pixels instead of using a fixed
                        // pixel height.
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dipToPixel(60)));
                    break;
                }
            } else {
                // 显示时间
            	String sd = "时间: <font color='#5a7fda'>"+item.getEntertime()+"</font>";
                holder.timeView.setText(Html.fromHtml(sd));
                switch (screenHight) {
                    case 0:
                        // 480 X 800
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 86));
                        break;
                    case 1:
                        // 540*960
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 94));
                        break;
                    case 2:
                        // 720 X 1280
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, 120));
                        break;
                    default:
                        holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dipToPixel(80)));
                        break;
                }
                
            }

        } else {
            // Outside mode "0" the item's name becomes the title and the time line is always
            // hidden. Heights match the no-time case above except bucket 1, which uses 64 px.
            name = item.getName();
            holder.timeView.setVisibility(View.GONE);
            switch (screenHight) {
                case 0:
                    // 480 X 800
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 66));
                    break;
                case 1:
                    // 540*960
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 64));
                    break;
                case 2:
                    // 720 X 1280
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 100));
                    break;
                default:
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dipToPixel(60)));
                    break;
            }
            

        }
        // An empty or null name clears the title text.
        if (!StringUtil.isNullOrEmpty(name)) {
        	// The name is parsed as HTML, so tags in it render as styling instead of appearing as
        	// text.
        	holder.titleView.setText(Html.fromHtml(name));
        } else {
        	holder.titleView.setText("");
        }
        //这样写主要是调整各手机的布局间的关系
        if (holder.picView.getVisibility() == View.VISIBLE) {
            // Runs after the height switches above and replaces the row height they set with a
            // taller one for the picture. Each bucket also gives the picture a fixed pixel size
            // with FIT_XY stretching, e.g. 116x80 inside a 99 px row at 480x800.
            switch (screenHight) {
                case 0: {
                    // 480 X 800
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 99));
                    holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.picView.setLayoutParams(new LinearLayout.LayoutParams(116, 80));
                    break;
                }
                case 1: {
                    // 540*960
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 110));
                    holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.picView.setLayoutParams(new LinearLayout.LayoutParams(120, 90));
                    break;
                }
                case 2: {
                    // 720 X 1280
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 144));
                    holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.picView.setLayoutParams(new LinearLayout.LayoutParams(174, 120));
                    break;
                }
                case 3: {
                    // 640 X 960, 640 X 1136
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, 129));
                    holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.picView.setLayoutParams(new LinearLayout.LayoutParams(155, 107));
                    break;
                }

                // Unknown resolutions get only a 90 dip row; the picture keeps its current layout
                // params and the FIT_CENTER scale set earlier.
                default: {
                    holder.mainLayout.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dipToPixel(90)));
                    break;
                }
            }

        }

        return convertView;
    }

    /**
     * Holds the row's child views, stored as the row's tag, so a recycled row is bound without
     * further findViewById calls.
     */
    static final class MesNewsViewHolder {
        LinearLayout mainLayout;
        WebImageView picView;
        ImageView nextView;
        TextView titleView;
        TextView timeView;
    }

    private WeakHashMap<Integer, SoftReference<View>> viewCache = new WeakHashMap<Integer, SoftReference<View>>();

    /**
     * Fetches and parses one page through NewsListParser. When parsing yields null, an empty list
     * is returned and hasMoreData keeps its previous value. Otherwise the page's hasNext flag is
     * stored before its items are returned.
     */
    @Override
    public List<MesNewsItem> loadMoreItem(String url) {
        List<MesNewsItem> list = new ArrayList<MesNewsItem>();
        boolean hasNext = true;
        MesNewsList newMesNewsList = NewsListParser.parseList(url);
        if (newMesNewsList != null) {
            hasNext = newMesNewsList.isHasNext();
            setHasMoreData(hasNext);
            list = newMesNewsList.getMesNewsItem();
        }
        return list;
    }
}
