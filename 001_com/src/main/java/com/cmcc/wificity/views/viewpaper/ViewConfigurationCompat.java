/*
 * Returns the distance a drag must pass before paging starts, choosing once at class load, by SDK
 * level, between the paging-specific slop and the general touch slop; callers use the single
 * static getter.
 */
package com.cmcc.wificity.views.viewpaper;

import android.os.Build;
import android.view.ViewConfiguration;

/**
 * Helper for accessing features in {@link ViewConfiguration}
 * in a backwards compatible fashion.
 */
public class ViewConfigurationCompat {
    static interface ViewConfigImpl {
        public int getScaledPagingTouchSlop2(ViewConfiguration config);
    }

    static class LegacyViewConfigImpl implements ViewConfigImpl {
        @Override
        public int getScaledPagingTouchSlop2(ViewConfiguration config) {
            return config.getScaledTouchSlop();
        }
    }

    static class HoneycombViewConfigImpl implements ViewConfigImpl {
        @Override
        public int getScaledPagingTouchSlop2(ViewConfiguration config) {
            return config.getScaledPagingTouchSlop();
        }
    }

    static final ViewConfigImpl IMPL;
    static {
        final int version = Build.VERSION.SDK_INT;
        // Below SDK 11 the general scaled touch slop is returned in place of the paging slop.
        if (version >= 11) {
        	IMPL = new HoneycombViewConfigImpl();
        } else {
        	IMPL = new LegacyViewConfigImpl();
        }
    }

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return IMPL.getScaledPagingTouchSlop2(config);
    }
}
