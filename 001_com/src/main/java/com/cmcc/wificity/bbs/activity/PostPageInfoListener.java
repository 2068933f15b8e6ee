package com.cmcc.wificity.bbs.activity;

/** Opens the topic on the page that holds the floor postId and shows that floor. */
final class PostPageInfoListener extends PageInfoListener {
    private final String postId;

    PostPageInfoListener(BBSCommonDetailActivity activity, String postId) {
        super(activity);
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (activity.post == null || activity.comments == null) {
            return;
        }
        if (activity.post.getComment() != null) {
            activity.page = Integer.parseInt(activity.post.getComment().getPage());
        }
        for (int i = 0; i < activity.comments.size(); i++) {
            if (postId.equals(activity.comments.get(i).getPostid())) {
                activity.commentList.setSelection(i + activity.commentList.getHeaderViewsCount());
            }
        }
    }
}
