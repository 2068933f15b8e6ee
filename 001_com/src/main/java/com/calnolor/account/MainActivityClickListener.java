/*
 * Dispatches clicks on the main account screen, by view id, to the shared MainActivity. The
 * collapsible panels (activities, family bills, orders, car violations) work as toggles. When a
 * panel is GONE, its header icon switches to the close drawable and a load method is called.
 * Otherwise the panel is hidden, the icon set to open and, for bills and cars, the row views are
 * reset. Other ids start screens, either by class or by class-name string inside try/catch. The
 * nine bill delete buttons pass the account at a fixed list index to confirmDeleteBill.
 */
package com.calnolor.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.R;
import com.calnolor.account.common.UserInfoCache;

final class MainActivityClickListener implements View.OnClickListener {

    /**
     * The screen whose fields and methods every branch reads and calls; it is held for the
     * listener's whole lifetime.
     */
    final MainActivity activity;
    
    MainActivityClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_closeIB:// 活动关闭按钮
            // The panel's visibility is the toggle state. GONE means collapsed, so the click
            // loads; VISIBLE and INVISIBLE both count as open and lead to the hide branch.
            if (activity.activityLayout.getVisibility() == View.GONE) {
                activity.activityClose
                        .setBackgroundResource(R.drawable.account_bar_close);
                // This branch only changes the icon and calls the loader; the layout's visibility
                // is not set here.
                activity.loadActivityInfo();
            } else {
                activity.activityLayout.setVisibility(View.GONE);
                activity.activityClose
                        .setBackgroundResource(R.drawable.account_bar_open);
            }
            break;
        case R.id.activity_attention_tv:// 切换活动列表
            // Each tab passes its own fixed number, 1 or 2, to switchActivityInfo.
            activity.switchActivityInfo(1);
            break;
        case R.id.activity_attend_tv:// 切换活动列表
            activity.switchActivityInfo(2);
            break;
        case R.id.activity_prefecture_tv:// 活动专区
            try {
                Intent areaIntent = new Intent();
                areaIntent.setClassName(activity.getApplicationContext(),
                        "com.cmcc.wificity.zactivityarea.AAMainActivity");
                // isback is put as the string "1", not an int, so the receiving screen has to read
                // it as a string extra.
                areaIntent.putExtra("isback", "1");
                activity.startActivity(areaIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.account_phone_bill:// 手机账户
            try{
			// A non-null phoneAccount means the account query has filled it. The object goes to
			// PhoneDetailActivity as the phone_detail extra, which that screen reads with
			// getSerializable.
			if (activity.phoneAccount != null) {
				// a phone account is loaded: its packages and data usage
				Intent detail = new Intent(activity, PhoneDetailActivity.class);
				detail.putExtra("phone_detail", activity.phoneAccount);
				activity.startActivity(detail);
				// This break leaves the whole switch, so the bind-phone screen below is skipped.
				break;
			}
			Intent intent = new Intent();
			intent.setClassName(activity.getApplicationContext(),
					"com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity");
			// Request code 4 differs from the 1 used by the bill add screens, so the two kinds of
			// return can be told apart in onActivityResult.
			activity.startActivityForResult(intent, 4);

			}catch(Exception e){
				e.printStackTrace();
			}
            break;
            /**进入充值界面*/
        case R.id.account_prepaid:
            try{
	            Intent intent=new Intent(activity,PayActivity.class);
	            activity.startActivity(intent);
            }catch(Exception e){
            	e.printStackTrace();
            }
            break;
        case R.id.account_top_image:
            // The top image acts as a back button.
            activity.finish();
            break;
        // 家庭账户：家庭账户层关闭按钮
        case R.id.family_account_close:
            if (activity.familyAccountLayout.getVisibility() == View.GONE) {
                activity.familyAccountClose
                        .setBackgroundResource(R.drawable.account_bar_close);
                activity.loadHomeBills();
            } else {
                activity.familyAccountLayout.setVisibility(View.GONE);
                activity.familyAccountClose
                        .setBackgroundResource(R.drawable.account_bar_open);
                // Collapsing the bill panel also resets its rows, which the activity and order
                // panels do not do.
                activity.resetBillViews();
            }
            break;
        case R.id.family_account_layout:
            // A tap on the family panel's background hides all nine delete buttons, three each for
            // electricity, water and gas.
            activity.electricityDelete1.setVisibility(View.INVISIBLE);
            activity.electricityDelete2.setVisibility(View.INVISIBLE);
            activity.electricityDelete3.setVisibility(View.INVISIBLE);
            activity.waterDelete1.setVisibility(View.INVISIBLE);
            activity.waterDelete2.setVisibility(View.INVISIBLE);
            activity.waterDelete3.setVisibility(View.INVISIBLE);
            activity.gasDelete1.setVisibility(View.INVISIBLE);
            activity.gasDelete2.setVisibility(View.INVISIBLE);
            activity.gasDelete3.setVisibility(View.INVISIBLE);
            break;
        // All three water slots open the same add screen. Only projectid tells that screen the
        // bill type: "001" here, "002" for electricity and "003" for gas, as the case comments
        // show.
        case R.id.account_water_user1:// 添加水费账号1th
        case R.id.account_water_user2:// 添加水费账号2th
        case R.id.account_water_user3:// 添加水费账号3th
            // 打开水费账号添加界面
            Intent waterIntent = new Intent(activity,
                    AddHomeBillsActivity.class);
            Bundle waterExtras = new Bundle();
            waterExtras.putString("userId", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).userId);
            waterExtras.putString("projectid", "001");
            waterExtras.putString("phone", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).phone);
            waterIntent.putExtras(waterExtras);
            // Request code 1 is shared by the water, electricity and gas add screens.
            activity.startActivityForResult(waterIntent, 1);
            break;
        case R.id.account_water_delete1:// 删除水费账号1th
            // Indexes 0, 1 and 2 stand for the first, second and third rows. The list must hold
            // that many items when the button is tapped, or get throws IndexOutOfBoundsException,
            // which nothing here catches.
            activity.confirmDeleteBill(activity.waterBills.get(0).account);
            break;
        case R.id.account_water_delete2:// 删除水费账号2th
            activity.confirmDeleteBill(activity.waterBills.get(1).account);
            break;
        case R.id.account_water_delete3:// 删除水费账号3th
            activity.confirmDeleteBill(activity.waterBills.get(2).account);
            break;
        case R.id.account_electricity_user1:// 添加电费账号1th
        case R.id.account_electricity_user2:// 添加电费账号2th
        case R.id.account_electricity_user3:// 添加电费账号3th
            // 打开电费账号添加界面
            Intent electricityIntent = new Intent(activity,
                    AddHomeBillsActivity.class);
            Bundle electricityExtras = new Bundle();
            electricityExtras.putString("userId", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).userId);
            electricityExtras.putString("projectid", "002");
            electricityExtras.putString("phone", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).phone);
            electricityIntent.putExtras(electricityExtras);
            activity.startActivityForResult(electricityIntent, 1);
            break;
        case R.id.account_electricity_delete1:// 删除电费账号1th
            // Same fixed-index rule as the water rows, applied to electricityBills.
            activity.confirmDeleteBill(activity.electricityBills.get(0).account);
            break;
        case R.id.account_electricity_delete2:// 删除电费账号2th
            activity.confirmDeleteBill(activity.electricityBills.get(1).account);
            break;
        case R.id.account_electricity_delete3:// 删除电费账号3th
            activity.confirmDeleteBill(activity.electricityBills.get(2).account);
            break;
        case R.id.account_gas_user1:// 添加天然气账号1th
        case R.id.account_gas_user2:// 添加天然气账号2th
        case R.id.account_gas_user3:// 添加天然气账号3th
            // 打开天然气账号添加界面
            Intent gasIntent = new Intent(activity,
                    AddHomeBillsActivity.class);
            Bundle gasExtras = new Bundle();
            gasExtras.putString("userId", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).userId);
            gasExtras.putString("projectid", "003");
            gasExtras.putString("phone", UserInfoCache.getUserInfo(
                    activity.getApplicationContext()).phone);
            gasIntent.putExtras(gasExtras);
            activity.startActivityForResult(gasIntent, 1);
            break;
        case R.id.account_gas_delete1:// 删除天然气账号1th
            // Same fixed-index rule, applied to gasBills.
            activity.confirmDeleteBill(activity.gasBills.get(0).account);
            break;
        case R.id.account_gas_delete2: // 删除天然气账号2th
            activity.confirmDeleteBill(activity.gasBills.get(1).account);
            break;
        case R.id.account_gas_delete3:// 删除天然气账号3th
            activity.confirmDeleteBill(activity.gasBills.get(2).account);
            break;
        /** 我的订单关闭按钮 */
        case R.id.order_layout_closeIB:
            // Same toggle as the activity panel, with no row reset on collapse.
            if (activity.orderLayout.getVisibility() == View.GONE) {
                activity.orderLayoutClose
                        .setBackgroundResource(R.drawable.account_bar_close);
                // 加载订单数据
                activity.loadOrderInfo();
            } else {
                activity.orderLayout.setVisibility(View.GONE);
                activity.orderLayoutClose
                        .setBackgroundResource(R.drawable.account_bar_open);
            }
            break;
        /** 进入我的订单 */
        case R.id.oder_button:
            try {
                Intent orderIntent = new Intent();
                orderIntent.setClassName(activity.getApplicationContext(),
                        "com.cmcc.wificity.activity.userinfo.MyBookActivity");
                activity.startActivity(orderIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        /** 车辆历史违章关闭按钮 */
        case R.id.query_view_close:
             // Collapsing the car panel also calls resetCarViews.
             if (activity.queryViewLayout.getVisibility() == View.GONE) {
             activity.queryViewClose
             .setBackgroundResource(R.drawable.account_bar_close);
             activity.loadCarInfo();
             } else {
            activity.queryViewLayout.setVisibility(View.GONE);
            activity.queryViewClose.setBackgroundResource(R.drawable.account_bar_open);
            activity.resetCarViews();
             }
            break;
        case R.id.query_view_layout:
            // 隐藏删除按钮
            activity.carDelete1.setVisibility(View.INVISIBLE);
            activity.carDelete2.setVisibility(View.INVISIBLE);
            activity.carDelete3.setVisibility(View.INVISIBLE);
            break;
        // The car delete buttons and the car user buttons below share one action: they open the
        // car manager screen and then collapse the car panel.
        case R.id.account_car_delete1:// 删除车辆账号1th
        case R.id.account_car_delete2:
        case R.id.account_car_delete3:
            try {
                Intent carManagerIntent = new Intent();
                carManagerIntent.setClassName(activity.getApplicationContext(),
                        "com.cmcc.wificity.violation.activity.CarManagerActivity");
                activity.startActivity(carManagerIntent);
                // The panel is collapsed and reset after startActivity, so on return the header
                // shows the open icon and the next click calls loadCarInfo again.
                activity.resetCarViews();
                activity.queryViewLayout.setVisibility(View.GONE);
                activity.queryViewClose
                        .setBackgroundResource(R.drawable.account_bar_open);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.account_car_user1:// 车辆违章设置，点击进入设置界面
        case R.id.account_car_user2:
        case R.id.account_car_user3:
            try {
                Intent carManagerIntent = new Intent();
                carManagerIntent.setClassName(activity.getApplicationContext(),
                        "com.cmcc.wificity.violation.activity.CarManagerActivity");
                activity.startActivity(carManagerIntent);
                activity.resetCarViews();
                activity.queryViewLayout.setVisibility(View.GONE);
                activity.queryViewClose
                        .setBackgroundResource(R.drawable.account_bar_open);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.account_insurance_tv2:
			// Unlike the launches by class-name string, this one is not wrapped in try/catch.
			Intent intent = new Intent(activity, InsuranceActivity.class);
			activity.startActivity(intent);
			break;
        // Ids not listed above are ignored.
        default:
            break;
        }
    }
}
