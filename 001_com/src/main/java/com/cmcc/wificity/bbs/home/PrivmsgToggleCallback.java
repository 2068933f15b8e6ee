/*
 * Handles the server reply to opening or closing private messages. A reply of "1" relabels the
 * switch according to the action that was sent and shows a success toast; any other reply shows a
 * failure toast.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

final class PrivmsgToggleCallback implements RequestHelper.RequestCallback {
    final UserFragment fragment;
    private final String action;

    PrivmsgToggleCallback(UserFragment userFragment, String s) {
        fragment = userFragment;
        action = s;
    }

    public final void onFinish() {
    }

    public final void onStart() {
    }

    public final void onSuccess(Object obj) {
        String response = (String) obj;
        // After a successful change the label names the opposite action: open leads to the close
        // text, close leads to the open text. Both toasts are skipped when the fragment has no
        // activity.
        if ("1".equals(response)) {
            // 成功
            if (fragment.getActivity() != null) {
                if ("openPrivmsg.action".equalsIgnoreCase(action)) {
                    fragment.privmsgToggle.setText("关闭私信");
                } else if ("closePrivmsg.action".equalsIgnoreCase(action)) {
                    fragment.privmsgToggle.setText("开启私信");
                }
                Toast.makeText(fragment.getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 失败
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void onFailure(String s) {
    }
}
