/*
 * Removes one picked image from the activity's datalist when its remove button is clicked. It
 * closes the popup first if that popup is showing, and it hides the image container once the list
 * is empty.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.widget.PopupWindow;

	class TopicDetailImgRemoveListener implements View.OnClickListener {
		final SmartBusCygcTopicDetailActivity activity;
		private final PopupWindow popupWindow;
		private final int positon;

		TopicDetailImgRemoveListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				PopupWindow paramPopupWindow, int paramInt)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.popupWindow = paramPopupWindow;
			this.positon = paramInt;
		}

		@Override
		public void onClick(View paramView)
		{
			if ((this.popupWindow != null) && (this.popupWindow.isShowing()))
			{
				this.popupWindow.dismiss();
			}
			// positon is fixed at creation, so it must still point at the same item when the click
			// arrives.
			this.activity.datalist.remove(this.positon);
			this.activity.adapter.notifyDataSetChanged();
			if (this.activity.datalist.size() == 0)
			{
				this.activity.imgcontainerview.setVisibility(View.GONE);
			}
		}
	}
