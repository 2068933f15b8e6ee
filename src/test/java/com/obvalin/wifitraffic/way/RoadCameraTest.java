package com.obvalin.wifitraffic.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G4: the areas list opens a crossing's photos, shared from there; a collected crossing shows in the collect list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = StartHost.ShadowSandboxAuthority.class)
public class RoadCameraTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private WayActivity way;

    /** Road cameras → areas → 渝中区 → its second crossing, the detail screen with every crossing's page built. */
    private ShowWayDetailInfoActivity detail() throws Exception {
        way = (WayActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifitraffic.way.WayActivity"));
        RoadConditionActivity road = (RoadConditionActivity) way.getLocalActivityManager().getActivity("路况");
        RoadAreaFragment areas = road.getAreaFragment();
        CarHost.await(() -> areas.areaList.getAdapter() != null, 10000);
        assertEquals(2, areas.areaList.getAdapter().getCount());
        areas.areaList.performItemClick(null, 0, 0);
        CarHost.await(() -> areas.crossGrid.getAdapter() != null && areas.crossGrid.getAdapter().getCount() == 3, 10000);
        areas.crossGrid.performItemClick(null, 1, 1);
        ShowWayDetailInfoActivity detail = (ShowWayDetailInfoActivity) CarHost.started(5000);
        CarHost.await(() -> detail.pageViews.size() == 5, 10000);
        // each page downloads its photo and thumbnail: wait for the two crossings that have one
        for (int i = 0; i < 2; i++) {
            android.app.Activity page = detail.getLocalActivityManager().getActivity("activity" + i);
            ImageView photo = (ImageView) page.findViewById(R.id.imageView);
            ImageView thumb = (ImageView) page.findViewById(R.id.imageView2);
            CarHost.await(() -> photo.getDrawable() != null && thumb.getDrawable() != null, 10000);
        }
        return detail;
    }

    @Test
    public void areaCrossingShowsItsPhotos() throws Exception {
        ShowWayDetailInfoActivity detail = detail();
        assertEquals("两路口_上清寺方向", detail.titleView.getText().toString());
        assertEquals(2, detail.viewPager.getCurrentItem());
        assertTrue(detail.roadConditionList.get(1).imageUrl.endsWith(":8899/way/img/dir1002.png"));
        // 七星岗 has no camera photo: its page stays empty
        assertNull(detail.roadConditionList.get(2).imageUrl);

        // share: the photo's small copy goes out with the text naming the crossing
        detail.findViewById(R.id.share_button2).performClick();
        ShareWayPhotoActivity share = (ShareWayPhotoActivity) CarHost.next(detail);
        ImageView shown = (ImageView) share.findViewById(R.id.image_share);
        CarHost.await(() -> shown.getDrawable() != null, 10000);
        share.findViewById(R.id.share_way).performClick();
        CarHost.await(() -> shadowOf(share).peekNextStartedActivity() != null, 10000);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("两路口_上清寺方向"));
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void nextButtonPagesThroughEveryCrossingOfTheArea() throws Exception {
        ShowWayDetailInfoActivity detail = detail();
        ShowWayPhotoActivity first = (ShowWayPhotoActivity) detail.getLocalActivityManager().getActivity("activity0");
        ImageView thumb = (ImageView) first.findViewById(R.id.imageView2);
        first.findViewById(R.id.pageSwitchButton).performClick();
        assertEquals(1, first.pageIndex);
        first.findViewById(R.id.pageSwitchButton).performClick();
        // the last crossing, 七星岗, has no camera photo: its thumbnail is empty
        assertEquals(2, first.pageIndex);
        assertNull(thumb.getDrawable());
        first.findViewById(R.id.pageSwitchButton).performClick();
        assertEquals(0, first.pageIndex);
    }

    @Test
    public void collectedCrossingShowsInCollectListOnlyForDirectionCameras() throws Exception {
        ShowWayDetailInfoActivity detail = detail();
        detail.collectButton.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        detail.viewPager.setCurrentItem(3);
        detail.collectButton.performClick();

        // the road cameras' second tab
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) way.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        tabs.getChildAt(1).performClick();
        MyCollectActivity collect = (MyCollectActivity) way.getLocalActivityManager().getActivity("收藏");
        ListView list = (ListView) collect.findViewById(R.id.wm_collect_grid_id);
        // 七星岗 (cam1003) is collected but only direction cameras (dir...) are listed
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("两路口_上清寺方向", list.getAdapter().getItem(0));

        collect.findViewById(R.id.wm_collect_edit_id).performClick();
        collect.findViewById(R.id.wm_collect_delete_id).performClick();
        assertEquals("未勾选路况信息!", ShadowToast.getTextOfLatestToast());

        // a second press on 两路口 takes it out again
        detail.viewPager.setCurrentItem(2);
        detail.collectButton.performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        tabs.getChildAt(1).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }
}
