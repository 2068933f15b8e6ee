package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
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
        assertEquals("新生必备（高清）", zone.produceTitle.getText().toString());
        // the posters' dots stand side by side, the current one in its own colour
        Screens.layOut(zone);
        RadioGroup dots = (RadioGroup) zone.findViewById(R.id.points_uc_new_stu_secrect);
        RadioButton first = (RadioButton) dots.getChildAt(0);
        RadioButton second = (RadioButton) dots.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        assertNotEquals(((GradientDrawable) first.getButtonDrawable().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) second.getButtonDrawable().getCurrent()).getColor().getDefaultColor());
        // the food tab of the zone's pages
        zone.getWindow().getDecorView().findViewWithTag("5").performClick();
        Intent food = shadowOf(zone).getNextStartedActivity();
        assertEquals(NewStuFragmentsActivity.class.getName(), food.getComponent().getClassName());
        assertEquals(5, food.getIntExtra("pageIndex", 0));
        // its two places' dots show on the strip under its pictures
        NewStuFragmentsActivity tabs = CampusHost.build(food);
        NewStuNearbyCateFragment places = (NewStuNearbyCateFragment) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.content_uc_layout_drawer);
        CampusHost.await(() -> places.pageIndicator.getChildCount() == 2, 10000);
        Screens.layOut(tabs);
        RadioButton other = (RadioButton) places.pageIndicator.getChildAt(1);
        Screens.assertSeen(places.pageIndicator);
        assertTrue(other.getWidth() > 0);
        assertNotEquals(((GradientDrawable) ((View) places.pageIndicator.getParent()).getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) other.getButtonDrawable().getCurrent()).getColor().getDefaultColor());
        CampusHost.settle();
    }

    @Test
    public void theZonesTabsShowTheirGuides() throws Exception {
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        home.rightPopup.getContentView().findViewById(R.id.btnNewStu_uc_campusbbs_menu).performClick();
        CampusHost.await(() -> shadowOf(campus).peekNextStartedActivity() != null, 10000);
        NewStuLetterActivity letter = CampusHost.next(campus);
        letter.startTravel(null);
        NewStuMainActivity zone = CampusHost.next(letter);
        CampusHost.await(() -> zone.posters != null && zone.responseList != null, 10000);
        // the school-traffic tab of the zone's pages opens the tab screen with its drawer
        zone.getWindow().getDecorView().findViewWithTag("4").performClick();
        NewStuFragmentsActivity tabs = CampusHost.next(zone);
        NewStuExpandableBaseFragment traffic = (NewStuExpandableBaseFragment) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.content_uc_layout_drawer);
        assertEquals(SchoolTrafficFragment.class, traffic.getClass());
        CampusHost.await(() -> traffic.items.size() == 1, 10000);
        assertEquals("从火车北站到学校", traffic.items.get(0).title);

        // the drawer's "新生报到" row switches to that tab
        android.widget.ListView drawer = ((com.obvalin.universitycommunity.common.MyDrawerView)
                tabs.findViewById(R.id.drawer_uc_layout_drawer)).getListView();
        drawer.performItemClick(null, 2, 2);
        CampusHost.await(() -> tabs.getSupportFragmentManager().findFragmentById(R.id.content_uc_layout_drawer) instanceof StrangerReportFragment, 10000);
        NewStuExpandableBaseFragment report = (NewStuExpandableBaseFragment) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.content_uc_layout_drawer);
        CampusHost.await(() -> report.items.size() == 1, 10000);
        assertEquals("报到当天流程", report.items.get(0).title);
        CampusHost.settle();
    }
}
