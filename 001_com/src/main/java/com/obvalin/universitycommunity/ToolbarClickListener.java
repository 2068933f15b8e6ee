/*
 * Dispatches clicks from CampusStyleDetailActivity's toolbar by view id. Depending on the view, it
 * toggles the sliding search bar, fetches photo tags, toggles the option popup, or runs a title or
 * author search. It can also open the upload or message screens, or hide the search bar. The tag
 * fetch and the searches show a wait dialog before their request starts.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.SessionManager;

final class ToolbarClickListener implements View.OnClickListener {
	final CampusStyleDetailActivity activity;
	ToolbarClickListener(CampusStyleDetailActivity  campusstyledetailactivity)
	{
		super();
		this.activity = campusstyledetailactivity;
	}
	@Override
	public final void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.imgBtn_search: {
				
				if(activity.searchLayout.getVisibility() == View.GONE)
		        {
					activity.searchLayout.setVisibility(View.VISIBLE);
		            // Slides in from the left: the bar starts one screen width to the left and
		            // moves to 0 over 500 ms. For example, on a 1080-pixel-wide screen it moves
		            // from -1080 to 0.
		            TranslateAnimation slideIn = new TranslateAnimation(- activity.getWindowManager().getDefaultDisplay().getWidth(), 0.0f, 0.0f, 0.0f);
		            slideIn.setDuration(500L);
		            activity.searchLayout.startAnimation(slideIn);
		        } else
		        {
		            // The reverse slide, from 0 to minus the screen width, after which the bar is
		            // set to GONE.
		            TranslateAnimation slideOut = new TranslateAnimation(0.0f, - activity.getWindowManager().getDefaultDisplay().getWidth(), 0.0f, 0.0f);
		            slideOut.setDuration(500L);
		            activity.searchLayout.startAnimation(slideOut);
		            activity.searchLayout.setVisibility(View.GONE);
		        }
		
			}
			break;

		case R.id.linearlayout_combo1:
			// The wait dialog is shown before the tag request is sent.
			CampusStyleDetailActivity.showWaitDialog(activity, null, activity.getString(R.string.uc_wait));
			activity.detailRequest.fetchPhotoTags(activity);
			break;

		case R.id.linearlayout_combo2:
			// The option list is held by the activity and is toggled into its popup unchanged.
			CampusStyleDetailActivity.toggleOptionPopup(activity, activity.optionList);
			break;

		case R.id.iv_search_btn:{
			String value = activity.searchOptView.getText().toString();
			// Empty search text is rejected unless the option is "全部". For example, empty text
			// with "标题" shows the search-tip toast.
			if (("".equals(activity.searchEditText.getText().toString())) && (!("全部".equals(value))))
			{
				Toast.makeText(activity, activity.getString(R.string.uc_search_tip), Toast.LENGTH_SHORT).show();
			}
			else
			{
				CampusStyleDetailActivity.showWaitDialog(activity, null, activity.getString(R.string.uc_wait));
				if(("标题".equals(value)) && (activity.listRequest != null))
				{
					// Search type 1 is used for "标题" and type 2 for "作者", with the same remaining
					// arguments. Any other option sends no request.
					activity.listRequest.searchPhotos(activity, "", 1, activity.searchEditText.getText().toString(), 0, 8);
				}
				else if(("作者".equals(value)) && (activity.listRequest != null))
				{
					activity.listRequest.searchPhotos(activity, "", 2, activity.searchEditText.getText().toString(), 0, 8);
				}
				// "全部" does not search: it starts a fresh CampusStyleDetailActivity and finishes
				// this one.
				if(("全部".equals(value)) && (activity.listRequest != null))
				{
					Intent intent = new Intent(activity, CampusStyleDetailActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}			
			}
		}
			break;
		case R.id.imgBtn_upload:
			activity.changeActivity(UploadPhotoActivity.class);
			break;
		case R.id.imgBtn_usercenter:
			// A logged-in user goes to MessageActivity. Otherwise the login intent starts with
			// request code 3.
			if(SessionManager.getInstance(activity).isLoggedIn()){
	        	activity.changeActivity(MessageActivity.class);
	        } else
	        {
	        	Intent loginintent = SessionManager.getLoginIntent();
	        	activity.startActivityForResult(loginintent, 3);
	        }
			break;
		
		case R.id.imagebtn_search_hide:  {
            // Same slide-out as the search toggle, but it always hides the bar, whatever its
            // current visibility.
            TranslateAnimation slideOut = new TranslateAnimation(0.0f, - activity.getWindowManager().getDefaultDisplay().getWidth(), 0.0f, 0.0f);
            slideOut.setDuration(500L);
            activity.searchLayout.startAnimation(slideOut);
            activity.searchLayout.setVisibility(View.GONE);
            }
		  break;	
		default:
			break;
		}
	

	}

}
