/*
 * Handles a tap in the collection list. The tapped ResourceSchema is stored in
 * AppUtils.resourceSchema. A plain resource is then opened through JumpUtils, and a channel is
 * opened as a channel list through CollectListActivity. Resource clicks are recorded with
 * AdStatUtils, except for the entry whose name is the add label.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.utils.AdStatUtils;
import com.cmcc.wificity.utils.AppUtils;

final class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectListActivity activity;

    CollectItemClickListener(CollectListActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        Adapter adapter = (Adapter) parent.getAdapter();
        final ResourceSchema schema = (ResourceSchema) adapter.getItem(position);
        // A null item is ignored, and AppUtils.resourceSchema keeps its previous value.
        if (schema != null) {
            // The schema is stored before either branch runs, so it is set for resources and
            // channels alike.
            AppUtils.resourceSchema = schema;
            if (!schema.isIschannel()) {
                //资源块不统计添加按钮
                if (!schema.getResname().equals("添加")) {
                    AdStatUtils.recordClick(schema, activity);
                }
                JumpUtils.openResource(schema, activity);
            } else {
                CollectListActivity.openChannelList(activity, schema);
            }
        }
    }

}
