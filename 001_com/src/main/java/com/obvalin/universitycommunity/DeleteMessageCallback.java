/*
 * Handles the reply to a message delete request from MessageActivity. Every branch closes the
 * activity's requestDialog. Only a resultCode of "200" changes the list. Any other outcome,
 * including a missing code, unparsable JSON or a null response, shows the connection-error toast.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONObject;

final class DeleteMessageCallback implements UcConnect.ResponseCallback {
    /**
     * Index in adapter.messages to remove, or -1 as passed by ClearListClickListener.
     */
    private final int position;
    
    final MessageActivity activity;
    
    DeleteMessageCallback(MessageActivity messageactivity, int position) {
        activity = messageactivity;
        this.position = position;
    }

	@Override
	public final void onResult(String response) {
		System.out.println("消息接口数据:" + response);
		
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response);
				String resultCode = null;
				
				// resultCode is optional in the reply; if it is absent, control falls through to
				// the error branch below.
				if (json.has("resultCode")) {
					resultCode = json.getString("resultCode");
				}
				
				if (resultCode != null && !"".equals(resultCode)) {
					if ("200".equals(resultCode)) {
						activity.requestDialog.dismiss();
						// -1 clears every message, otherwise only the one at this position
						if (position == -1) {
							activity.adapter.messages.clear();
						} else {
							activity.adapter.messages.remove(position);
						}
						
						// After a removal the footer is hidden and every selection is cleared,
						// since stored selected positions would no longer match the shifted list.
						activity.listView.footer.hide();
						activity.adapter.selectedPositions.clear();
						activity.adapter.notifyDataSetChanged();
						Toast.makeText(activity, "删除成功!", Toast.LENGTH_SHORT).show();
					} else {
						activity.requestDialog.dismiss();
						Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
					}
				} else {
					activity.requestDialog.dismiss();
					Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.requestDialog.dismiss();
				Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.requestDialog.dismiss();
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
	}
}
