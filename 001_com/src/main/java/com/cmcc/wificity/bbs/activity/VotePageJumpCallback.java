package com.cmcc.wificity.bbs.activity;

/** Opens the vote topic on the page that holds the floor postId and shows that floor. */
final class VotePageJumpCallback extends VotePageCallback {
    private final String postId;

    VotePageJumpCallback(BBSVoteDetailActivity activity, String postId) {
        super(activity);
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (activity.post == null) {
            return;
        }
        if (activity.post.getComment() != null) {
            activity.currentPage = Integer.parseInt(activity.post.getComment().getPage());
        }
        for (int i = 0; i < activity.comments.size(); i++) {
            if (postId.equals(activity.comments.get(i).getPostid())) {
                activity.commentListView.setSelection(i + activity.commentListView.getHeaderViewsCount());
            }
        }
    }
}
