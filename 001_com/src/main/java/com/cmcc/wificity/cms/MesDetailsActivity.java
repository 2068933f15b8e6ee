/*
 * Hosts a CmsDetailFragment and pages through a list of article ids with horizontal flings. The id
 * list and starting index come from the "ids" and "position" intent extras. An accepted fling
 * shifts position by one, stores that id as the intent's "categoryid" extra, and replaces the
 * fragment with a new CmsDetailFragment under a slide animation. At either end of the list a toast
 * is shown instead of paging. getIds, getPosition and the static mFragment expose the paging
 * state, and touches reach the gesture detector through onTouchEvent and onTouch.
 */
package com.cmcc.wificity.cms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.cms.fragment.CmsDetailFragment;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.ArrayList;

public class MesDetailsActivity extends FragmentActivity implements GestureDetector.OnGestureListener, View.OnTouchListener{

	private String staticMapUrl = "http://api.map.baidu.com/staticimage?width=";
	private TextView titleView;
	private ArrayList<String> ids;
	String placeholderA = "";
	String placeholderB = "";
	String placeholderC = "";
	private int position;
	/**
	 * Static, so it holds the fragment last set by any instance; paging overwrites it.
	 */
	public static Fragment mFragment;

	public ArrayList<String> getIds() {
		return ids;
	}

	public int getPosition() {
		return position;
	}

	private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WicityApplication.getInstance().addActivity(this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.msg_cms_detail_main);
        // Unchecked cast. Without the extra, ids is null and flings are ignored.
        ids = (ArrayList<String>) this.getIntent().getSerializableExtra("ids");
		position = this.getIntent().getIntExtra("position", 0);
        
        // The activity passes itself as the listener, so this detector calls onFling below.
        gestureDetector = new GestureDetector(this);
        
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("详情");

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MesDetailsBackListener(this));
        
        // The layout's own fragment serves as the first page before any fling.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.msg_cms_detail_fragmengt);  
        getSupportFragmentManager().beginTransaction().show(mFragment).commit(); 
        
    }
    
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2,
			float arg3) {
		if (ids != null && ids.size() > 0) {
			// A fling is a left swipe (next item) when x drops by more than 100 px with under 150
			// px of vertical drift. For example, moving from x=300 to x=180 travels 120 px, which
			// counts; moving from x=300 to x=220 travels 80 px, which is ignored.
			if (e1.getX() - e2.getX() > 100 && Math.abs(e1.getY() - e2.getY()) < 150) {//向左滑动显示下一条
				if(position == ids.size()-1) {
					NewToast.makeToast(getApplicationContext(), "已经是最后一条了", NewToast.SHOWTIME).show();
				} else {
					position ++;
					
					// Set before the replacement fragment is committed, so the intent already
					// carries the new id when it attaches.
					getIntent().putExtra("categoryid", ids.get(position));
					mFragment = new CmsDetailFragment();
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.left_out).replace(R.id.msg_cms_detail_fragmengt, mFragment).commit();
					return true;
				}

			} else if (e1.getX() - e2.getX() < -100 && Math.abs(e1.getY() - e2.getY()) < 150) {
				if(position == 0) {
					NewToast.makeToast(getApplicationContext(), "已经是第一条了", NewToast.SHOWTIME).show();
				} else {
					position --;
					getIntent().putExtra("categoryid", ids.get(position));
					mFragment = new CmsDetailFragment();
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.right_out).replace(R.id.msg_cms_detail_fragmengt, mFragment).commit();
					return true;
				}
			}
		}
		// Unhandled or boundary gestures return false so the event stays unconsumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {  
		// Lets views that register this activity as their OnTouchListener feed the same detector.
		return gestureDetector.onTouchEvent(arg1);
	}
    
    @Override  
    public boolean onTouchEvent(MotionEvent event) { 
        return gestureDetector .onTouchEvent(event);   
    }  
}
