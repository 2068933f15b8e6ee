package com.pelvirex.plugin.manager;

/** A name the parts call for the plug-in facade core.PluginManager. */
public class PluginManager extends com.pelvirex.plugin.core.PluginManager {
}
