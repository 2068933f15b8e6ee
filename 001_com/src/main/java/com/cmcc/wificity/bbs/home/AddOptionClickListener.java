package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;

final class AddOptionClickListener
	implements View.OnClickListener
{
	final PostVoteFragment fragment;

	AddOptionClickListener(PostVoteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The current count is also the new row's zero-based index. With 3 rows, the new row gets
		// tag 3 and label 4. Image mode stops at 6 rows and text mode at 10.
		int i = this.fragment.optionContainer.getChildCount();
		if (this.fragment.imageOptionMode) {
			if (i >= 6) {
				Toast.makeText(this.fragment.getActivity(), "最多创建6个图文选项!",
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else if (i >= 10) {
			Toast.makeText(this.fragment.getActivity(), "最多创建10个选项!", Toast.LENGTH_SHORT).show();
			return;
		}
		this.fragment.optionContainer.addView(this.fragment.createOptionView(i));
		// All rows are relabelled from 1 so that the numbering stays consecutive whatever the
		// earlier state.
		for (int j = 0; j < this.fragment.optionContainer.getChildCount(); j++) {
			((TextView) this.fragment.optionContainer.getChildAt(j).findViewById(R.id.option_name)).setText("选项  "
					+ (j + 1) + "：");
		}
	}
}
