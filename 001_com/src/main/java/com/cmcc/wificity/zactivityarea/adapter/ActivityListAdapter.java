/*
 * Backs a paged list of activities. For each page request, a page number is put into a JSON
 * template and posted through the proxy, and loadMoreItem turns each response into more
 * ActivityBean rows. getView binds each bean to a recycled row and gives new praise, discuss and
 * share click listeners this adapter and the bean. The adapter offers those listeners
 * login-checked behavior reporting, share-detail requests, the share intent and progress-dialog
 * helpers. submitBehavior copies the user's details into shared fields that buildBehaviorEntity
 * then reads, so that order matters.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.parser.ActivityListLoadManager;
import com.cmcc.wificity.zactivityarea.parser.ActivityOperLoadManager;
import com.cmcc.wificity.zactivityarea.parser.ShareInfoLoadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityListAdapter extends
        AbstractAutoLoadPostAdapter<ActivityBean> {

    /**
     * The image loader is a shared singleton, so every adapter instance uses the same loader and
     * its caches.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * A single dialog reference is kept so that dismissProgressDialog can close whichever dialog
     * showProgressDialog last opened.
     */
    ProgressDialog progressDialog;
    private String pageRequest;

    private LayoutInflater inflater;

    private DisplayImageOptions displayOptions;

    /**
     * The request body template; each "***" in it is replaced by the page number when a page is
     * requested.
     */
    private String template;

    /**
     * These four user fields start empty and are only filled by submitBehavior for a logged-in
     * user; buildBehaviorEntity reads them.
     */
    String userId = "";
    String userName = "";
    String phone = "";
    String email = "";

    Context context;

    public ActivityListAdapter(Context context, List<ActivityBean> list, String template) {
        super(context, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.template = template;
        // Ten rows are requested per page.
        setAppCountPerPage(10);

        // A first batch of ten or more items counts as a full page, so more may follow; a null or
        // shorter list leaves the flag as the base class set it.
        if (list != null && list.size() > 9) {
            setHasMoreData(true);
        }
        // Images are cached in memory and on disc and decoded as RGB_565. One default picture is
        // shown while loading, for an empty URI and when loading fails.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc()
                .showImageForEmptyUri(R.drawable.predetermine_image_default_454_225)
                .showImageOnFail(R.drawable.predetermine_image_default_454_225)
                .bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.predetermine_image_default_454_225)
                .build();
    }

    @Override
    public HttpEntity buildHttpEntity(int arg0) {
        pageRequest = "";
        // Turns the item offset into a one-based page number: with APP_COUNT_PER_PAGE at 10,
        // offset 0 gives page 1 and offset 20 gives 20 / 10 + 1 = 3.
        int size = arg0 / APP_COUNT_PER_PAGE + 1;

        pageRequest = template.replace("***", String.valueOf(size));
        return ProxyRequestHelper.buildParamsEntity("ams_act_list_req",pageRequest);
    }

    @Override
    public String buildUrl() {
        return ProxyRequestHelper.proxyUrl;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ActivityBean bean = getItem(arg0);
        // On a recycled view the holder is taken from the tag and this new one is dropped. Only a
        // freshly inflated row fills the holder and stores it as its tag, which is what makes the
        // reuse work.
        ViewHolder holder = new ViewHolder();
        if (arg1 != null) {
            holder = (ViewHolder) arg1.getTag();
        } else {
            arg1 = inflater.inflate(R.layout.activity_area_item, null);
            holder.imageView = (ImageView) arg1.findViewById(R.id.aa_item_img);
            holder.flagView = (ImageView) arg1.findViewById(R.id.aa_item_name_flag);
            holder.stateIconView = (ImageView) arg1.findViewById(R.id.aa_item_state_icon);
            holder.nameView = (TextView) arg1.findViewById(R.id.aa_item_name);
            holder.timeView = (TextView) arg1.findViewById(R.id.aa_item_time);
            holder.praiseCountView = (TextView) arg1.findViewById(R.id.aa_item_tv_zan);
            holder.praiseLayout = (LinearLayout) arg1.findViewById(R.id.aa_item_ll_zan);
            holder.discussCountView = (TextView) arg1.findViewById(R.id.aa_item_tv_discuss);
            holder.discussLayout = (LinearLayout) arg1.findViewById(R.id.aa_item_ll_discuss);
            holder.shareButton = (ImageButton) arg1.findViewById(R.id.aa_item_btn_share);

            arg1.setTag(holder);
        }

        //加载图片
        imageLoader.displayImage(bean.getPic().replace(" ", ""),
                holder.imageView, displayOptions);
        // Before this, spaces are removed from the picture URL so the loader gets a URL without
        // them.
        holder.nameView.setText(bean.getActName());

        // The badge is hidden first because the row may be recycled from a hot or new item. When
        // both flags are "1", the new badge is set last and wins.
        holder.flagView.setVisibility(View.GONE);
        if ("1".equals(bean.getActHot())) {
            holder.flagView.setImageResource(R.drawable.jiaobiao_hot1);
            holder.flagView.setVisibility(View.VISIBLE);
        }

        if ("1".equals(bean.getActNew())) {
            holder.flagView.setImageResource(R.drawable.jiaobiao_new);
            holder.flagView.setVisibility(View.VISIBLE);
        }

        // Status "1" shows the preview icon and "3" the ended icon; "2" and any other value hide
        // the icon, so a recycled row never keeps a stale one.
        if ("1".equals(bean.getActStatus())) {
            holder.stateIconView.setBackgroundResource(R.drawable.aa_icon_preview);
            holder.stateIconView.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getActStatus())) {
            holder.stateIconView.setVisibility(View.GONE);
        } else if ("3".equals(bean.getActStatus())) {
            //已结束
            holder.stateIconView.setBackgroundResource(R.drawable.aa_icon_over);
            holder.stateIconView.setVisibility(View.VISIBLE);
        } else {
            holder.stateIconView.setVisibility(View.GONE);
        }

        // Both times default to empty, so a missing or unparseable time shows nothing beside the
        // dash. Times are read as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy.M.d" with no zero
        // padding.
        String startTime = "";
        String endTime = "";
        if (!StringUtil.isNullOrEmpty(bean.getStartTime())) {
            Date date = parseDate(bean.getStartTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
            startTime = date != null ? sdf.format(date) : "";
        }

        if (!StringUtil.isNullOrEmpty(bean.getEndTime())) {
            Date date = parseDate(bean.getEndTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
            endTime = date != null ? sdf.format(date) : "";
        }

        holder.timeView.setText("活动时间：" + startTime + " — " + endTime);

        // Appending "" always hands setText a String, whatever the getters return, so a count is
        // never taken as a resource id.
        holder.discussCountView.setText(bean.getCmtNum() + "");
        holder.praiseCountView.setText(bean.getAttentionNum() + "");
        // New listeners are bound on every call so a recycled row acts on its current bean. The
        // praise listener also gets the holder so it can reach the row's views.
        holder.praiseLayout.setOnClickListener(new PraiseClickListener(this, bean, holder));
        holder.discussLayout.setOnClickListener(new DiscussClickListener(this, bean));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, bean));

        return arg1;
    }

    /**
     * 构建行为上报请求参数
     * 所需数据：actId，userId，userName，phone，email，bhvType
     */
    final HttpEntity buildBehaviorEntity(String tag, String actId) {
        // The body has the service name, call type "001" and a nested params object, the same
        // shape as the share-detail request.
        JSONObject json = new JSONObject();
        try {
            // 原参数部分
            json.put("serviceName", "ams_bhv_add_req");
            json.put("callType", "001");
            // 添加的请求参数部分
            JSONObject jObj = new JSONObject();
            jObj.put("actId", actId);
            // These values come from the shared fields; if submitBehavior has not filled them,
            // empty strings are sent.
            jObj.put("userId", userId);
            jObj.put("userName", userName);
            jObj.put("phone", phone);
            jObj.put("email", email);
            jObj.put("bhvType", tag);

            // 组合
            json.put("params", jObj);

            // The JSON is sent as a UTF-8 string entity. On a JSON or charset exception the stack
            // trace is printed and null is returned instead of an entity.
            return new StringEntity(json.toString(), HTTP.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    void showProgressDialog() {
        // A new dialog opens only when none is showing, so repeated calls do not stack dialogs;
        // the back key can cancel it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(context, null, context.getString(R.string.loading_message));
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    void requestShareDetail(String actId, String actName) {
        // Share details are posted to this manager's own fixed endpoint, not to
        // ProxyRequestHelper.proxyUrl.
        ShareInfoLoadManager manager = new ShareInfoLoadManager(context,
                "http://203.0.113.10:18085/ams/service/proxy");
        // The listener is given this adapter plus the activity id and name to handle the response.
        manager.setManagerListener(new ShareDetailListener(this, actId, actName));
        manager.startManager(buildShareDetailEntity(actId));
    }

    /**
     * 未登录时跳转登录页，否则读取用户信息后上报行为
     */
    void submitBehavior(String bhvType, String actId, ViewHolder holder) {
        // A missing login flag counts as logged out: the user gets a toast and is sent to the
        // login screen, and nothing is posted.
        if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
            NewToast.makeToast(context, "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
            Intent intent = new Intent(context, WicityValidationLoginActivity.class);
            context.startActivity(intent);
        } else {
            // The shared user fields are refreshed from preferences on each call, before
            // buildBehaviorEntity reads them.
            userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
            userName = PreferenceUtils.getInstance().getSettingStr("username", "");
            phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
            email = PreferenceUtils.getInstance().getSettingStr("mail", "");
            // Even with the login flag set, an empty stored user id stops the request and only
            // shows a failure toast.
            if (StringUtil.isNullOrEmpty(userId)) {
                NewToast.makeToast(context, "获取登录信息失败!", NewToast.SHOWTIME).show();
            } else {
                ActivityOperLoadManager manager = new ActivityOperLoadManager(context, ProxyRequestHelper.proxyUrl);
                manager.setManagerListener(new BehaviorAddListener(this, bhvType, holder));
                manager.startManager(buildBehaviorEntity(bhvType, actId));
            }
        }
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void share(String actId, String actName) {
        // Starts a custom share action with text that puts actName between two fixed text
        // fragments.
        Intent intent = new Intent("android.intent.action.cqcshare");
        intent.putExtra("share_content",
                "\u6211\u6b63\u5728\u53c2\u52a0\u3010\u91cd\u5e86\u57ce\u3011" + actName
                + "\u6d3b\u52a8\uff0c\u6d3b\u52a8\u4e13\u533a\u5b9e\u60e0\u591a\uff0c\u7cbe\u5f69\u7eb7\u5448\u62a2\u8019\u548c\u3002\u5168\u573a\u7535\u5f71\u7968\u4f18\u60e0\u8d2d\uff0c\u60ca\u559c\u6ce1\u6ce1\u793c\u54c1\u62bd\u4e0d\u505c\uff0c\u8fd8\u6709\u5404\u79cd\u6298\u6263\u6d88\u8d39\u5238......\u6839\u672c\u505c\u4e0d\u4e0b\u6765\uff0c\u4f60\u4e5f\u6765\u8bd5\u8bd5\u5427\uff01\u5730\u5740\uff1ahttp://d1.example ");
        context.startActivity(intent);
        // After the share screen is started, the share is recorded locally for this activity id
        // with fixed arguments.
        LocalCountUtil.sendActiveMsLocalPage(context, actId, "2", "", "A5");
    }

    @Override
    public List<ActivityBean> loadMoreItem(String responseString) {
        // A null parse result becomes an empty list, so the base adapter never receives null.
        List<ActivityBean> beans = ActivityListLoadManager.parseActivityList(responseString);

        if (beans == null)
            beans = new ArrayList<ActivityBean>();
        return beans;
    }

    /**
     * 构建分享详情请求参数
     * 所需数据：userId，ucode，actId
     */
    final HttpEntity buildShareDetailEntity(String actId) {
        //获取userId
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");

        // The local userId read above shadows the field, so this request reads preferences
        // directly and does not depend on submitBehavior. ucode is the device id from PhoneUtils.
        JSONObject json = new JSONObject();
        try {
            // 原参数部分
            json.put("serviceName", "ams_share_detail_req");
            json.put("callType", "001");

            // 添加的请求参数部分
            JSONObject jObj = new JSONObject();
            jObj.put("userId", userId);
            jObj.put("ucode", PhoneUtils.getDeviceId(context));
            jObj.put("actId", actId);

            // 组合
            json.put("params", jObj);

            return new StringEntity(json.toString(), HTTP.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns null when the text does not match. On success it
     * returns a java.sql.Date with the same milliseconds, which callers use as a plain Date.
     */
    private static Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.sql.Date Temp = null;

        try {
            Date d = sdf.parse(date);
            Temp = new java.sql.Date(d.getTime());
        } catch (ParseException e) {
        }

        return Temp;
    }

    /**
     * Caches a row's views so findViewById runs only once for each inflated row.
     */
    static final class ViewHolder {
        /**
         * 图片
         */
        ImageView imageView;
        /**
         * 角标
         */
        ImageView flagView;
        /**
         * 状态icon
         */
        ImageView stateIconView;
        /**
         * 名称
         */
        TextView nameView;
        /**
         * 时间
         */
        TextView timeView;
        /**
         * 赞数量
         */
        TextView praiseCountView;
        /**
         * 赞layout
         */
        LinearLayout praiseLayout;
        /**
         * 评论数量
         */
        TextView discussCountView;
        /**
         * 评论layout
         */
        LinearLayout discussLayout;
        /**
         * 分享按钮
         */
        ImageButton shareButton;

    }
}
