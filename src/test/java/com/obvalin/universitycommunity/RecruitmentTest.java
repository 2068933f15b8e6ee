package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.PostInfoObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CampusEndpoints;
import stubserver.StubServer;

/** F8: campus jobs searched by keyword and work type (queryPostInfo), opened from the forum's menu; the usage log (saveAccessLog). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static RecruitMentActivity openJobs() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new RecruitMentClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent jobs = shadowOf(home).getNextStartedActivity();
        assertEquals(RecruitMentActivity.class.getName(), jobs.getComponent().getClassName());
        return CampusHost.build(jobs);
    }

    @Test
    public void openingTheCampusReportsTheVisit() throws Exception {
        int before = CampusEndpoints.ACCESS_LOG.size();
        CampusHost.open(CampusBBSActivity.class.getName());
        // the forum home reports on create and on resume (saveAccessLog)
        CampusHost.await(() -> CampusEndpoints.ACCESS_LOG.size() >= before + 2, 10000);
        JSONObject visit = CampusEndpoints.ACCESS_LOG.getJSONObject(before);
        assertEquals("2", visit.getString("forumId"));
        assertEquals("3", visit.getString("accessType"));
        CampusHost.settle();
    }

    @Test
    public void searchesTheJobsOfAKeyword() throws Exception {
        RecruitMentActivity activity = openJobs();
        ((EditText) activity.findViewById(R.id.etSearch_uc_recruitment)).setText("Java");
        activity.findViewById(R.id.btnSearch_uc_recruitment).performClick();
        CampusHost.await(() -> activity.totalCount > 0, 5000);
        // full-time (type 1) jobs holding "Java", in every area
        assertEquals(2, activity.totalCount);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("Java开发实习生", ((PostInfoObject) activity.adapter.getItem(0)).jobName);
    }

    @Test
    public void aSearchWithoutJobsShowsTheEmptyHint() throws Exception {
        RecruitMentActivity activity = openJobs();
        ((EditText) activity.findViewById(R.id.etSearch_uc_recruitment)).setText("宇航员");
        activity.findViewById(R.id.btnSearch_uc_recruitment).performClick();
        CampusHost.await(() -> activity.emptyView.getVisibility() == View.VISIBLE
                && (activity.progressDialog == null || !activity.progressDialog.isShowing()), 5000);
        assertEquals(0, activity.totalCount);
        // the list's own row left (its load-more footer) is no job: a tap on it opens nothing
        org.junit.Assert.assertFalse(activity.listView.getAdapter().isEnabled(activity.listView.getHeaderViewsCount()));
    }

    @Test
    public void thePartTimeTypeFindsAPartTimeJob() throws Exception {
        RecruitMentActivity activity = openJobs();
        activity.findViewById(R.id.rbType2_uc_recruitment).performClick();
        CampusHost.await(() -> activity.totalCount > 0, 5000);
        assertEquals(1, activity.totalCount);
        assertEquals("Android开发工程师", ((PostInfoObject) activity.adapter.getItem(0)).jobName);
    }

    @Test
    public void aJobOpensItsDetail() throws Exception {
        RecruitMentActivity activity = openJobs();
        ((EditText) activity.findViewById(R.id.etSearch_uc_recruitment)).setText("Java");
        activity.findViewById(R.id.btnSearch_uc_recruitment).performClick();
        CampusHost.await(() -> activity.adapter.getCount() == 2, 5000);
        activity.listView.performItemClick(null, activity.listView.getHeaderViewsCount(), 0);
        RecruitMentDetailActivity detail = CampusHost.next(activity);
        CampusHost.await(() -> detail.postInfo != null, 5000);
        assertEquals("Java开发实习生", ((android.widget.TextView) detail.findViewById(R.id.tvName_uc_recruitment_detail)).getText().toString());
        assertEquals("公司名称：山城软件", ((android.widget.TextView) detail.findViewById(R.id.tvCompany_uc_recruitment_detail)).getText().toString());
        CampusHost.settle();
    }
}
