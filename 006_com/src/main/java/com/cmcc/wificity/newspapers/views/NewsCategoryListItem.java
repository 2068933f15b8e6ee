package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;

/**
 * A LinearLayout that inflates the newspaper_add_list_item layout into itself and carries a
 * NewsCategoryLocal plus an ImageView reference. The button field is only set through setBtn, so
 * getBtn returns null until a caller assigns it. An entity whose state is "1" hides the view at
 * construction.
 */
public class NewsCategoryListItem extends LinearLayout {

	private Context context;
	private NewsCategoryLocal entity;
	private ImageView btn;
	
	public ImageView getBtn() {
		return btn;
	}

	public void setBtn(ImageView btn) {
		this.btn = btn;
	}

	public NewsCategoryLocal getEntity() {
		return entity;
	}

	public void setEntity(NewsCategoryLocal entity) {
		this.entity = entity;
	}

	public NewsCategoryListItem(Context context, NewsCategoryLocal entity) {
		super(context);
		this.entity = entity;
		initView(context);
	}

	public NewsCategoryListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewsCategoryListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Passing this as root attaches the inflated children directly to this layout.
		View.inflate(this.context, R.layout.newspaper_add_list_item, this);
		// Only the entity constructor can hide the view, since the attribute constructors run with
		// entity null. setEntity does not repeat this check, and GONE takes no layout space.
		if(entity != null && "1".equals(entity.getState())){
			this.setVisibility(View.GONE);
		}
		
	}
}
