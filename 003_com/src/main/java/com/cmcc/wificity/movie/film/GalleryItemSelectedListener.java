/*
 * Updates NowShowingFragment when the gallery selection changes. It animates the centred poster
 * apart from the others and fills the title, score, counts and comment views from the selected
 * film. It also shows a "n / total" index and schedules HideTimerHandler to hide it, using the
 * fragment's hideHandler and hideDelayMillis.
 */
package com.cmcc.wificity.movie.film;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.TextStyleUtil;

/**
 * Gallery选中当前热映电影的监听器
 * 
 */
final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final NowShowingFragment fragment;
	
	GalleryItemSelectedListener(final NowShowingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The selection can fire before the film list has arrived, and nothing is shown until it
		// has.
		if (fragment.films == null) {
			return;
		}
		Animation centerAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.movie_poster_center);
		Animation offsetAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.movie_poster_offset);
		// Fill-after keeps each poster in its end state after the animation, so the selected
		// poster stays centred and the others stay offset.
		centerAnim.setFillAfter(true);
		offsetAnim.setFillAfter(true);
		view.startAnimation(centerAnim);
		// getChildCount covers only the child views laid out now, so only visible posters get the
		// offset animation.
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) != view) {
				parent.getChildAt(i).startAnimation(offsetAnim);
			}
		}
		fragment.selectedFilm = fragment.films.get(position);
		fragment.titleView.setText(fragment.selectedFilm.filmName);
		// The score is styled by TextStyleUtil with the two sizes given here.
		fragment.infoView.setText(TextStyleUtil.buildStyledText(fragment.selectedFilm.score, 20, 16));
		fragment.cinemaCountView.setText(fragment.selectedFilm.totalCinemaNum + "家影院,");
		fragment.sessionCountView.setText(" 共" + fragment.selectedFilm.totalSeqnoNum + "场");
		
		String commentText = fragment.selectedFilm.aWordComment;
		// An empty comment or the literal text "null" shows the placeholder instead.
		if (!TextUtils.isEmpty(commentText) && !commentText.equals("null")) {
			fragment.commentView.setText(commentText);
		} else {
			fragment.commentView.setText("暂无影评");
		}
		
		fragment.indexView.setVisibility(View.VISIBLE);
		// The index is one-based. For example, position 2 of 5 films shows "3 / 5".
		fragment.indexView.setText((position + 1) + " / " + fragment.films.size());
		// 延时隐藏编号
		fragment.hideHandler.removeMessages(1);
		// Any pending hide is removed first, so the index disappears hideDelayMillis (1000 ms)
		// after the latest selection. While the user keeps scrolling, it stays visible.
		fragment.hideHandler.sendEmptyMessageDelayed(1, fragment.hideDelayMillis);
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}

}
