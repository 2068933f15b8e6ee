/*
 * Forwards change and invalidation events from a watched adapter to the wrapped
 * DragSortListView.AdapterWrapper, which then notifies its own observers.
 */
package com.cmcc.wificity.violation.views;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver
{
  final DragSortListView.AdapterWrapper adapter;

  AdapterDataObserver(DragSortListView.AdapterWrapper adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onChanged()
  {
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onInvalidated()
  {
    this.adapter.notifyDataSetInvalidated();
  }
}
