/*
 * Shows cinemas grouped by area in an expandable list, or an empty view when there are no groups.
 * Only view creation reads the group list, so setCinemaGroups must run before the view is built
 * for the data to appear. Child taps go to CinemaClickListener, which indexes the same list.
 */
package com.cmcc.wificity.movie.film;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.CinemaListAdapter;
import com.cmcc.wificity.movie.bean.CinemaGroupBean;
import com.cmcc.wificity.movie.util.PageAccessLog;

import java.util.List;

public class CinemaGroupFragment extends BaseMovieFragment{

	private static final String TAG = CinemaGroupFragment.class.getSimpleName();
	
	/**
	 * Package-visible so CinemaClickListener can index into it; null until setCinemaGroups is
	 * called.
	 */
	List<CinemaGroupBean> cinemaGroups;
	
	private ExpandableListView cinemaListView;
	private CinemaListAdapter cinemaAdapter;
	private LinearLayout emptyView;
	
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.cinema_group_list, null);
		emptyView = (LinearLayout) v.findViewById(R.id.empty_view);
		cinemaListView = (ExpandableListView) v.findViewById(R.id.cinema_list);
		// A null or empty list leaves the list view without an adapter and shows the empty view
		// instead.
		if(cinemaGroups != null && cinemaGroups.size() > 0) {
			cinemaAdapter = new CinemaListAdapter(h(), cinemaGroups);
			cinemaListView.setAdapter(cinemaAdapter);
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		cinemaListView.setOnChildClickListener(new CinemaClickListener(this));
		
		return v;
	}
	
	/**
	 * Only stores the list; a view that has already been built is not refreshed.
	 */
	public void setCinemaGroups(List<CinemaGroupBean> cinemaGroups) {
		this.cinemaGroups = cinemaGroups;
	}
	

	@Override
	public void a(Bundle savedInstanceState) {
		//看电影-影院-所属影院埋点
		PageAccessLog.logPageAccess(h(), "YOUR_APP_ID", PageAccessLog.joinFields(getClass().getName(), "", "看电影影院所属影院"));
		super.a(savedInstanceState);
	}

}
