package com.pelvirex.plugin.engine;

/** A name the parts call for the plug-in facade core.PluginManager. */
public class PluginEngine extends com.pelvirex.plugin.core.PluginManager {
}
