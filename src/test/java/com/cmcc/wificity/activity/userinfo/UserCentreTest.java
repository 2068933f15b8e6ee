package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zweather.FilghtCityListActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * B6: the "me" tab's user row opens the user centre with the user's level, sign-in days, draws and cards, orders to pay
 * and activities; its edit button opens the profile, whose city row picks a city to save and whose avatar uploads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class UserCentreTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void userCentreShowsTheUsersStanding() throws Exception {
        // stubs/data: user 10005 is Lv3, has 4 draws left (1 won) and 2 of 3 make-up cards, one order to pay, two activities joined, a QQ account bound
        AccountTestSupport.loggedInAs("10005", "13800000005");
        UserInfoActivityNew centre = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.user_info_rl, UserInfoActivityNew.class);
        TextView draws = (TextView) centre.findViewById(R.id.choujiangcishu_tv);
        AccountTestSupport.until(() -> centre.gradeView.getText().length() > 0 && centre.userSignInfoView.getText().length() > 0
                && draws.getText().toString().contains("剩余 4 次") && "1".equals(centre.orderBadge.getText().toString())
                && "2".equals(centre.activityBadge.getText().toString()) && centre.qqLayout.isShown(), 10000);
        Screens.layOut(centre);
        Screens.assertSeen(centre.findViewById(R.id.jibang));
        Screens.assertSeen(centre.signButton);
        assertEquals(centre.getString(R.string.user_grade, "Lv3"), centre.gradeView.getText().toString());
        assertTrue(draws.getText().toString(), draws.getText().toString().contains("已抽中 1 次"));
        assertEquals("1", centre.orderBadge.getText().toString());
        assertEquals("2", centre.activityBadge.getText().toString());
    }

    /** The user centre's edit button: the profile of user 10014 (stubs/data/account/users.json), which it edits. */
    private static UserInfoModifyActivityNew profile() throws Exception {
        AccountTestSupport.loggedInAs("10014", "13800000014");
        UserInfoActivityNew centre = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.user_info_rl, UserInfoActivityNew.class);
        return AccountTestSupport.open(centre, R.id.right_btn, UserInfoModifyActivityNew.class);
    }

    @Test
    public void profileCityRowPicksTheCityThatIsSaved() throws Exception {
        UserInfoModifyActivityNew profile = profile();
        TextView city = (TextView) profile.findViewById(R.id.city_name_value);
        assertEquals("重庆", city.getText().toString());
        city.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        FilghtCityListActivity picker = Robolectric.buildActivity(FilghtCityListActivity.class, pick).setup().get();
        android.widget.ListView list = (android.widget.ListView) picker.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("成都", shadowOf(picker).getResultIntent().getStringExtra("city"));
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("成都", city.getText().toString());
        profile.findViewById(R.id.right_btn).performClick();
        AccountTestSupport.until(() -> "成都".equals(PreferenceUtils.getInstance().getSettingStr("userLoginCity", "")), 10000);
        assertEquals("成都", PreferenceUtils.getInstance().getSettingStr("userLoginCity", ""));
    }

    @Test
    public void uploadedAvatarShowsInTheUserCentre() throws Exception {
        UserInfoModifyActivityNew profile = profile();
        // the album's picture, then the crop's answer: the profile hands it to the upload screen
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(original)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(original)));
        assertEquals("com.android.camera.action.CROP", shadowOf(profile).getNextStartedActivity().getAction());
        profile.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        UserInfoSavePictureActivity upload = Robolectric.buildActivity(UserInfoSavePictureActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.btn_crop).performClick();
        assertEquals(UserInfoModifyActivityNew.class.getName(), AccountTestSupport.nextScreen(upload).getComponent().getClassName());

        UserInfoActivityNew centre = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.user_info_rl, UserInfoActivityNew.class);
        AccountTestSupport.until(() -> centre.userImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) centre.userImage.getDrawable()).getBitmap().getWidth() == 30, 10000);
        Bitmap shown = ((BitmapDrawable) centre.userImage.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }
}
