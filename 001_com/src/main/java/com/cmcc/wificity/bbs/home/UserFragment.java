/*
 * Shows the logged-in user's profile header above a five-tab bar whose content area hosts child
 * fragments. onActivityCreated binds the views and gives the bar a TabItemClickListener. loadData
 * requests the profile, and UserInfoCallback then fills the header, stores unread counts and
 * selects the first tab. Helper classes in the package read and write the package-private fields
 * directly.
 */
package com.cmcc.wificity.bbs.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.UserInfoBean;
import com.cmcc.wificity.bbs.net.UserInfoParser;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.bbs.widget.WebImageView;

/**
 * 用户个人信息相关首页碎片
 */
public class UserFragment extends BbsBaseFragment {
    private String className = UserFragment.class.getSimpleName();
    private View rootView = null;
    private ImageButton backButton;// 左侧返回按钮
    private ImageButton rightButton;// 右侧按钮
    /**
     * Static, so every instance shares one reference, which points to the most recently bound
     * title view.
     */
    public static TextView titleView;// 顶部标题View

    WebImageView headIcon;// 用户头像
    TextView roleText;// 用户名
    private ImageView roleIcon;// 角色icon
    TextView gradeText;// 等级信息
    CheckBox privmsgToggle;// 私信开关
    UserInfoBean userInfo;// 用户相关信息
    LinearLayout topView;// 顶部View
    /**
     * Static unread counts set by UserInfoCallback and passed to tab pages as arguments; all
     * instances share them.
     */
    public static int dynamicCount;// 动态数量
    public static int privmsgCount;// 私信数量

    BBSTabBar tabBar;// table选择控件
    PostStatusFragment statusFragment;// 动态页
    PrivateMsgFragment privmsgFragment;// 私信页

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once; later calls return the same root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_fragment, null);
        }
        // A reused root can still be attached to the previous container and has to be detached
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backButton = ((ImageButton)rootView.findViewById(R.id.back));
        rightButton = ((ImageButton) rootView.findViewById(R.id.rightbtn));
        rightButton.setImageResource(R.drawable.icon_write);
        rightButton.setVisibility(View.VISIBLE);
        titleView = (TextView) rootView.findViewById(R.id.titlename);

        backButton.setOnClickListener(new BackClickListener(this));
        rightButton.setOnClickListener(new UserNewPostClickListener(this));

        topView = (LinearLayout) rootView.findViewById(R.id.topview);
        privmsgToggle = (CheckBox) rootView.findViewById(R.id.privatemsg_flag);
        headIcon = (WebImageView) rootView.findViewById(R.id.icon);
        roleText = (TextView) rootView.findViewById(R.id.roles);
        roleIcon = (ImageView) rootView.findViewById(R.id.roles_icon);
        gradeText = (TextView) rootView.findViewById(R.id.text0);
        tabBar = (BBSTabBar) rootView.findViewById(R.id.tabbar);
        // Labels are indexed 0 to 4 and index 0 starts selected. TabItemClickListener treats 0 and
        // 4 specially and every other index as a posts page.
        tabBar.setTabContent(new String[]{"动态", "主帖", "评论", "收藏", "私信"}, 0, floatItemListener);
    }

    @Override
    public final void loadData() {
        // Requests the profile for the session's user id. UserInfoCallback writes into the views
        // bound in onActivityCreated, so those views must exist by the time the reply arrives.
        UserInfoParser userParser = new UserInfoParser(getActivity(),
                "http://203.0.113.10:8787/bbs_cms/front/user/getUserInfoByID.action?userId="
                        + LoginSession.getInstance(getActivity()).getUserId());
        userParser.callback = new UserInfoCallback(this);
        userParser.execute();
    }

    /**
     * Created during construction. The listener only stores the fragment, and reads its fields
     * later, on clicks.
     */
    private BBSTabBar.OnBBSFloatItemClickListener floatItemListener = new TabItemClickListener(this);
}
