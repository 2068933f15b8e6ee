/*
 * Handles taps on the account rows. Each of the three rows per utility opens the pay page for the
 * matching entry in the activity's waterBills, electricityBills or gasBills list, and each car row
 * starts the car detail screen at that row's position. A row's user view and text view share one
 * case, so tapping either one triggers the same action. Row numbers map to zero-based list
 * indexes, so row 1 reads index 0 and row 3 reads index 2.
 */
package com.calnolor.account;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;

final class AccountItemClickListener implements View.OnClickListener {
  final MainActivity activity;
  
  AccountItemClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    // Views with any other id match no case and do nothing.
    switch (v.getId()) {
        case R.id.account_water_user1:
        case R.id.account_water_tv1:
            // The type code passed is "001" for water, "002" for electricity and "003" for gas.
            // The list must hold at least as many entries as the tapped row number; otherwise get
            // throws IndexOutOfBoundsException, which is not caught here.
            activity.openPayPage(activity.waterBills.get(0).accountNo, activity.waterBills.get(0).amount, activity.waterBills.get(0).company, "001");
            break;
        case R.id.account_water_user2:
        case R.id.account_water_tv2:
            activity.openPayPage(activity.waterBills.get(1).accountNo, activity.waterBills.get(1).amount, activity.waterBills.get(1).company, "001");
            break;
        case R.id.account_water_user3:
        case R.id.account_water_tv3:
            activity.openPayPage(activity.waterBills.get(2).accountNo, activity.waterBills.get(2).amount, activity.waterBills.get(2).company, "001");
            break;
        case R.id.account_electricity_user1:
        case R.id.account_electricity_tv1:
            activity.openPayPage(activity.electricityBills.get(0).accountNo, activity.electricityBills.get(0).amount, activity.electricityBills.get(0).company, "002");
            break;
        case R.id.account_electricity_user2:
        case R.id.account_electricity_tv2:
            activity.openPayPage(activity.electricityBills.get(1).accountNo, activity.electricityBills.get(1).amount, activity.electricityBills.get(1).company, "002");
            break;
        case R.id.account_electricity_user3:
        case R.id.account_electricity_tv3:
            activity.openPayPage(activity.electricityBills.get(2).accountNo, activity.electricityBills.get(2).amount, activity.electricityBills.get(2).company, "002");
            break;
        case R.id.account_gas_user1:
        case R.id.account_gas_tv1:
            activity.openPayPage(activity.gasBills.get(0).accountNo, activity.gasBills.get(0).amount, activity.gasBills.get(0).company, "003");
            break;
        case R.id.account_gas_user2:
        case R.id.account_gas_tv2:
            activity.openPayPage(activity.gasBills.get(1).accountNo, activity.gasBills.get(1).amount, activity.gasBills.get(1).company, "003");
            break;
        case R.id.account_gas_user3:
        case R.id.account_gas_tv3:
            activity.openPayPage(activity.gasBills.get(2).accountNo, activity.gasBills.get(2).amount, activity.gasBills.get(2).company, "003");
            break;
        case R.id.account_car_user1:
        case R.id.account_car_tv1:
            // The car screen is started by class name, so it is resolved at run time. If
            // startActivity throws, the catch below only prints the stack trace and nothing opens.
            try {
              Intent intent = new Intent();
              intent.setClassName(activity.getApplicationContext(), "com.cmcc.wificity.violation.activity.CarListDetailsActivity");
              // The whole carInfoBeans list goes in the "list" extra together with a "position"
              // index, so the target screen picks the entry itself; row 1 sends 0.
              intent.putExtra("list", activity.carInfoBeans);
              intent.putExtra("position", 0);
              activity.startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
        case R.id.account_car_user2:
        case R.id.account_car_tv2:
            try {
              Intent intent = new Intent();
              intent.setClassName(activity.getApplicationContext(), "com.cmcc.wificity.violation.activity.CarListDetailsActivity");
              intent.putExtra("list", activity.carInfoBeans);
              intent.putExtra("position", 1);
              activity.startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
        case R.id.account_car_user3:
        case R.id.account_car_tv3:
            try {
              Intent intent = new Intent();
              intent.setClassName(activity.getApplicationContext(), "com.cmcc.wificity.violation.activity.CarListDetailsActivity");
              intent.putExtra("list", activity.carInfoBeans);
              intent.putExtra("position", 2);
              activity.startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
    }
  }
}
