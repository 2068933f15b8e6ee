/*
 * Swaps the user page's content area when a tab is picked. Position 0 shows the status feed,
 * position 4 the private messages, and any other position a posts page that receives that
 * position. Each new fragment replaces whatever is in user_contain via commitAllowingStateLoss, so
 * the change still applies after state is saved; nothing is replaced when the page has no
 * activity.
 */
package com.cmcc.wificity.bbs.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.widget.BBSTabBar;

/** 
 * 标签切换监听器
 * */
final class TabItemClickListener implements BBSTabBar.OnBBSFloatItemClickListener {
final UserFragment fragment;

    TabItemClickListener(UserFragment userfragment) {
        fragment = userfragment;
    }

    public final void OnBBSFloatItemClick(int position) {
        Bundle statusBundle;
        // Tab 4 gets a fixed private-message title; the others use the nickname. UserInfoCallback
        // stores userInfo before selecting tab 0, so the nickname is in place by then.
        if (position == 4) 
            fragment.titleView.setText("我的私信");
        else
            fragment.titleView.setText(fragment.userInfo.getNickname());
        if (position == 0) {
            fragment.statusFragment = new PostStatusFragment();
            // The status page's listener only clears badges, while the message page's listener
            // also enables or disables the tab bar.
            fragment.statusFragment.setStateListener(new TabStatusCallback(this));
            statusBundle = new Bundle();
            // The unread count saved by UserInfoCallback is passed as an argument; tab 4 passes
            // privmsgCount the same way.
            statusBundle.putInt("status_unreadcount", fragment.dynamicCount);
            if (fragment.getActivity() != null) {
                if (statusBundle != null) {
                    fragment.statusFragment.setArguments(statusBundle);
                }
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.replace(R.id.user_contain, fragment.statusFragment);
                transaction.commitAllowingStateLoss();
            }
        } else if (position == 4) {
            fragment.privmsgFragment = new PrivateMsgFragment();
            fragment.privmsgFragment.setStateListener(new TabStatusEnableCallback(this));
            statusBundle = new Bundle();
            statusBundle.putInt("msg_unreadcount", fragment.privmsgCount);
            if (fragment.getActivity() != null) {
                if (statusBundle != null) {
                    fragment.privmsgFragment.setArguments(statusBundle);
                }
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.replace(R.id.user_contain, fragment.privmsgFragment);
                transaction.commitAllowingStateLoss();
            }
        } else {
            Bundle postBundle = new Bundle();
            // Positions other than 0 and 4 reach here, and the posts page receives the position
            // under key.
            postBundle.putInt("key", position);
            UserPostsFragment postsFragment = new UserPostsFragment();
            if (fragment.getActivity() != null) {
                if (postBundle != null) {
                    postsFragment.setArguments(postBundle);
                }
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                transaction.replace(R.id.user_contain, postsFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
