package com.pelvirex.plugin.core;

/** A name the parts call for the plug-in facade core.PluginManager. */
public class PluginLoader extends com.pelvirex.plugin.core.PluginManager {
}
