/*
 * Builds Toast instances that show text in the custom news_toast layout near the bottom of the
 * screen. The two makeToast factories differ only in taking a string resource or a CharSequence.
 * Each returns a configured toast that the caller still has to show.
 */
package com.cmcc.wificity.plus.core.views;


import com.cmcc.wificity.newspapers.R;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class NewToast extends Toast{
	/**
	 * Threshold in milliseconds at which the factories switch to the long toast duration.
	 */
	public static final int SHOWTIME = 3000;
    private Context mContext;
	public NewToast(Context context) {
		super(context);
		mContext = context;
	}
	
	public static NewToast makeToast(Context context, int stringID, int duration){
		int html_width_int;
		NewToast thisToast = new NewToast(context);
		
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The bottom offset is 85 dp converted to pixels, e.g. 170 px at density 2.
		html_width_int = (int)(85 * dm.density);
		View toastView = mInflater.inflate(R.layout.news_toast, null);
		
		TextView toastTV = (TextView)toastView.findViewById(R.id.toast_message);
		toastTV.setText(stringID);
		
		thisToast.setView(toastView);
		// duration is read as milliseconds: 3000 or more gives LENGTH_LONG, and anything less,
		// e.g. 2000, gives LENGTH_SHORT.
		thisToast.setDuration(duration >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);
		thisToast.setGravity(Gravity.BOTTOM, 0, html_width_int);
		return thisToast;
	}
	
	public static NewToast makeToast(Context context, CharSequence s, int duration){
		int html_width_int;
		NewToast thisToast = new NewToast(context);
		
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		html_width_int = (int)(85 * dm.density);
		View toastView = mInflater.inflate(R.layout.news_toast, null);
		
		TextView toastTV = (TextView)toastView.findViewById(R.id.toast_message);
		toastTV.setText(s);
		
		thisToast.setView(toastView);
		thisToast.setDuration(duration >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);
		thisToast.setGravity(Gravity.BOTTOM, 0, html_width_int);
		return thisToast;
	}
}
