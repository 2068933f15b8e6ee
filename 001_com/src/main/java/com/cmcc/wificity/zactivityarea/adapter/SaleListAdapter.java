/*
 * Backs a paged list of sale offers, twenty per page. Pages are fetched by posting a template with
 * the page number through the proxy URL and parsing each response with SaleInfoListManager.
 * getView binds each offer's image, name, price and start and end dates to a recycled row. It
 * enables the buy control only for offers whose status is "2" and attaches a BuyClickListener
 * holding this adapter, the bean and its Android buy link. canHandleIntent and parseDate are
 * public static helpers that need no adapter instance.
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
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.manager.SaleInfoListManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;

public final class SaleListAdapter extends
        AbstractAutoLoadPostAdapter<SaleInfoBean> {
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    private String template;
    private String pageRequest;
    Context context;

    public SaleListAdapter(Context context, List<SaleInfoBean> list, String template) {
        super(context, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.template = template;
        // Twenty offers per page. Unlike the activity list, the constructor does not set the
        // has-more flag from the initial list.
        setAppCountPerPage(20);

        // Images are cached in memory and on disc and decoded as RGB_565, with the default icon
        // shown while loading, for an empty URI and when loading fails.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showStubImage(R.drawable.icon_default)
                .build();
    }

    @Override
    public HttpEntity buildHttpEntity(int arg0) {
        pageRequest = "";
        // With APP_COUNT_PER_PAGE at 20, offset 20 gives 20 / 20 + 1 = 2, the second page of the
        // sale-info list service.
        int size = arg0 / APP_COUNT_PER_PAGE + 1;
        pageRequest = template.replace("***", String.valueOf(size));
        return ProxyRequestHelper.buildParamsEntity("ams_pref_info_list_req", pageRequest);
    }

    @Override
    public String buildUrl() {
        return ProxyRequestHelper.proxyUrl;
    }

    @Override
    public int getCount() {
        // Returns the base class count unchanged.
        return super.getCount();
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        final SaleInfoBean mSaleInfoBean = getItem(arg0);
        ViewHolder holder;

        if (arg1 != null) {
            holder = (ViewHolder) arg1.getTag();
        } else {
            // A holder is created only when a row is inflated; a recycled row reuses the holder
            // stored in its tag.
            holder = new ViewHolder();
            arg1 = inflater.inflate(R.layout.activity_area_sale_item, null);
            holder.imageView = (ImageView) arg1.findViewById(R.id.aa_item_img);
            holder.nameView = (TextView) arg1.findViewById(R.id.aa_item_name);
            holder.priceView = (TextView) arg1.findViewById(R.id.aa_item_price);
            holder.timeView = (TextView) arg1.findViewById(R.id.aa_item_time);
            holder.buyButton = (TextView) arg1.findViewById(R.id.btn_buy);

            arg1.setTag(holder);
        }

        final ImageView imageView = holder.imageView;
        imageLoader.displayImage(mSaleInfoBean.getProductPic()
                .replace(" ", ""), imageView, displayOptions);
        holder.nameView.setText(mSaleInfoBean.getProductName());
        // The price is shown with a fixed unit suffix appended.
        holder.priceView.setText(mSaleInfoBean.getPrice() + "元");
        // The enabled state is set both ways on every bind, so a recycled row never keeps another
        // offer's state.
        if ("2".equals(mSaleInfoBean.getActSts())) {
            holder.buyButton.setEnabled(true);
        } else{
            holder.buyButton.setEnabled(false);
        }

        // The buy link is read at bind time and handed to the listener together with the bean.
        final String androidBuyLink = mSaleInfoBean.getAndroidBuyLink();
        holder.buyButton.setOnClickListener(new BuyClickListener(this,mSaleInfoBean,androidBuyLink));

        String startTime = "";
        String endTime = "";

        // Times are read as "yyyy-MM-dd HH:mm:ss" and shown as unpadded "M/d"; a missing time
        // leaves its side of the dash empty.
        if (!StringUtil.isNullOrEmpty(mSaleInfoBean.getStartTime())) {
            Date date = parseDate(mSaleInfoBean.getStartTime());
            SimpleDateFormat sdf = new SimpleDateFormat("M/d");
            startTime = sdf.format(date);
        }
        if (!StringUtil.isNullOrEmpty(mSaleInfoBean.getEndTime())) {
            Date date = parseDate(mSaleInfoBean.getEndTime());
            SimpleDateFormat sdf = new SimpleDateFormat("M/d");
            endTime = sdf.format(date);
        }

        holder.timeView.setText("时间：" + startTime + " — " + endTime);

        return arg1;
    }

    /**
     * Asks the package manager which activities match the intent and returns true when at least
     * one does.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0x00000001);
        if (infos.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<SaleInfoBean> loadMoreItem(String responseString) {
        // A null parse result becomes an empty list, so the base adapter never receives null.
        List<SaleInfoBean> beans = SaleInfoListManager.parseList(responseString);

        if (beans == null)
            beans = new ArrayList<SaleInfoBean>();
        return beans;
    }

    static final class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView timeView;
        TextView buyButton;
    }

    /**
     * Public so other code can reuse it. It returns null when the text does not match and
     * otherwise a java.sql.Date with the parsed milliseconds.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.sql.Date Temp = null;

        try {
            Date d = sdf.parse(date);
            Temp = new java.sql.Date(d.getTime());
        } catch (ParseException e) {
        }

        return Temp;
    }
}
