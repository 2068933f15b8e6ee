package com.cmcc.wificity.zweather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E9: the city picker the profile screen opens, and its weather variant with the search box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CityPickerTest {

    private static FilghtCityListActivity open(Intent intent) {
        return Robolectric.buildActivity(FilghtCityListActivity.class, intent).setup().get();
    }

    private static void tap(FilghtCityListActivity activity, int position) {
        ListView list = activity.cityList;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A row's heading and city, as the list draws it. */
    private static String headed(FilghtCityListActivity activity, int position) {
        android.view.View row = activity.cityList.getAdapter().getView(position, null, activity.cityList);
        return ((TextView) row.findViewById(R.id.section_header)).getText() + " " + ((TextView) row.findViewById(R.id.cityname)).getText();
    }

    @Test
    public void pickedCityGoesBackWithItsCode() {
        FilghtCityListActivity activity = open(new Intent());
        // each letter of the index heads its first city
        assertEquals("A 安庆", headed(activity, 0));
        assertEquals("B 北京", headed(activity, 1));
        assertEquals("Z 郑州", headed(activity, 22));
        tap(activity, 3);
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("重庆", result.getStringExtra("city"));
        assertEquals("CKG", result.getStringExtra("cityCode"));
    }

    @Test
    public void weatherSearchNarrowsTheListAndAnswersWithCodeTwo() {
        FilghtCityListActivity activity = open(new Intent().putExtra("type", "weatherSearch"));
        ((EditText) activity.findViewById(R.id.condition)).setText("广");
        assertEquals(2, activity.cityList.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.condition)).setText("");
        assertEquals(29, activity.cityList.getAdapter().getCount());
        tap(activity, 1);
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("北京", shadowOf(activity).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void cityPickedFromTheNarrowedListGoesBackWithItsOwnCode() {
        FilghtCityListActivity activity = open(new Intent().putExtra("type", "weatherSearch"));
        ((EditText) activity.findViewById(R.id.condition)).setText("杭");
        assertEquals(1, activity.cityList.getAdapter().getCount());
        tap(activity, 0);
        assertEquals("杭州", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("HANGZHOU", shadowOf(activity).getResultIntent().getStringExtra("cityCode"));
    }
}
