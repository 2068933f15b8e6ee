package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.album.AlbumActivity;

/** Picks up to five pictures from the album for the reply (result code 0). */
final class VoteAlbumClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteAlbumClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("limit", 5 - activity.imagePaths.size());
        activity.startActivityForResult(intent, 0);
    }
}
