package com.pelvirex.plugin.support.v4.util;

public final class SparseObjectMap<E> implements Cloneable {
    private static final Object TOMBSTONE = new Object();
    private boolean needsCompact = false;
    private int[] keys;
    private int count;
    private Object[] values;

    public SparseObjectMap() {
        this(10);
    }

    // the requested capacity is ignored; the initial size is always based on 10
    private SparseObjectMap(int i) {
        int idealArraySize = BinarySearchHelper.idealArraySize(10);
        this.keys = new int[idealArraySize];
        this.values = new Object[idealArraySize];
        this.count = 0;
    }

    private SparseObjectMap<E> duplicate() {
        SparseObjectMap<E> sparseObjectMap;
        try {
            sparseObjectMap = (SparseObjectMap) super.clone();
            sparseObjectMap.keys = this.keys.clone();
            sparseObjectMap.values = this.values.clone();
            return sparseObjectMap;
        } catch (CloneNotSupportedException e2) {
            sparseObjectMap = null;
            return sparseObjectMap;
        }
    }

    private void compact() {
        int i = this.count;
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != TOMBSTONE) {
                if (i3 != i2) {
                    iArr[i2] = iArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.needsCompact = false;
        this.count = i2;
    }

    public final int size() {
        if (this.needsCompact) {
            compact();
        }
        return this.count;
    }

    public final E get(int i) {
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, i);
        return (binarySearch < 0 || this.values[binarySearch] == TOMBSTONE) ? null : (E) this.values[binarySearch];
    }

    public final void put(int i, E e) {
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, i);
        if (binarySearch >= 0) {
            this.values[binarySearch] = e;
            return;
        }
        int i2 = binarySearch ^ -1;
        if (i2 >= this.count || this.values[i2] != TOMBSTONE) {
            if (this.needsCompact && this.count >= this.keys.length) {
                compact();
                i2 = BinarySearchHelper.binarySearch(this.keys, this.count, i) ^ -1;
            }
            if (this.count >= this.keys.length) {
                binarySearch = BinarySearchHelper.idealArraySize(this.count + 1);
                int[] obj = new int[binarySearch];
                Object[] obj2 = new Object[binarySearch];
                System.arraycopy(this.keys, 0, obj, 0, this.keys.length);
                System.arraycopy(this.values, 0, obj2, 0, this.values.length);
                this.keys = obj;
                this.values = obj2;
            }
            if (this.count - i2 != 0) {
                System.arraycopy(this.keys, i2, this.keys, i2 + 1, this.count - i2);
                System.arraycopy(this.values, i2, this.values, i2 + 1, this.count - i2);
            }
            this.keys[i2] = i;
            this.values[i2] = e;
            this.count++;
            return;
        }
        this.keys[i2] = i;
        this.values[i2] = e;
    }

    public final void clear() {
        int i = this.count;
        Object[] objArr = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.count = 0;
        this.needsCompact = false;
    }

    public final void remove(int i) {
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, i);
        if (binarySearch >= 0 && this.values[binarySearch] != TOMBSTONE) {
            this.values[binarySearch] = TOMBSTONE;
            this.needsCompact = true;
        }
    }

    public final void removeAt(int i) {
        if (this.values[i] != TOMBSTONE) {
            this.values[i] = TOMBSTONE;
            this.needsCompact = true;
        }
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public final int keyAt(int i) {
        if (this.needsCompact) {
            compact();
        }
        return this.keys[i];
    }

    public final E valueAt(int i) {
        if (this.needsCompact) {
            compact();
        }
        return (E) this.values[i];
    }

    public final int indexOfKey(int i) {
        if (this.needsCompact) {
            compact();
        }
        return BinarySearchHelper.binarySearch(this.keys, this.count, i);
    }

    @Override
    public final String toString() {
        if (size() > 0) {
            StringBuilder append = new StringBuilder(this.count * 28).append('{');
            for (int i = 0; i < this.count; i++) {
                if (i > 0) {
                    append.append(", ");
                }
                append.append(keyAt(i));
                append.append('=');
                E valueAt = valueAt(i);
                if (valueAt != this) {
                    append.append(valueAt);
                } else {
                    append.append("(this Map)");
                }
            }
            return append.append('}').toString();
        }
        return "{}";
    }
}
