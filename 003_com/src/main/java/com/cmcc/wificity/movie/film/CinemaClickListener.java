/*
 * Opens the cinema detail screen when a cinema row in the grouped expandable list is tapped. It
 * finds the cinema in the owning fragment's groups by group and child position, then passes its
 * id, firm, seat and ticket flags, name, address, phone and coordinates as intent extras.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.cmcc.wificity.movie.activity.CinemaDetailActivity;
import com.cmcc.wificity.movie.bean.CinemaBean;

// 影院点击监听类
final class CinemaClickListener implements ExpandableListView.OnChildClickListener {
	
	final CinemaGroupFragment owner;

	CinemaClickListener(final CinemaGroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView arg0, View arg1,
			int arg2, int arg3, long arg4) {
		// arg2 is the group position and arg3 the child position, so this lookup relies on the
		// adapter being built from the same cinemaGroups list in the same order.
		CinemaBean cinema = owner.cinemaGroups.get(arg2).cinemas.get(arg3);
		Intent intent = new Intent(owner.h(), CinemaDetailActivity.class);
		intent.putExtra("firm_cinema_id", cinema.cinemaId);
		intent.putExtra("firm_id", cinema.firmId);
		intent.putExtra("seat_flag", cinema.onlineSeatFlag);
		intent.putExtra("ticket_flag", cinema.tTicketFlag);
		intent.putExtra("cinema_name", cinema.cinemaName);
		intent.putExtra("cinema_address", cinema.address);
		intent.putExtra("cinema_phone", cinema.phone);
		intent.putExtra("cinema_latitude", cinema.latitude);
		intent.putExtra("cinema_longitude", cinema.longitude);
		owner.startActivity(intent);
		// Returning false reports the click as not handled by this listener.
		return false;
	}

}
