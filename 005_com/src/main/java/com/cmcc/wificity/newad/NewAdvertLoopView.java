/*
 * Shows a paged advert strip with dot indicators and a close button. loadAds sizes the strip and
 * posts a JSON ad-list request whose answer goes to adListener. setAdList takes a list of ads and
 * builds a looping page list. It then installs a new pager adapter, selects the first real ad,
 * draws the dots and starts an AutoScrollThread. Package-private fields can be reached by the
 * helper classes in the same package that this view passes itself to.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAdvertLoopView extends LinearLayout {

    private AdPagerAdapter  adapter;
    /**
     * Excludes the wrap-around copies in loopDetails; updateIndicator draws this many dots.
     */
    private int             adCount       = 0;                           //记录集合中广告个数
    List<NewAdDetail>       adDetails     = new ArrayList();
    NewAdView               adView;
    private Context         context;
    private LinearLayout    bottomLayout;
    private ImageView       closeButton;
    LinearLayout            container;
    /**
     * For ads A, B, C it holds C, A, B, C, A, so the pages before the first and after the last
     * real ad show the opposite end's ad.
     */
    List<NewAdDetail>       loopDetails   = new ArrayList();       //多取得第一个和最后一个广告

    Handler                 handler       = new LoopHandler(this);

    private DataCallback<NewAdBean> adListener    = new AdResponseCallback(this);

    private LinearLayout    indicatorLayout;                             //广告图片之间的关系指示点
    LoadOverListener        loadOverListener;                            //图片加载完成接口回调
    /**
     * Taken from the system resources rather than the view's context, so it is the device's
     * default density.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public NewAdvertLoopView(Context context2){
        this(context2, null);
    }

    public NewAdvertLoopView(Context context2, AttributeSet attributeset){
        super(context2, attributeset);
        context = context2;
        // Inflates with this view as parent, so the findViewById calls below find the inflated
        // children.
        LayoutInflater.from(context2).inflate(R.layout.new_op_advert_layout, this);
        container = (LinearLayout) findViewById(R.id.linear_layout_item);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_ads_circle);
        adView = (NewAdView) findViewById(R.id.adView);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        closeButton = (ImageView) findViewById(R.id.iv_close_new_ad);
        closeButton.setOnClickListener(new CloseClickListener(this));
        adView.setOnPageChangeListener(new PageChangeListener(this));
    }

    public NewAdvertLoopView(Context context2, AttributeSet attributeset, int i){
        this(context2, attributeset);
    }

    final void updateIndicator(int adPosition) {
        indicatorLayout.removeAllViews();
        // -2 is WRAP_CONTENT, so each dot keeps its drawable size, spaced 3 px apart by the right
        // margin.
        LayoutParams localLayoutParams = new LayoutParams(-2, -2);
        localLayoutParams.rightMargin = 3;
        // With fewer than two ads the dot row is hidden, though the loop below still adds one dot
        // for a single ad.
        if (adCount < 2)
            indicatorLayout.setVisibility(8);
        else
            indicatorLayout.setVisibility(VISIBLE);
        for (int i = 0; i < adCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(localLayoutParams);
            // adPosition counts real ads from 0, so for three ads position 1 lights the middle
            // dot.
            if (i == adPosition)
                imageView.setImageResource(R.drawable.dot01);
            else
                imageView.setImageResource(R.drawable.dot02);
            indicatorLayout.addView(imageView);
        }
    }
    
    public final void loadAds(String locationNo, int pageIndex,
            int pageSize, boolean isOnlyImage, int layoutType) {
        bottomLayout.setVisibility(VISIBLE);
        bottomLayout.setGravity(Gravity.TOP);
        indicatorLayout.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (72 * density + 0.5f));
        container.setLayoutParams(params);
        AdListRequest request = new AdListRequest(context, "http://203.0.113.10:7091/ads/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service_name", "ad_list_req");
            jsonObject.put("page_num", "1");
            jsonObject.put("page_size", "10");
            jsonObject.put("area_code", LoginManager.getInstance(context).getAreaCode());
            jsonObject.put("user_id", LoginManager.getInstance(context).getValue("user_userId"));
            jsonObject.put("page_size", "10");
            jsonObject.put("location_no", locationNo);
            // The body is sent as UTF-8 JSON. Any failure while building it is only logged, and
            // then no request is sent.
            StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
            request.setCallback(adListener);
            request.post(stringEntity, "application/json");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setAdList(List<NewAdDetail> details) {
        loopDetails.clear();
        adDetails.clear();
        adDetails = details;
        // details must not be empty, since its last element is read first. A single ad A gives a
        // loopDetails of just A, with no wrap copies.
        loopDetails.add(details.get(details.size() - 1));
        if (adDetails.size() > 1) {
            loopDetails.addAll(details);
            loopDetails.add(details.get(0));
        }
        adCount = details.size();
        adapter = new AdPagerAdapter(context, loopDetails);
        adView.setAdapter(adapter);
        container.setVisibility(VISIBLE);
        adView.setVisibility(VISIBLE);
        // Index 1 is the first real ad when wrap copies exist; with one ad the pager stays at
        // index 0.
        if (details.size() > 1)
            adView.setCurrentItem(1);
        updateIndicator(0);
        // Every call starts another AutoScrollThread.
        new AutoScrollThread(this, (byte) 0).start();
    }

    public void setOnLoadOverListener(LoadOverListener loadOverListener2) {
        loadOverListener = loadOverListener2;
    }
}
