package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class OptionTypeChangeListener
	implements RadioGroup.OnCheckedChangeListener
{
	final PostVoteFragment fragment;
	
	OptionTypeChangeListener(PostVoteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
	{
		if (paramInt == R.id.option_type0){
			this.fragment.imageOptionMode = false;
			this.fragment.optionType = "0";
		}else if (paramInt == R.id.option_type1){
			this.fragment.optionType = "1";
			this.fragment.imageOptionMode = true;
		}
		// image options are limited to six: drop the surplus ones
		int childCount = this.fragment.optionContainer.getChildCount();
		// Rows are removed from the end backwards. With 8 rows, indices 7 and 6 go and rows 1 to 6
		// stay. Switching back to text mode does not bring them back.
		if ((this.fragment.imageOptionMode) && (childCount > 6))
			for (int i = childCount-1; i >= 6; i--)
				this.fragment.optionContainer.removeViewAt(i);
		
		int totalView = this.fragment.optionContainer.getChildCount();
		if (totalView > 0)
			for (int i = 0; i < totalView; i++){
				LinearLayout gifview = (LinearLayout)this.fragment.optionContainer.getChildAt(i).findViewById(R.id.imgview);
				if(this.fragment.imageOptionMode)
					gifview.setVisibility(View.VISIBLE);
				else
					gifview.setVisibility(View.GONE);
		}
	}
}
