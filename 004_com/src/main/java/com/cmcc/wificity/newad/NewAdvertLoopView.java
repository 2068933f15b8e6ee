/*
 * Shows a looping ad banner. loadAds sizes the container and posts an ad list request to
 * adCallback, an AdListCallback holding this view. setAdList pads the ads into a wrap-around list,
 * installs an AdPagerAdapter over it and starts an AdLoopThread. The page change listener, the
 * close button listener and the LoopHandler all receive this view, and updateIndicator redraws the
 * dot row for a given ad index.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAdvertLoopView extends LinearLayout {

    private Context context;
	private int adCount = 0;
    /**
     * adList holds the ads as given; loopList is what the pager shows, with the last ad in front
     * and the first at the end once there are two or more.
     */
    List<NewAdDetail> adList = new ArrayList<NewAdDetail>();
    List<NewAdDetail> loopList = new ArrayList<NewAdDetail>();
    
	LinearLayout loopContainer;
    private LinearLayout indicatorLayout;
    Handler handler = new LoopHandler(this);
    NewAdView pager;
    private AdPagerAdapter adapter;
    private ImageView closeButton;
    private LinearLayout titleLayout;
    
    LoadOverListener loadOverListener;
    
    private AdResponseCallback<NewAdBean> adCallback = new AdListCallback(this);
    /**
     * Taken from the system display metrics, not the context, and used to turn 100 dp into pixels
     * in loadAds.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    
    public NewAdvertLoopView(Context context) {
		this(context,null);
	}
    
	public NewAdvertLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        LayoutInflater.from(context).inflate(R.layout.new_ad_loop_view, this);
        loopContainer = (LinearLayout) findViewById(R.id.ad_layout);
        indicatorLayout = (LinearLayout) findViewById(R.id.group);
        pager = (NewAdView) findViewById(R.id.viewPager);
        titleLayout = (LinearLayout) findViewById(R.id.topLayout);
        closeButton = (ImageView) findViewById(R.id.ad_vp_close);
        closeButton.setOnClickListener(new AdLoopClickListener(this));
        pager.setOnPageChangeListener(new AdPageChangeListener(this));
	}

	public NewAdvertLoopView(final Context context, AttributeSet attrs, final int defStyle) {
		this(context, attrs);
	}
	
    /**
     * 显示广告
     * 
     * @param list
     */
    public void setAdList(List<NewAdDetail> list) {
        loopList.clear();
        adList.clear();
    	adList = list;
	    // The list must not be empty, since list.get(size - 1) throws on an empty list. Example:
	    // ads A, B, C give loopList C, A, B, C, A and adCount 3; a single ad A gives only A.
	    loopList.add(list.get(list.size()-1));
        if (adList.size() > 1) {
        	loopList.addAll(list);
        	loopList.add(list.get(0));
        }
        adCount = list.size();
        adapter = new AdPagerAdapter(context,loopList);
        pager.setAdapter(adapter);
        loopContainer.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        // Starting on index 1 shows the first real ad rather than the padded copy of the last.
        if (list.size() > 1) {
        	pager.setCurrentItem(1);
        }
        updateIndicator(0);
        // Every call starts another AdLoopThread.
        new AdLoopThread(NewAdvertLoopView.this).start();
    }
    
    /**
     * arg0 is a zero-based index into the real ads, not the padded list; one dot is drawn per ad
     * with the matching one selected, and the row hides when there are fewer than two ads.
     */
    final void updateIndicator(final int arg0) {
        this.indicatorLayout.removeAllViews();
        final LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels, and the same params object is shared by every dot.
        layoutParams.rightMargin = 3;
        if (adCount < 2) {
            this.indicatorLayout.setVisibility(View.GONE);
        } else {
            this.indicatorLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < adCount; i++) {
            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            if (i == arg0) {
                imageView
                        .setImageResource(R.drawable.iv_adv_select);
            } else {
                imageView
                        .setImageResource(R.drawable.iv_adv_unselect);
            }
            indicatorLayout.addView(imageView);
        }
    }
    
    /**
     * The request sends serviceCode as location_no with page "1" and size "10", plus area code and
     * user id; the result arrives later through adCallback.
     */
    public final void loadAds(String serviceCode, int pageNum, int pageSize, boolean isCache, int cacheVisiableTime) {
    	
    	titleLayout.setVisibility(View.VISIBLE);

    	titleLayout.setGravity(Gravity.CENTER);
    	indicatorLayout.setGravity(Gravity.CENTER);
    	
    	// Example: density 2.0 gives 100 × 2.0 + 0.5 = 200.5, cast down to 200 pixels; the added
    	// 0.5 rounds to the nearest pixel.
    	LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (100 * density + 0.5f));
    	loopContainer.setLayoutParams(params);
    	
    	String url="http://203.0.113.10:7091/ads/api";
        AdListRequest req = new AdListRequest(context,url);
        String serviceName = "ad_list_req";
        JSONObject json = new JSONObject();
        try {
            json.put("service_name", serviceName);
            json.put("page_num", "1");
            json.put("page_size", "10");
            json.put("area_code", UserAccount.getInstance(context).getAreaCode());
            json.put("user_id", UserAccount.getInstance(context).getString("user_userId"));
            json.put("page_size", "10");
            json.put("location_no", serviceCode);
            StringEntity entity = new StringEntity(json.toString(), HTTP.UTF_8);
            req.setCallback(adCallback);
            req.post(entity, "application/json");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
	public void setOnLoadOverListener(LoadOverListener loadOverListener) {
		this.loadOverListener = loadOverListener;
	}
    
}
