/*
 * Fills MovieTicketMovieDetailActivity from the first film of a MovieBean: star rating, score
 * label, detail text, a gallery of stills and a list of comments. onSuccess and onFailure touch
 * the UI only while getActivity() is non-null. Every callback except onStart hides the loading
 * indicator. The stills are kept in the activity's stillList, which MovieStillClickListener later
 * reads when a still is tapped.
 */
package com.cmcc.wificity.movie.activity;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmBean;
import com.cmcc.wificity.movie.bean.MovieBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cmcc.wificity.movie.view.CustomToast;
import com.cmcc.wificity.movie.adapter.StillAdapter;
import com.cmcc.wificity.movie.adapter.FilmCommentAdapter;

final class MovieDetailCallback implements LoadListener {
	final MovieTicketMovieDetailActivity activity;

	MovieDetailCallback(MovieTicketMovieDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showDefaultLoading();
	}

	@Override
	public void onSuccess(Object result) {
		MovieBean movieBean = (MovieBean) result;
		activity.hideLoading();
		if (activity.getActivity() != null && movieBean != null) {
			if (movieBean.code.equals("000000")) {
				// Only the first film is used, so a "000000" result must contain at least one
				// film.
				FilmBean filmBean = movieBean.films.get(0);
				float rating = 0;
				// A null or empty score counts as 0. Any other value goes through Float.valueOf,
				// which throws NumberFormatException on non-numeric text.
				if (!TextUtils.isEmpty(filmBean.score)) {
					rating = Float.valueOf(filmBean.score);
				} else {
					rating = 0;
				}
				// 取评分
				int roundedRating = (int) rating;
				// Rounds half up, then halves the result to get stars. A score of 7.6 becomes 8,
				// giving 4.0 stars, and a score of 7.4 becomes 7, giving 3.5 stars.
				float fraction = rating - roundedRating;
				if (fraction >= 0.5) {
					roundedRating++;
				}
				float stars = 0.5f * roundedRating;
				activity.ratingBar.setRating(stars);
				// The label shows the raw score string, not the rounded value.
				activity.ratingCountView.setText(TextStyleUtil
						.buildStyledText(filmBean.score, 18, 14));
				activity.yearView.setText("导演 : " + filmBean.director);
				activity.typeView.setText("类型 : " + filmBean.filmClass);
				activity.countryView.setText("片长 : " + filmBean.duration
						+ "分钟");
				activity.actorView.setText("上映时间 : " + filmBean.releaseTime);
				activity.durationView.setText("主演 : " + filmBean.mainPerformer);
				// The same description goes into both the short and the full synopsis views.
				activity.synopsisView.setText(filmBean.description);
				activity.synopsisFullView.setText(filmBean.description);
				activity.stillList = filmBean.stills;
				// Both lists are read with size() below, so they must be non-null.
				activity.commentList = filmBean.comments;
				// 根据评论的多少决定是否显示评论视图
				if (activity.commentList.size() > 0) {
					activity.commentListView.setVisibility(View.VISIBLE);
					activity.arrowView.setVisibility(View.GONE);
				} else {
					activity.commentListView.setVisibility(View.GONE);
					activity.arrowView.setVisibility(View.VISIBLE);
				}
				// 剧照
				if (activity.stillList.size() > 0) {
					activity.stillAdapter = new StillAdapter(
							activity.getActivity(), activity.stillList);
					activity.stillGallery.setAdapter(activity.stillAdapter);
					// Opens the gallery on the middle still: 5 stills select index 2, and 4 stills
					// also select index 2.
					activity.stillGallery.setSelection(activity.stillList.size() / 2);
				}
				// 评论
				if (activity.commentList.size() > 0) {
					// Here scoreView shows the comment count, such as "(12)". With no comments,
					// scoreView and commentListView keep their earlier contents.
					activity.scoreView.setText("("
							+ activity.commentList.size() + ")");
					activity.commentAdapter = new FilmCommentAdapter(
							activity.getActivity(), activity.commentList);
					activity.commentListView
							.setAdapter(activity.commentAdapter);
				}
			} else {
				CustomToast.create(activity.getActivity(),
						activity.getString(R.string.yf_load_error1)).show();
			}
		}
	}

	@Override
	public void onFailure(String error) {
		activity.hideLoading();
		// hideLoading runs even when the host is gone, but the toast needs a non-null
		// getActivity().
		if (activity.getActivity() != null) {
			CustomToast.create(activity.getActivity(),
					activity.getString(R.string.yf_load_error)).show();
		}
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}
