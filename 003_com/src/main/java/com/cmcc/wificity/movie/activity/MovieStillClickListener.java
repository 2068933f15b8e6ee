/*
 * When a still in the movie-detail gallery is tapped, starts MovieStillDetailActivity with the
 * converted still list, the tapped position as "index", and the "filmName" extra taken from the
 * detail activity's own intent.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MovieStillClickListener implements AdapterView.OnItemClickListener {
	final MovieTicketMovieDetailActivity activity;

	MovieStillClickListener(MovieTicketMovieDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Does nothing until MovieDetailCallback has filled stillList with at least one still.
		if (activity.stillList.size() > 0) {
			Intent intent = new Intent(activity.getActivity(),
					MovieStillDetailActivity.class);
			intent.putExtra("stillList",
					activity.getList(activity.stillList));
			intent.putExtra("index", position);
			intent.putExtra("filmName",
					activity.getIntent().getStringExtra("filmName"));
			activity.startActivity(intent);
		}
	}
}
