/*
 * Opens the cinema detail screen when a cinema row in AreaCinemaFragment's expandable list is
 * tapped. The group and child positions index straight into the fragment's cinemaGroups, so that
 * list must match the adapter's data.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.cmcc.wificity.movie.activity.CinemaDetailActivity;
import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.cmcc.wificity.movie.bean.CinemaBean;

/**
 * 请求区域影院点击监听器
 * 
 */
final class AreaCinemaClickListener implements ExpandableListView.OnChildClickListener {

	final AreaCinemaFragment fragment;
	
	AreaCinemaClickListener(final AreaCinemaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onChildClick(final ExpandableListView parent, final View view, final int groupPosition,
			final int childPosition, final long id) {
		// The group position picks the group and the child position picks the cinema inside it.
		// For example, group 1 and child 0 give the first cinema of the second group.
		CinemaBean bean = fragment.cinemaGroups.get(groupPosition).cinemas.get(childPosition);
		Intent intent = new Intent(fragment.getActivity(), CinemaDetailActivity.class);
		// These keys match the extras NearbyCinemaFragment2 sends, so CinemaDetailActivity reads
		// the same fields from either list.
		intent.putExtra("firm_cinema_id", bean.cinemaId);
		intent.putExtra("firm_id", bean.firmId);
		intent.putExtra("seat_flag", bean.onlineSeatFlag);
		intent.putExtra("ticket_flag", bean.tTicketFlag);
		intent.putExtra("cinema_name", bean.cinemaName);
		intent.putExtra("cinema_address", bean.address);
		intent.putExtra("cinema_phone", bean.phone);
		intent.putExtra("cinema_latitude", bean.latitude);
		intent.putExtra("cinema_longitude", bean.longitude);
		// The film name comes from a static field on MovieCinemaBuyActivity, not from the cinema
		// bean.
		intent.putExtra("filmName", MovieCinemaBuyActivity.filmName);
		fragment.startActivity(intent);
		// Returning false reports the click as not handled to ExpandableListView.
		return false;
	}

}
