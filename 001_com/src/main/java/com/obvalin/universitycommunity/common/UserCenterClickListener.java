/*
 * On each click, starts UserCenterActivity from the stored context and ignores the clicked view.
 * No new-task flag is set, so the context should be an Activity.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvalin.universitycommunity.UserCenterActivity;

final class UserCenterClickListener implements OnClickListener
{
	private final Context context;
	
	UserCenterClickListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(context, UserCenterActivity.class);
		context.startActivity(intent);
	}
}
