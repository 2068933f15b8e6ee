package com.cmcc.wificity.busplusnew;

import com.cmcc.wificity.busplusnew.views.CygcWebImageView;

/**
 * Holds a grid cell's icon so recycled cells skip findViewById.
 */
class TopicDetailImgViewHolder {
    final TopicDetailImgGridAdapter adapter;
    CygcWebImageView icon;

    TopicDetailImgViewHolder(TopicDetailImgGridAdapter bottomImgGridAdater) {
        this.adapter = bottomImgGridAdater;
    }
}
