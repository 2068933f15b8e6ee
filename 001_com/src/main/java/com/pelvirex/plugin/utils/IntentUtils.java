package com.pelvirex.plugin.utils;

/** Another name the parts call for the framework's IntentSerializer. */
public class IntentUtils extends com.pelvirex.plugin.util.IntentSerializer {
}
