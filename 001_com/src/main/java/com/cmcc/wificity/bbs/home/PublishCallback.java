/*
 * Handles the reply to publishing a vote post from PostVoteFragment. A loading dialog shows when
 * the request starts and is dismissed on success, failure and finish. On success the result code
 * picks the outcome. Codes "0" and "3" both count as published: they show a reward toast, open the
 * vote detail screen for the first topic id in the "result" list and finish the host activity.
 * Codes "2" and "4" show their own refusal toasts. Any other code, or a null map, shows a generic
 * failure toast.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.Map;

final class PublishCallback implements RequestHelper.RequestCallback{
	final PostVoteFragment fragment;

	PublishCallback(PostVoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(fragment.getActivity());
	}

	@Override
	public final void onSuccess(Object object) {
		Map map = (Map) object;
		LoadingDialogHelper.dismissLoading();
		if (map != null) {
			// The code is read through toString, so either a string or a number in the map
			// compares by its text. Codes "0" and "3" differ only in the toast they show.
			String requestCode = map.get("resultCode").toString();
			if ("0".equals(requestCode)) {
				Toast.makeText(fragment.getActivity(), "发帖成功！恭喜大人获得200文身价值！", Toast.LENGTH_SHORT).show();
				ArrayList tids = (ArrayList) map.get("result");
				Intent intent = new Intent(fragment.getActivity(), BBSVoteDetailActivity.class);
				intent.putExtra("topicid", (String) tids.get(0));
				fragment.startActivity(intent);
				fragment.getActivity().finish();
			} else if ("2".equals(requestCode)) {
				Toast.makeText(fragment.getActivity(), "大人您下手也太快了！咱喝口茶再发呗！", Toast.LENGTH_SHORT).show();
			}else if("3".equals(requestCode)){
				Toast.makeText(fragment.getActivity(), "发帖成功！今日奖励已达2000文上限,日积月累才有意思！", Toast.LENGTH_SHORT).show();
				ArrayList tids = (ArrayList) map.get("result");
				Intent intent = new Intent(fragment.getActivity(), BBSVoteDetailActivity.class);
				intent.putExtra("topicid", (String) tids.get(0));
				fragment.startActivity(intent);
				fragment.getActivity().finish();
			}else if("4".equals(requestCode)){
				Toast.makeText(fragment.getActivity(), "你已被禁言，待解禁后在试吧.", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(fragment.getActivity(), "发帖失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(fragment.getActivity(), "发帖失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public final void onFailure(String failString) {
		LoadingDialogHelper.dismissLoading();
		// A null failure message only dismisses the dialog and shows no toast.
		if (failString != null) {
			Toast.makeText(fragment.getActivity(), failString, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
