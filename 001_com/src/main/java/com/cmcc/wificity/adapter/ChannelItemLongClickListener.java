/*
 * On a long press in a channel grid, looks up the pressed schema through the grid's adapter and,
 * unless it is a channel, shows the resource menu dialog for it.
 */
package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.resourcedialog.ResourceMenuDialog;
import com.cmcc.wificity.entity.ResourceSchema;

final class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ChannelListAdapter owner;

	ChannelItemLongClickListener(ChannelListAdapter owner) {
		this.owner = owner;
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		Adapter adapter = parent.getAdapter();
		ResourceSchema schema = (ResourceSchema) adapter.getItem(position);

		if (schema != null) {
			if (!schema.isIschannel()) {
				ResourceMenuDialog.getInstance(owner.context).show(schema);
			}
		}
		// Returning true consumes the long press in every case, so no ordinary click follows it.
		return true;
	}


}
