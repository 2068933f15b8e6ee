package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.NewStuPoster;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F8: the freshman zone from the forum's menu (loadisBoard): its letter, then the school's posters (loadtoplist) and promotions (loadbottomlist). */
@RunWith(RobolectricTestRunner.class)
public class FreshmanZoneTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void opensWithTheLetterThenShowsTheSchoolsPosters() throws Exception {
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        home.rightPopup.getContentView().findViewById(R.id.btnNewStu_uc_campusbbs_menu).performClick();
        CampusHost.await(() -> shadowOf(campus).peekNextStartedActivity() != null, 10000);
        NewStuLetterActivity letter = CampusHost.next(campus);
        letter.startTravel(null);
        NewStuMainActivity zone = CampusHost.next(letter);
        CampusHost.await(() -> zone.posters != null && zone.responseList != null, 10000);
        assertEquals(2, zone.posters.size());
        assertEquals("欢迎2027级新同学", ((NewStuPoster) zone.posters.get(0)).advertisetitle);
        assertEquals("新生必备", zone.produceTitle.getText().toString());
        // the food tab of the zone's pages
        zone.getWindow().getDecorView().findViewWithTag("5").performClick();
        Intent food = shadowOf(zone).getNextStartedActivity();
        assertEquals(NewStuFragmentsActivity.class.getName(), food.getComponent().getClassName());
        assertEquals(5, food.getIntExtra("pageIndex", 0));
        CampusHost.settle();
    }
}
