/*
 * Maps int keys to objects through two parallel arrays kept in ascending key order and searched
 * with BinarySearchHelper, where the code treats a negative result as the bitwise complement of
 * the insertion point. Removal only overwrites a value with the shared TOMBSTONE and sets
 * needsCompact. Compaction then squeezes out the marked slots lazily: before size and every
 * index-based read, and inside put when the arrays are full. A put can also reuse a tombstoned
 * slot at its insertion point without shifting anything.
 */
package com.pelvirex.plugin.support.v4.util;

public final class SparseObjectMap<E> implements Cloneable {
    /**
     * Compared by identity, so no stored value can be mistaken for it; it keeps indices stable
     * until compaction.
     */
    private static final Object TOMBSTONE = new Object();
    private boolean needsCompact = false;
    private int[] keys;
    /**
     * Counts used slots, including tombstoned ones until compact runs; keys in [0, count) stay
     * sorted.
     */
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

    /**
     * Both arrays are cloned, so the copy's structure is independent while the stored values
     * themselves are shared. The class implements Cloneable, so super.clone does not throw here.
     */
    private SparseObjectMap<E> duplicate() {
        SparseObjectMap<E> sparseObjectMap;
        try {
            sparseObjectMap = (SparseObjectMap) super.clone();
            sparseObjectMap.keys = this.keys.clone();
            sparseObjectMap.values = this.values.clone();
            return sparseObjectMap;
        } catch (CloneNotSupportedException e) {
            sparseObjectMap = null;
            return sparseObjectMap;
        }
    }

    /**
     * A stable two-pointer pass; for example keys [1,3,5] with values [a,TOMBSTONE,c] become [1,5]
     * and [a,c] with count 2. Vacated value slots are nulled so their objects can be collected,
     * while stale keys past count are left in place.
     */
    private void compact() {
        int oldCount = this.count;
        int[] keyArray = this.keys;
        Object[] valueArray = this.values;
        int writeIndex = 0;
        for (int readIndex = 0; readIndex < oldCount; readIndex++) {
            Object value = valueArray[readIndex];
            if (value != TOMBSTONE) {
                if (readIndex != writeIndex) {
                    keyArray[writeIndex] = keyArray[readIndex];
                    valueArray[writeIndex] = value;
                    valueArray[readIndex] = null;
                }
                writeIndex++;
            }
        }
        this.needsCompact = false;
        this.count = writeIndex;
    }

    public final int size() {
        if (this.needsCompact) {
            compact();
        }
        return this.count;
    }

    public final E get(int key) {
        // Searches without compacting, so tombstoned slots are still found and reported as null; a
        // stored null value also returns null.
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, key);
        return (binarySearch < 0 || this.values[binarySearch] == TOMBSTONE) ? null : (E) this.values[binarySearch];
    }

    public final void put(int key, E e) {
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, key);
        if (binarySearch >= 0) {
            this.values[binarySearch] = e;
            return;
        }
        // The complement recovers the insertion point; for example a search result of -3 gives
        // index 2.
        int insertIndex = binarySearch ^ -1;
        // A tombstone at the insertion point holds the next larger key and sits after a smaller
        // one, so overwriting it at the end of the method keeps the keys sorted.
        if (insertIndex >= this.count || this.values[insertIndex] != TOMBSTONE) {
            // Compaction is tried only when the arrays are full, to avoid growing them. The
            // insertion point is searched again because compaction shifts positions.
            if (this.needsCompact && this.count >= this.keys.length) {
                compact();
                insertIndex = BinarySearchHelper.binarySearch(this.keys, this.count, key) ^ -1;
            }
            if (this.count >= this.keys.length) {
                // The search-result variable is reused here to hold the new capacity.
                binarySearch = BinarySearchHelper.idealArraySize(this.count + 1);
                int[] newKeys = new int[binarySearch];
                Object[] newValues = new Object[binarySearch];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            // The tail is shifted right by one slot to open the insertion point while keeping the
            // order.
            if (this.count - insertIndex != 0) {
                System.arraycopy(this.keys, insertIndex, this.keys, insertIndex + 1, this.count - insertIndex);
                System.arraycopy(this.values, insertIndex, this.values, insertIndex + 1, this.count - insertIndex);
            }
            this.keys[insertIndex] = key;
            this.values[insertIndex] = e;
            this.count++;
            return;
        }
        this.keys[insertIndex] = key;
        this.values[insertIndex] = e;
    }

    public final void clear() {
        int n = this.count;
        Object[] valueArray = this.values;
        // Values are nulled for collection; the keys and the array capacity are kept.
        for (int i = 0; i < n; i++) {
            valueArray[i] = null;
        }
        this.count = 0;
        this.needsCompact = false;
    }

    public final void remove(int key) {
        int binarySearch = BinarySearchHelper.binarySearch(this.keys, this.count, key);
        if (binarySearch >= 0 && this.values[binarySearch] != TOMBSTONE) {
            this.values[binarySearch] = TOMBSTONE;
            this.needsCompact = true;
        }
    }

    public final void removeAt(int i) {
        // This only marks the slot. Later entries shift at the next compaction, which keyAt,
        // valueAt, size and indexOfKey trigger, so an index taken before a removal may point
        // elsewhere afterwards.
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

    public final int indexOfKey(int key) {
        if (this.needsCompact) {
            compact();
        }
        // Because compaction runs first, a non-negative result is a valid live index for keyAt and
        // valueAt.
        return BinarySearchHelper.binarySearch(this.keys, this.count, key);
    }

    @Override
    public final String toString() {
        // Calling size compacts first, so the loop over count sees only live entries. The 28
        // characters per entry is only a capacity estimate, and a map that contains itself is
        // printed as "(this Map)" so that toString does not recurse forever.
        if (size() > 0) {
            StringBuilder builder = new StringBuilder(this.count * 28).append('{');
            for (int i = 0; i < this.count; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(keyAt(i));
                builder.append('=');
                E value = valueAt(i);
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }
            return builder.append('}').toString();
        }
        return "{}";
    }
}
