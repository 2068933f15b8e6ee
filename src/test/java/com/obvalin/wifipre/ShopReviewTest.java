package com.obvalin.wifipre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.obvalin.wifipre.model.CommentInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

/** G2: from a coupon to its shop, the shop's reviews, a review written there, and the shop's photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ShopReviewTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The helper keeps the context it was first made with; each test has a new application. */
    @Before
    public void freshSessionHelper() throws Exception {
        java.lang.reflect.Field instance = com.obvalin.wifipre.util.WicityHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A coupon's screen, and a tap on its shop: the shop's screen with its reviews loaded. */
    static Activity shopOf(String couponId) throws Exception {
        Activity coupon = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.CouponDetailActivity")
                .putExtra("couponId", couponId));
        CarHost.await(() -> ((TextView) coupon.findViewById(R.id.tvSupport_coupon_detail)).getText().length() > 0, 10000);
        coupon.findViewById(R.id.tvSupport_coupon_detail).performClick();
        Activity shop = CarHost.next(coupon);
        CarHost.await(() -> shop.findViewById(R.id.btnViewAll_shops_detail).isShown(), 10000);
        return shop;
    }

    @Test
    public void shopShowsReviewsAndTakesANewOne() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "U5").putString("username", "小周").commit();
        final Activity shop = shopOf("C1001");
        assertEquals("阿明", ((TextView) shop.findViewById(R.id.comments01_shops_detail)
                .findViewById(R.id.tvPublisher_net_friend_comments_item)).getText().toString());
        // the shop's rows carry no score line (its names stood there bare): the scores are 全部点评's
        assertEquals("[阿明, 2026-12-01 19:20, 味道正宗]", CarHost.texts(shop.findViewById(R.id.comments01_shops_detail)).toString());

        assertEquals("点评", ((TextView) shop.findViewById(R.id.btnComment_shops_detail)).getText().toString());
        shop.findViewById(R.id.btnComment_shops_detail).performClick();
        ICommentActivity write = (ICommentActivity) CarHost.next(shop);
        assertEquals("点击选择口味评分", ((TextView) write.findViewById(R.id.tvTasteScore_i_comment)).getHint().toString());
        // 人均 stands with the per-capita field, not before 服务
        assertSame(write.findViewById(R.id.etPreCapita_i_comment).getParent(), write.findViewById(R.id.tvScoreLable04_i_comment).getParent());
        ((RatingBar) write.findViewById(R.id.rbarOverallComment_i_comment)).setRating(4);
        int[] picks = {4, 2, 3}; // the items 5, 3 and 4
        int[] ids = {R.id.tvTasteScore_i_comment, R.id.tvEnvironment_i_comment, R.id.tvServe_i_comment};
        // 环境 and 服务 are named beside their scores, their prompts showing until one is picked
        View environment = (View) write.findViewById(R.id.tvEnvironment_i_comment).getParent();
        View serve = (View) write.findViewById(R.id.tvServe_i_comment).getParent();
        assertEquals("点击选择环境评分", ((TextView) write.findViewById(R.id.tvEnvironment_i_comment)).getHint().toString());
        assertEquals("[环境]", CarHost.texts(environment).toString());
        for (int i = 0; i < 3; i++) {
            write.findViewById(ids[i]).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(picks[i]);
        }
        Screens.layOut(write);
        Screens.assertSeen(write.findViewById(R.id.tvServe_i_comment));
        assertEquals("[环境, 3]", CarHost.texts(environment).toString());
        assertEquals("[服务, 4]", CarHost.texts(serve).toString());
        ((EditText) write.findViewById(R.id.etPreCapita_i_comment)).setText("58");
        // no text yet: the form says so and sends nothing
        write.commit(null);
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.etContent_i_comment)).setText("毛肚新鲜");
        write.commit(null);
        CarHost.await(write::isFinishing, 10000);

        shop.findViewById(R.id.btnViewAll_shops_detail).performClick();
        final AllCommentActivity all = (AllCommentActivity) CarHost.next(shop);
        assertTrue(CarHost.texts(all.getWindow().getDecorView()).contains("点评"));
        final ListView list = (ListView) all.findViewById(R.id.lv_all_comment);
        CarHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3, 10000);
        CommentInfo first = (CommentInfo) list.getAdapter().getItem(0);
        assertEquals("毛肚新鲜", first.content);
        assertEquals("小周", first.publisher);
        // the scores as picked, the cost and the time it was sent
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("[口味：, 5.0分, 环境, 3.0分, 服务, 4.0分, 人均, ￥58.0]", CarHost.texts((View) row.findViewById(R.id.tvTaste_net_friend_comments_item).getParent()).toString());
        assertTrue(((TextView) row.findViewById(R.id.tvTime_net_friend_comments_item)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void allReviewsReadOnTheScreenAndTheFooterBringsTheNextPage() throws Exception {
        final Activity shop = shopOf("C1002");
        shop.findViewById(R.id.btnViewAll_shops_detail).performClick();
        final AllCommentActivity all = (AllCommentActivity) CarHost.next(shop);
        final ListView list = (ListView) all.findViewById(R.id.lv_all_comment);
        // 江北小面 has 21 reviews: a page of 20 first
        CarHost.await(() -> all.adapter.getCount() == 20, 10000);
        Screens.layOut(all);
        View row = list.getChildAt(0);
        Screens.assertSeen(row.findViewById(R.id.tvPublisher_net_friend_comments_item));
        // a row at rest lays nothing over the screen under its grey words; a pressed one is marked
        assertEquals(PixelFormat.TRANSPARENT, row.getBackground().getCurrent().getOpacity());
        row.setPressed(true);
        assertNotEquals(PixelFormat.TRANSPARENT, row.getBackground().getCurrent().getOpacity());
        // the footer at the list's end says what a tap does; tapped, it brings the 21st
        list.setSelection(list.getCount() - 1);
        Screens.layOut(all);
        Screens.assertSeen(all.footerView);
        assertEquals("[查看更多]", CarHost.texts(all.footerView).toString());
        all.footerView.performClick();
        CarHost.await(() -> all.adapter.getCount() == 21, 10000);
    }

    @Test
    public void shopPhotosOpenTheGalleryAtAPhotoAndAShopWithoutSaysSo() throws Exception {
        final Activity photos = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.ShopsImagesActivity")
                .putExtra("shopId", "S01"));
        final GridView grid = (GridView) photos.findViewById(R.id.gv_shops_images);
        CarHost.await(() -> grid.getAdapter().getCount() == 3, 10000);
        grid.performItemClick(null, 1, 1);
        final Activity gallery = CarHost.next(photos);
        // a collection while the photo loads does not lose it
        System.gc();
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.viewPager_predetermine_shops_images_gallery)).getCurrentItem());
        // the photo comes from the stub: the page shows it
        CarHost.await(() -> ((ImageView) gallery.findViewById(R.id.img_predetermine_shops_images_detail_fragment)).getDrawable() != null, 10000);

        CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.ShopsImagesActivity").putExtra("shopId", "S02"));
        CarHost.await(() -> "该商家暂无图片".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
