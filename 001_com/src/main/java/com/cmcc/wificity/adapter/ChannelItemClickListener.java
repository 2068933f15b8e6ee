/*
 * Handles taps on the icon grid that ChannelListAdapter builds for each column. It reads the
 * tapped schema from the grid's own adapter and stores it in the shared static
 * AppUtils.resourceSchema. For non-channel schemas it then records an ad click and opens the
 * resource with the owner's context.
 */
package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.utils.AdStatUtils;
import com.cmcc.wificity.utils.AppUtils;

final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelListAdapter owner;

	ChannelItemClickListener(ChannelListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		ResourceSchema schema = (ResourceSchema) adapter.getItem(position);

		if (schema != null) {
			    AppUtils.resourceSchema = schema;
				if (!schema.isIschannel()) {
					AdStatUtils.recordClick(schema, owner.context);
					JumpUtils.openResource(schema,	owner.context);
				}
			

		}
	}
}
