/*
 * Opens the image-source dialog for one vote option when its add-image view is clicked, and
 * ImageSourceDialogListener handles the choice made there.
 */
package com.cmcc.wificity.bbs.home;

import android.app.AlertDialog;
import android.view.View;

final class AddImageClickListener
	implements View.OnClickListener
{
	final PostVoteFragment fragment;
	private final View optionView;

	AddImageClickListener(PostVoteFragment fragment,View optionView)
	{
		this.fragment = fragment;
		this.optionView =optionView;
	}

	@Override
	public final void onClick(View paramView)
	{
	    // The row's index is found at click time, because deleting rows shifts positions;
	    // onActivityResult later uses selectedOptionIndex to choose the row that receives the
	    // picture.
	    for (int i = 0; i < this.fragment.optionContainer.getChildCount(); i++)
	    {
	      if (this.optionView.equals(this.fragment.optionContainer.getChildAt(i)))
	    	  this.fragment.selectedOptionIndex = i;
	    }
	    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.fragment.getActivity());
	    localBuilder.setTitle("选择");
	    localBuilder.setItems(this.fragment.imageSourceNames, new ImageSourceDialogListener(this.fragment));
	    localBuilder.show();
	}
}
