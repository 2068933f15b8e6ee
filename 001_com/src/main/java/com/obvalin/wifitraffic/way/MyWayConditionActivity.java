/*
 * Hosts two fragments in R.id.myway_mid_id and swaps between MyWayFragment and
 * MyWayManagerFragment through myWayFragmentChange, storing the one shown in selectNumber. Each
 * switch is reported to the handler passed to setOutSideHandler: message 8 when returning to the
 * list, and message 7 carrying whichView when opening the manager. The back key is passed to the
 * parent WayActivity.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

public class MyWayConditionActivity extends FragmentActivity{
	
	public static final int MYWAY_FRAGMENT         = 0;
	
	public static final int MYWAY_MANAGER_FRAGMENT = 1;
	
	
	/**
	 * Values for whichView, kept apart from the fragment codes 0 and 1.
	 */
	public static final int NEW_MYWAY = 2; 
	public static final int MANAGER_MYWAY = 3; 
	
	private MyWayFragment myWayFragment;
	
	private MyWayManagerFragment myWayManagerFragment;
	
	private int selectNumber = MYWAY_FRAGMENT;
	
	private int whichView = NEW_MYWAY;
	
	private boolean pendingFlag = false;
	
	public Handler outSideHandler;
	/**
	 * Stays -1 until setWhichItem is called.
	 */
	private int whichItem = -1;
	
	
	
	
	public MyWayFragment getMyWayFragment() {
		return myWayFragment;
	}

	public MyWayManagerFragment getMyWayManagerFragment() {
		return myWayManagerFragment;
	}

	public int getSelectNumber() {
		return selectNumber;
	}
	
	public int getWhichItem() {
		return whichItem;
	}

	public int getWhichView() {
		return whichView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wm_my_way);
		myWayFragmentChange(MYWAY_FRAGMENT);
	}
	
	/**
	 * Refreshes only when the list fragment is the one shown.
	 */
	public void invisibleOnScreen(){
		if(myWayFragment != null && selectNumber == MYWAY_FRAGMENT)
			myWayFragment.refresh();
	}
	
	//切换显示的Fragment
	public void myWayFragmentChange(int whichFragment){
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if(whichFragment == MYWAY_FRAGMENT){
			// The list fragment is created once and reused, while the manager fragment is created
			// again on every switch.
			if(myWayFragment == null){
				myWayFragment = new MyWayFragment();
			}
			if(outSideHandler != null){
				outSideHandler.sendEmptyMessage(8);
			}
			fragmentTransaction.replace(R.id.myway_mid_id, myWayFragment);
		}
		//管理，设置传递handler参数
		else if(whichFragment == MYWAY_MANAGER_FRAGMENT){
			// outSideHandler must be set before this branch runs, since sendMessage is called on
			// it without a null check.
			myWayManagerFragment = new MyWayManagerFragment();
			
			myWayManagerFragment.setOutSideHandler(outSideHandler);
		
			Message msg = new Message();
			msg.obj = getWhichView();
			msg.what = 7;
			outSideHandler.sendMessage(msg);
		
			fragmentTransaction.replace(R.id.myway_mid_id, myWayManagerFragment);
		}
		selectNumber = whichFragment;
		// commitAllowingStateLoss lets the switch go through even after the state is saved, though
		// the change can be lost if the activity is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	public void setOutSideHandler(Handler outSideHandler) {
		this.outSideHandler = outSideHandler;
	}

	public void setSelectNumber(int selectNumber) {
		this.selectNumber = selectNumber;
	}

	public void setWhichItem(int whichItem) {
		this.whichItem = whichItem;
	}

	public void setWhichView(int whichView) {
		this.whichView = whichView;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		Log.e("MyWayConditionActivity", "keydown");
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
