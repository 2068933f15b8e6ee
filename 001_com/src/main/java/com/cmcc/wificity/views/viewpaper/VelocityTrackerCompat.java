/*
 * Reads per-pointer velocity from a VelocityTracker across platform versions. One strategy object,
 * chosen at class load by SDK level, serves every call, and the public static methods only forward
 * to it, so callers never branch on version themselves.
 */
package com.cmcc.wificity.views.viewpaper;

import android.os.Build;
import android.view.VelocityTracker;

/**
 * Helper for accessing features in {@link VelocityTracker}
 * in a backwards compatible fashion.
 */
public class VelocityTrackerCompat {
    static interface VelocityImpl {
        public float getXVelocity2(VelocityTracker tracker, int pointerId);
        public float getYVelocity2(VelocityTracker tracker, int pointerId);
    }

    static class LegacyVelocityImpl implements VelocityImpl {
        @Override
        public float getXVelocity2(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity();
        }

        @Override
        public float getYVelocity2(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    static class HoneycombVelocityImpl implements VelocityImpl {
        @Override
        public float getXVelocity2(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity(pointerId);
        }

        @Override
        public float getYVelocity2(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity(pointerId);
        }
    }

    static final VelocityImpl IMPL;
    static {
        final int version = Build.VERSION.SDK_INT;
        // At SDK 11 or higher the per-pointer getters are used; below it the pointer id is ignored
        // and the tracker's primary velocity is returned, so every pointer reports the same value.
        if (version >= 11) {
        	IMPL = new HoneycombVelocityImpl();
        } else {
        	IMPL = new LegacyVelocityImpl();
        }
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getXVelocity2(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getYVelocity2(tracker, pointerId);
    }
}
