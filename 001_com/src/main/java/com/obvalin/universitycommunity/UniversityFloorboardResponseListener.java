/*
 * Applies the server's reply to a floorboard request for one university. On "200", the new value
 * from thirdText is written to the university_info table and to the in-memory list item, the brick
 * is marked as added, and a "+1" toast appears at the clicked spot. A null reply shows a
 * connection error toast, and a non-"200" reply shows its secondText if there is one. The progress
 * dialog is closed first on every outcome.
 */
package com.obvalin.universitycommunity;

import android.content.ContentValues;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.request.ResponseListener;

final class UniversityFloorboardResponseListener implements
		ResponseListener {

	/**
	 * collegeId selects the database row, position selects the list item, and view is the clicked
	 * view whose tag holds the toast position.
	 */
	private final String collegeId;
	final UniversityListActivity activity;
	private final int position;
	private final View view;

	UniversityFloorboardResponseListener(
			UniversityListActivity universityListActivity, String college, int pos, View view2) {
		activity = universityListActivity;
		collegeId = college;
		position = pos;
		view = view2;
	}

	@Override
	public final void onResponseComplete(ResultPage resultPage) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		if (resultPage == null) {
			CustomToast.createToast(activity, R.string.uc_connectError, Toast.LENGTH_SHORT)
					.show();
		} else if ("200".equals(resultPage.firstText)) {
			String floor = resultPage.thirdText;
			String where = "collegeId=?";
			ContentValues contentvalues = new ContentValues();
			contentvalues.put("floorboard", floor);
			// The database row is updated before the in-memory item, so both hold the same value
			// when the adapter refreshes.
			activity.dbHelper.updateRows("university_info", contentvalues, where,
					new String[] { collegeId });
			activity.markBrickAdded(collegeId);
			activity.universities.get(position).floorboard = floor;
			activity.universityAdapter.notifyDataSetChanged();
			// "+1" shown at the position stored in the clicked view's tag
			Toast t = new Toast(activity);
			t.setDuration(Toast.LENGTH_LONG);
			// The view's tag must be a Point, or this cast throws ClassCastException.
			Point size = (Point) view.getTag();
			// The Point's x and y are offsets from the top-left corner.
			t.setGravity(Gravity.TOP | Gravity.LEFT, size.x, size.y);
			TextView text = new TextView(activity);
			text.setText("+1");
			text.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			text.setTextSize(20F);
			text
					.setTextColor(activity.getResources().getColor(
							R.color.uc_main_background_blue));
			t.setView(text);
			t.show();
		} else if (resultPage.secondText != null) {
			CustomToast.createToast(activity, resultPage.secondText).show();
		}
	}
}
