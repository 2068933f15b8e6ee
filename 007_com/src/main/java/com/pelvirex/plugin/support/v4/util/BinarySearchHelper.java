package com.pelvirex.plugin.support.v4.util;

/**
 * Array helpers of SparseObjectMap: sizes that fill allocation units, and binary search over the
 * first count sorted keys.
 */
final class BinarySearchHelper {

	/** The int array length whose bytes fill the next power of two (less 12 bytes of header). */
	static int idealArraySize(int need) {
		int bytes = need * 4;
		for (int i = 4; i < 32; i++) {
			if (bytes <= (1 << i) - 12) {
				return ((1 << i) - 12) / 4;
			}
		}
		return need;
	}

	/** The key's index, or the bitwise complement of where it would be inserted. */
	static int binarySearch(int[] keys, int count, int key) {
		int lo = 0;
		int hi = count - 1;
		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			if (keys[mid] < key) {
				lo = mid + 1;
			} else if (keys[mid] > key) {
				hi = mid - 1;
			} else {
				return mid;
			}
		}
		return ~lo;
	}
}
