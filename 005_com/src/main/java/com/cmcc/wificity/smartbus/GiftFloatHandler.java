/*
 * Drives the main activity's floating gift icon from message 1. The first messages create the
 * image view and wait for its picture, then place the icon once in a 3x3 screen grid as an overlay
 * window. Later messages move it a step and bounce it off the screen edges. All position, speed
 * and size state lives in the owner, and this handler reads and writes it directly.
 */
package com.cmcc.wificity.smartbus;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.Random;

/**
 * 礼物浮动事件处理器 <br/>
 * 
 * 图片加载完成后将浮动礼物图标加入窗口，之后每次消息移动图标
 */
 final class GiftFloatHandler extends Handler {

	GiftFloatHandler(NewSmartBusMainActivity activity) {
		this.owner = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what != 1)
			return;
		// Until the icon is shown, each message retries: the view is created once and starts
		// loading, and nothing is added to the window before isLoaded reports the picture ready.
		if (!this.owner.giftFloatShown) {
			if (this.owner.giftImageView == null) {
				this.owner.giftImageView = new GiftImageView(this.owner
						.getActivity());
				this.owner.giftImageView
						.setURLAsync(this.owner.giftState.getLtyImgUrl());
			}
			if (!this.owner.giftImageView.isLoaded(this.owner.giftState
					.getLtyImgUrl())) {
				return;
			}
			this.owner.windowManager = ((WindowManager) this.owner.getActivity()
					.getSystemService("window"));
			// Screen size is measured once and cached in the owner; the usable height is the
			// display height minus getBarHeight.
			if (this.owner.screenWidth == 0) {
				this.owner.screenWidth = this.owner.windowManager
						.getDefaultDisplay().getWidth();
			}
			if (this.owner.screenHeight == 0) {

				this.owner.screenHeight = (this.owner.windowManager
						.getDefaultDisplay().getHeight() - this.owner.getBarHeight(this.owner
						.getActivity()));
			}
			// 位置编号1-9对应屏幕的3x3九宫格
			if (this.owner.giftState.getPosition().split(",").length < 2) {
				// Without a second comma-separated part, the icon defaults to 20dp from the left
				// and 95dp above the bottom.
				this.owner.floatX = DisplayUtils.dipToPixel(20);
				this.owner.floatY = (this.owner.screenHeight - DisplayUtils
						.dipToPixel(95));
			} else {
				// The second part picks the grid cell; for example "x,5" on a 1080x1800 area gives
				// x=360 and y=600. A value outside 1 to 9 leaves the previous floatX and floatY.
				String str = this.owner.giftState.getPosition().split(",")[1];
				if ("1".equals(str)) {
					this.owner.floatX = 0;
					this.owner.floatY = 0;
				} else if ("2".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth / 3);
					this.owner.floatY = 0;
				} else if ("3".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth * 2 / 3);
					this.owner.floatY = 0;
				} else if ("4".equals(str)) {
					this.owner.floatX = 0;
					this.owner.floatY = (this.owner.screenHeight / 3);
				} else if ("5".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth / 3);
					this.owner.floatY = (this.owner.screenHeight / 3);
				} else if ("6".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth * 2 / 3);
					this.owner.floatY = (this.owner.screenHeight / 3);
				} else if ("7".equals(str)) {
					this.owner.floatX = 0;
					this.owner.floatY = (this.owner.screenHeight * 2 / 3);
				} else if ("8".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth / 3);
					this.owner.floatY = (this.owner.screenHeight * 2 / 3);
				} else if ("9".equals(str)) {
					this.owner.floatX = (this.owner.screenWidth * 2 / 3);
					this.owner.floatY = (this.owner.screenHeight * 2 / 3);
				}
			}
			this.owner.floatLayoutParams = new WindowManager.LayoutParams();
			// Gravity 51 is TOP|LEFT, so x and y are offsets from the top-left corner, matching
			// floatX and floatY.
			this.owner.floatLayoutParams.gravity = 51;
			this.owner.floatLayoutParams.x = this.owner.floatX;
			this.owner.floatLayoutParams.y = this.owner.floatY;

			this.owner.floatLayoutParams.width = this.owner.floatWidth;
			this.owner.floatLayoutParams.height = this.owner.floatHeight;
			// Not focusable and not touch-modal, so the overlay takes no key input and touches
			// outside it reach the window below.
			this.owner.floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			this.owner.floatLayoutParams.format = PixelFormat.TRANSLUCENT;
			this.owner.floatLayoutParams.windowAnimations = 0;
			this.owner.floatLayoutParams.alpha = 0.8F;

			this.owner.windowManager.addView(this.owner.giftImageView, this.owner.floatLayoutParams);
			this.owner.giftFloatShown(true);
			this.owner.giftImageView.setOnClickListener(new GiftViewClickListener(this));
		} else {
			// Speed "2" gives a randomly changing speed; any other value keeps the current dx and
			// dy.
			if ("2".equals(this.owner.giftState.getSpeed())) {
				// 每20帧随机改变一次速度
				if (this.owner.frameCounter == 0) {
					// Every 20 frames dx gets a new size from 1 to 5 and keeps its sign, with 0
					// becoming negative. dy takes the same size and keeps its own sign, with 0
					// counted as negative, so the motion stays diagonal.
					if (this.owner.dx > 0) {
						this.owner.dx = (1 + new Random().nextInt(5));
					} else {
						this.owner.dx = (0 - (1 + new Random().nextInt(5)));
					}
					if (this.owner.dx > 0) {
						if (this.owner.dy <= 0) {
							this.owner.dy = (0 - this.owner.dx);
						} else {
							this.owner.dy = this.owner.dx;
						}
					} else if (this.owner.dy > 0) {
						this.owner.dy = (0 - this.owner.dx);
					} else {
						this.owner.dy = this.owner.dx;
					}
				}
				NewSmartBusMainActivity activity = this.owner;
				activity.frameCounter = (1 + activity.frameCounter);
				if (this.owner.frameCounter == 20) {
					this.owner.frameCounter = 0;
				}
			}
			// 碰到屏幕边缘时反弹
			if (this.owner.floatX + this.owner.dx
					+ this.owner.floatWidth > this.owner.screenWidth) {
				// Each axis checks the next step before moving: with screenWidth 1080, floatWidth
				// 100, floatX 978 and dx 3, the sum 978+3+100 exceeds 1080, so dx becomes -3 and
				// floatX moves to 975.
				this.owner.dx = (0 - this.owner.dx);
			}
			if (this.owner.floatX + this.owner.dx < 0) {
				this.owner.dx = (0 - this.owner.dx);
			}
			NewSmartBusMainActivity activity = this.owner;
			activity.floatX = (this.owner.dx + activity.floatX);
			if (this.owner.floatY + this.owner.dy
					+ this.owner.floatHeight > this.owner.screenHeight) {
				// The vertical axis uses the same test with screenHeight and floatHeight.
				this.owner.dy = (0 - this.owner.dy);
			}
			if (this.owner.floatY + this.owner.dy < 0) {
				this.owner.dy = (0 - this.owner.dy);
			}
			activity.floatY = (this.owner.dy + activity.floatY);

			this.owner.floatLayoutParams.x = this.owner.floatX;
			this.owner.floatLayoutParams.y = this.owner.floatY;

			if (this.owner.giftFloatShown) {
				this.owner.windowManager.updateViewLayout(this.owner.giftImageView, this.owner.floatLayoutParams);
			}

		}

	}

	final NewSmartBusMainActivity owner;
}
