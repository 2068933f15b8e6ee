/*
 * Hosts a detail fragment and lets the user page through a list of article ids with horizontal
 * flings. The id list and starting index come from the "ids" and "position" intent extras. Each
 * accepted fling moves position by one, writes that id into the intent's "categoryid" extra and
 * then swaps in a new MCmsDetailFragment with a slide animation. getIds, getPosition and the
 * static mFragment expose this paging state to other code. Touches reach the gesture detector
 * through onTouchEvent, and also through onTouch for any view that registers this activity as its
 * listener.
 */
package com.cmcc.wificity.cms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.cms.fragment.MCmsDetailFragment;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.ArrayList;

public class MMesDetailsActivity extends FragmentActivity implements GestureDetector.OnGestureListener, View.OnTouchListener{

	private String staticMapUrl = "http://api.map.baidu.com/staticimage?width=";
	private TextView titleView;
	private TextView listButtonView;
	private ArrayList<String> ids;
	String placeholderA = "";
	String placeholderB = "";
	String placeholderC = "";
	private int position;
	/**
	 * Static, so it holds the fragment set by the most recent instance; each paging step replaces
	 * it.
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
        
        setContentView(R.layout.mmsg_cms_detail_main);
        // Unchecked cast. A missing extra leaves ids null, which onFling treats as nothing to page
        // through.
        ids = (ArrayList<String>) this.getIntent().getSerializableExtra("ids");
		position = this.getIntent().getIntExtra("position", 0);
        // This constructor takes the activity itself as the OnGestureListener, so onFling below is
        // where flings arrive.
        gestureDetector = new GestureDetector(this);
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("详情");
        listButtonView = (TextView) findViewById(R.id.cms_web_html_list_btn);
        listButtonView.setText(Html.fromHtml("文章<br/>列表"));

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MMesDetailsBackListener(this));
        
        // The fragment declared in the layout serves as the first page.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.msg_cms_detail_fragmengt);  
        getSupportFragmentManager().beginTransaction().show(mFragment).commit(); 
        getIntent().putExtra("animType", 0);
    }
    
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2,
			float arg3) {
		// A fling counts only when horizontal travel exceeds 100 px and vertical drift stays under
		// 150 px. For example, a start x of 400 and an end x of 250 gives 150, which is more than
		// 100, so it is a left swipe toward the next item. At the last index a toast is shown
		// instead.
		if (ids != null && ids.size() > 0) {
			if (e1.getX() - e2.getX() > 100 && Math.abs(e1.getY() - e2.getY()) < 150) {//向左滑动显示下一条
				if(position == ids.size()-1) {
					NewToast.makeToast(getApplicationContext(), "已经是最后一条了", NewToast.SHOWTIME).show();
				} else {
					position ++;
					
					// The id is stored before the new fragment is created and committed, so the
					// intent already carries the new page's id when the fragment attaches.
					getIntent().putExtra("categoryid", ids.get(position));
					mFragment = new MCmsDetailFragment();
					// right_in/left_out slides the next item in from the right; the backward
					// branch uses the mirrored pair.
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.left_out).replace(R.id.msg_cms_detail_fragmengt, mFragment).commit();
					return true;
				}

			} else if (e1.getX() - e2.getX() < -100 && Math.abs(e1.getY() - e2.getY()) < 150) {
				if(position == 0) {
					NewToast.makeToast(getApplicationContext(), "已经是第一条了", NewToast.SHOWTIME).show();
				} else {
					position --;
					getIntent().putExtra("categoryid", ids.get(position));
					mFragment = new MCmsDetailFragment();
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.right_out).replace(R.id.msg_cms_detail_fragmengt, mFragment).commit();
					return true;
				}
			}
		}
		// Returns false when the gesture is ignored or only a boundary toast was shown, leaving
		// the event unconsumed.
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
		// Forwards touches from any view that set this activity as its OnTouchListener.
		return gestureDetector.onTouchEvent(arg1);
	}
    
    @Override  
    public boolean onTouchEvent(MotionEvent event) { 
        return gestureDetector .onTouchEvent(event);   
    }  
}
