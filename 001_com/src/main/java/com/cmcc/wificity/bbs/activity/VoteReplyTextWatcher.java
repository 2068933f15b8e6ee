package com.cmcc.wificity.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** Editing into the "回复给name:" prefix turns the draft back into a reply to the topic. */
final class VoteReplyTextWatcher implements TextWatcher {
    final BBSVoteDetailActivity activity;

    VoteReplyTextWatcher(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.postSubject.length() > 0 && !s.toString().startsWith(activity.postSubject)) {
            activity.postSubject = "";
            activity.postText = "";
            activity.replyToPostId = "";
            activity.floorIndex = 0;
            activity.replyEdit.setTag("0");
        }
    }
}
