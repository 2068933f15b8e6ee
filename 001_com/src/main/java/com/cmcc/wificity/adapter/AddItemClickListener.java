/*
 * Opens a tapped row's resource from the collect-add list. The listener keeps one schema and its
 * owning adapter, and stores the schema in the shared static AppUtils.resourceSchema on every
 * non-null tap. Only for non-channel schemas does it record an ad click and then open the
 * resource.
 */
package com.cmcc.wificity.adapter;

import android.view.View;

import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.utils.AdStatUtils;
import com.cmcc.wificity.utils.AppUtils;

final class AddItemClickListener implements View.OnClickListener {
	final CollectAddListAdapter owner;
	private final ResourceSchema schema;

	AddItemClickListener(CollectAddListAdapter owner, ResourceSchema schema) {
		this.owner = owner;
		this.schema = schema;
	}

	@Override
	public void onClick(View v) {
		if (schema != null) {
	         AppUtils.resourceSchema = schema;
				if (!schema.isIschannel()) {
					AdStatUtils.recordClick(schema, owner.context);
					JumpUtils.openResource(schema,
							owner.context);
				} 
		}
	}

}
