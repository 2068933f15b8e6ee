/*
 * Shows the detail of one notice. onCreate reads the news_id extra, and requestDetail posts a
 * DES-encrypted JSON request whose parsed GoverNoteDetilBean is handed to a DetailCallback built
 * with this page. If the id is missing, the page shows a toast instead of requesting and then
 * closes. The page adds itself to ActivityCollector.activities on create and removes itself on
 * destroy, which lets GuideMainActivity.onDestroy finish it.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverNoteDetilBean;
import com.cmcc.wificity.guide.request.NoteDetailParser;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情页面
 */
@SuppressWarnings("deprecation")
public class GongGaoDetailActivity extends BaseActivity {

    TextView titleTextView;
    TextView dateView;
    TextView sourceView;
    TextView contentView;
    Activity activity;
    private LinearLayout contentLayout;
    
    // 请求详情相关变量
    private String newsId = "";
    
    
    /**
     * Turns a millisecond timestamp string into "yyyy-MM-dd HH:mm" in the device's default time
     * zone. Surrounding spaces are trimmed first, so " 60000 " reads as one minute after the
     * epoch. Null or non-numeric input throws instead of returning a value.
     */
    public static String formatTime(String sysTime) {
        long time = Long.parseLong(sysTime.trim());
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * Receives the result of the detail request and is created with a reference to this page.
     */
    private com.cylalix.afinal.a.d<GoverNoteDetilBean>
            detailCallback = new DetailCallback(this);

    private void requestDetail() {
        NoteDetailParser parser = new NoteDetailParser(activity, "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
        
        // The body names the getGoverNoteDetil service and carries the id from the intent, with
        // empty userId and token. A JSONException only prints its trace, so a partly filled object
        // is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("service_name", "getGoverNoteDetil");
            obj.put("accessType", "01");
            obj.put("userId", "");
            obj.put("token", "");
            obj.put("news_id", this.newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is DES-encrypted and sent as a UTF-8 body. If encryption or entity
        // creation throws, entity stays null and is still passed to startManager.
        StringEntity entity = null;
        try {
            String jsonString = obj.toString();
            String encryptStr = Des.encrypt(jsonString, "YOUR_ENCRYPTION_KEY");
            entity = new StringEntity(encryptStr, "UTF-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        
        // The callback must be set before startManager() so the result reaches this page.
        parser.b = detailCallback;
        parser.startManager(entity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_detail_activity);
        activity = getActivity();
        GuideTitleView titleView = (GuideTitleView) findViewById(R.id.guide_title);
        titleTextView = (TextView) findViewById(R.id.article_title);
        dateView = (TextView) findViewById(R.id.content);
        contentLayout = (LinearLayout) findViewById(R.id.detail_layout);
        sourceView = (TextView) findViewById(R.id.from);
        contentView = (TextView) findViewById(R.id.time);
        contentLayout.setVisibility(View.VISIBLE);
        titleView.getDetailTextView().setText("详情");
        Intent receiveIntent = getIntent();
        this.newsId = receiveIntent.getStringExtra("news_id");
        // A null id and an empty id both count as missing.
        if (this.newsId != null && !"".equals(this.newsId)) {
            String currentNewsId = this.newsId;
            requestDetail();
        } else {
            Toast.makeText(activity, "news_id 为空", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the page is still registered and counted below;
            // onDestroy later removes it.
            finish();
        }
        
        // Registered so that GuideMainActivity.onDestroy can finish this page along with the other
        // registered guide pages.
        ActivityCollector.activities.add(this);
        LocalPageCountUtil.sendLocalPage(activity,
                "YOUR_APP_ID",
                LocalPageCountUtil.getUrlData(activity.getClass().getName(), "", "办事指南公告详情界面"));
    }

    @Override
    public void onDestroy() {
        // Removing the page here keeps the shared list from holding a reference to this destroyed
        // page.
        ActivityCollector.activities.remove(this);
        super.onDestroy();
    }
    
}
