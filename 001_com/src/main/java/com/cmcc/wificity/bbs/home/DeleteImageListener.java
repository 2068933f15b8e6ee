/*
 * Removes one picked image when the user taps the delete popup that GridItemLongClickListener
 * shows.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.PopupWindow;

final class DeleteImageListener implements View.OnClickListener
{

  private final PopupWindow window;
  private final int position;
  final TopicPostFragment fragment;

  DeleteImageListener( TopicPostFragment postFragment, PopupWindow popwindow, int position )
  {
    fragment = postFragment;
    this.window = popwindow;
    this.position = position;
  }

  @Override
  public final void onClick( View v )
  {
    if( window != null && window.isShowing() )
    {
      window.dismiss();
    }
    // position was captured when the popup opened. Removing it shifts later entries down by one,
    // and the add-image placeholder stays last.
    fragment.imagePaths.remove( position );
    fragment.imageAdapter.notifyDataSetChanged();
  }

}
