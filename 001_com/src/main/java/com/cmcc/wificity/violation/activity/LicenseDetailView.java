/*
 * A ViewPager page that shows one driver license's violation summary. The constructor inflates the
 * layout, keeps the widgets that DetailLoadListener fills later, and wires the message-order icon.
 * loadDriverInfo builds a JSON request from the owner's name and id, the stored user id and the
 * device id, encrypts it with DesBase64Tool and hands it to ViolationSummaryManager.
 * DetailLoadListener then sets the counts and installs a LicenseAdapter over the returned items.
 */
package com.cmcc.wificity.violation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.xxt.json.JSONException;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.bean.ViolationDriverInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationSummaryManager;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 信息框
 * 
 * 
 */
public final class LicenseDetailView extends LinearLayout {
    /**
     * Created by DetailLoadListener on the first request and reused for later ones.
     */
    ProgressDialog progressDialog;
    /**
     * Set true by DetailLoadListener only after a non-null reply; LicensePageChangeListener loads
     * a page only while this is false.
     */
    public boolean loaded = false;
    LinearLayout dataLayout;
    LinearLayout noDataLayout;
    TextView waitHandleTimesText;// 待处理记录数
    TextView totalPointsText;// 累计扣分分数
    ListView listView;// listview
    private ImageView messageOrderImage;// 短信订购 标题里的按钮
    /**
     * The construction context, used by the adapter and by OrderMessageClickListener to start
     * activities.
     */
    Context context;

    public LicenseDetailView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.violation_license_listdetail, this);
        noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);// 无数据
        dataLayout = (LinearLayout) findViewById(R.id.layout_data);// 有数据
        waitHandleTimesText = (TextView) findViewById(R.id.wait_handle_times_text);// 待处理记录数
        totalPointsText = (TextView) findViewById(R.id.total_points_text);// 累计扣分分数
        listView = (ListView) findViewById(R.id.listview);// listview
        messageOrderImage = (ImageView) findViewById(R.id.message_order_image);
        messageOrderImage.setOnClickListener(new OrderMessageClickListener(this));

    }// 构造方法

    /**
      * 拼接服务器地址，附带令牌和版本号
      */
     private static String buildServerUrl(Context context) {
         String serverUrl = "http://203.0.113.10:8899/"
             + "cos/service/proxy";
         // The query carries the stored token and the app version code. A token of abc and version
         // code 12 append ?t=abc&v=12; with no stored token, the literal text null is sent as t.
         StringBuilder builder = new StringBuilder(serverUrl);
         String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "null");
         String t = "t=" + tokenId;
         PackageInfo packageInfo = null;
         try {
             packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
         }
         int verCode = packageInfo.versionCode;
         String v = "v=" + verCode;
         builder.append("?").append(t).append("&").append(v);
         return builder.toString();
     }

    /**
     * 加载司机驾驶证信息
     * 
     * @param pBasicInfoBean
     */
    public final void loadDriverInfo(BasicInfoBean pBasicInfoBean) {

        // The name goes into params as "xm", and the id card value goes in as "clsbdh".
        String name = pBasicInfoBean.getXm();
        String licenseNo = pBasicInfoBean.getIdcard();
        String serverUrl = buildServerUrl(context);
        // 密钥
        String secretKey = "YOUR_DES_KEY";
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // Empty when no user id is stored.
        String userId = prefs.getSettingStr("user_userId", "");
        // 获取设备标识号
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reading the device id requires the phone-state permission on Android.
        String ucode = tm.getDeviceId();
        JsonObjectWrapper jsonObject = new JsonObjectWrapper();
        JsonObjectWrapper jsonParams = new JsonObjectWrapper();
        StringEntity send_params_obj = null;
        //对接口进行加密
        try {
            // The request has the shape {serviceName, callType, params:{userId, ucode, xm,
            // clsbdh}}; the whole object is serialised and then encrypted as one string.
            jsonObject.put("serviceName", "cos_drv_info");
            jsonObject.put("callType", "001");
            jsonParams.put("userId", userId);
            jsonParams.put("ucode", ucode);
            jsonParams.put("xm", name);
            jsonParams.put("clsbdh", licenseNo);
            jsonObject.put("params", jsonParams);
            // The encrypted text becomes the body as a UTF-8 string entity.
            send_params_obj = new StringEntity(DesBase64Tool.encryptWithKey(jsonObject.toString(),
                secretKey), "utf-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        // A new manager and listener are made for each call. The listener holds this view, so each
        // response updates only this page's widgets.
        ViolationSummaryManager manager = new ViolationSummaryManager(getContext(), serverUrl);
        manager.setManagerListener(new DetailLoadListener(this));
        manager.startManager(send_params_obj);
    }

    /**
     * 记录详细信息的适配器
     * 
     * 
     */
    final class LicenseAdapter extends ArrayAdapter<ViolationDriverInfoBean> {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Reassigned on every getView call, so it only refers to the row being built during that
         * call.
         */
        private ViewHolder holder;

        public LicenseAdapter(Context context, List<ViolationDriverInfoBean> items) {
            // Resource id 0 is passed because getView inflates its own row layout and never uses
            // ArrayAdapter's default view.
            super(context, 0, items);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Caches one row's widget lookups and is stored as the row's tag, so recycled rows skip
         * findViewById.
         */
        final class ViewHolder {
            public LinearLayout gotoDetailLayout;// 跳转到详细的视图
            public TextView jdsbhText;// 决定编号
            public TextView wfsjText; // 违法时间
            public TextView wfddText;// 违法地点
            public TextView wfxwText;// 违法行为
            public TextView clbmText;// 处理部门
            public TextView fakuanText;// 罚款
            public TextView koufenText;// 扣分
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViolationDriverInfoBean data = getItem(position);
            // A new row inflates the layout and caches its widgets; a recycled convertView takes
            // its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the layout params on the row's XML root are not
                // applied.
                convertView = inflater.inflate(R.layout.violation_license_listitem, null);
                holder.jdsbhText = (TextView) convertView.findViewById(R.id.jdsbh_text);
                holder.wfsjText = (TextView) convertView.findViewById(R.id.wfsj_text);
                holder.wfddText = (TextView) convertView.findViewById(R.id.wfdd_text);
                holder.wfxwText = (TextView) convertView.findViewById(R.id.wfxw_text);
                holder.clbmText = (TextView) convertView.findViewById(R.id.clbm_text);
                holder.fakuanText = (TextView) convertView.findViewById(R.id.fakuan_text);
                holder.koufenText = (TextView) convertView.findViewById(R.id.koufen_text);
                holder.gotoDetailLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_gotodetail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field is set on every call, including for recycled rows, so no text from a
            // previous item stays visible.
            holder.jdsbhText.setText(data.dabh);
            holder.wfsjText.setText(data.wfsj);
            holder.wfddText.setText(data.wfdd);
            holder.wfxwText.setText(data.wfxwmc);
            holder.clbmText.setText(data.clbm);
            holder.fakuanText.setText(data.fkje);
            holder.koufenText.setText(data.jfz);
            return convertView;
        }

    }

}
