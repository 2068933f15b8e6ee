package com.pelvirex.plugin.core;

/** A name the parts call for the plug-in facade core.PluginManager. */
public class PluginHost extends com.pelvirex.plugin.core.PluginManager {
}
