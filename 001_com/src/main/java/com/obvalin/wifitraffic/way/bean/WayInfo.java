package com.obvalin.wifitraffic.way.bean;

/** The crossing under the name the collect list uses: the same as model.WayInfo. */
public class WayInfo extends com.obvalin.wifitraffic.way.model.WayInfo {
}
