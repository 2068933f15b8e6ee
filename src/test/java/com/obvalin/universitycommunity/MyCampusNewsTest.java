package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obvalin.universitycommunity.model.TopicObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F1/F2: my campus's news (queryCampusNews) opening a forum topic (topicInfo) in TopicDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyCampusNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static SplashActivity openMyCampus() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new SplashClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        return CampusHost.build(next);
    }

    @Test
    public void showsTheSchoolsNewsAndOpensATopic() throws Exception {
        SplashActivity splash = openMyCampus();
        CampusHost.await(() -> splash.newsItems.size() == 3, 5000);
        assertEquals("3", splash.newsAmountView.getText().toString());
        assertEquals("高数期末复习资料", splash.newsItems.get(1).valueB);

        splash.newsListView.performItemClick(null, 1, 1);
        CampusHost.await(() -> splash.launchIntent != null, 5000);
        Intent topic = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t2", topic.getStringExtra("id"));
        assertEquals("高数期末复习资料", topic.getStringExtra("title"));

        TopicDetailActivity detail = CampusHost.build(topic);
        CampusHost.await(() -> detail.topicList.size() == 1, 5000);
        assertEquals("整理了往年题目。", ((TopicObject) detail.topicList.get(0)).topicText);
    }

    @Test
    public void aNewsItemOfTheSchoolsBoardOpensItsTopic() throws Exception {
        SplashActivity splash = openMyCampus();
        CampusHost.await(() -> splash.newsItems.size() == 3, 5000);
        // the news item of the school's own board (forums "3"): its trade g2
        splash.newsListView.performItemClick(null, 2, 2);
        Intent topic = shadowOf(splash).getNextStartedActivity();
        assertEquals(new ComponentName(splash, TopicDetailActivity.class), topic.getComponent());
        TopicDetailActivity detail = CampusHost.build(topic);
        CampusHost.await(() -> detail.topicList.size() == 1, 5000);
        assertEquals("骑了两年，刹车新换。", ((TopicObject) detail.topicList.get(0)).topicText);
    }

    @Test
    public void aNewsItemWhoseTopicIsGoneOpensNothing() throws Exception {
        SplashActivity splash = openMyCampus();
        CampusHost.await(() -> splash.newsItems.size() == 3, 5000);
        splash.getCampusBBSData("gone");
        CampusHost.await(() -> splash.progressDialog == null || !splash.progressDialog.isShowing(), 5000);
        assertTrue(splash.launchIntent == null);
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
    }
}
