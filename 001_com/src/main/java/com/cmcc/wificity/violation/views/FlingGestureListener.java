/*
 * Gesture callback owned by a SwipeController. While removal is enabled and a remove swipe is in
 * progress, a horizontal fling faster than flingSpeed stops the list's drag with that velocity,
 * and finishFling(false) then runs in every such case.
 */
package com.cmcc.wificity.violation.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final SwipeController owner;

  FlingGestureListener(SwipeController owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
  {
    if ((this.owner.removeEnabled) && (this.owner.removing))
    {
      // a fast enough horizontal fling ends the drag unless the item is already far off to that side
      int threshold = this.owner.listView.getWidth() / 5;
      // Example: a list width of 500 gives a threshold of 100, so a rightward fling stops the drag
      // only while dragOffsetX is above -100.
      if (velocityX > this.owner.flingSpeed)
      {
        if (this.owner.dragOffsetX > -threshold)
          this.owner.listView.stopDragWithVelocity(true, velocityX);
      }
      else if ((velocityX < -this.owner.flingSpeed) && (this.owner.dragOffsetX < threshold))
        this.owner.listView.stopDragWithVelocity(true, velocityX);
      this.owner.finishFling(false);
    }
    // Returning false reports the fling as not consumed.
    return false;
  }
}
