/*
 * Click listener for a column. It first passes the column to ResourceOpener. If the column holds
 * exactly one non-channel resource of type 3 and has no sub-schemas, it then launches that
 * resource's package as an app.
 */
package com.cmcc.wificity.activity.home.view;

import android.app.Activity;
import android.view.View;

import com.cmcc.wificity.activity.home.AppsFragment;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.utils.ResourceOpener;

/* package */ final class ColumnClickListener implements View.OnClickListener
{
	final AppEditView editView;

	private final ColumnSchema schema;
	
	ColumnClickListener(AppEditView app, ColumnSchema schema)
	{
		editView = app;
		this.schema = schema;
	}

	@Override
	public final void onClick(View v)
	{
		ResourceOpener.open(schema ,editView.getContext());
		
		
		//单个应用栏目,直接打开
		if(schema.getResrouceSchema().size() == 1 && schema.getResrouceSchema().get(0).isIschannel() == false && schema.getSchemas().size() == 0
				&& schema.getResrouceSchema().get(0).getType() == 3){
			AppEditView.openApp(schema.getResrouceSchema().get(0).getmPackageName(), editView.getContext());
		}
		else{
			// Every other column is opened through AppsFragment; the cast requires the edit view's
			// context to be an Activity.
			AppsFragment.openColumn(schema, (Activity)editView.getContext());
		
		}
	}
}
