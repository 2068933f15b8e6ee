/*
 * Feeds a paged list of sale items, one per row, from a proxy service, and lets each item's buy
 * button open its target screen. buildUrl and buildHttpEntity describe the request for a page, and
 * loadMoreItem turns the JSON reply into items. getView binds each item and attaches a
 * SaleBuyClickListener. That listener reads context through this adapter and uses its static
 * parseDate and canHandleIntent helpers.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cmcc.wificity.zactivityarea.parser.SaleInfoLoadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;

public final class SaleInfoAdapter extends AbstractAutoLoadPostAdapter<SaleInfoBean> {
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    /**
     * Package-visible so SaleBuyClickListener can show toasts and start activities with it.
     */
    Context context;
    private String requestBody;
    private String urlTemplate;

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone and wraps the instant in a
     * java.sql.Date. A new formatter is made on each call, so no formatter state is shared between
     * callers.
     */
    public static Date parseDate(String dateStr) {
        Date sqlDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parsed = format.parse(dateStr);
            sqlDate = new java.sql.Date(parsed.getTime());

        } catch (ParseException e) {
            // unparseable dates yield null
        }
        return sqlDate;
    }


    /**
     * Returns true when the package manager resolves at least one activity for the intent. Callers
     * can then show a message instead of letting startActivity throw ActivityNotFoundException.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return activities.size() > 0;
    }


    public SaleInfoAdapter(Context context, List<SaleInfoBean> list, String urlTemplate) {
        super(context, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;
        // Page size handed to the base adapter.
        setAppCountPerPage(20);

        // Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
        // pixel instead of four for ARGB_8888. icon_default is shown while loading, for an empty
        // URI and on failure.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc().showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).bitmapConfig(Bitmap.Config.RGB_565)
                .showStubImage(R.drawable.icon_default).build();
    }

    @Override
    public final String buildUrl() {
        return ProxyRequestHelper.proxyUrl;
    }

    @Override
    public final HttpEntity buildHttpEntity(int startIndex) {
        requestBody = "";
        // "***" in the template is replaced by the page number
        int index = startIndex / APP_COUNT_PER_PAGE + 1;
        requestBody = urlTemplate.replace("***", String.valueOf(index));

        // The filled template travels as the parameters of the "ams_pref_info_list_req" service.
        return ProxyRequestHelper.buildParamsEntity("ams_pref_info_list_req", requestBody);
    }

    @Override
    public final List<SaleInfoBean> loadMoreItem(String json) {
        List<SaleInfoBean> list = SaleInfoLoadManager.parseSaleInfoList(json);
        // A null result from the parser becomes an empty list, so this method never returns null.
        if (list == null) {
            list = new ArrayList<SaleInfoBean>();
        }
        return list;
    }

    @Override
    public int getCount() {
        // Unlike VoteAdapter, each item fills one row, so the item count is also the row count.
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        SaleInfoBean item = getItem(position);
        // A recycled row already carries its ViewHolder in its tag. Only new rows inflate the
        // layout and look up their views.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_area_sale_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.aa_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.aa_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.aa_item_price);
            holder.time = (TextView) convertView.findViewById(R.id.aa_item_time);
            holder.buyButton = (TextView) convertView.findViewById(R.id.btn_buy);

            convertView.setTag(holder);
        }

        ImageView item_icon = holder.image;
        // Spaces are stripped from the picture URL before loading.
        imageLoader.displayImage(item.getProductPic().replace(" ", ""), item_icon, displayOptions);

        holder.title.setText(item.getProductName());
        holder.price.setText(item.getPrice() + "元");

        String actSts = item.getActSts();

        // Only status "2" enables buying. A disabled button receives no clicks, so the listener
        // attached below acts only for that status.
        if ("2".equals(actSts)) {
            holder.buyButton.setEnabled(true);
        } else {
            holder.buyButton.setEnabled(false);
        }

        String android_buy_link = item.getAndroidBuyLink();
        holder.buyButton.setOnClickListener(new SaleBuyClickListener(this, item, android_buy_link));

        // Start and end are shown as month/day without leading zeros. An empty or unparseable time
        // leaves its side blank, so the label may show only the dash.
        String display_start = "";
        if (!StringUtil.isNullOrEmpty(item.getStartTime())) {
            Date startTime = parseDate(item.getStartTime());
            SimpleDateFormat format1 = new SimpleDateFormat("M/d");
            display_start = startTime != null ? format1.format(startTime) : "";
        }
        String display_end = "";
        if (!StringUtil.isNullOrEmpty(item.getEndTime())) {
            Date endTime = parseDate(item.getEndTime());
            SimpleDateFormat format2 = new SimpleDateFormat("M/d");
            display_end = endTime != null ? format2.format(endTime) : "";
        }
        holder.time.setText("时间：" + display_start + " — " + display_end);

        return convertView;
    }

    /**
     * Holds one row's views so a recycled row skips findViewById.
     */
    static final class ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView time;

        TextView buyButton;
    }


}
