/*
 * Hosts two TopicListFragment children in one container and switches between them. It detaches the
 * current child and attaches or adds the other, so each child is created at most once and then
 * kept. Each child gets the type argument, a value argument ("0" for all, "3" for recommended) and
 * the current forumId. A pending refresh is carried between tabs. Leaving for recommend records
 * the static TopicListFragment.needRefresh in the local flag, and returning to all sets the static
 * flag again. onCreateView reads type and forumId from the arguments and shows the tab in
 * selectedIndex.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;

public final class TopicTabFragment extends Fragment {
    private FragmentActivity activity;
    private TopicListFragment allFragment;
    /**
     * The child attached at the moment; it is detached on the next switch.
     */
    private TopicListFragment currentFragment;
    private String type;
    private String forumId;
    /**
     * Holds a refresh request seen while switching to the recommend tab until the all tab is shown
     * again.
     */
    private boolean needRefresh;
    private String cachedForumId;
    private RadioGroup typeGroup;
    private View rootView;
    private TopicListFragment recommendFragment;
    /**
     * Tab index, 0 or 1. It persists on this instance, so a rebuilt view reopens the last chosen
     * tab.
     */
    int selectedIndex = 0;

    void switchFragment(int currentIndex) {
        Log.e("test", "~~~~~~~~~~~~~~~~~~~" + " switchFragment " + " position:" + currentIndex + " isNeedRefreshChilsd:" + needRefresh);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transation = fm.beginTransaction();

        if (currentFragment != null) {
            Log.i("test", " ");
            // Detaching keeps the child in the fragment manager but tears down its view;
            // re-attaching rebuilds it.
            transation.detach(currentFragment);
        }
        switch (currentIndex) {
            case 0:
                if (needRefresh) {
                    TopicListFragment.needRefresh = true;
                    needRefresh = false;
                }
                if (allFragment == null) {
                    allFragment = new TopicListFragment();
                    Bundle allBundle = new Bundle();
                    allBundle.putString("type", type);
                    allBundle.putString("value", "0");
                    // forumId is set before every add or attach, so each child sees the latest
                    // forum.
                    allFragment.setForumId(forumId);
                    allFragment.setArguments(allBundle);
                    transation.add(R.id.flFragment_normaltopicfragment, allFragment);
                } else {
                    allFragment.setForumId(forumId);
                    transation.attach(allFragment);
                }
                currentFragment = allFragment;
                break;
            case 1:
                if (TopicListFragment.needRefresh) {
                    needRefresh = true;
                }
                if (recommendFragment == null) {
                    recommendFragment = new TopicListFragment();
                    Bundle recommendBundle = new Bundle();
                    recommendBundle.putString("type", type);
                    recommendBundle.putString("value", "3");
                    recommendFragment.setForumId(forumId);
                    recommendFragment.setArguments(recommendBundle);
                    transation.add(R.id.flFragment_normaltopicfragment, recommendFragment);
                } else {
                    recommendFragment.setForumId(forumId);
                    transation.attach(recommendFragment);
                }
                currentFragment = recommendFragment;
                break;

            default:
                break;
        }
        transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The commit runs asynchronously, so the container changes on a later pass of the main
        // thread.
        transation.commit();
    }

    /**
     * Only stores the id; the children receive it on the next switchFragment call.
     */
    public final void setForumId(String forumId) {
        this.forumId = forumId;
        this.cachedForumId = forumId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        this.type = getArguments().getString("type");
        // forumId must be present in the arguments, because it is dereferenced just below.
        this.forumId = getArguments().getString("forumId");
        Log.w("test", "mType:" + type);
        Log.w("test", "mforumId:" + forumId);
        rootView = inflater.inflate(R.layout.uc_normaltopicfragment, null);
        typeGroup = (RadioGroup) rootView.findViewById(R.id.rgSelect_normaltopicfragment);
        // Forum "2" shows only the full list, without the tab options
        if (forumId.equals("2")) {
            typeGroup.setVisibility(View.GONE);
        }
        typeGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        // Shows the tab in selectedIndex, which is 0 on first creation.
        switchFragment(selectedIndex);
        return rootView;
    }
}
