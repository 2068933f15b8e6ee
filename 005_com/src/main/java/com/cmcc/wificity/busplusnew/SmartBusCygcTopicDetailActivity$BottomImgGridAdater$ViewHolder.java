package com.cmcc.wificity.busplusnew;

import com.cmcc.wificity.busplusnew.views.CygcWebImageView;

/**
 * Holds a grid cell's icon so recycled cells skip findViewById.
 */
class SmartBusCygcTopicDetailActivity$BottomImgGridAdater$ViewHolder {
    final SmartBusCygcTopicDetailActivity$BottomImgGridAdater adapter;
    CygcWebImageView icon;

    SmartBusCygcTopicDetailActivity$BottomImgGridAdater$ViewHolder(SmartBusCygcTopicDetailActivity$BottomImgGridAdater bottomImgGridAdater) {
        this.adapter = bottomImgGridAdater;
    }
}
