/*
 * Adapts a callback pair into a class-loader-aware Parcelable creator: all three creator entry
 * points forward straight to the stored callbacks, so parcel reading and array allocation live
 * entirely in the callback implementation.
 */
package com.cmcc.wificity.views.viewpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An adapter class that implements Parcelable.ClassLoaderCreator and creates T objects
 * using a callback interface.
 */
final class ParcelableCreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {
    private final ParcelableCompatCreatorCallbacks<T> callbacks;

    public ParcelableCreatorAdapter(ParcelableCompatCreatorCallbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final T createFromParcel(Parcel source) {
        // The plain form passes a null class loader, so the callbacks must cope with null.
        return callbacks.createFromParcel(source, null);
    }

    @Override
    public final T createFromParcel(Parcel in, ClassLoader loader) {
        return callbacks.createFromParcel(in, loader);
    }

    @Override
    public final T[] newArray(int size) {
        return callbacks.newArray(size);
    }
}
