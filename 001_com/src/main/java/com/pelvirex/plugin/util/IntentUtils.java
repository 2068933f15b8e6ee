package com.pelvirex.plugin.util;

/** Another name the parts call for IntentSerializer. */
public class IntentUtils extends IntentSerializer {
}
