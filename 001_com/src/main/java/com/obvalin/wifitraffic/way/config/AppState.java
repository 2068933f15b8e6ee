package com.obvalin.wifitraffic.way.config;

/** The shared state under the name the collect list uses: the same as common.AppState. */
public class AppState extends com.obvalin.wifitraffic.way.common.AppState {
}
