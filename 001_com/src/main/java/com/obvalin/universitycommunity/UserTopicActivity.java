/*
 * Shows three topic lists in one screen and switches between them in a shared container by
 * detaching the current fragment and then adding or reattaching the chosen one, all in a single
 * fragment transaction. Each list is a TopicListFragment created on its first selection, with a
 * distinct "type" argument and a tag ("all", "reply" or "liked"). After recreation from saved
 * state, onCreate recovers the fragments by those tags. Both onCreate and onResume call
 * switchFragment with the current position. A pending refresh seen in the static
 * TopicListFragment.needRefresh flag is carried over to the reply tab.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.logging.DebugLogger;

public class UserTopicActivity extends UcActivity {

    /**
     * The fragment last shown in the container; the next switch detaches it first so only one list
     * is attached at a time.
     */
    private Fragment currentFragment;
    private Fragment allTopicsFragment;
    private Fragment replyTopicsFragment;
    private Fragment likedTopicsFragment;

    private RadioGroup radioGroup;

    /**
     * Tab index handed to switchFragment; 0, 1 and 2 select the all, reply and liked lists.
     */
    int position = 0;
    /**
     * Set in onResume when TopicListFragment.needRefresh is already true, and consumed only when
     * the reply tab is switched to.
     */
    private boolean needRefreshChildren;

    // 切换显示的Fragment
    final void switchFragment(int position) {
        DebugLogger.logError("test", "UserTopicActivity switchFragment  position:" + position + " isNeedRefreshChilsd:" + needRefreshChildren);
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Null on the very first switch unless onCreate restored it from the FragmentManager.
        if (currentFragment != null) {
            fragmentTransaction.detach(currentFragment);
        }
        Bundle bundle;
        switch (position) {
            case 0:
                // The tag given to add is what onCreate looks up after recreation; a fragment
                // built here is added, never attached.
                if (allTopicsFragment == null) {
                    allTopicsFragment = new TopicListFragment();
                    bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("value", "0");
                    bundle.putBoolean("isAbleLongClick", false);
                    bundle.putBoolean("hideTopicState", true);
                    allTopicsFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.flFragment_uc_usertopicfragment, allTopicsFragment, "all");
                } else {
                    fragmentTransaction.attach(allTopicsFragment);
                }
                currentFragment = allTopicsFragment;
                break;
            case 1:
                // The flag is copied into the static field and then cleared, so later switches to
                // this tab do not force another refresh.
                if (needRefreshChildren) {
                    TopicListFragment.needRefresh = true;
                    needRefreshChildren = false;
                }

                if (replyTopicsFragment == null) {
                    replyTopicsFragment = new TopicListFragment();
                    bundle = new Bundle();
                    bundle.putString("type", "4");
                    bundle.putString("value", "0");
                    bundle.putBoolean("isAbleLongClick", false);
                    bundle.putBoolean("hideTopicState", true);
                    replyTopicsFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.flFragment_uc_usertopicfragment, replyTopicsFragment, "reply");
                } else {
                    fragmentTransaction.attach(replyTopicsFragment);
                }
                currentFragment = replyTopicsFragment;
                break;
            case 2:
                if (likedTopicsFragment == null) {
                    likedTopicsFragment = new TopicListFragment();
                    bundle = new Bundle();
                    bundle.putString("type", "5");
                    bundle.putString("value", "0");
                    bundle.putBoolean("isAbleLongClick", true);
                    bundle.putBoolean("hideTopicState", true);
                    likedTopicsFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.flFragment_uc_usertopicfragment, likedTopicsFragment, "liked");
                } else {
                    // The liked list is flagged for refresh on every reattach, but not when it is
                    // first created.
                    TopicListFragment.needRefresh = true;
                    fragmentTransaction.attach(likedTopicsFragment);
                }
                currentFragment = likedTopicsFragment;
                break;
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit schedules the transaction, so the container changes after this method returns.
        fragmentTransaction.commit();
    }

    @Override
    public void finish() {
        // Clears the shared refreshing flag before the activity closes.
        UserInfoManager.isRefreshing = false;
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_usertopicfragment);
        // After recreation the FragmentManager has already restored the fragments; without these
        // lookups the null fields would make switchFragment add second copies under the same tags.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            allTopicsFragment = manager.findFragmentByTag("all");
            replyTopicsFragment = manager.findFragmentByTag("reply");
            likedTopicsFragment = manager.findFragmentByTag("liked");
            // Whichever fragment currently sits in the container becomes currentFragment, so the
            // next switch detaches it.
            currentFragment = manager.findFragmentById(R.id.flFragment_uc_usertopicfragment);
        }

        // The back button's parent is the title bar, which gets the blue background.
        View actionbarParent = (View) findViewById(R.id.imgBack_uc_commontitle)
                .getParent();
        actionbarParent
                .setBackgroundResource(R.color.uc_main_background_blue);

        findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(
                new UserTopicBackListener(this));
        ((TextView) findViewById(R.id.tvTitle_uc_commontitle))
                .setText(R.string.uc_my_topic);
        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
        findViewById(R.id.tvOpt1_uc_commontitle).setVisibility(View.GONE);

        TextView tv = (TextView) findViewById(R.id.tvOpt2_uc_commontitle);
        tv.setBackgroundResource(R.drawable.uc_common_title_opt_bg);
        tv.setText(R.string.uc_edit);
        // The edit option gets its text and background but stays hidden.
        tv.setVisibility(View.GONE);
        radioGroup = (RadioGroup) findViewById(R.id.rgSelect_uc_usertopicfragment);
        radioGroup.setOnCheckedChangeListener(new UserTopicTypeChangeListener(
                this));
        // onResume runs after this and calls switchFragment again; the second call detaches and
        // reattaches the same fragment in one transaction.
        switchFragment(position);
    }

    @Override
    protected void onResume() {
        // Records the pending refresh before switching, so that a switch to the reply tab can pass
        // it on.
        if (TopicListFragment.needRefresh) {
            needRefreshChildren = true;
        }
        switchFragment(position);
        super.onResume();
    }

}
