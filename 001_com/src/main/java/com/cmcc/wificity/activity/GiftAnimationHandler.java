/*
 * Drives a floating gift image over HomeMainNewActivity1, one message-1 tick at a time, using
 * fields that live on the activity. While the gift window is not yet shown, each tick creates the
 * image, waits until it loads, places it by the gift's position field and adds it as an overlay.
 * From then on, each tick moves it by a horizontal step (dotCount) and a vertical step
 * (visiblePages), bouncing off the screen edges. With speed "2", the steps are re-randomised every
 * 20 ticks. Ticks do nothing while giftReady is false.
 */
package com.cmcc.wificity.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.Random;

final class GiftAnimationHandler extends Handler {
    final HomeMainNewActivity1 activity;

    GiftAnimationHandler(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void handleMessage(Message msg) {
        // Only what 1 is handled; other messages are ignored.
        switch (msg.what) {
            case 1:
                if (activity.giftReady) {
                    // cityDialogShown is false until the gift window has been added below, so this
                    // branch is the add phase.
                    if (!activity.cityDialogShown) {

                        // The image is created and its async load started only once; later ticks
                        // reuse it.
                        if (activity.giftImageView == null) {
                            activity.giftImageView = new GiftImageView(activity);
                            activity.giftImageView.setURLAsync(activity.giftState.getLtyImgUrl());
                        }

                        // Until the image has loaded, the tick does nothing and a later tick tries
                        // again.
                        if (activity.giftImageView.isLoaded(activity.giftState.getLtyImgUrl())) {

                            activity.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                            // Screen width and height, less the status bar, are cached once while
                            // zero. For example, 1080x1920 with a 60 px bar gives lastX 1080 and
                            // lastY 1860.
                            if (activity.lastX == 0) {
                                activity.lastX = activity.windowManager.getDefaultDisplay().getWidth();
                            }

                            if (activity.lastY == 0) {
                                activity.lastY = activity.windowManager.getDefaultDisplay().getHeight() - HomeMainNewActivity1.getStatusBarHeight(activity);
                            }

                            // Positions 1-9 pick a cell of a 3x3 grid over the screen
                            if (activity.giftState.getPosition().split(",").length < 2) {
                                // Without a second comma field, the gift starts 20 dp from the
                                // left and 95 dp above the bottom.
                                activity.offsetX = DisplayUtils.dipToPixel(20);
                                activity.offsetY = activity.lastY - DisplayUtils.dipToPixel(95);
                            } else {
                                // The second comma field picks the cell. For example, "x,5" on
                                // 1080x1860 gives offsets 360 and 620. A value outside 1-9 keeps
                                // the previous offsets.
                                String position = activity.giftState.getPosition().split(",")[1];
                                if ("1".equals(position)) {
                                    activity.offsetX = 0;
                                    activity.offsetY = 0;
                                } else if ("2".equals(position)) {
                                    activity.offsetX = activity.lastX / 3;
                                    activity.offsetY = 0;
                                } else if ("3".equals(position)) {
                                    activity.offsetX = activity.lastX * 2 / 3;
                                    activity.offsetY = 0;
                                } else if ("4".equals(position)) {
                                    activity.offsetX = 0;
                                    activity.offsetY = activity.lastY / 3;
                                } else if ("5".equals(position)) {
                                    activity.offsetX = activity.lastX / 3;
                                    activity.offsetY = activity.lastY / 3;
                                } else if ("6".equals(position)) {
                                    activity.offsetX = activity.lastX * 2 / 3;
                                    activity.offsetY = activity.lastY / 3;
                                } else if ("7".equals(position)) {
                                    activity.offsetX = 0;
                                    activity.offsetY = activity.lastY * 2 / 3;
                                } else if ("8".equals(position)) {
                                    activity.offsetX = activity.lastX / 3;
                                    activity.offsetY = activity.lastY * 2 / 3;
                                } else if ("9".equals(position)) {
                                    activity.offsetX = activity.lastX * 2 / 3;
                                    activity.offsetY = activity.lastY * 2 / 3;
                                }
                            }

                            activity.giftLayoutParams = new WindowManager.LayoutParams();

                            // Top-left gravity makes x and y plain offsets from the screen's
                            // top-left corner.
                            activity.giftLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                            activity.giftLayoutParams.x = activity.offsetX;
                            activity.giftLayoutParams.y = activity.offsetY;
                            // leftMarginPx and rightMarginPx serve as the window's width and
                            // height. The edge checks below use the same two values.
                            activity.giftLayoutParams.width = activity.leftMarginPx;
                            activity.giftLayoutParams.height = activity.rightMarginPx;
                            // Touches outside the image go to the windows behind it, while the
                            // image itself still gets taps.
                            activity.giftLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                            activity.giftLayoutParams.format = PixelFormat.TRANSLUCENT;
                            activity.giftLayoutParams.windowAnimations = 0;
                            activity.giftLayoutParams.alpha = 0.8f;

                            activity.windowManager.addView(activity.giftImageView, activity.giftLayoutParams);
                            // Setting this flag sends every later tick into the movement branch.
                            activity.setCityDialogShown(true);
                            activity.giftImageView.setOnClickListener(new OuterFieldClickListener(this));
                        }
                    } else {
                        // Speed "2": pick a new random step every 20 ticks
                        if ("2".equals(activity.giftState.getSpeed())) {
                            // Here currentPageIndex counts ticks from 0 to 19. It is the same
                            // field BannerPageChangeListener writes on page changes.
                            if (activity.currentPageIndex == 0) {
                                if (activity.dotCount > 0) {
                                    // The new horizontal step keeps its sign and gets a random
                                    // size from 1 to 5.
                                    activity.dotCount = new Random().nextInt(5) + 1;
                                } else {
                                    activity.dotCount = 0 - (new Random().nextInt(5) + 1);
                                }

                                // The vertical step takes the horizontal step's size but keeps its
                                // own direction. A zero vertical step becomes negative, which is
                                // upward.
                                if (activity.dotCount > 0) {
                                    if (activity.visiblePages <= 0) {
                                        activity.visiblePages = 0 - activity.dotCount;
                                    } else {
                                        activity.visiblePages = activity.dotCount;
                                    }
                                } else {
                                    if (activity.visiblePages > 0) {
                                        activity.visiblePages = 0 - activity.dotCount;
                                    } else {
                                        activity.visiblePages = activity.dotCount;
                                    }
                                }
                            }

                            activity.currentPageIndex++;
                            if (activity.currentPageIndex == 20) {
                                activity.currentPageIndex = 0;
                            }
                        }

                        // If the next step would push the right edge past lastX, the step reverses
                        // first. For example, x 1000, step 5, width 100 and lastX 1080 give 1105 >
                        // 1080, so x becomes 995.
                        if ((activity.offsetX + activity.dotCount + activity.leftMarginPx) > activity.lastX) {
                            activity.dotCount = 0 - activity.dotCount;
                        }

                        // If the next step would take the left edge below 0, the step reverses
                        // first.
                        if ((activity.offsetX + activity.dotCount) < 0) {
                            activity.dotCount = 0 - activity.dotCount;
                        }
                        activity.offsetX += activity.dotCount;

                        // The vertical bounce works the same way, using rightMarginPx as the
                        // height and lastY as the limit.
                        if ((activity.offsetY + activity.visiblePages + activity.rightMarginPx) > activity.lastY) {
                            activity.visiblePages = 0 - activity.visiblePages;
                        }

                        if ((activity.offsetY + activity.visiblePages) < 0) {
                            activity.visiblePages = 0 - activity.visiblePages;
                        }
                        activity.offsetY += activity.visiblePages;

                        // Moves the attached window to the new offsets.
                        activity.giftLayoutParams.x = activity.offsetX;
                        activity.giftLayoutParams.y = activity.offsetY;
                        if (activity.cityDialogShown) {
                            activity.windowManager.updateViewLayout(activity.giftImageView, activity.giftLayoutParams);
                        }
                    }
                }
                break;
        }
    }
}
