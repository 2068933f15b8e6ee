package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.LoadUserInfoRequest;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;

/**
 * The campus forum home inside CampusBBSActivity: the title names the shown forum and opens the
 * forum grid; hot topics (position 0) or one forum's topics fill the content; the right menu leads
 * to the user centre, my campus, jobs and the freshman zone.
 */
public class CampusBBSFragment extends Fragment {

    private static final String URL = "http://203.0.113.10:8010/campus/dispatch.rpc";

    Context context;
    final ArrayList<ForumObject> forums = new ArrayList<ForumObject>();
    BaseAdapter forumAdapter;
    GridView forumGrid;
    View forumProgress;
    PopupWindow forumPopup;
    PopupWindow rightPopup;
    TextView titleView;
    TextView userNumberText;
    View publishButton;
    View searchButton;
    String titleText;
    String forumId;
    String currentFrag = "HotTopicFragment";
    String userId;
    String collegeId;
    String collegeName;
    UserInfoObject userInfo;
    Fragment currentFragment;
    HotTopicFragment hotTopicFragment;
    private TopicTabFragment topicTabFragment;
    ProgressDialog loadingDialog;
    long lastClickTime;
    boolean dataChanged;
    boolean firstLoad = true;
    final CampusBBSHandler handler = new CampusBBSHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (SessionManager.getInstance(context).isLoggedIn()) {
            UserInfoManager.refreshUserInfo(context, null);
        }
        userInfo = UserInfoManager.getUserInfo(context);
        if (userInfo != null) {
            userId = userInfo.userId;
        }
        if (userInfo != null && UserInfoManager.hasCollegeInfo()) {
            collegeId = userInfo.collegeId;
            collegeName = userInfo.collegeName;
        } else {
            collegeId = AppConfig.defaultUniversity.collegeId;
            collegeName = AppConfig.defaultUniversity.fullName;
        }
        View view = inflater.inflate(R.layout.uc_campusbbsfragment, container, false);
        titleView = (TextView) view.findViewById(R.id.tvTitle_uc_campusbbsfragment);
        titleView.setOnClickListener(new ListRefreshClickListener(this));
        view.findViewById(R.id.imgBack_uc_campusbbsfragment).setOnClickListener(new FinishClickListener(this));
        view.findViewById(R.id.imgMenu_uc_campusbbsfragment).setOnClickListener(new CampusBBSPopupToggleListener(this));
        publishButton = view.findViewById(R.id.imgPublish_uc_campusbbsfragment);
        publishButton.setOnClickListener(new PublishTopicClickListener(this));
        searchButton = view.findViewById(R.id.imgSearch_uc_campusbbsfragment);
        searchButton.setOnClickListener(new TopicSearchClickListener(this));

        View forumView = inflater.inflate(R.layout.uc_forum_popup, null);
        forumGrid = (GridView) forumView.findViewById(R.id.gvForum_uc_forum_popup);
        forumProgress = forumView.findViewById(R.id.llProgress_uc_forum_popup);
        forumAdapter = new ForumAdapter();
        forumGrid.setAdapter(forumAdapter);
        forumGrid.setOnItemClickListener(new ForumItemClickListener(this));
        forumPopup = new PopupWindow(forumView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View menuView = inflater.inflate(R.layout.uc_campusbbs_menu, null);
        menuView.findViewById(R.id.btnUserCenter_uc_campusbbs_menu).setOnClickListener(new UserCenterClickListener(this));
        menuView.findViewById(R.id.btnMyCampus_uc_campusbbs_menu).setOnClickListener(new CampusBBSTabClickListener(this));
        menuView.findViewById(R.id.btnRecruit_uc_campusbbs_menu).setOnClickListener(new RecruitMentClickListener(this));
        menuView.findViewById(R.id.btnNewStu_uc_campusbbs_menu).setOnClickListener(new BoardLoadClickListener(this));
        userNumberText = (TextView) menuView.findViewById(R.id.tvNumber_uc_campusbbs_menu);
        rightPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        hotTopicFragment = new HotTopicFragment();
        selectForumContent(this, 0);
        loadForums();
        if (userId != null) {
            loadingDialog = ProgressDialog.show(context, null, getString(R.string.uc_wait));
            loadingDialog.setCancelable(true);
            new LoadUserInfoRequest(userId).load(context, new UserInfoResponseListener(this));
        }
        return view;
    }

    /** Asks for the forums (ForumDataListener) and whether the user manages one (ForumListListener). */
    final void loadForums() {
        forumProgress.setVisibility(View.VISIBLE);
        forumGrid.setVisibility(View.GONE);
        new UcConnect().requestAsync(context, URL, new MobileRequest("forums").toMap(), null,
                UcConnect.HttpMethod.POST, new ForumDataListener(this));
        if (userId != null) {
            MobileRequest board = new MobileRequest("loadisBoard");
            board.addParam("userId", userId);
            new UcConnect().requestAsync(context, URL, board.toMap(), null, UcConnect.HttpMethod.POST,
                    new ForumListListener(this));
        }
    }

    /** Publishing and search show for the hot list and the forums alike. */
    final void showTitleButtons() {
        publishButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility("HotTopicFragment".equals(currentFrag) ? View.VISIBLE : View.GONE);
    }

    /** Shows hot topics for position 0, otherwise the topics of forumId. */
    static void selectForumContent(CampusBBSFragment fragment, int position) {
        FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        Fragment next;
        if (position == 0) {
            next = fragment.hotTopicFragment;
        } else {
            fragment.topicTabFragment = new TopicTabFragment();
            Bundle args = new Bundle();
            args.putString("type", "2");
            args.putString("forumId", fragment.forumId);
            fragment.topicTabFragment.setArguments(args);
            next = fragment.topicTabFragment;
        }
        ft.replace(R.id.flContent_uc_campusbbsfragment, next);
        ft.commit();
        fragment.currentFragment = next;
    }

    static void showForumPopupMenu(CampusBBSFragment fragment) {
        if (fragment.forumPopup.isShowing()) {
            fragment.forumPopup.dismiss();
        } else {
            fragment.forumPopup.showAsDropDown(fragment.titleView);
        }
    }

    /** Opens the right menu and refreshes its unread-message count. */
    static void showRightPopupMenu(CampusBBSFragment fragment) {
        fragment.rightPopup.showAsDropDown(fragment.titleView);
        if (fragment.userId != null) {
            MobileRequest request = new MobileRequest("queryNoReadMessage");
            request.addParam("userId", fragment.userId);
            new UcConnect().requestAsync(fragment.context, URL, request.toMap(), null, UcConnect.HttpMethod.POST,
                    new MessageCountListener(fragment));
        }
    }

    final class ForumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return forums.size();
        }

        @Override
        public Object getItem(int position) {
            return forums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            String name = forums.get(position).forumName;
            // The hot list and campus style cells: a name where the forum has none.
            view.setText(position == 0 && (name == null || name.length() == 0) ? "热门" : position == 1 && (name == null || name.length() == 0) ? "校园风采" : name);
            return view;
        }
    }
}
