package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** C8: the picture viewer opens on the picture asked for ("positon"), with one dot a picture; turned, it still shows it. */
@RunWith(RobolectricTestRunner.class)
public class BBSShowImgActivityTest {

    private ActivityController<BBSShowImgActivity> viewer(int position, String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSShowImgActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<String>(Arrays.asList(urls)));
        intent.putExtra("positon", position);
        return Robolectric.buildActivity(BBSShowImgActivity.class, intent).setup();
    }

    private BBSShowImgActivity open(int position, String... urls) {
        return viewer(position, urls).get();
    }

    @Test
    public void opensOnTheChosenPictureWithADotEach() {
        BBSShowImgActivity activity = open(1, "file:///sdcard/a.jpg", "file:///sdcard/b.jpg",
                "file:///sdcard/c.png");
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.dotview);
        assertEquals(3, dots.getChildCount());
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager_uc_new_stu_big_pic))
                .getCurrentItem());
    }

    @Test
    public void aSinglePictureHasNoDots() {
        BBSShowImgActivity activity = open(0, "file:///sdcard/a.jpg");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.dotview)).getChildCount());
    }

    @Test
    public void aTurnedViewerStillShowsThePictureAndClosesOnATap() {
        BBSShowImgActivity turned = viewer(1, "file:///sdcard/a.jpg", "file:///sdcard/b.jpg").recreate().get();
        ViewPager pager = (ViewPager) turned.findViewById(R.id.viewPager_uc_new_stu_big_pic);
        assertEquals(1, pager.getCurrentItem());
        View picture = pager.getChildAt(0).findViewById(R.id.img_uc_new_stu_big_pic_detail);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        assertTrue(turned.isFinishing());
    }
}
