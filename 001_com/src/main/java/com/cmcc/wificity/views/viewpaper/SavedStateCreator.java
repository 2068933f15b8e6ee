/*
 * Supplies the ViewPager.SavedState construction and typed array allocation that a generic parcel
 * creator delegates to, passing parcel and class loader straight through.
 */
package com.cmcc.wificity.views.viewpaper;

import android.os.Parcel;

/**
 * A ParcelableCompatCreatorCallbacks implementation that creates SavedState objects.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {
    @Override
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
