/*
 * Shows the delete button for a long-pressed account row and hides the other two buttons of the
 * same utility or car group. After each long press, at most one delete button per group is
 * visible. Buttons in other groups keep their state until HideLayoutsTouchListener hides them when
 * the family or query layout is touched. Returning true consumes the long press, so no normal
 * click follows it.
 */
package com.calnolor.account;

import android.view.View;

import com.cmcc.wificity.R;

final class AccountLayoutLongClickListener implements View.OnLongClickListener {
  final MainActivity activity;
  
  AccountLayoutLongClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final boolean onLongClick(View v) {
    switch (v.getId()) {
        // Row layouts 1 to 3 map to delete buttons 1 to 3 of the same utility.
        case R.id.account_water_layout1:
            // Water row 1 is the only case that also makes its button focusable and sets the
            // activity's actionClickListener on it. The other buttons are shown without a listener
            // being set here.
            activity.waterDelete1.setVisibility(View.VISIBLE);
            activity.waterDelete1.setFocusable(true);
            activity.waterDelete1.setOnClickListener(activity.actionClickListener);
            activity.waterDelete2.setVisibility(View.INVISIBLE);
            activity.waterDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_water_layout2:
            activity.waterDelete1.setVisibility(View.INVISIBLE);
            activity.waterDelete2.setVisibility(View.VISIBLE);
            activity.waterDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_water_layout3:
            activity.waterDelete1.setVisibility(View.INVISIBLE);
            activity.waterDelete2.setVisibility(View.INVISIBLE);
            activity.waterDelete3.setVisibility(View.VISIBLE);
            break;
        case R.id.account_electricity_layout1:
            activity.electricityDelete1.setVisibility(View.VISIBLE);
            activity.electricityDelete2.setVisibility(View.INVISIBLE);
            activity.electricityDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_electricity_layout2:
            activity.electricityDelete1.setVisibility(View.INVISIBLE);
            activity.electricityDelete2.setVisibility(View.VISIBLE);
            activity.electricityDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_electricity_layout3:
            activity.electricityDelete1.setVisibility(View.INVISIBLE);
            activity.electricityDelete2.setVisibility(View.INVISIBLE);
            activity.electricityDelete3.setVisibility(View.VISIBLE);
            break;
        case R.id.account_gas_layout1:
            activity.gasDelete1.setVisibility(View.VISIBLE);
            activity.gasDelete2.setVisibility(View.INVISIBLE);
            activity.gasDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_gas_layout2:
            activity.gasDelete1.setVisibility(View.INVISIBLE);
            activity.gasDelete2.setVisibility(View.VISIBLE);
            activity.gasDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_gas_layout3:
            activity.gasDelete1.setVisibility(View.INVISIBLE);
            activity.gasDelete2.setVisibility(View.INVISIBLE);
            activity.gasDelete3.setVisibility(View.VISIBLE);
            break;
        // Car rows react to a long press on either the row layout or its user view, while the
        // utility rows use only the layout id.
        case R.id.account_car_layout1:
        case R.id.account_car_user1:
            activity.carDelete1.setVisibility(View.VISIBLE);
            activity.carDelete2.setVisibility(View.INVISIBLE);
            activity.carDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_car_layout2:
        case R.id.account_car_user2:
            activity.carDelete1.setVisibility(View.INVISIBLE);
            activity.carDelete2.setVisibility(View.VISIBLE);
            activity.carDelete3.setVisibility(View.INVISIBLE);
            break;
        case R.id.account_car_layout3:
        case R.id.account_car_user3:
            activity.carDelete1.setVisibility(View.INVISIBLE);
            activity.carDelete2.setVisibility(View.INVISIBLE);
            activity.carDelete3.setVisibility(View.VISIBLE);
            break;
    }
    // True is returned even for ids that match no case, so any long press on a view using this
    // listener is consumed.
    return true;
  }
}
