/*
 * Positive-button handler of the delete-topic dialog. It reads the topic id from postbean at click
 * time, not at construction, and hands it to doDeleteTopic.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

class TopicDetailDeleteTopicConfirm
  implements DialogInterface.OnClickListener
{
  final SmartBusCygcTopicDetailActivity activity;

  TopicDetailDeleteTopicConfirm(SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity)
  {
    this.activity = paramSmartBusCygcTopicDetailActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.doDeleteTopic(this.activity.postbean.getTopicId1());
  }
}
