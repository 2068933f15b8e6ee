/*
 * Banner view that requests an ad list, shows it in a looping pager with page dots and advances
 * pages automatically from a background thread. requestAds posts an ad_list_req whose reply goes
 * to LoopAdListener. setAdList builds the loop list with a copy of the last ad in front and a copy
 * of the first ad at the end, so the pager can wrap. The scroll thread computes the next item and
 * sends it to pageHandler as the message code.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAdvertLoopView extends LinearLayout {
    NewAdView viewPager;
    private LinearLayout pointLayout;
    LinearLayout mainLayout;
    private int pageCount = 0;
    private NewAdPagerAdapter adapter;
    OnLoadOverListener loadOverListener;
    List<NewAdDetail> adList = new ArrayList<NewAdDetail>();
    /**
     * Holds the pages actually shown: the real ads framed by wrap-around copies, so n ads with n >
     * 1 give n + 2 entries.
     */
    List<NewAdDetail> loopAdList = new ArrayList<NewAdDetail>();
    private Context context;
    private LinearLayout closeLayout;
    private ImageView closeIcon;
    private NewAdRequest.RequestListener<NewAdBean> adListListener = new LoopAdListener(this);
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    private Handler pageHandler = new LoopHandler(this);

    public NewAdvertLoopView(Context context) {
        this(context, null);
    }

    public NewAdvertLoopView(Context context, AttributeSet attrs, int style) {
        this(context, attrs);
    }
    
    public NewAdvertLoopView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.new_ad_view_bottom, this);
        mainLayout = (LinearLayout) findViewById(R.id.ad_view_bottom_main);
        pointLayout = (LinearLayout) findViewById(R.id.ad_view_bottom_page_layout);
        viewPager = (NewAdView) findViewById(R.id.ad_view_bottom_viewpager);
        closeLayout = (LinearLayout)findViewById(R.id.close_linear);
        closeIcon = (ImageView)findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new CloseClickListener(this));
        viewPager.setOnPageChangeListener(new AdLoopCallback(this));
    }
    
    final void updatePoints(final int index) {
		pointLayout.removeAllViews();
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = 3;

		// A single page gets no visible dot row. The dots are still built but stay hidden.
		if (pageCount < 2) {
			pointLayout.setVisibility(View.GONE);
		}

		for (int i = 0; i < pageCount; i++) {

			final ImageView iv = new ImageView(context);
			iv.setLayoutParams(layoutParams);

			if (i == index) {
				iv.setImageResource(R.drawable.point_selected);
			} else {
				iv.setImageResource(R.drawable.point_normal);
			}

			pointLayout.addView(iv);
		}
	}
    
    public final void requestAds(String location_no,int pageSize) {
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
    			(int) (100 * density + 0.5f));
    	mainLayout.setLayoutParams(params);
		AdBeanParser parser = new AdBeanParser(context, "http://203.0.113.10:7091/ads/api");

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("service_name", "ad_list_req");
			jsonObject.put("page_num", "1");
			jsonObject.put("page_size", "10");
			jsonObject.put("area_code", AdPrefs.getInstance(context).getCityCode());
			jsonObject.put("user_id", AdPrefs.getInstance(context).getString("user_userId"));
			jsonObject.put("page_size", "10");
			jsonObject.put("location_no", location_no);
			StringEntity entity = null;
			entity = new StringEntity(jsonObject.toString(), "UTF-8");
			parser.setListener(adListListener);
			parser.post(entity,"application/json");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
    
    public void setAdList(List<NewAdDetail> adDetails){
    	loopAdList.clear();
        adList.clear();
    	// adList becomes the caller's list itself, not a copy.
    	adList = adDetails;

        // adDetails must hold at least one ad. A single ad gives a one-entry loop list, while ads
        // A, B, C give C, A, B, C, A.
        loopAdList.add(adDetails.get(adDetails.size()-1));
        if (adList.size() > 1) {
            loopAdList.addAll(adDetails);
            loopAdList.add(adDetails.get(0));
        }

        pageCount = adDetails.size();
        adapter = new NewAdPagerAdapter(this.context, loopAdList);
        viewPager.setAdapter(adapter);
        mainLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        if (adDetails.size() > 1) {
            // Item 1 is the first real ad; item 0 is the copy of the last one.
            viewPager.setCurrentItem(1);
        }
        updatePoints(0);
        // Each call starts one more scroll thread.
        new AutoScrollThread().start();
    }
    
    public interface OnLoadOverListener {
	}
    
    private final class AutoScrollThread extends Thread {

		@Override
		public final void run() {

			// The loop has no exit, so the thread keeps running.
			while (true) {
				int count = loopAdList.size();
				int index = 0;

				try {
					// Real scrolling needs two or more real ads framed by the copies. Otherwise
					// the thread waits 5 s and sends index 0.
					if (count > 2) {
						index = viewPager.getCurrentItem();

						// Reduces the pager item modulo the number of real ads; e.g. 3 ads give a
						// count of 5, and item 4 gives 4 % 3 = 1.
						index = index % (count - 2);

						int wait = 5;
                        if (index >= 0 && index < adList.size()) {
                            // That ad's on_next_time sets the wait in seconds, and a value of zero
                            // or less falls back to 5.
                            wait =
                                    adList.get(index).on_next_time > 0 ? adList.get(index).on_next_time
                                            : 5;
                        }
						
						Thread.sleep(wait * 1000);

						// The item is read again after the sleep, so a swipe made during the wait
						// is taken into account; e.g. 3 ads and item 3 give 3 % 3 + 1 = 1.
						index = viewPager.getCurrentItem();
						index = index % (count - 2) + 1;
					} else {
						Thread.sleep(5 * 1000);
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				// This also runs after a failed sleep, with index still holding whatever value it
				// had at that point.
				pageHandler.sendEmptyMessage(index);
			}
		}
	}
    
    public void setOnLoadOverListener(OnLoadOverListener loadOverListener) {
		this.loadOverListener = loadOverListener;
	}
	
}
