/*
 * A horizontal LinearLayout that holds one child per adapter item. setAdapter builds each view
 * with no recycled view and no parent and pads it by 10 pixels on the left and right. It then
 * gives the view a GalleryItemClickListener carrying the layout, adapter, item and context, and
 * appends it at wrap-content size.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class MyGalleryLayout extends LinearLayout
{
	private Context context;
	
	private BaseAdapter adapter;
	
	public MyGalleryLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	public final void setAdapter(BaseAdapter paramBaseAdapter, Context paramContext)
	{
		this.adapter = paramBaseAdapter;
		// Views are built only during this call. Calling it again appends a second full set,
		// because existing children are never removed.
		int i = 0;
		while (i < paramBaseAdapter.getCount())
		{
			View localView = paramBaseAdapter.getView(i, null, null);
			Object item = paramBaseAdapter.getItem(i);
			localView.setPadding(10, 0, 10, 0);
			localView.setOnClickListener(new GalleryItemClickListener(this, paramBaseAdapter, item, paramContext));
			setOrientation(LinearLayout.HORIZONTAL);
			addView(localView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			i++;
		}
	}
	
	public final void bindAdapter(BaseAdapter adapter, Context context)
	{
		setAdapter(adapter, context);
	}

	protected final void showToast(String text)
	{
		CustomToast.createWithText(this.context, text).show();
	}
}
