package com.pelvirex.plugin.launcher;

/** A name the parts call for the plug-in facade core.PluginManager. */
public class PluginLauncher extends com.pelvirex.plugin.core.PluginManager {
}
