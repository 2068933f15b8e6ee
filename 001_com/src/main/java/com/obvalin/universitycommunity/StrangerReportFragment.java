/*
 * Provides the stranger-report category of the new-student expandable list. It supplies category
 * id 2, its title resource and the college id. newInstance passes the college id through the
 * arguments bundle, and onCreate reads it back before the base class's onCreate runs.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;

import com.cmcc.wificity.R;

public final class StrangerReportFragment extends NewStuExpandableBaseFragment {
    private String collegeId;

    public static StrangerReportFragment newInstance(String collegeId) {
        StrangerReportFragment fragment = new StrangerReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("collegeId", collegeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCategoryId() {
        return 2;
    }

    @Override
    public final int getTitleRes() {
        return R.string.uc_new_stu_stranger_report;
    }

    @Override
    public final String getCollegeId() {
        return this.collegeId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Without a collegeId argument the field stays null.
        if ((getArguments() != null) && (getArguments().containsKey("collegeId"))) {
            this.collegeId = getArguments().getString("collegeId");
        }
        super.onCreate(savedInstanceState);
    }
}
