/*
 * Applies results delivered by MainResponseCallback to NewStuMainActivity's views on the handler's
 * thread. Message 1 carries the poster list, which becomes the adapter of the activity's
 * ViewPager. Message 2 carries promotion items: they set the product title and fill up to three
 * promotion images with click-through links. Messages 3 and 4 carry the error and empty outcomes
 * and change no view.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.NewStuPoster;
import com.obvalin.universitycommunity.model.ResultPage;

import java.util.ArrayList;

final class MainHandler extends Handler {
	final NewStuMainActivity activity;

	MainHandler(NewStuMainActivity activity2) {
		this.activity = activity2;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The list is also stored on the activity so PosterClickListener can look up the
			// current page's poster later; a null list leaves the pager unchanged.
			this.activity.posters = (ArrayList) msg.obj;
			if (this.activity.posters != null) {
				this.activity.pagerAdapter = this.activity.new PosterPagerAdapter(
						this.activity.context, this.activity.posters, this.activity.viewPager,
						this.activity.pointsGroup
						);
				this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
			}
			break;
		case 2:
			this.activity.responseList = (ArrayList) msg.obj;
			if (this.activity.responseList != null) {
				// Every item is visited, so when several items have a non-empty title, the last
				// one's title is the one shown.
				for (int i = 0; i < this.activity.responseList.size(); i++) {
					NewStuPoster newStuPoster = (NewStuPoster) this.activity.responseList
							.get(i);
					if ((newStuPoster != null) && (newStuPoster.advertisetitle != null)
							&& (!"".equals(newStuPoster.advertisetitle))) {
						this.activity.produceTitle.setText(newStuPoster.advertisetitle);
					}
					if ((newStuPoster.position != null) && (!"".equals(newStuPoster.position))) {
						// position must hold a decimal integer. Only 1, 2 and 3 pick an image
						// slot, and any other number is skipped.
						int n = Integer.parseInt(newStuPoster.position);
						NewStuMainActivity.LinkClickListener linkClickListener;
						ImageView imageView;
						if (n == 1) {
							imageView = (ImageView) this.activity
									.findViewById(R.id.ivPromote1_uc_new_stu_secrect);
							// Each slot is a third of the display width tall, e.g. 240 px on a 720
							// px-wide screen.
							imageView.getLayoutParams().height = this.activity.displayWidth / 3;
							this.activity.imageLoader.displayImage(newStuPoster.advertiseimg,
									imageView, this.activity.imageOptionsBuilder.build()
									, this.activity.imageLoadingListener);
							// A new listener per slot carries that item's urladdress, so each
							// image opens its own link.
							linkClickListener = this.activity.new LinkClickListener();
							linkClickListener.setUrl(newStuPoster.urladdress);
							imageView.setOnClickListener(linkClickListener);
						} else if (n == 2) {
							imageView = (ImageView) this.activity
									.findViewById(R.id.ivPromote2_uc_new_stu_secrect);
							imageView.getLayoutParams().height = this.activity.displayWidth / 3;
							this.activity.imageLoader.displayImage(newStuPoster.advertiseimg,
									imageView, this.activity.imageOptionsBuilder.build()
									, this.activity.imageLoadingListener);
							linkClickListener = this.activity.new LinkClickListener();
							linkClickListener.setUrl(newStuPoster.urladdress);
							imageView.setOnClickListener(linkClickListener);
						} else if (n == 3) {
							imageView = (ImageView) this.activity
									.findViewById(R.id.ivPromote3_uc_new_stu_secrect);
							imageView.getLayoutParams().height = this.activity.displayWidth / 3;
							this.activity.imageLoader.displayImage(newStuPoster.advertiseimg,
									imageView, this.activity.imageOptionsBuilder.build()
									, this.activity.imageLoadingListener);
							linkClickListener = this.activity.new LinkClickListener();
							linkClickListener.setUrl(newStuPoster.urladdress);
							imageView.setOnClickListener(linkClickListener);
						}
					}
				}
			}
			break;
		case 3:
			String description = ((ResultPage) msg.obj).secondText;
			break;
		case 4:
			break;
		}
	}
}
