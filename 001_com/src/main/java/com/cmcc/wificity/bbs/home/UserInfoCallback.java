/*
 * Applies the profile reply to the user page. It shows the header and tab bar, sets the avatar,
 * nickname, role icon and grade, and saves a combined unread count per user in preferences. It
 * then sets the private-message switch, records the unread counts, lights tab badges and selects
 * tab 0. A null reply shows a toast instead. A loading dialog is shown on start and dismissed on
 * finish or failure.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.UserInfoBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 加载当前用户信息请求处理回调
 */
final class UserInfoCallback implements RequestHelper.RequestCallback {
    final UserFragment fragment;

    UserInfoCallback(UserFragment userFragment) {
        fragment = userFragment;
    }


    public final void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }

    public final void onStart() {
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }

    public final void onSuccess(Object obj) {
        // 加载用户数据
        UserInfoBean userInfoBean = (UserInfoBean)obj;
        // All the steps below run in one try that ignores any exception, so a throw part-way
        // leaves the rest of the header unset.
        if (userInfoBean != null) {
            try {
                fragment.topView.setVisibility(View.VISIBLE);
                fragment.tabBar.setVisibility(View.VISIBLE);
                // Stored before tab 0 is selected, because TabItemClickListener reads userInfo for
                // the title.
                fragment.userInfo = userInfoBean;
                fragment.headIcon.setURLAsync(userInfoBean.getHeadimage());// 头像
                fragment.roleText.setText(userInfoBean.getNickname());// 用户名
                String userRole = userInfoBean.getAdmin_level();// 用户角色
                // Admin levels 2 and 3 get the same icon, 1 gets none and 4 gets a different one;
                // other values leave the name plain. setBounds is needed because
                // setCompoundDrawables draws with the drawable's current bounds.
                if ("2".equals(userRole)) {
                    Drawable banzhuIcon = fragment.getResources().getDrawable(R.drawable.icon_banzhu);
                    banzhuIcon.setBounds(0, 0, banzhuIcon.getIntrinsicWidth(), banzhuIcon.getIntrinsicHeight());
                    fragment.roleText.setCompoundDrawables(null, null, banzhuIcon, null);
                } else if ("3".equals(userRole)) {
                    Drawable banzhuIcon = fragment.getResources().getDrawable(R.drawable.icon_banzhu);
                    banzhuIcon.setBounds(0, 0, banzhuIcon.getIntrinsicWidth(), banzhuIcon.getIntrinsicHeight());
                    fragment.roleText.setCompoundDrawables(null, null, banzhuIcon, null);
                } else if ("1".equals(userRole)) {
                } else if ("4".equals(userRole)) {
                    Drawable zuozeIcon = fragment.getResources().getDrawable(R.drawable.icon_bbs_zuoze);
                    zuozeIcon.setBounds(0, 0, zuozeIcon.getIntrinsicWidth(), zuozeIcon.getIntrinsicHeight());
                    fragment.roleText.setCompoundDrawables(null, null, zuozeIcon, null);
                }
                // 设置用户等级
                fragment.gradeText.setText(userInfoBean.getGradename());
                int dynamicFlag = userInfoBean.getDynamic_flag();// 动态未读条数
                String msgUnreadCount = userInfoBean.getPrivmsgNumber();// 私信未读条数
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The umsg_notice preferences map each user id to the number of unread
                    // messages plus unread status items.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("umsg_notice", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int totalUnreadCount = 0;
                    // A missing, empty or non-numeric message count counts as 0. For example, "3"
                    // with a dynamic flag of 2 stores 5, while "x" with 2 stores 2.
                    if (msgUnreadCount != null && !"".equals(msgUnreadCount)) {
                        try {
                            totalUnreadCount = Integer.parseInt(msgUnreadCount);
                        } catch (NumberFormatException e) {
                        }
                    }
                    totalUnreadCount = totalUnreadCount + dynamicFlag;
                    editor.putInt(LoginSession.getInstance(activity).getUserId(), totalUnreadCount);
                    // commit writes synchronously on the calling thread.
                    editor.commit();
                }

                // 私信开启状态
                String msgIsOpen = userInfoBean.getPrivmsg_flag();
                // A privmsg flag of "0" means messages are open: the switch is ticked and labelled
                // with the close action. Any other value leaves it unticked with the open label.
                // This runs before the listener is attached, so no request is sent.
                if ("0".equals(msgIsOpen)) {
                    fragment.privmsgToggle.setText("关闭私信");
                    fragment.privmsgToggle.setChecked(true);
                } else {
                    fragment.privmsgToggle.setText("开启私信");
                    fragment.privmsgToggle.setChecked(false);
                }

                // 为私信开关设置监听器
                fragment.privmsgToggle.setOnCheckedChangeListener(new PrivmsgCheckListener(this));

                // 动态未读条数
                fragment.dynamicCount = userInfoBean.getDynamic_flag();
                // 私信未读条数
                fragment.privmsgCount = userInfoBean.getNew_privmsg_number();
                // Badges light only for positive counts, and zero leaves them unchanged. The
                // message badge uses the new-message count, while the stored total above uses the
                // privmsgNumber field.
                if (fragment.dynamicCount > 0) {
                    fragment.tabBar.ChangeIndexTipsStatus(0, true);
                }
                if (fragment.privmsgCount > 0) {
                    fragment.tabBar.ChangeIndexTipsStatus(4, true);
                }

                // Tab 0 is selected last, after the counts and userInfo that TabItemClickListener
                // reads have been set.
                fragment.tabBar.setCurrentItem(0);
            } catch (Exception e) {
            }
        } else {
            // 无此用户相关信息
            if (fragment.getActivity()!= null)
                Toast.makeText(fragment.getActivity(), "无此用户相关信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also dismisses the dialog, and shows the error only when there is a message and the activity
     * is still alive.
     */
    public final void onFailure(String errorMsg) {
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
