package com.cmcc.wificity.smartbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.wificity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E8: the arrival alarm the home screen raises when the watched bus is the set number of stops away. */
@RunWith(RobolectricTestRunner.class)
public class SmartBusRemindActivityTest {

    private SmartBusRemindActivity open(int remindType) {
        RuntimeEnvironment.getApplication().getSharedPreferences("smart_bus_setting", Context.MODE_PRIVATE)
                .edit().putInt("busRemindType", remindType).commit();
        Intent intent = new Intent().putExtra("stationName", "解放碑").putExtra("remindNum", "2");
        return Robolectric.buildActivity(SmartBusRemindActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStopsLeftAndClosesOnConfirm() {
        SmartBusRemindActivity activity = open(0);
        TextView text = (TextView) activity.findViewById(R.id.smart_bus_remind_content);
        assertEquals("还有2个站到达解放碑站", text.getText().toString());
        activity.findViewById(R.id.smart_bus_remind_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vibrateOnlyTypeOpensToo() {
        SmartBusRemindActivity activity = open(2);
        assertEquals("还有2个站到达解放碑站",
                ((TextView) activity.findViewById(R.id.smart_bus_remind_content)).getText().toString());
    }
}
