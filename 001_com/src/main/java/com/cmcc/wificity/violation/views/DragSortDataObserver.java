/*
 * Watches a data set and cancels the list view's drag through cancelDrag when its dragState equals
 * 4 at the time data changes or becomes invalid.
 */
package com.cmcc.wificity.violation.views;

import android.database.DataSetObserver;

final class DragSortDataObserver extends DataSetObserver
{
  final DragSortListView listView;

  DragSortDataObserver(DragSortListView listView)
  {
    this.listView = listView;
  }

  /**
   * Both callbacks share this check; any other dragState value leaves the list as it is.
   */
  private void refreshIfIdle()
  {
    if (this.listView.dragState == 4)
      this.listView.cancelDrag();
  }

  @Override
  public final void onChanged()
  {
    refreshIfIdle();
  }

  @Override
  public final void onInvalidated()
  {
    refreshIfIdle();
  }
}
