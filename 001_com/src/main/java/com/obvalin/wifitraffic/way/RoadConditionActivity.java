/*
 * Reads roadConditType from the launching Intent and shows a RoadAreaFragment in R.id.road_mid_id
 * with that type in its arguments. The back key is passed to the parent WayActivity's pageBack,
 * and the current area id and selected fragment code are kept in fields with getters and setters.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

public class RoadConditionActivity extends FragmentActivity{
	
	public static final int AREA_FRAGMENT               = 0;        
	public static final int CROSSING_FRAGMENT           = 1;        
	
	private RoadAreaFragment areaFragment;
	
	private int selectNumber = AREA_FRAGMENT;
	private int roadConditionType;
	
	private String currentAreaId = "";
	
	public String getCurrentAreaId() {
		return currentAreaId;
	}

	public void setCurrentAreaId(String currentAreaId) {
		this.currentAreaId = currentAreaId;
	}

	public RoadAreaFragment getAreaFragment() {
		return areaFragment;
	}

	public int getSelectNumber() {
		return selectNumber;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wm_road_condition_layout);
		// Defaults to 0 when the Intent has no such extra.
		roadConditionType = getIntent().getIntExtra("roadConditType", 0);
		areaFragmentChange();
	}
	
	public void areaFragmentChange(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if(areaFragment == null){
			areaFragment = new RoadAreaFragment();
		}
		// The arguments are rebuilt on every call, so a reused fragment always gets the type read
		// in onCreate.
		Bundle bundle = new Bundle();
		bundle.putInt("roadConditType", roadConditionType);
		areaFragment.setArguments(bundle);
		transaction.replace(R.id.road_mid_id, areaFragment);
		selectNumber = AREA_FRAGMENT;
		transaction.commitAllowingStateLoss();
	}
	
	public void setSelectNumber(int selectNumber) {
		this.selectNumber = selectNumber;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			((WayActivity)getParent()).pageBack();
			returnValue = true;
			break;
		default:
			returnValue = super.onKeyDown(keyCode, event);
			break;
		}
		return returnValue;
	}
}
