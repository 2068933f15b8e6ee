/*
 * Shows a banner screen whose view comes from the beigou_banner layout, with its list view looked
 * up once the activity exists. The static updateIndicator redraws the page dots from pageCount and
 * dotLayout, and cancels timer when the fragment has lost its activity.
 */
package com.cmcc.wificity.sjgo.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ADBean;
import com.cmcc.wificity.sjgo.view.AdvertNewView;
import com.cmcc.wificity.sjgo.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class BannerFragment extends BaseFragment {
	private List<ADBean> adItems = new ArrayList<ADBean>();
    private MyListView listView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return inflater.inflate(R.layout.beigou_banner, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() only returns a view after onCreateView has run, and onActivityCreated comes
        // after it.
        listView = (MyListView)getView().findViewById(R.id.banner_list_view);
    }
    
    AdvertNewView advertView;
	LinearLayout dotLayout;
	List<ADBean> advertList = new ArrayList<ADBean>();
	int pageCount = 0;
	Timer timer = null;

	private Handler handler = new BannerHandler(this);

	/**
	 * Rebuilds the page indicator dots, highlighting the one at {@code selected}.
	 */
	static void updateIndicator(BannerFragment fragment, int selected) {
		// Old dots are cleared first so that repeated calls with a new selection don't stack up.
		fragment.dotLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = 3;
		// With zero or one page the dot row is hidden, but for one page the loop still adds a dot
		// to it.
		if (fragment.pageCount < 2) {
			fragment.dotLayout.setVisibility(View.GONE);
		}
		for (int i = 0; i < fragment.pageCount; i++) {
			// stop the timer once the fragment is detached
			if (fragment.getActivity() == null) {
				fragment.timer.cancel();
				break;
			}
			// An ImageView needs a Context, which is why a missing activity ends the loop above.
			ImageView dot = new ImageView(fragment.getActivity());
			dot.setLayoutParams(params);
			// Only index selected gets the first drawable, so a selected outside 0..pageCount-1
			// highlights no dot.
			if (i == selected) {
				dot.setImageResource(2130837736);
			} else {
				dot.setImageResource(2130837735);
			}
			fragment.dotLayout.addView(dot);
		}
	}
}
