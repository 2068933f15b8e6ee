package com.cmcc.wificity.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.parse.ParkingLotParser;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D11: the lots that the parking service returns, parsed and ordered as the lists show them. */
@RunWith(RobolectricTestRunner.class)
public class ParkingLotParserTest {

    @Test
    public void parsesLotsAndOrdersFreeAndNearFirst() {
        List<ParkingLot> lots = ParkingLotParser.parseLots("{\"returnData\":["
                + "{\"id\":\"1\",\"name\":\"Full\",\"left\":\"0\",\"gps\":\"106.5,29.5\",\"distatce\":50},"
                + "{\"id\":\"2\",\"name\":\"Far\",\"left\":\"9\",\"gps\":\"106.6,29.6\",\"distatce\":900},"
                + "{\"id\":\"3\",\"name\":\"Near\",\"left\":\"2\",\"gps\":\"106.7,29.7\",\"distatce\":100}]}");
        assertEquals(3, lots.size());
        assertEquals(106.6, lots.get(1).getLng(), 0.0001);
        assertEquals(29.6, lots.get(1).getLat(), 0.0001);
        Collections.sort(lots);
        assertEquals("Near", lots.get(0).getName());
        assertEquals("Far", lots.get(1).getName());
        assertEquals("Full", lots.get(2).getName());
    }

    @Test
    public void lotWithoutAFreeCountSortsAsFull() {
        List<ParkingLot> lots = ParkingLotParser.parseLots("{\"returnData\":["
                + "{\"id\":\"1\",\"name\":\"Unknown\",\"gps\":\"106.5,29.5\",\"distatce\":50},"
                + "{\"id\":\"2\",\"name\":\"Free\",\"left\":\"3\",\"gps\":\"106.6,29.6\",\"distatce\":900}]}");
        Collections.sort(lots);
        assertEquals("Free", lots.get(0).getName());
        assertEquals("Unknown", lots.get(1).getName());
    }

    @Test
    public void answerWithoutLotsGivesNull() {
        assertNull(ParkingLotParser.parseLots("{\"status\":\"0\"}"));
        assertNull(ParkingLotParser.parseLots("not json"));
    }
}
