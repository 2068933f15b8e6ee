/*
 * Shows a validation icon beside a form field as its text changes, and stores a state code in the
 * icon's tag for other code to read. onTextChanged calls refreshState on each edit; the other two
 * callbacks do nothing.
 */
package com.obvalin.universitycommunity.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;

import java.util.regex.Pattern;

public final class FormFieldTextWatcher implements TextWatcher
{
	private ImageView imageView;
	private String regex;
	private String required;
	
	public FormFieldTextWatcher(ImageView imageView, String regex, String required)
	{
		this.imageView = imageView;
		this.regex = regex;
		this.required = required;
	}
	
	/**
	 * Tag codes are '1' for empty optional (icon hidden), '2' for empty required, '0' for regex
	 * found, '3' for valid required and '4' for valid optional. Text made only of whitespace
	 * counts as empty.
	 */
	public final void refreshState(CharSequence cs)
	{
		if (cs == null || cs.toString().trim().length() == 0)
		{
			if ("1".equals(required)){ // 此项为必填选项
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.drawable.uc_form_field_state01);
				imageView.setTag("2");	
			}else{
				imageView.setVisibility(View.INVISIBLE);  // 不显示状态
				imageView.setTag("1");
			}			
		}
		else
		{
			imageView.setVisibility(View.VISIBLE);
			String theString = cs.toString();				
	        Pattern p = Pattern.compile(regex);
	        // find() succeeds on a match anywhere, and a match marks the field as wrong, so regex
	        // describes forbidden content: with [^0-9], '12a' gives state03 and tag '0'. The
	        // pattern is compiled again on every call.
	        boolean b = p.matcher(theString).find();
	        if (b)
	        {
				imageView.setImageResource(R.drawable.uc_form_field_state03);
	        	imageView.setTag("0");	 // 表示错误
	        }
	        else
	        {
	        	if ("1".equals(required)){ // 此项为必填选项	
					imageView.setImageResource(R.drawable.uc_form_field_state02);
					imageView.setTag("3");
	        	}else{
					imageView.setImageResource(R.drawable.uc_form_field_state02);
					imageView.setTag("4");
	        	}
	        }
		}
	}

	@Override
	public void onTextChanged(final CharSequence text, int start, int before, int count) 
	{
		refreshState(text);
	}

	@Override
	public void afterTextChanged(Editable s) 
	{
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
		
	}

}
