/*
 * Hides delete buttons when the user touches a container. Touching the family layout hides all
 * nine utility buttons, and touching the query layout hides the three car buttons.
 */
package com.calnolor.account;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wificity.R;

final class HideLayoutsTouchListener implements View.OnTouchListener {
  final MainActivity activity;
  
  HideLayoutsTouchListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Touches on views with any other id change nothing.
    switch (v.getId()) {
        case R.id.family_account_layout:
            activity.waterDelete1.setVisibility(View.INVISIBLE);
            activity.waterDelete2.setVisibility(View.INVISIBLE);
            activity.waterDelete3.setVisibility(View.INVISIBLE);
            activity.electricityDelete1.setVisibility(View.INVISIBLE);
            activity.electricityDelete2.setVisibility(View.INVISIBLE);
            activity.electricityDelete3.setVisibility(View.INVISIBLE);
            activity.gasDelete1.setVisibility(View.INVISIBLE);
            activity.gasDelete2.setVisibility(View.INVISIBLE);
            activity.gasDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.query_view_layout:
            activity.carDelete1.setVisibility(View.INVISIBLE);
            activity.carDelete2.setVisibility(View.INVISIBLE);
            activity.carDelete3.setVisibility(View.INVISIBLE);
            break;
    }
    // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
    // after the buttons are hidden.
    return false;
  }
}
