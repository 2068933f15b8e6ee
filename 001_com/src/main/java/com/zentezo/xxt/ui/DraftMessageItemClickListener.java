/*
 * Opens a tapped draft for editing. It takes the DraftMsg at the clicked position in the
 * activity's drafts list and starts SendMessageActivity with the draft attached.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.module.DraftMsg;

class DraftMessageItemClickListener implements AdapterView.OnItemClickListener {
	
	final DraftMassageActivity activity;
	
	DraftMessageItemClickListener(DraftMassageActivity activity){
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        DraftMsg d = activity.drafts.get(position);
        Intent intent = new Intent();
        // SendMessageHandler reads this source value and the msg extra to delete the draft once it
        // has been sent.
        intent.putExtra("source", "draftMessage");
        intent.putExtra("msg", d);
        intent.setClass(activity, SendMessageActivity.class);
        activity.startActivity(intent);
    }

}
