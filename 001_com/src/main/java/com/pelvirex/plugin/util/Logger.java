package com.pelvirex.plugin.util;

/** The plug-in copies' name of the framework log. */
public class Logger extends com.pelvirex.plugin.log.Logger2 {
}
