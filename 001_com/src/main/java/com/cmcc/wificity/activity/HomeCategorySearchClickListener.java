/*
 * Opens CollectSearchActivity from the given Activity on click, passing an empty key extra. It
 * takes a plain Activity, so any screen can attach it.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

final class HomeCategorySearchClickListener implements android.view.View.OnClickListener {

    final android.app.Activity activity;

    HomeCategorySearchClickListener(android.app.Activity homecategoryactivity1) {
        activity = homecategoryactivity1;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, CollectSearchActivity.class);
        intent.putExtra("key", "");
        activity.startActivity(intent);
    }
    
}
