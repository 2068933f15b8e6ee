/*
 * Turns a child click in the nearby-stops list into a line choice: the group index picks the stop
 * in owner.stops, and the child index picks one of its lines.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;
import android.widget.ExpandableListView;

import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

// Referenced classes of package com.cmcc.wificity.smartbus:
//            NearbyBusFragment

final class LineChildClickListener implements ExpandableListView.OnChildClickListener {

    LineChildClickListener(NearbyBusFragment nearbybusfragment) {
        owner = nearbybusfragment;
    }

    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        SmartBusStopBean smartbusstopbean = (SmartBusStopBean) owner.stops.get(i);
        // The line number goes into owner.url before access$3200 receives the stop, and returning
        // true marks the click as handled.
        owner.url = ((SmartBusStation) smartbusstopbean.getLines().get(j)).getLineNumber();
        NearbyBusFragment.access$3200(owner, smartbusstopbean);
        return true;
    }

    final NearbyBusFragment owner;

}
