package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.PopupWindow;

/** Removes a picked picture; the picture row hides when none is left. */
final class DeleteImageClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;
    private final PopupWindow window;
    private final int position;

    DeleteImageClickListener(BBSVoteDetailActivity activity, PopupWindow window, int position) {
        this.activity = activity;
        this.window = window;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        activity.imagePaths.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
        if (activity.imagePaths.isEmpty()) {
            activity.imageContainer.setVisibility(View.GONE);
        }
    }
}
