/*
 * Orders AlbumBean items by the first character of their bucket names, ignoring case.
 */
package com.cmcc.wificity.bbs.album;

import java.util.Comparator;

/**
 * @see AlbumBean
 */
final class BucketLowerCaseComparator implements Comparator{

    final AlbumActivity activity;

    BucketLowerCaseComparator(AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        AlbumBean ck1 = (AlbumBean) o1;
        AlbumBean ck2 = (AlbumBean) o2;
        // Only the first character counts, so "apple" and "Avocado" compare equal, and an empty
        // bucket name throws from charAt.
        return ck1.bucketName.toLowerCase().charAt(0) - ck2.bucketName.toLowerCase().charAt(0);
    }
}
