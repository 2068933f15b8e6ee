/*
 * Click handler for a column icon: it first passes the schema to ResourceOpener, then either
 * launches an app by package name or opens the column screen.
 */
package com.cmcc.wificity.gonggao;

import android.app.Activity;
import android.view.View;

import com.cmcc.wificity.activity.home.AppsFragment;
import com.cmcc.wificity.activity.home.view.AppEditView;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.utils.ResourceOpener;

/**
 * 栏目图标点击
 */
final class ColumnClickListener implements View.OnClickListener {

	final ViewFlipperLayout layout;
	private final ColumnSchema schema;
	ColumnClickListener(ViewFlipperLayout layout, ColumnSchema schema) {
		super();
		this.layout = layout;
		this.schema = schema;
	}

	@Override
	public void onClick(View v) {
		ResourceOpener.open(schema, layout.getContext());
		// The app path needs exactly one resource that is not a channel and has type 3, plus no
		// sub-schemas; any other schema opens the column, which casts the context and so needs it
		// to be an Activity.
		if(schema.getResrouceSchema().size()==1 && 
				!schema.getResrouceSchema().get(0).isIschannel() &&
				0 == schema.getSchemas().size() &&
				schema.getResrouceSchema().get(0).getType() == 3){
			AppEditView.openApp(schema.getResrouceSchema().get(0).getmPackageName(),layout.getContext());
		}else{
			AppsFragment.openColumn(schema, (Activity) layout.getContext());
		}
	}
}
