/*
 * Handles the launch screen's splash request. A loading dialog covers the request. An error goes
 * straight to the home screen, while cancel only dismisses the dialog. A parsed splash sets the
 * countdown from showTime and shows the bottom bar, the note text and the ad image. It then
 * schedules the activity's countdown task once a second.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.WelcomeBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.afinal.a.d;

/**
 * 
 * 加载页信息请求
 *  
 */
final class WelcomeCallback implements d {
   
	final LauchActivity activity;

    WelcomeCallback(LauchActivity launchActivity) {

		activity = launchActivity;
	}
	
	@Override public void OnCancel() {

		DialogUtils2.dismissLoading();
	}

	@Override public void OnError(String error) {

		DialogUtils2.dismissLoading();
		activity.jumpToHomeActivity();
	}

	@Override public void OnPaserComplete(Object object) {

		final WelcomeBean splash = (WelcomeBean) object;
		DialogUtils2.dismissLoading();
		
		// A null splash leaves the launch screen as it is, with no countdown started.
		if (splash == null) {
			
		} else {
			
			// A showTime that is not an integer string goes to the home screen, as an error does.
			try {
				activity.countdown = Integer.parseInt(splash.getShowTime());
			} catch (NumberFormatException e) {
				activity.jumpToHomeActivity();
				return;
			}
			String image = splash.getAdImg();
            
			// The top frame becomes clickable only once a splash is shown.
			activity.topFrame.setClickable(true);
			activity.bottomFrame.setVisibility(View.VISIBLE);
			
			activity.countdownText.setText(activity.countdown + "s");
			
			activity.adNoteText.setText(splash.getAdNote());
			activity.adNoteText.setVisibility(View.VISIBLE);
			
			// The image loader is initialised before ImageLoader.getInstance() is used to show the
			// ad image.
			ImageLoaderUtils.initImageLoader(activity.getActivity());
            String imageUri = splash.getAdImg();
            ImageLoader.getInstance().displayImage(imageUri, activity.logoImage, ImageLoaderUtils.createDisplayOptions(false));
                
			
			// With no timer, the countdown never starts. The task runs first after 1000 ms and
			// then every 1000 ms. For example, showTime "3" leads CountdownTask to send message 2
			// on its third run, about three seconds later. A TimerTask can be scheduled only once,
			// so this must not run twice with the same task.
			if (activity.timer != null)
			
                activity.timer.schedule(activity.timerTask, 1000 , 1000);
		}
	}

	@Override public void OnStart() {
		
		DialogUtils2.showLoading(activity.getActivity());
	}
}
