package com.obvalin.wifitraffic.way.net;

/** The road-camera service's request under the name the detail screens use: the same as http.HttpClient. */
public class ServerRequest extends com.obvalin.wifitraffic.way.http.HttpClient {
}
