package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;

final class DeleteOptionListener
	implements View.OnClickListener
{
  private final View optionView;
  final PostVoteFragment fragment;

  DeleteOptionListener(PostVoteFragment paramPostVoteFragment, View paramView)
  {
    this.fragment = paramPostVoteFragment;
    this.optionView = paramView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The captured row view is removed rather than an index, so this works wherever the row has
    // moved.
    this.fragment.optionContainer.removeView(this.optionView);
    // renumber the remaining option labels
    for (int i = 0; i < this.fragment.optionContainer.getChildCount(); i++)
    {
      ((TextView)this.fragment.optionContainer.getChildAt(i).findViewById(R.id.option_name)).setText(new StringBuilder("选项  "+(i+1)+"：").toString());
    }
  }
}
