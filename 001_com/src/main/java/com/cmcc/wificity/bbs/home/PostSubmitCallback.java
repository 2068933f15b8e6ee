/*
 * Handles the response to the multipart post upload. A loading dialog shows while the request
 * runs, then the resultCode in the returned map decides which toast appears. On codes 0 and 3 it
 * opens the detail screen for the new topic and finishes the posting activity; on any other
 * outcome the form stays open so the user can try again.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 提交帖子
 * 
 */
final class PostSubmitCallback implements RequestHelper.RequestCallback {

    final TopicPostFragment fragment;

    PostSubmitCallback(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onRequestStart() {
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }

    @Override
    public final void onSuccess(Object data) {
        Map resultMap = null;
        
        LoadingDialogHelper.dismissLoading();
        // A null map, or any code not handled below, ends in the generic failure toast.
        resultMap = (Map) data;
        if (resultMap != null) {
            String resultCode = resultMap.get("resultCode").toString();// 0帖子发送成功
                                                      // 2发帖子太快
                                                      // 3发帖成功但奖励达每日上限
                                                      // 4禁言
            if ("0".equals(resultCode)) {
                Toast.makeText(fragment.getActivity(), "发帖成功！恭喜大人获得200文身价值！", Toast.LENGTH_SHORT).show();
                // The result entry is a list of topic ids; its first element is passed as the
                // topicid extra.
                ArrayList<String> topicIdList = (ArrayList<String>) resultMap.get("result");
                Intent intent = new Intent(fragment.getActivity(), BBSCommonDetailActivity.class);
                intent.putExtra("topicid", topicIdList.get(0));
                fragment.startActivity(intent);
                // Finishing the activity removes the posting screen, so Back from the detail
                // screen does not return to the filled-in form.
                fragment.getActivity().finish();
            } else if ("2".equals(resultCode)) {
                Toast.makeText(fragment.getActivity(), "大人您下手也太快了！咱喝口茶再发呗！", Toast.LENGTH_SHORT).show();
            } else if ("3".equals(resultCode)) {
                // Code 3 takes the same path as code 0; only the toast differs.
                Toast.makeText(fragment.getActivity(), "发帖成功！今日奖励已达2000文上限,日积月累才有意思！", Toast.LENGTH_SHORT).show();
                ArrayList<String> topicList = (ArrayList<String>) resultMap.get("result");
                Intent intent = new Intent(fragment.getActivity(), BBSCommonDetailActivity.class);
                intent.putExtra("topicid", topicList.get(0));
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            } else if ("4".equals(resultCode)) {
                Toast.makeText(fragment.getActivity(), "你已被禁言，待解禁后在试吧.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), "发帖失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "发帖失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(String errorMsg) {
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestEnd() {
        // Loading is dismissed in onSuccess, in onError and here, so the dialog closes whichever
        // of these callbacks runs.
        LoadingDialogHelper.dismissLoading();
    }

}
