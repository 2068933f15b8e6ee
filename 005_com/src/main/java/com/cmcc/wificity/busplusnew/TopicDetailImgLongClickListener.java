/*
 * Long-press handler for grid images that vibrates for 100 ms and asks the activity to show a
 * popup for the pressed image and its position.
 */
package com.cmcc.wificity.busplusnew;

import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class TopicDetailImgLongClickListener implements AdapterView.OnItemLongClickListener {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailImgLongClickListener(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.vibrator = (Vibrator) this.activity.getActivity().getSystemService("vibrator");
        this.activity.vibrator.vibrate(100);
        ImageView iv = (ImageView) view.findViewById(R.id.icon);
        this.activity.initPopView(iv, position);
        // Returning false reports the long press to the AdapterView as not consumed.
        return false;
    }
}
