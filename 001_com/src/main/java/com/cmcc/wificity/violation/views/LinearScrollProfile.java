/*
 * Scroll profile whose speed grows in direct proportion to the given fraction.
 */
package com.cmcc.wificity.violation.views;

final class LinearScrollProfile
  implements DragSortListView.ScrollProfile
{
  final DragSortListView listView;

  LinearScrollProfile(DragSortListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final float getSpeed(float fraction)
  {
    // Example: fraction 0.5 with maxScrollSpeed 20 gives 10.
    return this.listView.maxScrollSpeed * fraction;
  }
}
