/*
 * Provides the nearby-travel category of the new-student expandable list and adds a clickable
 * footer that opens the travel screen. The footer is shown or hidden by changing its layout height
 * rather than its visibility. onListReady adds it at height 0, and onTotalCountUpdated expands it
 * only when the count reaches the limit. onViewCreated sets it again when the view is rebuilt
 * after the first load. The college id travels from newInstance to onCreate through the fragment
 * arguments.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

public final class NearbyTravelFragment extends NewStuExpandableBaseFragment {
    private String collegeId;
    private View footerView;

    /**
     * Storing the id in the arguments lets it survive fragment recreation; onCreate reads it back.
     */
    public static NearbyTravelFragment newInstance(String collegeId) {
        NearbyTravelFragment fragment = new NearbyTravelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("collegeId", collegeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collapses the footer to zero height while leaving it in the list.
     */
    private void hideFooter() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerView.getLayoutParams();
        layoutParams.height = 0;
        this.footerView.setLayoutParams(layoutParams);
    }

    private void showFooter() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerView.getLayoutParams();
        // WRAP_CONTENT restores the footer's natural height.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.footerView.setLayoutParams(layoutParams);
    }

    @Override
    protected final void onTotalCountUpdated(int limit, int count) {
        // For example, a limit of 10 with a count of 7 hides the footer, while a count of 10 shows
        // it.
        if (count < limit) {
            hideFooter();
            return;
        }
        showFooter();
    }

    @Override
    public final int getCategoryId() {
        // Fixed category id reported by this subclass.
        return 6;
    }

    @Override
    public final int getTitleRes() {
        return R.string.uc_new_stu_nearby_travel;
    }

    @Override
    public final String getCollegeId() {
        return this.collegeId;
    }

    @Override
    protected final void onListReady() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.uc_new_stu_nearby_travel_more, null);
        this.footerView = view.findViewById(R.id.ll_uc_new_stu_nearby_travel_more);
        this.listView.addFooterView(view);
        // The footer starts collapsed until a count update or a recreated view
        // decides its height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        this.footerView.setLayoutParams(layoutParams);
        // Tapping the footer is handled by TravelClickListener, which launches the external travel
        // screen.
        this.footerView.setOnClickListener(new TravelClickListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set when the base class's
        // creation logic runs. Without the argument it stays null.
        if ((getArguments() != null) && (getArguments().containsKey("collegeId"))) {
            this.collegeId = getArguments().getString("collegeId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only after the first load: the footer is reopened when totalCount is at least
        // items.size(), for example 20 total with 15 loaded, and collapsed otherwise.
        if (!this.firstLoad) {
            if (this.totalCount >= this.items.size()) {
                showFooter();
                return;
            }
            hideFooter();
        }
    }
}
