package com.cmcc.wificity.bbs.activity;

/** Opens the event topic on the page that holds the floor postId and shows that floor. */
final class ActionPageJumpCallback extends ActionPageCallback {
    private final String postId;

    ActionPageJumpCallback(BBSActionDetailActivity activity, String postId) {
        super(activity);
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (activity.postBean == null) {
            return;
        }
        if (activity.postBean.getComment() != null) {
            activity.currentPage = Integer.parseInt(activity.postBean.getComment().getPage());
        }
        for (int i = 0; i < activity.commentList.size(); i++) {
            if (postId.equals(activity.commentList.get(i).getPostid())) {
                activity.commentListView.setSelection(i + activity.commentListView.getHeaderViewsCount());
            }
        }
    }
}
